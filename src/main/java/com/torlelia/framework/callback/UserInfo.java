/*
 * Immutable holder of the signed-in user's id, as returned by getUserInfo.
 */
package com.torlelia.framework.callback;

public class UserInfo {
    private final String userId;

    public UserInfo(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }
}
