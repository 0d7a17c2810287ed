/*
 * Holds the rule data returned for one flight cabin: booking, change, refund, combined
 * refund-and-change and reissue rule lists, baggage entries, a product description and free-text
 * refund/change notes. Every field is set and read through plain accessors with no checks. The
 * only derived value is getRefundAndChangeNoteStr, which turns the note list into one display
 * string. No state is shared with other classes, and the setters may be called in any order.
 */
package com.base.app.core.model.entity.flight.domestic;

import java.util.List;

public class FlightCabinRuleResult {
    private List<FlightCabinRuleOtherInfoEntity> BookingRules;
    private List<FlightCabinRuleInfoEntity> ChangeRules;
    private List<FlightBaggageRuleInfoEntity> LuggageInfos;
    private String ProductDesc;
    private List<String> RefundAndChangeNoteItems;
    private List<FlightCabinRuleInfoEntity> RefundAndChangeRules;
    private List<FlightCabinRuleInfoEntity> RefundRules;
    private List<FlightCabinRuleOtherInfoEntity> ReissueRules;

    public List<FlightCabinRuleOtherInfoEntity> getBookingRules() {
        return BookingRules;
    }

    public List<FlightCabinRuleInfoEntity> getChangeRules() {
        return ChangeRules;
    }

    public List<FlightBaggageRuleInfoEntity> getLuggageInfos() {
        return LuggageInfos;
    }

    public String getProductDesc() {
        return ProductDesc;
    }

    public List<String> getRefundAndChangeNoteItems() {
        return RefundAndChangeNoteItems;
    }

    /**
     * Turns the note list into one string. A null or empty list gives "". A single item is
     * returned unchanged, so a null first item comes back as null. Two or more items are joined
     * with newlines, so ["A","B","C"] gives "A\nB\nC", and a null item among several is appended
     * as the text "null" by StringBuilder.
     */
    public String getRefundAndChangeNoteStr(){
        // The single-item case is checked first so one note comes back without building a
        // StringBuilder.
        if(RefundAndChangeNoteItems != null && RefundAndChangeNoteItems.size() == 1) {
            return RefundAndChangeNoteItems.get(0);
        } else if(RefundAndChangeNoteItems != null && RefundAndChangeNoteItems.size() > 0) {
            StringBuilder sb = new StringBuilder();
            for(int i=0;i<RefundAndChangeNoteItems.size();i++) {
                // The separator goes only before the second and later items, so the result never
                // starts or ends with a newline.
                if(i > 0) sb.append("\n");
                sb.append(RefundAndChangeNoteItems.get(i));
            }
            return sb.toString();
        } else {
            return "";
        }
    }

    public List<FlightCabinRuleInfoEntity> getRefundAndChangeRules() {
        return RefundAndChangeRules;
    }

    public List<FlightCabinRuleInfoEntity> getRefundRules() {
        return RefundRules;
    }

    public List<FlightCabinRuleOtherInfoEntity> getReissueRules() {
        return ReissueRules;
    }

    public void setBookingRules(List<FlightCabinRuleOtherInfoEntity> bookingRules) {
        BookingRules = bookingRules;
    }

    public void setChangeRules(List<FlightCabinRuleInfoEntity> changeRules) {
        ChangeRules = changeRules;
    }

    public void setLuggageInfos(List<FlightBaggageRuleInfoEntity> luggageInfos) {
        LuggageInfos = luggageInfos;
    }

    public void setProductDesc(String productDesc) {
        ProductDesc = productDesc;
    }

    public void setRefundAndChangeNoteItems(List<String> refundAndChangeNoteItems) {
        RefundAndChangeNoteItems = refundAndChangeNoteItems;
    }

    public void setRefundAndChangeRules(List<FlightCabinRuleInfoEntity> refundAndChangeRules) {
        RefundAndChangeRules = refundAndChangeRules;
    }

    public void setRefundRules(List<FlightCabinRuleInfoEntity> refundRules) {
        RefundRules = refundRules;
    }

    public void setReissueRules(List<FlightCabinRuleOtherInfoEntity> reissueRules) {
        ReissueRules = reissueRules;
    }
}
