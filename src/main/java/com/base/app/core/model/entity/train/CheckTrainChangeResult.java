/*
 * Plain holder for the answer to whether a train ticket can be changed, including the number of
 * days allowed and a tip text. It has no logic beyond its getters and setters.
 */
package com.base.app.core.model.entity.train;

public class CheckTrainChangeResult {
    private boolean CanChangeStation;//--能否车站改签
    private boolean CanChange;//是否可以改签标志
    private int CanChangeDays;//--非0时，表示可以改签的天数
    private String Tip;//--提示内容，一般不可改签时给提示内容

    public boolean isCanChangeStation() {
        return CanChangeStation;
    }

    public void setCanChangeStation(boolean canChangeStation) {
        CanChangeStation = canChangeStation;
    }

    public boolean isCanChange() {
        return CanChange;
    }

    public void setCanChange(boolean canChange) {
        CanChange = canChange;
    }

    public int getCanChangeDays() {
        return CanChangeDays;
    }

    public void setCanChangeDays(int canChangeDays) {
        CanChangeDays = canChangeDays;
    }

    public String getTip() {
        return Tip;
    }

    public void setTip(String tip) {
        Tip = tip;
    }
}
