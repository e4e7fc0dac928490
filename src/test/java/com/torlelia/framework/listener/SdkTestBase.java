/*
 * Gives each Robolectric test a fully set-up activity and a fresh StubChannelSdk as the only
 * activity listener. It also offers helpers that advance the main looper and edit the package info
 * that the framework reads. setUpChannel runs before every test. idleUntil polls a condition while
 * time passes. metaData and signApp change the PackageInfo that the shadow package manager keeps
 * for this app.
 */
package com.torlelia.framework.listener;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.pm.Signature;
import android.os.Bundle;
import android.os.Looper;

import com.torlelia.channel.StubChannelSdk;
import com.torlelia.framework.core.GlobalActivityListener;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** An activity, and the channel stand-in registered as a game registers its channel. */
@RunWith(RobolectricTestRunner.class)
public abstract class SdkTestBase {
    protected Application app;
    protected Activity activity;
    protected StubChannelSdk channel;

    @Before
    public void setUpChannel() {
        app = RuntimeEnvironment.getApplication();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The listener list is reached statically, so it outlives a single test; clearing it first
        // leaves the new channel as the only listener.
        GlobalActivityListener.getActivityListeners().clear();
        channel = new StubChannelSdk();
        GlobalActivityListener.addActivityListener(channel);
    }

    /** Runs the main looper, where RxAndroid and Picasso post, until done holds. */
    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // Runs at most 200 rounds, each moving the looper clock 50 ms and sleeping 10 ms of real
        // time for work on other threads: about 10 s of looper time before giving up.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
        // Fails the test if the condition still does not hold after the last round.
        assertTrue(done.getAsBoolean());
    }

    /** The manifest's meta-data as the framework reads it. */
    protected Bundle metaData() {
        // Returns the stored bundle itself, so values a test puts into it are what later reads
        // see.
        return shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData;
    }

    public static void signApp(Application app, byte[] certificate) {
        // Replaces the signatures with a single one built from the given bytes.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new Signature[] {new Signature(certificate)};
    }
}
