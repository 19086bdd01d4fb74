/*
 * Queries the contacts provider for names and numbers and copies them into PhoneInfo objects.
 */
package com.example.fiveseasons.utils;

import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;

import com.example.fiveseasons.entity.PhoneInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the phone's address book (READ_CONTACTS must be granted).
 */
public class PhoneUtil {
    private Context mContext;

    public PhoneUtil(Context context) {
        mContext = context;
    }

    /**
     * Every phone number of the address book with its contact's name, spaces and dashes dropped.
     */
    public List<PhoneInfo> getPhone() {
        List<PhoneInfo> list = new ArrayList<>();
        // The phone table has one row per number, so a contact with two numbers yields two
        // entries; the indexes 0 and 1 below follow this projection's order.
        Cursor cursor = mContext.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER},
                null, null, null);
        if (cursor == null) {
            return list;
        }
        while (cursor.moveToNext()) {
            PhoneInfo info = new PhoneInfo();
            info.setName(cursor.getString(0));
            String number = cursor.getString(1);
            // A null number becomes empty; the pattern removes whitespace and dashes, so 123-45 67
            // gives 1234567, while plus signs and brackets stay.
            info.setTelPhone(number == null ? "" : number.replaceAll("[\\s-]", ""));
            list.add(info);
        }
        cursor.close();
        return list;
    }
}
