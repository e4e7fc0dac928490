/*
 * Sign-in contract for a channel. doLogin reports a status code or a Throwable. The remaining
 * methods run logout and read or store the user, the channel's login map, the logout callback and
 * the login flag.
 */
package com.torlelia.framework.core;

import android.app.Activity;

import com.torlelia.framework.callback.Callback;
import com.torlelia.framework.callback.UserInfo;

import java.util.Map;

public interface ILogin {
    void doLogin(Activity activity, Callback<Integer> onSuccess, Callback<Throwable> onError);

    void doLogout(Activity activity);

    void setLogoutCallback(Callback<Integer> onLogout);

    UserInfo getUserInfo();

    Map<String, String> getChannelLoginInfo();

    void setChannelLoginInfo(Map<String, String> map);

    Callback<Integer> getLogoutListener();

    void setLogoutListener(Callback<Integer> callback);

    boolean isLogin();

    void setLogin(boolean login);
}
