/*
 * Builds a hotel's introduction screen from a hotel entity passed as a JSON intent extra. initData
 * fills the name, stars, category, phone, address, distance, amenities, admission policy and HTML
 * description, and hides each optional row when its source value is empty. Tapping the phone row
 * dials the number, and tapping the address row opens a map dialog with the hotel's coordinates
 * and name. All click handling is attached as lambdas inside initData.
 */
package com.module.unit.melvelin.business.hotel

import android.app.Activity
import android.text.Html
import android.view.View
import com.base.app.core.util.HsUtil
import com.custom.util.StrUtil
import com.lib.app.core.base.activity.BaseActy
import com.lib.app.core.tool.IntentHelper
import com.lib.app.core.tool.text.TextSpanUtil
import com.lib.app.core.tool.text.TextUtil
import com.module.unit.melvelin.R
import com.module.unit.melvelin.databinding.ActyIntroductionBinding
import com.module.unit.melvelin.dialog.hotel.HotelMapDialog
import com.base.app.core.model.entity.hotel.old.HotelInfoOldEntity as HotelInfoEntity

/**
 * 描述：酒店介绍
 */
class HotelIntroductionActivity : BaseActy<ActyIntroductionBinding>,
    View.OnClickListener {
    constructor() : super(R.layout.acty_introduction)

    override fun createBinding(): ActyIntroductionBinding {
        return ActyIntroductionBinding.inflate(layoutInflater)
    }

    override fun initEvent() {
        super.initEvent()
    }

    override fun initData() {
        val hotelInfo = IntentHelper.getJsonExtra(
            intent,
            "hotelInfo",
            HotelInfoEntity::class.java,
            HotelInfoEntity()
        )

        binding.apply {
            tvHotelName.text = hotelInfo.hotelName
            tvHotelDesc.text = hotelInfo.hotelDesc
            tvHotelDesc.visibility =
                if (StrUtil.isNotEmpty(hotelInfo.hotelDesc)) View.VISIBLE else View.GONE
            // The star container is visible only for a positive starRate. setHotelStar still runs
            // when the rate is zero, but whatever it adds stays hidden.
            flexHotelStart.visibility =
                if (hotelInfo.starRate > 0) View.VISIBLE else View.GONE
            // Clearing first keeps the star views from piling up if initData runs again on the
            // same container.
            flexHotelStart.removeAllViews()
            TextUtil.setHotelStar(
                context,
                flexHotelStart,
                hotelInfo.starRate,
                hotelInfo.hotelStarLicence
            )
            tvHotelStar.text = hotelInfo.category
            tvHotelPhone.text = hotelInfo.phone
            llHotelPhone.visibility =
                if (StrUtil.isNotEmpty(hotelInfo.phone)) View.VISIBLE else View.GONE

            // The listener is bound even when the phone is empty, but the row is then gone, so the
            // dial call is not reachable by tapping.
            llHotelPhone.setOnClickListener {
                HsUtil.callPhone(
                    context,
                    hotelInfo.phone
                )
            }
            tvHotelAddress.text = hotelInfo.address
            tvHotelDistance.text = hotelInfo.distanceDesc
            llHotelDistance.visibility =
                if (StrUtil.isNotEmpty(hotelInfo.distanceDesc)) View.VISIBLE else View.GONE
            llAddress.setOnClickListener {
                HotelMapDialog(
                    context as Activity,
                    hotelInfo.latLng,
                    hotelInfo.hotelName
                ).build()
            }
            tvServiceFacilities.text = hotelInfo.generalAmenities
            llServiceFacilities.visibility =
                if (StrUtil.isNotEmpty(hotelInfo.generalAmenities)) View.VISIBLE else View.GONE
            // The row is shown only for a non-null, non-empty list. For example, null gives size
            // 0, which hides the row.
            llAdmissionPolicy.visibility =
                if ((hotelInfo.admissionPolicy?.size ?: 0) > 0) View.VISIBLE else View.GONE
            if (hotelInfo.admissionPolicy != null) {
                // i counts the entries seen so far, so a newline goes only between entries. A
                // later entry with empty text adds no newline, so for the entries ("Child","x")
                // and ("Pet","") the result is "[Child]x[Pet]".
                var i = 0
                val tsu = TextSpanUtil.create(context)
                for (bean in hotelInfo.admissionPolicy) {
                    if (i++ > 0 && StrUtil.isNotEmpty(bean.text)) tsu.addSection("\n")
                    if (StrUtil.isNotEmpty(bean.category))
                        // Each non-empty category becomes a red bracketed tag in front of that
                        // entry's text.
                        tsu.addForeColorSection(
                            "[${bean.category}]",
                            com.custom.widget.R.color.red_0
                        )
                    if (StrUtil.isNotEmpty(bean.text)) tsu.addSection(bean.text)
                }
                // The spans are applied only when the list is non-null, so a null list leaves
                // tvAdmissionPolicy with its layout text while the row is hidden.
                tsu.showIn(tvAdmissionPolicy)
            }

            //介绍
            tvHotelIntroduction.text = Html.fromHtml(hotelInfo.description ?: "")
        }

    }

    /**
     * This callback handles no views, because the phone and address clicks are wired directly in
     * initData.
     */
    override fun onClick(view: View) {

    }
}
