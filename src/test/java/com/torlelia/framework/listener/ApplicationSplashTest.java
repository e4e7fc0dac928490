/*
 * Tests the application listener and the splash listener on a Robolectric host. The application
 * tests check that attaching copies the debuggable flag into Constants.DEBUG, and that only a
 * complete memory trim kills the process. The splash tests check that repeated shows reuse one
 * non-cancelable dialog. They also check that the image follows the orientation, and that
 * showJwSplash set to false leaves the layout empty.
 */
package com.torlelia.framework.listener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentCallbacks2;
import android.content.pm.ApplicationInfo;
import android.graphics.drawable.BitmapDrawable;
import android.os.Process;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.torlelia.core.instant.virtualapk.internal.Constants;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;

/**
 * Native graphics mode gives real bitmaps, so getPixel reads actual pixel data from the decoded
 * image.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ApplicationSplashTest extends SdkTestBase {

    @Test
    public void attachBaseContextSetsDebugFromTheDebuggableFlag() {
        app.getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        new ApplicationListener().attachBaseContext(app);
        assertTrue(Constants.DEBUG);
        // Clears the bit again so the second attach must turn DEBUG back off, proving the flag is
        // copied on every attach rather than only set.
        app.getApplicationInfo().flags &= ~ApplicationInfo.FLAG_DEBUGGABLE;
        new ApplicationListener().attachBaseContext(app);
        assertFalse(Constants.DEBUG);
    }

    @Test
    public void onlyACompleteMemoryTrimEndsTheProcess() {
        ApplicationListener listener = new ApplicationListener();
        listener.onTrimMemory(app, ComponentCallbacks2.TRIM_MEMORY_MODERATE);
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
        listener.onTrimMemory(app, ComponentCallbacks2.TRIM_MEMORY_COMPLETE);
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    private static ViewGroup splashLayout(Dialog dialog) {
        // The dialog's content frame holds the splash layout as its first child, and the image is
        // that layout's first child.
        return (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
    }

    private int splashPixel() throws Exception {
        new SplashListener().showSplash(activity);
        ImageView image = (ImageView) splashLayout(ShadowDialog.getLatestDialog()).getChildAt(0);
        // The drawable may arrive after showSplash returns, so the looper is idled until one is
        // present before the pixel is read.
        idleUntil(() -> image.getDrawable() != null);
        return ((BitmapDrawable) image.getDrawable()).getBitmap().getPixel(0, 0);
    }

    @Test
    public void splashIsShownOnceWithTheDefaultImageForTheOrientationThenHidden() throws Exception {
        SplashListener splash = new SplashListener();
        splash.showSplash(activity);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(shadowOf(dialog).isCancelable());
        splash.showSplash(activity);
        // A second show must reuse the same dialog rather than stack a new one.
        assertSame(dialog, ShadowDialog.getLatestDialog());
        splash.hideSplash(activity);
        assertFalse(dialog.isShowing());

        assertEquals(0xFFE07020, splashPixel());
        // Landscape qualifiers make the next show pick the landscape default image, whose top-left
        // pixel differs from the portrait one.
        RuntimeEnvironment.setQualifiers("land");
        assertEquals(0xFF3366CC, splashPixel());
    }

    @Test
    public void splashHoldsNoImageWhenShowJwSplashIsFalse() {
        metaData().putBoolean("showJwSplash", false);
        new SplashListener().showSplash(activity);
        assertEquals(0, splashLayout(ShadowDialog.getLatestDialog()).getChildCount());
    }
}
