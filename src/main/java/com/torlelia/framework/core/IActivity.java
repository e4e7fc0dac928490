/*
 * Callbacks that mirror the Activity lifecycle and result hooks; each is passed the Activity the
 * event belongs to, so one implementation can serve several activities.
 */
package com.torlelia.framework.core;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;

public interface IActivity {
    void onCreate(Activity activity);

    void onResume(Activity activity);

    void onRestart(Activity activity);

    void onStart(Activity activity);

    void onPause(Activity activity);

    void onStop(Activity activity);

    void onDestroy(Activity activity);

    void onNewIntent(Activity activity, Intent intent);

    void onConfigurationChanged(Activity activity, Configuration newConfig);

    void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

    /**
     * permissions and grantResults are parallel arrays: grantResults[i] is the outcome for
     * permissions[i].
     */
    void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults);
}
