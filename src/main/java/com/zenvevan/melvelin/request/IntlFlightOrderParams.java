/*
 * Collects an international flight order: segments, one fare package, passengers, contacts,
 * delivery, payment type, customization and approval data. The two-argument constructor takes the
 * segments from the book info, wraps its fare and policy ID into a single fare package, sets
 * PayType to 1 and creates the approval object for vettingType. vettingType then decides which
 * later call supplies the approval data. With 1, setPassengers copies the first employee's flight
 * template ID. With 2, setCustomItem copies the customization's template ID. With 3,
 * setVettingInfo sets the approver's ID and name. The no-argument constructor creates only the
 * empty segment and fare lists.
 */
package com.zenvevan.melvelin.request;

import com.zenvevan.melvelin.bean.AssuranceBoughtBean;
import com.zenvevan.melvelin.bean.ContactBean;
import com.zenvevan.melvelin.bean.CustomizationBean;
import com.zenvevan.melvelin.bean.EmployeeBean;
import com.zenvevan.melvelin.bean.IntlBookContInfo;
import com.zenvevan.melvelin.bean.IntlBookDelivery;
import com.zenvevan.melvelin.bean.IntlBookFarePackage;
import com.zenvevan.melvelin.bean.IntlBookLowerest;
import com.zenvevan.melvelin.bean.IntlBookPassenger;
import com.zenvevan.melvelin.bean.IntlBookSegmenet;
import com.zenvevan.melvelin.bean.IntlBookVetting;
import com.zenvevan.melvelin.bean.IntlFlightBookInfo;
import com.zenvevan.melvelin.bean.IntlFlightFareInfo;
import com.zenvevan.melvelin.bean.VettingInfoBean;
import com.zenvevan.melvelin.common.HSAppliction;

import java.util.ArrayList;
import java.util.List;

public class IntlFlightOrderParams {

    public List<IntlBookSegmenet> Segments; //航段信息
    public List<IntlBookFarePackage> FarePackages; //运价打包信息

    public List<IntlBookLowerest> Lowerest;

    public int QCharge;

    public double ServiceFee; //服务费
    public double Tax; //税费
    public String CustomItemVal; //客制化值
    public String CustomItemName; //客制化字段名称
    public String CustomItemId; //客制化ID
    public double SalesPrice; //销售单价
    public double Amount;
    public IntlBookDelivery Delivery; //配送方式
    public int PayType; //付款类型
    public String Purpose;
    public List<IntlBookPassenger> Passengers; //乘机人
    public List<IntlBookContInfo> Contacts; //联系人
    public IntlBookVetting Vetting;

    public int vettingType;

    public IntlFlightOrderParams() {
        Segments = new ArrayList<>();
        FarePackages = new ArrayList<>();
    }

    public IntlFlightOrderParams(IntlFlightBookInfo info, int vettingType) {
        IntlFlightFareInfo fareInfo = info.getFareInfo();

        // Segments is the book info's own list, not a copy.
        Segments = info.getSegments();

        FarePackages = new ArrayList<>();
        FarePackages.add(new IntlBookFarePackage(fareInfo, info.getPolicyID()));

        // 1 is the value that setPayType(false) also produces, and setPayType(true) gives 2.
        PayType = 1;
        Passengers = new ArrayList<>();

        this.vettingType = vettingType;

        Vetting = new IntlBookVetting(this.vettingType);
    }

    /**
     * Appends one IntlBookPassenger per employee, each built with the same assurance list, so
     * repeated calls add more passengers. With vettingType 1, only the first employee's template
     * is used: employees with templates T1 and T2 give T1. A null or empty list changes nothing.
     */
    public void setPassengers(List<EmployeeBean> Employees, List<AssuranceBoughtBean> Assurance) {
        if (Employees != null && Employees.size() > 0) {
            for (EmployeeBean info : Employees) {
                Passengers.add(new IntlBookPassenger(info, Assurance));
            }

            if (vettingType == 1 && Vetting != null) {
                Vetting.setVettingTplId(Employees.get(0).FlightVettingTemplateID);
            }
        }
    }

    /**
     * Discards any earlier contacts and builds a fresh list with one IntlBookContInfo per
     * ContactBean, in the same order.
     */
    public void setContacts(List<ContactBean> ContactList) {
        Contacts = new ArrayList<>();

        for (ContactBean contactBean : ContactList) {
            Contacts.add(new IntlBookContInfo(contactBean));
        }
    }

    /**
     * ID and value come from the bean, but the name comes from the company configuration. With
     * vettingType 2, the bean's TemplateID also becomes the approval template. A null bean leaves
     * every field unchanged.
     */
    public void setCustomItem(CustomizationBean customItem) {
        if (customItem != null) {
            CustomItemId = customItem.ID;
            CustomItemName = HSAppliction.getCompanyConfigBean().CustomizationName;
            CustomItemVal = customItem.Code;

            if (vettingType == 2 && Vetting != null) {
                Vetting.setVettingTplId(customItem.TemplateID);
            }
        }
    }

    /**
     * Acts only when vettingType is 3 and both objects are present. For any other type the
     * approver is ignored.
     */
    public void setVettingInfo(VettingInfoBean vettingInfo) {
        if (Vetting != null && vettingInfo != null) {
            if (vettingType == 3) {
                Vetting.setVettingUpId(vettingInfo.ID);
                Vetting.setVettingUpName(vettingInfo.CHName);
            }
        }
    }

    public void setDelivery(int type, String typeName, String address) {
        Delivery = new IntlBookDelivery(type, typeName, address);
    }

    public String getPurpose() {
        return Purpose;
    }

    public void setPurpose(String purpose) {
        Purpose = purpose;
    }

    public int getPayType() {
        return PayType;
    }

    /**
     * Maps the flag to the stored int, so the getter returns 2 for personal pay and 1 otherwise.
     */
    public void setPayType(boolean isPersonalPay) {
        PayType = isPersonalPay ? 2 : 1;
    }

    public int getQCharge() {
        return QCharge;
    }

    public void setQCharge(int QCharge) {
        this.QCharge = QCharge;
    }

    public double getTax() {
        return Tax;
    }

    public void setTax(double tax) {
        Tax = tax;
    }

    public double getServiceFee() {
        return ServiceFee;
    }

    public void setServiceFee(double serviceFee) {
        ServiceFee = serviceFee;
    }

    public double getSalesPrice() {
        return SalesPrice;
    }

    public void setSalesPrice(double salesPrice) {
        SalesPrice = salesPrice;
    }

    public double getAmount() {
        return Amount;
    }

    public void setAmount(double amount) {
        Amount = amount;
    }

    /**
     * Replaces a null list with an empty one before returning, so callers can add to the result
     * even after setSegments(null).
     */
    public List<IntlBookSegmenet> getSegments() {
        if (Segments == null) {
            Segments = new ArrayList<>();
        }

        return Segments;
    }

    public void setSegments(List<IntlBookSegmenet> segments) {
        Segments = segments;
    }

    public List<IntlBookLowerest> getLowerest() {
        return Lowerest;
    }

    public void setLowerest(List<IntlBookLowerest> lowerest) {
        Lowerest = lowerest;
    }

    public List<IntlBookPassenger> getPassengers() {
        return Passengers;
    }

    /**
     * This overload takes passengers that are already built. It replaces the list and does not
     * touch the approval template, unlike the EmployeeBean version.
     */
    public void setPassengers(List<IntlBookPassenger> passengers) {
        Passengers = passengers;
    }

    public List<IntlBookContInfo> getContacts() {
        return Contacts;
    }

    public IntlBookVetting getVetting() {
        return Vetting;
    }

    public void setVetting(IntlBookVetting vetting) {
        Vetting = vetting;
    }

    /**
     * Same lazy creation as getSegments, so the returned list is not null.
     */
    public List<IntlBookFarePackage> getFarePackages() {
        if (FarePackages == null) {
            FarePackages = new ArrayList<>();
        }
        return FarePackages;
    }

    public void setFarePackages(List<IntlBookFarePackage> farePackages) {
        FarePackages = farePackages;
    }

    public IntlBookDelivery getDelivery() {
        return Delivery;
    }

    public void setDelivery(IntlBookDelivery delivery) {
        Delivery = delivery;
    }

    public String getCustomItemId() {
        return CustomItemId;
    }

    public void setCustomItemId(String customItemId) {
        CustomItemId = customItemId;
    }

    public String getCustomItemName() {
        return CustomItemName;
    }

    public void setCustomItemName(String customItemName) {
        CustomItemName = customItemName;
    }

    public String getCustomItemVal() {
        return CustomItemVal;
    }

    public void setCustomItemVal(String customItemVal) {
        CustomItemVal = customItemVal;
    }
}
