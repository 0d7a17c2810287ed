/*
 * Shows a bottom sheet where the user picks a room count, an adult count, a child count and each
 * child's age, and hands the result back through onConfirm. display loads the incoming entity and
 * clamps the maximums, then sets the layout and shows the dialog; initData then fills the counters
 * from the loaded fields. Each counter's change listener writes its field and recomputes the
 * ranges of the other counters. childAges is kept the same length as childNumber, and each age is
 * edited in a separate HotelChildAgeDialog. The chosen city decides whether a per-person charge
 * tip is shown.
 */
package com.module.unit.melvelin.dialog.home.hotel

import android.annotation.SuppressLint
import android.app.Activity
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.ResourceHelper
import com.base.app.core.R as CBR
import com.base.app.core.model.entity.city.CheckInCityBean
import com.base.app.core.model.entity.hotel.book.HotelQueryDetailsEntity
import com.base.app.core.model.entity.hotel.number.RoomNumberInfoEntity
import com.base.app.core.util.HotelCityTools
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.widget.bar.XmlTitleBar
import com.custom.widget.text.CalculateView
import com.lib.app.core.base.widget.BaseDialog
import com.module.unit.melvelin.R
import com.umeng.commonsdk.stateless.UMSLEnvelopeBuild

class HotelOccupantsDialog(context: Activity, private val onConfirm: (RoomNumberInfoEntity) -> Unit) : BaseDialog(context) {
    private val containerLayout by bindView<LinearLayout>(R.id.ll_container)
    private val topBar by bindView<XmlTitleBar>(R.id.top_bar_container)
    private val roomCountView by bindView<CalculateView>(R.id.cv_room_count)
    private val adultCountView by bindView<CalculateView>(R.id.cv_adult_count)
    private val childCountView by bindView<CalculateView>(R.id.cv_child_count)
    private val childAgeContainer by bindView<LinearLayout>(R.id.ll_child_age_container)
    private val childAgeRecycler by bindView<RecyclerView>(R.id.rv_child_age)
    private val occupantsTipLayout by bindView<LinearLayout>(R.id.ll_occupants_tip)
    private val occupantsTipText by bindView<TextView>(R.id.tv_occupants_tip)
    private val confirmButton by bindView<TextView>(R.id.tv_confirm)
    /**
     * Defaults only; display replaces both maximums before the dialog is shown.
     */
    private var maxRoomCount = 10
    private var maxGuestCount = 20
    private var roomNumber = 1
    private var adultNumber = 2
    private var childNumber = 0
    private var editable = false
    private var intl = false
    private var cityId: String? = null
    private var cityName: String? = null
    private var childAges = mutableListOf<Int>()
    /**
     * Created on first access, and creating it also attaches the adapter and a layout manager to
     * childAgeRecycler; that first access happens in resizeChildAges.
     */
    val childAgeAdapter by lazy { createChildAgeAdapter(this, context) }

    fun withQueryDetails(entity: HotelQueryDetailsEntity?): HotelOccupantsDialog {
        intl = entity?.isIntl() == true
        cityId = entity?.cityID
        cityName = entity?.cityName
        return this
    }

    fun withCheckInCity(intl: Boolean?, cityEntity: CheckInCityBean?): HotelOccupantsDialog {
        this.intl = intl == true
        cityId = cityEntity?.cityId
        // Unlike withQueryDetails, a missing city name becomes an empty string here rather than
        // null, so the tip text never receives null from this path.
        cityName = cityEntity?.buildCityNameShow() ?: ""
        return this
    }

    override fun initData() {
        // The tip starts hidden and only HotelCityTools' callback can reveal it, so a city with no
        // answer keeps it hidden.
        occupantsTipLayout.visibility = View.GONE
        occupantsTipText.text = ResourceHelper.formatResWithString(CBR.string.HotelChargeByPersonCountTip_x, if (intl) ResourceHelper.getString(CBR.string.International) else cityName)
        HotelCityTools.handleCityIsShowTip(intl, cityId) { visible ->
            occupantsTipLayout.visibility = if (visible) View.VISIBLE else View.GONE
        }
        roomCountView.setNumber(roomNumber)
        roomCountView.setRange(1, maxRoomCount)
        // With a maximum of one room there is nothing to choose, so the room counter is locked.
        roomCountView.setEdit(maxRoomCount != 1)
        // A room change re-runs refreshGuestCounts because the adult lower bound equals the room
        // count (at least one adult per room).
        roomCountView.setOnNumberChangedListener { number ->
            roomNumber = number
            refreshGuestCounts()
        }
        adultCountView.setEdit(editable)
        childCountView.setEdit(editable)
        refreshGuestCounts()
    }

    override fun initEvent() {
        findView<View>(R.id.v_bg).setOnClickListener {
            dismiss()
        }
        findView<View>(R.id.fl_container).setOnClickListener {
            // Tapping the sheet body only takes focus away from the counters' text fields; it
            // changes no numbers.
            resetCounters()
        }
        topBar.setRightClickListener {
            dismiss()
        }
        confirmButton.setOnClickListener {
            // Confirm passes the dialog's own childAges list, already resized to childNumber
            // entries.
            onConfirm.invoke(RoomNumberInfoEntity(roomNumber, adultNumber, childNumber, childAges))
            dismiss()
        }
    }

    private fun resetCounters() {
        roomCountView.clearEtCountFocus()
        adultCountView.clearEtCountFocus()
        childCountView.clearEtCountFocus()
    }

    override fun setHeight(): Int {
        return fullHeight(0.8)
    }

    override fun setGravity(): Int {
        return Gravity.BOTTOM
    }

    /**
     * Adults range from roomNumber up to whatever the children leave of the guest limit, and
     * children from zero up to what the adults leave. Example: 3 rooms, 2 children, limit 20 gives
     * adults 3..18; with 4 adults, children get 0..16.
     */
    private fun updateLimits() {
        adultCountView.setRange(roomNumber, maxGuestCount - childNumber)
        childCountView.setRange(0, maxGuestCount - adultNumber)
    }

    fun display(entity: RoomNumberInfoEntity? = RoomNumberInfoEntity(), roomMax: Int = 10, guestMax: Int = 20, editable: Boolean = true) {
        this.editable = editable
        // Values outside 1..9 fall back to 10, so a room maximum of 0 or 15 becomes 10; the same
        // rule with 1..19 and 20 applies to guests below.
        maxRoomCount = if (roomMax in 1..9) roomMax else 10
        maxGuestCount = if (guestMax in 1..19) guestMax else 20
        // loadEntity must run before setContentView and show so the counters are filled with the
        // new values rather than the previous ones.
        loadEntity(entity)
        setContentView(R.layout.u_dialog_hotel_occupants)
        show()
    }

    /**
     * Listeners are set again on every call, which replaces the earlier ones, so a room change
     * does not stack handlers.
     */
    private fun refreshGuestCounts() {
        adultCountView.setNumber(adultNumber)
        adultCountView.setOnNumberChangedListener { number ->
            adultNumber = number
            updateLimits()
        }
        childCountView.setNumber(childNumber)
        childCountView.setOnNumberChangedListener { number ->
            childNumber = number
            resizeChildAges()
            updateLimits()
        }
        resizeChildAges()
        updateLimits()
    }

    private fun loadEntity(entity: RoomNumberInfoEntity?) {
        // A missing or zero room count becomes 1, and a missing or zero adult count becomes 2; a
        // zero child count is kept.
        roomNumber = entity?.roomNumber ?: 1
        if (roomNumber == 0) {
            roomNumber = 1
        }
        adultNumber = entity?.adultNumber ?: 2
        if (adultNumber == 0) {
            adultNumber = 2
        }
        childNumber = entity?.childNumber ?: 0
        // The age list is copied into a new ArrayList, so later edits here do not change the
        // entity that was passed in.
        childAges = entity?.childAgeList?.let { ArrayList(it) } ?: ArrayList()
    }

    /**
     * Rebuilds the list at exactly childNumber entries, keeping existing ages by index and filling
     * new slots with 10. Example: ages [3, 5] with 3 children gives [3, 5, 10]; with 1 child it
     * gives [3]. The age section is hidden when there are no children.
     */
    private fun resizeChildAges() {
        val newAges = mutableListOf<Int>()
        for (index in 0 until childNumber) {
            if (index < childAges.size) {
                newAges.add(childAges[index])
            } else {
                newAges.add(10)
            }
        }
        childAges.clear()
        childAges.addAll(newAges)
        childAgeContainer.visibility = if (childNumber <= 0) View.GONE else View.VISIBLE
        childAgeAdapter.setNewData(childAges)
    }

    class ChildAgeAdapter(data: MutableList<Int>) : BaseQuickAdapter<Int, BaseViewHolder>(R.layout.u_adapter_child_age, data) {
        @SuppressLint("CheckResult")
        override fun convert(holder: BaseViewHolder, item: Int) {
            // The header count is subtracted so the title numbers children from 1 whatever headers
            // the adapter has.
            val position = holder.layoutPosition - headerLayoutCount
            holder.setText(R.id.tv_child_title, ResourceHelper.formatResWithNumber(CBR.string.TheAgeOfTheChild_x, position + 1))
            // An age of 0 is shown with the under-one-year text instead of a number.
            if (item == 0) {
                holder.setText(R.id.tv_child_age, ResourceHelper.getString(CBR.string.UnderOneYearOld))
            } else {
                holder.setText(R.id.tv_child_age, ResourceHelper.formatResWithNumber(CBR.string.Age_x, item))
            }
        }
    }

    companion object {

        fun createChildAgeAdapter(dialog: HotelOccupantsDialog, activity: Activity): ChildAgeAdapter {
            val adapter = ChildAgeAdapter(ArrayList())
            adapter.setOnItemClickListener { baseQuickAdapter, view, position ->
                onChildAgeClick(adapter, activity, dialog, baseQuickAdapter, view, position)
            }
            // The layout manager is built on the Umeng SDK's static context rather than on the
            // activity passed in.
            dialog.childAgeRecycler.layoutManager = LinearLayoutManager(UMSLEnvelopeBuild.mContext)
            dialog.childAgeRecycler.isNestedScrollingEnabled = false
            dialog.childAgeRecycler.adapter = adapter
            return adapter
        }

        private fun onChildAgeClick(adapter: ChildAgeAdapter, activity: Activity, dialog: HotelOccupantsDialog, baseQuickAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            val age = adapter.getItem(position)
            if (age != null) {
                // The age picker gets the row index, the current age and the container height, and
                // reports the index back with the new age.
                HotelChildAgeDialog(activity) { idx, age ->
                    updateChildAge(dialog, baseQuickAdapter, idx, age)
                }.showWithArgs(position, age, dialog.containerLayout.height)
            }
        }

        private fun updateChildAge(dialog: HotelOccupantsDialog, adapter: BaseQuickAdapter<*, *>, index: Int, age: Int) {
            // The index is checked because the child count may have dropped while the picker was
            // open; a stale index is ignored.
            if (dialog.childAges.size > index) {
                dialog.childAges[index] = age
                adapter.notifyDataSetChanged()
            }
        }

    }
}
