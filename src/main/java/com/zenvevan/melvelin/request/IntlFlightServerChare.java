/*
 * Converts an IntlFlightBookInfo into a nested set of private fields: policy, fare and itinerary
 * IDs, free baggage as key/value pairs, two price lines, and the segments with their legs. All of
 * the work happens in the constructors when the object is created, and none of the classes expose
 * accessors.
 */
package com.zenvevan.melvelin.request;

import com.zenvevan.melvelin.bean.IntlBookLeg;
import com.zenvevan.melvelin.bean.IntlBookSegmenet;
import com.zenvevan.melvelin.bean.IntlFlightBookInfo;
import com.zenvevan.melvelin.bean.IntlFlightFareInfo;
import com.zenvevan.melvelin.bean.IntlFlightPrice;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class IntlFlightServerChare {
    private SegmentInfo segmentInfo;

    public IntlFlightServerChare(IntlFlightBookInfo info) {
        segmentInfo = new SegmentInfo(info);
    }

    /**
     * These are inner classes, not static ones, so each instance keeps a reference to its
     * enclosing object.
     */
    class SegmentInfo {
        private String PolicyID;
        private int FareId;
        private String ItineraryID;
        private List<Price> IntlCalculationPrice;
        private List<FreeBaggageMap> FreeBaggage;
        private List<SegInfo> SegList;

        public SegmentInfo(IntlFlightBookInfo info) {
            PolicyID = info.getPolicyID();

            IntlFlightFareInfo fareInfo = info.getFareInfo();

            FareId = fareInfo.getFareId();
            ItineraryID = fareInfo.getItineraryID();

            FreeBaggage = new ArrayList<>();
            Map<String, String> map = fareInfo.getFreeBaggage();
            // Adds one FreeBaggageMap per entry, in the map's own iteration order.
            for (Map.Entry<String, String> entry : map.entrySet()) {
                FreeBaggage.add(new FreeBaggageMap(entry));
            }

            // Always produces exactly two price lines: adult with PassengerType 1 and child with
            // PassengerType 2. Both use the book info's leg count as SegmentCount, so a leg count
            // of 2 gives (adult, 2, 1) and (child, 2, 2).
            IntlCalculationPrice = new ArrayList<>();
            IntlCalculationPrice.add(new Price(fareInfo.getAdultPrice(), info.getLegCount(), 1));
            IntlCalculationPrice.add(new Price(fareInfo.getChildPrice(), info.getLegCount(), 2));

            SegList = new ArrayList<>();
            for (IntlBookSegmenet segInfo : info.getSegments()) {
                SegList.add(new SegInfo(segInfo));
            }
        }

        class FreeBaggageMap {
            private String Key;
            private String Value;

            public FreeBaggageMap(Map.Entry<String, String> entry) {
                Key = entry.getKey();
                Value = entry.getValue();
            }
        }

        class Price {
            private double SalesUnitPrice;
            private double Tax;
            private int SegmentCount;
            private int PassengerType;

            /**
             * SalesUnitPrice takes the contract price. A null price object still produces a line,
             * with 0.00 for both price and tax.
             */
            public Price(IntlFlightPrice priceInfo, int _SegmentCount, int _PassengerType) {
                if (priceInfo != null) {
                    SalesUnitPrice = priceInfo.getContractPrice();
                    Tax = priceInfo.getTax();
                } else {
                    SalesUnitPrice = 0.00;
                    Tax = 0.00;
                }

                SegmentCount = _SegmentCount;
                PassengerType = _PassengerType;
            }
        }

        class SegInfo {
            private String ArrivalAirPort;
            private String DepartureAirPort;
            private int Index;
            private List<LegInfo> FlightLegs;

            public SegInfo(IntlBookSegmenet segInfo) {
                ArrivalAirPort = segInfo.getArrivalAirPort();
                DepartureAirPort = segInfo.getDepartureAirPort();
                // Index carries the segment's sort value, so each entry keeps its place in the
                // itinerary.
                Index = segInfo.getSort();

                FlightLegs = new ArrayList<>();
                for (IntlBookLeg legInfo : segInfo.getLegs()) {
                    FlightLegs.add(new LegInfo(legInfo));
                }
            }
        }

        class LegInfo {
            private String ArriveAirPort;
            private String DepartureAirPort;

            /**
             * Copies the leg's two airport codes. The arrival field here is named ArriveAirPort,
             * while SegInfo uses ArrivalAirPort.
             */
            public LegInfo(IntlBookLeg legInfo) {
                ArriveAirPort = legInfo.getArrivalAriportCode();
                DepartureAirPort = legInfo.getDepartureAriportCode();
            }
        }
    }
}
