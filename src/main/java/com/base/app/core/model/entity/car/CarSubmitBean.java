/*
 * Collects the choices made while booking a car ride: the query and platform, passengers,
 * contacts, payment, purpose, approval steps and travel-rule violation details. It holds them
 * until they are read back. The constructor seeds the inherited order settings from the booking
 * init response, and setters fill in the rest. Two getters derive values rather than returning a
 * field: getCarPassengers turns the stored travelers into ride passengers with the first marked as
 * the driver contact, and getCustomItemName falls back to an empty string.
 */
package com.base.app.core.model.entity.car;

import com.base.app.core.model.entity.other.BusinessItemEntity;
import com.base.app.core.model.entity.rank.TravelRankSceneEntity;
import com.base.app.core.model.entity.user.ContactEntity;
import com.base.app.core.model.entity.traveler.TravelerEntity;
import com.base.app.core.model.entity.vetting.VettingProcessToFlightEntity;
import com.base.app.core.model.manage.setting.BaseOrderSettingEntity;

import java.util.ArrayList;
import java.util.List;

public class CarSubmitBean extends BaseOrderSettingEntity {

    private CarQueryBean carQuery;

    //联系人
    private List<ContactEntity> Contacts;

    private List<TravelerEntity> passengers;

    private int TravelType;

    private BusinessItemEntity CustomItem;

    private int PayType;

    private String Purpose;

    private String AuthorizationCode;
    //违规差旅标准名称
    private String ViolationRankName;
    //违规差旅标准原因
    private String ViolationRankReason;

    private List<VettingProcessToFlightEntity> vettingProcessList;

    private CarPlatformEntity selectPlatform;

    private int sceneType;

    private String FlightDate;

    private String FlightNo;

    private TravelRankSceneEntity selectScene;

    private boolean canVetting;

    /**
     * A null init response leaves the inherited settings untouched, since initSetting is skipped
     * entirely; otherwise the response is passed both as the setting source and as itself.
     */
    public CarSubmitBean(CarBookInitEntity carInitResponse){
        if (carInitResponse != null){
            super.initSetting(carInitResponse.getSetting(), carInitResponse);
        }
    }

    /**
     * Returns a fresh list on each call, empty when no travelers are set. With three travelers,
     * index 0 gets driver contact true and indexes 1 and 2 get false, so list order decides who is
     * the contact.
     */
    public List<CarPassengerEntity> getCarPassengers() {
        List<CarPassengerEntity> passengers = new ArrayList<>();
        if (this.passengers != null && this.passengers.size() > 0) {
            for (int i = 0; i < this.passengers.size(); i++) {
                CarPassengerEntity carPassengerEntity = new CarPassengerEntity(this.passengers.get(i));
                carPassengerEntity.setDriverContact(i == 0);
                passengers.add(carPassengerEntity);
            }
        }
        return passengers;
    }

    public String getCustomItemName() {
        // An unset custom item reads as an empty string, so callers can show the name without a
        // null check.
        return CustomItem != null ? CustomItem.getName() : "";
    }

    public boolean isCanVetting() {
        return canVetting;
    }

    public void setCanVetting(boolean canVetting) {
        this.canVetting = canVetting;
    }

    public CarQueryBean getCarQuery() {
        // When no query is set, a new CarQueryBean is returned each time without being stored, so
        // changes made to that returned object are not kept.
        return carQuery == null ? new CarQueryBean() : carQuery;
    }

    public void setCarQuery(CarQueryBean carQuery) {
        this.carQuery = carQuery;
    }

    public List<ContactEntity> getContacts() {
        // Unlike getCarPassengers, this returns the stored list itself, which may be null if no
        // contact was set.
        return Contacts;
    }

    /**
     * Replaces any existing contacts with a new one-element list instead of appending.
     */
    public void setContact(ContactEntity contact) {
        Contacts = new ArrayList<>();
        Contacts.add(contact);
    }

    public void setContacts(List<ContactEntity> contacts) {
        Contacts = contacts;
    }

    public List<TravelerEntity> getPassengers() {
        // Returns the stored travelers as set, possibly null; getCarPassengers builds its
        // converted list from this same list.
        return passengers;
    }

    public void setPassengers(List<TravelerEntity> passengers) {
        this.passengers = passengers;
    }

    public int getTravelType() {
        return TravelType;
    }

    public void setTravelType(int travelType) {
        TravelType = travelType;
    }

    public BusinessItemEntity getCustomItem() {
        return CustomItem;
    }

    public void setCustomItem(BusinessItemEntity customItem) {
        CustomItem = customItem;
    }

    public int getPayType() {
        return PayType;
    }

    public void setPayType(int payType) {
        PayType = payType;
    }

    public String getPurpose() {
        return Purpose;
    }

    public void setPurpose(String purpose) {
        Purpose = purpose;
    }

    public String getAuthorizationCode() {
        return AuthorizationCode;
    }

    public void setAuthorizationCode(String authorizationCode) {
        AuthorizationCode = authorizationCode;
    }

    public String getViolationRankName() {
        return ViolationRankName;
    }

    public void setViolationRankName(String violationRankName) {
        ViolationRankName = violationRankName;
    }

    public String getViolationRankReason() {
        return ViolationRankReason;
    }

    public void setViolationRankReason(String violationRankReason) {
        ViolationRankReason = violationRankReason;
    }

    public List<VettingProcessToFlightEntity> getVettingProcessList() {
        return vettingProcessList;
    }

    public void setVettingProcessList(List<VettingProcessToFlightEntity> vettingProcessList) {
        this.vettingProcessList = vettingProcessList;
    }

    public int getSceneType() {
        return sceneType;
    }

    public void setSceneType(int sceneType) {
        this.sceneType = sceneType;
    }

    public TravelRankSceneEntity getSelectScene() {
        return selectScene;
    }

    public void setSelectScene(TravelRankSceneEntity selectScene) {
        this.selectScene = selectScene;
    }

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

    public CarPlatformEntity getSelectPlatform() {
        return selectPlatform;
    }

    public void setSelectPlatform(CarPlatformEntity selectPlatform) {
        this.selectPlatform = selectPlatform;
    }
}
