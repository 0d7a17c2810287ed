/*
 * Hosts a list of booking cells for hotel special requirements and lets the user pick a bed type
 * and free-text needs through HotelSpecialNeedsDialog. Callers use resetInfo to supply the
 * activity and clear the rows, setCellInfos to load cells, then bindBookInit to supply bed
 * options. Tapping cell type 19 outside check mode opens the dialog, whose result is stored here,
 * written into that cell's value and exposed by bedID and getSpecialNeeds.
 */
package com.module.unit.melvelin.components.hotelspecial

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.StringUtils
import com.base.app.core.model.entity.hotel.book.HotelBookNewInitEntity
import com.base.app.core.model.entity.hotel.other.HotelBedInfoEntity
import com.base.app.core.model.entity.hotel.other.RoomRemarkInfoEntity
import com.base.app.core.model.entity.menu.BookCellInfoEntity
import com.base.hs.configlayer.options.BusinessOptions
import com.module.unit.melvelin.R
import com.module.unit.melvelin.components.otherInfo.adapter.BookCellItemAdapter
import com.module.unit.melvelin.dialog.home.hotel.HotelSpecialNeedsDialog

@SuppressLint("NotifyDataSetChanged")
@StabilityInferred(parameters = 0)
class BookHotelSpecialInfoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0
) :
    LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Views resolve on first access and rely on the layout already inflated by the init block.
     */
    private val tvTitle: TextView by lazyFindView(R.id.tv_title)
    private val rvInfo: RecyclerView by lazyFindView(R.id.rv_info)

    /**
     * Stays null until resetInfo runs, and while it is null, cell taps open no dialog.
     */
    private var hostActivity: Activity? = null
    private var rawBusinessType: Int = 0
    private var isCheck = false

    private var bedInfo: HotelBedInfoEntity? = null
    private var specialNeeds: String? = null
    private var bedInfos: List<HotelBedInfoEntity>? = null
    private var roomRemarkInfo: RoomRemarkInfoEntity? = null

    /**
     * Created on first use, which also configures rvInfo, so the first call that touches the
     * adapter wires up the list.
     */
    private val itemInfoAdapter by lazy {
        setupInfoAdapter(context)
    }

    private val businessType: Int
        get() = if (rawBusinessType == BusinessOptions.TrainChange) 10 else rawBusinessType
    private fun <T : View> lazyFindView(viewId: Int) = lazy { findViewById<T>(viewId) }

    private fun handleCellClick(cellItem: BookCellInfoEntity, adapter: BookCellItemAdapter, isCheck: Boolean) {
        // Taps on type 0 cells and any tap while check mode is on are ignored.
        if (cellItem.type != 0 && !isCheck) {
            hostActivity?.let { activity ->
                showSpecialNeedsDialog(activity, cellItem)
            }
        }
    }

    private fun setupInfoAdapter(context: Context): BookCellItemAdapter {
        val adapter = BookCellItemAdapter(ArrayList()) { cellItem, adapter, isCheck ->
            handleCellClick(cellItem, adapter, isCheck)
        }
        rvInfo.apply {
            layoutManager = LinearLayoutManager(context)
            setHasFixedSize(true)
            isNestedScrollingEnabled = false
            this.adapter = adapter
        }
        return adapter
    }

    private fun applyBedInfo(
        entity: BookCellInfoEntity,
        bed: HotelBedInfoEntity?,
        needs: String?
    ) {
        bedInfo = bed
        specialNeeds = needs
        // The cell's displayed value becomes the bed type and the needs joined with a comma. The
        // whole list is then redrawn to show it.
        entity.value = StringUtils.joinArray(",", bed?.bedType, needs)
        itemInfoAdapter.notifyDataSetChanged()
    }



    init {
        inflateLayout(context, attrs)
    }

    fun inflateLayout(context: Context, attrs: AttributeSet?) {
        LayoutInflater.from(context).inflate(R.layout.u_custom_view_book_hotel_special_info, this)
    }


    val bedID: String
        get() = bedInfo?.bedID ?: ""

    val datas: MutableList<BookCellInfoEntity>
        get() = itemInfoAdapter.data

    fun getInfoItem(type: Int): BookCellInfoEntity? {
        return itemInfoAdapter.getOtherInfoItem(type)
    }

    fun getSpecialNeeds(): String {
        return specialNeeds ?: ""
    }

    /**
     * Must run before taps can open the dialog. The new empty list also drops rows left from an
     * earlier booking.
     */
    fun resetInfo(activity: Activity, businessType: Int) {
        this.hostActivity = activity
        this.rawBusinessType = businessType
        itemInfoAdapter.setNewData(ArrayList())
    }

    fun isIncompleteInfo(): Boolean {
        return itemInfoAdapter.isIncompleteOtherInfo()
    }

    fun bindBookInit(bookInit: HotelBookNewInitEntity?) {
        // A null booking init gives an empty bed list, so cell 19 is marked not required. With two
        // bed options it becomes required.
        bedInfos = bookInit?.bedInfos ?: ArrayList()
        roomRemarkInfo = bookInit?.roomRemarkInfo
        setCellRequired(19, (bedInfos?.size ?: 0) > 0)
    }

    fun setCellRequired(type: Int, isRequired: Boolean) {
        // If no cell of this type is loaded, only the redraw happens, so setCellInfos must come
        // first for the flag to take effect.
        val entity = getInfoItem(type)
        entity?.isRequired = isRequired
        itemInfoAdapter.notifyDataSetChanged()
    }

    fun setCellInfos(list: MutableList<BookCellInfoEntity>) {
        itemInfoAdapter.setNewData(list)
    }

    fun setCheck(isCheck: Boolean) {
        this.isCheck = isCheck
        itemInfoAdapter.setCheck(isCheck)
    }


    /**
     * Show Hotel Special Needs Dialog
     *
     * @param activity      Activity
     * @param otherItem     Selected item
     */
    fun showSpecialNeedsDialog(
        activity: Activity,
        otherItem: BookCellInfoEntity?
    ) {
        // Only cell type 19 showing an arrow opens the dialog, and other cells are ignored without
        // feedback.
        if (otherItem != null && otherItem.isDisplayArrow
            && otherItem.type == 19) {
            val dialog = HotelSpecialNeedsDialog(activity) { bed: HotelBedInfoEntity?, needs: String? ->
                applyBedInfo(otherItem, bed, needs)
            }
            // The dialog opens with the current bed and remark preloaded and gets a copy of the
            // bed options, so changes to its list leave bedInfos untouched.
            dialog.setBedId(bedInfo?.bedID)
                .setRemark(specialNeeds)
                .setBedList(bedInfos?.toMutableList())
                .showWithText(roomRemarkInfo?.remarkDescription)
        }
    }


}
