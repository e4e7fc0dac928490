package com.torlelia.framework.listener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.torlelia.channel.StubChannelSdk;
import com.torlelia.framework.callback.Callback;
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
    private final AtomicReference<Object> success = new AtomicReference<>();
    private final AtomicReference<Object> error = new AtomicReference<>();
    private final Callback<Throwable> onError = error::set;

    @Test
    public void loginThenLogoutCallsTheLogoutListener() {
        UserListener user = new UserListener();
        AtomicReference<Integer> logout = new AtomicReference<>();
        user.setLogoutCallback(logout::set);
        user.doLogin(activity, success::set, onError);
        assertEquals(0, success.get());
        assertTrue(user.isLogin());
        assertNotNull(user.getUserInfo().getUserId());
        Map<String, String> info = Collections.singletonMap("channel", "stub");
        user.setChannelLoginInfo(info);
        assertEquals(info, user.getChannelLoginInfo());

        user.doLogout(activity);
        assertEquals(Integer.valueOf(0), logout.get());
        assertFalse(user.isLogin());
        assertNull(user.getUserInfo());
    }

    @Test
    public void payIsUnpaidUnlessTheTestSetsPaid() {
        PayChannelListener pay = new PayChannelListener();
        pay.pay1(activity, new PayInfo("gem", 6), null, success::set, onError);
        assertNull(success.get());
        assertTrue(((Throwable) error.get()).getMessage().contains("gem"));

        channel.setPaidForTest(true);
        pay.pay3(activity, new PayInfo("gem", 6), null, success::set, onError);
        assertEquals(6, ((OrderInfo) success.get()).getAmount());

        Map<String, String> info = Collections.singletonMap("order", "1");
        pay.setChannelOrderInfo(info);
        pay.setChannelPayInfo(info);
        assertEquals(info, pay.getChannelOrderInfo());
        assertEquals(info, pay.getChannelPayInfo());
    }

    @Test
    public void exitReachesTheChannel() {
        new ExitListener().doExit(activity, success::set, onError);
        assertEquals(0, success.get());
    }

    @Test
    public void roleInfoAndTagsAreKeptByTheChannel() {
        RoleInfoListener role = new RoleInfoListener();
        role.setRoleInfo(new RoleInfo("r1", "hero", "s1"));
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
    public void interceptorsInterceptNothing() {
        InterpolatorListener interceptors = new InterpolatorListener();
        assertFalse(interceptors.interceptLoginEvent() || interceptors.interceptPayEvent() || interceptors.interceptOrderEvent());
    }

    @Test
    public void aChannelForActivityEventsOnlyIsSkipped() {
        GlobalActivityListener.getActivityListeners().clear();
        StubChannelSdk activityOnly = new StubChannelSdk() {
            @Override
            public boolean onlyActivityEvent() {
                return true;
            }
        };
        GlobalActivityListener.addActivityListener(activityOnly);
        UserListener user = new UserListener();
        user.doLogin(activity, success::set, onError);
        new TagListener().putValue("level", 7);
        assertNull(success.get());
        assertFalse(activityOnly.isLogin());
        assertNull(activityOnly.getValue("level"));
        assertNull(user.getUserInfo());
    }

    @Test
    public void withNoChannelGettersGiveNullAndLoginIsTheListenersOwn() {
        GlobalActivityListener.getActivityListeners().clear();
        UserListener user = new UserListener();
        user.setLogin(true);
        assertTrue(user.isLogin());
        assertNull(user.getUserInfo());
        assertNull(user.getChannelLoginInfo());
        assertNull(new PayChannelListener().getChannelPayInfo());
        assertNull(new RoleInfoListener().getRoleInfo());
        assertNull(new TagListener().getValue("level"));
    }
}
