package com.soldelio.melvelinLive.data;

/**
 * One payment way offered on the pay screen: its logo, type code, name, whether it sits in the
 * folded part of the list, and for the wallet the amount available. Written from its callers
 * (PayInfoResult.getPayWayList, PayCenterActivity.PayWayAdapter).
 */
public class PayWayEntity {
    private int logo;
    private int type;
    private String name;
    private boolean isHide;
    private double price;

    public PayWayEntity(int logo, int type, String name, boolean isHide) {
        this.logo = logo;
        this.type = type;
        this.name = name;
        this.isHide = isHide;
    }

    public int getLogo() {
        return logo;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public boolean isHide() {
        return isHide;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }
}
