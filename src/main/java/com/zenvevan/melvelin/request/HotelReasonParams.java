/*
 * Builds a request from the company and city IDs stored in SPUtil, a price passed to the
 * constructor, and a list of customers. The list holds one CustomerReason, made of UID and
 * PositionID, for each employee in PersonMgr's list whose NeedHotelVetting flag is true. The list
 * is built once at construction and is not refreshed afterwards.
 */
package com.zenvevan.melvelin.request;

import com.zenvevan.melvelin.bean.CustomerReason;
import com.zenvevan.melvelin.bean.EmployeeBean;
import com.zenvevan.melvelin.common.PersonMgr;
import com.lib.app.core.tool.SPUtil;

import java.util.ArrayList;
import java.util.List;

public class HotelReasonParams {
    private String CmpID;
    private List<CustomerReason> Customers;
    private String CityID;
    private double PriceRange;

    public HotelReasonParams(double priceRange) {
        CmpID = SPUtil.get("CMPID", "");
        CityID = SPUtil.get("HotelCityID", "");
        Customers = new ArrayList<>();
        // Example: with three employees where only the second needs hotel vetting, Customers ends
        // with one entry. If none need it, the list is empty but not null.
        for (EmployeeBean employeeDto: PersonMgr.getInstance().getEmployeeList()){
            if(employeeDto.NeedHotelVetting){
                Customers.add(
                        new CustomerReason(employeeDto.UID,employeeDto.PositionID)
                );
            }
        }
        PriceRange = priceRange;
    }

    public String getCmpID() {
        return CmpID;
    }

    public void setCmpID(String cmpID) {
        CmpID = cmpID;
    }

    public List<CustomerReason> getCustomers() {
        return Customers;
    }

    public void setCustomers(List<CustomerReason> customers) {
        Customers = customers;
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
