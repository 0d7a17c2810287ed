/*
 * Collects a hotel booking's room count, adult count, child count and each child's age in a bottom
 * sheet, then returns them as a RoomNumberInfoEntity. build clamps the limits, copies the incoming
 * values into fields and shows the dialog; initData then loads those fields into three counters.
 * Each counter change writes back to its field and calls refreshLimtRange, which recomputes the
 * other counters' ranges, so the total never exceeds maxPeople. The child count also resizes
 * childAgeList through refreshChild, and tapping a child row opens HotelChildAgeDialog to edit
 * that entry in place. Confirm hands the current fields to listener and closes.
 */
package com.module.unit.melvelin.dialog.hotel

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.base.app.core.model.entity.hotel.number.RoomNumberInfoEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ResUtils
import com.custom.widget.bar.HsTitleBar
import com.custom.widget.text.CalculateView
import com.lib.app.core.base.widget.BaseDialog
import com.module.unit.melvelin.R
import com.umeng.commonsdk.stateless.UMSLEnvelopeBuild

/**
 * Describe: 酒店入住人信息 选择框
 */
class HotelOccupantsDialog(context: Activity,
                           private val listener: (RoomNumberInfoEntity) -> Unit) : BaseDialog(context) {

    private val llContainer: LinearLayout by bindView(this, R.id.ll_container)
    private val topBar: HsTitleBar by bindView(this, R.id.top_bar_container)
    private val cvRoomCount: CalculateView by bindView(this, R.id.cv_room_count)
    private val cvAdultCount: CalculateView by bindView(this, R.id.cv_adult_count)
    private val cvChildCount: CalculateView by bindView(this, R.id.cv_child_count)
    private val llChildAgeContainer: LinearLayout by bindView(this, R.id.ll_child_age_container)
    private val rvChildAge: RecyclerView by bindView(this, R.id.rv_child_age)
    private val tvConfirm: TextView by bindView(this, R.id.tv_confirm)

    private var maxRoom: Int = 10
    private var maxPeople: Int = 20

    private var roomNumber: Int = 1
    private var adultNumber: Int = 2
    private var childNumber: Int = 0

    private var isEdit: Boolean = false

    private var childAgeList: MutableList<Int> = ArrayList()

    // Created on first use; also attaches itself to the child age list
    private val childAgeAdapter: ChildAgeAdapter by lazy {
        val childAgeAdapter = ChildAgeAdapter(ArrayList())
        childAgeAdapter.setOnItemClickListener { adapter, _, position ->
            val item: Int? = childAgeAdapter.getItem(position)
            if (item != null) {
                HotelChildAgeDialog(context) { index, age ->
                    if (childAgeList.size > index) {
                        childAgeList[index] = age
                        adapter.notifyDataSetChanged()
                    }
                }.build(position, item, llContainer.height)
            }
        }
        rvChildAge.layoutManager = LinearLayoutManager(UMSLEnvelopeBuild.mContext)
        rvChildAge.isNestedScrollingEnabled = false
        rvChildAge.adapter = childAgeAdapter
        childAgeAdapter
    }

    /**
     * The fields initData reads are filled before the layout is set and the dialog shown. Limits
     * outside 1..9 rooms or 1..19 people fall back to 10 and 20: maxRoom 0 or 15 becomes 10, and
     * maxRoom 4 stays 4.
     */
    fun build(rRoomNumberInfo: RoomNumberInfoEntity? = RoomNumberInfoEntity(), maxRoom: Int = 10, maxPeople: Int = 20, isEdit: Boolean = true) {
        this.isEdit = isEdit
        this.maxRoom = if (maxRoom in 1..9) maxRoom else 10
        this.maxPeople = if (maxPeople in 1..19) maxPeople else 20

        initRoomNumberInfo(rRoomNumberInfo)

        setContentView(R.layout.dialog_hotel_occupants)
        show()
    }

    /**
     * A null entity gives 1 room, 2 adults and no children. A stored count of 0 rooms or 0 adults
     * is replaced by 1 or 2, while 0 children is kept.
     */
    private fun initRoomNumberInfo(rRoomNumberInfo: RoomNumberInfoEntity? = RoomNumberInfoEntity()) {
        roomNumber = rRoomNumberInfo?.roomNumber ?: 1
        if (roomNumber == 0) roomNumber = 1
        adultNumber = rRoomNumberInfo?.adultNumber ?: 2
        if (adultNumber == 0) adultNumber = 2
        childNumber = rRoomNumberInfo?.childNumber ?: 0
        childAgeList = rRoomNumberInfo?.childAgeList?.let { ArrayList(it) } ?: ArrayList()
    }

    override fun initEvent() {
        findView<View>(R.id.v_bg).setOnClickListener { dismiss() }
        findView<View>(R.id.fl_container).setOnClickListener { clearFocus() }
        topBar.setRightClickListener { dismiss() }
        tvConfirm.setOnClickListener {
            listener.invoke(RoomNumberInfoEntity(roomNumber, adultNumber, childNumber, childAgeList))
            dismiss()
        }
    }

    override fun initData() {
        cvRoomCount.setNumber(roomNumber)
        cvRoomCount.setRange(1, maxRoom)
        // The room counter can only be edited when more than one room is allowed. isEdit does not
        // control it.
        cvRoomCount.setEdit(maxRoom != 1)
        cvRoomCount.setOnNumberChangedListener {
            roomNumber = it
            refreshNumber()
        }
        cvAdultCount.setEdit(isEdit)
        cvChildCount.setEdit(isEdit)

        // Called again whenever the room count changes, so the adult minimum follows the new room
        // count.
        refreshNumber()
    }

    /**
     * Pushes the stored adult and child counts into their counters and registers their listeners
     * again. A child change resizes the age list before the ranges are recomputed.
     */
    private fun refreshNumber() {
        cvAdultCount.setNumber(adultNumber)
        cvAdultCount.setOnNumberChangedListener {
            adultNumber = it
            refreshLimtRange()
        }

        cvChildCount.setNumber(childNumber)
        cvChildCount.setOnNumberChangedListener {
            childNumber = it
            refreshChild()
            refreshLimtRange()
        }

        refreshChild()
        refreshLimtRange()
    }

    /**
     * Adults range from the room count, so there is at least one adult per room, up to whatever
     * children leave free. Children range up to whatever adults leave free. With maxPeople 20, 2
     * rooms, 3 children and 2 adults, adults get 2..17 and children get 0..18.
     */
    private fun refreshLimtRange() {
        cvAdultCount.setRange(roomNumber, maxPeople - childNumber)
        cvChildCount.setRange(0, maxPeople - adultNumber)
    }

    /**
     * Resizes childAgeList to childNumber, keeping existing ages in order and filling new slots
     * with 10. Ages [5, 7] with 3 children become [5, 7, 10]; with 1 child they become [5].
     */
    private fun refreshChild() {
        val list: MutableList<Int> = ArrayList()
        for (i in 0 until childNumber) {
            if (i < childAgeList.size)
                list.add(childAgeList[i])
            else
                list.add(10)
        }
        childAgeList.clear()
        childAgeList.addAll(list)

        llChildAgeContainer.visibility = if (childNumber > 0) View.VISIBLE else View.GONE

        // This is the first access of childAgeAdapter, so it is where the RecyclerView gets its
        // layout manager and adapter.
        childAgeAdapter.setNewData(childAgeList)
    }

    private fun clearFocus() {
        cvRoomCount.clearEtCountFocus()
        cvAdultCount.clearEtCountFocus()
        cvChildCount.clearEtCountFocus()
    }

    override fun setHeight(): Int {
        return fullHeight(0.8)
    }

    override fun setGravity(): Int {
        return Gravity.BOTTOM
    }

    class ChildAgeAdapter(data: MutableList<Int>) : BaseQuickAdapter<Int, BaseViewHolder>(R.layout.adapter_child_age, data) {

        override fun convert(holder: BaseViewHolder, item: Int) {
            // The header count is subtracted so the first child row is titled with number 1.
            val position = holder.layoutPosition - headerLayoutCount
            holder.setText(R.id.tv_child_title, ResUtils.getIntX(com.base.app.core.R.string.TheAgeOfTheChild_x, position + 1))
            // An age of 0 is shown as the under-one-year text, not as a number.
            if (item == 0) {
                holder.setText(R.id.tv_child_age, ResUtils.getStr(com.base.app.core.R.string.UnderOneYearOld))
            } else {
                holder.setText(R.id.tv_child_age, ResUtils.getIntX(com.base.app.core.R.string.Age_x, item))
            }
        }
    }
}
