/*
 * Shows the invoice for one order and lets the user apply for it, reapply or resend it. initData
 * reads the order number and business type from the intent, onRefresh asks the presenter for
 * details, and the onDetailsLoaded callback fills the views and sets the submit button label from
 * the button flags. The reapplying flag, set by handleSubmitClick, switches a read-only page into
 * edit mode, and onDetailsLoaded clears it again. Submitting checks the chosen invoice type,
 * header, tax number and email before calling presenter.applyInvoice; a successful submit closes
 * the page, while a successful resend reloads it.
 */
package com.module.unit.melvelin.business.common.invoice

import android.content.Intent
import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.dialog.InputDialog
import app.util.ResourceHelper
import app.util.StringUtils
import app.validation.RegexValidator
import contract.InvoiceCallback
import com.alibaba.android.arouter.facade.annotation.Route
import com.base.app.core.R
import com.base.app.core.model.entity.invoice.InvoiceDetailsEntity
import com.base.app.core.model.entity.invoice.InvoiceHeaderEntity
import com.base.app.core.model.entity.invoice.InvoiceTypeEntity
import com.base.app.core.model.params.invoice.InvoiceApplyParams
import com.custom.extensions.setThrottledClick
import com.custom.util.ClickDebouncer
import com.custom.util.ToastUtils
import com.lib.app.core.tool.IntentExtras
import com.module.unit.melvelin.business.base.BaseOrderDetailsActivity
import com.module.unit.melvelin.databinding.ActyInvoiceDetailsBinding
import com.module.unit.melvelin.dialog.invoice.InvoiceListDialog
import com.module.unit.melvelin.dialog.invoice.InvoiceTypeDialog
import com.module.unit.melvelin.mvp.presenter.invoice.InvoiceDetailsPresenter
import event.EventMessage
import com.lib.app.core.tool.event.XEventBus as EventBus2

@Route(path = "/invoice/details")
class InvoiceDetailsActivity :
    BaseOrderDetailsActivity<ActyInvoiceDetailsBinding, InvoiceDetailsPresenter>(com.module.unit.melvelin.R.layout.acty_invoice_details),
    SwipeRefreshLayout.OnRefreshListener,
    InvoiceCallback {

    /**
     * Read from the "fromType" extra with a default of 0; passed to the presenter on every load
     * and copied into the apply params.
     */
    private var businessType = 0
    /**
     * Read from the "orderID" extra in initData, so it is empty before then; used for loading,
     * applying and getOrderNo.
     */
    private var orderNo: String = ""
    /**
     * Latest loaded details, null until the first load; read again for amounts, type lists, button
     * flags and when leaving reapply mode.
     */
    private var details: InvoiceDetailsEntity? = null
    /**
     * Current header choice, set only through bindHeader, either from the loaded record or from
     * the header dialog; submitApply validates it.
     */
    private var selectedHeader: InvoiceHeaderEntity? = null
    /**
     * Current invoice type choice, set only through bindInvoiceType; submitApply requires its
     * title.
     */
    private var selectedInvoiceType: InvoiceTypeEntity? = null
    /**
     * Kept so onActivityResult can pass results on to the dialog that was last opened.
     */
    private var headerDialog: InvoiceListDialog? = null
    /**
     * True only after the user taps the reapply button; it unlocks the type and header dialogs and
     * makes submit send an application, even though isApplyButton is false.
     */
    private var reapplying: Boolean = false

    override fun initEvent() {
        super.initEvent()
        binding.refreshLayout.setOnRefreshListener(this)
        binding.refreshLayout.setColorSchemeResources(com.custom.widget.R.color.red_0)
        binding.refreshLayout.setProgressBackgroundColorSchemeResource(com.custom.widget.R.color.white)
        binding.refreshLayout.setSize(SwipeRefreshLayout.DEFAULT)
        // The explanation link uses setThrottledClick, while the other three handlers wrap their
        // work in ClickDebouncer.checkRapidClick.
        binding.tvInvoiceExplain.setThrottledClick { onInvoiceExplainClick(it) }
        binding.cellInvoiceType.setOnClickListener { onInvoiceTypeClick(it) }
        binding.llInvoiceHeader.setOnClickListener { onInvoiceHeaderClick(it) }
        binding.tvSubmit.setOnClickListener { onSubmitClick(it) }
    }

    override fun initData() {
        // The full-page loading shown here is hidden again in onDetailsLoaded.
        super.showLoading(true)
        orderNo = IntentExtras.getString(intent, "orderID")
        businessType = IntentExtras.getInt(intent, "fromType", 0)
        onRefresh()
    }

    /**
     * Shared by the swipe gesture, initData, onSendSuccess and onEventMessage; the swipe spinner
     * is stopped before the request is sent.
     */
    override fun onRefresh() {
        binding.refreshLayout.isRefreshing = false
        presenter.getInvoiceDetail(businessType, orderNo)
    }

    override fun onDetailsLoaded(details: InvoiceDetailsEntity?) {
        super.hideLoading()
        this.details = details
        binding.tvNotice.text = details?.invoicingDescription ?: ""
        binding.tvNotice.visibility =
            if (StringUtils.isNotEmpty(details?.invoicingDescription)) View.VISIBLE else View.GONE
        binding.tvInvoiceStatus.text = details?.invoiceStatusDesc ?: ""
        binding.cellInvoiceContent.value = details?.invoiceContent
        binding.cellApplyTime.setValue(details?.recordVO?.applyTime)
        binding.cellApplyTime.visibility =
            if (StringUtils.isNotEmpty(details?.recordVO?.applyTime)) View.VISIBLE else View.GONE
        // Must run after details is stored, because setEditMode reads the amounts and type list
        // from the field. The page is editable only when isApplyButton is true.
        setEditMode(details?.button?.isApplyButton == true)
        // Hidden first, then shown for the first true flag in the order apply, reapply, resend;
        // for example, apply false and reapply true gives a read-only page with a "Reapply"
        // button.
        binding.llSubmit.visibility = View.GONE
        // Ends any reapply mode, so a reload or a back press brings the page back to its loaded
        // state.
        reapplying = false
        if (details?.button?.isApplyButton == true) {
            binding.llSubmit.visibility = View.VISIBLE
            binding.tvSubmit.text = ResourceHelper.getAppString(R.string.Application)
        } else if (details?.button?.isDoubleApplyButton == true) {
            binding.llSubmit.visibility = View.VISIBLE
            binding.tvSubmit.text = ResourceHelper.getAppString(R.string.Reapply)
        } else if (details?.button?.isRepeatButton == true) {
            binding.llSubmit.visibility = View.VISIBLE
            binding.tvSubmit.text = ResourceHelper.getAppString(R.string.Resend)
        }
        // The header is rebuilt from the record's fields; when there is no record, the previously
        // bound header stays selected.
        details?.recordVO?.let { recordVO ->
            binding.cellInvoiceRemarks.setValue(recordVO.remark ?: "")
            binding.cellEmail.setValue(recordVO.email ?: "")
            bindHeader(InvoiceHeaderEntity().apply {
                headerType = recordVO.headerType
                headerTypeDesc = recordVO.headerTypeDesc
                headerName = recordVO.headerName
                dutyParagraph = recordVO.dutyParagraph
            })
        }
        // A null type clears both the selected type and the type cell's text.
        bindInvoiceType(details?.invoiceType)
    }

    override fun onSendSuccess() {
        ToastUtils.showResource(R.string.SendSucceed)
        // Any received EventMessage also triggers onRefresh in this activity, through
        // onEventMessage.
        EventBus2.getDefault().post(EventMessage())
        onRefresh()
    }

    override fun onSubmitSuccess() {
        ToastUtils.showResource(R.string.SubmitSucceed)
        EventBus2.getDefault().post(EventMessage())
        finish()
    }

    override fun createPresenter(): InvoiceDetailsPresenter {
        return InvoiceDetailsPresenter()
    }

    override fun createBinding(): ActyInvoiceDetailsBinding {
        return ActyInvoiceDetailsBinding.inflate(layoutInflater)
    }

    /**
     * The title changes with setEditMode, so the loading text follows the current mode.
     */
    override fun getLoadingText(): String {
        return binding.topBarContainer.getTitle() ?: ""
    }

    override fun isEventBusEnable(): Boolean = true

    override fun isStatusBarEnabled(): Boolean = false

    override fun isFinishOnBackPressed(): Boolean {
        // Leaving reapply mode restores the loaded details instead of closing the page
        if (reapplying) {
            // Binding the stored details again resets reapplying and edit mode, and returning
            // false keeps the activity open.
            onDetailsLoaded(details)
            return false
        }
        return super.isFinishOnBackPressed()
    }

    override fun onEventMessage(event: EventMessage?) {
        super.onEventMessage(event)
        onRefresh()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        headerDialog?.onResult(requestCode, resultCode, data)
    }

    private fun onInvoiceExplainClick(it: View) {
        presenter.getInvoiceInstructions()
    }

    private fun onInvoiceTypeClick(view: View) {
        ClickDebouncer.checkRapidClick {
            showInvoiceTypeDialog()
        }
    }

    private fun showInvoiceTypeDialog() {
        // Outside apply or reapply mode the click does nothing.
        if (details?.button?.isApplyButton == true || reapplying) {
            InvoiceTypeDialog(context) { invoiceType ->
                onInvoiceTypeSelected(invoiceType)
            }.setSelectedEntity(selectedInvoiceType).showItems(details?.invoiceTypeList)
        }
    }

    private fun onInvoiceTypeSelected(invoiceType: InvoiceTypeEntity?) {
        bindInvoiceType(invoiceType)
        binding.cellInvoiceType.setErrorValue(invoiceType?.invoiceTypeDesc)
    }

    private fun onInvoiceHeaderClick(view: View) {
        ClickDebouncer.checkRapidClick {
            showInvoiceHeaderDialog()
        }
    }

    private fun showInvoiceHeaderDialog() {
        if (details?.button?.isApplyButton == true || reapplying) {
            headerDialog = InvoiceListDialog(context) { invoiceHeader ->
                onInvoiceHeaderSelected(invoiceHeader)
            }.selectInvoiceHeader(selectedHeader)
            // The dialog's mode falls back to 2 when details or invoiceBelong is null.
            headerDialog?.showForInvoiceType(details?.invoiceBelong ?: 2)
        }
    }

    private fun onInvoiceHeaderSelected(invoiceHeader: InvoiceHeaderEntity?) {
        bindHeader(invoiceHeader)
    }

    private fun onSubmitClick(view: View) {
        ClickDebouncer.checkRapidClick {
            handleSubmitClick()
        }
    }

    /**
     * The apply branch is checked first, so once reapply mode is on the same button submits.
     * details is non-null in that branch, because both isApplyButton and reapplying can only be
     * true after non-null details were loaded.
     */
    private fun handleSubmitClick() {
        if (details?.button?.isApplyButton == true || reapplying) {
            submitApply(details!!)
        } else if (details?.button?.isDoubleApplyButton == true) {
            // Entering reapply mode only changes the views; no request is sent until the user
            // submits.
            reapplying = true
            binding.cellApplyTime.visibility = View.GONE
            binding.tvSubmit.text = ResourceHelper.getAppString(R.string.Application)
            setEditMode(true)
        } else if (details?.button?.isRepeatButton == true) {
            // Resend asks for an email, prefilled with the recorded one, and sends the confirmed
            // value with the record id; the result arrives in onSendSuccess.
            InputDialog(context).setTitle(ResourceHelper.getAppString(R.string.Resend))
                .setValue(details?.recordVO?.email ?: "")
                .setHint(ResourceHelper.formatResWithRes(R.string.PleaseEnter_x, R.string.Email))
                .setOnConfirm { value: String ->
                    presenter.repeatApply(details?.recordVO?.id, value)
                }.showWithInput()
        }
    }

    /**
     * Edit mode shows the invoicable amount and required-field hints, while read-only mode shows
     * the invoiced amount, the status row and empty hints.
     */
    private fun setEditMode(isEdit: Boolean) {
        if (isEdit) {
            binding.tvInvoicePrice.text = StringUtils.formatMoney(details?.invoicableAmount ?: 0.0)
            binding.llInvoiceStatus.visibility = View.GONE
            binding.topBarContainer.setTitle(ResourceHelper.getAppString(R.string.InvoiceFilling))
            binding.ivInvoiceHeader.visibility = View.VISIBLE
            binding.cellInvoiceRemarks.setEdit(true)
            binding.cellEmail.setEdit(true)
            binding.cellHeaderType.setHint(ResourceHelper.getAppString(R.string.RequiredChoosePleaseChoose))
            binding.cellInvoiceHearder.setHint(ResourceHelper.getAppString(R.string.RequiredChoosePleaseChoose))
            binding.cellInvoiceParagraph.setHint(ResourceHelper.getAppString(R.string.RequiredChoosePleaseChoose))
            binding.cellInvoiceRemarks.setHint(ResourceHelper.getAppString(R.string.PleaseFill))
            binding.cellEmail.setHint(ResourceHelper.getAppString(R.string.RequiredFillPleaseFill))
            // Elvis binds tighter than comparison, so this is (size ?: 0) > 0; a null or empty
            // type list leaves the type cell read-only.
            binding.cellInvoiceType.setEdit(details?.invoiceTypeList?.size ?: 0 > 0)
        } else {
            binding.tvInvoicePrice.text = StringUtils.formatMoney(details?.invoicedAmount ?: 0.0)
            binding.llInvoiceStatus.visibility = View.VISIBLE
            binding.topBarContainer.setTitle(ResourceHelper.getAppString(R.string.InvoiceDetais))
            binding.ivInvoiceHeader.visibility = View.GONE
            binding.cellInvoiceRemarks.setEdit(false)
            binding.cellEmail.setEdit(false)
            binding.cellHeaderType.setHint("")
            binding.cellInvoiceHearder.setHint("")
            binding.cellInvoiceParagraph.setHint("")
            binding.cellInvoiceRemarks.setHint("")
            binding.cellEmail.setHint("")
            binding.cellInvoiceType.setEdit(false)
        }
    }

    /**
     * A null header clears selectedHeader but leaves the old texts on screen, so submitApply then
     * stops at the header name check.
     */
    private fun bindHeader(invoiceHeader: InvoiceHeaderEntity?) {
        selectedHeader = invoiceHeader
        if (invoiceHeader != null) {
            binding.cellHeaderType.value = invoiceHeader.headerTypeDesc ?: ""
            binding.cellInvoiceHearder.value = invoiceHeader.headerName ?: ""
            binding.cellInvoiceParagraph.value = invoiceHeader.dutyParagraph ?: ""
            // The tax number row is hidden for header type 1
            binding.cellInvoiceParagraph.visibility =
                if (invoiceHeader.headerType == 1) View.GONE else View.VISIBLE
        }
    }

    private fun bindInvoiceType(selectInvoiceType: InvoiceTypeEntity?) {
        selectedInvoiceType = selectInvoiceType
        binding.cellInvoiceType.value = selectInvoiceType?.invoiceTypeTitle
        binding.cellInvoiceType.setErrorValue(selectInvoiceType?.invoiceTypeDesc)
    }

    /**
     * Checks run in order and stop at the first failure with a toast: type title, header name, tax
     * number, empty email, email format. For example, a header of type 1 with an empty tax number
     * passes, because only type 2 requires one.
     */
    private fun submitApply(details: InvoiceDetailsEntity) {
        val remark = binding.cellInvoiceRemarks.getValue()
        val mail = binding.cellEmail.getValue()

        if (StringUtils.isEmpty(selectedInvoiceType?.invoiceTypeTitle)) {
            ToastUtils.showText(
                ResourceHelper.formatResWithRes(
                    R.string.PleaseSelect_x,
                    R.string.InvoiceType
                )
            )
            return
        }

        if (StringUtils.isEmpty(selectedHeader?.headerName)) {
            ToastUtils.showText(
                ResourceHelper.formatResWithRes(
                    R.string.PleaseSelect_x,
                    R.string.InvoiceHeader
                )
            )
            return
        }

        if (selectedHeader?.headerType == 2) {
            if (StringUtils.isEmpty(selectedHeader?.dutyParagraph)) {
                ToastUtils.showText(
                    ResourceHelper.formatResWithRes(
                        R.string.PleaseSelect_x,
                        R.string.InvoiceParagraph
                    )
                )
                return
            }
        }
        if (StringUtils.isEmpty(mail)) {
            ToastUtils.showText(ResourceHelper.formatResWithRes(R.string.PleaseEnter_x, R.string.Email))
            return
        }
        if (!RegexValidator.isValidEmail(mail)) {
            ToastUtils.showResource(R.string.EmailFormatIsIncorrect)
            return
        }

        val params = InvoiceApplyParams().apply {
            this.businessType = this@InvoiceDetailsActivity.businessType
            this.orderNo = this@InvoiceDetailsActivity.orderNo
            // The amount sent is the invoicable amount, the same value shown in edit mode.
            this.individAmount = details.invoicableAmount
            // selectedHeader is non-null once the name check has passed, so 2 is used only when
            // headerType itself is null; voucherClass falls back to 0 in the same way.
            this.headerType = selectedHeader?.headerType ?: 2
            this.headerName = selectedHeader?.headerName
            this.dutyParagraph = selectedHeader?.dutyParagraph
            this.remark = remark
            this.email = mail
            this.voucherClass = selectedInvoiceType?.voucherClass ?: 0
        }

        presenter.applyInvoice(params)
    }

    override fun getOrderType(): Int {
        return -15
    }

    override fun getOrderNo(): String {
        return orderNo
    }

}
