/*
 * Show and hide pairs for four dialogs (init, login success, pay and order notice), each drawn
 * over the given Activity.
 */
package com.torlelia.framework.core;

import android.app.Activity;

public interface IDialog {
    void showInitDialog(Activity activity);

    void hideInitDialog(Activity activity);

    void showLoginSuccessDialog(Activity activity);

    void hideLoginSuccessDialog(Activity activity);

    void showPayDialog(Activity activity);

    void hidePayDialog(Activity activity);

    void showOrderNotifyDialog(Activity activity);

    void hideOrderNotifyDialog(Activity activity);
}
