/*
 * Payment contract for a channel. pay1 and pay3 take the same arguments (product and amount, an
 * extra string map and two callbacks) and report an OrderInfo or a Throwable. The remaining four
 * methods store and read the channel's pay and order maps.
 */
package com.torlelia.framework.core;

import android.app.Activity;

import com.torlelia.framework.callback.Callback;
import com.torlelia.framework.callback.OrderInfo;
import com.torlelia.framework.callback.PayInfo;

import java.util.Map;

public interface IPayChannel {
    void pay1(Activity activity, PayInfo payInfo, Map<String, String> pay_map, Callback<OrderInfo> onSuccess, Callback<Throwable> onError);

    void pay3(Activity activity, PayInfo payInfo, Map<String, String> pay_map, Callback<OrderInfo> onSuccess, Callback<Throwable> onError);

    void setChannelPayInfo(Map<String, String> pay_map);

    Map<String, String> getChannelPayInfo();

    void setChannelOrderInfo(Map<String, String> pay_map);

    Map<String, String> getChannelOrderInfo();
}
