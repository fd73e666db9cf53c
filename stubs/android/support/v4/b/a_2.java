package android.support.v4.b;

import android.content.Context;

/**
 * Stand-in for the support library's context compat: hands on to the framework Context.
 */
public class a_2 {

    /** PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED. */
    public static int a(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }
}
