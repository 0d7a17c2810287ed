/*
 * Builds the parameter object for starting an enquiry booking. Scheme, serial number and travel
 * type come in through the constructor, while passengers, custom item, appointed vetting person
 * and pay type are set afterwards. setCheckPassengers turns travelers and the insurance products
 * on offer into PassengerEntity rows, each carrying the traveler's IDs and one insurance entry per
 * selected product. Until a passenger setter is called, Passengers stays null.
 */
package com.base.app.core.model.params.enquiry;

import com.base.app.core.model.entity.flight.domestic.InsuranceProductEntity;
import com.base.app.core.model.entity.other.BusinessItemEntity;
import com.base.app.core.model.entity.user.InsurancesEntity;
import com.base.app.core.model.entity.traveler.TravelerEntity;

import java.util.ArrayList;
import java.util.List;

public class EnquiryBookInitParams {
    private String SchemeId;
    private String SerialNo;
    private int TravelType;
    private List<PassengerEntity> Passengers;
    private BusinessItemEntity CustomItem;
    private String AppointVettingPersonID;
    private String AppointVettingPersonName;
    /**
     * Not set by the constructor, so it stays 0 until setPayType is called.
     */
    private int PayType;

    public EnquiryBookInitParams(int travelType, String schemeId, String serialNo) {
        TravelType = travelType;
        SchemeId = schemeId;
        SerialNo = serialNo;
    }

    public void setCheckPassengers(List<TravelerEntity> travelers, List<InsuranceProductEntity> insurances) {
        Passengers = new ArrayList<>();
        if (travelers != null && travelers.size() > 0) {
            for (TravelerEntity traveler : travelers) {
                Passengers.add(new PassengerEntity(traveler, insurances, 1));
            }
        }
    }

    public String getSchemeId() {
        return SchemeId;
    }

    public void setSchemeId(String schemeId) {
        SchemeId = schemeId;
    }

    public String getSerialNo() {
        return SerialNo;
    }

    public void setSerialNo(String serialNo) {
        SerialNo = serialNo;
    }

    public int getTravelType() {
        return TravelType;
    }

    public void setTravelType(int travelType) {
        TravelType = travelType;
    }

    public List<PassengerEntity> getPassengers() {
        return Passengers;
    }

    public void setPassengers(List<PassengerEntity> passengers) {
        Passengers = passengers;
    }

    public BusinessItemEntity getCustomItem() {
        return CustomItem;
    }

    public void setCustomItem(BusinessItemEntity customItem) {
        CustomItem = customItem;
    }

    public String getAppointVettingPersonID() {
        return AppointVettingPersonID;
    }

    public void setAppointVettingPersonID(String appointVettingPersonID) {
        AppointVettingPersonID = appointVettingPersonID;
    }

    public String getAppointVettingPersonName() {
        return AppointVettingPersonName;
    }

    public void setAppointVettingPersonName(String appointVettingPersonName) {
        AppointVettingPersonName = appointVettingPersonName;
    }

    public int getPayType() {
        return PayType;
    }

    public void setPayType(int payType) {
        PayType = payType;
    }

    public static class PassengerEntity {
        private String UpID;
        private String Name;
        private String DepartmentId;
        private String BuId;
        /**
         * Built in the constructor as a fresh list, so it is never null unless setInsurances is
         * given null.
         */
        private List<InsurancesEntity> Insurances;

        /**
         * traveler must be non-null. Department and business unit IDs fall back to an empty string
         * when the traveler has none.
         */
        public PassengerEntity(TravelerEntity traveler, List<InsuranceProductEntity> insurances, int line) {
            UpID = traveler.getID();
            Name = traveler.getName();
            DepartmentId = traveler.getDepartment() != null ? traveler.getDepartment().getID() : "";
            BuId = traveler.getBusinessUnit() != null ? traveler.getBusinessUnit().getID() : "";
            Insurances = new ArrayList<>();
            for (int index = 1; index <= line; index++) {
                if (insurances != null && insurances.size() > 0) {
                    for (InsuranceProductEntity insurance : insurances) {
                        if (insurance.isSelect()) {
                            Insurances.add(new InsurancesEntity(insurance, index));
                        }
                    }
                }
            }
        }

        public String getUpID() {
            return UpID;
        }

        public void setUpID(String upID) {
            UpID = upID;
        }

        public String getName() {
            return Name;
        }

        public void setName(String name) {
            Name = name;
        }

        public String getDepartmentId() {
            return DepartmentId;
        }

        public void setDepartmentId(String departmentId) {
            DepartmentId = departmentId;
        }

        public String getBuId() {
            return BuId;
        }

        public void setBuId(String buId) {
            BuId = buId;
        }

        public List<InsurancesEntity> getInsurances() {
            return Insurances;
        }

        public void setInsurances(List<InsurancesEntity> insurances) {
            Insurances = insurances;
        }
    }
}
