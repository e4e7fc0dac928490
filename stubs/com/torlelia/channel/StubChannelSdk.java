// Stand-in for a channel SDK (a store's sign-in and billing): it signs in a user that it makes and answers
// every payment unpaid, unless a test's own call sets paid.
package com.torlelia.channel;

import android.app.Activity;
import android.widget.Toast;

import com.torlelia.framework.callback.Callback;
import com.torlelia.framework.callback.OrderInfo;
import com.torlelia.framework.callback.PayInfo;
import com.torlelia.framework.callback.UserInfo;
import com.torlelia.framework.core.GameSdk;

import java.util.Map;
import java.util.UUID;

public class StubChannelSdk extends GameSdk {
    private UserInfo mUser;
    private boolean mPaid = false;

    public void setPaidForTest(boolean paid) {
        mPaid = paid;
    }

    @Override
    public void doInit(Activity activity, Callback<Integer> onSuccess, Callback<Throwable> onError) {
        onSuccess.call(0);
    }

    @Override
    public void doLogin(Activity activity, Callback<Integer> onSuccess, Callback<Throwable> onError) {
        mUser = new UserInfo("user-" + UUID.randomUUID());
        setLogin(true);
        onSuccess.call(0);
    }

    @Override
    public void doLogout(Activity activity) {
        mUser = null;
        setLogin(false);
        if (getLogoutListener() != null) {
            getLogoutListener().call(0);
        }
    }

    @Override
    public UserInfo getUserInfo() {
        return mUser;
    }

    @Override
    public void pay1(Activity activity, PayInfo payInfo, Map<String, String> pay_map, Callback<OrderInfo> onSuccess, Callback<Throwable> onError) {
        pay(payInfo, onSuccess, onError);
    }

    @Override
    public void pay3(Activity activity, PayInfo payInfo, Map<String, String> pay_map, Callback<OrderInfo> onSuccess, Callback<Throwable> onError) {
        pay(payInfo, onSuccess, onError);
    }

    private void pay(PayInfo payInfo, Callback<OrderInfo> onSuccess, Callback<Throwable> onError) {
        if (!mPaid) {
            onError.call(new IllegalStateException("Unpaid: " + payInfo.getProductId()));
            return;
        }
        onSuccess.call(new OrderInfo("order-" + UUID.randomUUID(), payInfo.getAmount()));
    }

    @Override
    public void doExit(Activity activity, Callback<Integer> onSuccess, Callback<Throwable> onError) {
        onSuccess.call(0);
    }

    @Override
    public void show(Activity activity, WindowType windowType) {
        Toast.makeText(activity, windowType.name(), Toast.LENGTH_SHORT).show();
    }
}
