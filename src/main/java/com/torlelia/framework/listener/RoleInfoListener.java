/*
 * Routes role data through the listeners from GlobalActivityListener, skipping those whose
 * onlyActivityEvent() is true. setRoleInfo reaches every eligible listener, while getRoleInfo
 * answers from the first one.
 */
package com.torlelia.framework.listener;

import com.torlelia.framework.callback.RoleInfo;
import com.torlelia.framework.core.GameSdk;
import com.torlelia.framework.core.GlobalActivityListener;
import com.torlelia.framework.core.IRoleInfo;

import java.util.Iterator;

public class RoleInfoListener implements IRoleInfo {
    @Override
    public RoleInfo getRoleInfo() {
        Iterator<GameSdk> iterator =  GlobalActivityListener.getActivityListeners().iterator();
        while(iterator.hasNext()) {
            GameSdk gameActivity = iterator.next();
            if(gameActivity.onlyActivityEvent()) continue;
            return gameActivity.getRoleInfo();
        }
        // Null when no eligible listener exists, and this class stores no fallback role.
        return null;
    }

    @Override
    public void setRoleInfo(RoleInfo roleInfo) {
        Iterator<GameSdk> iterator =  GlobalActivityListener.getActivityListeners().iterator();
        while(iterator.hasNext()) {
            GameSdk gameActivity = iterator.next();
            if(gameActivity.onlyActivityEvent()) continue;
            gameActivity.setRoleInfo(roleInfo);
        }
    }
}
