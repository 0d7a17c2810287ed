/*
 * Binds a flat list of CityMultiEntity rows to six layouts chosen by each item's view type, and
 * sets the text, text size, colored span or remote image for each row. The init block registers
 * the type-to-layout pairs, and convert switches on the same numbers, so adding a row kind means
 * changing both places. The business type given at construction decides whether city codes follow
 * the name in types 7 and 8. The display language decides whether type 7 scales its text size or
 * appends a code span.
 */
package com.base.app.core.widget.city.adapter.old

import androidx.core.content.ContextCompat
import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import com.base.app.core.R
import com.base.app.core.widget.city.entity.CityMultiEntity
import com.base.hs.configlayer.options.BusinessOptions
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.widget.R.color
import com.custom.widget.R.dimen
import com.lib.app.core.tool.SettingsStore
import app.image.GlideImageLoader
import app.richtext.TextSpanFactory
import app.util.ResourceHelper
import app.util.StringUtils

class CityMultiAdapter(private val activity: Activity, private val businessType: Int, data: MutableList<CityMultiEntity>?) : BaseMultiItemQuickAdapter<CityMultiEntity, BaseViewHolder>(data) {
    init {
        // Each addItemType pairs a view type with the layout inflated for it. Every registered
        // number has a matching branch in convert.
        addItemType(1, R.layout.hs_adapter_city_multi_old_title)
        addItemType(4, R.layout.hs_adapter_city_multi_old_anchor)
        addItemType(5, R.layout.hs_adapter_city_multi_old_location)
        addItemType(7, R.layout.hs_adapter_city_multi_old_city)
        addItemType(6, R.layout.hs_adapter_city_multi_old_other)
        addItemType(8, R.layout.hs_adapter_city_multi_old_horizontal)
    }

    public override fun convert(holder: BaseViewHolder, item: CityMultiEntity) {
        when (holder.itemViewType) {
            1 -> {
                holder.setText(R.id.tv_title, item.tagTitle)
            }
            4 -> {
                holder.setText(R.id.tv_name, item.tagTitle)
                val textView = holder.getView<TextView>(R.id.tv_name)
                // Fake bold thickens the strokes through the TextView's Paint, so the row looks
                // bold without a bold typeface in the layout.
                textView.paint.isFakeBoldText = true
            }
            5 -> {
                val cur = item.locationCityName
                holder.setText(R.id.tv_city_name, cur)
                val noTurnOn = ResourceHelper.getAppString(R.string.LocationNotTurnOn)
                val textView = holder.getView<TextView>(R.id.tv_city_name)
                // When the shown name equals the localized location-not-turned-on message, the
                // smaller sp_rem_70 size is used. Any real city name keeps sp_default.
                val dimenRes = if (StringUtils.equalsNullSafe(noTurnOn, cur)) {
                    dimen.sp_rem_70
                } else dimen.sp_default
                ResourceHelper.setTextSizeRes(textView, dimenRes)
            }
            6 -> {
                holder.setText(R.id.tv_city_name, item.displayCityName)
                val imageView = holder.getView<ImageView>(R.id.iv_bg)
                // The placeholder and the rounded corners are set on the loader before loadUrl
                // starts loading imagerUrl into iv_bg.
                GlideImageLoader.getInstance()
                        .withContext(activity)
                        .placeholder(R.drawable.bg_border_city_other)
                        .roundAllCorners(2)
                        .loadUrl(imageView, item.imagerUrl)
            }
            7 -> if (SettingsStore.isChinese()) {
                holder.setText(R.id.tv_city_name, item.displayCityName)
                // In Chinese the size steps down with name length. A 3-character name keeps
                // sp_default, a 4-character name uses sp_rem_85, and a name of 5 or more
                // characters uses sp_rem_70.
                val cityNameSize = item.displayCityName.length
                val dimenRes = when {
                    cityNameSize < 4 -> dimen.sp_default
                    cityNameSize == 4 -> dimen.sp_rem_85
                    else -> dimen.sp_rem_70
                }
                ResourceHelper.setTextSizeRes(holder.getView<TextView>(R.id.tv_city_name), dimenRes)
            } else {
                // Business types 2, 11 and 14 show no code after the city name
                val showCode = businessType != BusinessOptions.Hotel
                    && businessType != BusinessOptions.IntlHotel && businessType != BusinessOptions.Car
                // Builds the name, two spaces and then the code in gray_2. When showCode is false
                // an empty colored segment is appended, so the two spaces still follow the name.
                TextSpanFactory.newBuilder(item.displayCityName)
                        .appendText("  ")
                        .appendColoredText(if (showCode) item.code else "", ContextCompat.getColor(context, color.gray_2))
                        .applyTo(holder.getView<TextView>(R.id.tv_city_name))
            }
            // Only the Train business type appends the gray code after the name. Every other type
            // sets the plain display name.
            8 -> if (businessType == BusinessOptions.Train) {
                TextSpanFactory.newBuilder(item.displayCityName)
                        .appendText("  ")
                        .appendColoredText(item.code, ContextCompat.getColor(context, color.gray_2))
                        .applyTo(holder.getView<TextView>(R.id.tv_city_name))
            } else {
                holder.setText(R.id.tv_city_name, item.displayCityName)
            }
        }
    }
}
