/*
 * Binds each order passenger to a row showing name, credential, phone, extra text lines and a
 * flexbox of insurance tags. convert sets the fixed views through the holder, then clears and
 * refills the two dynamic containers, because recycled rows still hold views from an earlier item.
 * getInsurancesList collapses the passenger's insurances by category. buildInsurance turns each
 * category into a rounded, coloured tag, and buildText makes the travel card line. Taps on the row
 * container reach the host through the adapter's child click listener.
 */
package com.module.unit.melvelin.business.home.enquiry.adapter

import android.annotation.SuppressLint
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.base.app.core.R.string
import com.base.app.core.model.entity.enquiry.EnquiryPassengerOrderEntity
import com.base.app.core.model.entity.user.InsurancesEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.widget.R.color
import com.google.android.flexbox.FlexboxLayout
import com.lib.app.core.tool.MaskUtils
import com.module.unit.melvelin.R
import app.util.DensityUtils
import app.util.ResourceHelper
import app.util.StringUtils

class EnquiryOrderPassengerAdapter(data: MutableList<EnquiryPassengerOrderEntity>) : BaseQuickAdapter<EnquiryPassengerOrderEntity, BaseViewHolder>(
    R.layout.u_adapter_enquiry_passenger_item, data) {
    init {
        // Registers ll_container for child clicks, so a host's setOnItemChildClickListener
        // receives taps on it together with the row position.
        addChildClickViewIds(R.id.ll_container)
    }

    @SuppressLint("CheckResult")
    public override fun convert(holder: BaseViewHolder, item: EnquiryPassengerOrderEntity) {
        // Held in a local so that the null check smart-casts it for credential.credentialNo below;
        // with no credential, both credential texts are set to empty strings.
        val credential = item.credential

        holder.setText(R.id.tv_name, item.name)
              .setText(R.id.tv_credential_name, credential?.credentialName ?: "")
              .setText(R.id.tv_credential_no, if (credential != null) MaskUtils.maskOrBlank(credential.credentialNo) else "")
              .setGone(R.id.flex_credential_info, credential != null)
              .setText(R.id.tv_phone, MaskUtils.joinMasked(item.mobileCountryCode, item.mobile))
              .setGone(R.id.ll_phone, StringUtils.isNotEmpty(item.getMobile()))
              .setGone(R.id.v_line, holder.getLayoutPosition() > 0)


        val ll_other_item = holder.getView<LinearLayout>(R.id.ll_other_item)
        // Cleared first because a recycled holder keeps the lines added for a previous item, and
        // without this, travel card lines would pile up while scrolling.
        ll_other_item.removeAllViews()
        // Only a travel card with a non-empty number adds a line, made of the airline name and the
        // number joined by one space; otherwise the container stays empty.
        item.submitOrderTravelCard?.let { travelCard ->
            if(StringUtils.isNotEmpty(travelCard.travelCardNo)) {
                ll_other_item.addView(buildText("${travelCard.travelCardAirLineName} ${travelCard.travelCardNo}"))
            }
        }
        val insuranceList = getInsurancesList(item)
        val flex_insurances = holder.getView<FlexboxLayout>(R.id.flex_insurances)
        // Hidden when the passenger has no insurances, so an empty flexbox takes no space.
        flex_insurances.visibility = if(insuranceList.isNotEmpty()) View.VISIBLE else View.GONE
        // Old tags are removed for the same recycling reason as the other container before this
        // item's tags are added.
        flex_insurances.removeAllViews()
        // Tags alternate between orange and green styling
        insuranceList.forEachIndexed { index, it ->
            flex_insurances.addView(
                buildInsurance(
                it,
                if (index % 2 == 0) color.orange_1 else color.green_1,
                if (index % 2 == 0) color.orange_bg_2 else color.green_bg_1
                )
            )
        }
    }

    // Merges insurances of the same category into one entry with the summed count
    @SuppressLint("CheckResult")
    private fun getInsurancesList(item: EnquiryPassengerOrderEntity): List<InsurancesEntity> {
        // Example: insurances [A count 1, B count 2, A count 3] give A and B in first-seen order,
        // and then the summing pass sets A to 4 and B to 2; null or empty input returns an empty
        // list.
        val insuranceList= ArrayList<InsurancesEntity>()
        if (item.insurances != null && item.insurances.size > 0) {
            item.getInsurances()?.let { insurances ->
                val insuranceCategorySet = HashSet<String>()
                val uniqueInsuranceList = ArrayList<InsurancesEntity>()
                for (insurance in insurances) {
                    // HashSet.add returns false for a category already seen, so only the first
                    // entity of each category is kept.
                    if (insuranceCategorySet.add(insurance.insuranceCategory)) {
                        uniqueInsuranceList.add(insurance)
                    }
                }
                // Each kept entity is wrapped in a new InsurancesEntity built from it, and only
                // these new objects get their count overwritten below.
                uniqueInsuranceList.forEach { entity->
                    insuranceList.add(InsurancesEntity(entity))
                }
            }
            // For each category, the full original list is scanned again and count is summed over
            // entries with an equal category, so the work grows as categories times entries.
            insuranceList.forEach { insurances ->
                var totalCount = 0
                item.insurances.forEach { entity->
                    if(StringUtils.equalsNullSafe(insurances.insuranceCategory,entity.insuranceCategory)){
                        totalCount+=entity.count
                    }
                }
                // Replaces the count taken from the first entity with the total for its whole
                // category.
                insurances.count = totalCount
            }
        }
        return insuranceList
    }

    private fun buildText(text: String): View {
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the line spans the container width, with
        // a 4dp gap above it.
        val marginParams = LinearLayout.LayoutParams(-1, -2)
        marginParams.setMargins(0, DensityUtils.dpToPx(4f), 0, 0)

        val tv = TextView(this.context)
        tv.layoutParams = marginParams
        tv.setMinHeight(DensityUtils.dpToPx(20f))
        tv.setTextColor(ContextCompat.getColor(tv.context, color.gray_0))
        // The size is given in pixels converted from dp, so it does not follow the user's font
        // scale as sp would.
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtils.dpToPx(12f).toFloat())
        tv.includeFontPadding = false
        tv.setText(text)
        return tv
    }

    private fun buildInsurance(
        insuranceEntityl: InsurancesEntity, @ColorRes textColor: Int, @ColorRes textbg: Int
    ): View {

        val tv = TextView(this.context)
        // Wrap-content tag with a 6dp top margin and a 10dp right margin, which spaces tags on one
        // flex line and keeps wrapped lines apart.
        val marginParams = FlexboxLayout.LayoutParams(-2, -2)
        marginParams.setMargins(0, DensityUtils.dpToPx(6f), DensityUtils.dpToPx(10f), 0)
        tv.setPadding(DensityUtils.dpToPx(4f),
            DensityUtils.dpToPx(3f),
            DensityUtils.dpToPx(4f),
            DensityUtils.dpToPx(3f))
        tv.layoutParams = marginParams
        tv.gravity = Gravity.CENTER
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtils.dpToPx(11f).toFloat())
        tv.setTextColor(ContextCompat.getColor(context, textColor))
        // The background colour is resolved from the textbg resource when the tag is built; it is
        // paired with the text colour the caller picks by tag index.
        tv.background = ResourceHelper.createRoundedDrawable(
            2, ContextCompat.getColor(context, textbg)
        )
        // The text comes from the Unit_x_x format, with the category and the summed count as its
        // two arguments.
        tv.text = ResourceHelper.formatResWithTwoStrings(string.Unit_x_x,insuranceEntityl.insuranceCategory, (insuranceEntityl.count).toString())
        return tv
    }
}
