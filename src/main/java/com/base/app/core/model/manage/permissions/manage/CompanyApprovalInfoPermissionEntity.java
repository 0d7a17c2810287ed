/*
 * Holds a company's approval permission flags and turns them into a menu. getVettingMenu builds
 * one OrderMenuEntity for each approval feature, passing that feature's flag as the last
 * constructor argument. It then returns only the entries whose isClick() reports true.
 */
package com.base.app.core.model.manage.permissions.manage;

import android.app.Activity;
import android.content.res.Resources;

import com.base.app.core.R;
import com.base.app.core.model.entity.OrderMenuEntity;

import java.util.ArrayList;
import java.util.List;

public class CompanyApprovalInfoPermissionEntity {
    /**
     * Read only through isEnable(). getVettingMenu does not consult it, so a false value here does
     * not empty the menu by itself.
     */
    private boolean IsEnable;
    private boolean IsEnableApprovalConfiguration;
    private boolean IsEnableVettingWhite;

    public List<OrderMenuEntity> getVettingMenu(Activity act) {
        Resources res = act.getResources();
        List<OrderMenuEntity> list = new ArrayList<>();
        list.add(new OrderMenuEntity(12, res.getString(R.string.ApprovalSetting), R.mipmap.m_approval_setting, IsEnableApprovalConfiguration));
        list.add(new OrderMenuEntity(13, res.getString(R.string.ApprovalWhitelist), R.mipmap.m_approval_white, IsEnableVettingWhite));

        // Copying into a new list keeps insertion order. For example, with only
        // IsEnableVettingWhite true the result holds the single entry with id 13, and with both
        // flags false it is an empty list rather than null.
        List<OrderMenuEntity> newList = new ArrayList<>();
        for (OrderMenuEntity item : list) {
            if (item.isClick()) {
                newList.add(item);
            }
        }
        return newList;
    }

    public boolean isEnable() {
        return IsEnable;
    }

    public void setEnable(boolean enable) {
        IsEnable = enable;
    }

    public boolean isEnableApprovalConfiguration() {
        return IsEnableApprovalConfiguration;
    }

    public void setEnableApprovalConfiguration(boolean enableApprovalConfiguration) {
        IsEnableApprovalConfiguration = enableApprovalConfiguration;
    }

    public boolean isEnableVettingWhite() {
        return IsEnableVettingWhite;
    }

    public void setEnableVettingWhite(boolean enableVettingWhite) {
        IsEnableVettingWhite = enableVettingWhite;
    }
}
