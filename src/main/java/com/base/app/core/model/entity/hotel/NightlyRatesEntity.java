/*
 * Holds the price for one night of a rate plan: a date string and its amount stored in Member, and
 * is Serializable like the plan that keeps a list of these.
 */
package com.base.app.core.model.entity.hotel;

import java.io.Serializable;

public class NightlyRatesEntity implements Serializable {

    private String Date;
    private double Member;

    public String getDate() {
        return Date;
    }

    public void setDate(String Date) {
        this.Date = Date;
    }

    public double getMember() {
        return Member;
    }

    public void setMember(double Member) {
        this.Member = Member;
    }
}
