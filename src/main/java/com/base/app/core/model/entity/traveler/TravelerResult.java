/*
 * Holds a page of traveler search results: the total count, the frequent-traveler list and the
 * supported credential types. Both list getters create and store an empty list when their field is
 * null, so callers never get null from them. Each initFrequentTravelers overload runs
 * initCredential on every traveler, with a name type of 0 or the limit condition's
 * getLimitNameType, and one overload sets a save type first. getQuickTravelers gives at most the
 * first five travelers and does not change the stored list.
 */
package com.base.app.core.model.entity.traveler;

import java.util.ArrayList;
import java.util.List;

/*返回旅客列表*/
public class TravelerResult {

    /**
     * Set separately from FrequentTravelers, so it need not equal that list's size.
     */
    private int TotalCount;

    private List<TravelerEntity> FrequentTravelers;
    private List<CredentialEntity> SupportCredentialTypes;

    /**
     * The new list is stored in the field, so later calls return the same instance until
     * setFrequentTravelers replaces it.
     */
    public List<TravelerEntity> getFrequentTravelers() {
        if(FrequentTravelers == null){
            FrequentTravelers = new ArrayList<>();
        }
        return FrequentTravelers;
    }

    /**
     * Example: 8 travelers give the first 5, 3 give all 3, and null gives an empty list. Unlike
     * getFrequentTravelers, a null field stays null here. The returned list is new, but its
     * entries are the same objects held in FrequentTravelers.
     */
    public List<TravelerEntity> getQuickTravelers(){
        List<TravelerEntity> list = new ArrayList<>();
        if(FrequentTravelers != null){
            for(int i=0; i<FrequentTravelers.size(); i++){
                // The loop still visits every index; only indexes 0 to 4 are added.
                if(i<5){
                    list.add(FrequentTravelers.get(i));
                }
            }
        }
        return list;
    }

    public List<CredentialEntity> getSupportCredentialTypes() {
        if(SupportCredentialTypes == null){
            SupportCredentialTypes = new ArrayList<>();
        }
        return SupportCredentialTypes;
    }

    public int getTotalCount() {
        return TotalCount;
    }

    /**
     * 初始化常旅新增数据
     */
    public void initFrequentTravelers() {
        // Gives the loop below a list to walk; with no travelers, nothing is initialised.
        if(FrequentTravelers == null){
            FrequentTravelers = new ArrayList<>();
        }
        for (TravelerEntity travelerBean : FrequentTravelers) {
            travelerBean.initCredential(0);
        }
    }

    /**
     * 初始化常旅新增数据
     */
    public void initFrequentTravelers(TravelerLimitEntity limitCondition) {
        if(FrequentTravelers == null){
            FrequentTravelers = new ArrayList<>();
        }
        // A name type of 0 is used when no limit condition is given.
        int nameType = 0;
        if (limitCondition != null) {
            int limitNameType = limitCondition.getLimitNameType();
            nameType = limitNameType;
        }

        for (TravelerEntity travelerBean : FrequentTravelers) {
            travelerBean.initCredential(nameType);
        }
    }
    public void initFrequentTravelers(int saveType,TravelerLimitEntity limitCondition) {
        if(FrequentTravelers == null){
            FrequentTravelers = new ArrayList<>();
        }
        int nameType = 0;
        if (limitCondition != null) {
            int limitNameType = limitCondition.getLimitNameType();
            nameType = limitNameType;
        }

        for (TravelerEntity travelerBean : FrequentTravelers) {
            // Each traveler gets its saveType before initCredential runs on it.
            travelerBean.setSaveType(saveType);
            travelerBean.initCredential(nameType);
        }
    }

    public void setFrequentTravelers(List<TravelerEntity> frequentTravelers) {
        FrequentTravelers = frequentTravelers;
    }

    public void setSupportCredentialTypes(List<CredentialEntity> supportCredentialTypes) {
        SupportCredentialTypes = supportCredentialTypes;
    }

    public void setTotalCount(int totalCount) {
        TotalCount = totalCount;
    }
}
