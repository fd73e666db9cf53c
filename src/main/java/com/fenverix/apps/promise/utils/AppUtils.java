/*
 * Static helpers shared across the app: locations under external storage, file name splitting,
 * date formatting, toasts and a network check. A single progress dialog is kept in a static field
 * so that any caller can update or dismiss it. The static scanSucceeded flag carries scan failure
 * from the image loading task to its completion step.
 */
package com.fenverix.apps.promise.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.widget.Toast;

import com.fenverix.apps.promise.R;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Collection of application utils
 */
public class AppUtils {

	private static final String TAG = AppUtils.class.getSimpleName();
	/**
	 * Only one dialog exists at a time: showProgress reuses it and dismissProgress clears it.
	 */
	private static ProgressDialog progressDialog;
	/**
	 * Starts true; ImageLoadTask sets it false when the sent-images directory is missing.
	 */
	public static boolean scanSucceeded = true;

	public static final File getAppFolder(Context context) {
		return new File(Environment.getExternalStorageDirectory(),
				"" + context.getResources().getString(R.string.app_name));
	}

	/**
	 * Splits on a literal dot. "12345.jpg" gives "jpg" or "12345", and "a.b.jpg" gives "b" or "a".
	 * With no dot, asking for the second part throws inside, and a null name does too; both are
	 * caught and return "".
	 */
	public static final String getNamePart(String name, boolean getSecond) {
		String retName = "";
		try {
			String nameArray[] = name.split("\\.");
			retName = (getSecond) ? nameArray[1] : nameArray[0];
		} catch (Exception e) {
			logMessage(TAG, e.getMessage());
		}
		return retName;
	}

	public static final Date parseDate(String date, SimpleDateFormat dateFormat) throws
			ParseException {
		return dateFormat.parse(date);
	}

	public static final void dismissProgress() {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		// Cleared even when not showing, so the next showProgress builds a fresh dialog with its
		// own context.
		progressDialog = null;
	}

	public static void showToast(int message, Context context) {
		final String txtMessage = context.getResources().getString(message);
		Toast.makeText(context, txtMessage, Toast.LENGTH_LONG).show();
	}

	public static void showToastMessage(Context context, String message) {
		Toast.makeText(context, message, Toast.LENGTH_LONG).show();
	}

	/**
	 * The body is empty, so every message passed here is discarded.
	 */
	public static void logMessage(String tag, String message) {
	}

	public static final File getProfilePicturesDir() {
		return new File(Environment.getExternalStorageDirectory(),
				"/WhatsApp/Profile Pictures/");
	}

	public static final void showProgress(Context context, String message) {
		try {
			// The context is used only when creating the dialog; later calls change only the
			// message.
			if (progressDialog == null) {
				progressDialog = new ProgressDialog(context);
				progressDialog.setCancelable(false);
				progressDialog.setTitle(context.getString(R.string.app_name));
			}

			progressDialog.setMessage(message);
			if (!progressDialog.isShowing()) {
				progressDialog.show();
			}
		} catch (Exception e) {
			// Any failure creating or showing the dialog is printed and swallowed, so callers
			// never see it.
			e.printStackTrace();
		}
	}

	public static final boolean isNetworkAvailable(Context context) {
		ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(
				Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();

		// getActiveNetworkInfo returns null when there is no active network, which counts as
		// unavailable.
		return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
	}

	public static final File getWhatsAppProfilePhotosDir() {
		return new File(Environment.getExternalStorageDirectory(),
				"/WhatsApp/Media/WhatsApp Profile Photos/");
	}

	public static final File getWhatsAppImagesDir() {
		return new File(Environment.getExternalStorageDirectory(), "/WhatsApp/Media/WhatsApp " +
				"Images/");
	}

	public static final File getSentImagesDir() {
		return new File(Environment.getExternalStorageDirectory(), "/WhatsApp/Media/WhatsApp " +
				"Images/Sent");
	}

	public static final SimpleDateFormat getDateFormat() {
		// A new instance is made on each call, so no SimpleDateFormat, which is not thread-safe,
		// is shared. Month abbreviations follow the default locale.
		return new SimpleDateFormat("dd-MMM-yyyy");
	}
}
