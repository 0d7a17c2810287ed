/*
 * A full-height dialog that slides in from the right and lets the user pick one reason string from
 * a list, or type one into an optional free-text field. The chosen text is handed to the listener.
 * Callers chain the setters and then call build(itemType); the setters only store values, which
 * take effect when initData reads them. initData fills the title, button text and hint, shows the
 * preset reasonCodeList, and for item types 7, 5 and 6 replaces that list from a network request.
 * Selection state lives in curPosition and isOther: list taps clear isOther, while focus on or a
 * click in the text field sets it. The adapter reads both to draw the check mark.
 */
package com.module.unit.melvelin.dialog.home.book

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.other.ExtendFieldsReslult
import com.base.app.core.util.HsUtil
import com.base.hs.net.base.retrofit
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ClickDelayUtils
import com.custom.util.ToastUtils
import com.custom.util.java.ResJavaUtils
import com.custom.util.java.StrJavaUtil
import com.custom.widget.bar.TitleBar
import com.custom.widget.empty.NullView
import com.lib.app.core.base.widget.BaseDialog
import com.module.unit.melvelin.R

/**
 * The listener receives either the selected list entry or the trimmed typed text, and it is
 * invoked only after the dialog is dismissed.
 */
class ReasonItemOldDialog(activity: Activity, private val listener: ((bookName: String) -> Unit)?) :
    BaseDialog(activity, true) {
    /**
     * Chooses the request made in initData: 7 loads purposes, 5 loads order extend fields, 6 loads
     * employee extend fields, and any other value loads nothing.
     */
    private var itemType = 0
    private var businessType = 0 // 商旅项目类型
    private var title: String? = null
    private var description: String? = null
    private var otherTip: String? = null
    private var bookName: String? = null // 底部按钮名称
    private var defaultValue: String? = null
    private var showOther = false
    /**
     * -1 means no list row is selected; nextStep range-checks this before indexing.
     */
    private var curPosition = -1
    /**
     * When true, the typed text is the answer and curPosition is ignored by nextStep.
     */
    private var isOther = false
    /**
     * The same list instance is handed to the adapter by setNewData and indexed by nextStep, so
     * both always see the same entries.
     */
    private val reasonCodeList = mutableListOf<String>()
    private var extendType: Int = 0

    private val llDialog: LinearLayout by bindView(R.id.ll_dialog)
    private val topBar: TitleBar by bindView(R.id.top_bar_container)
    private val nullView: NullView by bindView(R.id.null_view)

    private val rvContainer: RecyclerView by bindView(R.id.rv_container)
    private val llOther: LinearLayout by bindView(R.id.ll_other)
    private val etReason: EditText by bindView(R.id.et_reason)
    private val ivOther: ImageView by bindView(R.id.iv_other)
    private val tvDescription: TextView by bindView(R.id.tv_description)
    private val tvConfirm: TextView by bindView(R.id.tv_confirm)
    private val vContainer: View by bindView(R.id.v_container)
    private val llForceView: LinearLayout by bindView(R.id.ll_force_view) // 点击抢焦点
    private val llContainer: LinearLayout by bindView(R.id.ll_container) // 输入框接触抢焦点

    /**
     * Lazy, so the RecyclerView is attached on first access, which normally happens in updateData
     * during initData.
     */
    private val itemAdapter: ItemAdapter by lazy {
        ItemAdapter(ArrayList()).also {
            it.setOnItemClickListener { _, _, position ->
                etReason.clearFocus()
                // Picking a row leaves free-text mode. The full refresh is needed so the
                // previously checked row loses its mark.
                isOther = false
                curPosition = position
                ivOther.visibility = View.GONE
                it.notifyDataSetChanged()
                hideInput()
            }
            rvContainer.layoutManager = LinearLayoutManager(activity)
            rvContainer.setHasFixedSize(true)
            rvContainer.isNestedScrollingEnabled = false
            rvContainer.adapter = it
        }
    }

    fun build(itemType: Int) {
        this.itemType = itemType
        setContentView(R.layout.u_dialog_reason_choose_new)
        show()
    }

    fun setBusinessType(businessType: Int): ReasonItemOldDialog {
        this.businessType = businessType
        return this
    }

    fun setShowOther(showOther: Boolean): ReasonItemOldDialog {
        this.showOther = showOther
        return this
    }

    fun setTitle(title: String?): ReasonItemOldDialog {
        this.title = title
        return this
    }

    fun setDescription(description: String?): ReasonItemOldDialog {
        this.description = description
        return this
    }

    fun setOtherTip(otherTip: String?): ReasonItemOldDialog {
        this.otherTip = otherTip
        return this
    }

    fun setDefaultValue(defaultValue: String?): ReasonItemOldDialog {
        this.defaultValue = defaultValue
        return this
    }

    fun setBookName(bookName: String?): ReasonItemOldDialog {
        this.bookName = bookName
        return this
    }

    /**
     * Elements are copied into the dialog's own list, so the caller's list is not kept.
     */
    fun setReasonCodeList(reasonCodes: List<String>?): ReasonItemOldDialog {
        val list = StrJavaUtil.buildList(reasonCodes)
        this.reasonCodeList.clear()
        this.reasonCodeList.addAll(list)
        return this
    }

    fun setExtendType(extendType: Int): ReasonItemOldDialog {
        this.extendType = extendType
        return this
    }

    override fun initEvent() {
        // llDialog is shown only while a request is running and is hidden again in both its
        // success and failure callbacks.
        llDialog.visibility = View.GONE
        ivOther.visibility = View.GONE
        nullView.visibility = View.GONE
        topBar.setBackClickListener { dismiss() }
        etReason.setOnClickListener {
            isOther = true
            ivOther.visibility = View.VISIBLE
            itemAdapter.notifyDataSetChanged()
        }
        // The focus listener covers the field gaining focus without a click; the click listener
        // covers taps when it already has focus.
        etReason.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                isOther = true
                ivOther.visibility = View.VISIBLE
                itemAdapter.notifyDataSetChanged()
            }
        }
        // isFastDoubleClick guards nextStep so rapid repeated taps are filtered.
        tvConfirm.setOnClickListener { ClickDelayUtils.isFastDoubleClick { nextStep() } }
        llContainer.setOnClickListener { forcefullyTakeFocus() }
        llForceView.setOnClickListener { forcefullyTakeFocus() }
    }

    // 隐藏键盘，并让占位View抢走输入框的焦点
    private fun forcefullyTakeFocus() {
        hideInput()
        vContainer.visibility = View.VISIBLE
        vContainer.isFocusable = true
        vContainer.isFocusableInTouchMode = true
        // vContainer has to be made focusable, or requestFocus would fail and the cursor would
        // stay in etReason. Losing focus does not clear isOther, so typed text remains the choice.
        vContainer.requestFocus()
    }

    private fun updateData(list: List<String>?) {
        val newData = StrJavaUtil.buildList(list)
        this.reasonCodeList.clear()
        this.reasonCodeList.addAll(newData)
        // Resets the selection so an index from an older list never points into the new one.
        curPosition = -1
        itemAdapter.setNewData(this.reasonCodeList)
        if (StrJavaUtil.isNotEmpty(defaultValue)) {
            // 选中项，不在列表中，默认填入到其他项
            for (index in reasonCodeList.indices) {
                // No break, so with duplicates the last match wins: for list [A, B, A] and default
                // A, curPosition ends at 2.
                if (StrJavaUtil.equals(reasonCodeList[index], defaultValue)) {
                    curPosition = index
                }
            }
            // A default not found in the list goes into the text field only if that field is
            // shown. For default X with list [A, B] and showOther false, nothing is selected.
            if (curPosition == -1 && showOther) {
                isOther = true
                etReason.setText(defaultValue)
                ivOther.visibility = View.VISIBLE
            } else {
                isOther = false
                etReason.setText("")
                ivOther.visibility = View.GONE
            }
            itemAdapter.notifyDataSetChanged()
        }
        // The empty view appears only when there are no rows and no free-text field to fall back
        // on.
        nullView.visibility = if (itemAdapter.data.isEmpty() && !showOther) View.VISIBLE else View.GONE
    }


    override fun initData() {
        topBar.setTitle(title)
        tvConfirm.text = if (StrJavaUtil.isNotEmpty(bookName)) {
            bookName
        } else {
            getString(com.base.app.core.R.string.Confirm)
        }
        etReason.hint = if (StrJavaUtil.isNotEmpty(otherTip)) {
            otherTip
        } else {
            getString(com.base.app.core.R.string.Other)
        }
        llOther.visibility = if (showOther) View.VISIBLE else View.GONE
        tvDescription.text = if (StrJavaUtil.isNotEmpty(description)) description else ""
        // The preset list is shown immediately. For types 5–7 the later response calls updateData
        // again, which discards any row picked in the meantime.
        updateData(reasonCodeList)
        when (itemType) {
            7 -> getPurposesItems() // 商旅-查询目的列表
            5, 6 -> {
                getItemsExtendFields() // 商旅-查询自定义字段数据列表
            }
        }
    }

    private fun nextStep() {
        // Trimmed, so input of only spaces counts as empty and triggers the fill-in toast.
        val etResult = etReason.text.toString().trim()
        if (isOther) {
            if (StrJavaUtil.isNotEmpty(etResult)) {
                dismiss()
                listener?.invoke(etResult)
            } else {
                ToastUtils.showShort(ResJavaUtils.getStrX(com.base.app.core.R.string.PleaseFill_x, title))
            }
        } else {
            // The range check rejects both -1 and any stale index.
            if (curPosition in 0..reasonCodeList.lastIndex) {
                dismiss()
                listener?.invoke(reasonCodeList[curPosition])
            } else {
                ToastUtils.showShort(ResJavaUtils.getStrX(com.base.app.core.R.string.PleaseChooseOrInput_x, title))
            }
        }
    }

    override fun setAnimation(): Int {
        return com.lib.app.core.R.style.animation_popup_right
    }

    override fun setHeight(): Int {
        return fullHeight()
    }

    /**
     * 根据类型，获取出差目的列表
     */
    private fun getPurposesItems() {
        llDialog.visibility = View.VISIBLE
        // On failure the list shown before the request stays in place.
        retrofit<List<String>> {
            api {
                val params = mutableMapOf<String, Any>()
                params["OrderBusinessType"] = businessType
                NetHelper.getInstance().apiKt().getPurposes(HsUtil.getRequestBody(params))
            }
            onSuccess {
                llDialog.visibility = View.GONE
                hideLoading()
                llOther.visibility = if (showOther) View.VISIBLE else View.GONE
                updateData(it.resultData)
            }
            onFailed { error, _ ->
                llDialog.visibility = View.GONE
                hideLoading()
                ToastUtils.showShort(error.message)
            }
        }

    }

    /**
     * 获取订单或员工类型自定义字段
     */
    private fun getItemsExtendFields() {
        llDialog.visibility = View.VISIBLE
        retrofit<ExtendFieldsReslult> {
            api {
                val params = mutableMapOf<String, Any>()
                params["ExtendType"] = extendType
                // Only the first page of up to 100 fields is requested; further pages are never
                // loaded.
                params["PageIndex"] = 1
                params["PageSize"] = 100
                // Type 5 sends a BusinessType derived from businessType to the order endpoint;
                // type 6 calls the employee endpoint without it.
                if (itemType == 5) {
                    params["BusinessType"] = HsUtil.getExtendBusinessType(businessType)
                    NetHelper.getInstance().apiKt().getOrderExtendFields(HsUtil.getRequestBody(params))
                } else {
                    NetHelper.getInstance().apiKt().getEmployeeExtendFields(HsUtil.getRequestBody(params))
                }
            }
            onSuccess {
                hideLoading()
                llDialog.visibility = View.GONE
                llOther.visibility = if (showOther) View.VISIBLE else View.GONE
                // A null result is treated as an empty list, which still resets the selection and
                // may show the empty view.
                if (null != it.resultData) {
                    updateData(it.resultData.extendFieldList)
                } else {
                    updateData(ArrayList())
                }
            }
            onFailed { error, isNetWorkError ->
                hideLoading()
                llDialog.visibility = View.GONE
                ToastUtils.showShort(error.message)
            }
        }
    }

    private inner class ItemAdapter(data: MutableList<String>) :
        BaseQuickAdapter<String, BaseViewHolder>(R.layout.u_adapter_reason_item, data) {
        override fun convert(helper: BaseViewHolder, item: String) {
            // size is the last index of reasonCodeList, which is the adapter's own data list.
            val size = reasonCodeList.size - 1
            // The check mark shows only outside free-text mode on the row at curPosition. The
            // divider flag is true on every row when showOther is set, and otherwise on every row
            // except the last.
            helper.setText(R.id.tv_title, item)
                .setVisible(R.id.iv_select, !isOther && curPosition == helper.layoutPosition)
                .setGone(R.id.v_line, showOther || helper.layoutPosition != size)
        }
    }
}
