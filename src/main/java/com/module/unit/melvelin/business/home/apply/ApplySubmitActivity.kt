/*
 * Shows a read-only summary of an application (reasons, custom and extended fields, budget,
 * approval state, dates, cities, passengers, attachments) and submits it. initData reads two JSON
 * intent extras into submitInfo and orderParams, finishing at once if either is missing, then
 * fills the binding from submitInfo. The bottom bar's next-step action asks for confirmation, then
 * passes orderParams and uploadImgList to the presenter. The presenter answers through
 * saveApplyAfterOrderSuccess, which opens the order details and returns the task to home.
 */
package com.module.unit.melvelin.business.home.apply

import android.app.Activity
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.base.app.core.model.entity.apply.ApplyPassengerEntity
import com.base.app.core.model.entity.apply.ApplySubmitInfoEntity
import com.base.app.core.model.entity.other.FileEntity
import com.base.app.core.model.entity.user.OrderPassengerDetailsBean
import com.base.app.core.model.params.apply.ApplyOrderParams
import com.base.app.core.util.HsUtil
import com.base.app.core.widget.calendar.util.DateTools
import com.base.hs.configlayer.arouter.OrderCenter
import com.custom.util.ClickDelayUtils
import com.custom.util.ResUtils
import com.custom.util.StrUtil
import com.custom.widget.cel.CellSmallText
import com.lib.app.core.base.activity.BaseMvpActy
import com.lib.app.core.base.app.ActyCollector
import com.lib.app.core.tool.IntentHelper
import com.lib.app.core.tool.JSONTools
import com.lib.app.core.tool.SPUtil
import com.lib.app.core.widget.HsAlertDialog
import com.module.unit.melvelin.R
import com.module.unit.melvelin.arouter.RouterCenter
import com.module.unit.melvelin.business.home.apply.adapter.ApplyPassengerAdapter
import com.module.unit.melvelin.databinding.ActyApplySubmitBinding
import com.module.unit.melvelin.dialog.vetting.ApprovalProcessDialog
import com.module.unit.melvelin.mvp.contract.apply.ApplySubmitContract
import com.module.unit.melvelin.mvp.presenter.apply.ApplySubmitPresenter

import me.jessyan.autosize.internal.CancelAdapt

class ApplySubmitActivity : BaseMvpActy<ActyApplySubmitBinding, ApplySubmitPresenter>(R.layout.acty_apply_submit)
    , View.OnClickListener, ApplySubmitContract.View, CancelAdapt {

    /**
     * Display data from the "applySubmitInfo" extra; after initData passes its null check, the
     * later non-null assertions rely on it being set.
     */
    private var submitInfo: ApplySubmitInfoEntity? = null
    var orderParams: ApplyOrderParams? = null
    /**
     * Taken from submitInfo in initData, or an empty list when submitInfo is absent; sent along
     * with orderParams on submit.
     */
    var uploadImgList: List<FileEntity>? = null

    /**
     * Lazy, so the first access (setNewData in initData) both builds the adapter and attaches it
     * to rvPassenger with a vertical linear layout and nested scrolling off.
     */
    private val applyPassengerAdapter: ApplyPassengerAdapter by lazy {
        ApplyPassengerAdapter(mutableListOf()).apply {
            setOnItemClickListener { adapter, _, p ->
                if (ClickDelayUtils.isFastDoubleClick())
                    return@setOnItemClickListener
                val applyPassengerBean = adapter.getItem(p) as ApplyPassengerEntity
                // Copies the passenger into the details bean by a JSON round trip, so only fields
                // whose JSON names match carry over.
                val bean = JSONTools.jsonToBean(JSONTools.objectToJson(applyPassengerBean), OrderPassengerDetailsBean::class.java)
                RouterCenter.toOrderPassengerDetails(context as Activity, 17, bean)
            }
        }.also { passengerAdapter ->
            binding.rvPassenger.apply {
                layoutManager = LinearLayoutManager(this@ApplySubmitActivity.context)
                isNestedScrollingEnabled = false
                adapter = passengerAdapter
            }
        }
    }

    override fun createPresenter(): ApplySubmitPresenter = ApplySubmitPresenter()

    override fun createBinding(): ActyApplySubmitBinding =
        ActyApplySubmitBinding.inflate(layoutInflater)

    override fun initEvent() {
        super.initEvent()

        binding.apply {
            cellSmallVettingInfo.setOnClickListener(this@ApplySubmitActivity)

            bottomPriceNextStep.run {
                setCurrencySymbol(SPUtil.getCurrencySymbol())
                // Submission happens only after the user confirms the dialog, and is skipped
                // silently when orderParams is null.
                setNextStepListener {
                    HsAlertDialog(this@ApplySubmitActivity.context as Activity, com.base.app.core.R.string.AreYouSureToSubmitYourOrder)
                        .setListener {
                            orderParams?.run { mPresenter.saveApplyAfterOrder(this, uploadImgList) }
                        }
                        .build()
                }
            }
        }
    }

    override fun initData() {
        submitInfo = IntentHelper.getJsonExtra(intent, "applySubmitInfo", ApplySubmitInfoEntity::class.java, null)
        orderParams = IntentHelper.getJsonExtra(intent, "applyOrderInfo", ApplyOrderParams::class.java, null)
        uploadImgList = if (submitInfo != null) submitInfo!!.uploadImgList else arrayListOf()

        // Both extras are required; returning here keeps the binding code below from running with
        // missing data.
        if (submitInfo == null || orderParams == null) {
            finish()
            return
        }

        binding.apply {
            cellSmallReasons.setValue(submitInfo?.purpose)
            cellSmallRemarks.setValue(submitInfo?.remark)

            if (submitInfo?.isDisplayCustomItem == true) {
                cellSmallCustomItem.visibility = View.VISIBLE
                cellSmallCustomItem.setTitle(submitInfo?.customItemTitle)
                cellSmallCustomItem.setValue(submitInfo?.customItemName)
            } else {
                cellSmallCustomItem.visibility = View.GONE
            }

            // Cleared first so running initData again does not stack duplicate extended-field
            // rows.
            llExtendFieldContainer.removeAllViews()
            if (submitInfo != null && submitInfo!!.extendFieldSettingsList.size > 0) {
                submitInfo!!.extendFieldSettingsList.forEach {
                    val textView = CellSmallText(this@ApplySubmitActivity.context).apply {
                        setLineBottom(true)
                        setTitle(it.extendFieldName)
                        // A field with no value still gets a row, shown with an empty string.
                        val extendFieldValue = submitInfo?.getExtendField(it.type) ?: ""
                        setValue(extendFieldValue)
                    }
                    llExtendFieldContainer.addView(textView)
                }
            }

            val showTotalBudget = submitInfo?.displayConfig?.isDisplayTotalBudget == true
            if (showTotalBudget) {
                // A missing or non-positive budget shows blank instead of a price: 0.0 gives "",
                // while 1200.0 is formatted by HsUtil.showPriceToStr.
                val tmpTotalBudget = submitInfo?.totalBudget ?: 0.0
                cellSmallTotalBudget.visibility = View.VISIBLE
                cellSmallTotalBudget.setValue(if (tmpTotalBudget > 0.0) HsUtil.showPriceToStr(tmpTotalBudget) else "")
            } else {
                cellSmallTotalBudget.visibility = View.GONE
            }

            // A null process list counts as size 0, so it reads as no approval required.
            val hasVettingProcess = (submitInfo?.vettingProcessList?.size ?: 0) > 0
            cellSmallVettingInfo.setValue(resources.getString(if (hasVettingProcess) com.base.app.core.R.string.ApprovalInformation else com.base.app.core.R.string.NoApprovalRequired))
            // INVISIBLE keeps the value's space while hiding it; it is hidden only when the
            // Chinese language setting is on and a process exists. The right arrow shows only when
            // a process exists.
            cellSmallVettingInfo.setValueVisibility(if (SPUtil.isLanguageCH() && hasVettingProcess) View.INVISIBLE else View.VISIBLE)
            cellSmallVettingInfo.setShowRightImg(hasVettingProcess)

            // Both dates use the "MM月dd日" pattern and fill the two slots of the AToB string, the
            // end date going through StrUtil.appendTo first.
            cellSmallApplyTime.setValue(ResUtils.getStrXX(com.base.app.core.R.string.AToB_x_x,
                    DateTools.convertToStr(submitInfo!!.startTime, "MM月dd日")
                    , StrUtil.appendTo(DateTools.convertToStr(submitInfo!!.endTime, "MM月dd日"))))
            cellSmallDepartCity.setValue(submitInfo?.departCityInfo)
            cellSmallArriveCity.setValue(submitInfo?.arriveCityInfo)
            // The segment text includes business budget only when the display config enables it.
            cellSmallSegment.setValue(submitInfo?.getSegmentInfo(submitInfo?.displayConfig?.isDisplayBusinessBudget == true))

            applyPassengerAdapter.setNewData(submitInfo?.passengerList)

            customAttachFileSelect.init(this@ApplySubmitActivity, 17, uploadImgList?.toMutableList())
            customAttachFileSelect.setUploadAttachFileTitle(submitInfo?.uploadAttachFileTitle)
            // The attachment section is hidden when there are no uploaded files.
            customAttachFileSelect.visibility =
                    if (uploadImgList == null || uploadImgList!!.size <= 0) View.GONE else View.VISIBLE
        }
    }

    override fun onClick(view: View) {
        if (ClickDelayUtils.isFastDoubleClick())
            return

        when (view.id) {
            R.id.cell_small_vetting_info -> {
                // The right-arrow visibility set in initData doubles as the gate, so the approval
                // dialog opens only when a process list is present.
                if (binding.cellSmallVettingInfo.isRightArrowVisible())
                    ApprovalProcessDialog(context as Activity, submitInfo?.vettingProcessList)
                        .build(resources.getString(com.base.app.core.R.string.Traveler))
            }
        }
    }

    /**
     * On success, the details screen opens with the returned code, the activity stack is cleared
     * back to home, and this screen finishes.
     */
    override fun saveApplyAfterOrderSuccess(code: String) {
        OrderCenter.OA.toApplyOrderDetails(code)
        ActyCollector.getInstance().removeToHome(context)
        finish()
    }

    override fun isStatusBarEnabled(): Boolean = true
}
