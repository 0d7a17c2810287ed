/*
 * Renders the city picker's grouped list, where each row's view type picks one of six layouts:
 * title, anchor, location, city, other and horizontal. Selection is a single CityEntity held by
 * the adapter and matched against each row by code during binding. setSelectCity only stores that
 * entity, so rows already on screen keep their old highlight until the caller rebinds them. Every
 * type except other and anchor switches its colour (and for some, background) on that match, and
 * several shrink the text for longer names.
 */
package com.base.app.core.widget.city.adapter

import androidx.core.content.ContextCompat
import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import com.base.app.core.R
import com.base.app.core.model.db.CityEntity
import com.base.app.core.widget.city.entity.CityMultiEntity
import com.base.hs.configlayer.options.BusinessOptions
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lib.app.core.tool.SettingsStore
import app.image.GlideImageLoader as ImageLoadHelper
import app.util.ResourceHelper
import app.util.StringUtils

/**
 * The numbers passed to addItemType must match the itemType of the CityMultiEntity rows, because
 * convert branches on holder.itemViewType with the same numbers.
 */
class CityMultiNewAdapter(private val activity: Activity, private val businessType: Int, data: MutableList<CityMultiEntity>) : BaseMultiItemQuickAdapter<CityMultiEntity, BaseViewHolder>(data) {
    init {
        addItemType(1, R.layout.hs_adapter_city_multi_new_title)
        addItemType(4, R.layout.hs_adapter_city_multi_new_anchor)
        addItemType(5, R.layout.hs_adapter_city_multi_new_location)
        addItemType(7, R.layout.hs_adapter_city_multi_new_city)
        addItemType(6, R.layout.hs_adapter_city_multi_new_other)
        addItemType(8, R.layout.hs_adapter_city_multi_new_horizontal)
    }

    /**
     * Null means no row is selected; it is compared by code only, so two entities with the same
     * code both highlight.
     */
    private var selectCity: CityEntity? = null

    fun setSelectCity(selectCity: CityEntity?) {
        this.selectCity = selectCity
    }

    override fun convert(holder: BaseViewHolder, item: CityMultiEntity) {
        // Subtracting the header count makes index 0 the first data row, so the title divider flag
        // is false only for the first group title in the data.
        val index = holder.layoutPosition - headerLayoutCount
        val type = holder.itemViewType
        // A row with an empty code is never treated as selected, even when selectCity also has an
        // empty or null code.
        val isSelect = if (StringUtils.isNotEmpty(item.code)) {
            StringUtils.equalsNullSafe(selectCity?.code, item.code)
        } else {
            false
        }
        when (type) {
            // title
            1 -> {
                // The history-clear control is toggled by item.isHistory, and v_line is toggled by
                // whether this title is past the first data row.
                holder.setText(R.id.tv_title, item.tagTitle)
                    .setGone(
                        R.id.fl_history_clear,
                        item.isHistory
                    )
                    .setGone(R.id.v_line, index > 0)
            }

            // anchor
            4 -> {
                holder.setText(R.id.tv_name, item.tagTitle)
                val tvName = holder.getView<TextView>(R.id.tv_name)
                // Fake bold is set on the paint directly, so it stays on the recycled TextView for
                // every later bind of this anchor layout.
                tvName.paint.isFakeBoldText = true
            }

            // location
            5 -> {
                val highlightColor = if (isSelect) {
                    com.custom.widget.R.color.color_theme_300
                } else {
                    com.custom.widget.R.color.color_text_0
                }
                val text = item.locationCityName
                // The size test below measures displayCityName, even though the text shown comes
                // from locationCityName.
                val length = item.displayCityName.length
                val bgRes = if (isSelect) {
                    R.drawable.bg_red_306_r_4
                } else {
                    R.drawable.bg_b20_r_4
                }
                holder.setText(R.id.tv_city_name, text)
                    .setBackgroundResource(R.id.ll_city_name, bgRes)
                    .setTextColor(R.id.tv_city_name, ContextCompat.getColor(context, highlightColor))
                // 12sp is used when the text is the "location not turned on" string or the display
                // name has more than 3 characters, otherwise 14sp; for example, a 4-character name
                // gives 12sp and a 3-character one gives 14sp.
                ResourceHelper.setTextSizeRes(
                    holder.getView(R.id.tv_city_name),
                    if (StringUtils.equalsNullSafe(
                            ResourceHelper.getAppString(R.string.LocationNotTurnOn),
                            text
                        ) || length > 3
                    ) {
                        com.custom.widget.R.dimen.sp_body_12
                    } else {
                        com.custom.widget.R.dimen.sp_body_14
                    }
                )
            }

            // city
            7 -> {
                val highlightColor = if (isSelect) {
                    com.custom.widget.R.color.color_theme_300
                } else {
                    com.custom.widget.R.color.color_text_0
                }
                val bgRes = if (isSelect) {
                    R.drawable.bg_red_306_r_4
                } else {
                    R.drawable.bg_b20_r_4
                }
                // Unlike the location row, the background here is set on the TextView itself and
                // not on a wrapping layout.
                holder.setText(R.id.tv_city_name, item.displayCityName)
                    .setBackgroundResource(R.id.tv_city_name, bgRes)
                    .setTextColor(R.id.tv_city_name, ContextCompat.getColor(context, highlightColor))
                // Names longer than 4 characters drop to 12sp: a 5-character name gets 12sp, a
                // 4-character one keeps 14sp.
                ResourceHelper.setTextSizeRes(
                    holder.getView(R.id.tv_city_name),
                    if (item.displayCityName.length > 4) {
                        com.custom.widget.R.dimen.sp_body_12
                    } else {
                        com.custom.widget.R.dimen.sp_body_14
                    }
                )
            }

            // other
            6 -> {
                holder.setText(R.id.tv_city_name, item.displayCityName)
                val ivBg = holder.getView<ImageView>(R.id.iv_bg)
                // The image is loaded with the activity as context, shows the bordered placeholder
                // until item.imagerUrl loads, and rounds all corners by 2.
                ImageLoadHelper
                    .instance()
                    .withContext(activity)
                    .placeholder(R.drawable.bg_border_city_other)
                    .roundAllCorners(2)
                    .loadUrl(ivBg, item.imagerUrl)
            }

            // horizontal
            8 -> {
                val highlightColor = if (isSelect) {
                    com.custom.widget.R.color.color_theme_300
                } else {
                    com.custom.widget.R.color.color_text_0
                }
                // International hotel rows fill both the Chinese and English name groups from
                // cityItem with their nation names, and ll_name_ch's flag follows whether the app
                // is in English.
                if (businessType == BusinessOptions.IntlHotel) {
                    val isEnglish = SettingsStore.isEnglish()
                    holder.setTextColor(R.id.tv_city_name_ch, ContextCompat.getColor(context, highlightColor))
                        .setGone(R.id.ll_name_ch, !isEnglish)
                        .setText(R.id.tv_city_name_ch, item.cityItem?.cityName)
                        .setText(R.id.tv_city_sub_name_ch, item.cityItem?.nationNameCH)
                        .setGone(R.id.ll_name_en, true)
                        .setText(R.id.tv_city_name_en, item.cityItem?.cityNameEN)
                        .setText(R.id.tv_city_sub_name_en, item.cityItem?.nationNameEN)
                        .setTextColor(
                            R.id.tv_city_name_en, ContextCompat.getColor(context, 
                                if (isSelect && isEnglish) {
                                    com.custom.widget.R.color.color_theme_300
                                } else {
                                    com.custom.widget.R.color.color_text_0
                                }
                            )
                        )
                } else {
                    // Other business types show displayCityName with the code as its subtitle, and
                    // the subtitle's flag depends on whether the business type is Train.
                    holder.setTextColor(R.id.tv_city_name_ch, ContextCompat.getColor(context, highlightColor))
                        .setGone(R.id.ll_name_ch, true)
                        .setText(R.id.tv_city_name_ch, item.displayCityName)
                        .setText(R.id.tv_city_sub_name_ch, item.code)
                        .setGone(R.id.tv_city_sub_name_ch, businessType == BusinessOptions.Train)
                        .setGone(R.id.ll_name_en, false)
                }
                // The select icon's flag is the selection state, set after either branch so it
                // applies to both.
                holder.setGone(R.id.iv_city_select, isSelect)
            }

            else -> {}
        }
    }
}
