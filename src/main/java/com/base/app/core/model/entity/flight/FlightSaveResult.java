/*
 * Holds the outcome of saving a flight booking: a travel ID, a form type, a status name and one
 * result per saved order. Three helpers turn the order results into string lists: all IDs, IDs
 * filtered by whether payment is needed, or non-empty order numbers. Each returns a new list,
 * which is empty when OrderResults is null or empty.
 */
package com.base.app.core.model.entity.flight;

import com.base.app.core.model.entity.order.SaveOrderResult;
import com.custom.util.StrUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FlightSaveResult implements Serializable {
    private String TravelID;
    private int ApplicationFormType;
    private String DisplayStatusName;
    private List<SaveOrderResult> OrderResults;

    /**
     * IDs are added in order exactly as returned, with no check for null or empty values.
     */
    public ArrayList<String> getOrderIdList(){
        ArrayList<String> list = new ArrayList<>();
        if(OrderResults != null && OrderResults.size() > 0){
            for (SaveOrderResult orderResult : OrderResults) {
                list.add(orderResult.getOrderID());
            }
        }
        return list;
    }

    /**
     * Keeps only results whose isNeedPay equals the argument; for example, results marked true,
     * false and true give the first and third IDs for true and the second for false.
     */
    public ArrayList<String> getOrderIdList(boolean isNeedPay){
        ArrayList<String> list = new ArrayList<>();
        if(OrderResults != null && OrderResults.size() > 0){
            for (SaveOrderResult orderResult : OrderResults) {
                if(orderResult.isNeedPay() == isNeedPay) {
                    list.add(orderResult.getOrderID());
                }
            }
        }
        return list;
    }

    /**
     * Unlike the ID lists, this one leaves out order numbers that StrUtil reports as empty.
     */
    public List<String> getOrderNoList(){
        List<String> list = new ArrayList<>();

        if(OrderResults != null && OrderResults.size() > 0){
            for (SaveOrderResult order : OrderResults) {
                if(StrUtil.isNotEmpty(order.getOrderNo())){
                    list.add(order.getOrderNo());
                }
            }
        }
        return list;
    }

    public String getTravelID() {
        return TravelID;
    }

    public void setTravelID(String travelID) {
        TravelID = travelID;
    }

    public List<SaveOrderResult> getOrderResults() {
        return OrderResults;
    }

    public void setOrderResults(List<SaveOrderResult> orderResults) {
        OrderResults = orderResults;
    }

    public int getApplicationFormType() {
        return ApplicationFormType;
    }

    public void setApplicationFormType(int applicationFormType) {
        ApplicationFormType = applicationFormType;
    }

    public String getDisplayStatusName() {
        return DisplayStatusName;
    }

    public void setDisplayStatusName(String displayStatusName) {
        DisplayStatusName = displayStatusName;
    }
}
