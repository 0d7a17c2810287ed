/*
 * Builds and binds the rows for a city search list. updateData stores the search key and a list of
 * CitySearchEntity groups, then refreshData flattens the groups into CityMultiEntity rows and
 * replaces the adapter's data with them. A group with filterSearch set adds one row; any other
 * group adds the rows returned by getCityList(i). convert binds each row by view type: 2 is a city
 * row, 3 a child row, 9 an expand/collapse row and 10 a filter-search result with the key
 * highlighted. A tap on a type-9 row toggles its group and rebuilds every row from the stored
 * groups, so those groups are the state that both refreshData and convert read, and nothing
 * appears until updateData has run.
 */
package com.base.app.core.widget.city.adapter

import android.app.Activity
import android.view.View
import android.widget.ImageView

import com.base.app.core.R
import com.base.app.core.util.HsUtil
import com.base.app.core.widget.city.entity.CityMultiEntity
import com.base.app.core.widget.city.entity.CitySearchEntity
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ResUtils
import com.custom.util.StrUtil
import com.lib.app.core.tool.SPUtil
import com.lib.app.core.tool.text.TextSpanUtil
import com.lib.app.core.tool.text.TextUtil

/**
 * businessType decides how rows look: 2 and 11 count as flight, 10 and 14 blank the gray code
 * section, and 10 alone changes the airport and tag handling.
 */
class CitySearchAdapter(private val activity: Activity, private val businessType: Int, data: MutableList<CityMultiEntity>?) :
    BaseMultiItemQuickAdapter<CityMultiEntity, BaseViewHolder>(data) {

    private var searchKeyValue: String? = null
    /**
     * The groups behind the rows. This is null until updateData runs, and it is never null after
     * that, because updateData swaps a null list for an empty one.
     */
    private var seatchCityList: MutableList<CitySearchEntity>? = null

    init {
        // These ids must equal the itemType values carried by CityMultiEntity, since convert
        // branches on the same four numbers.
        addItemType(2, R.layout.hs_adapter_city_multi_search)
        addItemType(3, R.layout.hs_adapter_city_multi_search_child)
        addItemType(9, R.layout.hs_adapter_city_multi_search_more)
        addItemType(10, R.layout.hs_adapter_hotel_filter_search_item)
    }

    fun updateData(searchKeyValue: String?, seatchCityList: MutableList<CitySearchEntity>?) {
        this.searchKeyValue = searchKeyValue
        // A null argument becomes an empty list, so a later expand tap does not stop at the null
        // check, and refreshData leaves the adapter with no rows.
        this.seatchCityList = seatchCityList ?: mutableListOf()
        refreshData()
    }

    /**
     * Rebuilds the rows from scratch on each call, which lets a setMore toggle change how many
     * rows a group contributes. For example, a filter group at index 0 adds one row, and the group
     * at index 1 adds whatever getCityList(1) returns.
     */
    private fun refreshData() {
        val data = mutableListOf<CityMultiEntity>()

        if (seatchCityList != null) {
            if (seatchCityList?.size!! > 0) {
                val count = seatchCityList?.size!!
                for (i in 0 until count) {
                    val item = seatchCityList?.get(i)!!
                    if (item.filterSearch != null) {
                        data.add(CityMultiEntity(item.filterSearch!!))
                    } else {
                        data.addAll(item.getCityList(i).toMutableList())
                    }
                }
            }
        }

        // setNewData replaces the whole data set, so rows from the previous search or expand state
        // are dropped.
        setNewData(data)
    }

    override fun convert(holder: BaseViewHolder, item: CityMultiEntity) {
        // flightSignShow does not hide a view; it puts an empty string where the gray code would
        // go.
        val isFlight = businessType == 2 || businessType == 11
        val flightSignShow = businessType == 14 || businessType == 10
        val value = item.cityItem

        if (holder.itemViewType == 2) {
            val longName = value.longNameShow
            // isOpen is true only for an airport row when businessType is 10.
            val isOpen = if ((value.isAirport && businessType == 10)) true else false

            // setGone shows a view when its flag is true; the text sign shows only on rows that are
            // neither flight nor isOpen.
            holder.setGone(R.id.iv_city_sign, isFlight)
                .setGone(R.id.tv_city_sign, !(isFlight || isOpen))
                .setGone(R.id.iv_train_tag, isOpen)
                .setText(R.id.tv_city_sign, if (StrUtil.isNotEmpty(value.expand1)) value.expand1 else ResUtils.getStr(R.string.City))
                .setGone(R.id.tv_city_name_desc, if (StrUtil.isNotEmpty(longName) && isFlight)  true else false)
                .setText(R.id.tv_city_name_desc, longName)

            // A flight row shows only cityNameShow. Any other row builds a span of name, then the
            // nation in parentheses when nationType is 2, two spaces, and a gray code. For
            // example, with businessType 1, a city that is not an airport and nationType 2 gives
            // "name(nation)  cityCode".
            if (isFlight) {
                holder.setText(R.id.tv_city_name, value.cityNameShow)
            } else {
                var nationName = value.nationNameShow
                TextSpanUtil.create(activity)
                    .addSection(value.nameShow)
                    .addSection(if (StrUtil.isNotEmpty(nationName) && value.nationType == 2) "($nationName)" else "")
                    .addSection("  ")
                    .addForeColorSection(if (flightSignShow) "" else if (value.isAirport) value.code else value.cityCode, com.custom.widget.R.color.gray_2)
                    .showIn(holder.getView(R.id.tv_city_name))
            }
        } else if (holder.itemViewType == 3) {
            var nationName = value.nationNameShow
            // nearBy is true when expand1 equals the localized Near text. That row then starts
            // with the city name and a space.
            var nearBy = StrUtil.equals(value.expand1, ResUtils.getStr(R.string.Near))

            TextSpanUtil.create(activity)
                .addSection(if (nearBy) value.cityNameShow + " " else "")
                .addSection(value.nameShow)
                .addSection(if (StrUtil.isEmpty(value.expand1) && StrUtil.isNotEmpty(nationName) && value.nationType == 2) "($nationName)" else "")
                .addSection("  ")
                .addForeColorSection(if (flightSignShow) "" else value.code, com.custom.widget.R.color.gray_2)
                .showIn(holder.getView(R.id.tv_city_name))

            // The tag image and the title flags depend only on businessType being 10. The airport
            // header and its line follow a non-empty expand1, and the plain divider follows an
            // empty one.
            holder.setGone(R.id.iv_train_tag, businessType == 10)
                .setGone(R.id.tv_tag_title, businessType != 10)
                .setText(R.id.tv_tag_title, value.expand1)
                .setGone(R.id.ll_airport_head, StrUtil.isNotEmpty(value.expand1))
                .setGone(R.id.v_line_airport_head, StrUtil.isNotEmpty(value.expand1))
                .setGone(R.id.v_line, StrUtil.isEmpty(value.expand1))
        } else if (holder.itemViewType == 9) {
            // The checks keep item.index inside the current group list. An index out of range
            // leaves the label and arrow unbound.
            if (seatchCityList != null) {
                if (seatchCityList?.size!! > item.index) {
                    val value = seatchCityList?.get(item.index)!!
                    // An expanded group shows ClickShrink with the arrow at 0 degrees; a collapsed
                    // group shows More_2 with the arrow at 180.
                    holder.setText(R.id.tv_more, ResUtils.getStr(if (value.isMore) R.string.ClickShrink else R.string.More_2))
                    holder.getView<ImageView>(R.id.iv_more).rotation = if (value.isMore) 0f else 180f
                }
            }

            // The listener is set again on each bind and captures this row's index. A tap flips
            // that group's isMore and rebuilds every row.
            holder.getView<View>(R.id.ll_expand).setOnClickListener {
                if (seatchCityList != null) {
                    if (seatchCityList?.size!! > item.index) {
                        seatchCityList?.get(item.index)!!.setMore()
                        refreshData()
                    }
                }
            }
        } else if (holder.itemViewType == 10) {

            val value = item.filterSearchItem
            // A null key becomes an empty string before it is passed to TextUtil.builder for
            // highlighting.
            val key = searchKeyValue ?: ""

            // The title, English name and subtitle highlight the key in blue_5. The English line's
            // flag is true only in Chinese, with a non-empty nameEN that differs from name.
            holder.setText(R.id.tv_title, TextUtil.builder(value.name, key, com.custom.widget.R.color.blue_5, null))
                .setGone(
                    R.id.tv_title_en,
                    SPUtil.isLanguageCH() && StrUtil.isNotEmpty(value.nameEN) && StrUtil.isNotEquals(value.name, value.nameEN)
                )
                .setText(R.id.tv_title_en, TextUtil.builder(value.nameEN, key, com.custom.widget.R.color.blue_5, null))
                .setText(R.id.tv_description, TextUtil.builder(value.subTitle, key, com.custom.widget.R.color.blue_5, null))
                .setGone(R.id.tv_description, StrUtil.isNotEmpty(value.subTitle))
                .setText(R.id.tv_type_desc, value.typeName)
                .setImageResource(R.id.iv_icon, HsUtil.getFilterTypeIcon(value.type))
                .setGone(R.id.v_line, holder.layoutPosition > 0)
        }
    }
}
