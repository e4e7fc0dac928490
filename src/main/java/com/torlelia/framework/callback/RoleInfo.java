/*
 * Immutable holder of a role name, stored on a channel through setRoleInfo.
 */
package com.torlelia.framework.callback;

public class RoleInfo {
    private final String roleName;

    public RoleInfo(String roleName) {
        this.roleName = roleName;
    }

    public String getRoleName() {
        return roleName;
    }
}
