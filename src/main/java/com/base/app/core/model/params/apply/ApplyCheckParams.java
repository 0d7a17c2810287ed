/*
 * Assembles the request for checking an application: a custom item, the appointed approver's id
 * and name, the travellers and the itinerary segments. One constructor copies all of these from an
 * ApplyOrderParams; the other wraps each TravelerEntity in an ApplyPassengerEntity and leaves the
 * rest unset. setItinerarysInfo converts route beans into ApplySegmentParams and replaces any
 * earlier segment list.
 */
package com.base.app.core.model.params.apply;

import com.base.app.core.model.entity.apply.ApplyPassengerEntity;
import com.base.app.core.model.entity.apply.ApplyRouteItemBean;
import com.base.app.core.model.entity.other.BusinessItemEntity;
import com.base.app.core.model.entity.traveler.TravelerEntity;

import java.util.ArrayList;
import java.util.List;

public class ApplyCheckParams {

    public ApplyCheckParams(ApplyOrderParams params) {
        // A null params leaves every field null, while a missing approver gives empty strings for
        // both id and name rather than null.
        if (params != null) {
            CustomItem = params.getCustomItem();
            AppointVettingPersonID = params.getApprover() != null ? params.getApprover().getID() : "";
            AppointVettingPersonName = params.getApprover() != null ? params.getApprover().getName() : "";
            AppointVettingPerson = params.getPassengers();
            ItineraryInfos = params.getItineraryInfos();
        }
    }

    public ApplyCheckParams(List<TravelerEntity> travelers) {
        // The list is created even for null or empty input, so it is never null here;
        // ItineraryInfos stays null until one of its setters is called.
        AppointVettingPerson = new ArrayList<>();
        if (travelers != null && travelers.size() > 0) {
            for (TravelerEntity item : travelers) {
                AppointVettingPerson.add(new ApplyPassengerEntity(item));
            }
        }
    }

    public void setItinerarysInfo(List<ApplyRouteItemBean> datas) {
        // Always starts a new list, one ApplySegmentParams per bean in order, so null or empty
        // input gives an empty list instead of keeping the old segments.
        ItineraryInfos = new ArrayList<>();
        if (datas != null && datas.size() > 0) {
            for (ApplyRouteItemBean item : datas) {
                ItineraryInfos.add(new ApplySegmentParams(item));
            }
        }
    }

    /**
     * 自定义 事项 实体
     */
    private BusinessItemEntity CustomItem;

    /**
     * 指定审批人id
     */
    private String AppointVettingPersonID ;


    /**
     * 指定审批人姓名
     */
    private String AppointVettingPersonName;

    /**
     * 出行人
     */
    private List<ApplyPassengerEntity> AppointVettingPerson;
    /**
     * 申请行程请求
     */

    private List<ApplySegmentParams> ItineraryInfos;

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

    public List<ApplyPassengerEntity> getAppointVettingPerson() {
        return AppointVettingPerson;
    }

    public void setAppointVettingPerson(List<ApplyPassengerEntity> appointVettingPerson) {
        AppointVettingPerson = appointVettingPerson;
    }

    public List<ApplySegmentParams> getItineraryInfos() {
        return ItineraryInfos;
    }

    public void setItineraryInfos(List<ApplySegmentParams> itineraryInfos) {
        ItineraryInfos = itineraryInfos;
    }
}
