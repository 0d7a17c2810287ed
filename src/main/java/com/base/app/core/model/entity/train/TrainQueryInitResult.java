/*
 * Holds the values that set up a train search: how many days ahead can be booked, a tip text, and
 * whether transfer routes and snatch-ticket mode are offered. All fields start at Java defaults:
 * 0, null and false.
 */
package com.base.app.core.model.entity.train;

public class TrainQueryInitResult {
    private int CanBookDays;
    private String Tip;
    private boolean IsSupportTransfer; //支持中转
    private boolean IsSupportSnatchTicket; //支持抢票

    public int getCanBookDays() {
        return CanBookDays;
    }

    public void setCanBookDays(int canBookDays) {
        CanBookDays = canBookDays;
    }

    public String getTip() {
        return Tip;
    }

    public void setTip(String tip) {
        Tip = tip;
    }

    public boolean isSupportTransfer() {
        return IsSupportTransfer;
    }

    public void setSupportTransfer(boolean supportTransfer) {
        IsSupportTransfer = supportTransfer;
    }

    public boolean isSupportSnatchTicket() {
        return IsSupportSnatchTicket;
    }

    public void setSupportSnatchTicket(boolean supportSnatchTicket) {
        IsSupportSnatchTicket = supportSnatchTicket;
    }
}
