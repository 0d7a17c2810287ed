/*
 * Shows a full-height list of authorization entries fetched from the server, plus a free-text
 * reason field, and reports one choice through onSelected. Callers set request parameters with
 * setAuthParams and then call show(code). initData binds an empty list and starts
 * getApplyCodeList, whose success path fills items and runs bindApplyList to preselect the entry
 * whose code equals the passed code. Two fields, isChoose and selectedIndex, hold the current
 * choice: a row click sets the index and clears isChoose, while clicking or focusing the reason
 * field sets isChoose. The adapter redraws every row from these two fields, and confirm reads them
 * to pick the result.
 */
package com.module.unit.melvelin.dialog.home.apply

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.base.app.core.api.NetHelper
import com.base.app.core.model.manage.SettingManage
import com.base.app.core.model.manage.setting.AuthBriefEntity
import com.base.app.core.model.manage.setting.AuthCodeSettingsResult
import com.base.app.core.model.params.CheckAuthCodeSettingsParams
import com.base.app.core.util.TravelUtils
import com.base.hs.net.base.BaseResp
import com.base.hs.net.base.retrofit
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ClickDebouncer
import com.custom.util.ToastUtils
import com.custom.widget.bar.TitleBar
import com.lib.app.core.base.widget.BaseDialog
import com.lib.app.core.tool.JsonUtil
import com.module.unit.melvelin.R
import com.module.unit.melvelin.util.view.ApplyViewBuild
import app.util.StringUtils
import com.lib.app.core.R as CoreR

/**
 * onSelected receives a listed entry, a new entry built from the typed reason, or null; because it
 * is nullable, confirm with no callback only dismisses the dialog.
 */
class ApplyBookItemNewDialog(activity: Activity, private val onSelected: ((AuthBriefEntity?) -> Unit)?) : BaseDialog(activity, true) {
    private val rootLayout: LinearLayout by bindView(R.id.ll_dialog)
    private val topBar: TitleBar by bindView(R.id.top_bar_container)
    private val rvContent: RecyclerView by bindView(R.id.rv_container)
    private val contentMask: View by bindView(R.id.v_container)
    private val rlForce: LinearLayout by bindView(R.id.ll_force_view)
    private val llContent: LinearLayout by bindView(R.id.ll_container)
    private val llReason: LinearLayout by bindView(R.id.ll_other)
    val etReason: EditText by bindView(R.id.et_reason)
    private val ivReason: ImageView by bindView(R.id.iv_other)
    private val tvConfirm: TextView by bindView(R.id.tv_confirm)

    /**
     * Read from SettingManage in show and written as the title of every row the adapter binds.
     */
    private var applyCodeTitle: String? = null
    /**
     * Holds the code passed to show, with null stored as an empty string so that bindApplyList
     * skips preselection.
     */
    private var applyCode: String? = null
    /**
     * True while the typed reason is the active choice; confirm checks it before selectedIndex, so
     * a typed reason wins over any selected row.
     */
    private var isChoose = false
    /**
     * -1 means no row is chosen; the value is a position in items, so confirm checks it against
     * items.size before reading.
     */
    private var selectedIndex = -1

    /**
     * Creating the adapter also attaches it to rvContent with a vertical LinearLayoutManager; its
     * click handler switches the choice from the typed reason to the tapped row.
     */
    val adapter: ItemAdapter by lazy {
        ItemAdapter(arrayListOf()).apply {
            setOnItemClickListener { _, _, position ->
                etReason.clearFocus()
                isChoose = false
                selectedIndex = position
                ivReason.visibility = View.GONE
                // A full refresh is used because the previously selected row must be redrawn as
                // well as the tapped one.
                notifyDataSetChanged()
                hideInput()
            }

            rvContent.layoutManager = LinearLayoutManager(this@ApplyBookItemNewDialog.getActivity())
            rvContent.setHasFixedSize(true)
            rvContent.isNestedScrollingEnabled = false
            rvContent.adapter = this
        }
    }

    private val items: MutableList<AuthBriefEntity> = arrayListOf()

    override fun setHeight(): Int = fullHeight()

    override fun setAnimation(): Int = CoreR.style.animation_popup_right

    /**
     * Binding the empty items first clears the list before the request starts; bindApplyList runs
     * again with the server data on success.
     */
    override fun initData() {
        adapter.setNewData(items)
        bindApplyList(items)
        getApplyCodeList()
    }

    override fun initEvent() {
        topBar.setBackClickListener {
            dismiss()
        }
        rootLayout.visibility = View.GONE
        ivReason.visibility = View.GONE
        // The reason row stays hidden until getApplyCodeList succeeds and makes llReason visible.
        llReason.visibility = View.GONE
        // Clicking the field makes the typed reason the active choice, and the redraw removes the
        // selected state from every row.
        etReason.setOnClickListener {
            isChoose = true
            ivReason.visibility = View.VISIBLE
            adapter.notifyDataSetChanged()
        }
        // focus just set ivReason visible,change flag of isChoose
        etReason.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                isChoose = true
                ivReason.visibility = View.VISIBLE
                adapter.notifyDataSetChanged()
            }
        }
        tvConfirm.setOnClickListener {
            ClickDebouncer.checkRapidClick {
                confirm()
            }
        }
        llContent.setOnClickListener {
            setContentMaskFocus()
        }
        rlForce.setOnClickListener {
            setContentMaskFocus()
        }
    }

    /**
     * Takes focus away from etReason by making the mask focusable and requesting focus on it, and
     * hides the keyboard; isChoose is left unchanged, so a typed reason stays the choice.
     */
    private fun setContentMaskFocus() {
        hideInput()
        contentMask.visibility = View.VISIBLE
        contentMask.isFocusable = true
        contentMask.isFocusableInTouchMode = true
        contentMask.requestFocus()
    }

    /**
     * Every branch dismisses before calling onSelected. Example: with isChoose true and the field
     * holding "  trip ", the callback gets AuthBriefEntity("trip"), and an empty field still
     * yields an entry with empty text. With isChoose false and selectedIndex 2 in a three-item
     * list, it gets items[2]; an index of -1 or one past the end gives null.
     */
    private fun confirm() {
        val reason = etReason.text.toString().trim()
        if (isChoose) {
            dismiss()
            onSelected?.invoke(AuthBriefEntity(reason))
        } else {
            if (selectedIndex >= 0 && items.size > selectedIndex) {
                dismiss()
                onSelected?.invoke(items[selectedIndex])
            } else {
                dismiss()
                onSelected?.invoke(null)
            }
        }
    }

    override fun setCanceledOnTouchOutside(): Boolean = super.setCanceledOnTouchOutside()

    /**
     * Stores the code and title before setContentView and show, so the later preselection in
     * bindApplyList can see the code.
     */
    fun show(code: String?) {
        applyCode = code ?: ""
        applyCodeTitle = SettingManage.getApplyCodeTitle()
        setContentView(R.layout.u_dialog_apply_code_book_choose_new)
        show()
    }

    /**
     * Example: with codes [A, B, B] and applyCode B, the loop ends with selectedIndex 2 because a
     * later match overwrites an earlier one. With applyCode X no row matches, so X becomes the
     * typed reason and isChoose turns on. An empty applyCode leaves the current choice untouched.
     */
    private fun bindApplyList(list: List<AuthBriefEntity>?) {
        val copied = StringUtils.copyList(list)
        items.clear()
        items.addAll(copied!!)
        adapter.setNewData(items)

        // Preselect the entry matching the given code, otherwise treat the code as a custom reason
        if (StringUtils.isNotEmpty(applyCode)) {
            selectedIndex = -1
            items.forEachIndexed { index, job ->
                if (StringUtils.equalsNullSafe(job.code, applyCode)) {
                    selectedIndex = index
                }
            }
            if (selectedIndex == -1) {
                isChoose = true
                etReason.setText(applyCode)
                ivReason.visibility = View.VISIBLE
            } else {
                isChoose = false
                etReason.setText("")
                ivReason.visibility = View.GONE
            }
            adapter.notifyDataSetChanged()
        }
    }

    private var authParams: CheckAuthCodeSettingsParams? = null

    /**
     * Returns the dialog for chaining; call it before show, since getApplyCodeList serializes
     * authParams when the request is built.
     */
    fun setAuthParams(params: CheckAuthCodeSettingsParams?): ApplyBookItemNewDialog {
        this.authParams = params
        return this
    }

    /**
     * rootLayout is visible during the request, and both outcomes hide it and call hideLoading. On
     * failure the list stays as it was last bound, and the error message appears as a toast.
     */
    fun getApplyCodeList() {
        rootLayout.visibility = View.VISIBLE
        retrofit {
            api {
                val body = TravelUtils.toJsonRequestBody(JsonUtil.toJson3(authParams))
                NetHelper.instance.apiKt().getAuthorizationCodeSetting(body)
            }
            onSuccess { data: BaseResp<AuthCodeSettingsResult?> ->
                rootLayout.visibility = View.GONE
                hideLoading()
                llReason.visibility = View.VISIBLE
                bindApplyList(data.resultData?.applications)
            }
            onFailed { e, _ ->
                rootLayout.visibility = View.GONE
                hideLoading()
                ToastUtils.showText(e.message)
            }
        }
    }

    /**
     * Rows read the dialog's applyCodeTitle, isChoose and selectedIndex directly, so a change to
     * any of them only shows after a notify call.
     */
    inner class ItemAdapter(data: MutableList<AuthBriefEntity>) : BaseQuickAdapter<AuthBriefEntity, BaseViewHolder>(R.layout.u_adapter_auth_item_new, data) {
        override fun convert(holder: BaseViewHolder, item: AuthBriefEntity) {
            // The visibility of iv_select depends on whether this row is selectedIndex while the
            // typed reason is not active.
            holder.setText(R.id.tv_apply_title, applyCodeTitle)
                .setText(R.id.tv_apply_code, item.code)
                .setGone(R.id.iv_select, !isChoose && selectedIndex == holder.layoutPosition)
            val applyItemContainer = holder.getView<LinearLayout>(R.id.ll_apply_item_container)
            // Holders are reused, so views added for an earlier item are removed before this
            // item's apply entries are built.
            applyItemContainer.removeAllViews()
            item.applyItemList?.let {
                if (it.size > 0) {
                    for (entity in it) {
                        val view = ApplyViewBuild.bulidApplyItemViewNew(context, entity!!)
                        applyItemContainer.addView(view)
                    }
                }
            }
        }
    }
}
