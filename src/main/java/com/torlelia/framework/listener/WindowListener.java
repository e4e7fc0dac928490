/*
 * Forwards a window show request, with its WindowType, to each listener from
 * GlobalActivityListener whose onlyActivityEvent() is false. Nothing happens when none qualifies.
 */
package com.torlelia.framework.listener;

import android.app.Activity;

import com.torlelia.framework.core.GameSdk;
import com.torlelia.framework.core.GlobalActivityListener;
import com.torlelia.framework.core.IWindow;

import java.util.Iterator;

public class WindowListener implements IWindow {

    @Override
    public void show(Activity activity,WindowType windowType) {
        Iterator<GameSdk> iterator =  GlobalActivityListener.getActivityListeners().iterator();
        while(iterator.hasNext()) {
            GameSdk gameActivity = iterator.next();
            if(gameActivity.onlyActivityEvent()) continue;
            gameActivity.show(activity,windowType);
        }
    }
}
