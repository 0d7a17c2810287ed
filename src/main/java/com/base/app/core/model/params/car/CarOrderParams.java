/*
 * Extends the car query request into an order request. The constructor hands the query bean and
 * extend-field settings to CarQueryParams, flattens the bean's car types and vendor prices into
 * EstimatePriceKeys, copies the flight date and number, and starts with no attachments.
 * setCarPassengers turns travellers into car passengers, and the remaining order data, such as pay
 * type, contacts and violation details, arrives through plain setters. CarCheckRepeatBookParams
 * reads the passengers and the inherited departure time from it.
 */
package com.base.app.core.model.params.car;

import com.base.app.core.model.entity.AttachFileEntity;
import com.base.app.core.model.entity.car.CarPassengerEntity;
import com.base.app.core.model.entity.car.CarPriceEntity;
import com.base.app.core.model.entity.car.CarQueryBean;
import com.base.app.core.model.entity.car.CarTypeEntity;
import com.base.app.core.model.entity.other.BusinessItemEntity;
import com.base.app.core.model.entity.traveler.TravelerEntity;
import com.base.app.core.model.entity.user.ContactEntity;
import com.base.app.core.model.manage.setting.ExtendFieldSettingsEntity;

import java.util.ArrayList;
import java.util.List;

public class CarOrderParams extends CarQueryParams {

    //预估价格
    private List<EstimatePriceKeyBean> EstimatePriceKeys;
    //用车人信息
    private List<CarPassengerEntity> Passengers;
    //支付方式
    private int PayType;
    //授权码
    private String AuthorizationCode;

    //自定义项
    private BusinessItemEntity CustomItem;
    //订票人信息
    private List<ContactEntity> Contacts;
    //违规理由
    private String ViolationRankReason;
    //违规名称
    private String ViolationRankName;

    private String FlightDate;

    private String FlightNo;
    //上传附件
    private List<AttachFileEntity> AttachFiles;

    /**
     * Creates one key per car type and vendor pair, in list order: two car types with three and
     * one vendor details give four keys. Each car type's vendor list is iterated without a check
     * and has to be non-null; a null bean or a null price list leaves the list empty.
     */
    public CarOrderParams(CarQueryBean carQueryBean, List<ExtendFieldSettingsEntity> extendFieldSettingsList) {
        super(carQueryBean, extendFieldSettingsList);
        this.EstimatePriceKeys = new ArrayList<>();
        if (carQueryBean != null && carQueryBean.getCarPriceList() != null) {
            for (CarTypeEntity carTypeEntity : carQueryBean.getCarPriceList())
                for (CarPriceEntity carPriceEntity : carTypeEntity.getVendorDetails())
                    this.EstimatePriceKeys.add(new EstimatePriceKeyBean(carTypeEntity, carPriceEntity));
        }
        // Flight date and number are copied whether or not a price list exists; with a null bean
        // they stay null.
        if (carQueryBean != null) {
            FlightDate = carQueryBean.getFlightDate();
            FlightNo = carQueryBean.getFlightNo();
        }
        // Starts as an empty, non-null list rather than null.
        this.AttachFiles = new ArrayList<>();
    }

    /**
     * Always replaces the list, so earlier passengers are dropped; null or empty input gives an
     * empty list. Only the first traveller is marked as driver contact: three travellers give
     * true, false, false.
     */
    public void setCarPassengers(List<TravelerEntity> passengers) {
        this.Passengers = new ArrayList<>();
        if (passengers != null && passengers.size() > 0) {
            for (int i = 0; i < passengers.size(); i++) {
                CarPassengerEntity carPassengerEntity = new CarPassengerEntity(passengers.get(i));
                carPassengerEntity.setDriverContact(i == 0);
                this.Passengers.add(carPassengerEntity);
            }
        }
    }

    public List<AttachFileEntity> getAttachFiles() {
        return AttachFiles;
    }

    public void setAttachFiles(List<AttachFileEntity> attachFiles) {
        AttachFiles = attachFiles;
    }

    public int getPayType() {
        return PayType;
    }

    public void setPayType(int payType) {
        PayType = payType;
    }

    public String getAuthorizationCode() {
        return AuthorizationCode;
    }

    public void setAuthorizationCode(String authorizationCode) {
        AuthorizationCode = authorizationCode;
    }

    /**
     * The custom item and contacts are not set by any constructor and stay null until their
     * setters run.
     */
    public BusinessItemEntity getCustomItem() {
        return CustomItem;
    }

    public void setCustomItem(BusinessItemEntity customItem) {
        CustomItem = customItem;
    }

    public List<ContactEntity> getContacts() {
        return Contacts;
    }

    public void setContacts(List<ContactEntity> contacts) {
        Contacts = contacts;
    }

    public List<EstimatePriceKeyBean> getEstimatePriceKeys() {
        return EstimatePriceKeys;
    }

    public void setEstimatePriceKeys(List<EstimatePriceKeyBean> estimatePriceKeys) {
        EstimatePriceKeys = estimatePriceKeys;
    }

    /**
     * Null until setCarPassengers or setPassengers runs.
     */
    public List<CarPassengerEntity> getPassengers() {
        return Passengers;
    }

    public void setPassengers(List<CarPassengerEntity> passengers) {
        Passengers = passengers;
    }

    public String getViolationRankName() {
        return ViolationRankName;
    }

    public void setViolationRankName(String violationRankName) {
        ViolationRankName = violationRankName;
    }

    /**
     * Violation reason and name are filled only through these setters; nothing else here sets
     * them.
     */
    public String getViolationRankReason() {
        return ViolationRankReason;
    }

    public void setViolationRankReason(String violationRankReason) {
        ViolationRankReason = violationRankReason;
    }

    /**
     * Set from the query bean at construction; the setters overwrite those values.
     */
    public String getFlightDate() {
        return FlightDate;
    }

    public void setFlightDate(String flightDate) {
        FlightDate = flightDate;
    }

    public String getFlightNo() {
        return FlightNo;
    }

    public void setFlightNo(String flightNo) {
        FlightNo = flightNo;
    }

    /**
     * One row per car type and vendor pairing. Type, distance and duration come from the car type,
     * so they repeat for every vendor of that type; key and price come from the vendor.
     */
    private static class EstimatePriceKeyBean {
        //车型
        private int CarType;
        //预估里程
        private int EstimateDistance;
        //预估时长
        private int EstimateDuration;
        //预估价格Key
        private String EstimatePriceKey;
        //预估价格
        private double EstimatePrice;

        /**
         * Both arguments are read without a null check, so both must be non-null.
         */
        EstimatePriceKeyBean(CarTypeEntity carTypeEntity, CarPriceEntity carPriceEntity) {
            CarType = carTypeEntity.getCarType();
            EstimateDistance = carTypeEntity.getDistance();
            EstimateDuration = carTypeEntity.getDuration();
            EstimatePriceKey = carPriceEntity.getPriceKey();
            EstimatePrice = carPriceEntity.getPrice();
        }


        public int getCarType() {
            return CarType;
        }

        public void setCarType(int carType) {
            CarType = carType;
        }

        public double getEstimatePrice() {
            return EstimatePrice;
        }

        public void setEstimatePrice(double estimatePrice) {
            EstimatePrice = estimatePrice;
        }

        public int getEstimateDistance() {
            return EstimateDistance;
        }

        public void setEstimateDistance(int estimateDistance) {
            EstimateDistance = estimateDistance;
        }

        public int getEstimateDuration() {
            return EstimateDuration;
        }

        public void setEstimateDuration(int estimateDuration) {
            EstimateDuration = estimateDuration;
        }

        public String getEstimatePriceKey() {
            return EstimatePriceKey;
        }

        public void setEstimatePriceKey(String estimatePriceKey) {
            EstimatePriceKey = estimatePriceKey;
        }
    }


}
