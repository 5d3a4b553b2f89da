/*
 * Base for the app's activities: on destroy it cancels every ViseHttp request tagged with the
 * activity, then runs the framework teardown.
 */
package com.welvorix.buding.base;

import androidx.appcompat.app.AppCompatActivity;

import com.vise.xsnow.http.ViseHttp;

public class BaseActivity extends AppCompatActivity {
    @Override
    protected void onDestroy() {
        // Replies to this activity's requests would touch views that are gone.
        ViseHttp.cancelTag(this);
        super.onDestroy();
    }
}
