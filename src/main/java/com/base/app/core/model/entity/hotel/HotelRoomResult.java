/*
 * Holds the room search result for one hotel: its id and name, the search key, quick filter tags,
 * the list of rooms, the lowest rate, hotel labels and the check-in policy. The getters for
 * filters, rooms and labels create and keep an empty list when the field is null, so callers can
 * loop over them directly. The policy list has no such fallback.
 */
package com.base.app.core.model.entity.hotel;

import com.base.app.core.model.entity.hotel.old.HotelInfoOldEntity.HotelLabelOldEntity;
import com.base.app.core.model.entity.hotel.other.HotelImportantNoticeEntity;
import java.util.ArrayList;
import java.util.List;

public class HotelRoomResult {
    private String SearchKey;
    private String HotelId;                         // 酒店Id
    private String HotelName;                       // 酒店名称
    private List<HotelQuickFilterEntity> ShortcutFilters;   // 筛选快捷标签
    private List<HotelRoomInfoEntity> RoomList;             // 所属房间列表
    /**
     * Held as a plain value and not worked out from RoomList here; it stays 0.0 if it is never
     * set.
     */
    private double LowRate;                                 // 最低价格
    private List<HotelLabelOldEntity> SourceLabels;            // 酒店标签集合
    private List<HotelImportantNoticeEntity> AdmissionPolicy;  // 入住政策

    public String getSearchKey() {
        return SearchKey;
    }

    public void setSearchKey(String searchKey) {
        SearchKey = searchKey;
    }

    public String getHotelId() {
        return HotelId;
    }

    public void setHotelId(String hotelId) {
        HotelId = hotelId;
    }

    public String getHotelName() {
        return HotelName;
    }

    public void setHotelName(String hotelName) {
        HotelName = hotelName;
    }

    public List<HotelQuickFilterEntity> getShortcutFilters() {
        if (ShortcutFilters == null)
            ShortcutFilters = new ArrayList<>();
        return ShortcutFilters;
    }

    public void setShortcutFilters(List<HotelQuickFilterEntity> shortcutFilters) {
        ShortcutFilters = shortcutFilters;
    }

    /**
     * Never returns null; the same list instance is returned on later calls, so changes made
     * through it persist.
     */
    public List<HotelRoomInfoEntity> getRoomList() {
        if (RoomList == null)
            RoomList = new ArrayList<>();
        return RoomList;
    }

    public void setRoomList(List<HotelRoomInfoEntity> roomList) {
        RoomList = roomList;
    }

    public double getLowRate() {
        return LowRate;
    }

    public void setLowRate(double lowRate) {
        LowRate = lowRate;
    }

    /**
     * Created lazily like the room list, so an empty label set and a missing one read the same.
     */
    public List<HotelLabelOldEntity> getSourceLabels() {
        if (SourceLabels == null)
            SourceLabels = new ArrayList<>();
        return SourceLabels;
    }

    public void setSourceLabels(List<HotelLabelOldEntity> sourceLabels) {
        SourceLabels = sourceLabels;
    }

    /**
     * Unlike the other list getters, this returns the stored value directly, so it may be null.
     */
    public List<HotelImportantNoticeEntity> getAdmissionPolicy() {
        return AdmissionPolicy;
    }

    public void setAdmissionPolicy(List<HotelImportantNoticeEntity> admissionPolicy) {
        AdmissionPolicy = admissionPolicy;
    }
}
