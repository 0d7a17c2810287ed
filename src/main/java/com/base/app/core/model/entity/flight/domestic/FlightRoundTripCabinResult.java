/*
 * Wraps the cabin groups for a domestic round-trip query and gives callers only the groups that
 * actually hold cabin options.
 */
package com.base.app.core.model.entity.flight.domestic;

import java.util.ArrayList;
import java.util.List;

/*******************************************************************************

 描述:国内机票往返舱位信息

 ******************************************************************************/
public class FlightRoundTripCabinResult {

    //舱位分组
    private List<FlightRoundTripCabinGroup> CabinGroups;

    /**
     * Returns a new list on every call, skipping null groups and groups with no items. The stored
     * CabinGroups is never altered by a caller editing the result. Calling getCabinItems on a
     * group whose list was null leaves an empty list stored in that group.
     */
    public List<FlightRoundTripCabinGroup> getCabinGroups() {
        List<FlightRoundTripCabinGroup> list = new ArrayList<>();
        if (CabinGroups != null && CabinGroups.size() > 0) {
            for (FlightRoundTripCabinGroup group : CabinGroups) {
                if (group != null && group.getCabinItems() != null && group.getCabinItems().size() > 0) {
                    list.add(group);
                }
            }
        }
        return list;
    }

    public void setCabinGroups(List<FlightRoundTripCabinGroup> cabinGroups) {
        CabinGroups = cabinGroups;
    }
}
