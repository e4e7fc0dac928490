/*
 * Base class for a channel that keeps, in plain fields, the state the listeners store: role,
 * tagged values, logout callback, login flag and three channel maps. Init, exit, login, logout,
 * user info, both payments and show stay abstract for each channel to supply. Setters assign
 * without validating or copying. Each getter returns what was last set, or null (false for the
 * login flag) before any set. onlyActivityEvent answers false, so a channel takes every event
 * unless it overrides this.
 */
package com.torlelia.framework.core;

import com.torlelia.framework.callback.Callback;
import com.torlelia.framework.callback.RoleInfo;

import java.util.HashMap;
import java.util.Map;

/** A channel SDK (one store's sign-in and billing): keeps what the listeners set; the channel's own work is abstract. */
public abstract class GameSdk implements IGameActivity, IRoleInfo, ITag, IWindow {
    /**
     * Backs putValue and getValue. Being a HashMap, it accepts a null key or value, and a repeated
     * key overwrites the old value.
     */
    private final Map<String, Object> mValues = new HashMap<>();
    private RoleInfo mRoleInfo;
    private Map<String, String> mChannelLoginInfo;
    private Map<String, String> mChannelPayInfo;
    private Map<String, String> mChannelOrderInfo;
    private boolean mIsLogin = false;
    private Callback<Integer> mLogout;

    @Override
    public boolean onlyActivityEvent() {
        return false;
    }

    @Override
    public RoleInfo getRoleInfo() {
        return mRoleInfo;
    }

    @Override
    public void setRoleInfo(RoleInfo roleInfo) {
        mRoleInfo = roleInfo;
    }

    @Override
    public void putValue(String key, Object value) {
        mValues.put(key, value);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T getValue(String key) {
        // The cast is unchecked, so T is not verified here. A wrong type fails with
        // ClassCastException where the caller uses the result.
        return (T) mValues.get(key);
    }

    @Override
    public void setLogoutCallback(Callback<Integer> onLogout) {
        // setLogoutCallback and setLogoutListener write the same field, so getLogoutListener
        // returns whichever of them was called last.
        mLogout = onLogout;
    }

    @Override
    public Callback<Integer> getLogoutListener() {
        return mLogout;
    }

    @Override
    public void setLogoutListener(Callback<Integer> callback) {
        mLogout = callback;
    }

    @Override
    public Map<String, String> getChannelLoginInfo() {
        return mChannelLoginInfo;
    }

    @Override
    public void setChannelLoginInfo(Map<String, String> map) {
        mChannelLoginInfo = map;
    }

    @Override
    public boolean isLogin() {
        return mIsLogin;
    }

    @Override
    public void setLogin(boolean login) {
        mIsLogin = login;
    }

    @Override
    public void setChannelPayInfo(Map<String, String> pay_map) {
        mChannelPayInfo = pay_map;
    }

    @Override
    public Map<String, String> getChannelPayInfo() {
        return mChannelPayInfo;
    }

    @Override
    public void setChannelOrderInfo(Map<String, String> pay_map) {
        mChannelOrderInfo = pay_map;
    }

    @Override
    public Map<String, String> getChannelOrderInfo() {
        return mChannelOrderInfo;
    }
}
