/*
 * Shows city search results as a flat list built from grouped CitySearchEntity results, with
 * expandable groups and hotel-filter rows. updateData stores the keyword and groups, then
 * refreshData flattens every group into CityMultiEntity rows and replaces the adapter data. A
 * "more" row calls toggleMore, which flips its group's expanded state and rebuilds the whole list.
 * Binding highlights the stored keyword in every name, and the business type decides which codes,
 * nations and descriptions appear.
 */
package com.base.app.core.widget.city.adapter

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.base.app.core.R
import com.base.app.core.model.entity.hotel.filter.HotelFilterSearchEntity
import com.base.app.core.util.TravelUtils
import com.base.app.core.widget.city.entity.CityMultiEntity
import com.base.app.core.widget.city.entity.CitySearchEntity
import com.base.hs.configlayer.options.BusinessOptions
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import app.util.StringUtils
import com.lib.app.core.tool.SettingsStore
import app.richtext.TextSpanFactory
import app.theme.ColorTokens
import app.util.ResourceHelper

class CitySearchNewAdapter(
    private val activity: Activity,
    private val businessType: Int,
    private val isShowNation: Boolean = true,///是否显示国家名称
    private val extendType: Int = 0,
    data: MutableList<CityMultiEntity> = mutableListOf()
) : BaseMultiItemQuickAdapter<CityMultiEntity, BaseViewHolder>(data) {
    /**
     * Types 2, 3, 9 and 10 are a search row, a child row under it, an expand/collapse row and a
     * hotel filter row, matching the branches in convert.
     */
    init {
        addItemType(
            2,
            R.layout.hs_adapter_city_multi_new_search
        )
        addItemType(
            3,
            R.layout.hs_adapter_city_multi_new_search_child
        )
        addItemType(
            9,
            R.layout.hs_adapter_city_multi_new_search_more
        )
        addItemType(10, R.layout.hs_adapter_city_multi_new_search_hotel_filter)
    }


    /**
     * Kept so refreshData can pass the keyword to buildMultiCityList and convert can highlight it
     * after a toggle.
     */
    private var searchKeyValue: String? = null
    private var searchCityList = mutableListOf<CitySearchEntity>()

    /**
     * Each group becomes either one filter row, when it carries filterSearch, or the rows its
     * buildMultiCityList returns for its index, keyword and extendType. The index becomes the
     * row's searchIndex that toggleMore and the more row use to find the group again.
     */
    private fun refreshData() {
        val data = ArrayList<CityMultiEntity>()
        if (searchCityList.isNotEmpty()) {
            searchCityList.forEachIndexed { index, searchEntity ->
                if (searchEntity?.filterSearch != null) {
                    data.add(CityMultiEntity(searchEntity.filterSearch!!))
                } else {
                    data.addAll(searchEntity.buildMultiCityList(index, searchKeyValue ?: "", extendType))
                }
            }
        }
        setNewData(data)
    }

    /**
     * The size check skips rows whose searchIndex no longer points at a group, for example after
     * updateData installed a shorter list.
     */
    fun toggleMore(item: CityMultiEntity?) {
        if (item != null && searchCityList.size > item.searchIndex) {
            searchCityList[item.searchIndex].toggleMore()
            refreshData()
        }
    }


    /**
     * A null list is treated as empty, so the adapter is cleared and not left showing old results.
     */
    fun updateData(keyValue: String?, cityList: MutableList<CitySearchEntity>?) {
        var searchCityList = cityList ?: mutableListOf()
        // With exactly one group, its expanded state is reset to whether selectType is 1; with
        // several groups, each keeps the isMore it arrived with.
        if (searchCityList.size == 1) {
            searchCityList.forEach { entity ->
                entity.isMore = entity.selectType == 1
            }
        }
        searchKeyValue = keyValue
        this.searchCityList = searchCityList
        refreshData()
    }

    override fun convert(holder: BaseViewHolder, item: CityMultiEntity) {
        val searchKeyValue = searchKeyValue ?: ""
        // The long-name description on search rows is only shown for hotel and international hotel
        // searches.
        val searchBold =
            businessType == BusinessOptions.Hotel || businessType == BusinessOptions.IntlHotel
        val isCompany = businessType == BusinessOptions.Apply
        val isAirport = businessType == BusinessOptions.Flight
        when (holder.itemViewType) {
            2 -> {
                val nationName = item.nationNameShow
                val nameBtm = item.longNameShow
                holder.setGone(R.id.tv_city_sign, StringUtils.isNotEmpty(item.cityTagShow))
                    .setText(R.id.tv_city_sign, item.cityTagShow)
                    .setGone(R.id.tv_city_name_desc, StringUtils.isNotEmpty(nameBtm) && searchBold)
                    .setText(R.id.tv_city_name_desc, nameBtm)
                    .setText(R.id.tv_city_code, item.codeShow)
                    .setGone(R.id.tv_city_code, isAirport)
                    .setText(R.id.tv_city_distance, item.distanceShow)
                    .setGone(
                        R.id.tv_city_distance,
                        StringUtils.isNotEmpty(item.distanceShow)
                    )
                // For Apply the name is shown without the nation suffix; otherwise the nation is
                // appended in brackets when isShowNation is on and a nation name exists, for
                // example a name and nation of "Paris" and "France" display as "Paris(France)".
                if (isCompany) {
                    TextSpanFactory.newBuilder()
                        .appendText(item?.nameShow)
                        .applyColorId(searchKeyValue, ColorTokens.getRedDeep())
                        .applyTo(holder.getView(R.id.tv_city_name))
                } else {
                    val showNation =
                        isShowNation && StringUtils.isNotEmpty(nationName)
                    TextSpanFactory.newBuilder()
                        .appendText(item?.nameShow)
                        .appendText(if (showNation) "(" + item?.nationNameShow + ")" else "")
                        .applyColorId(searchKeyValue, ColorTokens.getRedDeep())
                        .applyTo(holder.getView(R.id.tv_city_name))
                }
            }

            3,//子项
            -> {
                val isNear = item.isNear
                val showTagTitle = StringUtils.isNotEmpty(item.cityTagShow)
                val nationName = item.nationNameShow
                holder.setGone(R.id.v_left, showTagTitle)
                    .setText(R.id.tv_tag_title, item.cityTagShow)
                    .setGone(R.id.tv_tag_title, showTagTitle)
                    .setGone(R.id.v_line_airport_head, showTagTitle)
                    .setText(R.id.tv_city_code, item.codeShow)
                    .setGone(R.id.tv_city_code, isAirport)
                    .setText(R.id.tv_city_distance, item.distanceShow)
                    .setGone(
                        R.id.tv_city_distance,
                        StringUtils.isNotEmpty(item.distanceShow)
                    )
                    .setGone(R.id.v_line, !showTagTitle)

                // A child row never adds the nation when it shows a tag title. A nearby row puts
                // cityNameShow and a space in front of its own name.
                val showNation =
                    isShowNation && !showTagTitle && StringUtils.isNotEmpty(nationName)
                TextSpanFactory.newBuilder()
                    .appendText(if (isNear) item.cityNameShow + " " else "")
                    .appendText(item.nameShow)
                    .appendText(if (showNation) "(" + item.nationNameShow + ")" else "")
                    .applyColorId(searchKeyValue, ColorTokens.getRedDeep())
                    .applyTo(holder.getView(R.id.tv_city_name))
            }

            // expand / collapse
            9 -> {
                val searchIndex = item.searchIndex
                // The label and arrow are only set when the group still exists; an expanded group
                // shows the shrink text with the arrow at 0 degrees, and a collapsed one shows
                // "more" with it at 180.
                if (searchCityList.size > searchIndex) {
                    val searchEntity = searchCityList[searchIndex]
                    holder.setText(
                        R.id.tv_more,
                        ResourceHelper.getAppString(if (searchEntity.isMore) R.string.ClickShrink else R.string.More_2)
                    )
                    holder.getView<ImageView>(R.id.iv_more)
                        .setRotation(if (searchEntity.isMore) 0f else 180f)
                }
                // The listener is replaced on each bind, so it always toggles the item currently
                // bound to this holder.
                holder.getView<View>(R.id.ll_expand).setOnClickListener { view ->
                    toggleMore(item)
                }
            }

            // hotel filter item
            10 -> {
                // A missing filter item falls back to an empty entity so the bindings below still
                // run.
                val hotelFilter = (item.filterSearchItem ?: HotelFilterSearchEntity())
                holder.getView<TextView>(R.id.tv_title).let {
                    TextSpanFactory.newBuilder(hotelFilter.name)
                        .applyColorId(searchKeyValue, ColorTokens.getRedDeep())
                        .applyTo(it)
                }
                // The English name line is visible only when the UI is Chinese, nameEN is
                // non-empty and isNotEqualOrBothEmpty holds for the two names, so a duplicate name
                // is not shown twice.
                val showEnName = SettingsStore.isChinese()
                        && StringUtils.isNotEmpty(hotelFilter.nameEN)
                        && StringUtils.isNotEqualOrBothEmpty(hotelFilter.name, hotelFilter.nameEN)
                holder.getView<TextView>(R.id.tv_title_en).let {
                    TextSpanFactory.newBuilder(hotelFilter.nameEN)
                        .applyColorId(searchKeyValue, ColorTokens.getRedDeep())
                        .applyTo(it)
                    it.visibility = if (showEnName) View.VISIBLE else View.GONE
                }
                holder.getView<TextView>(R.id.tv_description).let {
                    TextSpanFactory.newBuilder(hotelFilter.subTitle)
                        .applyColorId(searchKeyValue, ColorTokens.getRedDeep())
                        .applyTo(it)
                    it.visibility = if (StringUtils.isNotEmpty(hotelFilter.subTitle)) View.VISIBLE else View.GONE
                }
                // The icon comes from TravelUtils.getSearchIcon for the filter's type, and the
                // type name is shown beside it.
                holder.setText(R.id.tv_type_desc, hotelFilter.typeName)
                    .setImageResource(
                        R.id.iv_icon, TravelUtils.getSearchIcon(
                            hotelFilter.type
                        )
                    )
            }
        }
    }
}
