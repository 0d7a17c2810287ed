/*
 * Shows a bottom dialog that lists travelers, lets the user mark one, and on confirm passes a list
 * back through selectListener. setTitle and setTravelerList return the dialog for chaining and
 * store the prompt title and the list. build records the business type, sets the layout and shows
 * the dialog. initData hands the stored list to the adapter, whose first access lazily wires the
 * RecyclerView. The selectTraveler field is shared by the click handler, the row binding and
 * confirm, and a row is checked when its id matches it.
 */
package com.module.unit.common.widget

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.base.app.core.model.entity.user.TravelerEntity
import com.base.app.core.util.view.ViewBuild
import com.chad.library.adapter.base.LoadMoreAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ClickDelayUtils
import com.custom.util.ResUtils
import com.custom.util.StrUtil
import com.lib.app.core.base.widget.BaseDialog
import com.lib.app.core.tool.JSONTools
import com.lib.app.core.tool.ToastUtils
import com.module.unit.common.R
import io.reactivex.rxjava3.core.Observable

/**等车联系人选择器 */
class CarContactSelectDialog(context: Activity, private val selectListener: (MutableList<TravelerEntity>) -> Unit) :
    BaseDialog(context, com.lib.app.core.R.style.NotFloatingTheme) {

    private val vTop: View by bindView(R.id.v_top)
    private val rvTraveler: RecyclerView by bindView(R.id.rv_traveler)
    private val tvConfirm: TextView by bindView(R.id.tv_confirm)

    /**
     * Fills the placeholder of the PleaseSelect_x prompt shown when confirming with nothing
     * marked.
     */
    private var title: String = ""
    private var businessType: Int = 0

    /**
     * Rows shown in the list, which are also appended after the marked traveler when confirming.
     */
    private var selectTravelerList: MutableList<TravelerEntity> = mutableListOf()
    /**
     * The marked traveler; null means nothing is marked and confirm only shows a prompt.
     */
    private var selectTraveler: TravelerEntity? = null

    fun build(businessType: Int) {
        this.businessType = businessType
        setContentView(R.layout.u_dialog_car_contact_select)
        show()
    }

    fun setTitle(title: String): CarContactSelectDialog {
        this.title = title
        return this
    }

    fun setTravelerList(selectTravelerList: MutableList<TravelerEntity>?): CarContactSelectDialog {
        this.selectTravelerList = JSONTools.copyToList(selectTravelerList, Array<TravelerEntity>::class.java)
        // Preselects the first entry of the passed list, so confirm works without a tap. A null or
        // empty list leaves the selection unset.
        if (!selectTravelerList.isNullOrEmpty()) {
            this.selectTraveler = selectTravelerList[0]
        }
        return this
    }

    override fun initEvent() {
        vTop.setOnClickListener { dismiss() }
        tvConfirm.setOnClickListener {
            ClickDelayUtils.isFastDoubleClick {
                // Without a selection, a toast asks the user to pick one, and the dialog stays
                // open because the return skips the dismiss.
                if (selectTraveler == null) {
                    ToastUtils.showShort(ResUtils.getStrX(com.base.app.core.R.string.PleaseSelect_x, title))
                    return@isFastDoubleClick
                }
                // The marked traveler goes first, then every listed traveler, and distinct by id
                // keeps the first occurrence: marking B from [A, B, C] gives [B, A, B, C], which
                // reduces to [B, A, C].
                val travelerList: MutableList<TravelerEntity> = mutableListOf()
                travelerList.add(selectTraveler!!)
                travelerList.addAll(selectTravelerList)
                addSubscribe(Observable.fromIterable(travelerList).distinct({ it.id }).toList()
                    .subscribe { selectListener(it) })
                // With no scheduler given, fromIterable emits synchronously, so selectListener has
                // already received the list when dismiss runs.
                dismiss()
            }
        }
    }

    override fun initData() {
        travelerAdapter.setNewData(selectTravelerList)
    }

    /** 人员选择列表Adapter  */
    private val travelerAdapter by lazy {
        val travelerAdapter = TravelerAdapter(mutableListOf())
        travelerAdapter.headerWithEmptyEnable = true
        val emptyView = ViewBuild.buildEmpltyView(context, ResUtils.getStr(com.base.app.core.R.string.NoData))
        travelerAdapter.setEmptyView(emptyView)
        travelerAdapter.isUseEmpty = true
        travelerAdapter.setOnItemClickListener { adapter, view, position ->
            hideInput()
            // Replacing the selection and rebinding every row moves the check mark, since each row
            // compares its id with selectTraveler.
            selectTraveler = adapter.getItem(position) as TravelerEntity
            travelerAdapter.notifyDataSetChanged()
        }
        rvTraveler.layoutManager = LinearLayoutManager(context)
        rvTraveler.setHasFixedSize(true)
        rvTraveler.isNestedScrollingEnabled = false
        rvTraveler.adapter = travelerAdapter
        travelerAdapter
    }

    private inner class TravelerAdapter(data: MutableList<TravelerEntity>) :
        LoadMoreAdapter<TravelerEntity, BaseViewHolder>(R.layout.u_adapter_car_contact_item, data) {
        override fun convert(helper: BaseViewHolder, item: TravelerEntity) {
            // Selection is matched by id rather than by object, so an equal-id entry in the list
            // shows as checked.
            val isSelect = if (selectTraveler != null) StrUtil.equals(selectTraveler?.id, item.id) else false
            helper.setText(R.id.tv_name, item.displayName)
                .setGone(R.id.tv_phone, StrUtil.isNotEmpty(item.mobile))
                .setText(R.id.tv_phone, item.mobile)
            helper.getView<CheckBox>(R.id.cb_select).isChecked = isSelect
        }
    }

    override fun setAnimation(): Int {
        return com.lib.app.core.R.style.animation_popup_bottom
    }

    /**
     * Dialog height comes from fullHeight with the factor 0.85.
     */
    override fun setHeight(): Int {
        return fullHeight(0.85)
    }

    /**
     * Outside touches do not dismiss the dialog; clicking the top view set up in initEvent closes
     * it instead.
     */
    override fun setCanceledOnTouchOutside(): Boolean {
        return false
    }

    override fun setGravity(): Int {
        return Gravity.BOTTOM
    }
}
