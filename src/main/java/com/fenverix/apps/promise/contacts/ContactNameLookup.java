/*
 * Resolves a phone number to a contact's display name through the contacts provider's phone-lookup
 * filter URI. If no usable name comes back, it returns the number itself.
 */
package com.fenverix.apps.promise.contacts;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.util.Log;

/**
 * Looks up contact names by phone number
 */
public final class ContactNameLookup {

	private static final String TAG = ContactNameLookup.class.getSimpleName();
	// Reference to the parent's context
	private Context context;

	// Constructor
	public ContactNameLookup(Context context) {
		this.context = context;
	}

	/**
	 * Returns the input unchanged when the query gives a null cursor, no row or a blank name. For
	 * example, a number with no matching contact comes back as itself.
	 */
	public String lookupContactName(String number) {
		// Lookup contact name
		String contactName = number;
		ContentResolver cr = context.getContentResolver();
		// Uri.encode escapes the number so characters such as '+' or '#' stay inside one path
		// segment of the filter URI.
		Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI,
				Uri.encode(number));
		Cursor cursor = cr.query(uri,
				new String[]{
						ContactsContract.PhoneLookup.DISPLAY_NAME
				}, null, null, null);

		if (cursor == null) {
			Log.d(TAG, "cursor null");
		} else {
			String name = null;

			if (cursor.moveToFirst()) {
				name = cursor.getString(cursor.getColumnIndex(
						ContactsContract.PhoneLookup.DISPLAY_NAME));
			}

			// The cursor is closed before the name is checked, so it is released whether or not a
			// row was found.
			if (cursor != null && !cursor.isClosed()) {
				cursor.close();
			}

			if (name != null && name.trim().length() > 0) {
				contactName = name;
			} else {
				Log.d(TAG, "name not found for number");
			}
		}

		return contactName;
	}
}
