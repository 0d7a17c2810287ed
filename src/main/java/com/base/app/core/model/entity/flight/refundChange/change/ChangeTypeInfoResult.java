/*
 * Holds the data a change screen starts from: the available change types, a flight class code, and
 * two lists of description lines for voluntary and non-voluntary changes. Besides plain accessors,
 * it works out the default change type from the list.
 */
package com.base.app.core.model.entity.flight.refundChange.change;

import java.util.List;

/**
 * <p>
 * 改签初始化返回结果
 */
public class ChangeTypeInfoResult {

    private List<ChangeTypeInfoEntity> ChangeTypeInfos;

    private int FlightClass;

    private List<String> NonVoluntaryChangeDescItems;

    private List<String> VoluntaryChangeDescItems;

    public List<ChangeTypeInfoEntity> getChangeTypeInfos() {
        return ChangeTypeInfos;
    }

    /**
     * Returns the first entry whose isChecked is true, in list order. It returns null when the
     * list is null, empty or has no checked entry, so callers must handle null. Example: entries
     * [unchecked, checked, checked] give the second entry.
     */
    public ChangeTypeInfoEntity getDefaultChangeType() {
        if (ChangeTypeInfos != null && ChangeTypeInfos.size() > 0) {
            for (ChangeTypeInfoEntity changeTypeInfo : ChangeTypeInfos) {
                if (changeTypeInfo.isChecked()) {
                    return changeTypeInfo;
                }
            }
        }
        return null;
    }

    public int getFlightClass() {
        return FlightClass;
    }

    public List<String> getNonVoluntaryChangeDescItems() {
        return NonVoluntaryChangeDescItems;
    }

    public List<String> getVoluntaryChangeDescItems() {
        return VoluntaryChangeDescItems;
    }

    public void setChangeTypeInfos(List<ChangeTypeInfoEntity> changeTypeInfos) {
        ChangeTypeInfos = changeTypeInfos;
    }

    public void setFlightClass(int flightClass) {
        FlightClass = flightClass;
    }

    public void setNonVoluntaryChangeDescItems(List<String> nonVoluntaryChangeDescItems) {
        NonVoluntaryChangeDescItems = nonVoluntaryChangeDescItems;
    }

    public void setVoluntaryChangeDescItems(List<String> voluntaryChangeDescItems) {
        VoluntaryChangeDescItems = voluntaryChangeDescItems;
    }
}
