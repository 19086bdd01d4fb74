// Stand-in for UGCKit's TCVideoFileInfo (UGCKit is not served): when a video file was added.
package com.tencent.qcloud.ugckit.module.picker.data;

public class TCVideoFileInfo {
    private final Long addDate;

    public TCVideoFileInfo(long addDate) {
        this.addDate = addDate;
    }

    public Long getAddDate() {
        return addDate;
    }
}
