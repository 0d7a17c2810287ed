/*
 * Gathers the inputs for an authorization code settings check: a business type, a change flag,
 * traveler ids, city codes, and depart and return dates. A constructor fixes the business type and
 * starts UpIds, then one of the set* loaders fills the cities and dates from a particular segment
 * shape. Each loader replaces CityCodes, while setTravelers and setTrainCahngeTravelers append to
 * UpIds. Dates become strings through DateHelper: from millisecond values for query segments and
 * from date strings for order segments.
 */
package com.base.app.core.model.params;

import com.base.app.core.model.entity.flight.domestic.FlightBaseSegmentEntity;
import com.base.app.core.model.entity.flight.intlFlight.IntlFlightOrderLegEntity;
import com.base.app.core.model.entity.flight.intlFlight.IntlFlightOrderSegmentEntity;
import com.base.app.core.model.entity.flight.refundChange.refund.FlightRefundPassengerEntity;
import com.base.app.core.model.entity.query.QuerySegmentBaseBean;
import com.base.app.core.model.entity.train.ZalraLioTicketEntity;
import com.base.app.core.model.entity.traveler.TravelerEntity;

import com.base.hs.configlayer.options.BusinessOptions;
import java.util.ArrayList;
import java.util.List;

import app.checkin.DateHelper;

import com.custom.util.StrUtil;

public class CheckAuthCodeSettingsParams {

    private int BusinessType;
    private boolean IsChangeOrder;
    private List<String> CityCodes;
    private String DepartDate;
    private String ReturnDate;
    private List<String> UpIds;

    /**
     * BusinessType is taken as given with no remapping, unlike the single-argument constructor.
     * CityCodes and the dates stay null until a loader runs.
     */
    public CheckAuthCodeSettingsParams(int type, List<TravelerEntity> upEntities) {
        this.BusinessType = type;
        this.UpIds = new ArrayList<>();
        if (upEntities != null && upEntities.size() > 0) {
            for (TravelerEntity upEntity : upEntities) {
                UpIds.add(upEntity.getID());
            }
        }

    }

    /**
     * Leaves BusinessType at 0 and IsChangeOrder false; only the passenger ids are filled, one per
     * passenger, in order.
     */
    public CheckAuthCodeSettingsParams(List<FlightRefundPassengerEntity> upEntity) {
        this.UpIds = new ArrayList<>();
        if (upEntity != null && upEntity.size() > 0) {
            for (FlightRefundPassengerEntity entity : upEntity) {
                UpIds.add(entity.getPassengerId());
            }
        }

    }

    /**
     * The checks run in order on the value already changed. Type 19 first sets IsChangeOrder and
     * becomes 6, and 6 is then compared with each BusinessOptions constant in turn. Type 13 also
     * sets IsChangeOrder but keeps its number unless it equals one of those constants.
     */
    public CheckAuthCodeSettingsParams(int type) {
        this.IsChangeOrder = type == 13 || type == 19;
        this.BusinessType = type;
        if (type == 19) {
            BusinessType = 6;
        }
        if (BusinessType == BusinessOptions.HotelRefund) {
            BusinessType = 2;
        }
        if (BusinessType == BusinessOptions.IntlHotelRefund) {
            BusinessType = 11;
        }

        if (BusinessType == BusinessOptions.TrainChange) {
            BusinessType = 10;
        }

        this.UpIds = new ArrayList<>();
    }

    /**
     * CityCodes is created on first use. Codes that StrUtil.isNotEmpty rejects are skipped.
     * Duplicates are kept, so a round trip A to B and back adds A, B, B, A.
     */
    public void addCityCode(String cityCode) {
        if (CityCodes == null) {
            CityCodes = new ArrayList<>();
        }

        if (StrUtil.isNotEmpty(cityCode)) {
            CityCodes.add(cityCode);
        }
    }

    public int getBusinessType() {
        return BusinessType;
    }

    public List<String> getCityCodes() {
        return CityCodes;
    }

    public String getDepartDate() {
        return DepartDate;
    }

    public String getReturnDate() {
        return ReturnDate;
    }

    public List<String> getUpIds() {
        return UpIds;
    }

    public boolean isChangeOrder() {
        return IsChangeOrder;
    }

    public void setBusinessType(int businessType) {
        BusinessType = businessType;
    }

    public void setChangeOrder(boolean changeOrder) {
        IsChangeOrder = changeOrder;
    }

    public void setCityCodes(List<String> cityCodes) {
        CityCodes = cityCodes;
    }

    public void setDepartDate(String departDate) {
        DepartDate = departDate;
    }

    /**
     * CityCodes is replaced even for a null or empty list, and in that case the dates are left as
     * they were. For each segment the codes at positions 1 and 2 are added, so order and
     * duplicates are kept.
     */
    public <T extends QuerySegmentBaseBean>void setFlight(List<T> segmentEntities) {
        CityCodes = new ArrayList<>();
        if(segmentEntities != null && segmentEntities.size() > 0){
            DepartDate = DateHelper.formatMillis(segmentEntities.get(0).getDepartDay());

            for(T segment : segmentEntities){
                addCityCode(segment.getCityCode(1));
                addCityCode(segment.getCityCode(2));
                // With more than one segment, ReturnDate is rewritten on each pass and ends as the
                // last segment's depart day; the check below then clears it unless there are
                // exactly two. For example, three segments give "", two give the second segment's
                // day, and one gives "".
                if(segmentEntities.size() > 1){
                    ReturnDate = DateHelper.formatMillis(segment.getDepartDay());
                }
            }
            if(segmentEntities.size() != 2){
                ReturnDate = "";
            }
        }
    }

    /**
     * Walks the segments like setFlight, over departure and arrival codes, but has no clearing
     * step. Three segments leave ReturnDate as the third segment's date, and a single segment
     * leaves ReturnDate as it was before.
     */
    public <T extends FlightBaseSegmentEntity>void setFlightRefund(List<T> segmentEntities) {
        CityCodes = new ArrayList<>();
        if(segmentEntities != null && segmentEntities.size() > 0){
            DepartDate = DateHelper.formatParsedDate(segmentEntities.get(0).getDepartDate());

            for(T segment : segmentEntities){
                addCityCode(segment.getDepartCityCode());
                addCityCode(segment.getArrivalCityCode());
                if(segmentEntities.size() > 1){
                    ReturnDate = DateHelper.formatParsedDate(segment.getDepartDate());
                }
            }
        }
    }

    /**
     * Follows setFlightRefund over international order segments, taking codes 1 and 2 and the
     * departure date. ReturnDate is likewise not cleared for counts other than two.
     */
    public void setIntlFlightEnquiry(List<IntlFlightOrderSegmentEntity> segmentEntities) {
        CityCodes = new ArrayList<>();
        if(segmentEntities != null && segmentEntities.size() > 0){
            DepartDate = DateHelper.formatParsedDate(segmentEntities.get(0).getDepartureDate());

            for(IntlFlightOrderSegmentEntity segment : segmentEntities){
                addCityCode(segment.getCode(1));
                addCityCode(segment.getCode(2));
                if(segmentEntities.size() > 1){
                    ReturnDate = DateHelper.formatParsedDate(segment.getDepartureDate());
                }
            }
        }
    }
    /**
     * Same pattern for international legs, using departure and arrival cities and departure times.
     */
    public <T extends IntlFlightOrderLegEntity>void setIntlFlightRefund(List<T> segmentEntities) {
        CityCodes = new ArrayList<>();
        if(segmentEntities != null && segmentEntities.size() > 0){
            DepartDate = DateHelper.formatParsedDate(segmentEntities.get(0).getDepartureTime());

            for(T segment : segmentEntities){
                addCityCode(segment.getDepartureCity());
                addCityCode(segment.getArrivalCity());
                if(segmentEntities.size() > 1){
                    ReturnDate = DateHelper.formatParsedDate(segment.getDepartureTime());
                }
            }
        }
    }

    public void setReturnDate(String returnDate) {
        ReturnDate = returnDate;
    }

    /**
     * Does exactly what setFlight does, including clearing ReturnDate unless there are exactly two
     * segments.
     */
    public <T extends QuerySegmentBaseBean>void setSegment(List<T> segmentEntities) {
        CityCodes = new ArrayList<>();
        if(segmentEntities != null && segmentEntities.size() > 0){
            DepartDate = DateHelper.formatMillis(segmentEntities.get(0).getDepartDay());

            for(T segment : segmentEntities){
                addCityCode(segment.getCityCode(1));
                addCityCode(segment.getCityCode(2));
                if(segmentEntities.size() > 1){
                    ReturnDate = DateHelper.formatMillis(segment.getDepartDay());
                }
            }
            if(segmentEntities.size() != 2){
                ReturnDate = "";
            }
        }
    }

    /**
     * Appends, so calling it after a list constructor adds those ids again. It relies on UpIds
     * being non-null, which each constructor ensures.
     */
    public void setTravelers(List<TravelerEntity> travelerEntities) {
        if(travelerEntities != null && travelerEntities.size() > 0){
            for (TravelerEntity traveler : travelerEntities) {
                UpIds.add(traveler.getID());
            }
        }

    }

    /**
     * The older train change screen's form: appends the changed tickets' traveler ids to UpIds.
     */
    public void setTrainCahngeTravelers(List<ZalraLioTicketEntity> tickets) {
        // A null list is a no-op; ids are appended after any already present.
        if (tickets != null) {
            for (ZalraLioTicketEntity ticket : tickets) {
                UpIds.add(ticket.getTravelerID());
            }
        }
    }

    public void setUpIds(List<String> upIds) {
        UpIds = upIds;
    }
}
