/*
 * Holds adult, child and infant fare amounts and turns the child and infant amounts into display
 * text, either a formatted price or a not-bookable message.
 */
package com.base.app.core.model.entity.flight;

import com.base.app.core.R;
import com.base.app.core.util.HsUtil;
import com.custom.util.ResUtils;

public class FlightAgedPrice {

    /**成人**/
    private double Adult;
    /**儿童**/
    private double CHD;
    /**婴儿**/
    private double INF;

    /**
     * A child fare of zero or less, including the default 0.0 when it was never set, gives the
     * not-bookable text. A positive amount such as 350 is formatted by HsUtil and placed into the
     * Children_x string.
     */
    public String getChildrenShow(){
        return CHD > 0 ? ResUtils.getStrX(R.string.Children_x, HsUtil.showPriceToStr(CHD)) : ResUtils.getStr(R.string.ChildrenNonBookable);
    }

    public String getBabyShow(){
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
