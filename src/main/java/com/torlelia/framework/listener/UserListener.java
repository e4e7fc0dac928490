/*
 * Routes login, logout and user data through the listeners from GlobalActivityListener, skipping
 * any whose onlyActivityEvent() is true. Actions and setters are broadcast to each eligible
 * listener. Getters take the first eligible listener's answer. Two values are also kept here: the
 * logout listener and a login flag. The login flag is read only when no eligible listener exists.
 */
package com.torlelia.framework.listener;

import android.app.Activity;

import com.torlelia.framework.callback.Callback;
import com.torlelia.framework.callback.UserInfo;
import com.torlelia.framework.core.GameSdk;
import com.torlelia.framework.core.GlobalActivityListener;
import com.torlelia.framework.core.IGameActivity;
import com.torlelia.framework.core.ILogin;

import java.util.Iterator;
import java.util.Map;

public class UserListener implements ILogin {

    /**
     * Local copy of the login state, written by setLogin and used by isLogin only as a fallback.
     */
    private boolean mIsLogin = false;
    /**
     * Holds the callback from setLogoutListener. It is separate from the one passed to
     * setLogoutCallback, which is only forwarded and never stored.
     */
    private Callback<Integer> mLogout;

    @Override
    public void doLogin(Activity activity, Callback<Integer> onSuccess, Callback<Throwable> onError) {

        Iterator<? extends IGameActivity> iterator =  GlobalActivityListener.getActivityListeners().iterator();
        while(iterator.hasNext()) {
            IGameActivity gameActivity = iterator.next();
            if(gameActivity.onlyActivityEvent()) continue;
            // The same callbacks are handed to each eligible listener in iteration order.
            gameActivity.doLogin(activity, onSuccess, onError);
        }
    }

    @Override
    //注销
    public void doLogout(Activity activity) {

        Iterator<? extends IGameActivity> iterator =  GlobalActivityListener.getActivityListeners().iterator();
        while(iterator.hasNext()) {
            IGameActivity gameActivity = iterator.next();
            if(gameActivity.onlyActivityEvent()) continue;
            gameActivity.doLogout(activity);
        }
    }

    @Override
    public void setLogoutCallback(Callback<Integer> onLogout) {
        Iterator<? extends IGameActivity> iterator =  GlobalActivityListener.getActivityListeners().iterator();
        while(iterator.hasNext()) {
            IGameActivity gameActivity = iterator.next();
            if(gameActivity.onlyActivityEvent()) continue;
            gameActivity.setLogoutCallback(onLogout);
        }
    }

    @Override
    public UserInfo getUserInfo() {
        Iterator<? extends IGameActivity> iterator =  GlobalActivityListener.getActivityListeners().iterator();
        while(iterator.hasNext()) {
            IGameActivity gameActivity = iterator.next();
            if(gameActivity.onlyActivityEvent()) continue;
            // Only the first eligible listener is asked; null follows when none qualifies.
            return gameActivity.getUserInfo();
        }

        return null;
    }

    @Override
    public Map<String, String> getChannelLoginInfo() {
        Iterator<GameSdk> iterator =  GlobalActivityListener.getActivityListeners().iterator();
        while(iterator.hasNext()) {
            GameSdk gameActivity = iterator.next();
            if(gameActivity.onlyActivityEvent()) continue;
            // First-eligible-wins lookup, returning null when no listener qualifies.
            return gameActivity.getChannelLoginInfo();
        }
        return null;
    }

    @Override
    public void setChannelLoginInfo(Map<String, String> map) {
        Iterator<GameSdk> iterator =  GlobalActivityListener.getActivityListeners().iterator();
        while(iterator.hasNext()) {
            GameSdk gameActivity = iterator.next();
            if(gameActivity.onlyActivityEvent()) continue;
            gameActivity.setChannelLoginInfo(map);
        }
    }

    @Override
    public Callback<Integer> getLogoutListener() {
        // Served from the local field without asking listeners. It stays null until
        // setLogoutListener is called.
        return mLogout;
    }

    @Override
    public void setLogoutListener(Callback<Integer> callback) {
        // Stored before broadcasting, so getLogoutListener reports it even when no listener is
        // eligible.
        mLogout = callback;
        Iterator<GameSdk> iterator =  GlobalActivityListener.getActivityListeners().iterator();
        while(iterator.hasNext()) {
            GameSdk gameActivity = iterator.next();
            if(gameActivity.onlyActivityEvent()) continue;
            gameActivity.setLogoutListener(mLogout);
        }
    }

    @Override
    public boolean isLogin() {
        Iterator<GameSdk> iterator =  GlobalActivityListener.getActivityListeners().iterator();
        while(iterator.hasNext()) {
            GameSdk gameActivity = iterator.next();
            if(gameActivity.onlyActivityEvent()) continue;
            // When a listener is eligible, its answer wins even if it differs from mIsLogin.
            return gameActivity.isLogin();
        }
        return mIsLogin;
    }

    @Override
    public void setLogin(boolean login) {
        // Kept locally so isLogin still has an answer when there is no eligible listener.
        mIsLogin = login;
        Iterator<GameSdk> iterator =  GlobalActivityListener.getActivityListeners().iterator();
        while(iterator.hasNext()) {
            GameSdk gameActivity = iterator.next();
            if(gameActivity.onlyActivityEvent()) continue;
            gameActivity.setLogin(mIsLogin);
        }
    }
}
