/*
 * Holds the train section of the settings: normal, change and refund sub-settings plus a flag.
 * Normal and change share one type, so SettingEntity can return either from getTrainNormalSettings
 * or getTrainChangeSettings with the same return type; refund has its own type.
 */
package com.base.app.core.model.manage.setting;

import com.base.app.core.model.manage.setting.train.TrainNormalSettings;
import com.base.app.core.model.manage.setting.train.TrainRefundSettings;

public class TrainSettingsEntity {
    private TrainNormalSettings ChangeSettings;
    private TrainNormalSettings NormalSettings;
    private TrainRefundSettings RefundSettings;
    private boolean IsUseNewTrain; //是否使用新火车服务

    public TrainNormalSettings getChangeSettings() {
        return ChangeSettings;
    }

    public TrainNormalSettings getNormalSettings() {
        return NormalSettings;
    }

    public TrainRefundSettings getRefundSettings() {
        return RefundSettings;
    }

    /**
     * A primitive boolean, so it reads false until setUseNewTrain(true) is called.
     */
    public boolean isUseNewTrain() {
        return IsUseNewTrain;
    }

    public void setChangeSettings(TrainNormalSettings changeSettings) {
        ChangeSettings = changeSettings;
    }

    public void setNormalSettings(TrainNormalSettings normalSettings) {
        NormalSettings = normalSettings;
    }

    public void setRefundSettings(TrainRefundSettings refundSettings) {
        RefundSettings = refundSettings;
    }

    public void setUseNewTrain(boolean useNewTrain) {
        IsUseNewTrain = useNewTrain;
    }
}
