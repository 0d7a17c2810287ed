/*
 * Shows a full-height dialog where the user picks a reason from a list or types one, then passes
 * the chosen string to callback. Callers chain the apply-style setters, then call show3, which
 * stores itemType and sets the layout. initData fills the list from items, or for item types 7, 5
 * and 6 from a network request whose result goes through bindItems. bindItems rebuilds items with
 * the DoNotChooseForNow text at index 0. updateSelection keeps selectedIndex, inputMode, the row
 * icons and the confirm button in step. The add button posts a new value and inserts the string
 * the server returns right after that first entry.
 */
package com.module.unit.melvelin.dialog.home.book

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dialog.InputDialog
import app.util.ResourceHelper
import app.util.StringUtils
import com.base.app.core.R.string
import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.other.ExtendFieldsReslult
import com.base.app.core.util.TravelUtils
import com.base.hs.net.HSThrowable
import com.base.hs.net.base.BaseResp
import com.base.hs.net.base.RetrofitDSL
import com.base.hs.net.base.retrofit
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.extensions.setThrottledClick
import com.custom.util.ClickDebouncer
import com.custom.util.ToastUtils
import com.custom.widget.bar.XmlTitleBar
import com.custom.widget.empty.NullView
import com.custom.widget.text.MyEditView
import com.lib.app.core.R.mipmap
import com.lib.app.core.R.style
import com.lib.app.core.base.widget.BaseDialog
import com.lib.app.core.tool.JsonUtil
import com.module.unit.melvelin.R.id
import com.module.unit.melvelin.R.layout
import kotlin.math.abs

/**
 *@描述 	: 原因
 */
class ReasonItemHsDialog(activity: Activity, private val callback: ((reasonId: String) -> Unit)?) : BaseDialog(activity, true) {
    val sl_container:NestedScrollView by bindView(id.sl_container)
    val ll_dialog by bindView<LinearLayout>(id.ll_dialog)
    val top_bar_container:XmlTitleBar by bindView(id.top_bar_container)
    val ll_add by bindView<LinearLayout>(id.ll_add)
    val null_view by bindView<NullView>(id.null_view)
    val rv_list by bindView<RecyclerView>(id.rv_list)
    val ll_other by bindView<LinearLayout>(id.ll_other)
    val iv_other by bindView<ImageView>(id.iv_other)
    val et_reason by bindView<MyEditView>(id.et_reason)
    val tv_reason_number by bindView<TextView>(id.tv_reason_number)
    val tv_description by bindView<TextView>(id.tv_description)
    val tv_confirm by bindView<TextView>(id.tv_confirm)
    val v_container by bindView<View>(id.v_container)
    val ll_force_view by bindView<LinearLayout>(id.ll_force_view)
    val ll_container by bindView<LinearLayout>(id.ll_container)
    var confirmText: String? = null
    /**
     * Raw business code. requestPurposes sends it unchanged, while performAddItem and
     * requestExtendFields send TravelUtils.mapCodeToType of it.
     */
    var businessType = 0
    var showOther = false
        private set
    var hintText: String? = null
        private set
    var initialValue: String? = null
        private set
    var title: String? = null
        private set
    var fieldType = 0
        private set
    var extraValue: String? = null
        private set
    var upId: String? = null
        private set
    /**
     * Picks the data source in initData (7 purposes, 5 order extend fields, 6 employee extend
     * fields). It also decides which types show the add button (2, 4, 5) and whether extraValue is
     * pinned (5). Only show3 sets it.
     */
    var itemType = 0
        private set
    private var showAddButton = false
    /**
     * True when the text typed in et_reason is the answer rather than a list row; the confirm
     * handler and the row icons branch on it.
     */
    var inputMode = false
    /**
     * Rows shown in the list. setItems fills it before show3 so initData can bind it, and after
     * bindItems index 0 holds the DoNotChooseForNow text.
     */
    private val items = mutableListOf<String>()
    /**
     * Index into items of the picked row, or -1 for none; confirm stays disabled while this is -1
     * and inputMode is false.
     */
    var selectedIndex = -1

    /**
     * Built on first use, which also wires rv_list. Nested scrolling is off so the list moves with
     * sl_container. A row tap hides the keyboard, drops focus from et_reason, then leaves input
     * mode with that row selected.
     */
    private val adapter: ItemAdapter by lazy {
        ItemAdapter(mutableListOf()).apply {
            setOnItemClickListener { _, _, pos ->
                hideInput()
                et_reason.clearFocus()
                updateSelection(false, pos)
            }
            rv_list.layoutManager = LinearLayoutManager(activity)
            rv_list.setHasFixedSize(true)
            rv_list.isNestedScrollingEnabled = false
            rv_list.adapter = this
        }
    }


    override fun setAnimation(): Int {
        return style.animation_popup_right
    }

    override fun setHeight(): Int {
        return fullHeight()
    }

    override fun initData() {
        top_bar_container.setTitle(title)
        // Falls back to the Confirm string when confirmText is null or empty.
        tv_confirm.text = if (StringUtils.isNotEmpty(confirmText)) confirmText else getString(string.Confirm)
        ll_other.visibility = if (showOther) View.VISIBLE else View.GONE
        tv_description.text = if (StringUtils.isNotEmpty(hintText)) hintText else ""
        bindItems(items)
        // Types 7, 5 and 6 replace the list bound just above once their request succeeds; any
        // other type keeps the rows from setItems.
        if (itemType == 7) {
            showPurpose()
        } else if (itemType == 5 || itemType == 6) {
            showExFields()
        }
    }

    override fun initEvent() {
        // 隐藏 ll_dialog 和空视图
        ll_dialog.visibility = View.GONE
        null_view.visibility = View.GONE
        // 滚动时隐藏键盘
        sl_container.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, oldScrollY ->
            val scrolledDistance = abs(scrollY - oldScrollY)
            // Only a move of more than 2 pixels counts as a scroll, so small layout jitter does
            // not close the keyboard.
            if (scrolledDistance > 2 && !inputHiding) {
                inputHiding = true
                hideInput()
                // 延迟重置hiding状态，避免短时间内重复隐藏
                sl_container.postDelayed({ inputHiding = false }, 200)
            }
        })
        top_bar_container.setBackClickListener { dismiss() }

        et_reason.setTextListener {
            // Shows the current length against a cap of 100, e.g. "abc" gives 3/100.
            tv_reason_number.text = "${it.length}/100"
        }

        ll_other.setOnClickListener { et_reason.showInput() }
        // Tapping or focusing the text box switches to input mode and resets the row selection to
        // -1.
        et_reason?.setOnClickListener { updateSelection(true) }
        et_reason?.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                updateSelection(true)
            }
        }

        // Input mode returns the trimmed text and refuses blank input; list mode returns the
        // selected row. In both cases the dialog is dismissed before the callback runs.
        tv_confirm.setOnClickListener {
            ClickDebouncer.checkRapidClick {
                // 原因设置
                val content = et_reason.text.toString().trim()
                if (inputMode) {
                    if (StringUtils.isNotEmpty(content)) {
                        dismiss()
                        callback?.invoke(content)
                    } else {
                        ToastUtils.showText(ResourceHelper.formatResWithString(string.PleaseFill_x, title))
                    }
                } else {
                    if (selectedIndex >= 0 && items.size > selectedIndex) {
                        dismiss()
                        // 选中第一项【暂不选择】时回传空值
                        if (0 == selectedIndex && StringUtils.equalsNullSafe(items[selectedIndex], ResourceHelper.getAppString(string.DoNotChooseForNow))) {
                            callback?.invoke("")
                        } else {
                            callback?.invoke(items[selectedIndex])
                        }
                    } else {
                        ToastUtils.showText(ResourceHelper.formatResWithString(string.PleaseChooseOrInput_x, title))
                    }
                }
            }
        }

        // Taps on ll_container and ll_force_view pull focus away from et_reason through showInput.
        ll_container.setOnClickListener { showInput() }

        ll_force_view.setOnClickListener { showInput() }

        // The add button appears only when setShowAddButton(true) was called and itemType is 2, 4
        // or 5.
        ll_add?.visibility = if (showAddButton && (itemType == 4 || itemType == 2 || itemType == 5)) View.VISIBLE else View.GONE
        ll_add?.setThrottledClick {
            // The entered text goes to addItem, which trims it before posting.
            InputDialog(getActivity()).setTitle(ResourceHelper.formatResWithString(string.New_x, title)).setHint(ResourceHelper.formatResWithString(string.PleaseEnter_x, title)).setOnConfirm { newValue ->
                addItem(newValue)
            }.showWithInput(true)
        }
    }

    // 滚动时隐藏输入框的标志位，防止短时间内重复隐藏
    private var inputHiding = false

    /**
     * 增加自定义项
     */
    fun addItem(data: String?) {
        // A null value becomes an empty string, which is still posted.
        val dataTrim = data?.trim() ?: ""
        showLoading()
        // The loading state shown here is cleared in both the success and failure callbacks of
        // performAddItem.
        retrofit<String> {
            performAddItem(dataTrim, this)
        }
    }

    /**
     * 设置显示新建按钮
     */
    fun setShowAddButton(showAddButton: Boolean?) = apply {
        this.showAddButton = showAddButton ?: false
    }

    /**
     * 设置业务类型
     */
    fun setBusinessType(businessType: Int) = apply {
        this.businessType = businessType
    }

    /**
     * Replaces the stored rows; initData later hands them to bindItems, which puts the
     * DoNotChooseForNow entry in front.
     */
    fun setItems(items: MutableList<String>?) = apply {
        val list = StringUtils.copyList(items)
        this.items.clear()
        this.items.addAll(list)
    }

    /**
     * 设置默认选中值
     */
    fun setInitialValue(selPurpose: String?) = apply {
        this.initialValue = selPurpose
    }

    /**
     * 设置字段类型
     */
    fun setFieldType(fieldType: Int) = apply {
        this.fieldType = fieldType
    }

    /**
     * 设置自定义值
     */
    fun setExtraValue(extraValue: String?) = apply {
        this.extraValue = extraValue
    }

    /**
     * 设置显示"其他"输入框
     */
    fun setShowOther(showOther: Boolean) = apply {
        this.showOther = showOther
    }

    /**
     * 设置标题
     */
    fun setTitle2(title: String?) = apply {
        this.title = title
    }

    /**
     * 设置父级ID
     */
    fun setUpId(upId: String?) = apply {
        this.upId = upId
    }

    /**
     * 显示弹窗
     */
    fun show3(itemType: Int) {
        // initData and initEvent read itemType, so it is stored before the layout is set and the
        // dialog shown.
        this.itemType = itemType
        setContentView(layout.u_dialog_reason_choose_hs)
        show()
    }

    /**
     * 增加自定义项
     */
    private fun performAddItem(data: String, apiBuilder: RetrofitDSL<String>) {
        apiBuilder.api {
            val map = linkedMapOf<String, Any>().apply {
                // The body carries the mapped business type, the field type and the trimmed value,
                // serialised with JsonUtil.toJson3.
                put("BusinessType", TravelUtils.mapCodeToType(businessType))
                put("FieldType", fieldType)
                put("ExtendFieldValue", data)
            }
            val service = NetHelper.getInstance().apiKt()
            val jsonBody = TravelUtils.toJsonRequestBody(JsonUtil.toJson3(map))
            service.addOrderExtendField(jsonBody)
        }
        apiBuilder.onSuccess { data: BaseResp<String> ->
            hideLoading()
            // The string the server returns is what gets inserted, not the typed text; a null
            // result adds nothing and shows no toast.
            val dataId = data.resultData
            if (dataId != null) {
                // The new row goes right after the DoNotChooseForNow entry, and a selection at
                // index 1 or later moves down with it. With [none, A, B] and B selected (2),
                // adding C gives [none, C, A, B] and selectedIndex 3, which is still B.
                if (items.size > 0) {
                    items.add(1, dataId)
                    if (selectedIndex >= 1) selectedIndex++
                } else {
                    items.add(0, dataId)
                }
                // The adapter already holds items, so setNewData would return without a redraw.
                adapter.notifyDataSetChanged()
                ToastUtils.showResource(string.AddSucceed)
            }
        }
        apiBuilder.onFailed { throwable: HSThrowable, isParseError: Boolean ->
            hideLoading()
            ToastUtils.showText(throwable.message)
        }
    }

    /**
     * 绑定数据到适配器并更新界面状态
     */
    private fun bindItems(items: List<String>?) {
        // Rebuilds items as the DoNotChooseForNow text followed by the given rows.
        val list = StringUtils.copyList(items)
        this.items.clear()
        this.items.add(ResourceHelper.getAppString(string.DoNotChooseForNow))
        this.items.addAll(list)
        // Example for type 5 with extraValue X: [none, A, X, B] drops X and becomes [none, X, A,
        // B]. If X equals the DoNotChooseForNow text, that entry is removed too, so X lands at
        // index 0.
        if (itemType == 5 && StringUtils.isNotEmpty(extraValue)) {
            // 如果自定义的【其他】状态，需要置顶显示，同时移除掉列表的重复项
            this.items.removeAll { isCurrentOther(it) }
            val needHaveChoose = this.items.any { StringUtils.equalsNullSafe(it, ResourceHelper.getAppString(string.DoNotChooseForNow)) }
            //如果【暂不选择】在列表中，应为其腾出空间
            val index = if (needHaveChoose) 1 else 0
            val targetIndex = index.coerceAtMost(this.items.size)
            this.items.add(targetIndex, extraValue ?: "")
        }
        adapter.setNewData(this.items)
        // 如果有初始值，设置默认选中项
        if (StringUtils.isNotEmpty(initialValue)) {
            // 在列表中查找初始值的位置
            val targetPosition = this.items.indexOfLast { StringUtils.equalsNullSafe(it, initialValue) }
            // 如果在列表里没找到且显示【其他】输入框，那就填进输入框
            val needDefaultEdit = targetPosition == -1 && showOther
            // When initialValue is found, the last matching row is selected and the text box is
            // cleared. When it is missing and showOther is off, nothing is selected (index -1).
            if (needDefaultEdit) {
                et_reason?.setText(initialValue)
            } else {
                et_reason?.setText("")
            }
            updateSelection(needDefaultEdit, targetPosition)
        } else {
            // 啥都不默认选，让用户自己来
            updateSelection()
        }
        // 处理空状态显示
        null_view.visibility = if (adapter.data.isEmpty() && !showOther) View.VISIBLE else View.GONE
    }

    /**
     * Draws each row with its text, a red radio icon for the selected row while not in input mode,
     * and a divider. Selection compares selectedIndex with the raw layout position, while the
     * divider check uses that position minus the header count.
     */
    inner class ItemAdapter(data: MutableList<String>) : BaseQuickAdapter<String, BaseViewHolder>(layout.u_adapter_reason_item_choose, data) {
        override fun convert(helper: BaseViewHolder, item: String) {
            val validPosition = helper.layoutPosition - headerLayoutCount // 获取正确位置
            val isSelected = !inputMode && selectedIndex == helper.layoutPosition

            helper.setText(id.tv_title, item)
                .setImageResource(id.iv_select, if (isSelected) mipmap.check_radio_hs_red else mipmap.check_radio_hs_default).setGone(id.v_line, showOther || validPosition != data.size - 1) // 仅在最后一项且不显示【其他】时显示分隔线
        }
    }

    /**
     * Sole place that sets selectedIndex and inputMode. It redraws every row and the other icon,
     * and enables confirm only in input mode or with a row chosen. The default arguments clear
     * both.
     */
    private fun updateSelection(inputOrList: Boolean = false, index: Int = -1) {
        this@ReasonItemHsDialog.selectedIndex = index
        this@ReasonItemHsDialog.inputMode = inputOrList
        iv_other.setImageResource(if (this@ReasonItemHsDialog.inputMode) mipmap.check_radio_hs_red else mipmap.check_radio_hs_default)
        adapter.notifyDataSetChanged()
        tv_confirm.isEnabled = this@ReasonItemHsDialog.inputMode || this@ReasonItemHsDialog.selectedIndex != -1
    }

    /**
     * Shows ll_dialog while extend fields load; both callbacks hide it again, and success rebinds
     * the list.
     */
    fun showExFields() {
        ll_dialog.visibility = View.VISIBLE
        retrofit<ExtendFieldsReslult> {
            requestExtendFields(this)
        }
    }

    private fun requestExtendFields(apiBuilder: RetrofitDSL<ExtendFieldsReslult>) {
        apiBuilder.api {
            // Only the first page of 100 entries is requested, and UpID may be null. Type 5 adds
            // the mapped business type and queries order extend fields; other types query employee
            // extend fields.
            val map = linkedMapOf<String, Any?>().apply {
                put("ExtendType", fieldType)  // 自定义字段类型
                put("PageIndex", 1)
                put("PageSize", 100)
                put("UpID", upId)
            }
            if (itemType == 5) {
                // 预定选项传递业务类型
                map["BusinessType"] = TravelUtils.mapCodeToType(businessType)
                return@api NetHelper.getInstance().apiKt().getOrderExtendFields(TravelUtils.mapToJsonRequestBody(map))
            } else {
                // 表单选项获取
                return@api NetHelper.getInstance().apiKt().getEmployeeExtendFields(TravelUtils.mapToJsonRequestBody(map))
            }
        }
        apiBuilder.onSuccess { data: BaseResp<ExtendFieldsReslult> ->
            hideLoading()
            ll_dialog.visibility = View.GONE
            ll_other.visibility = if (showOther) View.VISIBLE else View.GONE

            val result = data.resultData
            if (result != null) {
                bindItems(result.extendFieldList)
            } else {
                // A null result binds an empty list, leaving only the DoNotChooseForNow row.
                bindItems(mutableListOf())
            }
        }
        apiBuilder.onFailed { throwable: HSThrowable, isParseError: Boolean ->
            hideLoading()
            ll_dialog.visibility = View.GONE
            ToastUtils.showText(throwable.message)
        }
    }

    /**
     * Shows ll_dialog while purposes load with the unmapped businessType; success rebinds the
     * list, and both callbacks hide the panel.
     */
    fun showPurpose() {
        ll_dialog.visibility = View.VISIBLE
        retrofit<List<String>> {
            requestPurposes(this)
        }
    }

    private fun requestPurposes(apiBuilder: RetrofitDSL<List<String>>) {
        apiBuilder.api {
            val map = linkedMapOf<String, Any?>().apply {
                put("OrderBusinessType", businessType)
            }
            val service = NetHelper.getInstance().apiKt()
            val jsonBody = TravelUtils.mapToJsonRequestBody(map)
            service.getPurposes(jsonBody)
        }
        // Restores ll_other according to showOther before rebinding, matching the extend-field
        // path.
        apiBuilder.onSuccess { data: BaseResp<List<String>> ->
            ll_dialog.visibility = View.GONE
            hideLoading()
            ll_other.visibility = if (showOther) View.VISIBLE else View.GONE
            bindItems(data.resultData)
        }
        apiBuilder.onFailed { throwable: HSThrowable, isParseError: Boolean ->
            ll_dialog.visibility = View.GONE
            hideLoading()
            ToastUtils.showText(throwable.message)
        }
    }

    /**
     * Hides the keyboard and moves focus onto v_container so et_reason loses it. The et_reason
     * focus listener reacts only to gaining focus, so inputMode is left unchanged.
     */
    private fun showInput() {
        hideInput()
        v_container.visibility = View.VISIBLE
        v_container.isFocusable = true
        v_container.isFocusableInTouchMode = true
        v_container.requestFocus() // 强制获取焦点到容器
    }

    /**
     * True for a row equal to extraValue; bindItems uses it to drop duplicates before pinning that
     * value.
     */
    private fun isCurrentOther(it: String) = StringUtils.equalsNullSafe(extraValue, it)
}
