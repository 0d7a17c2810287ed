/*
 * Vetting outcome read from JSON on top of the inherited rank check result. IsNeedVetting gates
 * every process-list getter except getVettingProcessToFlights: when it is false they hand back a
 * fresh empty list, otherwise the stored list. The intl, train and generic getters all read the
 * same VettingProcessList field, which Gson fills from either the VettingProcessList or the
 * VettingProcess key.
 */
package com.base.app.core.model.entity.vetting;

import com.base.app.core.model.entity.rank.CheckRankResult;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class VettingAndReasonResult extends CheckRankResult {
    private boolean IsNeedVetting;
    private boolean IsSameVetting;
    @SerializedName(value = "VettingProcessList", alternate = {"VettingProcess"})
    private ArrayList<VettingProcessEntity> VettingProcessList;
    private ArrayList<VettingProcessToFlightEntity> VettingProcessToFlights;

    public boolean isNeedVetting() {
        return IsNeedVetting;
    }

    /**
     * Replaces a null field with an empty list before the check, so the result is never null; when
     * vetting is not needed, items added to the returned list are not kept.
     */
    public List<VettingProcessToFlightEntity> getFlightVettingProcessList() {
        if (VettingProcessToFlights == null) {
            VettingProcessToFlights = new ArrayList<>();
        }
        return isNeedVetting() ? VettingProcessToFlights : new ArrayList<>();
    }

    public List<VettingProcessEntity> getIntlFlightVettingProcessList() {
        if (VettingProcessList == null) {
            VettingProcessList = new ArrayList<>();
        }
        return isNeedVetting() ? VettingProcessList : new ArrayList<>();
    }

    public ArrayList<VettingProcessEntity> getTrainVettingProcessList() {
        if (VettingProcessList == null) {
            VettingProcessList = new ArrayList<>();
        }
        return isNeedVetting() ? VettingProcessList : new ArrayList<>();
    }

    public ArrayList<VettingProcessEntity> getVettingProcessList() {
        if (VettingProcessList == null) {
            VettingProcessList = new ArrayList<>();
        }
        return isNeedVetting() ? VettingProcessList : new ArrayList<>();
    }

    public void setNeedVetting(boolean needVetting) {
        IsNeedVetting = needVetting;
    }

    public boolean isSameVetting() {
        return IsSameVetting;
    }

    public void setSameVetting(boolean sameVetting) {
        IsSameVetting = sameVetting;
    }

    public void setVettingProcessList(ArrayList<VettingProcessEntity> vettingProcessList) {
        VettingProcessList = vettingProcessList;
    }

    /**
     * Unlike the filtered getter above, this returns the raw field, which can be null, and it
     * ignores IsNeedVetting.
     */
    public List<VettingProcessToFlightEntity> getVettingProcessToFlights() {
        return VettingProcessToFlights;
    }

    public void setVettingProcessToFlights(ArrayList<VettingProcessToFlightEntity> vettingProcessToFlights) {
        VettingProcessToFlights = vettingProcessToFlights;
    }
}
