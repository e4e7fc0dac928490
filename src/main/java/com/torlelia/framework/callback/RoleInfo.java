package com.torlelia.framework.callback;

public class RoleInfo {
    private final String roleId;
    private final String roleName;
    private final String serverId;

    public RoleInfo(String roleId, String roleName, String serverId) {
        this.roleId = roleId;
        this.roleName = roleName;
        this.serverId = serverId;
    }

    public String getRoleId() {
        return roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public String getServerId() {
        return serverId;
    }
}
