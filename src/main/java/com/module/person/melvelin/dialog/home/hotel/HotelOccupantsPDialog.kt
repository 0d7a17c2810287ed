/*
 * Shows a bottom dialog where the user sets room, adult and child counts plus each child's age,
 * and returns them as a RoomNumberInfoEntity. A caller may first set city context with
 * withQueryDetails or withCheckInCity, then calls showDialog, which clamps the limits, copies the
 * starting values in loadEntity and only then sets the layout and shows the dialog. initData wires
 * the counters. Each adult or child change updates the count fields, resizes childAges through
 * syncChildAges and recomputes the allowed ranges, while a room change reruns the whole binding.
 * Confirm hands the counts and age list to the listener and closes.
 */
package com.module.person.melvelin.dialog.home.hotel

import android.annotation.SuppressLint
import android.app.Activity
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.base.app.core.R.string
import com.base.app.core.model.entity.city.CheckInCityBean
import com.base.app.core.model.entity.hotel.book.HotelQueryDetailsEntity
import com.base.app.core.model.entity.hotel.number.RoomNumberInfoEntity
import com.base.app.core.util.HotelCityTools
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.widget.bar.XmlTitleBar
import com.custom.widget.text.CalculateView
import com.lib.app.core.base.widget.BaseDialog
import com.module.person.melvelin.R
import com.umeng.commonsdk.stateless.UMSLEnvelopeBuild
import app.util.ResourceHelper
import java.util.ArrayList

@Suppress("DEPRECATION")
class HotelOccupantsPDialog(
    context: Activity,
    private val listener: (RoomNumberInfoEntity) -> Unit
) : BaseDialog(context) {

    private val containerLayout: LinearLayout by bindView(R.id.ll_container)
    private val topBar: XmlTitleBar by bindView(R.id.top_bar_container)
    private val roomCountView: CalculateView by bindView(R.id.cv_room_count)
    private val adultCountView: CalculateView by bindView(R.id.cv_adult_count)
    private val childCountView: CalculateView by bindView(R.id.cv_child_count)
    private val childAgeContainer: LinearLayout by bindView(R.id.ll_child_age_container)
    private val childAgeRecycler: RecyclerView by bindView(R.id.rv_child_age)
    private val occupantsTipLayout: LinearLayout by bindView(R.id.ll_occupants_tip)
    private val occupantsTipText: TextView by bindView(R.id.tv_occupants_tip)
    private val confirmText: TextView by bindView(R.id.tv_confirm)
    /**
     * Upper bounds for the room and guest counters; showDialog replaces both before the dialog is
     * shown.
     */
    private var maxRooms: Int = 10
    private var maxGuests: Int = 20
    var intl: Boolean = false
    var cityId: String? = null
    var cityName: String? = null
    var editable: Boolean = false
    var roomCount: Int = 1
    var adultCount: Int = 2
    var childCount: Int = 0
    /**
     * One age per child, in order; syncChildAges keeps its size equal to childCount, and confirm
     * sends this list out.
     */
    private var childAges: MutableList<Int> = ArrayList()
    /**
     * Created on first use, which is the first syncChildAges call; creating it also attaches the
     * list to childAgeRecycler.
     */
    private val childAgeAdapter: ChildAgeAdapter by lazy {
        createChildAgeAdapter(context)
    }

    /**
     * Takes intl and the city from a query; a null entity leaves intl false and both city fields
     * null. initData reads these when building the charge tip, and returning this allows chaining
     * before showDialog.
     */
    fun withQueryDetails(entity: HotelQueryDetailsEntity?): HotelOccupantsPDialog {
        intl = entity?.isIntl == true
        cityId = entity?.getCityID()
        cityName = entity?.getCityName()
        return this
    }

    /**
     * Same role as withQueryDetails with the flag passed in directly; only an explicit true counts
     * as international.
     */
    fun withCheckInCity(b: Boolean?, bean: CheckInCityBean?): HotelOccupantsPDialog {
        intl = b == true
        cityId = bean?.cityId
        cityName = bean?.buildCityNameShow()
        return this
    }

    class ChildAgeAdapter(data: MutableList<Int>): BaseQuickAdapter<Int, BaseViewHolder>(R.layout.p_adapter_child_age, data) {
        @SuppressLint("CheckResult")
        override fun convert(holder: BaseViewHolder, item: Int) {
            // Subtracts header rows so the title shows the 1-based child index, e.g. the third row
            // reads as child 3.
            val position = holder.layoutPosition - headerLayoutCount
            holder.setText(R.id.tv_child_title, ResourceHelper.formatResWithNumber(string.TheAgeOfTheChild_x, position+1))
            // An age of 0 gets its own under-one-year text instead of a number.
            if(item == 0){
                holder.setText(R.id.tv_child_age, ResourceHelper.getAppString(string.UnderOneYearOld))
            }else{
                holder.setText(R.id.tv_child_age, ResourceHelper.formatResWithNumber(string.Age_x, item))
            }
        }
    }

    /**
     * Runs when fl_container is tapped, so a counter being typed into loses focus.
     */
    private fun resetCounters(){
        roomCountView.clearEtCountFocus()
        adultCountView.clearEtCountFocus()
        childCountView.clearEtCountFocus()
    }

    private fun createChildAgeAdapter(activity: Activity):ChildAgeAdapter{
        val adapter = ChildAgeAdapter(ArrayList())
        // Opens the age picker for the tapped child with its current age and the container height;
        // the chosen age comes back with its index to updateChildAge.
        adapter.setOnItemClickListener { baseAdapter, view, position ->
            val item = adapter.getItem(position) ?: return@setOnItemClickListener
            HotelChildAgeDialog(activity){ ix, age ->
                updateChildAge(baseAdapter, ix, age)
            }.showWithAge(position, item, containerLayout.height)
        }
        childAgeRecycler.layoutManager = LinearLayoutManager(UMSLEnvelopeBuild.mContext)
        childAgeRecycler.isNestedScrollingEnabled = false
        childAgeRecycler.adapter = adapter
        return adapter
    }

    private fun updateChildAge(adapter: BaseQuickAdapter<*, *>, ix:Int, age:Int){
        // An index outside the current list is dropped instead of throwing.
        if(childAges.size > ix){
            childAges[ix] = age
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Toggles the per-person charge tip row; the child-age list itself is shown or hidden in
     * syncChildAges.
     */
    fun setChildAgeVisible(boolean: Boolean){
        occupantsTipLayout.visibility = if(boolean) View.VISIBLE else View.GONE
    }

    /**
     * Rerunning bindCountViews moves the adult minimum along with the new room count.
     */
    fun onRoomCountChanged(num:Int){
        roomCount = num
        bindCountViews()
    }

    fun loadEntity(entity: RoomNumberInfoEntity?){
        // Zero or missing room and adult counts fall back to 1 and 2; the age list is copied, so
        // edits here leave the entity's own list unchanged.
        roomCount = entity?.roomNumber.takeIf { it != 0 } ?: 1
        adultCount = entity?.adultNumber.takeIf { it != 0 } ?: 2
        childCount = entity?.childNumber ?: 0
        childAges = entity?.childAgeList?.let { ArrayList(it) } ?: ArrayList()
    }

    fun syncChildAges(){
        val ages = ArrayList<Int>()
        // Keeps existing ages by position and fills new slots with 10, e.g. ages [3, 5] with
        // childCount 3 become [3, 5, 10], and with childCount 1 become [3].
        for(ix in 0 until childCount){
            if(ix < childAges.size){
                ages.add(childAges[ix])
            }else{
                ages.add(10)
            }
        }
        // Clearing and refilling keeps the same list object instead of assigning a new one.
        childAges.clear()
        childAges.addAll(ages)

        childAgeContainer.visibility = if(childCount > 0) View.VISIBLE else View.GONE
        childAgeAdapter.setNewData(childAges)
    }

    // At least one adult per room; adults and children together stay within the guest limit.
    private fun updateCountLimits() {
        // E.g. maxGuests 20, 3 rooms and 5 children allow 3 to 15 adults; with 4 adults the child
        // range is 0 to 16.
        adultCountView.setRange(roomCount, maxGuests - childCount)
        childCountView.setRange(0, maxGuests - adultCount)
    }

    /**
     * Loads both counters from the fields and registers their listeners; it runs from initData and
     * again on each room change.
     */
    private fun bindCountViews(){
        adultCountView.setNumber(adultCount)
        adultCountView.setOnNumberChangedListener {
            adultCount = it
            updateCountLimits()
        }
        childCountView.setNumber(childCount)
        childCountView.setOnNumberChangedListener {
            // A child change also resizes the age list before both ranges are recomputed.
            childCount = it
            syncChildAges()
            updateCountLimits()
        }
        syncChildAges()
        updateCountLimits()
    }

    override fun setGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun initData() {
        // The tip stays hidden until HotelCityTools reports through the callback whether this city
        // shows it.
        occupantsTipLayout.visibility = View.GONE
        // International searches put the International text in the tip; others use cityName, which
        // may be null.
        occupantsTipText.text = ResourceHelper.formatResWithString(string.HotelChargeByPersonCountTip_x, if(intl) ResourceHelper.getAppString(string.International) else cityName)
        HotelCityTools.handleCityIsShowTip(intl, cityId){
            setChildAgeVisible(it)
        }
        roomCountView.setNumber(roomCount)
        roomCountView.setRange(1, maxRooms)
        // Typing a room count is allowed only when more than one room is possible; adult and child
        // input follows the editable flag instead.
        roomCountView.setEdit(maxRooms != 1)
        roomCountView.setOnNumberChangedListener {
            onRoomCountChanged(it)
        }
        adultCountView.setEdit(editable)
        childCountView.setEdit(editable)
        bindCountViews()
    }

    override fun initEvent() {
        // Tapping the background closes without calling the listener.
        findView<View>(R.id.v_bg).setOnClickListener {
            dismiss()
        }

        findView<View>(R.id.fl_container).setOnClickListener {
            resetCounters()
        }

        topBar.setRightClickListener {
            dismiss()
        }

        confirmText.setOnClickListener {
            // Sends the current counts and the childAges list itself, then closes.
            listener(RoomNumberInfoEntity(roomCount, adultCount, childCount, childAges))
            dismiss()
        }
    }

    override fun setHeight(): Int {
        return fullHeight(0.8)
    }

    /**
     * Room limits from 1 to 9 and guest limits from 1 to 19 are kept as given; anything else
     * becomes 10 rooms or 20 guests, e.g. maxRoomCount 3 stays 3 while 0 or 15 become 10.
     */
    fun showDialog(entity: RoomNumberInfoEntity? = RoomNumberInfoEntity(), maxRoomCount: Int = 10, maxGuestCount: Int = 20, isEditable: Boolean = true){
        editable = isEditable
        maxRooms =
                if(1 <= maxRoomCount && maxRoomCount < 10) maxRoomCount
                else 10
        maxGuests =
                if(1 <= maxGuestCount && maxGuestCount < 20) maxGuestCount
                else 20
        // Every field initData reads is set before the layout is attached and the dialog shown.
        loadEntity(entity)
        setContentView(R.layout.p_dialog_hotel_occupants)
        show()
    }
}
