/*
 * Collects what the user enters on the trip application form before submission, layered on the
 * form and budget settings inherited from BaseOrderSettingEntity. The constructor seeds those
 * settings from an ApplyBookInit and wraps the chosen travelers as ApplyPassengerEntity. Every
 * other field is filled later through setters. The display getters turn the raw input into short
 * summary strings. Unlike ApplySegmentEntity, cities stay as CityEntity and dates as long
 * timestamps.
 */
package com.base.app.core.model.entity.apply;

import com.base.app.core.R;
import com.base.app.core.model.db.CityEntity;
import com.base.app.core.model.entity.other.FileEntity;
import com.base.app.core.model.entity.traveler.TravelerEntity;
import com.base.app.core.model.entity.vetting.VettingProcessEntity;
import com.base.app.core.model.manage.setting.BaseOrderSettingEntity;
import com.base.app.core.util.HsUtil;
import com.base.app.core.widget.calendar.util.DateTools;
import com.custom.util.ResUtils;
import com.custom.util.StrUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 提交申请单
 */
public class ApplySubmitInfoEntity extends BaseOrderSettingEntity {
    private List<FileEntity> uploadImgList; //上传的文件
    private long startTime;                 //开始时间
    private long endTime;                   //结束时间
    private String purpose;                 //事由
    private String remark;                  //备注
    private String customItemName;          //自定义字段
    private CityEntity departCity;          //出发城市
    private List<CityEntity> arriveCityList;//到达城市
    private List<SegmentTypeEntity> segmentTypeList;//行程类型
    private List<ApplyPassengerEntity> passengerList;//出行人
    private List<VettingProcessEntity> vettingProcessList;//审批流程
    /**
     * Stored on its own; nothing in this class sums the segment budgets into it.
     */
    private double totalBudget;//预算

    /**
     * bookInit must be non-null because getSetting is called on it. getSetting never returns null,
     * so a bookInit whose initSetting never ran still yields default settings. passengerList is
     * non-null after construction and is empty when the selection is null or empty.
     */
    public ApplySubmitInfoEntity(ApplyBookInit bookInit, List<TravelerEntity> selectTravelerList) {
        super.initSetting(bookInit.getSetting(), bookInit); //初始化表单配置
        super.setBudgetSetting(bookInit.getSetting());   //初始化预算配置
        passengerList = new ArrayList<>();
        if (selectTravelerList != null && selectTravelerList.size() > 0)
            for (TravelerEntity traveler : selectTravelerList)
                passengerList.add(new ApplyPassengerEntity(traveler));
    }

    public String getApplyTravelTime() {
        // A zero value for either time counts as unset and gives an empty string. Otherwise both
        // times are formatted as month-day and inserted into AToB_x_x, with the end passed through
        // StrUtil.appendTo.
        if (startTime != 0 && endTime != 0)
            return ResUtils.getStrXX(R.string.AToB_x_x, DateTools.convertToStr(startTime, "MM月dd日"), StrUtil.appendTo(DateTools.convertToStr(endTime, "MM月dd日")));
        return "";
    }

    public String getDepartCityInfo() {
        // Shows the city's getNameShow text, or an empty string when no departure city has been
        // set.
        return departCity != null ? departCity.getNameShow() : "";
    }

    public String getArriveCityInfo() {
        List<String> cityStrList = new ArrayList<>();
        // A null or empty arrival list leaves nothing to join; otherwise each city's getNameShow
        // text is joined with commas.
        if (arriveCityList != null && arriveCityList.size() > 0)
            for (CityEntity city : arriveCityList) cityStrList.add(city.getNameShow());
        return StrUtil.joinStrNotEmpty(",", cityStrList);
    }

    /**
     * Each segment type contributes its name. When isDisplayTotalBudget is true and its budget is
     * above 0, the Budget_x text with the price from HsUtil.showPriceToStr is appended in
     * parentheses. Example: Flight with budget 800 and Hotel with 0 give Flight(budget text for
     * 800),Hotel when the flag is true, and Flight,Hotel when it is false.
     */
    public String getSegmentInfo(boolean isDisplayTotalBudget) {
        List<String> segmentTypeStrList = new ArrayList<>();
        if (segmentTypeList != null && segmentTypeList.size() > 0)
            for (SegmentTypeEntity segment : segmentTypeList) {
                if (isDisplayTotalBudget && segment.getBudget() > 0)
                    segmentTypeStrList.add(segment.getName() + "(" + ResUtils.getStrX(R.string.Budget_x, HsUtil.showPriceToStr(segment.getBudget())) + ")");
                else
                    segmentTypeStrList.add(segment.getName());
            }
        return StrUtil.joinStrNotEmpty(",", segmentTypeStrList);
    }

    public List<FileEntity> getUploadImgList() {
        return uploadImgList;
    }

    public void setUploadImgList(List<FileEntity> uploadImgList) {
        this.uploadImgList = uploadImgList;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public String getPurpose() {
        return purpose;
    }

    public void setPurpose(String purpose) {
        this.purpose = purpose;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getCustomItemName() {
        return customItemName;
    }

    public void setCustomItemName(String customItemName) {
        this.customItemName = customItemName;
    }

    public CityEntity getDepartCity() {
        return departCity;
    }

    public void setDepartCity(CityEntity departCity) {
        this.departCity = departCity;
    }

    public List<CityEntity> getArriveCityList() {
        return arriveCityList;
    }

    public void setArriveCityList(List<CityEntity> arriveCityList) {
        this.arriveCityList = arriveCityList;
    }

    public List<SegmentTypeEntity> getSegmentTypeList() {
        return segmentTypeList;
    }

    public void setSegmentTypeList(List<SegmentTypeEntity> segmentTypeList) {
        this.segmentTypeList = segmentTypeList;
    }

    public List<ApplyPassengerEntity> getPassengerList() {
        return passengerList;
    }

    public void setPassengerList(List<ApplyPassengerEntity> passengerList) {
        this.passengerList = passengerList;
    }

    public List<VettingProcessEntity> getVettingProcessList() {
        return vettingProcessList;
    }

    public void setVettingProcessList(List<VettingProcessEntity> vettingProcessList) {
        this.vettingProcessList = vettingProcessList;
    }

    public double getTotalBudget() {
        return totalBudget;
    }

    public void setTotalBudget(double totalBudget) {
        this.totalBudget = totalBudget;
    }
}
