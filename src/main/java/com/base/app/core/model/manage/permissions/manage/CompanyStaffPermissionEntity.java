/*
 * Holds a company's staff-management permission flags and turns them into the staff menu.
 * getStaffMenu creates one OrderMenuEntity for each feature, passing that feature's flag. It
 * returns a new list of only the entries whose isClick() is true. Titles come from ResUtils.getStr
 * instead of an Activity's Resources, so unlike the other menu builders in this package the method
 * takes no arguments.
 */
package com.base.app.core.model.manage.permissions.manage;

import com.base.app.core.R;
import com.base.app.core.model.entity.OrderMenuEntity;
import com.custom.util.ResUtils;

import java.util.ArrayList;
import java.util.List;

public class CompanyStaffPermissionEntity {
    /**
     * Not read by getStaffMenu; only isEnable() exposes it.
     */
    private boolean IsEnable;
    private boolean IsEnableUnitPersonManage;
    private boolean IsEnableNupUnitPersonManage;
    private boolean IsEnableRoleManage;
    private boolean IsEnableWechatUnitPersonBind;
    private boolean IsEnableDingTalkPersonBind;
    private boolean IsEnableFeiShuPersonBind;

    /**
     * Management entries use ids 1 to 3, and the three account-binding entries use negative ids
     * -10, -20 and -30. The two groups therefore never share an id.
     */
    public List<OrderMenuEntity> getStaffMenu() {
        List<OrderMenuEntity> list = new ArrayList<>();
        list.add(new OrderMenuEntity(1, ResUtils.getStr(R.string.EmployeeManagement), R.mipmap.m_staff, IsEnableUnitPersonManage));
        list.add(new OrderMenuEntity(2, ResUtils.getStr(R.string.NonStaffManagement), R.mipmap.m_un_staff, IsEnableNupUnitPersonManage));
        list.add(new OrderMenuEntity(3, ResUtils.getStr(R.string.RoleManagement), R.mipmap.m_role, IsEnableRoleManage));
        list.add(new OrderMenuEntity(-10, ResUtils.getStr(R.string.WechatByUser), R.mipmap.m_wechat, IsEnableWechatUnitPersonBind));
        list.add(new OrderMenuEntity(-20, ResUtils.getStr(R.string.DingTalkByUser), R.mipmap.m_dingtalk, IsEnableDingTalkPersonBind));
        list.add(new OrderMenuEntity(-30, ResUtils.getStr(R.string.FeishuByUser), R.mipmap.m_feishu, IsEnableFeiShuPersonBind));

        // For example, with only the employee and role flags true the result holds ids 1 and 3 in
        // that order. With every flag false it is an empty list, not null.
        List<OrderMenuEntity> newList = new ArrayList<>();
        for (OrderMenuEntity item : list) {
            if (item.isClick()){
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

    public boolean isEnableUnitPersonManage() {
        return IsEnableUnitPersonManage;
    }

    public void setEnableUnitPersonManage(boolean enableUnitPersonManage) {
        IsEnableUnitPersonManage = enableUnitPersonManage;
    }

    public boolean isEnableNupUnitPersonManage() {
        return IsEnableNupUnitPersonManage;
    }

    public void setEnableNupUnitPersonManage(boolean enableNupUnitPersonManage) {
        IsEnableNupUnitPersonManage = enableNupUnitPersonManage;
    }

    public boolean isEnableRoleManage() {
        return IsEnableRoleManage;
    }

    public void setEnableRoleManage(boolean enableRoleManage) {
        IsEnableRoleManage = enableRoleManage;
    }

    public boolean isEnableWechatUnitPersonBind() {
        return IsEnableWechatUnitPersonBind;
    }

    public void setEnableWechatUnitPersonBind(boolean enableWechatUnitPersonBind) {
        IsEnableWechatUnitPersonBind = enableWechatUnitPersonBind;
    }

    public boolean isEnableDingTalkPersonBind() {
        return IsEnableDingTalkPersonBind;
    }

    public void setEnableDingTalkPersonBind(boolean enableDingTalkPersonBind) {
        IsEnableDingTalkPersonBind = enableDingTalkPersonBind;
    }

    /**
     * Gates the -30 entry, which is the last item getStaffMenu adds.
     */
    public boolean isEnableFeiShuPersonBind() {
        return IsEnableFeiShuPersonBind;
    }

    public void setEnableFeiShuPersonBind(boolean enableFeiShuPersonBind) {
        IsEnableFeiShuPersonBind = enableFeiShuPersonBind;
    }
}
