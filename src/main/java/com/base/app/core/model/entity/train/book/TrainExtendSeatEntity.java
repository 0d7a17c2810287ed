/*
 * Adds booking data to a TrainSeatEntity seat: a booking jump type, whether snatch tickets are
 * supported, and rank violation descriptions. It also offers a bookability check that combines the
 * inherited seat count with the query's route type.
 */
package com.base.app.core.model.entity.train.book;

import com.base.app.core.model.entity.train.QueryTrainBean;

import java.util.ArrayList;
import java.util.List;

import app.util.StringUtils;

public class TrainExtendSeatEntity extends TrainSeatEntity{
    private int BookingJumpType;
    private boolean IsSupportSnatchTicket;
    private List<String> ViolateRankItemDescs;

    public int getBookingJumpType() {
        return BookingJumpType;
    }

    /**
     * Gives each description a " ·" prefix and joins them all with no separator, so ["A", "B"]
     * becomes " ·A ·B". Null or empty descriptions are joined from an empty list.
     */
    public String getViolateRankDescs(){
        List<String> list = new ArrayList<>();
        if (ViolateRankItemDescs != null && ViolateRankItemDescs.size() > 0){
            for (String violateRankItemDesc : ViolateRankItemDescs) {
                list.add(" ·");
                list.add(violateRankItemDesc);
            }
        }
        return StringUtils.joinList("", list);
    }

    public List<String> getViolateRankItemDescs() {
        return ViolateRankItemDescs;
    }

    /**
     * A seat is bookable when the inherited getCount is above 0, or when snatch tickets are
     * supported and the query has route type 0. A null query with a zero count gives false.
     */
    public boolean isCanBook(QueryTrainBean queryTrain) {
        return getCount() > 0 || (IsSupportSnatchTicket && queryTrain != null && queryTrain.getRouteType() == 0);
    }

    public boolean isSupportSnatchTicket() {
        return IsSupportSnatchTicket;
    }

    public void setBookingJumpType(int bookingJumpType) {
        BookingJumpType = bookingJumpType;
    }

    public void setSupportSnatchTicket(boolean supportSnatchTicket) {
        IsSupportSnatchTicket = supportSnatchTicket;
    }

    public void setViolateRankItemDescs(List<String> violateRankItemDescs) {
        ViolateRankItemDescs = violateRankItemDescs;
    }
}
