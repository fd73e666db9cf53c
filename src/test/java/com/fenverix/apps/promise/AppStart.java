package com.fenverix.apps.promise;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.util.Arrays;

/**
 * The app's start in its host, Robolectric: external storage is the folder named by -Dstorage,
 * the user allows the launcher's permission request, and what the next screen shows is printed.
 * Run by the README's start command, not by the plain test command.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() {
        // Without -Dstorage this is a folder named "storage" under the working directory; it is
        // made absolute so the printed path is unambiguous.
        File storage = new File(System.getProperty("storage", "storage")).getAbsoluteFile();
        ShadowEnvironment.setExternalStorageDirectory(storage.toPath());

        Activity gate = Robolectric.setupActivity(PermissionGrantActivity.class);
        ShadowActivity.PermissionsRequest request = shadowOf(gate).getLastRequestedPermission();
        // One result per requested permission, all granted, in the order they were requested.
        int[] allowed = new int[request.requestedPermissions.length];
        Arrays.fill(allowed, PackageManager.PERMISSION_GRANTED);
        // Grant in the application as well as in the callback, so later permission checks by the
        // app also pass.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        gate.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, allowed);

        // The intent the gate launched, so MainActivity starts exactly as the gate asked.
        Intent next = shadowOf(gate).getNextStartedActivity();
        Activity screen = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        Screens.finishLoading();

        System.out.println("storage: " + storage);
        System.out.println("title: " + screen.getActionBar().getTitle());
        // A dialog wins over the empty text, and the empty text wins over cards; only one of the
        // three is printed.
        if (Screens.dialogMessage() != null) {
            System.out.println("dialog: " + Screens.dialogMessage());
        } else if (Screens.emptyText(screen) != null) {
            System.out.println("empty: " + Screens.emptyText(screen));
        } else {
            for (String title : Screens.cardTitles(screen)) {
                System.out.println("card: " + title);
            }
        }
    }
}
