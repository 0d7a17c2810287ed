/*
 * Extends the base route with booking data: whether it can be bought now, its lowest price,
 * discount text, note and two seat lists. Seat selection is kept as a check flag on each seat in
 * Seats, and the selection helpers read or set those flags. ShowSeats is stored separately, and
 * none of the helpers touch it.
 */
package com.base.app.core.model.entity.train.book;

import java.util.ArrayList;

public class TrainRouteInfoEntity extends TrainBaseRouteEntity {
    private boolean CanBuyNow;
    private double LowPrice;
    private String DiscountDesc;
    private ArrayList<TrainSeatEntity> Seats;
    private ArrayList<TrainSeatEntity> ShowSeats;
    private String uniqueKey;
    private boolean isChecked;
    private boolean isDefault;//标识是否默认值
    private String Note;

    public boolean isCanBuyNow() {
        return CanBuyNow;
    }

    public String getDiscountDesc() {
        return DiscountDesc;
    }

    public double getLowPrice() {
        return LowPrice;
    }

    public ArrayList<TrainSeatEntity> getSeats() {
        return Seats;
    }

    public TrainSeatEntity getSelectedSeatInfo() {
        if (Seats != null && Seats.size() > 0) {
            for (TrainSeatEntity bean : Seats) {
                if (bean.isChecked()) {
                    return bean;
                }
            }
        }
        return null;
    }

    /**
     * Returns the index of the first checked seat, or 0 when none is checked or the list is empty.
     * A result of 0 therefore does not prove that the first seat is selected.
     */
    public int getSelectedSeatPostion() {
        int position = 0;
        if (Seats != null && Seats.size() > 0) {
            for (int i = 0; i < Seats.size(); i++) {
                if (Seats.get(i).isChecked()) {
                    position = i;
                    break;
                }
            }
        }
        return position;
    }

    public ArrayList<TrainSeatEntity> getShowSeats() {
        return ShowSeats;
    }

    public String getUniqueKey() {
        return uniqueKey;
    }

    public void setUniqueKey(String uniqueKey) {
        this.uniqueKey = uniqueKey;
    }

    public void setCanBuyNow(boolean canBuyNow) {
        CanBuyNow = canBuyNow;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setDiscountDesc(String discountDesc) {
        DiscountDesc = discountDesc;
    }

    public void setLowPrice(double lowPrice) {
        LowPrice = lowPrice;
    }

    public void setSeats(ArrayList<TrainSeatEntity> seats) {
        Seats = seats;
    }

    /**
     * Toggles this route's own check flag rather than setting it.
     */
    public void setSelected() {
        this.isChecked = !isChecked;
    }

    /**
     * Checks only the seat at inPosition and unchecks all others. For example, three seats and
     * position 1 give [false, true, false], and an out-of-range position leaves every seat
     * unchecked.
     */
    public void setSelectedSeatInfo(int inPosition) {
        if (Seats != null && Seats.size() > 0) {
            for (int i = 0; i < Seats.size(); i++) {
                boolean isSelected = (i == inPosition);
                Seats.get(i).setChecked(isSelected);
            }
        }
    }

    /**
     * With isNeedSnatch, the first seat is checked whatever its count. Otherwise the first seat
     * with a count above 0 is checked, and none is checked if all counts are 0. It sets one flag
     * and clears none, so any seat already checked stays checked.
     */
    public void setDefaultSelectedSeatInfo(boolean isNeedSnatch) {
        if (Seats != null && Seats.size() > 0) {
            for (TrainSeatEntity seat : Seats) {
                if (isNeedSnatch || seat.getCount() > 0) {
                    seat.setChecked(true);
                    break;
                }
            }
        }
    }

    public void setShowSeats(ArrayList<TrainSeatEntity> showSeats) {
        ShowSeats = showSeats;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public void setDefault(boolean aDefault) {
        isDefault = aDefault;
    }

    public String getNote() {
        return Note;
    }

    public void setNote(String note) {
        Note = note;
    }
}
