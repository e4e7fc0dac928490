/*
 * Runs the library end to end the way a game would, printing each call's outcome instead of
 * asserting it. Setup order matters. The application listener attaches first. The app then gets
 * the certificate from plugin.cer so a downloaded plugin can pass the signature check.
 * StubChannelSdk is registered so the listeners have a channel to forward to. Init finishes later,
 * so the test idles until a callback has stored a value.
 */
package com.torlelia.example;

import android.app.Activity;

import com.torlelia.channel.StubChannelSdk;
import com.torlelia.framework.callback.PayInfo;
import com.torlelia.framework.core.GlobalActivityListener;
import com.torlelia.framework.core.IWindow;
import com.torlelia.framework.listener.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.*;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

/** The README's example: a game using the library, with Robolectric as its host. */
@RunWith(RobolectricTestRunner.class)
public class GameExample {

    private static void print(String call, Object result) {
        System.out.println("example: " + call + " -> " + result);
    }

    @Test
    public void play() throws Exception {
        new ApplicationListener().attachBaseContext(RuntimeEnvironment.getApplication());
        SdkTestBase.signApp(RuntimeEnvironment.getApplication(), Files.readAllBytes(Paths.get("stubs/server/plugin.cer")));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        GlobalActivityListener.addActivityListener(new StubChannelSdk());

        SplashListener splash = new SplashListener();
        splash.showSplash(activity);
        print("showSplash", ShadowDialog.getLatestDialog().isShowing() ? "shown" : "not shown");
        splash.hideSplash(activity);
        print("hideSplash", ShadowDialog.getLatestDialog().isShowing() ? "shown" : "hidden");

        AtomicReference<Object> init = new AtomicReference<>();
        // init::set serves both callbacks, since an AtomicReference<Object> can hold the success
        // code or the Throwable; whichever arrives is printed.
        new InitListener().doInit(activity, init::set, init::set);
        SdkTestBase.idleUntil(() -> init.get() != null);
        // Lists the files in support_apk, the same plugin folder the download tests inspect.
        print("doInit", init.get() + ", plugins: " + String.join(",", activity.getDir("support_apk", 0).list()));

        UserListener user = new UserListener();
        user.doLogin(activity, code -> print("doLogin", code), e -> print("doLogin", e));
        // Read right after doLogin, because StubChannelSdk's login calls back before returning, as
        // ListenersTest asserts.
        print("getUserInfo", user.getUserInfo().getUserId());

        new PayChannelListener().pay1(activity, new PayInfo("gem_60", 6), new HashMap<>(),
                order -> print("pay1", order.getOrderId()), e -> print("pay1", e.getMessage()));

        new WindowListener().show(activity, IWindow.WindowType.USER_CENTER);
        print("show", "toast " + ShadowToast.getTextOfLatestToast());

        new ExitListener().doExit(activity, code -> print("doExit", code), e -> print("doExit", e));
    }
}
