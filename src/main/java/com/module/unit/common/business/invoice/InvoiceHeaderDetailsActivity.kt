/*
 * Lets the user add or edit an invoice header, or delete an existing one, and returns the outcome
 * to the calling screen. initData reads the "isAdd", "position" and "InvoiceHeader" extras and
 * fills the form; the two type rows then write headerType straight into invoiceHeaderInfo.
 * saveInvoiceHeader checks the inputs, copies them into that same entity and asks the presenter to
 * add or modify it. The presenter answers through the three success callbacks, which set an OK
 * result carrying the unchanged position and close the screen.
 */
package com.module.unit.common.business.invoice

import android.app.Activity
import android.content.Intent
import android.view.View
import com.base.app.core.model.entity.invoice.InvoiceHeaderEntity
import com.custom.util.ClickDelayUtils
import com.custom.util.ResUtils
import com.custom.util.StrUtil
import com.lib.app.core.base.activity.BaseMvpActy
import com.lib.app.core.tool.IntentHelper
import com.lib.app.core.tool.JSONTools
import com.lib.app.core.tool.ToastUtils
import com.module.unit.common.databinding.UActyInvoiceHeaderDetailsBinding
import com.module.unit.common.mvp.contract.InvoiceHeaderDetailsContract
import com.module.unit.common.mvp.presenter.InvoiceHeaderDetailsPresenter

/**
 *@describe  - 发票抬头详情
 */
class InvoiceHeaderDetailsActivity :
    BaseMvpActy<UActyInvoiceHeaderDetailsBinding, InvoiceHeaderDetailsPresenter>(com.module.unit.common.R.layout.u_acty_invoice_header_details)
    , InvoiceHeaderDetailsContract.View {

    /**
     * Edited in place by the type rows and by save; stays null if the "InvoiceHeader" extra is
     * missing, so every ?. write is then skipped.
     */
    var invoiceHeaderInfo: InvoiceHeaderEntity? = null

    /**
     * Defaults to -1 when the caller sends no "position"; it is only echoed back in results.
     */
    private var position = 0

    private var isAdd = false

    override fun createBinding(): UActyInvoiceHeaderDetailsBinding =
        UActyInvoiceHeaderDetailsBinding.inflate(layoutInflater)

    override fun createPresenter(): InvoiceHeaderDetailsPresenter = InvoiceHeaderDetailsPresenter()

    override fun initEvent() {
        super.initEvent()
        binding.llUnit.setOnClickListener {
            ClickDelayUtils.isFastDoubleClick {
                // The entity is updated before the UI, so a save right after this click validates
                // against the new type.
                invoiceHeaderInfo?.headerType = 2
                initHeaderType(2)
            }
        }
        binding.llPerson.setOnClickListener {
            ClickDelayUtils.isFastDoubleClick {
                invoiceHeaderInfo?.headerType = 1
                initHeaderType(1)
            }
        }
        binding.vContainer.visibility = View.VISIBLE
        // Touching outside the inputs hides the keyboard and moves focus to the container
        binding.vContainer.setOnTouchListener { v, event ->
            hideKeyboard()
            binding.vContainer.isFocusable = true
            binding.vContainer.isFocusableInTouchMode = true
            binding.vContainer.requestFocus()
            // Returning false does not consume the touch, so normal handling of the event still
            // runs.
            false
        }
        // Hidden here and shown again by initData only in edit mode, so adding never offers
        // delete.
        binding.tvOperation.visibility = View.GONE
        binding.tvOperation.setOnClickListener { mPresenter.deleteInvoiceHeader(invoiceHeaderInfo) }
        binding.tvSave.setOnClickListener { saveInvoiceHeader() }
    }

    /**
     * Type 1 checks the person row and hides the duty-paragraph cell; 2 checks the unit row; 0
     * checks neither and shows the Unknown text, with the duty-paragraph cell visible.
     */
    private fun initHeaderType(headerType: Int) {
        binding.ivPerson.setImageResource(
            when (headerType) {
                1 -> com.lib.app.core.R.mipmap.check_radio_old_red
                else -> com.lib.app.core.R.mipmap.check_radio_old_default
            }
        )
        binding.ivUnit.setImageResource(
            when (headerType) {
                2 -> com.lib.app.core.R.mipmap.check_radio_old_red
                else -> com.lib.app.core.R.mipmap.check_radio_old_default
            }
        )
        binding.tvHeaderType.text =
            ResUtils.getStr(
                when (headerType) {
                    0 -> com.base.app.core.R.string.Unknown
                    2 -> com.base.app.core.R.string.Unit
                    else -> com.base.app.core.R.string.Person
                })
        binding.cellCompanyDutyParagraph.visibility =
            if (headerType == 1) View.GONE else View.VISIBLE
    }

    override fun initData() {
        isAdd = intent.getBooleanExtra("isAdd", false)
        position = intent.getIntExtra("position", -1)
        invoiceHeaderInfo = IntentHelper.getJsonExtra(intent, "InvoiceHeader", InvoiceHeaderEntity::class.java, null)
            ?: return
        binding.topBarContainer.setTitle(
            ResUtils.getStr(if (isAdd) com.base.app.core.R.string.AddInvoiceHeader else com.base.app.core.R.string.EditInvoiceHeader))
        binding.tvOperation.visibility = if (isAdd) View.GONE else View.VISIBLE
        // When invoiceBelong is 2, the type rows are hidden and only the read-only type text is
        // shown, so the type cannot be changed.
        binding.llHeaderType.visibility =
            if (invoiceHeaderInfo?.invoiceBelong == 2) View.GONE else View.VISIBLE
        binding.tvHeaderType.visibility =
            if (invoiceHeaderInfo?.invoiceBelong == 2) View.VISIBLE else View.GONE
        // A null headerType is drawn as 0.
        initHeaderType(invoiceHeaderInfo?.headerType ?: 0)
        binding.cellCompanyName.value = invoiceHeaderInfo?.headerName
        binding.cellCompanyDutyParagraph.value = invoiceHeaderInfo?.dutyParagraph
    }

    private fun saveInvoiceHeader() {
        // Returns early when ClickDelayUtils reports a fast repeat tap, so one tap sends at most
        // one request.
        if (ClickDelayUtils.isFastDoubleClick()) return
        hideKeyboard()
        val companyName = binding.cellCompanyName.value
        val dutyParagraph = binding.cellCompanyDutyParagraph.value
        // The name is always required, and its prompt names the field for the current type; a duty
        // paragraph is required only when headerType is 2, so types 1 and 0 save with it empty.
        if (StrUtil.isEmpty(companyName)) {
            ToastUtils.show(
                ResUtils.getStrX(
                    com.base.app.core.R.string.PleaseEnter_x,
                    ResUtils.getStr(
                        if (invoiceHeaderInfo?.headerType == 1) {
                            com.base.app.core.R.string.InvoiceHeaderName
                        } else {
                            com.base.app.core.R.string.CompanyInvoiceHeader
                        }
                    )
                )
            )
            return
        } else if (invoiceHeaderInfo?.headerType == 2 && StrUtil.isEmpty(dutyParagraph)) {
            ToastUtils.show(
                ResUtils.getStrX(
                    com.base.app.core.R.string.PleaseEnter_x,
                    com.base.app.core.R.string.DutyParagraph
                )
            )
            return
        } else {
            // The entity changes only after both checks pass, so a failed check leaves it as it
            // was.
            invoiceHeaderInfo?.headerName = companyName
            invoiceHeaderInfo?.dutyParagraph = dutyParagraph
        }
        if (isAdd) {
            mPresenter.addInvoiceHeader(invoiceHeaderInfo)
        } else {
            mPresenter.modifyInvoiceHeader(invoiceHeaderInfo)
        }
    }

    override fun addInvoiceHeaderSuccess(invoiceHeader: InvoiceHeaderEntity) {
        val intent = Intent()
        // Returns the entity given by the presenter, not the local copy, so the caller gets what
        // the add produced.
        intent.putExtra("SelectInvoiceHeader", JSONTools.objectToJson(invoiceHeader))
        intent.putExtra("position", position)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun modifyInvoiceHeaderSuccess(isSuccess: Boolean) {
        if (isSuccess) {
            val intent = Intent()
            // Returns the locally edited entity, since this callback gets only a success flag.
            intent.putExtra("SelectInvoiceHeader", JSONTools.objectToJson(invoiceHeaderInfo))
            intent.putExtra("position", position)
            setResult(Activity.RESULT_OK, intent)
            finish()
        } else {
            ToastUtils.showShort(com.base.app.core.R.string.SaveFailed)
        }
    }

    override fun deleteInvoiceHeaderSuccess(isSuccess: Boolean) {
        if (isSuccess) {
            val intent = Intent()
            intent.putExtra("position", position)
            // isDelete and needBackRefresh let the caller tell a deletion apart from an add or
            // edit result that uses the same position.
            intent.putExtra("isDelete", true)
            intent.putExtra("needBackRefresh", true)
            setResult(Activity.RESULT_OK, intent)
            finish()
            // The toast is shown after finish() has been requested, with the application-level
            // toast helper.
            ToastUtils.showShort(com.base.app.core.R.string.RemoveSuccessful)
        } else {
            ToastUtils.showShort(com.base.app.core.R.string.RemovalFailedPleaseTryAgainLater)
        }
    }
}
