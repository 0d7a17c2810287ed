/*
 * A LinearLayout that lists hotel guests grouped by room in a RecyclerView driven by
 * HotelGuestEditNewAdapter. Callers run setup first, then initRooms to build empty slots per room,
 * then fillGuestList or loadConfigure. Every edit copies guestList, changes the copy and passes it
 * to setGuestList. setGuestList either hands the copy to the selection listener or shows it
 * through showGuestList, which replaces guestList and refreshes the adapter. Guests come from
 * TravelerListHsDialog or a details screen whose results arrive through onActivityResult, and
 * checkTraveler validates the rooms before submission.
 */
package com.module.unit.melvelin.components.traveler

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.base.app.core.R as CoreR
import com.base.app.core.model.entity.hotel.other.HotelGuestByRoomEntity
import com.base.app.core.model.entity.traveler.SkipDetailsBean
import com.base.app.core.model.entity.traveler.TravelerEntity
import com.base.app.core.model.entity.traveler.TravelerLimitEntity
import com.base.app.core.model.entity.user.ConfigureNoticeInfo
import com.base.app.core.model.manage.SettingManage
import com.base.app.core.model.manage.setting.ConfigureEntity
import com.base.hs.configlayer.constant.HsConstant
import com.custom.util.AppGlobals
import com.custom.util.ToastUtils
import com.lib.app.core.tool.IntentExtras
import com.module.unit.melvelin.R
import com.module.unit.melvelin.business.home.hotel.adapter.HotelGuestEditNewAdapter
import com.module.unit.melvelin.widget.TravelerListHsDialog
import app.booking.ui.ActivityResultListener
import app.booking.ui.DataListener
import app.booking.ui.ErrorView
import app.router.business.BusinessRouter
import app.util.ResourceHelper
import app.util.StringUtils

@SuppressLint("CustomViewStyleable")
class GuestSelectNewView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs), ActivityResultListener {

    /**
     * Results from the details screen go to the open dialog first and stop here. Other results are
     * accepted only when resultCode equals businessType. Request 110 replaces each room's guests
     * from the returned list, and request 120 replaces one slot in the room whose number matches
     * the returned traveler.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (travelerDialog != null && requestCode == HsConstant.TRAVELER_LIST_TO_DETAILS_CODE) {
            travelerDialog?.handleActivityResult(requestCode, resultCode, data)
            return
        }
        if (requestCode == 110 && resultCode == businessType) {
            val copyList = StringUtils.copyList(guestList)
            val list = IntentExtras.getSerializable<List<TravelerEntity>>(data, "selectTravelerList", ArrayList())
            list?.let {
                copyList.forEach { item -> item.resetGuestAll(it) }
            }
            setGuestList(copyList)
        } else if (requestCode == 120 && resultCode == businessType) {
            val newTraveler =
                IntentExtras.getObject(data, "selectTraveler", TravelerEntity::class.java, null)
            if (newTraveler != null) {
                val index = IntentExtras.getInt(data, "position", -1)
                val copyList = StringUtils.copyList(guestList)
                copyList.firstOrNull { it.guestToRoomNo == newTraveler.guestToRoomNo }?.apply {
                    // A missing "position" extra gives -1, so no slot changes, but the copied list
                    // is still pushed through setGuestList.
                    if (index in 0 until roomGuestList.size) {
                        roomGuestList[index].guest = newTraveler
                    }
                }
                setGuestList(copyList)
            }
        }
    }

    /**
     * Both getters fall back to a default entity when settings have not been loaded yet.
     */
    val configure: ConfigureEntity
        get() = configureInfo ?: ConfigureEntity()

    val noticeInfo: ConfigureNoticeInfo
        get() = noticeSetting ?: ConfigureNoticeInfo()

    val originTravelerList: List<TravelerEntity>
        get() = originTravelers

    /**
     * Builds fresh room entities that keep only filled slots. For example, a room with three slots
     * and one chosen guest yields an entity with one slot. Rooms with no guests are still
     * included, with an empty slot list.
     */
    val selectGuestList: List<HotelGuestByRoomEntity>
        get() {
            val guestList = mutableListOf<HotelGuestByRoomEntity>()
            if (this.guestList.isNotEmpty()) {
                this.guestList.forEach { roomGuest ->
                    val guest = HotelGuestByRoomEntity(roomGuest.guestToRoomNo)
                    guest.roomGuestList =
                        roomGuest.roomGuestList.filter { it.guest != null }
                    guestList.add(guest)
                }
            }
            return guestList
        }

    /**
     * Concatenates every room's travelerList in room order, so the size is the total across rooms.
     */
    val selectTravelerList: List<TravelerEntity>
        get() {
            val travelerList = mutableListOf<TravelerEntity>()
            if (guestList.isNotEmpty()) {
                guestList.forEach { travelerList.addAll(it.travelerList) }
            }
            return travelerList
        }

    private fun inflateLayout(context: Context, attrs: AttributeSet?) {
        LayoutInflater.from(context).inflate(R.layout.u_custom_view_guest_select_new, this)
    }

    /**
     * Resolved on first access, which works only after init has inflated the layout that contains
     * rv_guest.
     */
    private val rvTraveler: RecyclerView by bindView(R.id.rv_guest)

    private fun <T : View> bindView(id: Int): Lazy<T> = lazy { findViewById<T>(id) }

    private var activity: Activity? = null

    private var travelType: Int = 0

    private var businessType: Int = 0

    private var configureInfo: ConfigureEntity? = null

    private var noticeSetting: ConfigureNoticeInfo? = null

    private var notDelete: Boolean = false

    private var originTravelers: List<TravelerEntity> = ArrayList()

    private var maxPeople: Int = 0

    private var limitCount: Int = 0

    private var roomCount: Int = 1

    private var travelerSelectListener: DataListener? = null

    /**
     * The condition is stored even when null, but rooms are re-evaluated against it only when it
     * is non-null.
     */
    fun setLimitCondition(condition: TravelerLimitEntity?) {
        limitCondition = condition
        if (condition != null && guestList.isNotEmpty()) {
            guestList.forEach {
                it.refreshGuest(condition)
            }
        }
        refreshAdapter()
    }

    private var limitCondition: TravelerLimitEntity? = null

    val guestList: MutableList<HotelGuestByRoomEntity> = ArrayList()

    private var scrollOffset: Int = 0

    private var scrollView: NestedScrollView? = null

    private var check: Boolean = false

    private var activityCallback: ErrorView? = null

    /**
     * Rooms are numbered from 1, each with limitCount slots indexed from 0. A maxPeople of zero or
     * less falls back to limitCount, so initRooms(2, 3, 0) gives maxPeople 3 and two rooms of
     * three slots.
     */
    fun initRooms(roomCount: Int, limitCount: Int, maxPeople: Int) {
        this.roomCount = roomCount
        this.limitCount = limitCount
        this.maxPeople = if (maxPeople <= 0) limitCount else maxPeople
        val roomList = mutableListOf<HotelGuestByRoomEntity>()
        repeat(roomCount) {
            val guest = HotelGuestByRoomEntity(it + 1)
            // getRoomGuest still reads the old guestList here, because it is replaced only
            // afterwards, so guests already in a matching room and slot carry over.
            guest.roomGuestList = MutableList(limitCount) { no -> getRoomGuest(it + 1, no) }
            roomList.add(guest)
        }
        this.setGuestList(roomList)
    }

    fun applyNoticeInfo() {
        // Notices are applied only when deletion is allowed, rooms exist and no original travelers
        // have been filled in.
        if (!notDelete && guestList.isNotEmpty() && originTravelers.isEmpty()) {
            guestList.forEach {
                it.roomGuestList?.forEach { guest ->
                    guest.guest?.setNotice(noticeInfo)
                }
            }
        }
        refreshAdapter()
    }

    fun refreshAdapter() {
        guestAdapter.setConfigure(configureInfo)
        guestAdapter.setCheck(check)
        guestAdapter.setLimitCondition(limitCondition)
        // The adapter receives guestList itself rather than a copy.
        guestAdapter.setNewData(guestList)
    }

    private var travelerDialog: TravelerListHsDialog? = null

    /**
     * Every traveler already chosen in any room is passed in so the dialog can mark them. A
     * confirmed selection resets every room from a copy of it. The dialog is kept in
     * travelerDialog so onActivityResult can forward detail-screen results to it.
     */
    fun showTravelerDialog(activity: Activity, guestToRoomNo: Int) {
        val selectTraveler = mutableListOf<TravelerEntity>()
        guestList.forEach { selectTraveler.addAll(it.travelerList) }
        travelerDialog = TravelerListHsDialog(activity, false)
            .setSelectTravelerListener { traveler ->
                val copyList = StringUtils.copyList(guestList)
                val list = StringUtils.copyList(traveler)
                copyList.forEach { it.resetGuestAll(list) }
                setGuestList(copyList)
            }
            .setSelectedTravelers(selectTraveler)
            .setOriginTravelers(originTravelers) { travelers ->
                originTravelers = StringUtils.copyList(travelers)
            }.setTravelType(travelType).setConfigureInfo(configure)
            .setNoticeInfo(noticeInfo)
            .setRoomGuest(guestToRoomNo, maxPeople).setLimitCondition(limitCondition)
            .setLimitCount(limitCount)
        travelerDialog?.showWithDefaults(businessType)
    }

    private val manager: LinearLayoutManager by lazy {
        LinearLayoutManager(activity)
    }

    /**
     * Built on first use, which normally happens in setup through refreshAdapter, so businessType
     * must be set by then. Action 0 opens the picker for the room, 1 deletes the slot's guest from
     * a copy, and 2 opens the details screen to edit the slot's guest.
     */
    private val guestAdapter: HotelGuestEditNewAdapter by lazy {
        HotelGuestEditNewAdapter(businessType, ArrayList()).apply {
            setConfigure(this@GuestSelectNewView.configureInfo)
            setLimitCondition(this@GuestSelectNewView.limitCondition)
            setCallBack(object : HotelGuestEditNewAdapter.RoomGuestActionListener {
                override fun onGuestAction(
                    type: Int,
                    roomNo: Int,
                    roomGuest: HotelGuestByRoomEntity.RoomGuestEntity?
                ) {
                    if (type == 0) {
                        this@GuestSelectNewView.activity?.let { showTravelerDialog(it, roomNo) }
                    } else if (type == 1) {
                        val copyList = StringUtils.copyList(this@GuestSelectNewView.guestList)
                        copyList.find { it.guestToRoomNo == roomNo }?.delGuest(roomGuest)
                        setGuestList(copyList)
                    } else if (type == 2 && roomGuest?.guest != null) {
                        val bean = SkipDetailsBean(this@GuestSelectNewView.businessType, roomGuest.guest)
                        bean.setTravelType(this@GuestSelectNewView.travelType)
                        bean.setConfigureInfo(this@GuestSelectNewView.configure)
                        bean.setLimitCondition(this@GuestSelectNewView.limitCondition)
                        // The slot index travels as the position, so the edited traveler can be
                        // put back into the same slot.
                        bean.setPosition(roomGuest.index)
                        bean.setUpdate(true)
                        BusinessRouter.openTravelerNewDetails(this@GuestSelectNewView.activity, bean)
                    }
                }
            })
            // The RecyclerView gets its layout manager and adapter only here, the first time
            // guestAdapter is touched. The manager is created with whatever activity is set at
            // that moment.
            rvTraveler.layoutManager = manager
            rvTraveler.isNestedScrollingEnabled = false
            rvTraveler.adapter = this
        }
    }

    init {
        inflateLayout(context, attrs)
    }

    /**
     * Reloads settings, reapplies notices, then redisplays the current rooms with isHandle false,
     * so the selection listener is bypassed.
     */
    fun loadConfigure() {
        configureInfo = SettingManage.instance.getConfigureSetting(travelType)
        noticeSetting = SettingManage.instance.getNoticeSetting(businessType, true)
        applyNoticeInfo()
        setGuestList(guestList, false)
    }

    // Hands the list to the selection listener when one is set, otherwise shows it directly.
    fun setGuestList(list: List<HotelGuestByRoomEntity>?, isHandle: Boolean = true) {
        val listener = travelerSelectListener
        // With a listener present, guestList is not touched here, and the listener receives the
        // edited copy.
        if (listener != null && isHandle) {
            listener.onDataLoaded(list)
            return
        }
        showGuestList(list)
    }

    fun showGuestList(list: List<HotelGuestByRoomEntity>?) {
        // Copying before clear matters because loadConfigure passes guestList itself, and clearing
        // first would empty the source.
        val copyList = StringUtils.copyList(list ?: ArrayList())
        guestList.clear()
        guestList.addAll(copyList)
        refreshAdapter()
        activityCallback?.showError(
            businessType, ""
        )
    }

    /**
     * Stores the context values and takes the activity as the ErrorView callback only if it
     * implements that interface. It then loads settings and clears any rooms.
     */
    fun setup(
        activity: Activity,
        travelType: Int,
        businessType: Int,
        travelerSelectListener: DataListener?
    ) {
        this.activity = activity
        this.travelType = travelType
        this.businessType = businessType
        this.travelerSelectListener = travelerSelectListener
        if (activity is ErrorView) {
            activityCallback = activity
        }
        configureInfo = SettingManage.instance.getConfigureSetting(travelType)
        noticeSetting = SettingManage.instance.getNoticeSetting(businessType, true)
        guestList.clear()
        refreshAdapter()
    }

    /**
     * Returns true when the selection is blocked and false when it may proceed. Setting check
     * first lets the adapter mark problems. The order is: no rooms, then the first room without a
     * main traveler (scrolled to and reported), then any incomplete guest (no toast here), then
     * the total count. With peopleNumber 2 and three travelers, it shows ChooseUpToXPeople and
     * returns true.
     */
    fun checkTraveler(peopleNumber: Int): Boolean {
        check = true
        refreshAdapter()
        if (guestList.isEmpty()) {
            ToastUtils.showResource(CoreR.string.PleaseSelectGuest)
            return true
        } else {
            guestList.forEachIndexed { index, room ->
                if (room.mainTraveler == null) {
                    scrollToRoom(index)
                    ToastUtils.showText(
                        ResourceHelper.formatResWithNumber(
                            CoreR.string.RoomNoXAtLeastChooseOneRoomer_x,
                            room.guestToRoomNo
                        )
                    )
                    return true
                }
            }
            guestList.forEach {
                if (!it.roomGuestList.isNullOrEmpty()) {
                    it.roomGuestList.forEach { guest ->
                        if (guest.guest?.isIncompleteInformation(
                                true,
                                limitCondition,
                                configure,
                                businessType
                            ) == true
                        ) {
                            return true
                        }
                    }
                }
            }
            if (selectTravelerList.size > peopleNumber) {
                ToastUtils.showText(
                    ResourceHelper.formatResWithNumber(CoreR.string.ChooseUpToXPeople_x, peopleNumber)
                )
                return true
            } else {
                return false
            }
        }
    }

    fun scrollNestedView(y: Int) {
        // The scroll view's screen top is measured once and cached. If scrollView is null, loc
        // stays zero, so the offset is measured again on the next call.
        if (scrollOffset == 0) {
            val loc = IntArray(2)
            scrollView?.getLocationOnScreen(loc)
            scrollOffset = loc[1]
        }
        // The distance from the scroll view's top to the target is flung, then smooth-scrolled
        // short by 20% of the scaled height so the target sits below the top edge.
        val value = y - scrollOffset
        scrollView?.fling(value)
        scrollView?.smoothScrollBy(0, value - AppGlobals.scaleHeight(0.2))
    }

    /**
     * Saves the travelers as originTravelers. It assigns them to room 1 only when there is exactly
     * one room and the count fits both limitCount and maxPeople. With limitCount 2, maxPeople 2
     * and three travelers, nothing is assigned, but the rooms are still pushed.
     */
    fun fillGuestList(list: List<TravelerEntity>?) {
        val clone = StringUtils.copyList(list)
        originTravelers = clone
        guestAdapter.setConfigure(configureInfo)
        guestAdapter.setNotDelete(notDelete)
        val copyList = StringUtils.copyList(guestList)
        val travelerList = StringUtils.copyList(list)
        if (travelerList.size <= limitCount && travelerList.size <= maxPeople && copyList.size == 1) {
            // check becomes true only when at least one traveler was assigned, so an empty fill
            // does not trigger validation marks.
            check = travelerList.size > 0
            travelerList.forEach { it.guestToRoomNo = 1 }
            copyList[0].resetGuestAll(travelerList)
        }
        setGuestList(copyList)
    }

    fun setScrollView(scrollView: NestedScrollView?) {
        this.scrollView = scrollView
    }

    fun scrollToRoom(roomIndex: Int) {
        // If the room's view is not available or not a LinearLayout, the exception is printed and
        // no scroll happens.
        try {
            val linearLayout = guestAdapter.getViewByPosition(
                roomIndex,
                R.id.ll_room_container
            ) as LinearLayout
            val loc = IntArray(2)
            linearLayout.getLocationOnScreen(loc)
            scrollNestedView(loc[1])
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns a new slot holding the same guest object found in that room and slot index, after
     * setting that guest's room number. Otherwise it returns an empty slot with the given index.
     */
    fun getRoomGuest(
        guestToRoomNo: Int,
        index: Int
    ): HotelGuestByRoomEntity.RoomGuestEntity {
        if (guestList.isNotEmpty()) {
            guestList.forEach { roomGuest ->
                if (roomGuest.guestToRoomNo == guestToRoomNo && roomGuest.roomGuestList != null) {
                    roomGuest.roomGuestList.find { guest -> guest.index == index }?.let {
                        it.guest?.guestToRoomNo = guestToRoomNo
                        return HotelGuestByRoomEntity.RoomGuestEntity(index, it.guest)
                    }
                }
            }
        }
        return HotelGuestByRoomEntity.RoomGuestEntity(index)
    }

    /**
     * True if any selected traveler requires an authorization code.
     */
    fun checkAuthorizationCode(): Boolean {
        return selectTravelerList.any { it.isRequiredAuthorizationCode }
    }

    /**
     * True if any selected traveler requires an uploaded attachment.
     */
    fun checkUploadInfo(): Boolean {
        return selectTravelerList.any { it.isRequiredUploadAttachFile }
    }
}
