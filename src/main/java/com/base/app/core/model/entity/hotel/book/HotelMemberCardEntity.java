/*
 * One hotel member card as strings: the hotel group code and name, the card id and number, the
 * holder's name and an UpId value. It also carries a flag marking the card as the default. Its
 * accessors follow the field names literally, so the flag is read with isIsDefault and written
 * with setIsDefault.
 */
package com.base.app.core.model.entity.hotel.book;

public class HotelMemberCardEntity {

    private String HotelBlocsCode;
    private String HotelBlocsName;
    private String HotelMemberCardId;
    private String HotelMemberCardNo;
    private String Name;
    private String UpId;
    private boolean IsDefault;

    public String getHotelBlocsCode() {
        return HotelBlocsCode;
    }

    public String getHotelBlocsName() {
        return HotelBlocsName;
    }

    public String getHotelMemberCardId() {
        return HotelMemberCardId;
    }

    public String getHotelMemberCardNo() {
        return HotelMemberCardNo;
    }

    public String getName() {
        return Name;
    }

    public String getUpId() {
        return UpId;
    }

    public boolean isIsDefault() {
        return IsDefault;
    }

    /**
     * Each setter's parameter has the same name as its field, so the this. prefix is required.
     * Without it, the parameter would be assigned to itself and the field would stay unchanged.
     */
    public void setHotelBlocsCode(String HotelBlocsCode) {
        this.HotelBlocsCode = HotelBlocsCode;
    }

    public void setHotelBlocsName(String HotelBlocsName) {
        this.HotelBlocsName = HotelBlocsName;
    }

    public void setHotelMemberCardId(String HotelMemberCardId) {
        this.HotelMemberCardId = HotelMemberCardId;
    }

    public void setHotelMemberCardNo(String HotelMemberCardNo) {
        this.HotelMemberCardNo = HotelMemberCardNo;
    }

    public void setIsDefault(boolean IsDefault) {
        this.IsDefault = IsDefault;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public void setUpId(String UpId) {
        this.UpId = UpId;
    }
}
