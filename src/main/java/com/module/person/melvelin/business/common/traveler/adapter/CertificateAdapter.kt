/*
 * Binds each traveler credential to a list row with its type, its number, an optional expiry-date
 * cell and an optional issuing-nation cell. convert reads the shared isEdit flag to switch the
 * number and date cells between editable and read-only. It masks the number until the user edits
 * it and flags invalid ID-card numbers and out-of-range expiry dates. Taps on the date, nation and
 * delete views go to the owner through the base adapter's child-click listener, and typed numbers
 * are written straight back into the item.
 */
package com.module.person.melvelin.business.common.traveler.adapter

import android.view.View
import android.widget.TextView
import com.base.app.core.model.entity.traveler.CredentialEntity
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
import com.module.person.melvelin.R
import java.util.Calendar

class CertificateAdapter(data: MutableList<CredentialEntity>) :
    BaseQuickAdapter<CredentialEntity, BaseViewHolder>(R.layout.p_adapter_certificate_item, data) {
    /**
     * Read on every bind, so a change only shows once rows are rebound.
     */
    var isEdit = true

    init {
        // Registering these ids lets the owner's child-click listener receive taps on the date
        // cell, the nation cell and the delete area.
        addChildClickViewIds(
            R.id.cell_effectiveDate,
            R.id.cell_effectiveSignNation,
            R.id.ll_delete
        )
    }

    override fun convert(holder: BaseViewHolder, item: CredentialEntity) {
        // Stops this holder from being reused for another item, so each row keeps its own views
        // and the watcher attached below.
        holder.setIsRecyclable(false)

        // Every row after the first shows the divider.
        holder.setGone(R.id.v_line, holder.layoutPosition > 0)
            .setVisible(R.id.ll_delete, isEdit)

        val tvCertificateType = holder.getView<TextView>(R.id.tv_certificate_type)
        val cellCertificateNumber = holder.getView<CellInputView>(R.id.cell_certificate_number)
        val cellEffectiveDate = holder.getView<CellTextView>(R.id.cell_effectiveDate)
        val cellEffectiveSignNation=holder.getView<CellTextView>(R.id.cell_effectiveSignNation)

        tvCertificateType.text = item.credentialName
        TextUtil.setTextStyle(tvCertificateType, 0.5f)

        cellCertificateNumber.setEdit(isEdit)
        cellCertificateNumber.setHint(HsUtil.hintInputText(isEdit, false))
        // The number stays masked until isChange is set, so after the user types, a rebind shows
        // the raw text.
        val credentialNo =
            if (item.isChange) item.credentialNo else CodeUtil.idCardMask(item.credentialNo)
        cellCertificateNumber.setValue(credentialNo)
        // Type 1 with a non-empty number that fails validation shows the error; an empty number
        // shows none when the row is bound.
        val isIDCard = item.credentialType == 1 && StrUtil.isNotEmpty(item.credentialNo)
                && !IdcardValidator.isValidatedAllIdcard(item.credentialNo)
        cellCertificateNumber.setErrorDisplay(isIDCard)
        cellCertificateNumber.textWatch(object : CellInputView.IWatchCallback {
            override fun textChange(s: String) {
                item.isChange = true
                item.credentialNo = s
                // Runs on every keystroke against the value just stored, without the emptiness
                // check used at bind time.
                val isIDCard2 = item.credentialType == 1
                        && !IdcardValidator.isValidatedAllIdcard(item.credentialNo)
                cellCertificateNumber.setErrorDisplay(isIDCard2)
            }

            override fun clearChange(input: CellInputView, isClear: Boolean) {
                // Clearing empties the field; otherwise the masked form of the stored number is
                // put back.
                input.setValue(if (isClear) "" else CodeUtil.idCardMask(item.credentialNo))
            }
        })

        val timeEmpty = HsUtil.isEmptyforYMD(item.effectiveDate)

        cellEffectiveDate.setEdit(isEdit)
        // A date that HsUtil treats as empty is shown as blank text.
        cellEffectiveDate.value = if (timeEmpty) "" else item.effectiveDate
        cellEffectiveDate.visibility = if (showCertificateEffective(item)) View.VISIBLE else View.GONE
        val needCertificateEffective = needCertificateEffective(item)
        cellEffectiveDate.setHint(HsUtil.hintSelectText(isEdit, needCertificateEffective))
        // Shows the error only when an expiry setting exists and a date is filled in; see the
        // check below.
        cellEffectiveDate.setErrorDisplay(isCertificateEffectivTimeLimit(item))

        // Unlike the other cells, the nation cell is always editable and always uses the editable
        // hint, whatever isEdit is.
        cellEffectiveSignNation.setEdit(true)
        cellEffectiveSignNation.value = item.nation?.name ?: ""
        cellEffectiveSignNation.visibility=if (showCertificateSignNation(item)) View.VISIBLE else View.GONE
        cellEffectiveSignNation.setHint(HsUtil.hintSelectText(true, needCertificateSignNation(item)))
    }

    //证件有效期时间超出限制
    private fun isCertificateEffectivTimeLimit(credential: CredentialEntity?): Boolean {
        // Any non-zero setting enables the check. A null credential or setting counts as 0, so it
        // returns false.
        val settingEffect = (credential?.expireDateSetting ?: 0) != 0
        if (settingEffect && !HsUtil.isEmptyforYMD(credential?.effectiveDate)) {
            // Compares the current time with the stored date converted to milliseconds, using
            // DateTools' day comparison.
            return DateTools.isGreaterThanDay(
                Calendar.getInstance().timeInMillis,
                DateTools.convertToMillis(credential?.effectiveDate)
            )
        }
        return false
    }

    // 证件有效期字段
    private fun showCertificateEffective(credential: CredentialEntity?): Boolean {
        val configId = credential?.expireDateSetting ?: 0
        // A setting of 1 shows the cell with the optional hint, and 2 shows it with the required
        // hint. A setting of 0, a null setting or any other value hides it.
        return configId == 1 || configId == 2
    }

    private fun needCertificateEffective(credential: CredentialEntity?): Boolean {
        val configId = credential?.expireDateSetting ?: 0
        return configId == 2
    }


    // 签发国籍
    private fun showCertificateSignNation(credential: CredentialEntity?): Boolean {
        val credentialNation = credential?.credentialNation ?: 0
        // Uses the same scheme as the expiry date: 1 shows the cell as optional, 2 shows it as
        // required, and anything else hides it.
        return credentialNation == 1 || credentialNation == 2
    }

    private fun needCertificateSignNation(credential: CredentialEntity?): Boolean {
        val credentialNation = credential?.credentialNation ?: 0
        return credentialNation == 2
    }

}
