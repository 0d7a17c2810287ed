/*
 * Collects the data for a request about an international hotel booking: company and city IDs from
 * SPUtil, the UIDs of every employee in PersonMgr's list, a price range and a pay type.
 */
package com.zenvevan.melvelin.request;

import com.zenvevan.melvelin.bean.EmployeeBean;
import com.zenvevan.melvelin.common.PersonMgr;
import com.lib.app.core.tool.SPUtil;

import java.util.ArrayList;
import java.util.List;

public class AbroadHotelReasonParams {

    private String CmpID;
    private List<String> UpIdList;
    private int PayType;
    private double PriceRange;
    private String CityID;


    /**
     * Unlike AbroadHotelParams, the same city key gets an empty string as its default argument
     * here.
     */
    public AbroadHotelReasonParams(double priceRange, boolean IsIndividual) {
        CmpID = SPUtil.get("CMPID", "");
        CityID = SPUtil.get("AbroadHotelCityID", "");
        UpIdList = new ArrayList<>();
        // Adds one UID per employee, in list order; an empty employee list leaves UpIdList empty
        // but non-null.
        for (EmployeeBean employeeDto : PersonMgr.getInstance().getEmployeeList()){
            UpIdList.add(employeeDto.UID);
        }

        /*价格区间*/
        PriceRange = priceRange;

        /*1公司支付 2个人支付*/
        PayType = IsIndividual ? 2 : 1;
    }

    public String getCmpID() {
        return CmpID;
    }

    public void setCmpID(String cmpID) {
        CmpID = cmpID;
    }

    public List<String> getUpIdList() {
        return UpIdList;
    }

    public void setUpIdList(List<String> upIdList) {
        UpIdList = upIdList;
    }

    public int getPayType() {
        return PayType;
    }

    public void setPayType(int payType) {
        PayType = payType;
    }

    public String getCityID() {
        return CityID;
    }

    public void setCityID(String cityID) {
        CityID = cityID;
    }

    public double getPriceRange() {
        return PriceRange;
    }

    public void setPriceRange(double priceRange) {
        PriceRange = priceRange;
    }
}
