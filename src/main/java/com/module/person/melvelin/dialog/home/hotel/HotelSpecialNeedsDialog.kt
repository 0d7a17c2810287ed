/*
 * Shows a bottom-anchored dialog where the user picks one bed type from a list and types free-text
 * special needs, then returns both through a callback. Callers set it up with the chained setters
 * setBedList, setBedId and setSpecialNeeds, then call showDialog, which stores the explain text,
 * sets the layout and shows the dialog. initData preselects the bed whose ID matches bedId and
 * fills the input and its character counter. selectedPosition is the shared selection state: the
 * item click writes it, the adapter reads it to draw radio icons, and confirm reads it to pick the
 * bed.
 */
package com.module.person.melvelin.dialog.home.hotel

import android.annotation.SuppressLint
import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.ResourceHelper
import app.util.StringUtils
import com.custom.util.java.StrJavaUtil
import com.base.app.core.model.entity.hotel.other.HotelBedInfoEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ClickDebouncer
import com.custom.util.ToastUtils
import com.custom.widget.bar.XmlTitleBar
import com.custom.widget.text.MyEditView
import com.lib.app.core.base.widget.BaseDialog
import com.module.person.melvelin.R
import com.base.app.core.R as BaseR
import com.lib.app.core.R as LibR

@SuppressLint("SetTextI18n")
class HotelSpecialNeedsDialog : BaseDialog {
    private val topBarContainer by bindView<XmlTitleBar>(R.id.top_bar_container)
    private val bedNeedsLayout by bindView<LinearLayout>(R.id.ll_hotel_bed_needs)
    private val bedRecyclerView by bindView<RecyclerView>(R.id.rv_bed_needs)
    private val specialNeedsInput by bindView<MyEditView>(R.id.et_special_needs)
    private val numberView by bindView<TextView>(R.id.tv_special_needs_number)
    private val explainView by bindView<TextView>(R.id.tv_special_needs_explain)
    private val confirmView by bindView<TextView>(R.id.tv_confirm)

    /**
     * Receives the chosen bed, or null when there are no beds, and the trimmed special-needs text.
     */
    private val confirmCallback: ((HotelBedInfoEntity?, String?) -> Unit)?
    private val bedItems: MutableList<HotelBedInfoEntity> = ArrayList()
    private val itemAdapter: ItemAdapter by lazy { createAdapter() }
    /**
     * Index into bedItems, or -1 when no bed is selected.
     */
    private var selectedPosition: Int = -1 //记录当前选中项
    private var explainText: String? = null
    private var bedId: String? = null
    private var specialNeeds: String? = null

    constructor(activity: Activity, confirmCallback: ((HotelBedInfoEntity?, String?) -> Unit)?) : super(activity) {
        this.confirmCallback = confirmCallback
    }

    private val closeClick: (view: View) -> Unit
        get() {
            return { this.dismiss() }
        }
    private val specialNeedsTextChanged: (text: String) -> Unit
        get() {
            return {
                // Reads the input's current text instead of the lambda argument, so 12 typed
                // characters show "12/100". This code only displays the limit of 100 and does not
                // enforce it.
                val length = specialNeedsInput.text.toString().length
                numberView.text = "$length/100"
            }
        }
    private val confirmClick: (view: View) -> Unit
        get() {
            return {
                // 防止快速点击多次
                ClickDebouncer.checkRapidClick {
                    val needs = specialNeedsInput.text.toString().trim()
                    var bed: HotelBedInfoEntity? = null
                    // Bounds check keeps a stale position from indexing past the end if setBedList
                    // later supplied a shorter list.
                    if (selectedPosition >= 0 && bedItems.size > selectedPosition) {
                        bed = bedItems[selectedPosition]
                    }
                    // A bed is required only when beds exist; with an empty list, confirm goes
                    // through with a null bed.
                    if (bed == null && bedItems.size > 0) {
                        ToastUtils.showShort(ResourceHelper.formatResWithString(BaseR.string.PleaseSelect_x, ResourceHelper.getAppString(BaseR.string.BedType)))
                        return@checkRapidClick
                    }
                    // The callback runs before dismiss, so the caller sees the result while the
                    // dialog is still open.
                    confirmCallback?.invoke(bed, needs)
                    dismiss()
                }
            }
        }

    /**
     * Also configures bedRecyclerView, so the lazy itemAdapter must first be read after the
     * content view is set, as initData does.
     */
    private fun createAdapter(): ItemAdapter {
        val adapter = ItemAdapter(bedItems)
        adapter.setOnItemClickListener(this::onItemClick)
        bedRecyclerView.layoutManager = LinearLayoutManager(getActivity())
        bedRecyclerView.setHasFixedSize(true)
        bedRecyclerView.isNestedScrollingEnabled = false
        bedRecyclerView.adapter = adapter
        return adapter
    }

    fun setBedId(bedId: String?): HotelSpecialNeedsDialog {
        this.bedId = bedId
        return this
    }

    fun setSpecialNeeds(specialNeeds: String?): HotelSpecialNeedsDialog {
        this.specialNeeds = specialNeeds
        return this
    }

    /**
     * Clears before adding, so repeated calls replace the list instead of appending; a null list
     * leaves it empty.
     */
    fun setBedList(list: MutableList<HotelBedInfoEntity>?): HotelSpecialNeedsDialog {
        bedItems.clear()
        val temp: List<HotelBedInfoEntity> = StrJavaUtil.buildList(list ?: ArrayList())
        bedItems.addAll(temp)
        return this
    }

    override fun initData() {
        explainView.text = explainText ?: ""
        // With several matching IDs the last match wins; with no match, selectedPosition keeps its
        // earlier value, which starts at -1.
        bedItems.forEachIndexed { i, item ->
            if (StringUtils.equalsNullSafe(item.bedID, bedId)) selectedPosition = i
        }
        itemAdapter.setNewData(bedItems)
        // The whole bed section is hidden when there are no beds.
        bedNeedsLayout.visibility = if (bedItems.size > 0) View.VISIBLE else View.GONE
        specialNeedsInput.setText(specialNeeds)
        val length = specialNeedsInput.text.toString().length
        numberView.text = "$length/100"
    }

    override fun initEvent() {
        topBarContainer.setRightClickListener { v -> closeClick(v) }
        specialNeedsInput.setTextListener { text -> specialNeedsTextChanged(text) }
        confirmView.setOnClickListener { v -> confirmClick(v) }
    }

    override fun setGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun setHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }


    /**
     * initData reads the values from the setters, so callers should set them before calling this.
     */
    fun showDialog(explainText: String?) {
        this.explainText = explainText
        setContentView(R.layout.p_dialog_hotel_special_needs)
        show()
    }

    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        selectedPosition = position
        // A full refresh is needed so that the previously selected row is redrawn with the default
        // icon as well as the new one.
        adapter.notifyDataSetChanged()
        hideInput()
    }

    inner class ItemAdapter(data: MutableList<HotelBedInfoEntity>) : BaseQuickAdapter<HotelBedInfoEntity, BaseViewHolder>(R.layout.p_adapter_special_needs_item, data) {

        override fun convert(helper: BaseViewHolder, item: HotelBedInfoEntity) {
            // The row at selectedPosition gets the red radio icon and every other row gets the
            // default one; a missing bedType shows as empty text.
            val isSelect = this@HotelSpecialNeedsDialog.selectedPosition == helper.layoutPosition
            helper.setText(R.id.tv_title, item.bedType ?: "")
                .setImageResource(R.id.iv_select, if (isSelect) LibR.mipmap.check_radio_hs_red else LibR.mipmap.check_radio_hs_default)
        }
    }
}
