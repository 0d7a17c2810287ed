package com.base.app.core.model.manage.permissions;

import java.io.Serializable;

/**
 * A show permission of a service chat link menu (approval, booking, DingTalk, Lark, WeChat Work).
 * Written from its callers: CustomerServiceQAPermissionEntity holds it; the company manage tab
 * shows an enabled one as a menu item that opens its url.
 */
public class LinkMenuPermissionEntity implements Serializable {
    private boolean IsEnable;
    private String Url;
    private String MenuName;

    public boolean isEnable() {
        return IsEnable;
    }

    public String getUrl() {
        return Url;
    }

    public String getMenuName() {
        return MenuName;
    }
}
