/*
 * A bottom sheet that lets the user choose a room count, adult count, child count and each child's
 * age, then passes the result to the listener as a RoomNumberInfoEntity when confirm is tapped. A
 * caller may chain setShowOccupantsTip first and then calls build, which stores the limits and a
 * copy of the starting values before setting the layout and showing. The counter listeners write
 * into the shared fields roomNumber, adultNumber, childNumber and childAgeList. refreshNumber,
 * refreshChild and refreshLimtRange then bring the counters' ranges and the age list back in line
 * with those fields.
 */
package com.module.person.melvelin.dialog.home.hotel

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.base.app.core.model.entity.city.CheckInCityBean
import com.base.app.core.model.entity.hotel.book.HotelQueryDetailsEntity
import com.base.app.core.model.entity.hotel.number.RoomNumberInfoEntity
import com.base.app.core.util.HotelCityTools
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ResUtils
import com.custom.widget.bar.HsTitleBar
import com.custom.widget.text.CalculateView
import com.lib.app.core.base.widget.BaseDialog
import com.module.person.melvelin.R
import com.umeng.commonsdk.stateless.UMSLEnvelopeBuild
import com.base.app.core.R as BaseR

class HotelOccupantsDialog(
    context: Activity,
    private val listener: (RoomNumberInfoEntity) -> Unit
) : BaseDialog(context) {

    private val llContainer by bindView<LinearLayout>(R.id.ll_container)
    private val topBar by bindView<HsTitleBar>(R.id.top_bar_container)
    private val cvRoomCount by bindView<CalculateView>(R.id.cv_room_count)
    private val cvAdultCount by bindView<CalculateView>(R.id.cv_adult_count)
    private val cvChildCount by bindView<CalculateView>(R.id.cv_child_count)
    private val llChildAgeContainer by bindView<LinearLayout>(R.id.ll_child_age_container)
    private val rvChildAge by bindView<RecyclerView>(R.id.rv_child_age)
    private val llOccupantsTip by bindView<LinearLayout>(R.id.ll_occupants_tip)
    private val tvOccupantsTip by bindView<TextView>(R.id.tv_occupants_tip)
    private val tvConfirm by bindView<TextView>(R.id.tv_confirm)

    /**
     * Upper bounds for the room counter and for adults plus children, replaced in build.
     */
    private var maxRoom = 10
    private var maxPeople = 20
    private var isEdit = false //是否可编辑

    private var isIntl = false
    private var cityId: String? = null
    private var cityName: String? = null

    private var roomNumber = 1 //房间数
    private var adultNumber = 2 //成人数
    private var childNumber = 0 //儿童数
    private var childAgeList = mutableListOf<Int>() //儿童年龄集合

    /**
     * Built on first use, which is the first refreshChild call; it also attaches itself to
     * rvChildAge. Tapping a row opens an age picker whose result overwrites that child's entry in
     * childAgeList.
     */
    private val childAgeAdapter by lazy {
        ChildAgeAdapter(arrayListOf()).apply {
            setOnItemClickListener { adapter, _, position ->
                val tag = this.getItem(position) ?: return@setOnItemClickListener
                HotelChildAgeDialog(context) { index, selectAge ->
                    this@HotelOccupantsDialog.childAgeList[index] = selectAge
                    adapter.notifyItemChanged(index)
                }.showWithAge(position, tag, llContainer.height)
            }
            rvChildAge.layoutManager = LinearLayoutManager(UMSLEnvelopeBuild.mContext)
            rvChildAge.isNestedScrollingEnabled = false
            rvChildAge.adapter = this
        }
    }

    override fun setGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun setHeight(): Int {
        return fullHeight(0.8)
    }

    /**
     * Limits outside 1..9 rooms or 1..19 people fall back to 10 and 20. For example, maxRoom 5
     * stays 5, while 0 or 12 becomes 10.
     */
    fun build(
        rRoomNumberInfo: RoomNumberInfoEntity? = RoomNumberInfoEntity(),
        maxRoom: Int = 10,
        maxPeople: Int = 20,
        isEdit: Boolean = true
    ) {
        this.isEdit = isEdit
        this.maxRoom = if (maxRoom in 1..9) {
            maxRoom
        } else {
            10
        }
        this.maxPeople = if (maxPeople in 1..19) {
            maxPeople
        } else {
            20
        }
        initRoomNumberInfo(rRoomNumberInfo)
        this.setContentView(R.layout.p_dialog_hotel_occupants)
        show()
    }

    fun setShowOccupantsTip(
        isIntl: Boolean? = false,
        checkInCity: CheckInCityBean? = null,
    ): HotelOccupantsDialog {
        // A null isIntl counts as not international.
        this.isIntl = isIntl == true
        this.cityId = checkInCity?.cityId
        this.cityName = checkInCity?.cityNameShow
        return this
    }

    fun setShowOccupantsTip(
        queryDetails: HotelQueryDetailsEntity? = null,
    ): HotelOccupantsDialog {
        this.isIntl = queryDetails?.isIntl == true
        this.cityId = queryDetails?.cityID
        this.cityName = queryDetails?.cityName
        return this
    }

    /**
     * A null entity or null counts gives 1 room, 2 adults and 0 children, and a stored 0 for rooms
     * or adults is also replaced by these defaults. The child ages are copied into a new list, so
     * edits here leave the caller's list unchanged.
     */
    private fun initRoomNumberInfo(rRoomNumberInfo: RoomNumberInfoEntity? = RoomNumberInfoEntity()) {
        this.roomNumber = rRoomNumberInfo?.roomNumber ?: 1
        if (this.roomNumber == 0) this.roomNumber = 1
        this.adultNumber = rRoomNumberInfo?.adultNumber ?: 2
        if (this.adultNumber == 0) this.adultNumber = 2
        this.childNumber = rRoomNumberInfo?.childNumber ?: 0
        this.childAgeList = rRoomNumberInfo?.childAgeList?.let { ArrayList(it) } ?: arrayListOf()
    }

    override fun initEvent() {
        findView<View>(R.id.v_bg).setOnClickListener {
            dismiss()
        }
        // Tapping inside the sheet takes focus away from the counters' text fields.
        findView<View>(R.id.fl_container).setOnClickListener {
            this@HotelOccupantsDialog.clearFocus()
        }
        topBar.setRightClickListener { dismiss() }
        tvConfirm.setOnClickListener {
            // The entity is built from the current field values at the moment confirm is tapped.
            this.listener(RoomNumberInfoEntity(roomNumber, adultNumber, childNumber, childAgeList))
            dismiss()
        }
    }

    override fun initData() {
        // The tip stays hidden unless the HotelCityTools callback reports true for this city. Its
        // text names the international string when isIntl is set and the city name otherwise.
        llOccupantsTip.visibility = View.GONE
        tvOccupantsTip.text = ResUtils.getStrX(
            BaseR.string.HotelChargeByPersonCountTip_x,
            if (this@HotelOccupantsDialog.isIntl) ResUtils.getStr(BaseR.string.International) else cityName
        )
        HotelCityTools.handleCityIsShowTip(
            isIntl = this@HotelOccupantsDialog.isIntl,
            cityId = this@HotelOccupantsDialog.cityId
        ) {
            llOccupantsTip.visibility = if (it) View.VISIBLE else View.GONE
        }
        cvRoomCount.setNumber(this.roomNumber)
        cvRoomCount.setRange(1, maxRoom)
        // With only one room allowed, the room counter is not editable.
        cvRoomCount.setEdit(maxRoom != 1)
        cvRoomCount.setOnNumberChangedListener {
            this.roomNumber = it
            this.refreshNumber()
        }
        // When isEdit is false, only the room count can change.
        cvAdultCount.setEdit(this.isEdit)
        cvChildCount.setEdit(this.isEdit)
        this.refreshNumber()
    }

    /**
     * Runs again after every room change, because the room count is the lower bound for adults. It
     * reapplies the stored adult and child numbers, registers their listeners and recomputes the
     * child list and the ranges.
     */
    private fun refreshNumber() {
        cvAdultCount.setNumber(this.adultNumber)
        cvAdultCount.setOnNumberChangedListener {
            this.adultNumber = it
            this.refreshLimtRange()
        }
        cvChildCount.setNumber(this.childNumber)
        cvChildCount.setOnNumberChangedListener {
            this.childNumber = it
            this.refreshChild()
            this.refreshLimtRange()
        }
        refreshChild()
        refreshLimtRange()
    }

    /**
     * Adults must be at least one per room, and adults plus children may not exceed maxPeople. For
     * example, with 2 rooms, 3 children and maxPeople 20, adults range over 2..17. With 4 adults,
     * children range over 0..16.
     */
    private fun refreshLimtRange() {
        this.cvAdultCount.setRange(roomNumber, maxPeople - childNumber)
        this.cvChildCount.setRange(0, maxPeople - adultNumber)
    }

    /**
     * Trims or pads the age list to exactly childNumber entries, keeping existing ages in order
     * and filling new slots with 10. For example, ages [5, 8] with 3 children becomes [5, 8, 10],
     * and with 1 child becomes [5].
     */
    private fun refreshChild() {
        val tempList = mutableListOf<Int>().apply {
            for (index in 0 until childNumber) {
                if (index < childAgeList.size) {
                    add(childAgeList[index])
                } else {
                    add(10)
                }
            }
        }
        // The list is refilled in place rather than replaced, so the childAgeList object the
        // fields refer to stays the same.
        this.childAgeList.clear()
        this.childAgeList.addAll(tempList)
        llChildAgeContainer.visibility = if (childNumber > 0) {
            View.VISIBLE
        } else {
            View.GONE
        }
        childAgeAdapter.setNewData(this.childAgeList)
    }

    private fun clearFocus() {
        cvRoomCount.clearEtCountFocus()
        cvAdultCount.clearEtCountFocus()
        cvChildCount.clearEtCountFocus()
    }

    private class ChildAgeAdapter(data: MutableList<Int>) :
        BaseQuickAdapter<Int, BaseViewHolder>(R.layout.p_adapter_child_age, data) {
        /**
         * Subtracting the header count gives the child's 0-based index, shown as a 1-based label.
         * An age of 0 is shown with the under-one-year text instead of a number.
         */
        override fun convert(helper: BaseViewHolder, item: Int) {
            val position = helper.layoutPosition - headerLayoutCount
            helper.setText(R.id.tv_child_title, ResUtils.getIntX(BaseR.string.TheAgeOfTheChild_x, position + 1))
            if (item == 0) {
                helper.setText(R.id.tv_child_age, ResUtils.getStr(BaseR.string.UnderOneYearOld))
            } else {
                helper.setText(R.id.tv_child_age, ResUtils.getIntX(BaseR.string.Age_x, item))
            }
        }
    }
}
