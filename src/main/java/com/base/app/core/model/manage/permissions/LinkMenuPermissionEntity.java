package com.base.app.core.model.manage.permissions;

import java.io.Serializable;

/**
 * A show permission of a service chat link menu (approval, booking, DingTalk, Lark, WeChat Work).
 * Written from its caller, CustomerServiceQAPermissionEntity, which only holds and hands it on.
 */
public class LinkMenuPermissionEntity implements Serializable {
}
