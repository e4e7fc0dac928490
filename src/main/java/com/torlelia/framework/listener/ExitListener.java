/*
 * Forwards an exit request to each listener returned by GlobalActivityListener, skipping those
 * whose onlyActivityEvent() is true. Every listener it calls gets the same activity and callbacks.
 */
package com.torlelia.framework.listener;

import android.app.Activity;

import com.torlelia.framework.callback.Callback;
import com.torlelia.framework.core.GlobalActivityListener;
import com.torlelia.framework.core.IExit;
import com.torlelia.framework.core.IGameActivity;

import java.util.Iterator;

public class ExitListener implements IExit {

    @Override
    public void doExit(Activity activity, Callback<Integer> onSuccess, Callback<Throwable> onError) {

        Iterator<? extends IGameActivity> iterator =  GlobalActivityListener.getActivityListeners().iterator();
        while(iterator.hasNext()) {
            IGameActivity gameActivity = iterator.next();
            // If no listener is eligible, nothing is called and neither callback fires from this
            // class.
            if(gameActivity.onlyActivityEvent()) continue;
            gameActivity.doExit(activity, onSuccess, onError);
        }
    }
}
