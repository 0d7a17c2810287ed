/*
 * Shows a per-room guest picker for hotel bookings: each room holds a fixed number of guest slots,
 * filled from a traveler selection dialog or from results of other screens. Room data lives in
 * guestList and reaches the RecyclerView adapter only through refreshAdapter. Every change goes
 * through notifySelected: it hands the new room list to the IGuestSelectListener if one is set,
 * and otherwise applies it at once through refreshGuests. init must run before anything that
 * touches guestAdapter, since the lazy adapter and layout manager read businessType and activity
 * when first built.
 */
package com.module.person.melvelin.components.traveler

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
import com.base.app.core.model.entity.hotel.other.HotelGuestByRoomEntity.RoomGuestEntity
import com.base.app.core.model.entity.traveler.SkipDetailsBean
import com.base.app.core.model.entity.traveler.TravelerEntity
import com.base.app.core.model.entity.traveler.TravelerLimitEntity
import com.base.app.core.model.entity.user.ConfigureNoticeInfo
import com.base.app.core.model.manage.SettingManage
import com.base.hs.configlayer.constant.HsConstant
import com.custom.util.XUtils
import com.custom.util.ToastUtils
import com.lib.app.core.tool.IntentExtras
import com.module.person.melvelin.R
import com.module.person.melvelin.components.traveler.adapter.HotelGuestEditNewAdapter
import com.module.person.melvelin.components.traveler.adapter.HotelGuestEditNewAdapter.RoomGuestCallBack
import com.module.person.melvelin.widget.TravelerListHsPDialog
import app.util.StringUtils
import app.util.ResourceHelper
import callback.TravelerTitleListener
import com.module.person.melvelin.components.listener.IGuestNewSelect
import com.module.person.melvelin.components.listener.IGuestSelectListener
import app.order.navigation.PersonRouter

/**
 * Implements IGuestNewSelect so a host screen can drive room counts, limits, results and the
 * scroll container through that interface.
 */
@SuppressLint("CustomViewStyleable")
class GuestSelectPView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs), IGuestNewSelect {
    /**
     * Kept after showTravelerDialog so onActivityResult can forward the details screen result to
     * the open dialog.
     */
    private var travelerSelectDialog: TravelerListHsPDialog? = null

    private var roomAmount = 1

    /** 限制人数  */
    private var limitCount = 0

    /** 最大人数  */
    private var maxPeople = 0
    /**
     * Set only in init; used to open the dialog, to open traveler details and as the layout
     * manager's context.
     */
    private var activity: Activity? = null
    private var hostCallback: TravelerTitleListener? = null
    private var travelerSelectListener: IGuestSelectListener? = null
    /**
     * Passed to the adapter, the dialog and the notice lookup; onActivityResult also expects it
     * back as the result code.
     */
    private var businessType = 0
    private val rvTraveler: RecyclerView by bindView(R.id.rv_guest)
    /**
     * Rooms in room-number order, each with limitCount slots; the list is cleared and refilled
     * only in refreshGuests and init.
     */
    private val guestList: MutableList<HotelGuestByRoomEntity> = ArrayList()
    private var scrollView: NestedScrollView? = null
    private var noticeInfo: ConfigureNoticeInfo? = null
    private var check = false
    /**
     * Screen y of the scroll view, measured on the first scroll and reused afterwards; 0 means not
     * yet measured.
     */
    private var scrollOffset = 0

    /**
     * 延迟查找子view
     */
    private fun <T : View> bindView(id: Int): Lazy<T> = lazy { findViewById<T>(id) }

    private fun initView(context: Context, attrs: AttributeSet?) {
        LayoutInflater.from(context).inflate(R.layout.p_custom_view_guest_select_new, this)
    }

    /**
     * 房间间滚动
     */
    private fun scrollToRoom(roomIndex: Int) {
        try {
            // The row is looked up by adapter position, so roomIndex is the room's place in
            // guestList, not its room number; any failure to find or cast the row is caught and
            // only logged, and no scroll happens.
            val view =
                guestAdapter.getViewByPosition(roomIndex, R.id.ll_room_container) as LinearLayout
            val location = IntArray(2)
            view.getLocationOnScreen(location)
            scrollByOffset(location[1])
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 设置到某个位置
     */
    private fun scrollByOffset(scrollY: Int) {
        // If scrollView is null the location stays 0, so measuring is tried again on the next
        // call.
        if (scrollOffset == 0) {
            val location = IntArray(2)
            scrollView?.getLocationOnScreen(location)
            scrollOffset = location[1]
        }
        scrollView?.fling(scrollY - scrollOffset)
        // For example, with a room at screen y 900 and the scroll view at 200, this scrolls by 700
        // minus `XUtils.getScreenHeight(0.2)`, so the room stops short of the top edge.
        scrollView?.smoothScrollBy(0, scrollY - scrollOffset - XUtils.getScreenHeight(0.2))
    }

    /**
     * 通过房间ID与index 地图房间对象中对应位置的人员对象
     *
     * @param guestToRoomNo 房间ID
     * @param index         人员对象index
     */
    private fun getRoomGuest(guestToRoomNo: Int, index: Int): RoomGuestEntity {
        // Looks up the guest already sitting in room guestToRoomNo at slot index so that
        // rebuilding rooms keeps earlier picks; for example, going from two rooms to one keeps
        // room 1's guests and drops room 2's.
        if (guestList.size > 0) {
            for (guestRoom in guestList) {
                if (guestRoom.guestToRoomNo != guestToRoomNo) continue
                if (guestRoom.roomGuestList != null) {
                    for (roomGuest in guestRoom.roomGuestList) {
                        if (roomGuest.index != index) continue
                        if (roomGuest.guest != null) {
                            roomGuest.guest.guestToRoomNo = guestToRoomNo
                        }
                        // Returns a new slot wrapping the same guest object, which now carries the
                        // room number it was found in.
                        return RoomGuestEntity(index, roomGuest.guest)
                    }
                }
            }
        }

        // No matching room or slot yields an empty slot with no guest.
        return RoomGuestEntity(index)
    }

    /** Marks the guests' missing fields once the booking is checked, as the contact and member card views do. */
    fun setCheck(isCheck: Boolean) {
        check = isCheck
        refreshAdapter()
    }

    /**
     * 刷新人员列表
     */
    private fun refreshAdapter() {
        // Check mode and limits are set before the data so the rows are bound with them.
        guestAdapter.setCheck(check)
        guestAdapter.setLimitCondition(limitCondition)
        guestAdapter.setNewData(guestList)
    }

    /**
     * 获取人员列表
     */
    fun getGuestList(): List<HotelGuestByRoomEntity> {
        // Returns the live list, not a copy; callers that change rooms should go through
        // notifySelected.
        return guestList
    }

    /**
     * 获取出差提示信息配置
     */
    fun getNoticeInfo(): ConfigureNoticeInfo {
        // A fresh empty config is returned each time while none is loaded; it is not stored.
        if (noticeInfo == null) return ConfigureNoticeInfo()
        return noticeInfo!!
    }

    /**
     * 获取选择的人员数据
     */
    val selectGuestList: List<HotelGuestByRoomEntity>
        get() {
            // Builds new room objects holding only slots that have a guest; rooms with no guest
            // still appear, with an empty list.
            val guestToRoomList: MutableList<HotelGuestByRoomEntity> = ArrayList()
            if (guestList.size > 0) {
                for (guestToRoom in guestList) {
                    val newRoom = HotelGuestByRoomEntity(guestToRoom.guestToRoomNo)
                    val newGuestList: MutableList<RoomGuestEntity> = ArrayList()
                    for (roomGuestEntity in guestToRoom.roomGuestList) {
                        if (roomGuestEntity.guest != null) {
                            newGuestList.add(roomGuestEntity)
                        }
                    }
                    newRoom.roomGuestList = newGuestList
                    guestToRoomList.add(newRoom)
                }
            }

            return guestToRoomList
        }

    /**
     * 获取有效一维的人员数据
     */
    fun getSelectTravelerList(): List<TravelerEntity> {
        // Flattens every room's travelerList into one list, in room order.
        val travelerList: MutableList<TravelerEntity> = ArrayList()
        if (guestList.size > 0) {
            for (guestToRoom in guestList) {
                travelerList.addAll(guestToRoom.travelerList)
            }
        }
        return travelerList
    }

    /**
     * 显示人员弹框
     */
    fun showTravelerDialog(activity: Activity, guestToRoomNo: Int) {
        // Travelers already placed in any room are passed as the dialog's selection, not only
        // those of the tapped room.
        val travelerList: MutableList<TravelerEntity> = ArrayList()
        for (guestToRoom in getGuestList()) {
            travelerList.addAll(guestToRoom.travelerList)
        }
        // The dialog's picks come back through setSelectGuest; maxPeople and limitCount bound how
        // many it lets the user choose.
        travelerSelectDialog = TravelerListHsPDialog(activity, false)
            .setSelectListener { setSelectGuest(it) }
            .setSelectedList(travelerList)
            .setNoticeInfo(getNoticeInfo())
            .setGuestRoom(guestToRoomNo, maxPeople)
            .setLimitCondition(limitCondition)
            .setLimitCount(limitCount)
        travelerSelectDialog?.showDialog(businessType)
    }

    /**
     * 绑定人员选择数据
     */
    override fun init(activity: Activity, businessType: Int, selectListener: IGuestSelectListener) {
        this.activity = activity
        this.businessType = businessType
        travelerSelectListener = selectListener
        // The host activity receives title updates after each refresh only when it implements
        // TravelerTitleListener.
        if (activity is TravelerTitleListener) {
            hostCallback = activity
        }
        // Clearing and refreshing here creates the adapter on first use, after businessType and
        // activity are set.
        noticeInfo = SettingManage.getInstance().getPersonNoticeInfo(businessType)
        guestList.clear()
        refreshAdapter()
    }

    /**
     * 选择的人员信息同步
     */
    private fun setSelectGuest(selectListeners: List<TravelerEntity>) {
        // Each room receives the whole selection list and resetGuestAll decides what that room
        // keeps; guestList itself changes only once notifySelected reaches refreshGuests.
        val oldGuestList = StringUtils.copyList(guestList)
        val newGuest = StringUtils.copyList(selectListeners)
        for (guestRoom in oldGuestList) {
            guestRoom.resetGuestAll(newGuest)
        }
        notifySelected(oldGuestList)
    }

    /**
     * Activity结果
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 121: 交给人员弹框处理
        if (travelerSelectDialog != null && requestCode == HsConstant.TRAVELER_LIST_TO_DETAILS_CODE) {
            if (travelerSelectDialog != null) {
                travelerSelectDialog!!.onActivityResult(requestCode, resultCode, data)
            }
            return
        }
        // With no dialog shown, a details result code falls through to this when.
        when (requestCode) {
            // 110: 选择人员列表
            110 -> if (resultCode == businessType) {
                val oldGuestList = StringUtils.copyList(guestList)
                // A missing extra gives an empty list; the rooms are still passed on even when the
                // result is null.
                val newGuest =
                    IntentExtras.getSerializable(data, "selectTravelerList", ArrayList<TravelerEntity>())
                if (newGuest != null) {
                    for (guestRoom in oldGuestList) {
                        guestRoom.resetGuestAll(newGuest)
                    }
                }
                notifySelected(oldGuestList)
            }

            // 120: 编辑单个人员
            120 -> if (resultCode == businessType) {
                val traveler = IntentExtras.getObject(data, "selectTraveler", TravelerEntity::class.java, null)
                if (traveler != null) {
                    // A missing position gives -1, which the range check below ignores while the
                    // unchanged rooms are still passed on.
                    val index = IntentExtras.getInt(data, "position", -1)
                    val oldGuestList = StringUtils.copyList(guestList)
                    for (guestRoom in oldGuestList) {
                        if (guestRoom.guestToRoomNo != traveler.guestToRoomNo) continue
                        // Only the first room whose number matches the traveler's guestToRoomNo is
                        // edited.
                        if (index >= 0 && index < guestRoom.roomGuestList.size) {
                            guestRoom.roomGuestList[index].guest = traveler
                        }
                        break
                    }
                    notifySelected(oldGuestList)
                }
            }
        }
    }

    /**
     * 验证是否选择有效
     *
     * @param maxCount 最大人数
     */
    fun validateSelection(maxCount: Int): Boolean {
        // Returns true when the selection is invalid; check mode is turned on first so the adapter
        // marks incomplete guests.
        check = true
        refreshAdapter()
        // Checks run in this order and stop at the first failure: no rooms, a room without a main
        // traveler, any incomplete guest, too many guests.
        if (guestList.size == 0) {
            ToastUtils.showResource(CoreR.string.PleaseSelectGuest)
            return true
        }
        var roomIndex = 0
        for (guestToRoom in guestList) {
            // roomIndex counts list positions for scrolling, while the toast shows the room's own
            // number.
            if (guestToRoom.mainTraveler == null) {
                scrollToRoom(roomIndex)
                ToastUtils.showText(
                    ResourceHelper.formatResWithNumber(
                        CoreR.string.RoomNoXAtLeastChooseOneRoomer_x,
                        guestToRoom.guestToRoomNo
                    )
                )
                return true
            }
            roomIndex++
        }

        for (guestToRoom in guestList) {
            if (guestToRoom.roomGuestList == null || guestToRoom.roomGuestList.size <= 0) continue
            for (roomGuestEntity in guestToRoom.roomGuestList) {
                if (roomGuestEntity.guest != null && roomGuestEntity.guest.isIncompleteInformation(
                        true,
                        limitCondition,
                        null,
                        businessType
                    )
                ) {
                    // No toast here; the rows marked by check mode show what is missing.
                    return true
                }
            }
        }
        // For example, maxCount 4 with two rooms of three guests gives 6 > 4, so this fails.
        if (getSelectTravelerList().size > maxCount) {
            ToastUtils.showText(
                ResourceHelper.formatResWithNumber(
                    CoreR.string.ChooseUpToXPeople_x,
                    maxCount
                )
            )
            return true
        }
        return false
    }

    /**
     * 提交数据
     */
    fun notifySelected(guestList: MutableList<HotelGuestByRoomEntity>?, isHandle: Boolean = true) {
        // With a listener present and isHandle true, the view does not update itself; the list
        // goes only to handleRefresh.
        if (travelerSelectListener != null && isHandle) {
            travelerSelectListener!!.handleRefresh(guestList)
            return
        }
        refreshGuests(guestList)
    }

    /**
     * Read when the adapter is first built and by every refreshAdapter, the dialog and the details
     * screen.
     */
    private var limitCondition: TravelerLimitEntity? = null

    /**
     * 设置出差限制条件
     */
    fun setLimitCondition(condition: TravelerLimitEntity?) {
        limitCondition = condition
        // A null condition skips the per-room refresh but still clears the stored condition and
        // redraws.
        if (condition != null && guestList.size > 0) {
            for (guestToRoom in guestList) {
                guestToRoom.refreshGuest(condition)
            }
        }
        refreshAdapter()
    }

    /**
     * 设置滚动view
     */
    override fun setScrollView(scrollView: NestedScrollView?) {
        this.scrollView = scrollView
    }

    /**
     * 确定之后刷新数据
     */
    override fun refreshGuests(guestList: MutableList<HotelGuestByRoomEntity>?) {
        // Stores the result of StringUtils.copyList rather than the passed list; a null argument
        // empties all rooms.
        val copyList = StringUtils.copyList(guestList ?: ArrayList())
        this.guestList.clear()
        this.guestList.addAll(copyList)
        refreshAdapter()
        // Reported with an empty text after every refresh.
        hostCallback?.onTravelerTitleResult(businessType, "")
    }

    /**
     * 初始化房间号
     *
     * @param roomAmount 房间总数量
     * @param limitCount 限制人数
     * @param maxPeople  最大人数
     */
    override fun refreshRoomNumber(roomAmount: Int, limitCount: Int, maxPeople: Int) {
        this.roomAmount = roomAmount
        this.limitCount = limitCount
        // A maxPeople of 0 or less falls back to limitCount.
        this.maxPeople = if (maxPeople <= 0) limitCount else maxPeople
        val guestList: MutableList<HotelGuestByRoomEntity> = ArrayList()
        // Room numbers are 1-based; for example, roomAmount 2 and limitCount 2 give rooms 1 and 2,
        // each with slots 0 and 1.
        for (i in 0 until roomAmount) {
            val entity = HotelGuestByRoomEntity(i + 1)
            val roomGuestList: MutableList<RoomGuestEntity> = ArrayList()
            // Only slots below limitCount are looked up, so lowering the limit drops guests in
            // higher slots.
            for (a in 0 until limitCount) {
                val roomGuest = getRoomGuest(i + 1, a)
                roomGuestList.add(roomGuest)
            }
            entity.setRoomGuestList(roomGuestList)
            guestList.add(entity)
        }
        notifySelected(guestList)
    }

    /**
     * Built with activity, which stays null unless init has run.
     */
    private val manager: LinearLayoutManager by lazy { LinearLayoutManager(activity) }

    private val guestAdapter: HotelGuestEditNewAdapter by lazy {
        // Built on first access, with the businessType and limitCondition current at that moment.
        val adapter = HotelGuestEditNewAdapter(businessType, ArrayList())
        adapter.setLimitCondition(limitCondition)
        adapter.setCallBack(object : RoomGuestCallBack {
            override fun onAction(
                action: Int,
                guestToRoomNo: Int,
                entity: RoomGuestEntity?
            ) {
                // 0: 选择人员, 1: 删除人员, 2: 编辑人员
                if (action == 0) {
                    if (activity != null) {
                        showTravelerDialog(activity!!, guestToRoomNo)
                    }
                } else if (action == 1) {
                    // The deletion runs on StringUtils.copyList of the rooms, then goes through
                    // notifySelected like any other change; only the first room with that number
                    // is changed.
                    val selectGuestList = StringUtils.copyList(getGuestList())
                    for (guestToRoom in selectGuestList) {
                        if (guestToRoom.guestToRoomNo != guestToRoomNo) continue
                        guestToRoom.delGuest(entity)
                        break
                    }
                    notifySelected(selectGuestList)

                } else if (action == 2) {
                    if (entity == null || entity.guest == null) return
                    val bean = SkipDetailsBean(businessType, entity.guest)
                    bean.limitCondition = limitCondition
                    // The slot index rides in the bean; the 120 branch of onActivityResult reads a
                    // "position" extra as a slot index.
                    bean.position = entity.index
                    bean.isUpdate = true
                    PersonRouter.openTravelerDetails(activity, bean)
                }
            }
        })
        rvTraveler.layoutManager = manager
        // Nested scrolling is off so the outer NestedScrollView, which scrollByOffset moves, does
        // the scrolling.
        rvTraveler.isNestedScrollingEnabled = false
        rvTraveler.adapter = adapter
        adapter
    }

    init {
        // Inflation happens here, so rvTraveler can be found when the adapter is first built.
        initView(context, attrs)
    }
}
