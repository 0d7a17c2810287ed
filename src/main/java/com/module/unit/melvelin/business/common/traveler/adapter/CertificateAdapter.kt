/*
 * Renders each credential (ID document) row of a traveler form with its type, number, valid-until
 * date and issuing country. The adapter-wide isEdit flag decides whether the number and date cells
 * can be edited and whether the delete control shows. Typing in the number cell writes straight
 * back into the bound CredentialEntity. That marks it changed, so later binds show the raw number
 * instead of the masked one. The private helpers read expireDateSetting and credentialNation to
 * decide which optional cells appear and whether their hints mark them as required.
 */
package com.module.unit.melvelin.business.common.traveler.adapter

import android.view.View
import android.widget.TextView

import com.base.app.core.model.entity.user.CredentialEntity
import com.base.app.core.util.HsUtil
import com.base.app.core.widget.calendar.util.DateTools
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.StrUtil
import com.custom.widget.cel.CellInputView
import com.custom.widget.cel.CellTextView
import com.lib.app.core.tool.CodeUtil
import com.zenvevan.melvelin.util.IdcardValidator
import com.lib.app.core.tool.text.TextUtil
import com.module.unit.melvelin.R

import java.util.Calendar

/**
 * 证件 adapter
 */
class CertificateAdapter(data: MutableList<CredentialEntity>) : BaseQuickAdapter<CredentialEntity, BaseViewHolder>(R.layout.u_adapter_certificate_item, data) {

    /**
     * Read on every bind, so a change to isEdit shows only after the rows are bound again.
     */
    var isEdit = true

    init {
        // Taps on the date cell, the country cell and the delete control are reported to the
        // adapter's item-child click listener rather than handled here.
        addChildClickViewIds(R.id.cell_effectiveDate, R.id.cell_effectiveSignNation, R.id.ll_delete)
    }

    override fun convert(holder: BaseViewHolder, item: CredentialEntity) {

        // Each holder stays tied to one row, so the watcher registered below, which captures this
        // item, stays with the view that shows that item.
        holder.setIsRecyclable(false)
        // With setGone the separator is hidden for every row after the first, so only the top row
        // shows it.
        holder.setGone(R.id.v_line, holder.layoutPosition > 0)
                .setVisible(R.id.ll_delete, isEdit)

        val tv_certificate_type = holder.getView<TextView>(R.id.tv_certificate_type)
        val cell_certificate_number = holder.getView<CellInputView>(R.id.cell_certificate_number)
        val cell_effectiveDate = holder.getView<CellTextView>(R.id.cell_effectiveDate)
        val cell_effectiveSignNation = holder.getView<CellTextView>(R.id.cell_effectiveSignNation)

        tv_certificate_type.text = item.credentialName
        TextUtil.setTextStyle(tv_certificate_type, 0.5f)

        cell_certificate_number.setEdit(isEdit)
        cell_certificate_number.setHint(HsUtil.hintInputText(isEdit, false))
        // An edited number is shown as typed, while a number that has not been touched is shown
        // masked.
        cell_certificate_number.value = if (item.isChange) item.credentialNo
        else CodeUtil.idCardMask(item.credentialNo)

        // 证件号码（Credential No）：输入为“身份证”类型的证件时，需校验证件号（实时校验）
        val isCertificateCodeError = item.credentialType == 1 && StrUtil.isNotEmpty(item.credentialNo) &&
                !IdcardValidator.isValidatedAllIdcard(item.credentialNo)
        cell_certificate_number.setErrorDisplay(isCertificateCodeError) // 显示错误提示信息

        cell_certificate_number.textWatch(object : CellInputView.IWatchCallback {
            override fun clearChange(cellInputView: CellInputView, isClear: Boolean) {
                // Clearing empties the cell; otherwise the stored number is shown masked again.
                cellInputView.value = if (isClear) "" else CodeUtil.idCardMask(item.credentialNo)
            }

            override fun textChange(value: String) {
                // Setting isChange keeps later binds from masking the number the user typed.
                item.isChange = true
                item.credentialNo = value

                // 证件号码（Credential No）：输入为“身份证”类型的证件时，需校验证件号（实时校验）
                val isError = item.credentialType == 1 && !IdcardValidator.isValidatedAllIdcard(item.credentialNo)
                cell_certificate_number.setErrorDisplay(isError)
            }
        })

        val isEffectiveDateNull = HsUtil.isEmptyforYMD(item.effectiveDate)
        cell_effectiveDate.setEdit(isEdit)
        cell_effectiveDate.value = if (isEffectiveDateNull) "" else item.effectiveDate
        cell_effectiveDate.visibility = if (showCertificateEffective(item)) View.VISIBLE else View.GONE
        cell_effectiveDate.setHint(HsUtil.hintSelectText(isEdit, needCertificateEffective(item)))
        // 证件有效期（Valid Until）：有效期设置不为0且日期不为空时，
        // 若当前日期已超过有效期，则显示错误
        cell_effectiveDate.setErrorDisplay(isCertificateEffectivTimeLimit(item)) // 显示错误提示信息

        // The country cell is always editable and uses the edit-mode hint, whatever isEdit says.
        cell_effectiveSignNation.setEdit(true)
        cell_effectiveSignNation.value = item.nation?.name ?: ""
        cell_effectiveSignNation.visibility = if (showCertificateSignNation(item)) View.VISIBLE else View.GONE
        cell_effectiveSignNation.setHint(HsUtil.hintSelectText(true, needCertificateSignNation(item)))
    }

    /**
     * 证件有效期时间是否超出范围
     */
    private fun isCertificateEffectivTimeLimit(credential: CredentialEntity?): Boolean {
        val now = Calendar.getInstance()
        val exprise = credential?.expireDateSetting ?: 0
        // The !! cannot fail, because a null credential leaves exprise at 0 and the test stops
        // before it.
        if (exprise != 0 && !HsUtil.isEmptyforYMD(credential!!.effectiveDate)) {
            return DateTools.isGreaterThanDay(now.timeInMillis, DateTools.convertToMillis(credential.effectiveDate))
        }

        return false
    }

    /**
     * 证件有效期 日期选择器 是否展示
     */
    private fun showCertificateEffective(credential: CredentialEntity?): Boolean {
        val expirise = credential?.expireDateSetting ?: 0
        // For example, setting 1 shows an optional date, setting 2 shows a required one, and 0 or
        // a null credential hides the cell.
        return expirise == 1 || expirise == 2
    }

    /**
     * 证件有效期 是否必选
     */
    private fun needCertificateEffective(credential: CredentialEntity?): Boolean {
        val expirise = credential?.expireDateSetting ?: 0
        return expirise == 2
    }

    /**
     * 证件签发国家 选择器 是否展示
     */
    private fun showCertificateSignNation(credential: CredentialEntity?): Boolean {
        val credentialNation = credential?.credentialNation ?: 0
        // This uses the same scheme as the date: 1 shows the cell as optional, 2 shows it as
        // required, and anything else hides it.
        return credentialNation == 1 || credentialNation == 2
    }

    /**
     * 证件签发国家 是否必选
     */
    private fun needCertificateSignNation(credential: CredentialEntity?): Boolean {
        val credentialNation = credential?.credentialNation ?: 0
        return credentialNation == 2
    }
}
