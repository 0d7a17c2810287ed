/*
 * Binds traveler rows in a single layout, showing name, credential, phone, travel cards and
 * child/infant tags. The incomplete-information text appears whenever the traveler is incomplete,
 * with no separate check flag. businessType, limitCondition, configure and notDelete are read on
 * every bind, so any change takes effect only on the next redraw. Clicks on ll_delete and
 * ll_traveler_info are registered for the base adapter's child-click listener.
 */
package com.module.unit.melvelin.components.traveler.adapter

import android.annotation.SuppressLint
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.util.DensityUtils
import app.util.ResourceHelper
import app.util.StringUtils
import com.base.app.core.R.string
import com.base.app.core.model.entity.traveler.TravelerEntity
import com.base.app.core.model.entity.traveler.TravelerLimitEntity
import com.base.app.core.model.manage.setting.ConfigureEntity
import com.base.hs.configlayer.options.BusinessOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.widget.R.color
import com.lib.app.core.tool.MaskUtils
import com.module.unit.melvelin.R

class TravelerEditAdapter(data: MutableList<TravelerEntity>?, var businessType: Int) :
    BaseQuickAdapter<TravelerEntity, BaseViewHolder>(R.layout.u_adapter_traveler_edit_item, data) {
    var notDelete: Boolean = false
    var limitCondition: TravelerLimitEntity? = null
    var configure: ConfigureEntity? = null

    init {
        addChildClickViewIds(R.id.ll_delete,R.id.ll_traveler_info)
    }

    @SuppressLint("CheckResult")
    override fun convert(holder: BaseViewHolder, item: TravelerEntity) {
        // The credential block needs both this flag and a non-null credential.
        val showCredential = item.needCredential(businessType, null)
        val incompleteInformation = item.isIncompleteInformation(limitCondition, configure, businessType)
        val isCertificateExpiration = item.isCertificateExpiration(limitCondition)
        // The message prefers the expiry text when the certificate has expired; otherwise it uses
        // the generic incomplete text. getPassengerType is evaluated twice: a value of 2 shows
        // fl_children and 3 shows fl_baby.
        holder.setText(R.id.tv_name, item.displayName)
            .setGone(R.id.tv_incomplete_information, incompleteInformation)
            .setText(R.id.tv_incomplete_information, ResourceHelper.getAppString(if (isCertificateExpiration) string.TheValidityPeriodHasExpiredByReplace else string.InformationIsIncomplete))
            .setGone(R.id.tv_self, item.isCurrentLoginUser)
            .setText(R.id.tv_credential_name, if (item.credential != null) item.credential.credentialName else "")
            .setText(R.id.tv_credential_no, if (item.credential != null) MaskUtils.instance.maskOrBlank(item.credential.credentialNo) else "")
            .setGone(R.id.flex_credential_info, item.credential != null && showCredential)
            .setText(R.id.tv_phone, MaskUtils.instance.joinMasked(item.mobileCountryCode, item.mobile))
            .setGone(R.id.ll_phone, StringUtils.isNotEmpty(item.mobile))
            .setGone(R.id.tv_delete, false)
            .setGone(R.id.ll_other_info, businessType != BusinessOptions.Apply)
            .setGone(R.id.fl_children, item.getPassengerType(businessType, limitCondition) == 2)
            .setGone(R.id.fl_baby, item.getPassengerType(businessType, limitCondition) == 3).setVisible(R.id.ll_delete, !notDelete)

        val llOtherItem = holder.getView<LinearLayout>(R.id.ll_other_item)
        // Cleared before refilling because holders are reused; otherwise cards from an earlier
        // binding would remain.
        llOtherItem.removeAllViews()
        val travelCardEntities = item.buildUseTravelCards()
        for (entity in travelCardEntities) {
            llOtherItem.addView(buildText(entity.airLineName + " " + entity.cardNo))
        }
    }

    /**
     * Builds one travel-card line in gray_0 at 12dp, with the size set in px units so it ignores
     * the system font scale.
     */
    private fun buildText(text: String): View {
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        layoutParams.setMargins(0, DensityUtils.dpToPx(4f), 0, 0)

        return TextView(context).also {
            it.setLayoutParams(layoutParams)
            it.setMinHeight(DensityUtils.dpToPx(20f))
            it.setTextColor(ContextCompat.getColor(it.getContext(), color.gray_0))
            it.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtils.dpToPx(12f).toFloat())
            it.setIncludeFontPadding(false)
            it.setText(text)
        }
    }
}
