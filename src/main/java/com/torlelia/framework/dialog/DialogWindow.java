/*
 * Builder for a dialog. The setters only record the cancel flag and the content view, returning
 * this for chaining. show then builds a new Dialog from those values, so settings must come before
 * show to take effect.
 */
package com.torlelia.framework.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

/** A full-screen dialog with no title. */
public class DialogWindow {
    private boolean mCancelable = true;
    private View mContentView;
    private Dialog mDialog;

    public DialogWindow setCanCancelable(boolean cancelable) {
        mCancelable = cancelable;
        return this;
    }

    public DialogWindow setContentView(View view) {
        mContentView = view;
        return this;
    }

    public DialogWindow show(Activity activity) {
        mDialog = new Dialog(activity, android.R.style.Theme_NoTitleBar_Fullscreen);
        mDialog.setCancelable(mCancelable);
        mDialog.setContentView(mContentView);
        mDialog.show();
        return this;
    }

    /**
     * Requires an earlier show, since mDialog stays null until then; after repeated shows it
     * closes only the latest dialog.
     */
    public void dismiss() {
        mDialog.dismiss();
    }
}
