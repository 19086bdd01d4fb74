/*
 * Raw Comparator that orders TCVideoFileInfo items by add date, descending; any other element type
 * throws ClassCastException.
 */
package com.tencent.qcloud.ugckit.utils;

import com.tencent.qcloud.ugckit.module.picker.data.TCVideoFileInfo;

import java.util.Comparator;

public class SortClass implements Comparator {
    @Override
    public int compare(Object lhs, Object rhs) {
        TCVideoFileInfo a = (TCVideoFileInfo) lhs;
        TCVideoFileInfo b = (TCVideoFileInfo) rhs;
        return b.getAddDate().compareTo(a.getAddDate());
    }
}
