/*
 * Gathers the flights being booked or refunded, and the travelers they concern, into one object
 * for the vetting step. Each of the three constructors reads a different source (domestic booking,
 * international booking, refund init) into the same two lists, SelectedFlights and
 * VettingProcessList. getFlightNoStr later folds the flight list into one display string. Both
 * lists are non-null after construction, though either may be empty.
 */
package com.base.app.core.model.entity.vetting;

import com.base.app.core.model.entity.flight.QueryFlightBean;
import com.base.app.core.model.entity.flight.QueryFlightSegmentBean;
import com.base.app.core.model.entity.flight.QueryIntlBean;
import com.base.app.core.model.entity.flight.QueryIntlSegmentBean;
import com.base.app.core.model.entity.flight.refundChange.FlightOriginOrderTripItemEntity;
import com.base.app.core.model.entity.flight.refundChange.refund.FlightRefundBookInit;
import com.base.app.core.model.entity.traveler.TravelerEntity;
import com.base.app.core.model.params.flight.SelectedBaseFlightParams;
import com.custom.util.StrUtil;

import java.util.ArrayList;
import java.util.List;

public class VettingProcessToFlightEntity {
    private List<SelectedBaseFlightParams> SelectedFlights;
    private List<VettingProcessEntity> VettingProcessList;

    /**
     * bookEditingInfo must be non-null. Segments without a selected flight are skipped, so
     * SelectedFlights holds one entry per chosen segment, and the vetting list always has exactly
     * one entry wrapping all travelers.
     */
    public VettingProcessToFlightEntity(QueryFlightBean bookEditingInfo, List<TravelerEntity> travelers) {
        SelectedFlights = new ArrayList<>();
        if (bookEditingInfo.getQuerySegmentList()!=null) {
            for (QueryFlightSegmentBean segment : bookEditingInfo.getQuerySegmentList()) {
                if (segment.getSelectedFlight()!=null) {
                    SelectedFlights.add(new SelectedBaseFlightParams(segment.getSelectedFlight()));
                }
            }
        }
        VettingProcessList = new ArrayList<>();
        VettingProcessList.add(new VettingProcessEntity(travelers));
    }

    public VettingProcessToFlightEntity(QueryIntlBean bookEditingInfo, List<TravelerEntity> travelers) {
        SelectedFlights = new ArrayList<>();
        if (bookEditingInfo.getQuerySegmentList()!=null) {
            for (QueryIntlSegmentBean segment : bookEditingInfo.getQuerySegmentList()) {
                if (segment != null && segment.getSelectedFlight() != null) {
                    List<String> flightNoList = segment.getSelectedFlight().getFlightNoList();
                    if (flightNoList != null && flightNoList.size() > 0) {
                        // An international segment can cover several flights, so its flight
                        // numbers become one entry joined by a full-width comma, e.g. ["A1", "B2"]
                        // gives "A1，B2".
                        SelectedFlights.add(new SelectedBaseFlightParams(StrUtil.joinStrNotEmpty("，", flightNoList)));
                    }
                }
            }
        }
        VettingProcessList = new ArrayList<>();
        VettingProcessList.add(new VettingProcessEntity(travelers));
    }


    public VettingProcessToFlightEntity(FlightRefundBookInit refundInit) {
        SelectedFlights = new ArrayList<>();
        // Unlike the booking constructors, this one accepts a null refundInit, which just leaves
        // both lists empty; otherwise each original segment contributes its flight number.
        if (refundInit != null && refundInit.getOriginOrderInfo() != null && refundInit.getOriginOrderInfo().getSegments() != null && refundInit.getOriginOrderInfo().getSegments().size() > 0) {
            for (FlightOriginOrderTripItemEntity entity : refundInit.getOriginOrderInfo().getSegments()) {
                SelectedFlights.add(new SelectedBaseFlightParams(entity.getFlightNo()));
            }
        }
        VettingProcessList = new ArrayList<>();
        // No vetting entry is added when there are no passengers, so VettingProcessList can be
        // empty here, unlike in the booking constructors.
        if (refundInit != null && refundInit.getPassengers() != null) {
            VettingProcessEntity entity = new VettingProcessEntity();
            entity.setFlightRefundPassengers(refundInit.getPassengers());
            VettingProcessList.add(entity);
        }
    }

    /**
     * Collects each selected flight's number and joins them with a full-width comma. For an
     * international booking an entry may already be a joined string, so entries ["A1，B2", "C3"]
     * give "A1，B2，C3".
     */
    public String getFlightNoStr() {
        List<String> flights = new ArrayList<>();
        if (SelectedFlights != null) {
            for (SelectedBaseFlightParams flight : SelectedFlights) {
                flights.add(flight.getFlightNo());
            }
        }
        return StrUtil.join("，", flights);
    }

    public List<SelectedBaseFlightParams> getSelectedFlights() {
        return SelectedFlights;
    }

    public void setSelectedFlights(List<SelectedBaseFlightParams> selectedFlights) {
        SelectedFlights = selectedFlights;
    }

    public List<VettingProcessEntity> getVettingProcessList() {
        return VettingProcessList;
    }

    public void setVettingProcessList(List<VettingProcessEntity> vettingProcessList) {
        VettingProcessList = vettingProcessList;
    }
}
