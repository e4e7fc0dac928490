/*
 * Routes pay calls and channel pay or order data through the listeners from
 * GlobalActivityListener, skipping any whose onlyActivityEvent() is true. Pay requests and setters
 * are broadcast to each eligible listener. Getters return the first eligible listener's answer, so
 * with several listeners only one is consulted. This class keeps no state of its own.
 */
package com.torlelia.framework.listener;

import android.app.Activity;

import com.torlelia.framework.callback.Callback;
import com.torlelia.framework.callback.OrderInfo;
import com.torlelia.framework.callback.PayInfo;
import com.torlelia.framework.core.GlobalActivityListener;
import com.torlelia.framework.core.IGameActivity;
import com.torlelia.framework.core.IPayChannel;

import java.util.Iterator;
import java.util.Map;

public class PayChannelListener implements IPayChannel {

    @Override
    public void pay1(Activity activity, PayInfo payInfo, Map<String, String> pay_map,  Callback<OrderInfo> onSuccess, Callback<Throwable> onError) {
        Iterator<? extends IGameActivity> iterator =  GlobalActivityListener.getActivityListeners().iterator();
        while(iterator.hasNext()) {
            IGameActivity gameActivity = iterator.next();
            if(gameActivity.onlyActivityEvent()) continue;
            // The same PayInfo, map and callbacks are handed to each eligible listener in
            // iteration order.
            gameActivity.pay1(activity, payInfo, pay_map, onSuccess, onError);
        }
    }

    @Override
    public void pay3(Activity activity, PayInfo payInfo, Map<String, String> pay_map,  Callback<OrderInfo> onSuccess, Callback<Throwable> onError) {
        Iterator<? extends IGameActivity> iterator =  GlobalActivityListener.getActivityListeners().iterator();
        while(iterator.hasNext()) {
            IGameActivity gameActivity = iterator.next();
            if(gameActivity.onlyActivityEvent()) continue;
            // Same forwarding as pay1, but each eligible listener receives pay3 instead.
            gameActivity.pay3(activity, payInfo, pay_map, onSuccess, onError);
        }
    }

    @Override
    public void setChannelPayInfo(Map<String, String> pay_map) {
        Iterator<? extends IGameActivity> iterator =  GlobalActivityListener.getActivityListeners().iterator();
        while(iterator.hasNext()) {
            IGameActivity gameActivity = iterator.next();
            if(gameActivity.onlyActivityEvent()) continue;
            // Every eligible listener gets the same map instance.
            gameActivity.setChannelPayInfo(pay_map);
        }
    }

    @Override
    public Map<String, String> getChannelPayInfo() {
        Iterator<? extends IGameActivity> iterator =  GlobalActivityListener.getActivityListeners().iterator();
        while(iterator.hasNext()) {
            IGameActivity gameActivity = iterator.next();
            if(gameActivity.onlyActivityEvent()) continue;
            // Returns on the first eligible listener; later listeners are never asked, even if
            // they hold different pay info.
            return gameActivity.getChannelPayInfo();
        }
        // Reached when there are no listeners or all are onlyActivityEvent, so callers must handle
        // null.
        return null;
    }

    @Override
    public void setChannelOrderInfo(Map<String, String> pay_map) {
        Iterator<? extends IGameActivity> iterator =  GlobalActivityListener.getActivityListeners().iterator();
        while(iterator.hasNext()) {
            IGameActivity gameActivity = iterator.next();
            if(gameActivity.onlyActivityEvent()) continue;
            gameActivity.setChannelOrderInfo(pay_map);
        }
    }

    @Override
    public Map<String, String> getChannelOrderInfo() {
        Iterator<? extends IGameActivity> iterator =  GlobalActivityListener.getActivityListeners().iterator();
        while(iterator.hasNext()) {
            IGameActivity gameActivity = iterator.next();
            if(gameActivity.onlyActivityEvent()) continue;
            // First-eligible-wins lookup, like getChannelPayInfo, with null when none qualifies.
            return gameActivity.getChannelOrderInfo();
        }
        return null;
    }
}
