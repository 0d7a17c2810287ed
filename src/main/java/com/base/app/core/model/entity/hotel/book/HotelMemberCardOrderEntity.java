/*
 * The member card tied to an order: the card id and number and the member's name, plus a tip and a
 * title text. Unlike HotelMemberCardEntity, it has no hotel group fields and no default flag.
 * Every member only stores and returns a field, with no checks or derived values.
 */
package com.base.app.core.model.entity.hotel.book;

public class HotelMemberCardOrderEntity {

    private String HotelMemberCardId;
    private String HotelMemberCardNo;
    private String HotelMemberName;
    private String Tip;
    private String Title;

    public String getHotelMemberCardId() {
        return HotelMemberCardId;
    }

    public String getHotelMemberCardNo() {
        return HotelMemberCardNo;
    }

    public String getHotelMemberName() {
        return HotelMemberName;
    }

    public String getTip() {
        return Tip;
    }

    public String getTitle() {
        return Title;
    }

    public void setHotelMemberCardId(String hotelMemberCardId) {
        HotelMemberCardId = hotelMemberCardId;
    }

    public void setHotelMemberCardNo(String hotelMemberCardNo) {
        HotelMemberCardNo = hotelMemberCardNo;
    }

    public void setHotelMemberName(String hotelMemberName) {
        HotelMemberName = hotelMemberName;
    }

    public void setTip(String tip) {
        Tip = tip;
    }

    public void setTitle(String title) {
        Title = title;
    }
}
