/*
 * Adds or edits an invoice header. initData reads an InvoiceHeaderEntity, an add flag and a list
 * position from the launching intent, then fills the title and form cells from them. Type clicks
 * and submitHeader change the held entity in place before it is passed to the presenter for add,
 * modify or delete. The presenter reports back through the three success callbacks. On success
 * they put the position, plus the header as JSON or delete flags, into a RESULT_OK intent and
 * finish.
 */
package com.module.unit.melvelin.business.common.invoice

import android.content.Intent
import android.view.MotionEvent
import android.view.View

import com.module.unit.melvelin.mvp.contract.invoice.InvoiceHeaderDetailsContract

import com.alibaba.android.arouter.facade.annotation.Route
import com.base.app.core.model.entity.invoice.InvoiceHeaderEntity
import com.custom.util.ClickDebouncer
import com.custom.util.ToastUtils
import com.lib.app.core.R.mipmap
import com.lib.app.core.base.activity.BaseMvpActy
import com.lib.app.core.tool.IntentExtras
import com.lib.app.core.tool.JsonUtil
import com.module.unit.melvelin.R.layout
import com.module.unit.melvelin.databinding.UActyInvoiceHeaderDetailsBinding
import com.module.unit.melvelin.mvp.presenter.invoice.InvoiceHeaderDetailsPresenter

import app.util.ResourceHelper
import app.util.StringUtils

/**
 * 发票抬头详情(新增/编辑)
 */
@Route(path = "/invoice/InvoiceHeader")
class InvoiceHeaderDetailsActivity :
    BaseMvpActy<UActyInvoiceHeaderDetailsBinding, InvoiceHeaderDetailsPresenter>(layout.u_acty_invoice_header_details),
    InvoiceHeaderDetailsContract.View {

    /**
     * Read from the "InvoiceHeader" extra. Type clicks and submitHeader change this same instance,
     * and modifyInvoiceHeaderSuccess serializes it back to the caller.
     */
    private var invoiceHeader: InvoiceHeaderEntity? = null

    private var isAddMode = false

    /**
     * Taken from the "position" extra, or -1 when that extra is missing. Every result intent sends
     * it back unchanged so the caller can find the list item.
     */
    private var selectedPosition = 0

    override fun createBinding(): UActyInvoiceHeaderDetailsBinding {
        return UActyInvoiceHeaderDetailsBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): InvoiceHeaderDetailsPresenter {
        return InvoiceHeaderDetailsPresenter()
    }

    override fun initData() {
        intent.run {
            isAddMode = getBooleanExtra("isAdd", false)//true意味着是添加抬头
            selectedPosition = getIntExtra("position", -1)
            invoiceHeader =
                IntentExtras.getObject(
                    this,
                    "InvoiceHeader",
                    InvoiceHeaderEntity::class.java,
                    null
                )
        }
        // Without an entity, the title, type selectors and cells keep their layout defaults.
        if (invoiceHeader == null) {
            return
        }
        binding.run {
            topBarContainer.setTitle(
                ResourceHelper.getAppString(if (isAddMode) com.base.app.core.R.string.AddInvoiceHeader else com.base.app.core.R.string.EditInvoiceHeader)
            )

            tvOperation.visibility = if (isAddMode) View.GONE else View.VISIBLE

            // When invoiceBelong is 2, the person/unit selectors are hidden and only the read-only
            // type label is shown. Any other value, including null, shows the selectors.
            llHeaderType.visibility = if (invoiceHeader?.invoiceBelong == 2) View.GONE else View.VISIBLE
            tvHeaderType.visibility = if (invoiceHeader?.invoiceBelong == 2) View.VISIBLE else View.GONE
            // A null headerType falls back to 0. Both radios then stay unchecked and the label
            // reads Unknown.
            updateHeaderTypeViews(invoiceHeader?.headerType ?: 0)

            cellCompanyName.setValue(invoiceHeader?.headerName)

            cellCompanyDutyParagraph.setValue(invoiceHeader?.dutyParagraph)
        }
    }

    override fun initEvent() {
        super.initEvent()
        binding.run {
            llUnit.setOnClickListener {
                // The handler runs through ClickDebouncer so that rapid repeated taps are dropped.
                ClickDebouncer.checkRapidClick { onUnitTypeClick(it) }
            }
            llPerson.setOnClickListener {
                ClickDebouncer.checkRapidClick { onPersonTypeClick(it) }
            }
            vContainer.visibility = View.VISIBLE
            // Returning false from onEditTouch leaves the touch unconsumed, so the container still
            // receives it after the keyboard is hidden.
            vContainer.setOnTouchListener { v, event -> onEditTouch(v, event) }
            tvOperation.visibility = View.GONE
            tvOperation.setOnClickListener { onDeleteClick(it) }
            tvSave.setOnClickListener { onConfirmClick(it) }
        }
    }

    /**
     * 处理单位类型点击事件
     */
    private fun onUnitTypeClick(view: View) {
        // The entity is updated right away, so the type checks in submitHeader see the new value.
        invoiceHeader?.headerType = 2
        updateHeaderTypeViews(2)
    }

    /**
     * 处理个人类型点击事件
     */
    private fun onPersonTypeClick(view: View) {
        invoiceHeader?.headerType = 1
        updateHeaderTypeViews(1)
    }

    /**
     * 处理编辑区域触摸事件
     */
    private fun onEditTouch(v: View, event: MotionEvent): Boolean {
        hideKeyboard()
        // Making the container focusable and requesting focus takes focus away from the edit
        // cells.
        binding.vContainer.isFocusable = true
        binding.vContainer.isFocusableInTouchMode = true
        binding.vContainer.requestFocus()
        return false
    }

    /**
     * 处理删除按钮点击事件
     */
    private fun onDeleteClick(view: View) {
        presenter.deleteInvoiceHeader(invoiceHeader)
    }

    /**
     * 处理确认保存按钮点击事件
     */
    private fun onConfirmClick(view: View) {
        submitHeader()
    }

    /**
     * 更新抬头类型相关视图状态
     */
    private fun updateHeaderTypeViews(headerType: Int) {
        binding.run {
            // For headerType 1 or 2 exactly one radio turns red. For 0 both stay default.
            ivPerson.setImageResource(if (headerType == 1) mipmap.check_radio_old_red else mipmap.check_radio_old_default)
            ivUnit.setImageResource(if (headerType == 2) mipmap.check_radio_old_red else mipmap.check_radio_old_default)

            // For example, 0 gives Unknown, 2 gives Unit, and 1 or any other value gives Person.
            tvHeaderType.text = ResourceHelper.getAppString(
                when (headerType) {
                    0 -> com.base.app.core.R.string.Unknown
                    2 -> com.base.app.core.R.string.Unit
                    else -> com.base.app.core.R.string.Person
                }
            )

            // Only the person type (1) uses the plain name title and hides the tax field. Unit and
            // unknown types get the company title and show the tax field.
            cellCompanyName.setTitle(
                ResourceHelper.getAppString(if (headerType == 1) com.base.app.core.R.string.InvoiceHeaderName else com.base.app.core.R.string.CompanyInvoiceHeader)
            )
            cellCompanyDutyParagraph.visibility = if (headerType == 1) View.GONE else View.VISIBLE
        }
    }

    /**
     * 提交发票抬头信息
     */
    private fun submitHeader() {
        // The save listener is not wrapped in ClickDebouncer, so this check stops duplicate
        // submissions.
        if (ClickDebouncer.isRapidClick()) {
            return
        }
        hideKeyboard()

        // Both values are read before validation, so the messages refer to what the user typed.
        val headerName = binding.cellCompanyName.value
        val dutyParagraph = binding.cellCompanyDutyParagraph.value

        // 验证抬头名称
        if (StringUtils.isEmpty(headerName)) {
            // The label matches the cell title set by updateHeaderTypeViews. For example, a person
            // header with an empty name prompts with InvoiceHeaderName.
            val headerTypeStr = ResourceHelper.getAppString(
                if (invoiceHeader?.headerType == 1)
                    com.base.app.core.R.string.InvoiceHeaderName
                else
                    com.base.app.core.R.string.CompanyInvoiceHeader
            )
            ToastUtils.showDeduplicated(
                ResourceHelper.formatResWithString(com.base.app.core.R.string.PleaseEnter_x, headerTypeStr)
            )
            return
        }

        // 验证税号(单位类型必填)
        invoiceHeader?.let {
            // A tax number is required only for unit headers (type 2). For other types an empty
            // tax field passes and is still copied onto the entity.
            if (it.headerType == 2 && StringUtils.isEmpty(dutyParagraph)) {
                ToastUtils.showDeduplicated(
                    ResourceHelper.formatResWithRes(com.base.app.core.R.string.PleaseEnter_x, com.base.app.core.R.string.DutyParagraph)
                )
                return
            }
        }

        // 更新抬头信息
        invoiceHeader?.apply {
            // The entity is changed only after both checks pass, so a failed validation leaves it
            // untouched.
            this.headerName = headerName
            this.dutyParagraph = dutyParagraph
        }

        // 新增或编辑抬头
        if (isAddMode) {
            // Add mode answers in addInvoiceHeaderSuccess, edit mode in
            // modifyInvoiceHeaderSuccess.
            presenter.addInvoiceHeader(invoiceHeader)
        } else {
            presenter.modifyInvoiceHeader(invoiceHeader)
        }
    }

    override fun addInvoiceHeaderSuccess(entity: InvoiceHeaderEntity?) {
        Intent().apply {
            // The returned JSON comes from the entity the presenter supplies, not the local
            // invoiceHeader.
            putExtra("SelectInvoiceHeader", JsonUtil.toJson3(entity))
            putExtra("position", selectedPosition)
            setResult(RESULT_OK, this)
        }
        finish()
    }

    /**
     * On failure the screen stays open so the user can retry.
     */
    override fun modifyInvoiceHeaderSuccess(isSuccess: Boolean) {
        if (isSuccess) {
            Intent().apply {
                putExtra("SelectInvoiceHeader", JsonUtil.toJson3(invoiceHeader))
                putExtra("position", selectedPosition)
                setResult(RESULT_OK, this)
            }
            finish()
        } else {
            ToastUtils.showResource(com.base.app.core.R.string.SaveFailed)
        }
    }

    override fun deleteInvoiceHeaderSuccess(isSuccess: Boolean) {
        if (isSuccess) {
            Intent().apply {
                // A delete result has no SelectInvoiceHeader. It carries the position together
                // with the isDelete and needBackRefresh flags.
                putExtra("position", selectedPosition)
                putExtra("isDelete", true)
                putExtra("needBackRefresh", true)
                setResult(RESULT_OK, this)
            }
            finish()
            // The success toast is shown after finish() has been requested.
            ToastUtils.showResource(com.base.app.core.R.string.RemoveSuccessful)
        } else {
            ToastUtils.showResource(com.base.app.core.R.string.RemovalFailedPleaseTryAgainLater)
        }
    }
}
