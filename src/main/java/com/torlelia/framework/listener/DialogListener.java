/*
 * Provides an IDialog whose show and hide hooks for the init, login-success, pay and order-notify
 * dialogs are all empty. Using it displays and dismisses nothing, and each method ignores the
 * activity it receives.
 */
package com.torlelia.framework.listener;

import android.app.Activity;

import com.torlelia.framework.core.IDialog;

public class DialogListener implements IDialog {
    @Override
    public void showInitDialog(Activity activity) {

    }

    @Override
    public void hideInitDialog(Activity activity) {

    }

    @Override
    public void showLoginSuccessDialog(Activity activity) {

    }

    @Override
    public void hideLoginSuccessDialog(Activity activity) {

    }

    @Override
    public void showPayDialog(Activity activity) {

    }

    @Override
    public void hidePayDialog(Activity activity) {

    }

    @Override
    public void showOrderNotifyDialog(Activity activity) {

    }

    @Override
    public void hideOrderNotifyDialog(Activity activity) {

    }
}
