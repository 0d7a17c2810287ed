/*
 * Packs one tracked event into a report record by copying its fields from a TrackEventEntity and
 * stamping it with the company code and user id read from SettingsStore.
 */
package com.base.app.core.model.params;

import com.lib.app.core.entity.TrackEventEntity;
import com.lib.app.core.tool.SettingsStore;

public class ReportedInfoParams {
    /**
     * Field initializers run before the constructor body, so these are read once per instance,
     * default to an empty string, and are not refreshed if the stored settings change later.
     */
    private String C = SettingsStore.get("CompanyCode", "");
    private String U = SettingsStore.get("UserId", "");
    private String FP;
    private String TP;
    private int ET;
    private String ED;
    private String DT;

    public ReportedInfoParams(TrackEventEntity entity) {
        // With a null entity the two settings-derived fields are still filled, while the event
        // fields stay null and ET stays 0.
        if (entity != null) {
            this.FP = entity.getFromClsName();
            this.TP = entity.getCurClsName();
            this.ET = entity.getEventType();
            this.ED = entity.getDesc();
            this.DT = entity.getTime();
        }
    }

    public String getC() {
        return this.C;
    }

    public String getDT() {
        return this.DT;
    }

    public String getED() {
        return this.ED;
    }

    public int getET() {
        return this.ET;
    }

    public String getFP() {
        return this.FP;
    }

    public String getTP() {
        return this.TP;
    }

    public String getU() {
        return this.U;
    }

    public void setC(String c) {
        this.C = c;
    }

    public void setDT(String DT) {
        this.DT = DT;
    }

    public void setED(String ED) {
        this.ED = ED;
    }

    public void setET(int ET) {
        this.ET = ET;
    }

    public void setFP(String FP) {
        this.FP = FP;
    }

    public void setTP(String TP) {
        this.TP = TP;
    }

    public void setU(String u) {
        this.U = u;
    }
}
