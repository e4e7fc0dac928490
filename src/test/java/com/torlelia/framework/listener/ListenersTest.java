/*
 * Tests that each listener forwards to the registered StubChannelSdk and keeps its state there,
 * covering login and logout, both pay calls, exit, role and tags, and the window. Two tests change
 * the shared channel list. One swaps in a channel whose onlyActivityEvent is true and checks that
 * login and tags skip it. The other empties the list and checks that getters then give null while
 * the listener itself keeps the login flag.
 */
package com.torlelia.framework.listener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.torlelia.channel.StubChannelSdk;
import com.torlelia.framework.callback.OrderInfo;
import com.torlelia.framework.callback.PayInfo;
import com.torlelia.framework.callback.RoleInfo;
import com.torlelia.framework.core.GlobalActivityListener;
import com.torlelia.framework.core.IWindow;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

public class ListenersTest extends SdkTestBase {
    private final AtomicReference<Object> result = new AtomicReference<>();
    private final Map<String, String> info = Collections.singletonMap("key", "value");

    @Test
    public void loginThenLogoutCallsTheLogoutCallback() {
        UserListener user = new UserListener();
        AtomicReference<Integer> logout = new AtomicReference<>();
        // Registered before login so that the later logout has a callback to invoke.
        user.setLogoutCallback(logout::set);
        user.doLogin(activity, result::set, result::set);
        assertEquals(0, result.get());
        assertTrue(user.isLogin() && user.getUserInfo().getUserId().startsWith("user-"));

        user.doLogout(activity);
        // Logout reports 0 through the stored callback, then clears both the login flag and the
        // user.
        assertEquals(Integer.valueOf(0), logout.get());
        assertFalse(user.isLogin());
        assertNull(user.getUserInfo());
    }

    @Test
    public void payIsUnpaidUnlessTheTestSetsPaid() {
        PayChannelListener pay = new PayChannelListener();
        pay.pay1(activity, new PayInfo("gem", 6), info, result::set, result::set);
        // Until setPaidForTest(true) is called, the payment fails with a message naming the
        // product, here gem.
        assertTrue(((Throwable) result.get()).getMessage().contains("gem"));
        channel.setPaidForTest(true);
        pay.pay3(activity, new PayInfo("gem", 6), info, result::set, result::set);
        // Once paid, pay3 returns an OrderInfo that carries the requested amount, 6.
        assertEquals(6, ((OrderInfo) result.get()).getAmount());
    }

    @Test
    public void exitReachesTheChannel() {
        new ExitListener().doExit(activity, result::set, result::set);
        assertEquals(0, result.get());
    }

    @Test
    public void roleInfoAndTagsAreKeptByTheChannel() {
        RoleInfoListener role = new RoleInfoListener();
        role.setRoleInfo(new RoleInfo("hero"));
        assertEquals("hero", role.getRoleInfo().getRoleName());
        TagListener tags = new TagListener();
        tags.putValue("level", 7);
        assertEquals(Integer.valueOf(7), tags.<Integer>getValue("level"));
    }

    @Test
    public void windowIsShownByTheChannel() {
        new WindowListener().show(activity, IWindow.WindowType.USER_CENTER);
        assertEquals("USER_CENTER", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aChannelForActivityEventsOnlyIsSkipped() {
        // Replaces the first registered channel directly in the shared list, which
        // getActivityListeners returns live.
        GlobalActivityListener.getActivityListeners().set(0, new StubChannelSdk() {
            @Override
            public boolean onlyActivityEvent() {
                return true;
            }
        });
        UserListener user = new UserListener();
        user.doLogin(activity, result::set, result::set);
        // The skipped channel means doLogin calls neither callback, so result stays null.
        assertNull(result.get());
        assertNull(user.getUserInfo());
        new TagListener().putValue("level", 7);
        // The value never reached the channel, because TagListener skipped it as well.
        assertNull(GlobalActivityListener.getActivityListeners().get(0).getValue("level"));
    }

    @Test
    public void withNoChannelGettersGiveNullAndLoginIsTheListenersOwn() {
        GlobalActivityListener.getActivityListeners().clear();
        UserListener user = new UserListener();
        // With no channel, the listener keeps the login flag itself, so isLogin still reads back
        // true.
        user.setLogin(true);
        assertTrue(user.isLogin());
        assertNull(user.getUserInfo());
        assertNull(new RoleInfoListener().getRoleInfo());
        assertNull(new TagListener().getValue("level"));
    }
}
