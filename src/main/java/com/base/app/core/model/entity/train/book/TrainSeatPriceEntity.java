/*
 * Holds a seat price check: count, price, booking jump type, whether an account must be bound, and
 * a list of rank-rule violation texts. getViolateRankDescs joins those texts into one display
 * line.
 */
package com.base.app.core.model.entity.train.book;

import java.util.ArrayList;
import java.util.List;

import app.util.StringUtils;

public class TrainSeatPriceEntity {
    private int Count;
    private boolean RequiredToBindAccount;
    private int BookingJumpType;
    private double Price;
    private List<String> ViolateRankItemDescs;

    public int getBookingJumpType() {
        return BookingJumpType;
    }

    public int getCount() {
        return Count;
    }

    public double getPrice() {
        return Price;
    }

    public List<String> getViolateRankItemDescs() {
        return ViolateRankItemDescs;
    }

    public boolean isRequiredToBindAccount() {
        return RequiredToBindAccount;
    }

    public void setBookingJumpType(int bookingJumpType) {
        BookingJumpType = bookingJumpType;
    }

    public void setCount(int count) {
        Count = count;
    }

    public void setPrice(double price) {
        Price = price;
    }

    public void setRequiredToBindAccount(boolean requiredToBindAccount) {
        RequiredToBindAccount = requiredToBindAccount;
    }

    public void setViolateRankItemDescs(List<String> violateRankItemDescs) {
        ViolateRankItemDescs = violateRankItemDescs;
    }

    public String getViolateRankDescs() {
        // Each description is preceded by " ·" and the pieces are joined with no separator, so
        // ["A", "B"] becomes " ·A ·B". A null or empty list gives a join of no pieces.
        List<String> showList = new ArrayList<>();
        if (ViolateRankItemDescs != null && ViolateRankItemDescs.size() > 0) {
            for (String item : ViolateRankItemDescs) {
                showList.add(" ·");
                showList.add(item);
            }
        }
        return StringUtils.joinList("", showList);
    }
}
