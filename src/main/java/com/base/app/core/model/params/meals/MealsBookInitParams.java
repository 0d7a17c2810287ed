/*
 * Builds the request body that starts a meals booking: order number, pay type, total price, travel
 * type and a list of traveler identities. One constructor takes the order number, charge info,
 * chosen pay type and traveler list as separate pieces; the other reads all of them from a
 * MealsSubmitBean. Both map each traveler through the nested CheckTravelerParams, which keeps only
 * employee id and name plus business unit and department ids.
 */
package com.base.app.core.model.params.meals;

import com.base.app.core.model.entity.meals.MealsChargeInfoEntity;
import com.base.app.core.model.entity.meals.MealsSubmitBean;
import com.base.app.core.model.entity.other.PayTypeEntity;
import com.base.app.core.model.entity.traveler.TravelerEntity;

import java.util.ArrayList;
import java.util.List;

public class MealsBookInitParams {
    /**
     * OrderNo : string
     * PayType : 1
     * TotalPrice : 0
     * UpIds : [{"BuId":"string","EmployeeId":"string","DepartmentId":"string","EmployeeName":"string"}]
     */

    private String OrderNo;
    private int PayType;
    private double TotalPrice;
    private List<CheckTravelerParams> UpIds;
    /**
     * Set only by the MealsSubmitBean constructor; the other constructor leaves it at 0.
     */
    private int TravelType;

    public MealsBookInitParams(String orderNo, MealsChargeInfoEntity chargeInfo,
                               PayTypeEntity selectPayType, List<TravelerEntity> travelerList) {
        this.OrderNo = orderNo;
        // A null charge info gives TotalPrice 0 and a null pay type gives PayType 0, so these
        // defaults reach the request instead of causing a failure.
        this.TotalPrice = chargeInfo != null ? chargeInfo.getTotalPrice() : 0;
        this.PayType = selectPayType != null ? selectPayType.getPayType() : 0;
        this.UpIds = new ArrayList<>();
        // UpIds is always created, so a null or empty traveler list yields an empty list.
        // Otherwise there is one entry per traveler in input order, and a null element becomes an
        // entry whose fields are all null.
        if (travelerList != null && travelerList.size() > 0) {
            for (TravelerEntity traveler : travelerList) {
                UpIds.add(new CheckTravelerParams(traveler));
            }
        }
    }

    /**
     * submitBean is read on the first line, so it must not be null. A null charge info still gives
     * TotalPrice 0, and a null or empty passenger list gives an empty UpIds.
     */
    public MealsBookInitParams(MealsSubmitBean submitBean) {
        this.OrderNo = submitBean.getOrderNo();
        this.PayType = submitBean.getPayType();
        this.TotalPrice = submitBean != null && submitBean.getChargeInfo() != null ? submitBean.getChargeInfo().getTotalPrice() : 0;
        this.UpIds = new ArrayList<>();
        this.TravelType = submitBean.getTravelType();
        if (submitBean != null && submitBean.getPassengers() != null && submitBean.getPassengers().size() > 0) {
            for (TravelerEntity traveler : submitBean.getPassengers()) {
                UpIds.add(new CheckTravelerParams(traveler));
            }
        }
    }

    public int getTravelType() {
        return TravelType;
    }

    public void setTravelType(int travelType) {
        TravelType = travelType;
    }

    public double getTotalPrice() {
        return TotalPrice;
    }

    public void setTotalPrice(double totalPrice) {
        TotalPrice = totalPrice;
    }

    public String getOrderNo() {
        return OrderNo;
    }

    public void setOrderNo(String orderNo) {
        OrderNo = orderNo;
    }

    public int getPayType() {
        return PayType;
    }

    public void setPayType(int payType) {
        PayType = payType;
    }

    public List<CheckTravelerParams> getUpIds() {
        return UpIds;
    }

    public void setUpIds(List<CheckTravelerParams> upIds) {
        UpIds = upIds;
    }

    /**
     * Per-traveler identity entry. A null traveler leaves all four fields null; a traveler without
     * a business unit or department leaves only that id null.
     */
    public static class CheckTravelerParams {
        /**
         * BuId : string
         * EmployeeId : string
         * DepartmentId : string
         * EmployeeName : string
         */

        private String EmployeeId;
        private String EmployeeName;
        private String BuId;
        private String DepartmentId;

        public CheckTravelerParams(TravelerEntity traveler) {
            if (traveler != null) {
                this.EmployeeId = traveler.getID();
                this.EmployeeName = traveler.getName();
                if (traveler.getBusinessUnit() != null) {
                    this.BuId = traveler.getBusinessUnit().getID();
                }
                if (traveler.getDepartment() != null) {
                    this.DepartmentId = traveler.getDepartment().getID();
                }
            }
        }

        public String getEmployeeId() {
            return EmployeeId;
        }

        public void setEmployeeId(String employeeId) {
            EmployeeId = employeeId;
        }

        public String getEmployeeName() {
            return EmployeeName;
        }

        public void setEmployeeName(String employeeName) {
            EmployeeName = employeeName;
        }

        public String getBuId() {
            return BuId;
        }

        public void setBuId(String buId) {
            BuId = buId;
        }

        public String getDepartmentId() {
            return DepartmentId;
        }

        public void setDepartmentId(String departmentId) {
            DepartmentId = departmentId;
        }
    }

}
