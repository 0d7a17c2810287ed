/*
 * Binds the editable traveler list using two row layouts chosen by item type: type 0 is a detailed
 * row with credential, phone and travel cards, and type 1 is a compact name row with a title on
 * the first row. Both types then share the incomplete-information banner and the child/infant
 * tags. The banner appears only after checking is switched on, through setCheck or through
 * isIncompleteInformation, which switches it on as a side effect. configure, limitCondition and
 * notDelete are read at bind time, so changing them has no visible effect until the rows are bound
 * again.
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
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.widget.R.color
import com.lib.app.core.tool.MaskUtils
import com.module.unit.melvelin.R

@SuppressLint("NotifyDataSetChanged")
class HsTravelerEditAdapter(data: MutableList<TravelerEntity>?, private val businessType: Int) :
    BaseMultiItemQuickAdapter<TravelerEntity, BaseViewHolder>(data) {
    var configure: ConfigureEntity? = null
    var limitCondition: TravelerLimitEntity? = null
    var notDelete = false

    /**
     * Gates the banner: a row shows incomplete information only while this flag is true.
     */
    private var isCheck: Boolean = false

    /**
     * Only types 0 and 1 have layouts registered here. Clicks on ll_delete and ll_traveler_info
     * are delivered through the base adapter's child-click listener.
     */
    init {
        addItemType(0, R.layout.u_adapter_traveler_edit_item_type_1)
        addItemType(1, R.layout.u_adapter_traveler_edit_item_type_2)
        addChildClickViewIds(R.id.ll_delete, R.id.ll_traveler_info)
    }

    fun setCheck(check: Boolean) {
        isCheck = check
        notifyDataSetChanged()
    }

    /**
     * Switches checking on and redraws before testing, so a single call both validates the list
     * and reveals the per-row warnings. It returns on the first incomplete entity.
     */
    fun isIncompleteInformation(): Boolean {
        isCheck = true
        notifyDataSetChanged()
        // An empty list returns false. This check passes true and a null configure, so its answer
        // can differ from the per-row banner, which uses configure.
        if (data.size > 0) {
            for (entity in data) {
                if (entity.isIncompleteInformation(true, limitCondition, null, businessType)) {
                    return true
                }
            }
        }
        return false
    }

    override fun convert(holder: BaseViewHolder, item: TravelerEntity) {

        if (holder.itemViewType == 0) {
            val showCredential = item.needCredential(businessType, null)
            // ll_delete and v_delete are toggled opposite each other by notDelete, so exactly one
            // of them is visible.
            holder.setGone(R.id.ll_delete, !notDelete)
                .setGone(R.id.v_delete, notDelete)
                .setText(R.id.tv_name, item.displayName)
                .setGone(R.id.tv_self, item.isCurrentLoginUser)
                .setGone(R.id.tv_credential_info, showCredential && item.credential != null)
                .setText(R.id.tv_credential_info, item.credential?.showCredentialInfoMask())
                .setGone(R.id.tv_mobile, StringUtils.isNotEmpty(item.mobile))
                .setText(
                    R.id.tv_mobile,
                    ResourceHelper.getAppString(string.CellphoneNumber) + " " + MaskUtils.instance.joinMasked(item.mobileCountryCode, item.mobile)
                )

            val llOtherItem = holder.getView<LinearLayout>(R.id.ll_other_item)
            // Clearing first is needed because holders are reused: without it, cards from a
            // previously bound traveler would pile up under this one.
            llOtherItem.removeAllViews()
            val travelCardEntities = item.buildUseTravelCards()
            for (entity in travelCardEntities) {
                llOtherItem.addView(buildText(entity.airLineName + " " + entity.cardNo))
            }
        } else {
            // The position is taken relative to the data by subtracting headers. With one header,
            // layoutPosition 1 gives 0, so the row shows the title and hides the divider.
            val position = holder.layoutPosition - headerLayoutCount
            holder.setVisible(R.id.v_line, position > 0)
                .setVisible(R.id.tv_title, position == 0)
                .setText(R.id.tv_name, item.displayName)
        }

        val isIncompleteInformation = item.isIncompleteInformation(limitCondition, configure, businessType)
        val isCertificateExpiration = item.isCertificateExpiration(limitCondition)
        // Visibility depends only on checking and incompleteness. The text is chosen separately,
        // with expiry taking priority over the flight, train and generic messages.
        holder.setGone(R.id.ll_incomplete_information, isCheck && isIncompleteInformation)
        if (isCertificateExpiration) {
            holder.setText(R.id.tv_incomplete_information, ResourceHelper.getAppString(string.TheValidityPeriodHasExpiredByReplace))
        } else {
            // Flight and train types get a message naming the passenger kind, and every other
            // business type falls back to the generic text.
            if (isFlight(businessType)) {
                holder.setText(R.id.tv_incomplete_information, ResourceHelper.formatResWithString(string.PleaseCompleteTheInformation_x, ResourceHelper.getAppString(string.PassengerFlight)))
            } else if (isTrain(businessType)) {
                holder.setText(R.id.tv_incomplete_information, ResourceHelper.formatResWithString(string.PleaseCompleteTheInformation_x, ResourceHelper.getAppString(string.PassengerVehicle)))
            } else {
                holder.setText(R.id.tv_incomplete_information, ResourceHelper.getAppString(string.InformationIsIncomplete))
            }
        }

        // A value of 2 shows tv_children and 3 shows tv_baby; any other value hides both.
        val passengerType = item.getPassengerType(businessType, limitCondition)
        holder.setGone(R.id.tv_children, passengerType == 2)
            .setGone(R.id.tv_baby, passengerType == 3)

    }

    /**
     * Builds one travel-card line. The size is converted from dp to pixels and set in px units, so
     * the text does not follow the system font scale.
     */
    private fun buildText(text: String): View {
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        layoutParams.setMargins(0, DensityUtils.dpToPx(4f), 0, 0)

        val textView = TextView(context)
        textView.setLayoutParams(layoutParams)
        textView.setMinHeight(DensityUtils.dpToPx(20f))
        textView.setTextColor(ContextCompat.getColor(textView.getContext(), color.color_hs_600))
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtils.dpToPx(14f).toFloat())
        textView.setIncludeFontPadding(false)
        textView.setText(text)
        return textView
    }

    /**
     * Covers booking, change and refund for both domestic and international flights.
     */
    private fun isFlight(businessType: Int): Boolean {
        return businessType == BusinessOptions.Flight
                || businessType == BusinessOptions.FlightChange
                || businessType == BusinessOptions.FlightRefund
                || businessType == BusinessOptions.IntlFlight
                || businessType == BusinessOptions.IntlFlightChange
                || businessType == BusinessOptions.IntlFlightRefund
    }

    private fun isTrain(businessType: Int): Boolean {
        return businessType == BusinessOptions.Train || businessType == BusinessOptions.TrainChange
    }
}
