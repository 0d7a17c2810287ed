/*
 * Holds a searched parent city with its child cities and turns them into CityMultiEntity rows for
 * the picker. isMore, flipped by toggleMore, decides whether the full child list is shown.
 * buildMultiCityList emits the parent as a type 2 row, then child rows (type 3 for airports, 2
 * otherwise), then a type 9 expand/collapse row when there are more than four children.
 */
package com.base.app.core.widget.city.entity

import com.custom.util.ResUtils
import com.base.app.core.R
import com.base.app.core.model.db.CityEntity
import com.base.app.core.model.entity.hotel.filter.HotelFilterSearchEntity
import com.custom.util.StringUtils
import java.io.Serializable

/**
 * Description:根据上级城市，搜索对于子集城市
 */
class CitySearchEntity : Serializable {
    var selectType = 0
    var cityInfo: CityEntity? = null //搜索城市
    var isIntl = false //是否国际城市
    var filterSearch: HotelFilterSearchEntity? = null //附加的特殊场景，比如：酒店搜索条件
    var childCitys: List<CityEntity>? = null //子集城市
    var isMore = false

    fun toggleMore() {
        isMore = !isMore
    }

    fun buildMultiCityList(
        searchIndex: Int,
        searchKey: String = "",
        extendType: Int = 0
    ): List<CityMultiEntity> {

        val result = mutableListOf<CityMultiEntity>()
        //1.上级城市
        val titleItem = CityMultiEntity(searchIndex, 2, ResUtils.getStr(R.string.City), cityInfo)
        titleItem.selectType = selectType
        result.add(titleItem)

        val childCitys = this.childCitys

        if (!childCitys.isNullOrEmpty()) {
            val cityList = mutableListOf<CityEntity>()
            // When selectType is 1 and extendType is 0, children stay hidden until the list is
            // expanded or searchKey has text. Otherwise the collapsed list shows the first four.
            // Example with six children and isMore false: selectType 0 gives four child rows plus
            // a More row, while selectType 1 with an empty key gives no child rows but still a
            // More row.
            if (selectType == 1 && extendType == 0) {
                if (isMore || StringUtils.hasText(searchKey)) {
                    cityList.addAll(childCitys)
                }
            } else {
                if (childCitys.size > 4 && !isMore) {
                    cityList.addAll(childCitys.subList(0, 4))
                } else {
                    cityList.addAll(childCitys)
                }
            }

            //子集城市
            for (city in cityList) {
                val childItem = CityMultiEntity(
                    searchIndex,
                    if (city.isAirport) 3 else 2,
                    ResUtils.getStr(R.string.City),
                    city
                )
                result.add(childItem)
            }

            //展开/收起
            if (childCitys.size > 4) {
                val moreTitle: String =
                    ResUtils.getStr(if (isMore) R.string.ClickShrink else R.string.More_2)
                val moreTag = CityMultiEntity(searchIndex, 9, moreTitle, null)
                result.add(moreTag)
            }
        }

        return result
    }


    /**
     * Assigns the same cityInfo, filterSearch and childCitys references to the new object, so only
     * the flags are independent.
     */
    fun copy(): CitySearchEntity {
        val item = CitySearchEntity()
        item.cityInfo = cityInfo
        item.filterSearch = filterSearch
        item.childCitys = childCitys
        item.selectType = selectType
        item.isMore = isMore
        item.isIntl = isIntl
        return item
    }

    constructor() {}
    constructor(cityInfo: CityEntity?) {
        this.cityInfo = cityInfo
        // A nationType of 2 marks the city as international.
        isIntl = cityInfo?.nationType == 2
    }

    /**
     * Leaves cityInfo null, so the parent row built from this object has empty display fields.
     */
    constructor(filterSearch: HotelFilterSearchEntity?) {
        this.filterSearch = filterSearch
    }
}
