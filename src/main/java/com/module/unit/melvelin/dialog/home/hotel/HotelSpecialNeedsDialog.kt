/*
 * Shows a bottom dialog where the user picks a bed type from a radio list and types a
 * special-needs remark. The setters (setBedId, setRemark, setBedList) fill the state before
 * showWithText sets the layout and shows the dialog. initData then turns the stored bed ID into a
 * list index and fills the text field and its counter. Confirm passes the selected bed, or null,
 * and the trimmed remark to the callback. Confirm is refused while a list is shown but nothing is
 * selected.
 */
package com.module.unit.melvelin.dialog.home.hotel

import com.custom.util.ToastUtils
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
import com.base.app.core.R as CoreR
import com.base.app.core.model.entity.hotel.other.HotelBedInfoEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ClickDebouncer
import com.custom.widget.bar.XmlTitleBar
import com.custom.widget.text.MyEditView
import com.lib.app.core.R as LibR
import com.lib.app.core.base.widget.BaseDialog
import com.module.unit.melvelin.R

class HotelSpecialNeedsDialog(activity: Activity,private val callback:((HotelBedInfoEntity?, String) -> Unit)?) : BaseDialog(activity) {

    private val topBar by bindView<XmlTitleBar>(R.id.top_bar_container)
    private val bedNeedsLayout by bindView<LinearLayout>(R.id.ll_hotel_bed_needs)
    private val bedNeedsList by bindView<RecyclerView>(R.id.rv_bed_needs)
    private val specialNeedsInput by bindView<MyEditView>(R.id.et_special_needs)
    private val number by bindView<TextView>(R.id.tv_special_needs_number)
    private val explain by bindView<TextView>(R.id.tv_special_needs_explain)
    private val confirm by bindView<TextView>(R.id.tv_confirm)
    /**
     * Only matched against bedList in initData. Selection afterwards is tracked by selectedIndex
     * alone.
     */
    private var selectedBedId:String? = null
    private val bedList = mutableListOf<HotelBedInfoEntity>()
    private var remark:String? = null
    private var explainText:String? = null
    /**
     * -1 means no bed is selected. Confirm treats any index outside bedList as no selection.
     */
    private var selectedIndex = -1
    /**
     * Lazy, so the RecyclerView is wired on first access in initData, after the layout has been
     * set.
     */
    val itemAdapter by lazy {
        ItemAdapter(bedList).apply {
            setOnItemClickListener{adapter,view,position ->
                this@HotelSpecialNeedsDialog.selectedIndex = position
                // The whole list is redrawn so the old radio button clears and the new one fills.
                notifyDataSetChanged()
                hideInput()
            }
            bedNeedsList.layoutManager = LinearLayoutManager(this@HotelSpecialNeedsDialog.getActivity())
            bedNeedsList.setHasFixedSize(true)
            bedNeedsList.isNestedScrollingEnabled = false
            bedNeedsList.adapter = this
        }
    }

    override fun initEvent() {
        topBar.setRightClickListener{
            dismiss()
        }
        specialNeedsInput.setTextListener{
            // Counts the untrimmed text, so "ab " shows 3/100 while confirm sends "ab".
            val length = specialNeedsInput.text.toString().length
            number.text = "$length/100"
        }
        confirm.setOnClickListener {
            ClickDebouncer.checkRapidClick {
                val remark = specialNeedsInput.text.toString().trim()
                val item = if (selectedIndex >= 0 && bedList.size > selectedIndex) bedList[selectedIndex] else null
                // With an empty bed list a null item is allowed and only the remark matters.
                if(item == null && bedList.isNotEmpty()){
                    ToastUtils.showShort(ResourceHelper.getStrX(CoreR.string.PleaseSelect_x, ResourceHelper.getAppString(CoreR.string.BedType)));
                    // Leaves the dialog open and skips the callback.
                    return@checkRapidClick;
                }
                callback?.invoke(item,remark)
                dismiss()
            }
        }
    }

    fun setBedId(bedId:String?):HotelSpecialNeedsDialog{
        this.selectedBedId = bedId;
        return this
    }

    fun setRemark(remark:String?):HotelSpecialNeedsDialog{
        this.remark = remark;
        return this;
    }

    fun setBedList(list:MutableList<HotelBedInfoEntity>?):HotelSpecialNeedsDialog{
        // Clears before adding, so a second call replaces the list rather than appending to it.
        bedList.clear()
        val newList = StringUtils.copyList(list ?: ArrayList())
        bedList.addAll(newList)
        return this;
    }

    fun showWithText(explain:String?){
        this.explainText = explain;
        setContentView(R.layout.u_dialog_hotel_special_needs)
        show()
    }

    override fun setGravity() = Gravity.BOTTOM

    override fun setHeight() = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun initData() {
        explain.text = explainText ?: ""
        // If several beds share the ID, the last one wins. With no match, selectedIndex keeps its
        // current value, -1 at first.
        bedList.forEachIndexed { index, item ->
            if(StringUtils.equalsNullSafe(item.bedID,selectedBedId)) selectedIndex = index
        }
        itemAdapter.setNewData(bedList)
        // Hides the whole bed section when there are no beds, matching confirm's acceptance of a
        // null item.
        bedNeedsLayout.visibility = if (bedList.size <= 0) View.GONE else View.VISIBLE
        specialNeedsInput.setText(remark)
        val length = specialNeedsInput.text.toString().length
        number.text = "$length/100"
    }

    inner class ItemAdapter(data:MutableList<HotelBedInfoEntity>): BaseQuickAdapter<HotelBedInfoEntity, BaseViewHolder>(
        R.layout.u_adapter_special_needs_item,data){
        override fun convert(helper: BaseViewHolder, item: HotelBedInfoEntity) {
            // Compares against the row's layout position, so selection follows the index into
            // bedList and not the bed's ID.
            val selected = selectedIndex == helper.layoutPosition
            helper.setText(R.id.tv_title,item.bedType ?: "")
                .setImageResource(R.id.iv_select,if (selected) LibR.mipmap.check_radio_hs_red else LibR.mipmap.check_radio_hs_default)
        }
    }
}
