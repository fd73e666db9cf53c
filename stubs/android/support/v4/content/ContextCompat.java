package android.support.v4.content;

import android.content.Context;

/**
 * Stand-in for the support library's context compat: hands on to the framework Context.
 */
public class ContextCompat {

    /** PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED. */
    public static int checkSelfPermission(Context context, String permission) {
        // Needs API 23, unlike the support library, which also checks older levels.
        return context.checkSelfPermission(permission);
    }
}
