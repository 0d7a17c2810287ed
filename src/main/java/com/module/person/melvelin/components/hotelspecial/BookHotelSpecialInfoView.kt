/*
 * Shows booking cells for hotel special requests and opens a bed and special-needs dialog for the
 * cell of type 19. A host calls bind to set the Activity and clear the list, then setCellInfos to
 * load cells, then setBookInit to store bed options and remarks. The dialog's result is kept here
 * and read back through bedID and getSpecialNeeds.
 */
package com.module.person.melvelin.components.hotelspecial

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.StringUtils
import com.base.app.core.model.entity.hotel.book.HotelBookNewInitEntity
import com.base.app.core.model.entity.hotel.other.HotelBedInfoEntity
import com.base.app.core.model.entity.hotel.other.RoomRemarkInfoEntity
import com.base.app.core.model.entity.menu.BookCellInfoEntity
import com.module.person.melvelin.R
import com.module.person.melvelin.components.otherInfo.adapter.BookCellItemPAdapter
import com.module.person.melvelin.dialog.home.hotel.HotelSpecialNeedsDialog

@SuppressLint("NotifyDataSetChanged")
class BookHotelSpecialInfoView @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0)
    : LinearLayout(context, attrs, defStyleAttr) {

    private var activity: Activity? = null
    private var businessType = 0
        get() = if (field == -16) 10 else field
    private var hotelBedInfo: HotelBedInfoEntity? = null
    private var specialNeeds: String? = null
    private val tvTitle: TextView by bindView(R.id.tv_title)
    private val rvInfo: RecyclerView by bindView(R.id.rv_info)
    private var bedInfos: MutableList<HotelBedInfoEntity>? = null
    private var roomRemarkInfo: RoomRemarkInfoEntity? = null
    /**
     * Created on first use, which also attaches it to rvInfo. A tap on a cell with a non-zero
     * type, when the callback's isCheck is false, opens the dialog, but only after bind has
     * supplied an Activity.
     */
    private val itemInfoAdapter: BookCellItemPAdapter by lazy {
        BookCellItemPAdapter(ArrayList()) { cellItem, adapter, isCheck ->
            if (cellItem.type != 0 && !isCheck)
                activity?.let { showDialogSelectOther(it, cellItem) }
        }.apply {
            rvInfo.layoutManager = LinearLayoutManager(context)
            rvInfo.setHasFixedSize(true)
            rvInfo.isNestedScrollingEnabled = false
            rvInfo.adapter = this
        }
    }
    private var check = false
    val bedID: String get() = hotelBedInfo?.bedID ?: ""

    /**
     * Lookup waits until first access, so each view resolves only after init has inflated the
     * layout.
     */
    fun <T : View> bindView(id: Int): Lazy<T> = lazy { findViewById<T>(id) }

    fun showDialogSelectOther(activity: Activity, otherItem: BookCellInfoEntity?) {
        // A null item, or one without an arrow, does nothing, and only type 19 is handled.
        if (otherItem == null) return
        if (!otherItem.isDisplayArrow) return
        if (otherItem.type == 19) {
            // Prefilled with the current bed ID, needs, bed list and remark description. Its
            // result replaces both fields and sets the cell value to the bed type and needs joined
            // by commas.
            HotelSpecialNeedsDialog(activity) { bedInfo, specialNeeds ->
                this.hotelBedInfo = bedInfo
                this.specialNeeds = specialNeeds
                otherItem.value = StringUtils.joinArray(",", bedInfo?.bedType, specialNeeds)
                itemInfoAdapter.notifyDataSetChanged()
            }.setBedId(hotelBedInfo?.bedID).setSpecialNeeds(specialNeeds).setBedList(bedInfos).showDialog(roomRemarkInfo?.remarkDescription)
            return
        }

    }

    fun getDatas(): MutableList<BookCellInfoEntity> = itemInfoAdapter.data

    fun getSpecialNeeds() = specialNeeds ?: ""

    fun getCellInfo(type: Int): BookCellInfoEntity? {
        return itemInfoAdapter.getOtherInfoItem(type)
    }

    /**
     * 设置数据
     * @param activity Activity
     * @param businessType Int
     */
    fun bind(activity: Activity?, businessType: Int) {
        this.activity = activity
        this.businessType = businessType
        // Clears the cells, so setCellInfos must follow before any lookup by type.
        itemInfoAdapter.setNewData(ArrayList())
    }

    fun isIncomplete(): Boolean {
        return itemInfoAdapter.isIncompleteOtherInfo()
    }

    init {
        initView(context, attrs)
    }

    fun initView(context: Context?, attrs: AttributeSet?) {
        LayoutInflater.from(context).inflate(R.layout.p_custom_view_book_hotel_special_info, this)
    }

    fun setBookInit(bookInit: HotelBookNewInitEntity?) {
        val bedInfos = bookInit?.bedInfos ?: ArrayList()
        this.bedInfos = bedInfos
        roomRemarkInfo = bookInit?.roomRemarkInfo
        // Cells must already be loaded, because setRequired looks up cell 19 in the adapter. For
        // example, two beds make it required, while a null bookInit makes it optional.
        setRequired(19, bedInfos.size > 0)
    }

    fun setRequired(type: Int, isRequired: Boolean) {
        // A missing type leaves every flag untouched, but the list is still refreshed.
        getCellInfo(type)?.isRequired = isRequired
        itemInfoAdapter.notifyDataSetChanged()
    }

    fun setCellInfos(list: MutableList<BookCellInfoEntity>?) {
        itemInfoAdapter.setNewData(list)
    }

    fun setCheck(isCheck: Boolean) {
        check = isCheck
        itemInfoAdapter.setCheck(isCheck)
    }
}
