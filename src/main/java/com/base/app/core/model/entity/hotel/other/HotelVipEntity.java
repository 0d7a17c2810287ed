/*
 * Serializable holder for a hotel group member card: names, card number and id, images and logo,
 * plus integer status and type codes. Gson fills it from JSON. Fields without an annotation use
 * their own names as JSON keys. Getters and setters only read and write the fields.
 */
package com.base.app.core.model.entity.hotel.other;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class HotelVipEntity implements Serializable {

    /**
     * The field name itself is the JSON key here and for every unannotated field below, so
     * renaming one breaks reading that key from existing JSON.
     */
    private String HotelGroupJointLoginImg;
    private String HotelGroupMemberCardCode;
    /**
     * Gson fills this field from either the primary key or the alternate key. This lets two
     * response shapes share one field. The Java field can be renamed without affecting JSON
     * mapping, since the annotation fixes the keys.
     */
    @SerializedName(value = "HotelGroupMemberCardDescribe", alternate = "HotelGroupMemberCardDisclaimers")
    private String HotelGroupMemberCardDescribe;
    private String HotelGroupMemberCardDisplayName;
    private String HotelGroupMemberCardId;
    private String HotelGroupMemberCardImg;
    private String HotelGroupMemberCardLogo;
    private String HotelGroupMemberCardName;
    private String HotelGroupMemberCardNo;
    /**
     * Left at 0 when the JSON has no such key; the meaning of each code is decided by whoever
     * reads it.
     */
    private int HotelGroupMemberCardStatus;
    /**
     * Also 0 when absent, so a missing key cannot be told apart from a sent 0.
     */
    private int HotelGroupMemberCardType;

    public String getHotelGroupJointLoginImg() {
        return HotelGroupJointLoginImg;
    }

    public String getHotelGroupMemberCardCode() {
        return HotelGroupMemberCardCode;
    }

    public String getHotelGroupMemberCardDescribe() {
        return HotelGroupMemberCardDescribe;
    }

    public String getHotelGroupMemberCardDisplayName() {
        return HotelGroupMemberCardDisplayName;
    }

    public String getHotelGroupMemberCardId() {
        return HotelGroupMemberCardId;
    }

    public String getHotelGroupMemberCardImg() {
        return HotelGroupMemberCardImg;
    }

    public String getHotelGroupMemberCardLogo() {
        return HotelGroupMemberCardLogo;
    }

    public String getHotelGroupMemberCardName() {
        return HotelGroupMemberCardName;
    }

    public String getHotelGroupMemberCardNo() {
        return HotelGroupMemberCardNo;
    }

    public int getHotelGroupMemberCardStatus() {
        return HotelGroupMemberCardStatus;
    }

    public int getHotelGroupMemberCardType() {
        return HotelGroupMemberCardType;
    }

    public void setHotelGroupJointLoginImg(String hotelGroupJointLoginImg) {
        HotelGroupJointLoginImg = hotelGroupJointLoginImg;
    }

    public void setHotelGroupMemberCardCode(String hotelGroupMemberCardCode) {
        HotelGroupMemberCardCode = hotelGroupMemberCardCode;
    }

    public void setHotelGroupMemberCardDescribe(String hotelGroupMemberCardDescribe) {
        HotelGroupMemberCardDescribe = hotelGroupMemberCardDescribe;
    }

    public void setHotelGroupMemberCardDisplayName(String hotelGroupMemberCardDisplayName) {
        HotelGroupMemberCardDisplayName = hotelGroupMemberCardDisplayName;
    }

    public void setHotelGroupMemberCardId(String hotelGroupMemberCardId) {
        HotelGroupMemberCardId = hotelGroupMemberCardId;
    }

    public void setHotelGroupMemberCardImg(String hotelGroupMemberCardImg) {
        HotelGroupMemberCardImg = hotelGroupMemberCardImg;
    }

    public void setHotelGroupMemberCardLogo(String hotelGroupMemberCardLogo) {
        HotelGroupMemberCardLogo = hotelGroupMemberCardLogo;
    }

    public void setHotelGroupMemberCardName(String hotelGroupMemberCardName) {
        HotelGroupMemberCardName = hotelGroupMemberCardName;
    }

    public void setHotelGroupMemberCardNo(String hotelGroupMemberCardNo) {
        HotelGroupMemberCardNo = hotelGroupMemberCardNo;
    }

    public void setHotelGroupMemberCardStatus(int hotelGroupMemberCardStatus) {
        HotelGroupMemberCardStatus = hotelGroupMemberCardStatus;
    }

    public void setHotelGroupMemberCardType(int hotelGroupMemberCardType) {
        HotelGroupMemberCardType = hotelGroupMemberCardType;
    }
}
