/*
 * Prepares a flight change on an existing order, using the settings inherited from FlightBookInit.
 * It turns the order's passengers into selectable travelers and rebuilds a query from the order's
 * segments with each segment preselected. It also lists route text per segment and picks how the
 * change-reason field is shown.
 */
package com.base.app.core.model.entity.flight;

import com.base.app.core.model.entity.traveler.TravelerEntity;

import java.util.ArrayList;
import java.util.List;

public class FlightChangeBookInit extends FlightBookInit {
    private String AuthorizationCode;
    private List<String> Reasons;
    private List<FlightOrderSegmentsEntity> Segments;
    private List<TravelerEntity> ChangeTravelers;
    private List<FlightPassengerEntity> ChangePassengers;

    /**
     * Returns 2 when the setting to show other change reasons is on and Reasons has entries, and 0
     * when that setting is on but Reasons is null or empty. It returns 1 when the setting is off,
     * whatever Reasons holds.
     */
    public int getReasonFieldType() {
        if (getSetting().isDisplayOtherChangeReason() && Reasons != null && Reasons.size() > 0) {
            return 2;
        }
        if (getSetting().isDisplayOtherChangeReason()) return 0;
        return 1;
    }

    /**
     * Replaces ChangeTravelers with a fresh list on every call, so selections made on the previous
     * list are lost. The five extend fields are copied over after construction.
     */
    public void initChangeTravelers() {
        ChangeTravelers = new ArrayList<>();
        if (ChangePassengers != null && ChangePassengers.size() > 0) {
            for (FlightPassengerEntity orderPassengerEntity : ChangePassengers) {
                TravelerEntity travelerEntity = new TravelerEntity(orderPassengerEntity, getSetting());
                travelerEntity.setExtendField1(orderPassengerEntity.getExtendField1());
                travelerEntity.setExtendField2(orderPassengerEntity.getExtendField2());
                travelerEntity.setExtendField3(orderPassengerEntity.getExtendField3());
                travelerEntity.setExtendField4(orderPassengerEntity.getExtendField4());
                travelerEntity.setExtendField5(orderPassengerEntity.getExtendField5());
                // Preselects only when there is exactly one passenger and that traveler is not
                // flagged by isUnSeleat; with two or more passengers, all start unselected.
                if (ChangePassengers.size() == 1 && !travelerEntity.isUnSeleat()) {
                    travelerEntity.setSelect(true);
                } else {
                    travelerEntity.setSelect(false);
                }
                ChangeTravelers.add(travelerEntity);
            }
        }
    }

    /**
     * First builds one numbered segment slot per order segment, starting at 1, then sets each
     * order segment as the selected flight of the slot with the same 1-based number. With no
     * segments the query has no slots.
     */
    public QueryFlightBean getOriginFlight() {
        List<QueryFlightSegmentBean> segmentBeans = new ArrayList<>();
        if (Segments != null && Segments.size() > 0) {
            for (int i = 0; i < Segments.size(); i++) {
                QueryFlightSegmentBean segmentBean = new QueryFlightSegmentBean(i + 1, null);
                segmentBeans.add(segmentBean);
            }
        }
        QueryFlightBean originFlight = new QueryFlightBean(segmentBeans);
        if (Segments != null && Segments.size() > 0) {
            for (int i = 0; i < Segments.size(); i++) {
                originFlight.setSelectFlightIndex(new SelectedFlightBean(Segments.get(i)), i + 1);
            }
        }
        return originFlight;
    }

    /**
     * Adds two entries per segment, the route text and then the route-with-flight text, so two
     * segments give four entries in that order. Null Segments give an empty list.
     */
    public List<String> getOrderRoutList() {
        List<String> routs = new ArrayList<>();
        if (Segments != null) {
            for (FlightOrderSegmentsEntity orderSegmentsEntity : Segments) {
                routs.add(orderSegmentsEntity.getRouteStr());
                routs.add(orderSegmentsEntity.getRouteFlightStr());
            }
        }
        return routs;
    }

    public List<FlightOrderSegmentsEntity> getSegments() {
        return Segments;
    }

    public void setSegments(List<FlightOrderSegmentsEntity> segments) {
        Segments = segments;
    }

    public List<TravelerEntity> getChangeTravelers() {
        if (ChangeTravelers == null) {
            ChangeTravelers = new ArrayList<>();
        }
        return ChangeTravelers;
    }

    public List<String> getReasons() {
        return Reasons;
    }

    public void setReasons(List<String> reasons) {
        Reasons = reasons;
    }

    public String getAuthorizationCode() {
        return AuthorizationCode;
    }

    public void setAuthorizationCode(String authorizationCode) {
        AuthorizationCode = authorizationCode;
    }

    public List<FlightPassengerEntity> getChangePassengers() {
        return ChangePassengers;
    }

    public void setChangePassengers(List<FlightPassengerEntity> changePassengers) {
        ChangePassengers = changePassengers;
    }
}
