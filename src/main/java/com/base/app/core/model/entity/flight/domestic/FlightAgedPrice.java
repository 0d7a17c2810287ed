/*
 * Holds the fares for adults, children (CHD) and infants (INF), and turns the child and infant
 * fares into display text. A fare above zero is formatted by HsUtil.showPriceToStr into a priced
 * label; zero or below gives a not-bookable message instead.
 */
package com.base.app.core.model.entity.flight.domestic;

import com.base.app.core.R;
import com.base.app.core.util.HsUtil;
import com.custom.util.ResUtils;

public class FlightAgedPrice {

    private double Adult;
    private double CHD;
    private double INF;

    /**
     * For example, CHD 0 gives the ChildrenNonBookable text, and CHD 500 gives Children_x filled
     * with the formatted 500.
     */
    public String getChildrenShow() {
        return CHD > 0 ? ResUtils.getStrX(R.string.Children_x, HsUtil.showPriceToStr(CHD)) : ResUtils.getStr(R.string.ChildrenNonBookable);
    }

    public String getBabyShow() {
        return INF > 0 ? ResUtils.getStrX(R.string.Baby_x, HsUtil.showPriceToStr(INF)) : ResUtils.getStr(R.string.BabyNonBookable);
    }

    public double getAdult() {
        return Adult;
    }

    public void setAdult(double adult) {
        Adult = adult;
    }

    public double getCHD() {
        return CHD;
    }

    public void setCHD(double CHD) {
        this.CHD = CHD;
    }

    public double getINF() {
        return INF;
    }

    public void setINF(double INF) {
        this.INF = INF;
    }
}
