/*
 * Holds a remind flag and an integer TotalAward. getTotalAwardStr puts the award into the
 * LxdToCompleteTheOrder_x string resource through ResourceHelper.
 */
package com.soldelio.melvelinLive.data;

import com.base.app.core.R;

import app.util.ResourceHelper;

public class LxdPredictResult {
    private boolean IsRemind;
    private int TotalAward;

    public int getTotalAward() {
        return TotalAward;
    }

    /**
     * Formats on each call, so the text follows the current TotalAward.
     */
    public String getTotalAwardStr() {
        return ResourceHelper.formatResWithNumber(R.string.LxdToCompleteTheOrder_x, this.TotalAward);
    }

    public boolean isRemind() {
        return IsRemind;
    }

    public void setRemind(boolean remind) {
        IsRemind = remind;
    }

    public void setTotalAward(int totalAward) {
        TotalAward = totalAward;
    }
}
