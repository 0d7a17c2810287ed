/*
 * Shows one order's invoice details and lets the user apply, reapply or resend an invoice.
 * initData reads the order number and business type from the intent, and onRefresh asks
 * InvoiceDetailsPresenter for the details. getInvoiceDetailSuccess caches them in invoiceDetails
 * and uses the button flags to pick the read-only or edit layout and the submit button. Click
 * handlers in the companion object open the header and type dialogs, whose picks land in
 * selectedHeader and selectedInvoiceType. onApplyClick then submits, switches to reapplyMode, or
 * opens a resend email dialog; reapplyMode is cleared each time the details are re-rendered.
 */
package com.module.person.melvelin.business.common.invoice

import android.content.Intent
import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.lib.app.core.tool.event.XEventBus
import com.alibaba.android.arouter.facade.annotation.Route
import com.base.app.core.R
import com.base.app.core.model.entity.invoice.InvoiceDetailsEntity
import com.base.app.core.model.entity.invoice.InvoiceHeaderEntity
import com.base.app.core.model.entity.invoice.InvoiceTypeEntity
import com.base.app.core.model.params.invoice.InvoiceApplyParams
import com.custom.util.ClickDebouncer
import com.custom.util.ToastUtils
import com.lib.app.core.tool.IntentExtras
import com.module.person.melvelin.business.base.BaseOrderDetailsPActy
import com.module.person.melvelin.databinding.PActyInvoiceDetailsBinding
import com.module.person.melvelin.dialog.invoice.InvoiceListDialog
import com.module.person.melvelin.dialog.invoice.InvoiceTypeDialog
import com.module.person.melvelin.mvp.presenter.invoice.InvoiceDetailsPresenter
import com.module.person.melvelin.mvp.contract.invoice.InvoiceDetailsContract
import app.dialog.InputDialog
import event.EventMessage
import app.util.ResourceHelper
import app.util.StringUtils
import app.validation.RegexValidator

@Route(path = "/person/invoice/details")
class InvoiceDetailsPActy : BaseOrderDetailsPActy<PActyInvoiceDetailsBinding, InvoiceDetailsPresenter>(com.module.person.melvelin.R.layout.p_acty_invoice_details), SwipeRefreshLayout.OnRefreshListener, InvoiceDetailsContract.View {

    /**
     * Sent as the business type in both the detail request and the apply params; read from the
     * fromType extra, 0 when absent.
     */
    var businessType = 0
    /**
     * Last details from the presenter. They supply the edit-mode choice, the button flags, the
     * dialog lists and the amount submitted.
     */
    var invoiceDetails: InvoiceDetailsEntity? = null
    /**
     * Current invoice type, either preset from the details or picked by the user. submitApply
     * requires its invoiceTypeTitle and sends its voucherClass.
     */
    var selectedInvoiceType: InvoiceTypeEntity? = null
    /**
     * Current header, filled from the saved record or the header dialog. submitApply checks it,
     * and it is passed back to the dialog to be preselected.
     */
    var selectedHeader: InvoiceHeaderEntity? = null
    /**
     * Kept so that onActivityResult can forward results to the header dialog once one has been
     * created.
     */
    var invoiceListDialog: InvoiceListDialog? = null

    /**
     * 是否为重新申请模式
     */
    var reapplyMode = false

    /**
     * Order number from the orderID extra, used for both the detail request and the apply params.
     */
    var orderNo = ""

    override val orderType: Int
        get() {
            return -15
        }

    /**
     * 设置编辑模式
     */
    fun setEditMode(isEdit: Boolean) {
        // Edit mode shows the amount still invoicable and read mode the amount already invoiced.
        // For example, with invoicableAmount null the field reads formatMoney(0.0).
        if (isEdit) {
            binding.tvInvoicePrice.setText(
                StringUtils.formatMoney(invoiceDetails?.invoicableAmount ?: 0.0)
            )

            binding.llInvoiceStatus.visibility = View.GONE
            binding.topBarContainer.setTitle(ResourceHelper.getAppString(R.string.InvoiceFilling))


            binding.ivInvoiceHeader.visibility = View.VISIBLE

            binding.cellInvoiceRemarks.setEdit(true)
            binding.cellEmail.setEdit(true)

            binding.cellInvoiceType.setHint(ResourceHelper.getAppString(R.string.RequiredChoosePleaseChoose))
            binding.cellHeaderType.setHint(ResourceHelper.getAppString(R.string.RequiredChoosePleaseChoose))
            binding.cellInvoiceHeader.setHint(ResourceHelper.getAppString(R.string.RequiredChoosePleaseChoose))
            binding.cellInvoiceParagraph.setHint(ResourceHelper.getAppString(R.string.RequiredChoosePleaseChoose))
            binding.cellInvoiceRemarks.setHint(ResourceHelper.getAppString(R.string.PleaseFill))
            binding.cellEmail.setHint(ResourceHelper.getAppString(R.string.RequiredFillPleaseFill))
            val invoiceTypeList = invoiceDetails?.invoiceTypeList ?: ArrayList()
            // The type cell is editable only when the details offer at least one invoice type.
            binding.cellInvoiceType.setEdit(invoiceTypeList.isNotEmpty())

        } else {
            binding.tvInvoicePrice.setText(
                StringUtils.formatMoney(invoiceDetails?.invoicedAmount ?: 0.0)
            )
            binding.llInvoiceStatus.visibility = View.VISIBLE
            binding.topBarContainer.setTitle(ResourceHelper.getAppString(R.string.InvoiceDetais))


            binding.ivInvoiceHeader.visibility = View.GONE

            binding.cellInvoiceRemarks.setEdit(false)
            binding.cellEmail.setEdit(false)

            // Hints are emptied in read mode so that blank cells show nothing instead of a prompt.
            binding.cellInvoiceType.setHint("")
            binding.cellHeaderType.setHint("")
            binding.cellInvoiceHeader.setHint("")
            binding.cellInvoiceParagraph.setHint("")
            binding.cellInvoiceRemarks.setHint("")
            binding.cellEmail.setHint("")
            binding.cellInvoiceType.setEdit(false)
        }
    }


    override fun initData() {
        super.hideContainer()
        val intent = intent
        // The extras must be read before onRefresh, because the request uses orderNo and
        // businessType.
        orderNo = IntentExtras.getString(intent, "orderID")
        businessType = IntentExtras.getInt(intent, "fromType", 0)
        onRefresh()
    }

    override fun initEvent() {
        super.initEvent()
        binding.refreshLayout.setOnRefreshListener(this)
        binding.refreshLayout.setColorSchemeResources(com.custom.widget.R.color.red_0)
        binding.refreshLayout.setProgressBackgroundColorSchemeResource(com.custom.widget.R.color.white)
        binding.refreshLayout.setSize(SwipeRefreshLayout.DEFAULT)

        binding.topBarContainer.setRightClickListener { onHelpClick(this, it) }

        binding.cellInvoiceType.setOnClickListener { onInvoiceTypeClick(this, it) }
        binding.llInvoiceHeader.setOnClickListener { onHeaderClick(this, it) }
        binding.tvSubmit.setOnClickListener { onApplyClick(this, it) }
    }

    override fun createBinding(): PActyInvoiceDetailsBinding {
        return PActyInvoiceDetailsBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): InvoiceDetailsPresenter {
        return InvoiceDetailsPresenter()
    }

    override fun onRefresh() {
        // The pull spinner is dismissed at once, so the request runs without it showing.
        binding.refreshLayout.isRefreshing = false
        presenter.getInvoiceDetail(businessType, orderNo)
    }

    /**
     * After a resend the page stays open and reloads, unlike applyInvoiceSuccess, which closes it.
     */
    override fun repeatApplySuccess() {
        ToastUtils.showResource(R.string.SendSucceed)
        XEventBus.getDefault().post(EventMessage())
        onRefresh()
    }

    override fun applyInvoiceSuccess() {
        ToastUtils.showResource(R.string.SubmitSucceed)
        XEventBus.getDefault().post(EventMessage())
        finish()
    }

    override fun getInvoiceDetailSuccess(details: InvoiceDetailsEntity?) {
        super.hideLoading()
        invoiceDetails = details
        binding.tvNotice.text = details?.invoicingDescription ?: ""
        binding.tvNotice.visibility = if (StringUtils.isNotEmpty(details?.invoicingDescription)) View.VISIBLE else View.GONE
        binding.tvInvoiceStatus.text = details?.invoiceStatusDesc ?: ""
        binding.cellInvoiceContent.value = details?.invoiceContent
        binding.cellApplyTime.setValue(details?.recordVO?.applyTime)
        binding.cellApplyTime.visibility = if (StringUtils.isNotEmpty(details?.recordVO?.applyTime)) View.VISIBLE else View.GONE

        // Only isApplyButton opens edit mode here; the reapply flow reaches edit mode later
        // through onApplyClick.
        var isEdit = false
        if (details?.button?.isApplyButton == true) {
            isEdit = true
        }

        setEditMode(isEdit)

        // 默认不显示按钮
        binding.llSubmit.visibility = View.GONE
        // Every render leaves reapplyMode, so calling this with the cached details undoes reapply
        // editing.
        reapplyMode = false

        // The flags are checked in order, so when several are true the first one wins. For
        // example, isApplyButton and isRepeatButton both true shows Application.
        if (details?.button?.isApplyButton == true) {
            // 原始申请模式
            binding.llSubmit.visibility = View.VISIBLE
            binding.tvSubmit.text = ResourceHelper.getAppString(R.string.Application)
        } else if (details?.button?.isDoubleApplyButton == true) {
            // 重新申请
            binding.llSubmit.visibility = View.VISIBLE
            binding.tvSubmit.text = ResourceHelper.getAppString(R.string.Reapply)
        } else if (details?.button?.isRepeatButton == true) {
            binding.llSubmit.visibility = View.VISIBLE
            binding.tvSubmit.text = ResourceHelper.getAppString(R.string.Resend)
        }

        // The saved record is copied into a new header entity, so the header cells and
        // selectedHeader show what was applied. With no record, the previous selectedHeader stays.
        if (details != null && details.recordVO != null) {
            val recordVO = details.recordVO
            binding.cellInvoiceRemarks.setValue(recordVO.remark ?: "")
            binding.cellEmail.setValue(recordVO.email ?: "")

            val entity = InvoiceHeaderEntity()
            entity.headerType = recordVO.headerType
            entity.headerTypeDesc = recordVO.headerTypeDesc
            entity.headerName = recordVO.headerName
            entity.dutyParagraph = recordVO.dutyParagraph

            fillHeader(entity)
        }

        // Runs even when details or its invoiceType is null, in which case selectedInvoiceType
        // becomes null.
        fillInvoiceType(details?.invoiceType)

    }

    override fun isStatusBarEnabled(): Boolean {
        return false
    }

    override fun isFinishOnBackPressed(): Boolean {
        // 如果是重新申请状态 , 则返回回去原样式
        if(reapplyMode) {
            // 还原原始数据
            getInvoiceDetailSuccess(invoiceDetails)
            // Returning false keeps the page open after read mode has been restored.
            return false
        }
        return super.isFinishOnBackPressed()
    }

    override fun isEventBusEnable(): Boolean {
        return true
    }

    /**
     * Any EventMessage received here reloads the details.
     */
    override fun onEventMessage(event: EventMessage?) {
        super.onEventMessage(event)
        onRefresh()
    }

    /**
     * 将返回结果转交给抬头选择弹窗
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results go to the base class first and then to the header dialog, if one exists.
        invoiceListDialog?.onActivityResult(requestCode, resultCode, data)
    }


    companion object {
        /**
         * 申发票类型抬头
         */
        @JvmStatic
        fun onHeaderClick(acty: InvoiceDetailsPActy, view: View) {
            ClickDebouncer.checkRapidClick {
                // 明确可以申请的状态才允许点击抬头名称
                if (acty.invoiceDetails?.button?.isApplyButton == true || acty.reapplyMode) {

                    // The dialog is stored in the field so that activity results can reach it. Its
                    // pick goes through fillHeader, and the current selectedHeader is preselected.
                    acty.invoiceListDialog = InvoiceListDialog(acty.activityContext) { header ->
                        acty.fillHeader(header)
                    }.selectInvoiceHeader(acty.selectedHeader)

                    // invoiceBelong is passed through as is, falling back to 2 when the details or
                    // the value are missing.
                    acty.invoiceListDialog?.showDialog(
                        acty.invoiceDetails?.invoiceBelong ?: 2
                    )
                }
            }
        }

        @JvmStatic
        fun onInvoiceTypeClick(acty: InvoiceDetailsPActy, view: View) {
            ClickDebouncer.checkRapidClick {
                // 明确可以申请的状态才允许点击发票类型
                if (acty.invoiceDetails?.button?.isApplyButton == true || acty.reapplyMode) {
                    // The list comes from invoiceDetails.invoiceTypeList, with the current
                    // selection preselected.
                    InvoiceTypeDialog(acty.activityContext) { selectInvoiceType ->
                        acty.fillInvoiceType(selectInvoiceType)

                        acty.binding.cellInvoiceType.setErrorValue(selectInvoiceType?.invoiceTypeDesc)
                    }.selectInvoiceType(acty.selectedInvoiceType)
                        .showWithItems(acty.invoiceDetails?.invoiceTypeList)
                }
            }
        }

        @JvmStatic
        fun onHelpClick(acty: InvoiceDetailsPActy, view: View) {
            // Unlike the other handlers, this one is not passed through ClickDebouncer.
            acty.presenter.getInvoiceInstructions()
        }


        @JvmStatic
        fun onApplyClick(acty: InvoiceDetailsPActy, view: View) {
            ClickDebouncer.checkRapidClick {
                // In this file reapplyMode becomes true only in a branch that has already read a
                // non-null invoiceDetails, and each re-render resets it to false.
                if (acty.invoiceDetails?.button?.isApplyButton == true || acty.reapplyMode) {
                    // 提交重新开票信息
                    acty.submitApply(acty.invoiceDetails!!)
                } else if (acty.invoiceDetails?.button?.isDoubleApplyButton == true) {
                    // 切换到申请模式
                    acty.reapplyMode = true
                    acty.binding.cellApplyTime.visibility = View.GONE
                    acty.binding.tvSubmit.text = ResourceHelper.getAppString(R.string.Application)
                    acty.setEditMode(true)
                } else if (acty.invoiceDetails?.button?.isRepeatButton == true) {
                    // Resend asks for an email, prefilled with the saved one, and sends it with
                    // the record id. Success lands in repeatApplySuccess.
                    InputDialog(acty.activityContext).setTitle(ResourceHelper.getAppString(R.string.Resend))
                        .setValue(acty.invoiceDetails?.recordVO?.email ?: "")
                        .setHint(ResourceHelper.formatResWithRes(R.string.PleaseEnter_x, R.string.Email))
                        .setOnConfirm { email -> acty.presenter.repeatApply(acty.invoiceDetails?.recordVO?.id, email) }
                        .showWithInput()
                }
            }
        }

    }

    /**
     * Checks run in a fixed order and stop at the first failure with a toast: invoice type, header
     * name, tax number for header type 2, email present, then email format. The request is built
     * only when all of them pass.
     */
    fun submitApply(details: InvoiceDetailsEntity) {
        val remark = binding.cellInvoiceRemarks.getValue()
        val email = binding.cellEmail.getValue()

        if (StringUtils.isEmpty(selectedInvoiceType?.invoiceTypeTitle)) {
            ToastUtils.showText(ResourceHelper.formatResWithRes(R.string.PleaseSelect_x, R.string.InvoiceType))
            return
        }

        if (StringUtils.isEmpty(selectedHeader?.headerName)) {
            ToastUtils.showText(ResourceHelper.formatResWithRes(R.string.PleaseSelect_x, R.string.InvoiceHeader))
            return
        }

        // 抬头类型为 2 时必须有纳税人识别号
        if (selectedHeader?.headerType == 2) {
            if (StringUtils.isEmpty(selectedHeader?.dutyParagraph)) {
                ToastUtils.showText(ResourceHelper.formatResWithRes(R.string.PleaseSelect_x, R.string.InvoiceParagraph))
                return

            }
        }

        if (StringUtils.isEmpty(email)) {
            ToastUtils.showText(ResourceHelper.formatResWithRes(R.string.PleaseEnter_x, R.string.Email))
            return
        }

        if (!RegexValidator.isValidEmail(email)) {
            ToastUtils.showResource(R.string.EmailFormatIsIncorrect)
            return
        }

        val params = InvoiceApplyParams()
        params.businessType = businessType
        params.orderNo = orderNo
        // The amount is taken from the details passed in, not from the text shown on screen.
        params.individAmount = details.invoicableAmount
        // The fallbacks 2 and 0 are used only when no header or no type is selected.
        params.headerType = selectedHeader?.headerType ?: 2
        params.headerName = selectedHeader?.headerName
        params.dutyParagraph = selectedHeader?.dutyParagraph
        params.remark = remark
        params.email = email
        params.voucherClass = selectedInvoiceType?.voucherClass ?: 0
        presenter.applyInvoice(params)
    }

    /**
     * A null header clears selectedHeader but leaves the cells showing their previous values.
     */
    fun fillHeader(invoiceHeader: InvoiceHeaderEntity?) {
        this.selectedHeader = invoiceHeader
        if (invoiceHeader != null) {
            binding.cellHeaderType.value = invoiceHeader.headerTypeDesc ?: ""
            binding.cellInvoiceHeader.value = invoiceHeader.headerName ?: ""
            binding.cellInvoiceParagraph.value = invoiceHeader.dutyParagraph ?: ""

            // 抬头类型为 1 时不显示纳税人识别号
            binding.cellInvoiceParagraph.visibility = if (invoiceHeader.headerType == 1) View.GONE else View.VISIBLE
        }
    }

    /**
     * Stores the selection, shows its title as the value and passes its description to
     * setErrorValue. A null selection passes null to both.
     */
    fun fillInvoiceType(selectInvoiceType: InvoiceTypeEntity?) {
        this.selectedInvoiceType = selectInvoiceType
        binding.cellInvoiceType.value = selectInvoiceType?.invoiceTypeTitle

        binding.cellInvoiceType.setErrorValue(selectInvoiceType?.invoiceTypeDesc)
    }

}
