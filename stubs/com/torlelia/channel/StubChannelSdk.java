// Stand-in for a channel SDK, the adapter of one store's sign-in and billing, which a game or the channel's
// plugin hands in: sign-in and billing services are not rebuilt here. It signs a user in under an id that it
// makes and answers every payment unpaid, unless a test's own call switches it to paid.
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

    /** For a test's own call only: answer payments paid. */
    public void setPaidForTest(boolean paid) {
        mPaid = paid;
    }

    @Override
    public void doInit(Activity activity, Callback<Integer> onSuccess, Callback<Throwable> onError) {
        onSuccess.call(0);
    }

    @Override
    public void doLogin(Activity activity, Callback<Integer> onSuccess, Callback<Throwable> onError) {
        mUser = new UserInfo("user-" + UUID.randomUUID(), UUID.randomUUID().toString());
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
