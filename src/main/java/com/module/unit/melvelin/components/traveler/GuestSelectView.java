/*
 * Renders one block per hotel room, each holding a fixed number of guest slots, and keeps that
 * room-by-room guest list in sync with the adapter, the guest picker dialog and activity results.
 * Each change (add from the dialog, delete from a row, a result from another screen) builds a new
 * list and passes it to refreshData. refreshData hands the list to the GuestSelectListener when
 * one is set and the change is not forced; otherwise it rebinds the adapter and notifies the host
 * activity. init must run first, because the adapter callbacks, dialog and routing all use the
 * stored Activity. The same guestList field is read by the getters, the validation and the notice
 * settings.
 */
package com.module.unit.melvelin.components.traveler;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.app.core.model.entity.intlHotel.IntlHotelGuestByRoomEntity;
import com.base.app.core.model.entity.user.ConfigureNoticeInfo;
import com.base.app.core.model.entity.traveler.TravelerEntity;
import com.base.app.core.model.manage.setting.ConfigureEntity;
import com.base.app.core.model.manage.setting.QueryInitSettingEntity;
import com.base.hs.configlayer.constant.HsConstant;
import com.custom.util.ResUtils;
import com.custom.util.StrUtil;
import com.lib.app.core.tool.IntentHelper;
import com.lib.app.core.tool.ToastUtils;
import com.lib.app.core.widget.AlertDialog;
import com.module.unit.common.widget.TravelerListOldDialog;
import com.module.unit.melvelin.R;
import com.module.unit.melvelin.arouter.RouterCenter;
import com.module.unit.melvelin.business.intlHotel.adapter.IntlHotelGuestEditAdapter;
import com.module.unit.melvelin.components.listener.IGuestSelect;
import com.module.unit.melvelin.components.listener.ITravelerOperation;
import com.module.unit.melvelin.components.listener.listener.GuestSelectListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 出行人初始化View
 */
public class GuestSelectView extends LinearLayout implements IGuestSelect {
    private Activity activity;
    private ConfigureEntity configure;
    private ConfigureNoticeInfo noticeInfo;
    private GuestSelectListener travelerSelectListener;
    private int travelType;
    /**
     * Stored by intIntlGuest; the per-room slot loop reads only adultAmount.
     */
    private int roomAmount = 1;//房间数
    /**
     * Serves as the slot count for every room through getLimitCount. It stays 0 until intIntlGuest
     * runs, so rooms built before then have no slots.
     */
    private int adultAmount = 0;//成人数

    private RecyclerView rvTraveler;

    protected IntlHotelGuestEditAdapter guestAdapter;//出行人适配器
    /**
     * The list last passed to initGuestAdapter. It may be null until the first init or setSettings
     * call, which is why the readers guard against null.
     */
    protected List<IntlHotelGuestByRoomEntity> guestList;
    private ITravelerOperation iTravelerOperation;
    /**
     * Kept after addTraveler so onActivityResult can forward detail-screen results to the open
     * dialog.
     */
    private TravelerListOldDialog travelerListDialog;
    /**
     * When true, setTravelerNoticeSetting leaves each guest's notice untouched and the adapter is
     * told that rows cannot be deleted.
     */
    private boolean isBeforeTraveler;

    public GuestSelectView(Context context) {
        this(context, null);
    }

    public GuestSelectView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GuestSelectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadView(context, attrs);
    }

    private void loadView(Context context, @Nullable AttributeSet attrs) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.custom_view_guest_select, this);
        rvTraveler = rootView.findViewById(R.id.rv_guest);
    }

    @Override
    public void init(Activity activity, int travelType, GuestSelectListener travelerSelectListener) {
        this.activity = activity;
        this.travelType = travelType;
        this.travelerSelectListener = travelerSelectListener;
        // activity has already been assigned, so getActivity() returns the same object that is
        // cast on the next line.
        if (getActivity() instanceof ITravelerOperation) {
            this.iTravelerOperation = (ITravelerOperation) activity;
        }

        // Starts with an empty list, so no room rows exist until intIntlGuest or a refresh
        // supplies them.
        initGuestAdapter(new ArrayList<IntlHotelGuestByRoomEntity>());
    }

    public void init(Activity activity, int roomAmount, int personAmount, int travelType, GuestSelectListener travelerSelectListener) {
        this.activity = activity;
        this.travelType = travelType;
        this.travelerSelectListener = travelerSelectListener;
        if (activity instanceof ITravelerOperation) {
            this.iTravelerOperation = (ITravelerOperation) activity;
        }
        // The adapter does not exist yet, so intIntlGuest ends up creating it and attaching it to
        // the RecyclerView.
        intIntlGuest(roomAmount, personAmount);
    }

    /**
     * 事前审批人
     */
    @Override
    public void beforeTraveler(List<IntlHotelGuestByRoomEntity> guestList,boolean isBeforeTraveler) {
        this.isBeforeTraveler = isBeforeTraveler;
        if (guestAdapter != null) {
            guestAdapter.setConfigure(configure);
            guestAdapter.setNotDelete(isBeforeTraveler);
        }
        // Not forced, so a registered listener receives this list instead of the view rebinding
        // directly.
        refreshData(guestList,false);
    }

    /**
     * 初始化，设置配置信息
     */
    public void setSettings(ConfigureEntity config, ConfigureNoticeInfo noticeInfo) {
        this.configure = config;
        this.noticeInfo = noticeInfo;

        // Rebinds the adapter with the current list and the new configuration even when that list
        // is empty.
        setTravelerNoticeSetting();

        if (this.guestList != null && this.guestList.size() > 0) {
            // Only a non-empty list is reported, so the listener is not called with nothing to
            // show.
            refreshData(guestList,false);
        }
    }

    public void setSettings(QueryInitSettingEntity entity) {
        // A null entity leaves fresh default objects in place, so later reads never see a null
        // configuration or notice info.
        this.configure = entity != null ? entity.getConfigureInfo() : new ConfigureEntity();
        this.noticeInfo = entity != null ? entity.getNoticeInfo(true) : new ConfigureNoticeInfo();

        setTravelerNoticeSetting();
    }

    /**
     * 设置通知设置
     */
    private void setTravelerNoticeSetting() {
        if (!isBeforeTraveler) {
            if (this.guestList != null && this.guestList.size() > 0) {
                for (IntlHotelGuestByRoomEntity guestEntity : guestList) {
                    if (guestEntity.getRoomGuestList() != null) {
                        for (IntlHotelGuestByRoomEntity.RoomGuestEntity traveler : guestEntity.getRoomGuestList()) {
                            if (traveler.getGuest() != null)
                                traveler.getGuest().setNotice(this.getNoticeInfo());
                        }
                    }
                }
            }
        }
        initGuestAdapter(guestList);
    }

    @Override
    public void intIntlGuest(int roomAmount, int personAmount) {
        this.roomAmount = roomAmount;
        this.adultAmount = personAmount;

        List<IntlHotelGuestByRoomEntity> dataList = new ArrayList<>();
        // Rooms are numbered from 1. For example, roomAmount 2 and personAmount 3 give rooms 1 and
        // 2 with slots 0, 1 and 2 in each.
        for (int i = 0; i < roomAmount; i++) {
            int roomNo = i + 1;
            IntlHotelGuestByRoomEntity guestEntity = new IntlHotelGuestByRoomEntity(roomNo);
            List<IntlHotelGuestByRoomEntity.RoomGuestEntity> roomGuestEntities = new ArrayList<>();
            for (int p = 0; p < getLimitCount(); p++) {
                // getRoomGuest searches the previous guestList, so a guest already placed in the
                // same room and slot is carried over. With the count changed from 2×2 to 1×3, room
                // 1 keeps its guests in slots 0 and 1, slot 2 is empty, and room 2 is dropped.
                roomGuestEntities.add(getRoomGuest(roomNo, p));
            }
            guestEntity.setRoomGuestList(roomGuestEntities);
            dataList.add(guestEntity);
        }
        initGuestAdapter(StrUtil.buildList(dataList));
    }

    private void initGuestAdapter(List<IntlHotelGuestByRoomEntity> guestList) {
        this.guestList = guestList;
        // The adapter is created only once. Later calls just push the configuration and new data
        // into it.
        if (this.guestAdapter == null) {
            this.guestAdapter = new IntlHotelGuestEditAdapter(guestList);
            this.guestAdapter.setConfigure(this.configure);
            this.guestAdapter.setCallBack((type, index, traveler) -> {
                // Callback type 0 means add, 1 means delete, and any other value opens the guest's
                // detail page. For add and delete, index is a room number, not a list position.
                if (type == 0) {
                    addTraveler(index);
                } else if (type == 1) {
                    List<IntlHotelGuestByRoomEntity> dataList = StrUtil.buildList(getGuestList());
                    for (IntlHotelGuestByRoomEntity guestEntity : dataList) {
                        if (guestEntity.getGuestToRoomNo() == index) {
                            guestEntity.delGuest(traveler);
                            break;
                        }
                    }
                    // The deletion goes through refreshData, so a listener sees the reduced list
                    // before anything is redrawn.
                    refreshData(dataList,false);
                } else {
                    if (traveler != null)
                        RouterCenter.toTravelerDetails(getActivity(), getBusinessType(),
                                traveler.getGuest(), getConfigure(), traveler.getIndex(),
                                travelType, "", true);
                }
            });
            rvTraveler.setLayoutManager(new LinearLayoutManager(getActivity()));
            // Nested scrolling is turned off so the list scrolls together with the surrounding
            // page.
            rvTraveler.setNestedScrollingEnabled(false);
            rvTraveler.setAdapter(guestAdapter);
        } else {
            this.guestAdapter.setConfigure(this.configure);
            this.guestAdapter.setNewData(guestList);
        }
    }

    private IntlHotelGuestByRoomEntity.RoomGuestEntity getRoomGuest(int roomNo, int index) {
        if (this.guestList == null) {
            this.guestList = new ArrayList<>();
        }
        for (IntlHotelGuestByRoomEntity guestEntity : guestList) {
            if (guestEntity.getGuestToRoomNo() != roomNo) continue;
            if (guestEntity.getRoomGuestList() != null) {
                for (IntlHotelGuestByRoomEntity.RoomGuestEntity traveler : guestEntity.getRoomGuestList()) {
                    if (traveler.getIndex() != index) continue;
                    if (traveler.getGuest() != null) {
                        // The carried-over guest object is re-stamped with the room it now sits
                        // in, before it is wrapped in a new slot entry.
                        traveler.getGuest().setGuestToRoomNo(roomNo);
                    }
                    return new IntlHotelGuestByRoomEntity.RoomGuestEntity(index, traveler.getGuest());
                }
            }
        }
        // No match in the old list yields an empty slot at that index.
        return new IntlHotelGuestByRoomEntity.RoomGuestEntity(index);
    }


    /**
     * 获取显示客人列表
     *
     * @return List<IntlHotelGuestByRoomEntity>
     */
    public List<IntlHotelGuestByRoomEntity> getGuestList() {
        // A null list yields a new empty list each call, so callers can iterate without a null
        // check. Items added to that empty list are not stored.
        return this.guestList == null ? new ArrayList<>() : this.guestList;
    }

    /**
     * 获取选中客人列表
     *
     * @return List<IntlHotelGuestByRoomEntity>
     */
    public List<IntlHotelGuestByRoomEntity> getSelectGuestList() {
        List<IntlHotelGuestByRoomEntity> dataList = new ArrayList<>();
        if (this.guestList != null && this.guestList.size() > 0) {
            for (IntlHotelGuestByRoomEntity guestEntity : this.guestList) {
                IntlHotelGuestByRoomEntity newEntity = new IntlHotelGuestByRoomEntity(guestEntity.getGuestToRoomNo());
                List<IntlHotelGuestByRoomEntity.RoomGuestEntity> roomGuestList = new ArrayList<>();
                // Only slots that hold a guest are copied. A room with no guests is still
                // returned, with an empty slot list.
                for (IntlHotelGuestByRoomEntity.RoomGuestEntity roomGuest : guestEntity.getRoomGuestList()) {
                    if (roomGuest.getGuest() != null) {
                        roomGuestList.add(roomGuest);
                    }
                }
                newEntity.setRoomGuestList(roomGuestList);

                dataList.add(newEntity);
            }
        }
        return dataList;
    }

    /**
     * 获取选中客人列表
     *
     * @return List<TravelerEntity>
     */
    public List<TravelerEntity> getSelectTravelerList() {
        List<TravelerEntity> dataList = new ArrayList<>();
        if (this.guestList != null && this.guestList.size() > 0) {
            for (IntlHotelGuestByRoomEntity guestEntity : this.guestList) {
                // Travelers from all rooms are flattened into one list in room order.
                dataList.addAll(guestEntity.getTravelerList());
            }
        }
        return dataList;
    }

    /**
     * 不完整信息处理
     *
     * @return boolean
     */
    public boolean isIncompleteInformation(Activity activity) {
        // Each check shows a message and returns true on the first problem it finds, so the caller
        // should stop its submit when true comes back.
        if (this.guestList == null || this.guestList.size() == 0) {
            ToastUtils.showShort(com.base.app.core.R.string.PleaseSelectGuest);
            return true;
        }

        for (IntlHotelGuestByRoomEntity guestEntity : this.guestList) {
            // Every room must have a main traveler. The message names the first room that lacks
            // one.
            if (guestEntity.getMainTraveler() == null) {
                ToastUtils.showShort(ResUtils.getIntX(com.base.app.core.R.string.RoomNoXAtLeastChooseOneRoomer_x, guestEntity.getGuestToRoomNo()));
                return true;
            }
        }
        for (IntlHotelGuestByRoomEntity guestEntity : this.guestList) {
            if (guestEntity.getRoomGuestList() != null && guestEntity.getRoomGuestList().size() > 0) {
                for (IntlHotelGuestByRoomEntity.RoomGuestEntity roomGuestEntity : guestEntity.getRoomGuestList()) {
                    if (roomGuestEntity.getGuest() == null) continue;
                    // Each guest is checked against a fresh TravelerLimitEntity together with the
                    // current configuration and business type 11.
                    if (roomGuestEntity.getGuest().isIncompleteInformation(new com.base.app.core.model.entity.traveler.TravelerLimitEntity(), getConfigure(), getBusinessType())) {
                        // The dialog's Edit button opens that guest's detail page for the same
                        // slot index.
                        new AlertDialog(activity, ResUtils.getStrX(com.base.app.core.R.string.BasicInformationIsIncompletePleaseEdit_x, roomGuestEntity.getGuest().getDisplayName()))
                                .setListener(() -> RouterCenter.toTravelerDetails(activity, getBusinessType(),
                                        roomGuestEntity.getGuest(), getConfigure(), roomGuestEntity.getIndex(), travelType, "", false))
                                .setRightId(com.base.app.core.R.string.Edit)
                                .build();
                        return true;
                    }
                }
            }

        }

        return false;
    }

    /**
     * 添加客人
     */
    public void addTraveler(int guestToRoomNo) {
        // Guests already placed in any room are collected so the dialog opens with them
        // pre-selected.
        List<TravelerEntity> dataList = new ArrayList<>();
        for (IntlHotelGuestByRoomEntity guestEntity : getGuestList()) {
            dataList.addAll(guestEntity.getTravelerList());
        }

        travelerListDialog = new TravelerListOldDialog(getActivity(), guestByTravelers -> {
            List<IntlHotelGuestByRoomEntity> dataList1 = StrUtil.buildList(guestList);
            List<TravelerEntity> selectTravelerList = StrUtil.buildList(guestByTravelers);
            for (IntlHotelGuestByRoomEntity guestEntity : dataList1) {
                // Every room receives the full selection and distributes it through resetGuestAll.
                guestEntity.resetGuestAll(selectTravelerList);
            }
            refreshData(dataList1,false);
            return null;
        })
                .setTravelerList(dataList)
                .setConfigure(this.getConfigure())
                .setNoticeInfo(this.getNoticeInfo())
                .setGuestToRoomNo(guestToRoomNo)
                .setLimitCount(getLimitCount());
        // Passing the room number and slot count lets the dialog target one room and cap the
        // selection at adultAmount.
        travelerListDialog.build(getBusinessType());
    }

    /**
     * 返回数据回调
     *
     * @param requestCode request状态
     * @param resultCode  result状态
     * @param data        intent数据
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results coming back from the dialog's own detail screen are forwarded to the dialog and
        // not handled here.
        if (travelerListDialog != null && requestCode == HsConstant.TRAVELER_LIST_TO_DETAILS_CODE) {
            travelerListDialog.onActivityResult(requestCode, resultCode, data);
            return;
        }

        // A result is accepted only when its resultCode equals business type 11.
        if (requestCode == 110
                && resultCode == getBusinessType()) {
            List<IntlHotelGuestByRoomEntity> dataList = StrUtil.buildList(guestList);
            List<TravelerEntity> travelerList = IntentHelper.getSerializableExtra(data, "selectTravelerList", new ArrayList<>());
            // A missing extra falls back to an empty list, which leaves the rooms unchanged before
            // the refresh.
            if (travelerList != null) {
                for (IntlHotelGuestByRoomEntity guestEntity : dataList) {
                    guestEntity.resetGuestAll(travelerList);
                }
            }
            refreshData(dataList,false);
        } else if (requestCode == 120
                && resultCode == getBusinessType()) {
            TravelerEntity travelerEntity = IntentHelper.getJsonExtra(data, "selectTraveler", TravelerEntity.class, null);
            if (travelerEntity != null) {
                int index = IntentHelper.getInt(data, "position", -1);
                List<IntlHotelGuestByRoomEntity> dataList = StrUtil.buildList(guestList);
                for (IntlHotelGuestByRoomEntity guestEntity : dataList) {
                    if (guestEntity.getGuestToRoomNo() != travelerEntity.getGuestToRoomNo()) continue;
                    // An out-of-range position or a room number that matches no room leaves the
                    // list as it was, but the refresh below still runs.
                    if (index >= 0 && index < guestEntity.getRoomGuestList().size())
                        guestEntity.getRoomGuestList().get(index).setGuest(travelerEntity);
                    break;
                }
                // Forced, so the view rebinds itself and notifies the host without passing through
                // the listener.
                refreshData(dataList,true);
            }
        }
    }

    /**
     * 获取房间数
     *
     * @return int
     */
    private int getRoomAmount() {
        return roomAmount;
    }

    private void refreshData(List<IntlHotelGuestByRoomEntity> guestList,boolean isForce) {
        // Without a listener, or when forced, the view applies the list itself.
        if (travelerSelectListener != null &&!isForce) {
            travelerSelectListener.handleRefresh(guestList);
        } else {
            refreshTraveler(guestList);
        }
    }

    @Override
    public void refreshTraveler(List<IntlHotelGuestByRoomEntity> guestList) {
        // Rebinds the adapter first, then notifies the host activity if it implements
        // ITravelerOperation.
        initGuestAdapter(guestList);
        if (iTravelerOperation != null)
            iTravelerOperation.refreshTravelerSuccess(getBusinessType(), "");
    }
    /**
     * 获取限制人数
     *
     * @return int
     */
    private int getLimitCount() {
        return adultAmount;
    }

    private int getBusinessType() {
        // The same constant is sent in routing and dialogs and is compared against activity
        // resultCodes.
        return 11;
    }

    private Activity getActivity() {
        return activity;
    }

    /**
     * 配置信息
     */
    public ConfigureEntity getConfigure() {
        // A null configuration yields a new default object on every call; that object is not
        // stored.
        return this.configure == null ? new ConfigureEntity() : this.configure;
    }

    /**
     * 通知设置信息
     */
    public ConfigureNoticeInfo getNoticeInfo() {
        return this.noticeInfo == null ? new ConfigureNoticeInfo() : noticeInfo;
    }
}
