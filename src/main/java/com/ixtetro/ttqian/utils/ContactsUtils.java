package com.ixtetro.ttqian.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Reads the phone's contacts for the invite page. Needs READ_CONTACTS.
 */
public class ContactsUtils {

    /**
     * Phone number (spaces and dashes removed) to display name, in the order of the contacts
     * list; a number listed twice is kept once. Empty when nothing can be read.
     */
    public static Map<String, String> readContacts(Context context) {
        Map<String, String> contacts = new LinkedHashMap<>();
        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = null;
        try {
            cursor = resolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER},
                    null, null, null);
            if (cursor == null) {
                return contacts;
            }
            while (cursor.moveToNext()) {
                String name = cursor.getString(0);
                String number = cursor.getString(1);
                if (number == null) {
                    continue;
                }
                number = number.replace(" ", "").replace("-", "");
                if (number.length() > 0 && !contacts.containsKey(number)) {
                    contacts.put(number, name == null ? "" : name);
                }
            }
        } catch (Exception e) {
            // A denied permission or a missing provider reads as no contacts.
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return contacts;
    }
}
