/*
 * Init step for a channel; doInit reports a status code to onSuccess or a Throwable to onError.
 */
package com.torlelia.framework.core;

import android.app.Activity;

import com.torlelia.framework.callback.Callback;

public interface IInit {
    void doInit(Activity activity, Callback<Integer> onSuccess, Callback<Throwable> onError);
}
