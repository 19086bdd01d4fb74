/*
 * Masks ID numbers, phone numbers and names for display by overwriting fixed character positions
 * with asterisks, returning an empty string for null or empty input.
 */
package com.example.fiveseasons.utils;

import com.tencent.cos.xml.utils.StringUtils;

public class CodeUtils {

    /**
     * 身份证号码的屏蔽显示
     */
    public static String idCardMask(String number) {
        if (!StringUtils.isEmpty(number)) {
            return new StringBuilder(number).replace(6, 14, "********").toString();
        }
        return "";
    }

    /**
     * 手机号码的屏蔽显示
     */
    public static String phoneMask(String number) {
        if (!StringUtils.isEmpty(number)) {
            return new StringBuilder(number).replace(3, 7, "****").toString();
        }
        return "";
    }

    /**
     * 中文姓名的屏蔽显示
     */
    public static String nameMask(String name) {
        if (!StringUtils.isEmpty(name)) {
            // A one-character name has nothing at index 1, so the asterisk is appended: "王"
            // becomes "王*".
            return new StringBuilder(name).replace(1, 2, "*").toString();
        }
        return "";
    }

}
