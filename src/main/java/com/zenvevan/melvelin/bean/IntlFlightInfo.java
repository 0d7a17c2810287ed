/*
 * Holds one international itinerary as a list of segments: index 0 is the outbound segment and
 * index 1 the return segment. The isBackTrip flag picks which of the two getSegment, getMinPrice
 * and getDepartureDate read. getFlightChilds flattens a chosen segment into one display list, with
 * legs first as type 1 and fares after as type 2. Items sort by the lowest price of their first
 * segment through compareTo, whatever the flag says.
 */
package com.zenvevan.melvelin.bean;

import android.support.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class IntlFlightInfo implements Comparable<IntlFlightInfo> {
    private int Index;
    private String ItineraryID;

    private List<IntlFlightSegment> IntFlightSegments;//多个航程段

    /**
     * Makes the single-segment getters read segment 1 instead of 0; getFlightChilds ignores this
     * field and takes its own flag.
     */
    private boolean isBackTrip;

    public double getMinPrice() {
        IntlFlightSegment segment = getSegment();
        // getSegment never returns null, so a missing segment is read through a fresh empty
        // segment rather than reaching the 0 branch.
        return segment != null ? segment.getMinPrice() : 0;
    }

    public long getDepartureDate() {
        IntlFlightSegment segment = getSegment();
        return segment != null ? segment.getDepartureDateLong() : 0;
    }

    public IntlFlightSegment getSegment() {
        int index = isBackTrip ? 1 : 0;
        // Example: with isBackTrip true and only one segment stored, haveSegment(1) fails and a
        // new empty segment is returned; it is not added to the list.
        return haveSegment(index) ? IntFlightSegments.get(index) : new IntlFlightSegment();
    }

    public List<IntlFlightChild> getFlightChilds(boolean isBackTrip) {
        List<IntlFlightChild> flightChilds = new ArrayList<>();
        int index = isBackTrip ? 1 : 0;
        if (haveSegment(index)) {
            IntlFlightSegment segment = IntFlightSegments.get(index);
            // type 1: flight leg entry
            if (segment.getFlightLegs() != null) {
                // Observable.from over a list with no scheduler emits synchronously, so every leg
                // is in flightChilds before the fares are appended.
                Observable.from(segment.getFlightLegs())
                        .subscribe(flightLeg -> flightChilds
                                .add(new IntlFlightChild(1, flightLeg)));
            }

            // type 2: fare entry
            if (segment.getFareInfo() != null) {
                Observable.from(segment.getFareInfo())
                        .subscribe(fareInfo -> flightChilds
                                .add(new IntlFlightChild(2, fareInfo)));
            }
        }
        // An absent segment gives an empty list, never null.
        return flightChilds;
    }

    public int getIndex() {
        return Index;
    }

    public void setIndex(int index) {
        Index = index;
    }

    public String getItineraryID() {
        return ItineraryID;
    }

    public void setItineraryID(String itineraryID) {
        ItineraryID = itineraryID;
    }

    public List<IntlFlightSegment> getIntFlightSegments() {
        // Creating the list lazily lets callers add segments to the returned list directly.
        if (IntFlightSegments == null) {
            IntFlightSegments = new ArrayList<>();
        }
        return IntFlightSegments;
    }

    public boolean haveSegment(int index) {
        // Checks bounds without creating the list, unlike getIntFlightSegments.
        return IntFlightSegments != null && IntFlightSegments.size() > index;
    }

    public boolean isBackTrip() {
        return isBackTrip;
    }

    public void setBackTrip(boolean backTrip) {
        isBackTrip = backTrip;
    }

    public void setIntFlightSegments(List<IntlFlightSegment> intFlightSegments) {
        IntFlightSegments = intFlightSegments;
    }

    @Override
    public int compareTo(@NonNull IntlFlightInfo o) {
        // Always compares segment 0 regardless of isBackTrip; both objects need a non-null list
        // with at least one segment, or get throws.
        double minPrice = IntFlightSegments.get(0).getMinPrice();
        double minPrice2 = o.IntFlightSegments.get(0).getMinPrice();
        return Double.compare(minPrice, minPrice2);
    }
}
