/*
 * Launch gate that, on Android 6 and later, asks at runtime for storage read, storage write and
 * contacts access before starting MainActivity. Older versions go straight through, because they
 * grant permissions at install time. requestMissingPermissions collects the permissions not yet
 * granted and either requests them or opens MainActivity at once. onRequestPermissionsResult then
 * opens MainActivity only when all three end up granted; otherwise it shows a toast and finishes.
 */
package com.fenverix.apps.promise;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.fenverix.apps.promise.utils.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PermissionGrantActivity extends AppCompatActivity {
    private static final String logTag = PermissionGrantActivity.class.getSimpleName();

    /**
     * Request code matched in onRequestPermissionsResult. Being final with a constant initializer
     * lets it serve as a case label.
     */
    private final int permissionRequestCode=124;

    /**
     * Adds permName to the list whenever it is not granted. Returns false only when the permission
     * is missing and the system reports that no rationale should be shown, which is the case
     * before the first request and after "don't ask again".
     */
    private boolean checkAndAddPermission(List<String> permissionList, String permName) {
        if (ContextCompat.checkSelfPermission(this, permName) != PackageManager.PERMISSION_GRANTED) {
            permissionList.add(permName);
            if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permName)) {
                return false;
            }
        }
        return true;
    }

    private void requestMissingPermissions() {
        final List<String> missingPermissions = new ArrayList<String>();
        List<String> missingPermissionStrings = new ArrayList<String>();

        if (!checkAndAddPermission(missingPermissions, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            missingPermissionStrings.add("Read sd card");
        }
        if (!checkAndAddPermission(missingPermissions,Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            missingPermissionStrings.add("Write sd card");
        }

        if(!checkAndAddPermission(missingPermissions, Manifest.permission.READ_CONTACTS)) {
            missingPermissionStrings.add("Read Contacts");
        }

        // Every missing permission is requested, with or without a rationale, so a relaunch after
        // a denial asks again.
        if (missingPermissions.size() > 0) {
            ActivityCompat.requestPermissions(this,
                    missingPermissions.toArray(new String[missingPermissions.size()]),
                    permissionRequestCode);
        } else {
            // Reached only when all three permissions are already granted.
            openMainActivity();
        }
    }

    private void showPermissionRequiredDialog(){
        StringBuilder sb=new StringBuilder();
        sb.append(getResources().getString(R.string.app_name)).
                append(" will work if you grant all the permission requested.").
                append("Please relaunch the appllication and grant the permissions.");
        // Shows the message as a toast through AppUtils; the caller finishes right after.
        AppUtils.showToastMessage(this,sb.toString());

    }


    private void openMainActivity(){
        Intent intent=new Intent(this,MainActivity.class);
        startActivity(intent);
        // finish removes this screen from the task, so Back from MainActivity does not land here.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permission_grant);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            Log.d(logTag,"checking permission");
            requestMissingPermissions();
        }
        else {
            openMainActivity();
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case permissionRequestCode: {
                // Every entry starts as granted, so permissions that were already held, and
                // therefore not requested, pass the check below. The results then overwrite the
                // entries that were requested. For example, if only READ_CONTACTS is requested and
                // denied, its entry becomes PERMISSION_DENIED and the activity toasts and
                // finishes. If the request is interrupted and the arrays come back empty, all
                // defaults stay granted and MainActivity opens.
                Map<String, Integer> perms = new HashMap<String, Integer>();
                perms.put(Manifest.permission.READ_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
                perms.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
                perms.put(Manifest.permission.READ_CONTACTS,PackageManager.PERMISSION_GRANTED );
                // Fill with results
                for (int i = 0; i < permissions.length; i++)
                    perms.put(permissions[i], grantResults[i]);

                // Each map value is an Integer that is unboxed for the comparison with the int
                // constant. All three keys are present because of the defaults above.
                if (perms.get(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                        perms.get(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                       perms.get(Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED){
                    openMainActivity();
                } else {
                    showPermissionRequiredDialog();
                    finish();
                }
            }
            break;
            default: {
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
            break;
        }
    }


}
