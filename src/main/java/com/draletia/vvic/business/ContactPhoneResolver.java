/*
 * Looks up one phone number for a contact URI in two steps. The first query reads the contact
 * row's has-phone flag and id, and only when both are usable does a second query read the phone
 * data rows for that id. An empty string is returned whenever a step finds nothing.
 */
package com.draletia.vvic.business;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.TextUtils;

public class ContactPhoneResolver {
    private Context context;

    public ContactPhoneResolver(Context context) {

        this.context = context;
    }

    public String getContactPhone(Uri contactData) {
        // Starts empty, so a null or empty cursor, or a contact without a phone number, all return
        // "" rather than null.
        String phoneNumber = "";
        ContentResolver cr = context.getContentResolver();
        Cursor cursor = cr.query(contactData, null, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                // get user HAS_PHONE_NUMBER
                boolean hasPhone = cursor.getInt(cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER)) == 1;
                // get user id
                String userId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
                // HAS_PHONE_NUMBER is stored as an integer, and only the value 1 counts as having
                // a number; the id becomes the single selection argument of the phone query.
                if (hasPhone && !TextUtils.isEmpty(userId)) {
                    // get user phone from CommonDataKinds.Phone.CONTENT_URI
                    Cursor phone = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                            ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{userId}, null);
                    if (phone != null) {
                        // Only the first phone row is read, so a contact with several numbers
                        // yields whichever row the provider returns first, since no sort order is
                        // given.
                        if (phone.moveToFirst()) {
                            // get phone number
                            phoneNumber = phone.getString(phone.getColumnIndex(
                                    ContactsContract.CommonDataKinds.Phone.NUMBER));
                        }
                        phone.close();
                    }
                }
            }
            // Each cursor is closed inside its own null check, after its rows are read.
            cursor.close();
        }
        return phoneNumber;
    }
}
