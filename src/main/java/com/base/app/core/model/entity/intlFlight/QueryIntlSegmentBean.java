/*
 * Pairs one query segment with the flight chosen for it, held in segmentInfo, and derives display
 * text, the segment ID and the airport codes from that choice. While nothing is selected, each
 * reader falls back to an empty string or to the inherited city title.
 */
package com.base.app.core.model.entity.intlFlight;

import com.base.app.core.R;
import com.base.app.core.model.entity.query.QuerySegmentBaseBean;
import com.custom.util.ResUtils;
import com.custom.util.StrUtil;

public class QueryIntlSegmentBean extends QuerySegmentBaseBean {

    private SegmentEntity segmentInfo;

    public QueryIntlSegmentBean(int segmentIndex, QuerySegmentBaseBean querySegmentBean) {
        super(segmentIndex, querySegmentBean);
    }

    /**
     * Returns an empty string unless a flight is selected, the order segment has at least one leg
     * and both of its airport codes are non-empty. If both ends match it returns empty, if both
     * differ it returns the combined message, and otherwise it returns the message for the one end
     * that differs. For example, the same departure airport with a different arrival airport picks
     * the arrival-airport text.
     */
    public String differentOriginAirportDesc(OrderSegmentEntity orderSegmentEntity) {
        String desc = "";
        if (null != segmentInfo && null != orderSegmentEntity && null != orderSegmentEntity.getLegs() && orderSegmentEntity.getLegs().size() > 0) {
            String departAirportCode = segmentInfo.getDepartAirportCode();
            String arrivalAirportCode = segmentInfo.getArrivalAirportCode();
            String originDepartAirportCode = orderSegmentEntity.getDepartAirportCode();
            String originArrivalAirportCode = orderSegmentEntity.getArrivalAirportCode();
            if (!StrUtil.isEmpty(originDepartAirportCode) && !StrUtil.isEmpty(originArrivalAirportCode)) {
                if (StrUtil.equals(departAirportCode, originDepartAirportCode)
                        && StrUtil.equals(arrivalAirportCode, originArrivalAirportCode)) {
                    return desc;
                } else if (StrUtil.isNotEquals(departAirportCode, originDepartAirportCode) && StrUtil.isNotEquals(arrivalAirportCode, originArrivalAirportCode)) {
                    return ResUtils.getStr(R.string.DifferentFromTheOriginalScheduledDepartureAndrArriveAirport);
                } else if (StrUtil.isNotEquals(departAirportCode, originDepartAirportCode)) {
                    return ResUtils.getStr(R.string.DifferentFromTheOriginalScheduledDepartureAirport);
                } else if (StrUtil.isNotEquals(arrivalAirportCode, originArrivalAirportCode)) {
                    return ResUtils.getStr(R.string.DifferentFromTheOriginalScheduledArriveAirport);
                }
            }
        }
        return desc;
    }

    public String getSegmentTimeAndCity() {
        if (null != segmentInfo) {
            // Date, weekday and time are joined by single spaces, and two spaces come before the
            // city title.
            return segmentInfo.getDepartDate() + " " + segmentInfo.getDepartDayOfWeek() + " " + segmentInfo.getDepartTime() + "  " + getCityNameTitle();
        } else {
            return getCityNameTitle();
        }
    }

    public String getSegmentID() {
        return segmentInfo != null ? segmentInfo.getID() : "";
    }

    public String getAirportCode(int type) {
        // Type 1 reads the departure airport, and any other value reads the arrival airport.
        if (type == 1) {
            return segmentInfo != null ? segmentInfo.getDepartAirportCode() : "";
        } else {
            return segmentInfo != null ? segmentInfo.getArrivalAirportCode() : "";
        }
    }

    public SegmentEntity getSegmentInfo() {
        return segmentInfo;
    }

    public void setSegmentInfo(SegmentEntity segmentInfo) {
        this.segmentInfo = segmentInfo;
    }

}
