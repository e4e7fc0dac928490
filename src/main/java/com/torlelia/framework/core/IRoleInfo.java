/*
 * Reads and stores the player's current role on whatever implements it.
 */
package com.torlelia.framework.core;

import com.torlelia.framework.callback.RoleInfo;

public interface IRoleInfo {
    RoleInfo getRoleInfo();

    void setRoleInfo(RoleInfo roleInfo);
}
