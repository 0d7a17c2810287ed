/*
 * Shows hotel guests grouped by room in a RecyclerView, lets the user add, remove and edit each
 * room's guests, and checks them before the booking goes on. The host calls one of the init
 * overloads, then setSettings and optionally beforeTraveler or intIntlGuest. The room list lives
 * in guestList and reaches the adapter only through initGuestAdapter. Changes from adapter
 * callbacks, the selection dialog and activity results are built on a list from StrUtil.buildList
 * and sent to refreshData. refreshData either hands the list to the GuestSelectListener or applies
 * it at once through refreshTraveler.
 */
package com.module.unit.melvelin.components.traveler

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.IdRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.base.app.core.model.entity.intlHotel.IntlHotelGuestByRoomEntity
import com.base.app.core.model.entity.user.ConfigureNoticeInfo
import com.base.app.core.model.entity.traveler.TravelerEntity
import com.base.app.core.model.entity.traveler.TravelerLimitEntity
import com.base.app.core.model.manage.setting.ConfigureEntity
import com.base.app.core.model.manage.setting.QueryInitSettingEntity
import com.base.hs.configlayer.constant.HsConstant
import com.custom.util.ResUtils
import com.custom.util.StrUtil
import com.lib.app.core.tool.IntentHelper
import com.lib.app.core.tool.JSONTools
import com.lib.app.core.tool.ToastUtils
import com.lib.app.core.widget.AlertDialog
import com.module.unit.common.widget.TravelerSelectDialog
import com.module.unit.melvelin.R
import com.module.unit.common.arouter.CRouterCenter
import com.module.unit.melvelin.business.intlHotel.adapter.IntlHotelGuestEditNewAdapter
import com.module.unit.melvelin.components.listener.IGuestSelect
import com.module.unit.melvelin.components.listener.ITravelerOperation
import com.module.unit.melvelin.components.listener.listener.GuestSelectListener

class GuestNewSelectView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs), IGuestSelect {
    /**
     * Looked up lazily with findViewById, so it resolves only after loadView has inflated the
     * layout in the init block.
     */
    private val rvTraveler: RecyclerView by bindView(R.id.rv_guest)
    internal var activity: Activity? = null
    internal var travelType: Int = 0
    private var configure: ConfigureEntity? = null
    private var noticeInfo: ConfigureNoticeInfo? = null
    private var isBefore: Boolean = false
    private var notDelete: Boolean = false
    private var travelerSelectListener: GuestSelectListener? = null
    private var iTravelerOperation: ITravelerOperation? = null
    private var roomAmount = 1
    /**
     * Adult count per room, set by intIntlGuest; it fixes how many guest slots each room gets and
     * is passed to the selection dialog as its limit.
     */
    private var limitCount: Int = 0

    /**
     * Built on first access, which also wires the RecyclerView. Configure and isBefore are copied
     * in only then, so later changes must go through configure/isBefore as the callers below
     * do.
     */
    private val guestAdapter: IntlHotelGuestEditNewAdapter by lazy {
        val adapter = IntlHotelGuestEditNewAdapter(ArrayList())
        adapter.configure = configure
        adapter.isBefore = isBefore
        adapter.callBack = object : IntlHotelGuestEditNewAdapter.CallBack {
            override fun guestToEdit(
                operateType: Int, guestToRoomNo: Int, roomGuest: IntlHotelGuestByRoomEntity.RoomGuestEntity?
            ) {
                // Type 0 opens the selection dialog for that room; without an activity from init
                // nothing happens.
                if (operateType == 0) {//添加
                    activity?.run {
                        addTraveler(this, guestToRoomNo)
                    }
                } else if (operateType == 1) {//删除
                    // Removes the guest from the first room whose number matches, then stops the
                    // forEach through return@loop. The change goes through refreshData, so a
                    // listener sees it before the view does.
                    val newList = StrUtil.buildList(getGuestList())
                    run loop@{
                        newList.forEach {
                            if (it.guestToRoomNo == guestToRoomNo) {
                                it.delGuest(roomGuest)
                                return@loop
                            }
                        }
                    }
                    refreshData(newList, false)
                } else {//编辑
                    // Opens traveler details for this slot's guest, passing the slot index and the
                    // current configure or an empty default.
                    roomGuest?.run {
                        CRouterCenter.toTravelerDetails(
                            activity,
                            businessType,
                            guest,
                            getConfigure(),
                            index,
                            travelType,
                            "",
                            true
                        )
                    }
                }
            }
        }

        rvTraveler.layoutManager = LinearLayoutManager(activity)
        // With nested scrolling off, the list moves with an enclosing scroll container instead of
        // scrolling by itself.
        rvTraveler.isNestedScrollingEnabled = false
        rvTraveler.adapter = adapter
        adapter
    }
    private var travelerSelectDialog: TravelerSelectDialog? = null
    /**
     * Fixed at 11; used as the business type for the dialog, detail screens and validation, and as
     * the result code onActivityResult expects.
     */
    internal val businessType: Int
        get() = 11

    /**
     * Rooms in display order, each holding its guest slots; null until initGuestAdapter first
     * runs, and the getters treat null as empty.
     */
    private var guestList: MutableList<IntlHotelGuestByRoomEntity>? = null

    init {
        loadView(context, attrs)
    }


    private fun <V : View> bindView(@IdRes id: Int): Lazy<V> =
        lazy { findViewById<V>(id) }


    private fun loadView(context: Context, attrs: AttributeSet?) {
        LayoutInflater.from(context).inflate(R.layout.custom_view_guest_select, this)
    }

    /**
     * This overload forces isBefore to false and starts with no rooms.
     */
    override fun init(
        activity: Activity,
        travelType: Int,
        travelerSelectListener: GuestSelectListener
    ) {
        this.activity = activity
        this.travelType = travelType
        this.isBefore = false
        this.travelerSelectListener = travelerSelectListener

        // An activity that implements ITravelerOperation gets refreshTravelerSuccess after every
        // applied refresh.
        if (activity is ITravelerOperation) {
            iTravelerOperation = activity
        }
        initGuestAdapter(ArrayList())
    }

    fun init(
        activity: Activity?,
        isBefore: Boolean,
        roomAmount: Int,
        adultAmount: Int,
        travelType: Int,
        travelerSelectListener: GuestSelectListener?
    ) {
        this.activity = activity
        this.travelType = travelType
        this.isBefore = isBefore
        this.travelerSelectListener = travelerSelectListener

        if (activity is ITravelerOperation) {
            iTravelerOperation = activity
        }
        // The adapter copies isBefore only when it is built, so a later value has to be pushed
        // here.
        guestAdapter.isBefore = isBefore
        intIntlGuest(roomAmount, adultAmount)
    }

    /**
     * notDelete is kept both here and in the adapter; here it also stops setTravelerNoticeSetting
     * from overwriting the guests' notice data.
     */
    override fun beforeTraveler(guests: MutableList<IntlHotelGuestByRoomEntity>, notDelete: Boolean) {
        this.notDelete = notDelete
        guestAdapter.configure = configure
        guestAdapter.notDelete = notDelete
        refreshData(guests, false)
    }

    /**
     * After storing the settings, the current list is sent through refreshData again so the
     * listener receives it with the new configure.
     */
    override fun setSettings(configure: ConfigureEntity, noticeInfo: ConfigureNoticeInfo) {
        this.configure = configure
        this.noticeInfo = noticeInfo
        this.setTravelerNoticeSetting()
        refreshData(guestList ?: ArrayList(), false)
    }

    override fun setSettings(querySetting: QueryInitSettingEntity?) {
        // A null querySetting falls back to empty settings; unlike the other overload, this one
        // only rebinds the adapter and skips refreshData.
        this.configure = querySetting?.getConfigureInfo() ?: ConfigureEntity()
        this.noticeInfo = querySetting?.getNoticeInfo(true) ?: ConfigureNoticeInfo()
        this.setTravelerNoticeSetting()
    }

    private fun setTravelerNoticeSetting() {
        // Notice data is stamped on assigned guests only when deletion is allowed and rooms exist;
        // empty slots are skipped by the safe call.
        if (!notDelete && guestList?.isNotEmpty() == true) {
            guestList?.forEach {
                it.roomGuestList?.forEach { r ->
                    r.guest?.setNotice(getNoticeInfo())
                }
            }
        }
        // Rebinds even when nothing was stamped, so the adapter picks up the new configure.
        initGuestAdapter(guestList ?: ArrayList())
    }

    /**
     * Builds roomAmount rooms numbered from 1, each with adultAmount slots indexed from 0.
     * Example: 2 rooms and 2 adults give rooms 1 and 2, each with slots 0 and 1. Guests already in
     * a matching room and slot are kept through getRoomGuest, so lowering either count drops the
     * guests outside the new range. Zero rooms gives an empty list.
     */
    override fun intIntlGuest(roomAmount: Int, adultAmount: Int) {
        this@GuestNewSelectView.roomAmount = roomAmount
        limitCount = adultAmount
        val guestList: MutableList<IntlHotelGuestByRoomEntity> = ArrayList()
        for (i in 0 until roomAmount) {
            val intlHotelGuestByRoomEntity = IntlHotelGuestByRoomEntity(i + 1)

            val roomGuestList: MutableList<IntlHotelGuestByRoomEntity.RoomGuestEntity> = ArrayList()
            for (g in 0 until limitCount) {
                roomGuestList.add(getRoomGuest(i + 1, g))
            }
            intlHotelGuestByRoomEntity.roomGuestList = roomGuestList
            guestList.add(intlHotelGuestByRoomEntity)
        }

        val data = StrUtil.buildList(guestList)
        initGuestAdapter(data)
    }

    /**
     * The only place where guestList is replaced. configure is pushed on every call because the
     * adapter took it only once, at creation.
     */
    private fun initGuestAdapter(guestList: MutableList<IntlHotelGuestByRoomEntity>) {
        this.guestList = guestList

        guestAdapter.configure = configure
        guestAdapter.setNewData(guestList)
    }

    /**
     * Searches the current rooms for the same room number and slot index. On a match it sets the
     * guest's guestToRoomNo and returns a new slot holding that guest; otherwise it returns an
     * empty slot. Creates an empty guestList if none exists.
     */
    private fun getRoomGuest(
        guestToRoomNo: Int,
        index: Int
    ): IntlHotelGuestByRoomEntity.RoomGuestEntity {
        if (guestList == null) {
            guestList = ArrayList()
        }
        guestList!!.forEach {
            if (it.guestToRoomNo == guestToRoomNo && it.roomGuestList != null) {
                it.roomGuestList.forEach { g ->
                    if (g.index == index) {
                        g.guest?.run {
                            this.guestToRoomNo = guestToRoomNo
                        }
                        return IntlHotelGuestByRoomEntity.RoomGuestEntity(index, g.guest)
                    }
                }
            }
        }
        return IntlHotelGuestByRoomEntity.RoomGuestEntity(index)
    }

    fun getGuestList(): MutableList<IntlHotelGuestByRoomEntity> {
        return guestList ?: ArrayList()
    }

    /**
     * Returns new room objects holding only filled slots. A room with no guests still appears,
     * with an empty slot list.
     */
    fun getSelectGuestList(): MutableList<IntlHotelGuestByRoomEntity> {
        val list: MutableList<IntlHotelGuestByRoomEntity> = ArrayList()
        if (guestList != null && guestList!!.size > 0) {
            guestList!!.forEach {
                val e = IntlHotelGuestByRoomEntity(it.guestToRoomNo)
                val rList: MutableList<IntlHotelGuestByRoomEntity.RoomGuestEntity> = ArrayList()

                it.roomGuestList.forEach { g ->
                    if (g.guest != null) {
                        rList.add(g)
                    }
                }
                e.roomGuestList = rList
                list.add(e)
            }
        }
        return list
    }

    /**
     * Joins each room's travelerList into one list, keeping room order.
     */
    fun getSelectTravelerList(): MutableList<TravelerEntity> {
        val list: MutableList<TravelerEntity> = ArrayList()
        if (guestList != null && guestList!!.size > 0) {
            guestList!!.forEach {
                val tList = it.travelerList
                list.addAll(tList)
            }
        }
        return list
    }

    /**
     * Checks in order: no rooms, then a room with no mainTraveler, then each assigned guest's own
     * check using the isBefore argument. It reports the first problem by toast or dialog and
     * returns true; it returns false only when every check passes. The dialog's Edit button opens
     * that guest's details at its slot index.
     */
    fun isIncompleteInformation(isBefore: Boolean, context: Activity): Boolean {
        if (guestList == null || guestList!!.size == 0) {
            ToastUtils.showShort(com.base.app.core.R.string.PleaseSelectGuest)
            return true
        }
        guestList!!.forEach {
            if (it.mainTraveler == null) {
                ToastUtils.showShort(
                    ResUtils.getIntX(com.base.app.core.R.string.RoomNoXAtLeastChooseOneRoomer_x, it.guestToRoomNo)
                )
                return true
            }
        }

        for (r in guestList!!) {
            if (r.roomGuestList != null && r.roomGuestList.size > 0) {
                for (g in r.roomGuestList) {
                    if (g.guest != null) {
                        if (g.guest.isIncompleteInformation(
                                isBefore,
                                TravelerLimitEntity(),
                                getConfigure(),
                                businessType
                            )
                        ) {
                            AlertDialog(context,
                                ResUtils.getStrX(com.base.app.core.R.string.BasicInformationIsIncompletePleaseEdit_x,
                                    g.guest.displayName)//基本信息不完善，请先编辑
                            ).setListener {
                                CRouterCenter.toTravelerDetails(
                                    context,
                                    businessType,
                                    g.guest,
                                    getConfigure(),
                                    g.index,
                                    travelType,
                                    "",
                                    false
                                )
                            }.setRightId(com.base.app.core.R.string.Edit).build()
                            return true
                        }
                    }
                }
            }
        }

        return false
    }

    fun addTraveler(activity: Activity, guestToRoomNo: Int) {
        val selectTravelerList: MutableList<TravelerEntity> = ArrayList()
        // Travelers already placed in any room are handed to the dialog as its current selection.
        getGuestList().forEach {
            val tList = it.travelerList
            selectTravelerList.addAll(tList)
        }
        travelerSelectDialog = TravelerSelectDialog(activity, isFullScreen = false, selectListener = {
            val roomList: MutableList<IntlHotelGuestByRoomEntity> =
                StrUtil.buildList(guestList)
            val travelerList = JSONTools.jsonToList(JSONTools.objectToJson(it), Array<TravelerEntity>::class.java)
            roomList.forEach {room ->
                room.resetGuestAll(travelerList)
            }
            refreshData(roomList, false)
        }).setTravelerList(JSONTools.jsonToList(JSONTools.objectToJson(selectTravelerList), Array<com.base.app.core.model.entity.user.TravelerEntity>::class.java)).setConfigure(this@GuestNewSelectView.getConfigure())
                .setNoticeInfo(getNoticeInfo()).setGuestToRoomNo(guestToRoomNo)
                .setLimitCount(limitCount)
        travelerSelectDialog?.build(isBefore, businessType)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results carrying TRAVELER_LIST_TO_DETAILS_CODE go to the open dialog first. Codes 110
        // and 120 are handled only when resultCode equals businessType (11).
        if (travelerSelectDialog != null && requestCode == HsConstant.TRAVELER_LIST_TO_DETAILS_CODE) {
            travelerSelectDialog?.onActivityResult(requestCode, resultCode, data)
        } else if (requestCode == 110 && resultCode == businessType) {
            // Replaces guests in all rooms from the "selectTravelerList" extra; a null extra
            // leaves them unchanged, but the list is still refreshed.
            val selectTravelerList =
                IntentHelper.getSerializableExtra(data, "selectTravelerList", ArrayList<TravelerEntity>())
            val roomList: MutableList<IntlHotelGuestByRoomEntity> =
                StrUtil.buildList(guestList)

            if (selectTravelerList != null) {
                roomList.forEach { it.resetGuestAll(selectTravelerList) }
            }
            refreshData(roomList, false)
        } else if (requestCode == 120 && resultCode == businessType) {//编辑
            val guest =
                IntentHelper.getJsonExtra(data, "selectTraveler", TravelerEntity::class.java, null)
            if (guest != null) {
                // Puts the edited traveler in the room matching its guestToRoomNo, at the
                // "position" slot. A missing position (-1) or one out of range changes nothing.
                val index = IntentHelper.getInt(data, "position", -1)
                val roomList: MutableList<IntlHotelGuestByRoomEntity> =
                    StrUtil.buildList(guestList)

                run loop@{
                    roomList.forEach {
                        if (it.guestToRoomNo == guest.guestToRoomNo) {
                            if (index >= 0 && index < it.roomGuestList.size) {
                                it.roomGuestList[index].guest = guest
                            }
                            return@loop
                        }
                    }
                }

                // isUpdate true applies the edit directly and bypasses the listener.
                refreshData(roomList, true)
            }
        }
    }

    /**
     * With a listener and isUpdate false, only the listener receives the list and this view's data
     * stays unchanged here. Without a listener, or with isUpdate true, the list is applied at
     * once.
     */
    fun refreshData(guestList: MutableList<IntlHotelGuestByRoomEntity>?, isUpdate: Boolean) {
        if (travelerSelectListener != null && !isUpdate) {
            travelerSelectListener?.handleRefresh(guestList)
        } else {
            refreshTraveler(guestList)
        }
    }

    override fun refreshTraveler(guestList: MutableList<IntlHotelGuestByRoomEntity>?) {
        // A null list is shown as no rooms.
        initGuestAdapter(guestList ?: ArrayList())
        if (iTravelerOperation != null) {
            iTravelerOperation?.refreshTravelerSuccess(businessType, "")
        }
    }

    /**
     * Never returns null; an empty ConfigureEntity stands in until settings arrive.
     */
    fun getConfigure(): ConfigureEntity {
        return configure ?: ConfigureEntity()
    }

    fun getNoticeInfo(): ConfigureNoticeInfo {
        return noticeInfo ?: ConfigureNoticeInfo()
    }
}
