/*
 * Plain activity that only inflates the activity_test_feature_graphic layout and has no other
 * logic.
 */
package com.fenverix.apps.promise;

import android.app.Activity;
import android.os.Bundle;

public class TestActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_feature_graphic);

    }
}
