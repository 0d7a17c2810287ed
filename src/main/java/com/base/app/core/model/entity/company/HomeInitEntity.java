/*
 * Bundles everything a home screen loads at start into one object. It holds the current theme, a
 * HomeBasicInfoEntity, a traveling car order, system notices, unread message statistics and a list
 * result of unhandled authorizations. It also holds a map-info union message and lists of carousel
 * ads, to-do items and calendar entries. Every field is null until its setter runs and no getter
 * supplies a default, so a caller must check each part before using it.
 */
package com.base.app.core.model.entity.company;

import com.base.app.core.model.ThemeEntity;
import com.base.app.core.model.entity.car.CarTravelingOrderEntity;
import com.base.app.core.model.entity.message.MessageUnreadResult;
import com.base.app.core.model.entity.oa.AuthOrderListResult;
import com.base.app.core.model.entity.other.CalendarInfoEntity;
import com.base.app.core.model.entity.other.NoticeResult;
import com.base.app.core.model.entity.other.ToDoEntity;
import com.base.hs.configlayer.data.AdImgEntity;
import com.lib.app.core.entity.MapInfoEntity;

import java.util.List;


public class HomeInitEntity {


    private ThemeEntity                   CurrentTheme;
    private HomeBasicInfoEntity      BasicInfo;
    private CarTravelingOrderEntity   TravelingCarOrder;
    private NoticeResult              SystemNoticeCollection;
    private MessageUnreadResult       MessageStatistics;
    /**
     * This result is stored independently of the UnHandleAuthCodeInfoCount in BasicInfo, and
     * nothing here makes the two agree.
     */
    private AuthOrderListResult       UnHandleAuthCodeListResult;
    /**
     * UnionMessage is typed as MapInfoEntity from another library package, and this class only
     * stores the reference.
     */
    private MapInfoEntity             UnionMessage;
    private List<AdImgEntity>         CarouselAds;
    private List<ToDoEntity>          ToDoList;
    private List<CalendarInfoEntity>  CalendarInfos;

    public HomeBasicInfoEntity getBasicInfo() {
        return BasicInfo;
    }

    public List<CalendarInfoEntity> getCalendarInfos() {
        return CalendarInfos;
    }

    public List<AdImgEntity> getCarouselAds() {
        return CarouselAds;
    }

    public ThemeEntity getCurrentTheme() {
        return CurrentTheme;
    }

    public MessageUnreadResult getMessageStatistics() {
        return MessageStatistics;
    }

    public NoticeResult getSystemNoticeCollection() {
        return SystemNoticeCollection;
    }

    public List<ToDoEntity> getToDoList() {
        return ToDoList;
    }

    public CarTravelingOrderEntity getTravelingCarOrder() {
        return TravelingCarOrder;
    }

    public AuthOrderListResult getUnHandleAuthCodeListResult() {
        return UnHandleAuthCodeListResult;
    }

    public MapInfoEntity getUnionMessage() {
        return UnionMessage;
    }

    public void setBasicInfo(HomeBasicInfoEntity basicInfo) {
        BasicInfo = basicInfo;
    }

    public void setCalendarInfos(List<CalendarInfoEntity> calendarInfos) {
        CalendarInfos = calendarInfos;
    }

    public void setCarouselAds(List<AdImgEntity> carouselAds) {
        CarouselAds = carouselAds;
    }

    public void setCurrentTheme(ThemeEntity currentTheme) {
        CurrentTheme = currentTheme;
    }

    public void setMessageStatistics(MessageUnreadResult messageStatistics) {
        MessageStatistics = messageStatistics;
    }

    public void setSystemNoticeCollection(NoticeResult systemNoticeCollection) {
        SystemNoticeCollection = systemNoticeCollection;
    }

    /**
     * The parameter shares the field's name, so the this. prefix is required. Without it the
     * assignment would set the parameter to itself and the field would stay null.
     */
    public void setToDoList(List<ToDoEntity> ToDoList) {
        this.ToDoList = ToDoList;
    }

    public void setTravelingCarOrder(CarTravelingOrderEntity travelingCarOrder) {
        TravelingCarOrder = travelingCarOrder;
    }

    public void setUnHandleAuthCodeListResult(AuthOrderListResult unHandleAuthCodeListResult) {
        UnHandleAuthCodeListResult = unHandleAuthCodeListResult;
    }

    public void setUnionMessage(MapInfoEntity unionMessage) {
        UnionMessage = unionMessage;
    }
}
