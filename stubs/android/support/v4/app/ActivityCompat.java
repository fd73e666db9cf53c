package android.support.v4.app;

import android.app.Activity;

/**
 * Stand-in for the support library's activity compat: hands on to the framework Activity.
 */
public class ActivityCompat {

    /** Whether a rationale should be shown for the permission. */
    public static boolean shouldShowRequestPermissionRationale(Activity activity,
            String permission) {
        // This calls the API 23 framework method directly, where the support library falls back on
        // older levels.
        return activity.shouldShowRequestPermissionRationale(permission);
    }

    /** Requests the permissions; the answer comes to onRequestPermissionsResult. */
    public static void requestPermissions(Activity activity, String[] permissions,
            int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
