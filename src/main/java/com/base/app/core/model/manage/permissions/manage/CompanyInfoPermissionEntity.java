/*
 * Carries a company's management permission flags and derives three views from them.
 * getCompanyMenu builds the company-settings menu entries and keeps those whose isClick() is true;
 * two of their titles come from the caller rather than string resources. getRankPermission and
 * getRcPermission turn the per-category rank and reason-code flags into lists of integer codes,
 * added in a fixed order that differs from numeric order. All three read the fields at call time
 * and keep nothing between calls, so the setters must run before these methods are called.
 * Implementing Serializable lets the whole flag set go through Java serialization.
 */
package com.base.app.core.model.manage.permissions.manage;

import android.app.Activity;
import android.content.res.Resources;

import com.base.app.core.R;
import com.base.app.core.model.entity.OrderMenuEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CompanyInfoPermissionEntity implements Serializable {
    /**
     * Not read by getCompanyMenu, getRankPermission or getRcPermission; only isEnable() exposes
     * it.
     */
    private boolean IsEnable;
    private boolean IsEnableCompanyBaseInfo;
    private boolean IsEnableDepartmentManage;
    private boolean IsEnableCostCenterManage;
    /**
     * Gates the menu entry with id 10, whose title is the buName argument rather than a string
     * resource.
     */
    private boolean IsEnableBUManage;
    /**
     * Gates the menu entry with id 11, whose title is the customName argument.
     */
    private boolean IsEnableCustomizationManage;
    /**
     * Controls only menu entry 7. getRankPermission reads the per-category rank flags separately,
     * so this entry can be present while that list is empty, and the reverse.
     */
    private boolean IsEnableRankManage;
    private boolean IsEnableFlightRankManage;
    private boolean IsEnableHotelRankManage;
    private boolean IsEnableTrainRankManage;
    /**
     * Controls only menu entry 9. getRcPermission reads the per-category reason-code flags instead
     * of this one.
     */
    private boolean IsEnableReasonCodeManage;
    /**
     * Maps to code 0 in getRcPermission, separate from IsEnableReasonCodeFlightManage, which maps
     * to code 1.
     */
    private boolean IsEnableReasonCodeFlightLowestPrice;
    private boolean IsEnableReasonCodeFlightManage;
    private boolean IsEnableReasonCodeHotelManage;
    private boolean IsEnableReasonCodeTrainManage;
    private boolean IsEnableInvoiceManage;
    private boolean IsEnableIntlHotelRankManage;
    private boolean IsEnableCarRankManage;
    private boolean IsEnableReasonCodeCarManage;
    private boolean IsEnableIntlFlightRankManage;
    private boolean IsEnableReasonCodeDiningManage;
    private boolean IsEnableDiningRankManage;
    private boolean IsEnableBusRankManage;
    private boolean IsEnableReasonCodeBusManage;

    /**
     * The act parameter is used only to reach Resources for the six fixed titles. buName and
     * customName go to OrderMenuEntity unchanged, and nothing here checks them for null or empty.
     */
    public List<OrderMenuEntity> getCompanyMenu(Activity act, String buName, String customName) {
        Resources res = act.getResources();
        List<OrderMenuEntity> list = new ArrayList<>();
        list.add(new OrderMenuEntity(4, res.getString(R.string.BasicInformation), R.mipmap.m_company_setting, IsEnableCompanyBaseInfo));
        list.add(new OrderMenuEntity(5, res.getString(R.string.OrganizationalStructure), R.mipmap.m_department, IsEnableDepartmentManage));
        list.add(new OrderMenuEntity(6, res.getString(R.string.CostCenter), R.mipmap.m_cost_center, IsEnableCostCenterManage));
        list.add(new OrderMenuEntity(10, buName, R.mipmap.m_bu, IsEnableBUManage));//动态
        list.add(new OrderMenuEntity(11, customName, R.mipmap.m_edit, IsEnableCustomizationManage));//动态
        // Entries are added in the order written, so rank (7) and reason code (9) come before
        // invoice (8). The returned list follows this order, not id order.
        list.add(new OrderMenuEntity(7, res.getString(R.string.RankManagement), R.mipmap.m_rank, IsEnableRankManage));
        list.add(new OrderMenuEntity(9, res.getString(R.string.RCManagement), R.mipmap.m_reasoncode, IsEnableReasonCodeManage));
        list.add(new OrderMenuEntity(8, res.getString(R.string.InvoiceInformation), R.mipmap.m_invoice_info, IsEnableInvoiceManage));

        // For example, if only IsEnableCompanyBaseInfo and IsEnableInvoiceManage are true, the
        // result holds ids 4 and 8 in that order. If every flag is false, it is an empty list.
        List<OrderMenuEntity> newList = new ArrayList<>();
        for (OrderMenuEntity item : list) {
            if (item.isClick()) {
                newList.add(item);
            }
        }
        return newList;
    }

    /**
     * Builds a new list on each call and checks the flags in this order: flight 1, intl flight 6,
     * hotel 2, intl hotel 5, train 3, car 4, bus 8, dining 7. For example, with flight, intl hotel
     * and dining enabled it returns [1, 5, 7]. With no flag set it returns an empty list.
     */
    public ArrayList<Integer> getRankPermission() {
        ArrayList<Integer> list = new ArrayList<>();
        if (IsEnableFlightRankManage) {
            list.add(1);
        }
        if (IsEnableIntlFlightRankManage) {
            list.add(6);
        }
        if (IsEnableHotelRankManage) {
            list.add(2);
        }
        if (IsEnableIntlHotelRankManage) {
            list.add(5);
        }
        if (IsEnableTrainRankManage) {
            list.add(3);
        }
        if (IsEnableCarRankManage) {
            list.add(4);
        }
        if (IsEnableBusRankManage) {
            list.add(8);
        }
        if (IsEnableDiningRankManage) {
            list.add(7);
        }
        return list;
    }

    /**
     * Codes are added in this order: flight 1, flight lowest price 0, hotel 2, train 3, car 4, bus
     * 7, dining 5, so no code 6 is ever produced. For example, with lowest price and hotel it
     * returns [0, 2], and adding flight gives [1, 0, 2]. Each call returns a new list, which is
     * empty when no flag is set.
     */
    public ArrayList<Integer> getRcPermission() {
        ArrayList<Integer> list = new ArrayList<>();
        if (IsEnableReasonCodeFlightManage) {
            list.add(1);
        }
        if (IsEnableReasonCodeFlightLowestPrice) {
            list.add(0);
        }
        if (IsEnableReasonCodeHotelManage) {
            list.add(2);
        }
        if (IsEnableReasonCodeTrainManage) {
            list.add(3);
        }
        if (IsEnableReasonCodeCarManage) {
            list.add(4);
        }
        if (IsEnableReasonCodeBusManage) {
            list.add(7);
        }
        if (IsEnableReasonCodeDiningManage) {
            list.add(5);
        }
        return list;
    }

    public boolean isEnable() {
        return IsEnable;
    }

    public void setEnable(boolean enable) {
        IsEnable = enable;
    }

    public boolean isEnableCompanyBaseInfo() {
        return IsEnableCompanyBaseInfo;
    }

    public void setEnableCompanyBaseInfo(boolean enableCompanyBaseInfo) {
        IsEnableCompanyBaseInfo = enableCompanyBaseInfo;
    }

    public boolean isEnableDepartmentManage() {
        return IsEnableDepartmentManage;
    }

    public void setEnableDepartmentManage(boolean enableDepartmentManage) {
        IsEnableDepartmentManage = enableDepartmentManage;
    }

    public boolean isEnableCostCenterManage() {
        return IsEnableCostCenterManage;
    }

    public void setEnableCostCenterManage(boolean enableCostCenterManage) {
        IsEnableCostCenterManage = enableCostCenterManage;
    }

    public boolean isEnableBUManage() {
        return IsEnableBUManage;
    }

    public void setEnableBUManage(boolean enableBUManage) {
        IsEnableBUManage = enableBUManage;
    }

    public boolean isEnableCustomizationManage() {
        return IsEnableCustomizationManage;
    }

    public void setEnableCustomizationManage(boolean enableCustomizationManage) {
        IsEnableCustomizationManage = enableCustomizationManage;
    }

    public boolean isEnableRankManage() {
        return IsEnableRankManage;
    }

    public void setEnableRankManage(boolean enableRankManage) {
        IsEnableRankManage = enableRankManage;
    }

    public boolean isEnableFlightRankManage() {
        return IsEnableFlightRankManage;
    }

    public void setEnableFlightRankManage(boolean enableFlightRankManage) {
        IsEnableFlightRankManage = enableFlightRankManage;
    }

    public boolean isEnableHotelRankManage() {
        return IsEnableHotelRankManage;
    }

    public void setEnableHotelRankManage(boolean enableHotelRankManage) {
        IsEnableHotelRankManage = enableHotelRankManage;
    }

    public boolean isEnableTrainRankManage() {
        return IsEnableTrainRankManage;
    }

    public void setEnableTrainRankManage(boolean enableTrainRankManage) {
        IsEnableTrainRankManage = enableTrainRankManage;
    }

    public boolean isEnableReasonCodeManage() {
        return IsEnableReasonCodeManage;
    }

    public void setEnableReasonCodeManage(boolean enableReasonCodeManage) {
        IsEnableReasonCodeManage = enableReasonCodeManage;
    }

    public boolean isEnableReasonCodeFlightLowestPrice() {
        return IsEnableReasonCodeFlightLowestPrice;
    }

    public void setEnableReasonCodeFlightLowestPrice(boolean enableReasonCodeFlightLowestPrice) {
        IsEnableReasonCodeFlightLowestPrice = enableReasonCodeFlightLowestPrice;
    }

    public boolean isEnableReasonCodeFlightManage() {
        return IsEnableReasonCodeFlightManage;
    }

    public void setEnableReasonCodeFlightManage(boolean enableReasonCodeFlightManage) {
        IsEnableReasonCodeFlightManage = enableReasonCodeFlightManage;
    }

    public boolean isEnableReasonCodeHotelManage() {
        return IsEnableReasonCodeHotelManage;
    }

    public void setEnableReasonCodeHotelManage(boolean enableReasonCodeHotelManage) {
        IsEnableReasonCodeHotelManage = enableReasonCodeHotelManage;
    }

    public boolean isEnableReasonCodeTrainManage() {
        return IsEnableReasonCodeTrainManage;
    }

    public void setEnableReasonCodeTrainManage(boolean enableReasonCodeTrainManage) {
        IsEnableReasonCodeTrainManage = enableReasonCodeTrainManage;
    }

    public boolean isEnableInvoiceManage() {
        return IsEnableInvoiceManage;
    }

    public void setEnableInvoiceManage(boolean enableInvoiceManage) {
        IsEnableInvoiceManage = enableInvoiceManage;
    }

    /**
     * Feeds code 5 into getRankPermission, which is added right after hotel's 2.
     */
    public boolean isEnableIntlHotelRankManage() {
        return IsEnableIntlHotelRankManage;
    }

    public void setEnableIntlHotelRankManage(boolean enableIntlHotelRankManage) {
        IsEnableIntlHotelRankManage = enableIntlHotelRankManage;
    }

    public boolean isEnableCarRankManage() {
        return IsEnableCarRankManage;
    }

    public void setEnableCarRankManage(boolean enableCarRankManage) {
        IsEnableCarRankManage = enableCarRankManage;
    }

    public boolean isEnableReasonCodeCarManage() {
        return IsEnableReasonCodeCarManage;
    }

    public void setEnableReasonCodeCarManage(boolean enableReasonCodeCarManage) {
        IsEnableReasonCodeCarManage = enableReasonCodeCarManage;
    }

    /**
     * Feeds code 6 into getRankPermission, which is added right after domestic flight's 1.
     */
    public boolean isEnableIntlFlightRankManage() {
        return IsEnableIntlFlightRankManage;
    }

    public void setEnableIntlFlightRankManage(boolean enableIntlFlightRankManage) {
        IsEnableIntlFlightRankManage = enableIntlFlightRankManage;
    }

    /**
     * Feeds code 5 into getRcPermission, which is the last code that method checks.
     */
    public boolean isEnableReasonCodeDiningManage() {
        return IsEnableReasonCodeDiningManage;
    }

    public void setEnableReasonCodeDiningManage(boolean enableReasonCodeDiningManage) {
        IsEnableReasonCodeDiningManage = enableReasonCodeDiningManage;
    }

    /**
     * Feeds code 7 into getRankPermission, which is added last, after the bus code 8.
     */
    public boolean isEnableDiningRankManage() {
        return IsEnableDiningRankManage;
    }

    public void setEnableDiningRankManage(boolean enableDiningRankManage) {
        IsEnableDiningRankManage = enableDiningRankManage;
    }
}
