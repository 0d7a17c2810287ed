/*
 * Binds editable traveler rows of two view types: type 0 shows name, credential, mobile and delete
 * controls, and the other type shows a compact name row with a title on the first data row. Both
 * types share a warning panel and child/baby badges driven by businessType and limitCondition.
 * Taps on ll_delete and ll_traveler_info reach callers through the base adapter's child-click
 * listener. The setters only store values that convert reads at bind time.
 */
package com.module.person.melvelin.components.traveler.adapter

import com.base.app.core.R as BaseR
import com.base.app.core.model.entity.traveler.TravelerEntity
import com.base.app.core.model.entity.traveler.TravelerLimitEntity
import com.base.hs.configlayer.options.BusinessOptions
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lib.app.core.tool.MaskUtils
import com.module.person.melvelin.R

import app.util.ResourceHelper
import app.util.StringUtils

class HsTravelerEditAdapter(
    data: MutableList<TravelerEntity>?,
    businessType: Int
) : BaseMultiItemQuickAdapter<TravelerEntity, BaseViewHolder>(data) {

    /**
     * Set from the constructor in init and replaceable through setBusinessType; it drives
     * credential, warning and passenger-type checks.
     */
    private var businessType = 0

    private var limitCondition: TravelerLimitEntity? = null

    private var notDelete = false
    private var isCheck = false

    init {
        this.businessType = businessType
        addItemType(0, R.layout.p_adapter_traveler_edit_item_type_1)
        addItemType(1, R.layout.p_adapter_traveler_edit_item_type_2)
        // Registers these ids so the base adapter dispatches their clicks to its child-click
        // listener.
        addChildClickViewIds(R.id.ll_delete, R.id.ll_traveler_info)
    }

    fun setBusinessType(businessType: Int) {
        this.businessType = businessType
    }

    fun setCheck(check: Boolean) {
        isCheck = check
    }

    fun setLimitCondition(limitCondition: TravelerLimitEntity?) {
        this.limitCondition = limitCondition
    }

    fun setNotDelete(notDelete: Boolean) {
        this.notDelete = notDelete
    }

    override fun convert(holder: BaseViewHolder, item: TravelerEntity) {
        when (holder.itemViewType) {
            0 -> {
                val needDisplayCredential = item.needCredential(businessType, null)
                // ll_delete and v_delete are swapped by notDelete, so exactly one of the two is
                // shown.
                holder.setGone(R.id.ll_delete, !notDelete)
                    .setGone(R.id.v_delete, notDelete)
                    .setText(R.id.tv_name, item.displayName)
                    .setGone(R.id.tv_self, item.isCurrentLoginUser)
                    .setGone(R.id.tv_credential_info, needDisplayCredential)
                    .setText(R.id.tv_credential_info, item.credential?.showCredentialInfoMask())
                    .setGone(R.id.tv_mobile, StringUtils.isNotEmpty(item.mobile))
                    .setText(
                        R.id.tv_mobile,
                        ResourceHelper.getAppString(BaseR.string.CellphoneNumber) + " " +
                                MaskUtils.joinMasked(item.mobileCountryCode, item.mobile)
                    )
            }

            else -> {
                // Subtracts header rows so data counting starts at 0. With one header,
                // layoutPosition 1 becomes 0: the title shows and the divider does not. Hidden
                // views keep their space.
                val layoutPosition = holder.layoutPosition - headerLayoutCount
                holder.setVisible(R.id.v_line, layoutPosition > 0)
                    .setVisible(R.id.tv_title, layoutPosition == 0)
                    .setText(R.id.tv_name, item.displayName)
            }
        }

        // Runs for both view types, with no configure entity, so only limitCondition and
        // businessType feed the check.
        val incompleteInfo = item.isIncompleteInformation(limitCondition, null, businessType)
        val isCertificateExpiration = item.isCertificateExpiration(limitCondition)
        holder.setGone(R.id.ll_incomplete_information, isCheck && incompleteInfo)

        // Expiry text wins over the flight text, which wins over the generic one. A flight
        // traveler with an expired certificate gets the expiry message. The text is set whether or
        // not the panel shows.
        when {
            isCertificateExpiration -> holder.setText(
                R.id.tv_incomplete_information,
                ResourceHelper.getAppString(BaseR.string.TheValidityPeriodHasExpiredByReplace)
            )

            isFlight(businessType) -> holder.setText(
                R.id.tv_incomplete_information,
                ResourceHelper.formatResWithString(
                    BaseR.string.PleaseCompleteTheInformation_x,
                    ResourceHelper.getAppString(BaseR.string.PassengerFlight)
                )
            )

            else -> holder.setText(
                R.id.tv_incomplete_information,
                ResourceHelper.getAppString(BaseR.string.InformationIsIncomplete)
            )
        }

        // Passenger type 2 drives the children badge and 3 the baby badge; other values affect
        // neither.
        val ageZone = item.getPassengerType(businessType, limitCondition)
        holder.setGone(R.id.tv_children, ageZone == 2)
            .setGone(R.id.tv_baby, ageZone == 3)
    }

    /**
     * Six business types count as flight: domestic and international booking, change and refund.
     */
    private fun isFlight(businessType: Int): Boolean =
        businessType == BusinessOptions.Flight || businessType == BusinessOptions.FlightChange || businessType == BusinessOptions.FlightRefund || businessType == BusinessOptions.IntlFlight || businessType == BusinessOptions.IntlFlightChange || businessType == BusinessOptions.IntlFlightRefund
}
