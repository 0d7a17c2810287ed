/*
 * Shows a full-height, right-sliding picker of authorization codes and reports the chosen code to
 * a callback. Callers chain setCheckAuthParams and setAuthCodeList, then call build, which stores
 * the default code and shows the dialog. initData shows the local list, then requests the server
 * list; updateData replaces the rows and preselects the row whose code matches the default. Three
 * fields hold the selection: curPostion (chosen row), isOther (free-text mode, which overrides the
 * row) and etReason (free text). The adapter reads the first two whenever it binds a row.
 */
package com.module.unit.melvelin.dialog.apply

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
import com.base.app.core.util.HsUtil
import com.base.hs.net.base.retrofit
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ClickDelayUtils
import com.custom.util.StrUtil
import com.custom.widget.bar.TitleBar
import com.lib.app.core.base.widget.BaseDialog
import com.lib.app.core.tool.JSONTools
import com.lib.app.core.tool.ToastUtils
import com.module.unit.common.util.view.ApplyViewBuild
import com.module.unit.melvelin.R

class ApplyBookItemNewDialog(activity: Activity, listener: ((String) -> Unit)?) : BaseDialog(activity, true) {

    private val llDialog: LinearLayout by bindView(R.id.ll_dialog)
    private val topBar: TitleBar by bindView(R.id.top_bar_container)
    private val rvContainer: RecyclerView by bindView(R.id.rv_container)
    private val llOther: LinearLayout by bindView(R.id.ll_other)
    private val etReason: EditText by bindView(R.id.et_reason)
    private val ivOther: ImageView by bindView(R.id.iv_other)
    private val tvConfirm: TextView by bindView(com.module.unit.common.R.id.tv_confirm)

    /**
     * Set to "" by build when null, so updateData only tries to match a non-empty code.
     */
    private var defaultApplyCode: String? = null

    private val listener = listener

    private val authList = ArrayList<AuthBriefEntity>()

    /**
     * Index into authList, or -1 when no row is chosen; nextStep checks it against the list size.
     */
    private var curPostion = -1

    /**
     * When true, the typed text is returned instead of the chosen row, even if curPostion is set.
     */
    private var isOther = false

    private var title: String? = null

    /**
     * Serialized to JSON as the request body each time getApplyCodeList runs.
     */
    private var checkAuthParams: CheckAuthCodeSettingsParams? = null


    fun setCheckAuthParams(checkAuth: CheckAuthCodeSettingsParams?): ApplyBookItemNewDialog {
        checkAuthParams = checkAuth
        return this
    }


    /**
     * Fills authList before build, so rows can show before the server list arrives.
     */
    fun setAuthCodeList(codes: List<AuthBriefEntity>?): ApplyBookItemNewDialog {
        val tmp = StrUtil.buildList(codes)
        authList.clear()
        authList.addAll(tmp)
        return this
    }

    /**
     * Call after the setters; a null default becomes "" to mean no preselection.
     */
    fun build(defaultApplyCode: String?) {
        this.defaultApplyCode = defaultApplyCode ?: ""
        title = SettingManage.getApplyCodeTitle()
        setContentView(R.layout.dialog_apply_code_book_choose_new)
        show()
    }

    override fun setAnimation(): Int {
        return com.lib.app.core.R.style.animation_popup_right
    }

    override fun setCanceledOnTouchOutside(): Boolean {
        return super.setCanceledOnTouchOutside()
    }

    override fun setHeight(): Int {
        return fullHeight()
    }

    /**
     * The loading container and the free-text area start hidden; getApplyCodeList reveals them.
     */
    override fun initEvent() {
        topBar.setBackClickListener {
            dismiss()
        }
        llDialog.visibility = View.GONE
        ivOther.visibility = View.GONE
        llOther.visibility = View.GONE
        // Tapping or focusing the text box switches to free-text mode and rebinds rows so the row
        // selection no longer applies.
        etReason.setOnClickListener {
            isOther = true
            ivOther.visibility = View.VISIBLE
            itemAdapter.notifyDataSetChanged()
        }
        etReason.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                isOther = true
                ivOther.visibility = View.VISIBLE
                itemAdapter.notifyDataSetChanged()
            }
        }
        // The wrapped call lets rapid repeat taps be ignored, so the callback is not invoked
        // twice.
        tvConfirm.setOnClickListener {
            ClickDelayUtils.isFastDoubleClick { nextStep() }
        }
    }

    /**
     * Rows are replaced before matching, so curPostion indexes the new list.
     */
    private fun updateData(auths: List<AuthBriefEntity>?) {
        val tmp = StrUtil.buildList(auths)
        authList.clear()
        authList.addAll(tmp)
        itemAdapter.setNewData(authList)
        if (StrUtil.isNotEmpty(defaultApplyCode)) {
            curPostion = -1
            var index = 0
            // The last matching row wins. For codes [A, B, C] and default B, curPostion becomes 1.
            authList.forEach {
                if (StrUtil.equals(it.code, defaultApplyCode)) {
                    curPostion = index
                }
                index++
            }
            // With no match, for example default X, the default is typed into the text box and
            // free-text mode is used.
            if (curPostion == -1) {
                isOther = true
                etReason.setText(defaultApplyCode)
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
     * The local rows show at once; the server result later replaces them through updateData.
     */
    override fun initData() {
        itemAdapter.setNewData(authList)
        updateData(authList)
        getApplyCodeList()
    }

    /**
     * The dialog is dismissed before the callback runs. Free-text mode returns the trimmed text,
     * which may be empty. Otherwise it returns the chosen row's code, or "" when the index is -1
     * or beyond the list.
     */
    private fun nextStep() {
        val other = etReason.text.toString().trim()
        if (isOther) {
            dismiss()
            listener?.invoke(other)
        } else {
            if (curPostion >= 0 && authList.size > curPostion) {
                dismiss()
                listener?.invoke(authList[curPostion].code)
            } else {
                dismiss()
                listener?.invoke("")
            }
        }
    }

    /**
     * llDialog is visible while the request runs and hidden on both outcomes. The free-text area
     * appears only on success.
     */
    private fun getApplyCodeList() {
        llDialog.visibility = View.VISIBLE
        retrofit<AuthCodeSettingsResult?>(this) {
            api {
                NetHelper.getInstance().apiKt().getAuthorizationCodeSetting(HsUtil.getRequestBody(JSONTools.objectToJson(checkAuthParams)))
            }
            onSuccess {
                llDialog.visibility = View.GONE
                hideLoading()
                llOther.visibility = View.VISIBLE
                updateData(it.resultData?.applications)
            }
            // On failure the rows from setAuthCodeList stay as they were.
            onFailed { error, _ ->
                llDialog.visibility = View.GONE
                hideLoading()
                ToastUtils.showShort(error.message)
            }
        }
    }

    /**
     * Created on first use, which also attaches it to rvContainer. A row click leaves free-text
     * mode and closes the keyboard.
     */
    private val itemAdapter by lazy {
        ItemAdapter(ArrayList()).apply {
            setOnItemClickListener { _, _, position ->
                isOther = false
                curPostion = position
                ivOther.visibility = View.GONE
                notifyDataSetChanged()
                hideInput()
            }
            rvContainer.layoutManager = LinearLayoutManager(activity)
            rvContainer.setHasFixedSize(true)
            rvContainer.isNestedScrollingEnabled = false
            rvContainer.adapter = this
        }
    }

    /**
     * Inner class, so each bind reads the dialog's title, isOther and curPostion.
     */
    private inner class ItemAdapter(data: List<AuthBriefEntity>) : BaseQuickAdapter<AuthBriefEntity, BaseViewHolder>(com.module.unit.common.R.layout.u_adapter_auth_item_new, data.toMutableList()) {
        override fun convert(helper: BaseViewHolder, item: AuthBriefEntity) {
            val llContainer = helper.getView<LinearLayout>(R.id.ll_apply_item_container)
            helper.setText(R.id.tv_apply_title, title)
                    .setText(R.id.tv_apply_code, item.code)
                    .setGone(R.id.iv_select, !isOther && curPostion == helper.layoutPosition)
            // Views are cleared first because recycled holders still hold the previous item's
            // children.
            llContainer.removeAllViews()
            if (item.applyItemList != null && item.applyItemList!!.size > 0) {
                item.applyItemList?.forEach {
                    llContainer.addView(ApplyViewBuild.bulidApplyItemViewNew(context, it))
                }
            }
        }
    }
}
