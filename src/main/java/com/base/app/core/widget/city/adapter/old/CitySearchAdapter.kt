/*
 * Shows city search results by expanding each CitySearchEntity into rows of four view types: city
 * headers, child entries, a more/shrink toggle and hotel filter suggestions. updateData stores the
 * keyword and the result list, then refreshData rebuilds the whole flat row list from them. The
 * toggle row flips the stored entity and calls refreshData again, and it finds that entity through
 * the row's searchIndex. The business type passed at construction decides which icons, tags and
 * codes each row shows.
 */
package com.base.app.core.widget.city.adapter.old

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.base.app.core.R
import com.base.app.core.model.db.CityEntity
import com.base.app.core.model.entity.hotel.filter.HotelFilterSearchEntity
import com.base.app.core.util.TravelUtils
import com.base.app.core.widget.city.entity.CityMultiEntity
import com.base.app.core.widget.city.entity.CitySearchEntity
import com.base.hs.configlayer.options.BusinessOptions
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.widget.R.color
import com.lib.app.core.tool.SettingsStore
import app.richtext.TagViewFactory
import app.richtext.TextSpanFactory
import app.theme.ColorTokens
import app.util.ResourceHelper
import app.util.StringUtils

class CitySearchAdapter(private val activity: Activity, private val businessType: Int, data: MutableList<CityMultiEntity>?) : BaseMultiItemQuickAdapter<CityMultiEntity, BaseViewHolder>(data) {
    /**
     * Keyword from the last updateData call, reused for rebuilding rows and for the hotel filter
     * spans.
     */
    private var searchKeyValue: String? = null
    /**
     * Source results that rows refer to by index. It is replaced only by updateData.
     */
    private var seatchCityList = mutableListOf<CitySearchEntity>()

    init {
        addItemType(2, R.layout.hs_adapter_city_multi_old_search)
        addItemType(3, R.layout.hs_adapter_city_multi_old_search_child)
        addItemType(9, R.layout.hs_adapter_city_multi_old_search_more)
        addItemType(10, R.layout.hs_adapter_city_multi_old_search_hotel_filter)
    }

    /**
     * Flattens seatchCityList into rows. An entity with filterSearch yields one hotel-filter row
     * and no city rows. Any other entity is expanded by buildMultiCityList with its list index,
     * which the more row later uses to find it. An empty list gives an empty row list.
     */
    private fun refreshData() {
        val data = mutableListOf<CityMultiEntity>()
        if (seatchCityList.size > 0) {
            seatchCityList.forEachIndexed { index, entity ->
                entity.filterSearch?.let {
                    // 酒店条件查询
                    data.add(CityMultiEntity(it))
                    // Works like continue: it ends only this entity's lambda, and the loop goes on
                    // with the next entity.
                    return@forEachIndexed
                }

                // A null keyword is passed on as an empty string.
                data.addAll(entity.buildMultiCityList(index, searchKeyValue ?: ""))
            }
        }

        setNewData(data)
    }

    /**
     * A null list becomes an empty one, so the old results are cleared rather than kept.
     */
    fun updateData(searchKeyValue: String?, seatchCityList: MutableList<CitySearchEntity>?) {
        this.searchKeyValue = searchKeyValue
        this.seatchCityList = seatchCityList ?: arrayListOf()
        refreshData()
    }

    public override fun convert(holder: BaseViewHolder, item: CityMultiEntity) {
        // Hotel and international hotel use the city-type icon and the plain city name. Car and
        // Train blank out the codes.
        val showCityType = businessType == BusinessOptions.Hotel || businessType == BusinessOptions.IntlHotel
        val hiddeCode = businessType == BusinessOptions.Car || businessType == BusinessOptions.Train
        // Rows without a cityItem bind against a default CityEntity instead of failing on null.
        val cityItem = item.cityItem ?: CityEntity()
        when (holder.itemViewType) {
            2 -> {
                val label = cityItem.longNameShow
                // An airport-flagged entry under the Train business marks a station. It swaps the
                // text sign for the train tag.
                val isTrainStation = cityItem.isAirport && businessType == BusinessOptions.Train
                // setGone shows the view when the flag is true, so the icon shows only when
                // showCityType is true.
                holder.setGone(R.id.iv_city_sign, showCityType)
                        .setGone(R.id.tv_city_sign, !showCityType && !isTrainStation)
                        .setGone(R.id.iv_train_tag, isTrainStation)
                        .setText(R.id.tv_city_sign, if (StringUtils.isNotEmpty(cityItem.expand1)) cityItem.expand1 else ResourceHelper.getAppString(R.string.City))
                        .setGone(R.id.tv_city_name_desc, StringUtils.isNotEmpty(label) && showCityType)
                        .setText(R.id.tv_city_name_desc, label)
                if (showCityType) {
                    holder.setText(R.id.tv_city_name, cityItem.cityNameShow)
                } else {
                    // Shows the name, then the nation in parentheses only when nationType is 2,
                    // then two spaces. It ends with the airport code for airports or the city code
                    // otherwise, and is blank when hiddeCode is set.
                    val nested = cityItem.nationName
                    TextSpanFactory.newBuilder(cityItem.nameShow)
                            .appendText(if (StringUtils.isNotEmpty(nested) && cityItem.nationType == 2) "($nested)" else "")
                            .appendText("  ")
                            .appendColorIdText(if (hiddeCode) "" else if (cityItem.isAirport) cityItem.code else cityItem.cityCode, ColorTokens.getGreyMid())
                            .applyTo(holder.getView<TextView>(R.id.tv_city_name))
                }
            }
            3 -> {
                val nested = cityItem.nationName
                val near = cityItem.expand1
                // nearFlag is true only when expand1 equals the localized Near text. In that case
                // the city name and a space come before the entry name.
                val nearFlag = StringUtils.equalsNullSafe(near, ResourceHelper.getAppString(R.string.Near))
                TextSpanFactory.newBuilder()
                        .appendText(if (nearFlag) cityItem.cityNameShow + " " else "")
                        .appendText(cityItem.nameShow)
                        .appendText(if (StringUtils.isEmpty(cityItem.expand1) && StringUtils.isNotEmpty(nested) && cityItem.nationType == 2) "($nested)" else "")
                        .appendText("  ")
                        .appendColorIdText(if (hiddeCode) "" else cityItem.code, ColorTokens.getGreyMid())
                        .applyTo(holder.getView<TextView>(R.id.tv_city_name))
                // The train tag is visible only for business type 10, and the tag title only for
                // the others.
                holder.setGone(R.id.iv_train_tag, businessType == BusinessOptions.Train)
                        .setGone(R.id.tv_tag_title, businessType != BusinessOptions.Train)
                        .setText(R.id.tv_tag_title, cityItem.expand1)
                        .setGone(R.id.ll_airport_head, StringUtils.isNotEmpty(near))
                        .setGone(R.id.v_line_airport_head, StringUtils.isNotEmpty(near))
                        .setGone(R.id.v_line, StringUtils.isEmpty(near))
            }
            9 -> {
                // The size check skips the text and arrow when searchIndex is past the current
                // list.
                if (seatchCityList.size > item.searchIndex) {
                    val moeyItem = seatchCityList[item.searchIndex]
                    holder.setText(R.id.tv_more, ResourceHelper.getAppString(if (moeyItem.isMore) R.string.ClickShrink else R.string.More_2))
                    // An expanded entity shows the shrink text with the arrow at 0 degrees. A
                    // collapsed one shows More with the arrow rotated 180 degrees.
                    holder.getView<ImageView>(R.id.iv_more).rotation = if (moeyItem.isMore) {
                        0f
                    } else 180f
                }
                holder.getView<View>(R.id.ll_expand)
                        .setOnClickListener {
                            if (seatchCityList.size > item.searchIndex) {
                                seatchCityList[item.searchIndex].toggleMore()
                                refreshData()
                            }
                        }
            }
            10 -> {
                // The same keyword and blue_5 color are passed with the name, the English name and
                // the subtitle.
                val key = searchKeyValue ?: ""
                val filterItem = item.filterSearchItem ?: HotelFilterSearchEntity()
                holder.setText(R.id.tv_title, TagViewFactory.createClickableSpannable(filterItem.name, key, color.blue_5, null))
                        .setGone(R.id.tv_title_en, SettingsStore.isChinese() && StringUtils.isNotEmpty(filterItem.nameEN) && StringUtils.isNotEqualOrBothEmpty(filterItem.name, filterItem.nameEN))
                        .setText(R.id.tv_title_en, TagViewFactory.createClickableSpannable(filterItem.nameEN, key, color.blue_5, null))
                        .setText(R.id.tv_description, TagViewFactory.createClickableSpannable(filterItem.subTitle, key, color.blue_5, null))
                        .setGone(R.id.tv_description, StringUtils.isNotEmpty(filterItem.subTitle))
                        .setText(R.id.tv_type_desc, filterItem.typeName)
                        .setImageResource(R.id.iv_icon, TravelUtils.getHotelFilterIcon(filterItem.type))
                        .setGone(R.id.v_line, holder.layoutPosition > 0)

            }
        }
    }
}
