/*
 * Holds two trip switches, the trip feature and attention, each false until set; the attention
 * flag is stored independently of the main one.
 */
package com.base.app.core.model.manage.permissions;

/**
 * 行程权限Model
 */
public class TripPermissionEntity {
    /**
     * 启用行程
     */
    private boolean IsEnable;

    /**
     * 启用关注
     */
    private boolean IsEnableAttention;

    public boolean isEnable() {
        return IsEnable;
    }

    public boolean isEnableAttention() {
        return IsEnableAttention;
    }

    public void setEnable(boolean enable) {
        IsEnable = enable;
    }

    public void setEnableAttention(boolean enableAttention) {
        IsEnableAttention = enableAttention;
    }
}
