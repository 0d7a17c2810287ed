/*
 * Shows the invoice for one order and lets the user apply for it, reapply for it or resend it.
 * initData reads the order ID and type from the intent and calls onRefresh, which asks the
 * presenter for the details. getInvoiceDetailSuccess stores them, labels the submit button from
 * the button flags and fills the header and type cells. The type cell, the header row and the
 * submit button check details.button.isApplyButton or the local isDoubleApplyButton flag before
 * allowing edits. applyInvoice validates the form and sends InvoiceApplyParams. A successful apply
 * posts a MessageEvent and closes the screen, while a successful resend reloads it.
 */
package com.module.unit.melvelin.business.invoice

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.base.app.core.R
import com.base.app.core.model.entity.invoice.InvoiceDetailsEntity
import com.base.app.core.model.entity.invoice.InvoiceHeaderEntity
import com.base.app.core.model.entity.invoice.InvoiceTypeEntity
import com.base.app.core.model.params.invoice.InvoiceApplyParams
import com.custom.util.ClickDelayUtils
import com.custom.util.ResUtils
import com.custom.util.StrUtil
import com.lib.app.core.event.MessageEvent
import com.lib.app.core.tool.IntentHelper
import com.lib.app.core.tool.ToastUtils
import com.lib.app.core.tool.event.XEventBus
import com.lib.app.core.tool.regex.RegexUtils
import com.lib.app.core.widget.HsAlertEditDialog
import com.module.unit.common.widget.InvoiceListDialog
import com.module.unit.common.widget.InvoiceTypeDialog
import com.module.unit.melvelin.business.base.BaseOrderDetailsOldActivity
import com.module.unit.melvelin.databinding.ActyInvoiceDetailsBinding
import com.module.unit.melvelin.mvp.contract.invoice.InvoiceDetailsContract
import com.module.unit.melvelin.mvp.presenter.invoice.InvoiceDetailsPresenter

class InvoiceDetailsActivity : BaseOrderDetailsOldActivity<ActyInvoiceDetailsBinding, InvoiceDetailsPresenter>(com.module.unit.melvelin.R.layout.acty_invoice_details), SwipeRefreshLayout.OnRefreshListener, InvoiceDetailsContract.View {
    /**
     * Read from the "fromType" extra with a default of 0, and passed to both the detail request
     * and the apply params.
     */
    private var businessType = 0
    private var orderID: String = ""
    var details: InvoiceDetailsEntity? = null
    var selectInvoiceHeader: InvoiceHeaderEntity? = null
    var selectInvoiceType: InvoiceTypeEntity? = null
    /**
     * Set to true only by tapping Reapply, so a record that was already invoiced can be edited
     * again; every details load resets it to false.
     */
    var isDoubleApplyButton = false

    /**
     * Holds the most recently built header dialog so that onActivityResult can forward results to
     * it.
     */
    var invoiceListDialog: InvoiceListDialog? = null

    override fun createBinding(): ActyInvoiceDetailsBinding = ActyInvoiceDetailsBinding.inflate(layoutInflater)

    override fun createPresenter(): InvoiceDetailsPresenter = InvoiceDetailsPresenter()

    override fun initEvent() {
        super.initEvent()
        binding.refreshLayout.setOnRefreshListener(this)
        binding.refreshLayout.setColorSchemeResources(com.custom.widget.R.color.red_0)
        binding.refreshLayout.setProgressBackgroundColorSchemeResource(com.custom.widget.R.color.white)
        binding.refreshLayout.setSize(SwipeRefreshLayout.DEFAULT)
        binding.topBarContainer.setRightClickListener {
            mPresenter.getInvoiceInstructions()
        }
        binding.cellInvoiceType.setOnClickListener {
            ClickDelayUtils.isFastDoubleClick {
                // The type picker opens only in apply mode or reapply mode; in any other state a
                // tap does nothing.
                if (details?.button?.isApplyButton == true || isDoubleApplyButton) {
                    InvoiceTypeDialog(context as Activity) { data ->
                        refreshInvoiceType(data)
                        binding.cellInvoiceType.setErrorValue(data?.invoiceTypeDesc)
                    }.setDefault(selectInvoiceType).build(details?.invoiceTypeList)
                }
            }
        }
        binding.llInvoiceHeader.setOnClickListener {
            ClickDelayUtils.isFastDoubleClick {
                if (details?.button?.isApplyButton == true || isDoubleApplyButton) {
                    invoiceListDialog = InvoiceListDialog(context as Activity) { data ->
                        initInvoiceHeaderInfo(data)
                    }.setSelectInvoiceHeader(selectInvoiceHeader)
                    // Falls back to 2 when details or its invoiceBelong is null.
                    invoiceListDialog?.build(details?.invoiceBelong ?: 2)
                }
            }
        }
        binding.tvSubmit.setOnClickListener {
            ClickDelayUtils.isFastDoubleClick {
                if (details?.button?.isApplyButton == true || isDoubleApplyButton) {
                    // The !! holds here, because both conditions can only be true when details is
                    // non-null; isDoubleApplyButton is set only after
                    // details.button.isDoubleApplyButton was true.
                    applyInvoice(details!!)
                } else {
                    // On the first Reapply tap, the read-only page switches to the form in place
                    // without any request: apply time is hidden, the button says Application and
                    // the fields become editable. The next tap then takes the applyInvoice branch.
                    if (details?.button?.isDoubleApplyButton == true) {
                        isDoubleApplyButton = true
                        binding.cellApplyTime.visibility = View.GONE
                        binding.tvSubmit.text = ResUtils.getStr(R.string.Application)
                        initHint(true)
                    } else if (details?.button?.isRepeatButton == true) {
                        // Resend prompts for an email, prefilled with the record's email, and
                        // passes the entered text with the record id to repeatApply.
                        HsAlertEditDialog(context as Activity).setTitle(ResUtils.getStr(R.string.Resend))
                            .setInputValue(details?.recordVO?.email ?: "")
                            .setInputHint(ResUtils.getStrX(R.string.PleaseEnter_x, R.string.Email))
                            .setListener {
                                mPresenter.repeatApply(details?.recordVO?.id, it)
                            }.build()
                    }
                }
            }
        }
    }

    /**
     * The selection is stored even when null, but the cells change only for a non-null header, so
     * a null choice clears the selection while the old text stays on screen.
     */
    private fun initInvoiceHeaderInfo(invoiceHeader: InvoiceHeaderEntity?) {
        selectInvoiceHeader = invoiceHeader
        if (invoiceHeader != null) {
            binding.cellHeaderType.value = invoiceHeader.headerTypeDesc ?: ""
            binding.cellInvoiceHearder.value = invoiceHeader.headerName ?: ""
            binding.cellInvoiceParagraph.value = invoiceHeader.dutyParagraph ?: ""
            // A headerType of 1 hides the tax number cell; any other value shows it.
            binding.cellInvoiceParagraph.visibility = if (invoiceHeader.headerType == 1) View.GONE else View.VISIBLE
        }
    }

    override fun initData() {
        // The content stays hidden until the first details arrive, and getInvoiceDetailSuccess
        // shows it.
        super.hideContainer()
        intent.apply {
            orderID = IntentHelper.getString(this, "orderID")
            businessType = IntentHelper.getInt(this, "fromType", 0)
        }
        onRefresh()
    }

    override fun onRefresh() {
        // The spinner is cleared at once and is not tied to the request finishing.
        binding.refreshLayout.isRefreshing = false
        mPresenter.getInvoiceDetail(businessType, orderID)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        invoiceListDialog?.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * In reapply mode, Back re-renders the stored details, which clears the flag and restores the
     * read-only view, and keeps the activity open. A second Back finishes it normally.
     */
    override fun isFinishOnBackPressed(): Boolean {
        if (isDoubleApplyButton) {
            getInvoiceDetailSuccess(details)
            return false
        }
        return super.isFinishOnBackPressed()
    }

    override fun getInvoiceDetailSuccess(data: InvoiceDetailsEntity?) {
        super.showContainer()
        this.details = data
        binding.tvNotice.text = data?.invoicingDescription ?: ""
        binding.tvNotice.visibility = if (StrUtil.isNotEmpty(data?.invoicingDescription)) View.VISIBLE else View.GONE
        binding.tvInvoiceStatus.text = data?.invoiceStatusDesc ?: ""

        binding.cellInvoiceContent.value = data?.invoiceContent
        binding.cellApplyTime.setValue(data?.recordVO?.applyTime)
        binding.cellApplyTime.visibility = if (StrUtil.isNotEmpty(data?.recordVO?.applyTime)) View.VISIBLE else View.GONE

        // The form is editable on load only when isApplyButton is set; reapply mode enables it
        // later through initHint(true).
        initHint(data?.button?.isApplyButton == true)

        // The button is hidden and the reapply flag cleared first. The button is then shown with
        // the label of the first true flag, in the order apply, reapply, resend. For example, with
        // both isDoubleApplyButton and isRepeatButton true the label is Reapply, which matches the
        // click handler's order.
        binding.llSubmit.visibility = View.GONE
        isDoubleApplyButton = false

        if (data?.button?.isApplyButton == true) {
            binding.llSubmit.visibility = View.VISIBLE
            binding.tvSubmit.text = ResUtils.getStr(R.string.Application)
        } else if (data?.button?.isDoubleApplyButton == true) {
            binding.llSubmit.visibility = View.VISIBLE
            binding.tvSubmit.text = ResUtils.getStr(R.string.Reapply)
        } else if (data?.button?.isRepeatButton == true) {
            binding.llSubmit.visibility = View.VISIBLE
            binding.tvSubmit.text = ResUtils.getStr(R.string.Resend)
        }

        // The header cells are rebuilt from the record's fields. When recordVO is null, the header
        // selection and cells keep their previous state.
        data?.recordVO?.apply {
            binding.cellInvoiceRemarks.setValue(remark ?: "")
            binding.cellEmail.setValue(email ?: "")

            val headerDetails = InvoiceHeaderEntity()
            headerDetails.headerType = headerType
            headerDetails.headerTypeDesc = headerTypeDesc
            headerDetails.headerName = headerName
            headerDetails.dutyParagraph = dutyParagraph
            initInvoiceHeaderInfo(headerDetails)
        }
        // The server's invoice type replaces any user choice, even when it is null.
        refreshInvoiceType(data?.invoiceType)
    }

    /**
     * Called both on load and from the type dialog, and it shows the type's description as the
     * cell's error text.
     */
    fun refreshInvoiceType(selectInvoiceType: InvoiceTypeEntity?) {
        this.selectInvoiceType = selectInvoiceType
        binding.cellInvoiceType.value = selectInvoiceType?.invoiceTypeTitle
        binding.cellInvoiceType.setErrorValue(selectInvoiceType?.invoiceTypeDesc)
    }

    /**
     * Switches between the editable application form and the read-only details view.
     */
    fun initHint(isEdit: Boolean) {
        if (isEdit) {
            // Edit mode shows the amount that can still be invoiced. The type cell becomes
            // editable only when invoiceTypeList has at least one entry.
            binding.tvInvoicePrice.text = StrUtil.doubleToStr(details?.invoicableAmount ?: 0.0)
            binding.llInvoiceStatus.visibility = View.GONE
            binding.topBarContainer.setTitle(ResUtils.getStr(R.string.InvoiceFilling))
            binding.ivInvoiceHeader.visibility = View.VISIBLE
            binding.cellInvoiceRemarks.isEdit = true
            binding.cellEmail.isEdit = true
            binding.cellHeaderType.setHint(ResUtils.getStr(R.string.RequiredChoosePleaseChoose))
            binding.cellInvoiceHearder.setHint(ResUtils.getStr(R.string.RequiredChoosePleaseChoose))
            binding.cellInvoiceParagraph.setHint(ResUtils.getStr(R.string.RequiredChoosePleaseChoose))
            binding.cellInvoiceRemarks.setHint(ResUtils.getStr(R.string.NotNecessaryFillPleaseFill))
            binding.cellEmail.setHint(ResUtils.getStr(R.string.RequiredFillPleaseFill))
            binding.cellInvoiceType.isEdit = (details?.invoiceTypeList ?: arrayListOf()).size > 0
        } else {
            // Read-only mode shows the amount already invoiced and clears all input hints.
            binding.tvInvoicePrice.text = StrUtil.doubleToStr(details?.invoicedAmount ?: 0.0)
            binding.llInvoiceStatus.visibility = View.VISIBLE
            binding.topBarContainer.setTitle(ResUtils.getStr(R.string.InvoiceDetais))
            binding.ivInvoiceHeader.visibility = View.GONE
            binding.cellInvoiceRemarks.isEdit = false
            binding.cellEmail.isEdit = false
            binding.cellHeaderType.setHint("")
            binding.cellInvoiceHearder.setHint("")
            binding.cellInvoiceParagraph.setHint("")
            binding.cellInvoiceRemarks.setHint("")
            binding.cellEmail.setHint("")
            binding.cellInvoiceType.isEdit = false
        }
    }

    /**
     * Any screen registered for MessageEvent is notified before this one closes.
     */
    override fun applyInvoiceSuccess() {
        ToastUtils.showShort(R.string.SubmitSucceed)
        XEventBus.getDefault().post(MessageEvent())
        finish()
    }

    /**
     * The screen stays open and reloads so that the record's new state is shown.
     */
    override fun repeatApplySuccess() {
        ToastUtils.showShort(R.string.SendSucceed)
        XEventBus.getDefault().post(MessageEvent())
        onRefresh()
    }

    /**
     * Validates the form and submits the invoice application.
     */
    fun applyInvoice(details: InvoiceDetailsEntity) {
        val remark = binding.cellInvoiceRemarks.getValue()
        val email = binding.cellEmail.getValue()

        // The checks run in order, and the first failure shows its toast and stops the submit.
        if (StrUtil.isEmpty(selectInvoiceType?.invoiceTypeTitle)) {
            ToastUtils.showShort(ResUtils.getStrX(R.string.PleaseSelect_x, R.string.InvoiceType))
            return
        }
        if (StrUtil.isEmpty(selectInvoiceHeader?.headerName)) {
            ToastUtils.showShort(ResUtils.getStrX(R.string.PleaseSelect_x, R.string.InvoiceHeader))
            return
        }
        // A tax number is required only for headerType 2; for example, headerType 1 with an empty
        // dutyParagraph passes.
        if (selectInvoiceHeader?.headerType == 2) {
            if (StrUtil.isEmpty(selectInvoiceHeader?.dutyParagraph)) {
                ToastUtils.showShort(ResUtils.getStrX(R.string.PleaseSelect_x, R.string.InvoiceParagraph))
                return
            }
        }
        if (StrUtil.isEmpty(email)) {
            ToastUtils.showShort(ResUtils.getStrX(R.string.PleaseEnter_x, R.string.Email))
            return
        }
        if (!RegexUtils.isValidEMail(email)) {
            ToastUtils.showShort(R.string.EmailFormatIsIncorrect)
            return
        }


        // The amount comes from the invoicableAmount in details, not from user input. A missing
        // header type defaults to 2 and a missing voucherClass to 0.
        val params = InvoiceApplyParams()
        params.businessType = businessType
        params.orderNo = orderID
        params.individAmount = details.invoicableAmount
        params.headerType = selectInvoiceHeader?.headerType ?: 2
        params.headerName = selectInvoiceHeader?.headerName
        params.dutyParagraph = selectInvoiceHeader?.dutyParagraph
        params.remark = remark
        params.email = email
        params.voucherClass = selectInvoiceType?.voucherClass ?: 0

        mPresenter.applyInvoice(params)
    }

    /**
     * Any MessageEvent delivered to this screen reloads the details.
     */
    override fun onEventMessage(event: MessageEvent?) {
        super.onEventMessage(event)
        onRefresh()
    }

    override fun isStatusBarEnabled(): Boolean = false

    /**
     * Enabling the event bus is what routes MessageEvent posts to onEventMessage.
     */
    override fun isEventBusEnable(): Boolean = true

}
