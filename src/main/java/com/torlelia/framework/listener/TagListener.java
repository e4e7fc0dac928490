/*
 * Stores and reads keyed values through the listeners from GlobalActivityListener, skipping those
 * with onlyActivityEvent() true. A put goes to every eligible listener, while a get reads only the
 * first.
 */
package com.torlelia.framework.listener;

import com.torlelia.framework.core.GameSdk;
import com.torlelia.framework.core.GlobalActivityListener;
import com.torlelia.framework.core.ITag;

import java.util.Iterator;

public class TagListener implements ITag {
    @Override
    public void putValue(String key, Object value) {
        Iterator<GameSdk> iterator =  GlobalActivityListener.getActivityListeners().iterator();
        while(iterator.hasNext()) {
            GameSdk gameActivity = iterator.next();
            if(gameActivity.onlyActivityEvent()) continue;
            gameActivity.putValue(key,value);
        }
    }

    @Override
    public <T> T getValue(String key) {
        Iterator<GameSdk> iterator =  GlobalActivityListener.getActivityListeners().iterator();
        while(iterator.hasNext()) {
            GameSdk gameActivity = iterator.next();
            if(gameActivity.onlyActivityEvent()) continue;
            return gameActivity.getValue(key);
        }
        // Null when no eligible listener exists, whatever type T the caller expects.
        return null;
    }
}
