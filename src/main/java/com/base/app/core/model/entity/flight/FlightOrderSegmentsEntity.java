/*
 * Extends FlightSegmentEntity with per-order segment data: identifiers, position, the actions the
 * segment allows, the lowest price, selection and seat flags, and per-passenger status entries.
 * getPassengerStatusDesc finds a passenger's status text by upID, and isChildren and isBaby read
 * the inherited sale price info.
 */
package com.base.app.core.model.entity.flight;

import com.base.app.core.model.entity.rank.CheckPassengerEntity;
import com.custom.util.StrUtil;

import java.util.List;

public class FlightOrderSegmentsEntity extends FlightSegmentEntity {
    private String ID;
    private String PnrID;
    private int Order;
    private boolean CanRefund;
    private boolean CanChange;
    private boolean CanCheckInOnline;
    private boolean CanChooseSeat;
    private LowestPriceEntity LowestPrice;
    private List<CheckPassengerEntity> PassengerStatuInfos;

    /**
     * Returns the description of the first entry whose upID matches, so later duplicates are
     * ignored. A null or empty status list, or no match, yields an empty string rather than null.
     */
    public String getPassengerStatusDesc(String upID) {
        if (PassengerStatuInfos != null && PassengerStatuInfos.size() > 0) {
            for (CheckPassengerEntity item : PassengerStatuInfos) {
                if (StrUtil.equals(item.getUpID(), upID)) {
                    return item.getPassengerStatusDesc();
                }
            }
        }

        return "";
    }

    /**
     * True only when the inherited sale price info exists and its CHD value is above zero. A null
     * price info gives false instead of throwing; the null check runs before getCHD.
     */
    public boolean isChildren() {
        return getSalePriceInfo() != null && getSalePriceInfo().getCHD() > 0;
    }

    /**
     * Same rule as isChildren, applied to the INF value.
     */
    public boolean isBaby() {
        return getSalePriceInfo() != null && getSalePriceInfo().getINF() > 0;
    }

    /**
     * Plain flag changed only through setSelect; nothing else in this class reads or derives it.
     */
    private boolean isSelect;
    private boolean IsChoosedSeat;//是否已选座位

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public boolean isChoosedSeat() {
        return IsChoosedSeat;
    }

    public void setChoosedSeat(boolean choosedSeat) {
        IsChoosedSeat = choosedSeat;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getPnrID() {
        return PnrID;
    }

    public void setPnrID(String PnrID) {
        this.PnrID = PnrID;
    }

    public int getOrder() {
        return Order;
    }

    public void setOrder(int order) {
        Order = order;
    }

    public boolean isCanRefund() {
        return CanRefund;
    }

    public void setCanRefund(boolean canRefund) {
        CanRefund = canRefund;
    }

    public boolean isCanChange() {
        return CanChange;
    }

    public void setCanChange(boolean canChange) {
        CanChange = canChange;
    }

    public boolean isCanCheckInOnline() {
        return CanCheckInOnline;
    }

    public void setCanCheckInOnline(boolean canCheckInOnline) {
        CanCheckInOnline = canCheckInOnline;
    }

    public boolean isCanChooseSeat() {
        return CanChooseSeat;
    }

    public void setCanChooseSeat(boolean canChooseSeat) {
        CanChooseSeat = canChooseSeat;
    }

    public LowestPriceEntity getLowestPrice() {
        return LowestPrice;
    }

    public void setLowestPrice(LowestPriceEntity lowestPrice) {
        LowestPrice = lowestPrice;
    }

    public List<CheckPassengerEntity> getPassengerStatuInfos() {
        return PassengerStatuInfos;
    }

    public void setPassengerStatuInfos(List<CheckPassengerEntity> passengerStatuInfos) {
        PassengerStatuInfos = passengerStatuInfos;
    }
}
