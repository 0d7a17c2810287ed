/*
 * Gathers a travel application: the applicant UID from the login result, lists of traveller UIDs,
 * flight plans and hotel plans, a closing date and a reason. The constructor starts each list
 * empty. addPerson and addFlightPlan append converted entries, while hotel plans can only be set
 * as a whole list.
 */
package com.zenvevan.melvelin.request;

import com.zenvevan.melvelin.bean.EmployeeBean;
import com.zenvevan.melvelin.bean.FlightPlanBean;
import com.zenvevan.melvelin.bean.HotelPlanBean;
import com.zenvevan.melvelin.bean.PlanBean;
import com.zenvevan.melvelin.calendar.DateUtil;
import com.zenvevan.melvelin.common.HSAppliction;

import java.util.ArrayList;
import java.util.List;

public class ApplyParams {

    private String UID;
    private List<String> PeopleCompany;
    private List<FlightPlanBean> FlightPlan;
    private List<HotelPlanBean> HotelPlan;
    private long ApplicationCloseDate;
    private String TravelReason;


    public ApplyParams() {
        // A login result must exist, since its UID is read during construction.
        UID = HSAppliction.getLoginResult().UID;
        PeopleCompany = new ArrayList<>();
        FlightPlan = new ArrayList<>();
        HotelPlan = new ArrayList<>();
    }

    /**
     * Stores only the employee's UID, not the bean. The list is recreated if a setter left it
     * null, and repeated UIDs are kept.
     */
    public void addPerson(EmployeeBean employeeDto) {
        if(PeopleCompany == null){
            PeopleCompany = new ArrayList<>();
        }
        PeopleCompany.add(employeeDto.UID);
    }

    public void addFlightPlan(PlanBean planBean){
        if(FlightPlan == null){
            FlightPlan = new ArrayList<>();
        }
        FlightPlan.add(new FlightPlanBean(planBean));
    }



    public String getUID() {
        return UID;
    }

    public void setUID(String UID) {
        this.UID = UID;
    }

    public List<String> getPeopleCompany() {
        return PeopleCompany;
    }

    public void setPeopleCompany(List<String> peopleCompany) {
        PeopleCompany = peopleCompany;
    }

    public List<FlightPlanBean> getFlightPlan() {
        return FlightPlan;
    }

    public void setFlightPlan(List<FlightPlanBean> flightPlan) {
        FlightPlan = flightPlan;
    }

    public List<HotelPlanBean> getHotelPlan() {
        return HotelPlan;
    }

    public void setHotelPlan(List<HotelPlanBean> hotelPlan) {
        HotelPlan = hotelPlan;
    }

    public long getApplicationCloseDate() {
        return ApplicationCloseDate;
    }

    /**
     * Takes a text date in the "yyyy-MM-dd" pattern and keeps only the long that
     * DateUtil.convertToLong returns; the string itself is not stored.
     */
    public void setApplicationCloseDate(String applicationCloseDate) {
        ApplicationCloseDate = DateUtil.convertToLong(applicationCloseDate, "yyyy-MM-dd", 1);
    }

    public String getTravelReason() {
        return TravelReason;
    }

    public void setTravelReason(String travelReason) {
        TravelReason = travelReason;
    }
}
