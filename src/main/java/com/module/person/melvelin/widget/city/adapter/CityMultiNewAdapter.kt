/*
 * Multi-type city picker adapter. Its init maps each numeric item type to a row layout, and
 * convert binds each row by that same type: section titles, letter anchors, the location row, city
 * grid cells, horizontal city rows and image-backed other entries. A city is highlighted when its
 * non-empty code equals the code of selectCity. businessType changes the horizontal rows for train
 * and international hotel use, and activity supplies the context for image loading.
 */
package com.module.person.melvelin.widget.city.adapter

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import com.base.app.core.model.db.CityEntity
import com.base.app.core.widget.city.entity.CityMultiEntity
import com.base.hs.configlayer.options.BusinessOptions
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ResUtils
import com.custom.util.StrUtil
import com.lib.app.core.tool.SPUtil
import com.lib.app.core.tool.glide.XGlide
import com.module.person.melvelin.R

class CityMultiNewAdapter(private val activity: Activity, private val businessType: Int, data: MutableList<CityMultiEntity>) : BaseMultiItemQuickAdapter<CityMultiEntity, BaseViewHolder>(data) {

    /** 已选城市对象 */
    var selectCity: CityEntity? = null

    /**
     * 设置一般样式Type
     */
    init {
        // These type numbers must match the branches in convert. Only types 1, 4, 5, 6, 7 and 8
        // have a layout and a binding.
        addItemType(1, R.layout.p_adapter_city_multi_new_title)
        addItemType(1, R.layout.p_adapter_city_multi_new_title)
        addItemType(4, R.layout.p_adapter_city_multi_new_anchor)
        addItemType(5, R.layout.p_adapter_city_multi_new_location)
        addItemType(7, R.layout.p_adapter_city_multi_new_city)
        addItemType(6, R.layout.p_adapter_city_multi_new_other)
        addItemType(8, R.layout.p_adapter_city_multi_new_horizontal)
    }

    override fun convert(holder: BaseViewHolder, item: CityMultiEntity) {
        item.apply {
            // 此位置为除去headerView的位置
            val position = holder.layoutPosition - headerLayoutCount
            // setGone hides a view when its flag is true. So the clear button appears only on the
            // history title, and the divider line only on the title at position 0 counted after
            // header views.
            when (holder.itemViewType) {
                1 -> { //城市小标题
                    holder.setText(R.id.tv_title, tagTitle)
                            .setGone(R.id.tv_history_clear, isHistory)
                            .setGone(R.id.v_line, position > 0)
                }
                4 -> { //城市首字母A
                    holder.setText(R.id.tv_name, tagTitle)
                    holder.getView<TextView>(R.id.tv_name).paint.isFakeBoldText = true
                }
                7 -> { //正常城市
                    // An empty code never counts as selected, and a null selectCity highlights
                    // nothing. Selected cells get the red background and theme text color.
                    val isSelect = StrUtil.isNotEmpty(code) && StrUtil.equals(selectCity?.code, code)
                    holder.setText(R.id.tv_city_name, displayCityName)
                            .setBackgroundResource(R.id.tv_city_name, if (isSelect) com.base.app.core.R.drawable.bg_red_306_r_4 else com.base.app.core.R.drawable.bg_b20_r_4)
                            .setTextColor(R.id.tv_city_name, context.getColor(if (isSelect) com.custom.widget.R.color.color_theme_300 else com.custom.widget.R.color.color_text_0))
                    // Longer names get smaller text. For example, a 3-character name uses
                    // sp_default, a 4-character name sp_body_14 and a 6-character name sp_body_12.
                    val length = displayCityName.length
                    val sp = when {
                        length < 4 -> com.custom.widget.R.dimen.sp_default
                        length == 4 -> com.custom.widget.R.dimen.sp_body_14
                        else -> com.custom.widget.R.dimen.sp_body_12
                    }
                    ResUtils.setTextSize(holder.getView(R.id.tv_city_name), sp)
                }
                8 -> {
                    // In the default binding the sub-name line shows the item code. That line is
                    // hidden for train business, and the English name block stays visible.
                    val isSelect = StrUtil.isNotEmpty(code) && StrUtil.equals(selectCity?.code, code)
                    holder.setText(R.id.tv_city_name_ch, displayCityName)
                            .setTextColor(R.id.tv_city_name_ch, context.getColor(if (isSelect) com.custom.widget.R.color.color_theme_300 else com.custom.widget.R.color.color_text_0))
                            .setText(R.id.tv_city_sub_name_ch, code)
                            .setGone(R.id.tv_city_sub_name_ch, businessType == BusinessOptions.Train)
                            .setGone(R.id.ll_name_en, false)
                            .setGone(R.id.iv_city_select, isSelect)
                    // For international hotels the default text is replaced with fields from
                    // cityItem, which may be null and so give empty text. The sub-name line is
                    // hidden in both languages. The English block stays visible only when the app
                    // language is English; otherwise it is hidden, though its texts are still
                    // filled.
                    if (businessType == BusinessOptions.IntlHotel) {
                        if (SPUtil.isLanguageEN()) {
                            holder.setText(R.id.tv_city_name_ch, cityItem?.cityNameEN)
                                    .setText(R.id.tv_city_sub_name_ch, cityItem?.nationNameEN)
                                    .setGone(R.id.tv_city_sub_name_ch, true)
                                    .setGone(R.id.ll_name_en, false)
                        } else {
                            holder.setText(R.id.tv_city_name_ch, cityItem?.cityName)
                                    .setText(R.id.tv_city_sub_name_ch, cityItem?.nationNameCH)
                                    .setGone(R.id.tv_city_sub_name_ch, true)
                                    .setGone(R.id.ll_name_en, true)
                                    .setText(R.id.tv_city_name_en, cityItem?.cityNameEN)
                                    .setText(R.id.tv_city_sub_name_en, cityItem?.nationNameEN)
                        }
                    }
                }

                5 -> { //定位控件-重定位
                    holder.setText(R.id.tv_city_name, locationCityName)
                    val tvCityName = holder.getView<TextView>(R.id.tv_city_name)
                    // The location row uses the smaller sp_rem_70 size only when its text equals
                    // the LocationNotTurnOn string. Any real city name uses sp_default.
                    val size = if (StrUtil.equals(ResUtils.getStr(com.base.app.core.R.string.LocationNotTurnOn), locationCityName)) com.custom.widget.R.dimen.sp_rem_70 else com.custom.widget.R.dimen.sp_default
                    ResUtils.setTextSize(tvCityName, size)
                }
                6 -> { //其他控件
                    holder.setText(R.id.tv_city_name, displayCityName)
                    val ivBg = holder.getView<ImageView>(R.id.iv_bg)
                    // The background image is loaded from imagerUrl into iv_bg with corner radius
                    // 2. The bg_border_city_other drawable is set as the default image.
                    XGlide.getDefault().with(activity).setDefaulImg(com.base.app.core.R.drawable.bg_border_city_other).setRadius(2).show(ivBg, imagerUrl)
                }
            }
        }
    }
}
