/*
 * Shows a splash dialog at most once per instance and hides it on request. When the showJwSplash
 * setting is on (true by default), a white centred layout holds an image from plugins/images in
 * the assets, scaled to the screen. Its name comes from a META-INF marker entry in the app's own
 * APK, or from an orientation default. The dialog cannot be cancelled, so only hideSplash removes
 * it.
 */
package com.torlelia.framework.listener;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.torlelia.framework.core.ISplash;
import com.torlelia.framework.dialog.DialogWindow;
import com.torlelia.framework.impl.GameSystems;
import com.torlelia.framework.util.DeviceUtils;
import com.torlelia.framework.util.Logger;
import com.torlelia.framework.widget.SplashBackgroundLayout;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class SplashListener implements ISplash {

    private boolean mShowLogo = false;
    private boolean mShowed = false;
    private DialogWindow mDialog;
    private LinearLayout linearLayout;

    @Override
    public void showSplash(final Activity activity) {
        // Set before any work and never reset, so a later call does nothing, even after
        // hideSplash.
        if(mShowed) return;
        mShowed = true;

        mShowLogo = DeviceUtils.getBoolean(activity, "showJwSplash", true);
        linearLayout = new SplashBackgroundLayout(activity);
        // With the logo off, the dialog still opens, showing an empty SplashBackgroundLayout.
        if (mShowLogo) {
            final int W = activity.getResources().getDisplayMetrics().widthPixels;
            final int H = activity.getResources().getDisplayMetrics().heightPixels;
            linearLayout.setBackgroundColor(Color.WHITE);
            linearLayout.setGravity(Gravity.CENTER);
            ImageView splashView = new ImageView(activity);
            linearLayout.addView(splashView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            // Orientation is landscape when height is less than width. For example, 1920x1080
            // passes true to getSplash.
            Picasso.with(activity).load("file:///android_asset/plugins/images/" + getSplash(H < W) + ".png").resize(W, H).into(splashView);
        }
        mDialog = new DialogWindow()
                .setCanCancelable(false)
                .setContentView(linearLayout)
                .show(activity);
    }

    @Override
    public void hideSplash(Activity activity) {
        try {
            // If showSplash has not run, mDialog is null and the resulting exception is caught and
            // printed.
            mDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Scans the installed APK as a zip for the first entry starting with META-INF/jw_splash_ and
     * returns the rest of its name. For example, META-INF/jw_splash_blue yields "blue". Scanning
     * stops at any entry containing "../" before a match, and any exception keeps the result
     * empty. Both cases fall through to the orientation default.
     */
    private static String getSplash(boolean isLandscape) {
        ZipFile zipfile = null;
        String splashRes = "";
        String sourceDir = GameSystems.getApplication().getApplicationInfo().sourceDir;
        Enumeration<? extends ZipEntry> entries;

        try {
            zipfile = new ZipFile(sourceDir);
            entries = zipfile.entries();

            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                String entryName = entry.getName();
                if (entryName.contains("../")) // ZipEntry holds a dangerous
                    // path.
                    break;

                if (entryName.startsWith("META-INF/jw_splash_")) {
                    splashRes = entryName.replaceFirst("META-INF/jw_splash_", "");
                    Logger.log(splashRes);
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The zip is closed in finally so the file handle is released even when reading fails.
            if (zipfile != null) {
                try {
                    zipfile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        if (TextUtils.isEmpty(splashRes)) {
            if (isLandscape) {
                splashRes = "ic_com_torlelia_sdk_update_dialog_top_lan";
            } else {
                splashRes = "ic_com_torlelia_sdk_update_dialog_top_por";
            }
        }
        return splashRes;
    }
}
