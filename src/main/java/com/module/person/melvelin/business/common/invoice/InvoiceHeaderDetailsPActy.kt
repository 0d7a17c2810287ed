/*
 * Creates or edits an invoice header of personal or unit type on one screen, then hands the
 * outcome back to the calling screen as an activity result. initData reads the header, the
 * add/edit flag and the list position from the launching intent and fills the form. The two type
 * rows write headerType into the shared invoiceHeader, and refreshHeaderType redraws the form for
 * that type. Saving checks the form, copies the cell values into the same invoiceHeader and asks
 * the presenter to add or modify it, while delete goes straight to the presenter. The presenter
 * answers through the view callbacks, which pack the header JSON or delete flags plus the original
 * position into the result and finish.
 */
package com.module.person.melvelin.business.common.invoice

import android.app.Activity
import android.content.Intent
import android.view.View

import com.alibaba.android.arouter.facade.annotation.Route
import com.base.app.core.R
import com.base.app.core.model.entity.invoice.InvoiceHeaderEntity
import com.custom.util.ClickDebouncer
import com.custom.util.ToastUtils
import com.lib.app.core.R as LibR
import com.lib.app.core.base.activity.BaseMvpActy
import com.lib.app.core.tool.IntentExtras
import com.lib.app.core.tool.JsonUtil
import com.module.person.melvelin.R as PersonR
import com.module.person.melvelin.databinding.PActyInvoiceHeaderDetailsBinding
import com.module.person.melvelin.mvp.presenter.invoice.InvoiceHeaderDetailsPresenter

import app.invoice.InvoiceHeaderView
import app.util.ResourceHelper
import app.util.StringUtils

/**
 * 功能：抬头添加/编辑界面 （个人抬头和公司抬头）
 */
@Route(path = "/person/invoice/InvoiceHeader")
class InvoiceHeaderDetailsPActy :
    BaseMvpActy<PActyInvoiceHeaderDetailsBinding, InvoiceHeaderDetailsPresenter>(PersonR.layout.p_acty_invoice_header_details),
    InvoiceHeaderView {
    /**
     * Shared mutable entity: the type clicks and saveInvoiceHeader write into it, the presenter
     * receives it, and setSubmitEnabled returns it as JSON.
     */
    private var invoiceHeader: InvoiceHeaderEntity? = null // 抬头
    private var isAdd = false // 是否添加抬头 true:添加 false:编辑
    /**
     * Index of the header in the caller's list. It is only echoed back in each result intent, so
     * it stays -1 when the caller passes none.
     */
    private var position = -1 // 位置

    override fun createPresenter(): InvoiceHeaderDetailsPresenter {
        return InvoiceHeaderDetailsPresenter()
    }

    override fun createBinding(): PActyInvoiceHeaderDetailsBinding {
        return PActyInvoiceHeaderDetailsBinding.inflate(layoutInflater)
    }

    override fun initData() {
        val intent = intent
        isAdd = intent.getBooleanExtra("isAdd", false)
        position = intent.getIntExtra("position", -1)
        invoiceHeader =
            IntentExtras.getObject(intent, "InvoiceHeader", InvoiceHeaderEntity::class.java, null)
        // Without a header the screen keeps its layout defaults: no title, no type and empty
        // cells. The later ?. writes into invoiceHeader then do nothing.
        if (invoiceHeader == null) {
            return
        }

        binding.topBarContainer.setTitle(ResourceHelper.getAppString(if (isAdd) R.string.AddInvoiceHeader else R.string.EditInvoiceHeader))
        binding.tvOperation.visibility = if (isAdd) View.GONE else View.VISIBLE
        // When invoiceBelong is 2, the selectable person/unit row is hidden and the type is only
        // shown as text, so it cannot be changed here.
        binding.llHeaderType.visibility = if (invoiceHeader?.invoiceBelong == 2) View.GONE else View.VISIBLE
        binding.tvHeaderType.visibility = if (invoiceHeader?.invoiceBelong == 2) View.VISIBLE else View.GONE
        // A missing type is treated as 0, which checks neither radio and shows the Unknown text.
        refreshHeaderType(invoiceHeader?.headerType ?: 0)
        binding.cellCompanyName.setValue(invoiceHeader?.headerName)
        binding.cellCompanyDutyParagraph.setValue(invoiceHeader?.dutyParagraph)
    }

    override fun initEvent() {
        super.initEvent()
        binding.llUnit.setOnClickListener { onUnitClick() }
        binding.llPerson.setOnClickListener { onPersonClick() }
        binding.vContainer.visibility = View.VISIBLE
        binding.vContainer.setOnTouchListener { _, _ -> onEditTouch() }
        binding.tvOperation.visibility = View.GONE
        binding.tvOperation.setOnClickListener { onDeleteClick() }
        binding.tvSave.setOnClickListener { onSaveClick() }
    }

    private fun onUnitClick() {
        ClickDebouncer.checkRapidClick { applyUnitType() }
    }

    /**
     * 设置企业类型
     */
    private fun applyUnitType() {
        invoiceHeader?.headerType = 2
        refreshHeaderType(2)
    }

    private fun onPersonClick() {
        ClickDebouncer.checkRapidClick { applyPersonType() }
    }

    /**
     * 设置个人类型
     */
    private fun applyPersonType() {
        invoiceHeader?.headerType = 1
        refreshHeaderType(1)
    }

    /**
     * 刷新抬头类型
     *
     * @param headerType 抬头类型 0:未知 1:个人 2:单位
     */
    private fun refreshHeaderType(headerType: Int) {
        // Only type 1 counts as personal. Types 0 and 2 both get the company name label and show
        // the tax number cell.
        binding.ivPerson.setImageResource(if (headerType == 1) LibR.mipmap.check_radio_old_red else LibR.mipmap.check_radio_old_default)
        binding.ivUnit.setImageResource(if (headerType == 2) LibR.mipmap.check_radio_old_red else LibR.mipmap.check_radio_old_default)
        // Values outside 0 to 2 fall back to the Person text while neither radio is checked; for
        // example, 3 shows Person with both icons in the default state.
        binding.tvHeaderType.text =
            ResourceHelper.getAppString(
                when (headerType) {
                    0 -> R.string.Unknown
                    1 -> R.string.Person
                    2 -> R.string.Unit
                    else -> R.string.Person
                }
            )

        // 名称
        binding.cellCompanyName.setTitle(
            ResourceHelper.getAppString(
                if (headerType == 1) R.string.InvoiceHeaderName else R.string.CompanyInvoiceHeader
            )
        )
        // 公司抬头-税号
        binding.cellCompanyDutyParagraph.visibility = if (headerType == 1) View.GONE else View.VISIBLE
    }

    /**
     * Tapping the background hides the keyboard and moves focus onto the container so the edit
     * cells lose it. Returning false leaves the touch unconsumed.
     */
    private fun onEditTouch(): Boolean {
        hideKeyboard()
        binding.vContainer.isFocusable = true
        binding.vContainer.isFocusableInTouchMode = true
        binding.vContainer.requestFocus()
        return false
    }

    /**
     * 删除抬头
     */
    private fun onDeleteClick() {
        presenter.deleteInvoiceHeader(invoiceHeader)
    }

    private fun onSaveClick() {
        saveInvoiceHeader()
    }

    /**
     * 保存抬头
     */
    private fun saveInvoiceHeader() {
        // A quick second tap on save returns here, before validation and before a second add or
        // modify request.
        if (ClickDebouncer.isRapidClick()) {
            return
        }
        hideKeyboard()

        val companyHeader = binding.cellCompanyName.getValue()
        val dutyParagraph = binding.cellCompanyDutyParagraph.getValue()
        // The name is required for every type. The prompt names the field by the same rule as
        // refreshHeaderType: the personal label only for type 1.
        if (StringUtils.isEmpty(companyHeader)) {
            ToastUtils.showDeduplicated(
                ResourceHelper.formatResWithString(
                    R.string.PleaseEnter_x,
                    ResourceHelper.getAppString(
                        if (invoiceHeader?.headerType == 1)
                            R.string.InvoiceHeaderName else R.string.CompanyInvoiceHeader
                    )
                )
            )
            return
        }
        // The tax number is required only for unit type 2, so type 0 can be saved with it empty
        // even though the cell is shown.
        if (invoiceHeader?.headerType == 2 && StringUtils.isEmpty(dutyParagraph)) {
            ToastUtils.showDeduplicated(
                ResourceHelper.formatResWithRes(
                    R.string.PleaseEnter_x,
                    R.string.DutyParagraph
                )
            )
            return
        }
        // Both fields are copied for every type; for personal type the hidden tax number cell
        // still supplies its current value.
        invoiceHeader?.headerName = companyHeader
        invoiceHeader?.dutyParagraph = dutyParagraph
        // 添加抬头还是编辑抬头
        if (isAdd) {
            presenter.addInvoiceHeader(invoiceHeader)
        } else {
            presenter.modifyInvoiceHeader(invoiceHeader)
        }
    }

    /**
     * Builds the same result as a successful save, but serialises the header passed in by the
     * presenter, which shadows the field.
     */
    override fun showHeader(invoiceHeader: InvoiceHeaderEntity?) {
        val intent = Intent()
        intent.putExtra("SelectInvoiceHeader", JsonUtil.toJson(invoiceHeader))
        intent.putExtra("position", position)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun setSubmitEnabled(isSuccess: Boolean) {
        if (isSuccess) {
            val intent = Intent()
            // Returns the locally edited header with the original position, so the caller can
            // match the result to its list entry.
            intent.putExtra("SelectInvoiceHeader", JsonUtil.toJson(invoiceHeader))
            intent.putExtra("position", position)
            setResult(Activity.RESULT_OK, intent)
            finish()
        } else {
            ToastUtils.showResource(
                R.string.SaveFailed
            )
        }
    }

    override fun setLoadingState(isSuccess: Boolean) {
        if (isSuccess) {
            val intent = Intent()
            intent.putExtra("position", position)
            // A delete result carries no header JSON; the caller can tell it apart by the isDelete
            // and needBackRefresh flags.
            intent.putExtra("isDelete", true)
            intent.putExtra("needBackRefresh", true)
            setResult(Activity.RESULT_OK, intent)
            finish()
            // finish only schedules the screen to close, so this toast call still runs after it.
            ToastUtils.showResource(R.string.RemoveSuccessful)
        } else {
            ToastUtils.showResource(R.string.RemovalFailedPleaseTryAgainLater)
        }
    }
}
