/*
 * Carries booking setup data for a train order: reminders, a notice page, charge info,
 * official-user defaults, snatch dates, quiet-coach flags, and Go and Back seat choice info.
 * buildSeatRowList turns the two TrainChooseSeatInfoEntity objects into TrainSeatRowEntity rows.
 * getSnatchDateList turns raw date strings into selectable entries.
 * isSupportChooseAdvanceQuietCoach picks one of two stored flags depending on whether an account
 * name is present.
 */
package com.base.app.core.model.entity.train.book;

import com.base.app.core.model.entity.hotel.other.StaticPageInfoResult;
import com.base.app.core.model.entity.other.BookRemindEntity;
import com.base.app.core.model.entity.other.SelectTimeEntity;
import com.base.app.core.model.entity.train.account.TrainOfficialUserEntity;
import com.base.app.core.model.entity.train.price.TrainChargeNewResult;
import com.base.app.core.model.manage.setting.BaseBookInitNewEntity;

import java.util.ArrayList;
import java.util.List;

import app.checkin.DateHelper;

import app.util.StringUtils;

public class TrainBookNewInit extends BaseBookInitNewEntity{
    private BookRemindEntity BookRemind;
    private StaticPageInfoResult BookNoticeData;
    private TrainChargeNewResult ChargeInfo;
    private int OfficialUserType;
    /**
     * Raw date strings read by getSnatchDateList. getSnatchDates returns this same list.
     */
    private List<String> SnatchDates;
    private TrainOfficialUserEntity DefaultOfficialUser;
    private boolean IsDisplayAcceptStandingSeat;
    private boolean IsSupportChooseAdvanceQuietCoachWhenBind;
    private boolean IsSupportChooseAdvanceQuietCoachWhenNotBind;
    private TrainChooseSeatInfoEntity GoChooseSeatInfo;
    /**
     * Its mere presence, even with CanChooseSeat false, switches the Go rows' first argument in
     * buildSeatRowList from 0 to 1 when the trip is not a transfer.
     */
    private TrainChooseSeatInfoEntity BackChooseSeatInfo;

    /**
     * A change booking gets no rows at all. Each side adds rows only when its seat info exists and
     * CanChooseSeat is true: one row numbered 1, plus a row numbered 2 when passengerCount exceeds
     * 1, so at most four rows come back. The first argument is 2 for transfers. Otherwise the Go
     * side uses 1 when Back info exists and 0 when it does not, while the Back side uses 1. For
     * example, a non-transfer with both sides choosable and 3 passengers yields Go(1,1), Go(1,2),
     * Back(1,1), Back(1,2).
     */
    public List<TrainSeatRowEntity> buildSeatRowList(boolean isTrainChange, boolean isTransfer, int passengerCount) {
        List<TrainSeatRowEntity> seatList = new ArrayList<>();
        if (isTrainChange) {
            return seatList;
        }

        if (GoChooseSeatInfo != null && GoChooseSeatInfo.isCanChooseSeat()) {
            int flightLine = 0;
            if (isTransfer) {
                flightLine = 2;
            } else if (BackChooseSeatInfo != null) {
                flightLine = 1;
            }
            // false marks the Go side; the Back rows below pass true.
            seatList.add(new TrainSeatRowEntity(flightLine, false, 1, GoChooseSeatInfo, passengerCount));
            if (passengerCount > 1){
                seatList.add(new TrainSeatRowEntity(flightLine, false, 2, GoChooseSeatInfo, passengerCount));
            }
        }
        if (BackChooseSeatInfo != null && BackChooseSeatInfo.isCanChooseSeat()) {
            int flightLine = 1;
            if (isTransfer) {
                flightLine = 2;
            }
            seatList.add(new TrainSeatRowEntity(flightLine, true, 1, BackChooseSeatInfo, passengerCount));
            if (passengerCount > 1){
                seatList.add(new TrainSeatRowEntity(flightLine, true, 2, BackChooseSeatInfo, passengerCount));
            }

        }

        return seatList;
    }

    public TrainChooseSeatInfoEntity getBackChooseSeatInfo() {
        return BackChooseSeatInfo;
    }

    public StaticPageInfoResult getBookNoticeData() {
        return BookNoticeData;
    }

    public BookRemindEntity getBookRemind() {
        return BookRemind;
    }

    public TrainChargeNewResult getChargeInfo() {
        return ChargeInfo;
    }

    public TrainOfficialUserEntity getDefaultOfficialUser() {
        return DefaultOfficialUser;
    }

    public TrainChooseSeatInfoEntity getGoChooseSeatInfo() {
        return GoChooseSeatInfo;
    }

    public int getOfficialUserType() {
        return OfficialUserType;
    }

    /**
     * Keeps the order of SnatchDates. Each entry gets a month-day display label and a value from
     * DateHelper.formatParsedDate. A null or empty SnatchDates gives an empty list.
     */
    public List<SelectTimeEntity> getSnatchDateList() {
        List<SelectTimeEntity> list = new ArrayList<>();
        if (SnatchDates != null && SnatchDates.size() > 0) {
            for (String snatchTime : SnatchDates) {
                String snatchDate = DateHelper.formatParsedDate(snatchTime);
                list.add(new SelectTimeEntity(DateHelper.formatDateString(snatchTime, "MM月dd日"), snatchDate));
            }
        }
        return list;
    }

    public List<String> getSnatchDates() {
        return SnatchDates;
    }

    public boolean isDisplayAcceptStandingSeat() {
        return IsDisplayAcceptStandingSeat;
    }

    /**
     * Uses the WhenBind flag when StringUtils.isNotEmpty accepts the account name, and the
     * WhenNotBind flag otherwise.
     */
    public boolean isSupportChooseAdvanceQuietCoach(String accountName) {
        if (StringUtils.isNotEmpty(accountName)){
            return IsSupportChooseAdvanceQuietCoachWhenBind;
        } else {
            return IsSupportChooseAdvanceQuietCoachWhenNotBind;
        }
    }

    public boolean isSupportChooseAdvanceQuietCoachWhenBind() {
        return IsSupportChooseAdvanceQuietCoachWhenBind;
    }

    public boolean isSupportChooseAdvanceQuietCoachWhenNotBind() {
        return IsSupportChooseAdvanceQuietCoachWhenNotBind;
    }

    public void setBackChooseSeatInfo(TrainChooseSeatInfoEntity backChooseSeatInfo) {
        BackChooseSeatInfo = backChooseSeatInfo;
    }

    public void setBookNoticeData(StaticPageInfoResult bookNoticeData) {
        BookNoticeData = bookNoticeData;
    }

    public void setBookRemind(BookRemindEntity bookRemind) {
        BookRemind = bookRemind;
    }

    public void setChargeInfo(TrainChargeNewResult chargeInfo) {
        ChargeInfo = chargeInfo;
    }

    public void setDefaultOfficialUser(TrainOfficialUserEntity defaultOfficialUser) {
        DefaultOfficialUser = defaultOfficialUser;
    }

    public void setDisplayAcceptStandingSeat(boolean displayAcceptStandingSeat) {
        IsDisplayAcceptStandingSeat = displayAcceptStandingSeat;
    }

    public void setGoChooseSeatInfo(TrainChooseSeatInfoEntity goChooseSeatInfo) {
        GoChooseSeatInfo = goChooseSeatInfo;
    }

    public void setOfficialUserType(int officialUserType) {
        OfficialUserType = officialUserType;
    }

    public void setSnatchDates(List<String> snatchDates) {
        SnatchDates = snatchDates;
    }

    public void setSupportChooseAdvanceQuietCoachWhenBind(boolean supportChooseAdvanceQuietCoachWhenBind) {
        IsSupportChooseAdvanceQuietCoachWhenBind = supportChooseAdvanceQuietCoachWhenBind;
    }

    public void setSupportChooseAdvanceQuietCoachWhenNotBind(boolean supportChooseAdvanceQuietCoachWhenNotBind) {
        IsSupportChooseAdvanceQuietCoachWhenNotBind = supportChooseAdvanceQuietCoachWhenNotBind;
    }

}
