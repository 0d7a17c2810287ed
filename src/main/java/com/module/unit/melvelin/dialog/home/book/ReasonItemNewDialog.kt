/*
 * A full-height dialog lets the user pick one reason string from a list, or type a free-text
 * "other" reason, and passes the result to the listener. Callers chain the setters and then call
 * build, which sets the layout and shows the dialog. The overridden initEvent and initData hooks
 * then wire the views and fill them. The list comes from setReasonCodeList, or from a network
 * request for item types 7, 5 and 6, and each source goes through updateData. Selection is held in
 * two fields: a row click clears isOther and sets curPosition, while clicking or focusing the text
 * field sets isOther. nextStep reads both fields to decide which text to return.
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
import com.custom.util.ResUtils
import com.custom.util.StrUtil
import com.custom.widget.bar.TitleBar
import com.lib.app.core.base.widget.BaseDialog
import com.lib.app.core.tool.ToastUtils
import com.module.unit.melvelin.R

/**
 * The listener receives the confirmed text after the dialog is dismissed; when it is null,
 * confirming only dismisses.
 */
class ReasonItemNewDialog(activity: Activity, private val listener: ((String) -> Unit)?) :
    BaseDialog(activity, true) {

    private val llDialog: LinearLayout by bindView(R.id.ll_dialog)
    private val topBar: TitleBar by bindView(R.id.top_bar_container)
    private val rvContainer: RecyclerView by bindView(R.id.rv_container)
    private val llOther: LinearLayout by bindView(R.id.ll_other)
    private val etReason: EditText by bindView(R.id.et_reason)
    private val ivOther: ImageView by bindView(R.id.iv_other)
    private val tvDescription: TextView by bindView(R.id.tv_description)
    private val tvConfirm: TextView by bindView(R.id.tv_confirm)

    private var title: String? = null
    private var description: String? = null
    private var otherTip: String? = null
    private var defaultValue: String? = null

    /**
     * Selects where the list comes from in initData: 7 loads purposes, 5 loads order extend
     * fields, 6 loads employee extend fields, and any other value keeps the caller's list.
     */
    private var itemType: Int = 0
    private var businessType: Int = 0
    private var extendType: Int = 0
    private var bookName: String? = null
    private var showOther: Boolean = false
    private var isOther: Boolean = false
    /**
     * Index into reasonCodeList of the selected row, or -1 when no row is selected.
     */
    private var curPosition: Int = -1
    private val reasonCodeList = mutableListOf<String>()
    /**
     * Call this after the setters, because initData reads the fields they store.
     */
    fun build(itemType: Int) {
        this.itemType = itemType
        setContentView(R.layout.u_dialog_reason_choose_new)
        show()
    }
    fun setBusinessType(businessType: Int): ReasonItemNewDialog {
        this.businessType = businessType
        return this
    }

    /**
     * 是否有 其它
     */

    fun setShowOther(showOther: Boolean): ReasonItemNewDialog {
        this.showOther = showOther
        return this
    }

    fun setTitle(title: String?): ReasonItemNewDialog {
        this.title = title
        return this
    }

    fun setDescription(description: String?): ReasonItemNewDialog {
        this.description = description
        return this
    }

    fun setOtherTip(otherTip: String?): ReasonItemNewDialog {
        this.otherTip = otherTip
        return this
    }

    fun setDefaultValue(value: String?): ReasonItemNewDialog {
        this.defaultValue = value
        return this
    }

    fun setBookName(bookName: String?): ReasonItemNewDialog {
        this.bookName = bookName
        return this
    }

    /**
     * Copies the elements into the dialog's own list, so later changes to the caller's list do not
     * reach the dialog.
     */
    fun setReasonCodeList(reasonCodes: MutableList<String>?): ReasonItemNewDialog {
        val list = StrUtil.buildList(reasonCodes)
        reasonCodeList.clear()
        reasonCodeList.addAll(list)
        return this
    }

    fun setExtendType(extendType: Int): ReasonItemNewDialog {
        this.extendType = extendType
        return this
    }

    override fun initEvent() {
        // llDialog serves as a loading panel and is shown only while a request runs; ivOther marks
        // the text field as the active choice.
        llDialog.visibility = View.GONE
        ivOther.visibility = View.GONE
        topBar.setBackClickListener { dismiss() }
        // Clicking or focusing the field switches to "other" mode and redraws the list so no row
        // shows a check mark; curPosition is kept but ignored while isOther is true.
        etReason.setOnClickListener {
            isOther = true
            ivOther.visibility = View.VISIBLE
            itemAdapter.notifyDataSetChanged()
        }
        etReason.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                isOther = true
                ivOther.visibility = View.VISIBLE
                itemAdapter.notifyDataSetChanged()
            }
        }
        tvConfirm.setOnClickListener {
            ClickDelayUtils.isFastDoubleClick { nextStep() }
        }
    }

    /**
     * Replaces the list and, when a default is set, selects the last index equal to it. Example:
     * list [A, B] with default "C" and showOther true leaves curPosition at -1, sets "other" mode
     * and puts "C" in the field. The same input with showOther false leaves nothing selected.
     */
    private fun updateData(reasonCodes: List<String>?) {
        val list = StrUtil.buildList(reasonCodes)
        reasonCodeList.clear()
        reasonCodeList.addAll(list)
        itemAdapter.setNewData(reasonCodeList)
        if (StrUtil.isNotEmpty(defaultValue)) {
            curPosition = -1
            for (i in reasonCodeList.indices) {
                if (StrUtil.equals(reasonCodeList[i], defaultValue)) {
                    curPosition = i
                }
            }
            // curPosition is reset above, so it stays -1 if the default is not found in the new
            // list.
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
    }

    /**
     * Fills the static texts and shows the caller's list first, so the dialog has content before
     * any request answers.
     */
    override fun initData() {
        topBar.setTitle(title)
        tvConfirm.text =
            if (StrUtil.isNotEmpty(bookName)) bookName else getString(com.base.app.core.R.string.Confirm)
        etReason.hint =
            if (StrUtil.isNotEmpty(otherTip)) otherTip else getString(com.base.app.core.R.string.Other)
        llOther.visibility = if (showOther) View.VISIBLE else View.GONE
        tvDescription.text = if (StrUtil.isNotEmpty(description)) description else ""
        updateData(reasonCodeList)

        when (itemType) {
            7 -> getPurposesItems()
            5, 6 -> getItemsExtendFields()
        }
    }

    private fun getPurposesItems() {
        llDialog.visibility = View.VISIBLE
        // The panel stays visible until either callback hides it. A failure shows the error
        // message and keeps the list the caller supplied.
        retrofit<List<String>> {
            api({
                val param = LinkedHashMap<String, Any>()
                param["OrderBusinessType"] = businessType
                NetHelper.instance.apiKt().getPurposes(HsUtil.getRequestBody(param))
            })
            onSuccess {
                llDialog.visibility = View.GONE
                hideLoading()
                llOther.visibility = if (showOther) View.VISIBLE else View.GONE
                // The default value is matched again against the fetched list, which can move the
                // selection or switch to "other" mode.
                updateData(it.resultData)
            }
            onFailed { t, _ ->
                llDialog.visibility = View.GONE
                hideLoading()
                ToastUtils.showShort(t.message)
            }
        }
    }

    private fun getItemsExtendFields() {
        llDialog.visibility = View.VISIBLE
        retrofit<ExtendFieldsReslult> {
            api({
                val param = LinkedHashMap<String, Any>()
                param["ExtendType"] = extendType
                param["PageIndex"] = 1
                param["PageSize"] = 100
                // Only types 5 and 6 reach this point. Type 5 sends the business type mapped
                // through HsUtil, type 6 sends no business type, and both request the first page
                // of up to 100 fields.
                when (itemType) {
                    5 -> {
                        param["BusinessType"] = HsUtil.getExtendBusinessType(businessType)
                        NetHelper.instance.apiKt().getOrderExtendFields(HsUtil.getRequestBody(param))
                    }
                    else -> NetHelper.instance.apiKt().getEmployeeExtendFields(HsUtil.getRequestBody(param))
                }
            })
            onSuccess {
                hideLoading()
                llDialog.visibility = View.GONE
                llOther.visibility = if (showOther) View.VISIBLE else View.GONE
                // A response without data clears the list instead of keeping the caller's codes.
                if (it.resultData != null) {
                    updateData(it.resultData.extendFieldList)
                } else {
                    updateData(ArrayList())
                }
            }
            onFailed { t, _ ->
                hideLoading()
                llDialog.visibility = View.GONE
                ToastUtils.showShort(t.message)
            }
        }
    }

    /**
     * Built on first use, which attaches it to rvContainer. A row click leaves "other" mode and
     * hides the keyboard; any typed text stays in the field but nextStep ignores it.
     */
    private val itemAdapter by lazy {
        ItemAdapter(ArrayList()).apply {
            setOnItemClickListener { adapter, _, position ->
                isOther = false
                curPosition = position
                ivOther.visibility = View.GONE
                adapter.notifyDataSetChanged()
                hideInput()
            }
            rvContainer.layoutManager = LinearLayoutManager(activity)
            rvContainer.setHasFixedSize(true)
            rvContainer.isNestedScrollingEnabled = false
            rvContainer.adapter = this
        }
    }

    private inner class ItemAdapter(data: MutableList<String>,
    ) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.u_adapter_reason_item, data) {

        override fun convert(holder: BaseViewHolder, item: String) {
            // The last index is taken from reasonCodeList, which is the list that updateData hands
            // to the adapter.
            val lastPosition = reasonCodeList.size - 1

            // The check mark appears only in list mode, on the selected row. The divider shows
            // on every row but the last, and on the last too when the "other" row shows.
            holder.setText(R.id.tv_title, item)
                .setVisible(R.id.iv_select, !isOther && curPosition == holder.layoutPosition)
                .setGone(R.id.v_line, showOther || holder.layoutPosition != lastPosition)
        }
    }

    /**
     * In "other" mode the trimmed text must be non-empty. In list mode curPosition must be inside
     * the list; for example, index 3 in a three-item list shows the choose prompt. Both prompts
     * insert the title. The dialog is dismissed before the listener runs.
     */
    private fun nextStep() {
        val otherText = etReason.text.toString().trim()
        if (isOther) {
            if (StrUtil.isNotEmpty(otherText)) {
                dismiss()
                listener?.invoke(otherText)
            } else {
                ToastUtils.showShort(ResUtils.getStrX(com.base.app.core.R.string.PleaseFill_x, title))
            }
        } else {
            if (curPosition < 0 || reasonCodeList.size <= curPosition) {
                ToastUtils.showShort(ResUtils.getStrX(com.base.app.core.R.string.PleaseChooseOrInput_x, title))
                return
            }
            dismiss()
            listener?.invoke(reasonCodeList[curPosition])
        }
    }

    override fun setAnimation() = com.lib.app.core.R.style.animation_popup_right

    override fun setHeight() = fullHeight()
}
