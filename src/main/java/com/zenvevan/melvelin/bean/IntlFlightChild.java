/*
 * Pairs an int type with either a fare or a leg. Each two-argument constructor sets one of them
 * and leaves the other null, so a caller reading the object has to handle whichever one is null.
 */
package com.zenvevan.melvelin.bean;

public class IntlFlightChild {
    private int type;
    private IntlFlightFareInfo fareInfo;
    private IntlFlightLeg leg;

    public IntlFlightChild() {
    }

    public IntlFlightChild(int type, IntlFlightFareInfo fareInfo) {
        this.type = type;
        this.fareInfo = fareInfo;
    }

    public IntlFlightChild(int type, IntlFlightLeg leg) {
        this.type = type;
        this.leg = leg;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public IntlFlightFareInfo getFareInfo() {
        return fareInfo;
    }

    public void setFareInfo(IntlFlightFareInfo fareInfo) {
        this.fareInfo = fareInfo;
    }

    public IntlFlightLeg getLeg() {
        return leg;
    }

    public void setLeg(IntlFlightLeg leg) {
        this.leg = leg;
    }
}
