/*
 * Carries a hotel group membership card: type and status codes, code, name, card id and number,
 * image and logo links, and description text. The class implements Serializable, so instances can
 * go through Java serialization. Apart from the Gson annotation on the description field, every
 * member is a plain field with a getter and setter.
 */
package com.base.app.core.model.entity.hotel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * No constructor is declared, so Gson and Java serialization use the implicit no-argument one, and
 * fields missing from the input keep their defaults.
 */
public class HotelVipEntity implements Serializable {

    /**
     * Both codes are plain ints; when absent from the input JSON they stay 0.
     */
    private int
            /**
             * 会籍类型
             */
            HotelGroupMemberCardType,
            //卡状态
            HotelGroupMemberCardStatus;

    /**
     * Under Gson's default naming, these strings are read from JSON keys spelled exactly like the
     * field names, capital first letter included. The description field after them instead accepts
     * either HotelGroupMemberCardDescribe or HotelGroupMemberCardDisclaimers; if both appear, the
     * later one in the JSON wins. Output always uses HotelGroupMemberCardDescribe.
     */
    private String
            //酒店会籍 Code
            HotelGroupMemberCardCode,
            //酒店会籍名称
            HotelGroupMemberCardName,
            //发卡成功联合登录图片
            HotelGroupJointLoginImg,
            //酒店会籍 logo
            HotelGroupMemberCardLogo,
            //申请成功会籍图片
            HotelGroupMemberCardImg,
            //申请成功会籍 id
            HotelGroupMemberCardId,
            //申请成功会籍 NO
            HotelGroupMemberCardNo;
    //会籍说明，也可按 HotelGroupMemberCardDisclaimers 解析
    @SerializedName(value = "HotelGroupMemberCardDescribe", alternate = "HotelGroupMemberCardDisclaimers")
    private String HotelGroupMemberCardDescribe;

    public int getHotelGroupMemberCardType() {
        return HotelGroupMemberCardType;
    }

    public void setHotelGroupMemberCardType(int hotelGroupMemberCardType) {
        HotelGroupMemberCardType = hotelGroupMemberCardType;
    }

    public String getHotelGroupMemberCardCode() {
        return HotelGroupMemberCardCode;
    }

    public void setHotelGroupMemberCardCode(String hotelGroupMemberCardCode) {
        HotelGroupMemberCardCode = hotelGroupMemberCardCode;
    }

    public String getHotelGroupMemberCardName() {
        return HotelGroupMemberCardName;
    }

    public void setHotelGroupMemberCardName(String hotelGroupMemberCardName) {
        HotelGroupMemberCardName = hotelGroupMemberCardName;
    }

    public String getHotelGroupJointLoginImg() {
        return HotelGroupJointLoginImg;
    }

    public void setHotelGroupJointLoginImg(String hotelGroupJointLoginImg) {
        HotelGroupJointLoginImg = hotelGroupJointLoginImg;
    }

    public String getHotelGroupMemberCardLogo() {
        return HotelGroupMemberCardLogo;
    }

    public void setHotelGroupMemberCardLogo(String hotelGroupMemberCardLogo) {
        HotelGroupMemberCardLogo = hotelGroupMemberCardLogo;
    }

    public String getHotelGroupMemberCardImg() {
        return HotelGroupMemberCardImg;
    }

    public void setHotelGroupMemberCardImg(String hotelGroupMemberCardImg) {
        HotelGroupMemberCardImg = hotelGroupMemberCardImg;
    }

    public String getHotelGroupMemberCardId() {
        return HotelGroupMemberCardId;
    }

    public void setHotelGroupMemberCardId(String hotelGroupMemberCardId) {
        HotelGroupMemberCardId = hotelGroupMemberCardId;
    }

    public String getHotelGroupMemberCardNo() {
        return HotelGroupMemberCardNo;
    }

    public void setHotelGroupMemberCardNo(String hotelGroupMemberCardNo) {
        HotelGroupMemberCardNo = hotelGroupMemberCardNo;
    }

    public int getHotelGroupMemberCardStatus() {
        return HotelGroupMemberCardStatus;
    }

    public void setHotelGroupMemberCardStatus(int hotelGroupMemberCardStatus) {
        HotelGroupMemberCardStatus = hotelGroupMemberCardStatus;
    }

    public String getHotelGroupMemberCardDescribe() {
        return HotelGroupMemberCardDescribe;
    }

    public void setHotelGroupMemberCardDescribe(String hotelGroupMemberCardDescribe) {
        HotelGroupMemberCardDescribe = hotelGroupMemberCardDescribe;
    }
}
