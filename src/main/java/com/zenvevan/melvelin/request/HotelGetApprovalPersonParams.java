/*
 * Copies company id, city code, room price, room count and customers from a domestic or abroad
 * hotel order into one plain request object. The two constructors differ only in the SPUtil key
 * used for CityCode.
 */
package com.zenvevan.melvelin.request;

import com.zenvevan.melvelin.bean.HotelCustomerBean;
import com.zenvevan.melvelin.bean.HotelRoomTypeSubmitBean;
import com.lib.app.core.tool.SPUtil;

import java.util.List;

public class HotelGetApprovalPersonParams {
    private String CmpID;
    private String CityCode;
    private double TotalPricel;
    private int NumberOfRooms;
    private List<HotelCustomerBean> Customers;

    /**
     * TotalPricel takes the rate plan's MemberRate as is, not multiplied by PreservedRoomNum. A
     * MemberRate of 500 with 2 rooms gives TotalPricel 500 and NumberOfRooms 2. Customers stores
     * the list returned by getCustomers without building a new one.
     */
    public HotelGetApprovalPersonParams(HotelOrderParams hotelOrderModel) {
        HotelRoomTypeSubmitBean Room = hotelOrderModel.getRoomInfos().Room;
        this.CmpID = SPUtil.get("CMPID", "");
        this.CityCode = SPUtil.get("HotelCityID", "");
        this.TotalPricel = Room.RatePlans.MemberRate;
        this.Customers = hotelOrderModel.getCustomers();
        this.NumberOfRooms = Room.PreservedRoomNum;
    }

    /**
     * Same as the domestic constructor except that CityCode is read under AbroadHotelCityID
     * instead of HotelCityID.
     */
    public HotelGetApprovalPersonParams(AbroadHotelOrderParams hotelOrderModel) {
        HotelRoomTypeSubmitBean Room = hotelOrderModel.getRoomInfos().Room;
        this.CmpID = SPUtil.get("CMPID", "");
        this.CityCode = SPUtil.get("AbroadHotelCityID", "");
        this.TotalPricel = Room.RatePlans.MemberRate;
        this.Customers = hotelOrderModel.getCustomers();
        this.NumberOfRooms = Room.PreservedRoomNum;
    }

    public String getCmpID() {
        return CmpID;
    }

    public void setCmpID(String cmpID) {
        CmpID = cmpID;
    }

    public String getCityCode() {
        return CityCode;
    }

    public void setCityCode(String cityCode) {
        CityCode = cityCode;
    }

    public double getTotalPricel() {
        return TotalPricel;
    }

    public void setTotalPricel(double totalPricel) {
        TotalPricel = totalPricel;
    }

    public int getNumberOfRooms() {
        return NumberOfRooms;
    }

    public void setNumberOfRooms(int numberOfRooms) {
        NumberOfRooms = numberOfRooms;
    }

    public List<HotelCustomerBean> getCustomers() {
        return Customers;
    }

    public void setCustomers(List<HotelCustomerBean> customers) {
        Customers = customers;
    }
}
