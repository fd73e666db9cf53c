/*
 * Boolean flags in a private shared-preferences file, keyed by arbitrary strings such as image
 * paths. A missing key reads as false.
 */
package com.fenverix.apps.promise.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Shared Preference utils class
 */
public class PrefUtils {

	public static final SharedPreferences getPrefs(Context context) {
		return context.getSharedPreferences("fenveRixPref", Context.MODE_PRIVATE);
	}

	/**
	 * Given the current value, this flips it: true removes the key so it reads false, and false
	 * stores true.
	 */
	public static final void setFlag(String key, Context context, boolean keyVal) {
		if (keyVal) {
			removeFlag(key, context);
		} else {
			putFlag(key, true, context);
		}
	}

	public static final void putFlag(String key, boolean val, Context context) {
		SharedPreferences.Editor editor = PrefUtils.getPrefs(context).edit();
		editor.putBoolean(key, val);
		// commit writes synchronously, so the value is on disk before the method returns.
		editor.commit();
	}

	public static final boolean getFlag(String key, Context context) {
		return PrefUtils.getPrefs(context).getBoolean(key, false);
	}

	public static final void removeFlag(String key, Context context) {
		// Removing the key makes getFlag fall back to its default of false.
		PrefUtils.getPrefs(context).edit().remove(key).commit();
	}
}
