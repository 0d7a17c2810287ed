package com.base.app.core.widget.city.view

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.base.app.core.R
import com.base.app.core.model.db.CityEntity
import com.base.app.core.widget.city.entity.CityMultiEntity
import com.base.app.core.widget.city.entity.CitySearchEntity
import com.base.hs.configlayer.options.BusinessOptions
import com.custom.compose.bar.HsComposeTitleBar
import com.custom.compose.basic.HsTextField
import com.custom.util.ResCompose

/**
 * The entries, with their place in the whole list, whose city or one of whose child cities holds
 * the keyword in a name or code. A blank keyword keeps every entry.
 */
fun List<CitySearchEntity>.filterCities(keyword: String): List<IndexedValue<CitySearchEntity>> {
    val key = keyword.trim()
    fun CityEntity.matches() = listOf(name, cityName, nameEN, cityNameEN, code, cityCode).any { it?.contains(key, true) == true }
    return withIndex().filter { (_, entry) ->
        key.isEmpty() || entry.cityInfo?.matches() == true || entry.childCitys?.any { it.matches() } == true
    }
}

/** The rows of the kept entries; each row's searchIndex is its entry's place in the whole list. */
fun List<IndexedValue<CitySearchEntity>>.buildMultiList(keyword: String): List<CityMultiEntity> =
    flatMap { (index, entry) -> entry.buildMultiCityList(index, keyword.trim()) }

/**
 * CityChooseNewDialog's screen: a title bar that closes, a keyword field and the city rows. A
 * parent (2) or child (3) row with a city and selectType 0 picks that city; a more row (9) opens
 * or closes its entry's children. As in the search adapter, hotel types (2, 11) show the city name,
 * and every type but train (10) and car (14) shows the code after the name.
 */
@Composable
fun CityChooseScreenDelegate(
    title: String,
    keyword: String,
    list: List<CityMultiEntity>,
    businessType: Int,
    multiSelect: Boolean,
    onClose: () -> Unit,
    onKeywordChange: (String) -> Unit,
    onToggleMore: (Int) -> Unit,
    onCityClick: (CityEntity) -> Unit,
) {
    Column(modifier = Modifier.fillMaxSize().background(Color.White)) {
        HsComposeTitleBar(title = title, showBack = false, showRight = true, rightIcon = com.lib.app.core.R.mipmap.close_black, onRightClick = onClose)
        HsTextField(
            value = keyword,
            onValueChange = onKeywordChange,
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
            placeholder = ResCompose.instance.resString(R.string.KeywordSearch),
        )
        LazyColumn(modifier = Modifier.fillMaxWidth().weight(1f)) {
            itemsIndexed(list) { _, item ->
                val city = item.cityItem
                if (item.itemType == 9) {
                    Text(
                        text = item.tagTitle,
                        color = Color(0xFF3D7EFF),
                        fontSize = 13.sp,
                        modifier = Modifier.fillMaxWidth().clickable { onToggleMore(item.searchIndex) }.padding(16.dp, 10.dp),
                    )
                } else if (city != null) {
                    val isHotel = businessType == BusinessOptions.Hotel || businessType == BusinessOptions.IntlHotel
                    val showCode = !isHotel && businessType != BusinessOptions.Train && businessType != BusinessOptions.Car
                    Text(
                        text = (if (isHotel) city.cityNameShow.orEmpty() else city.nameShow) + if (showCode && !city.code.isNullOrEmpty()) "  ${city.code}" else "",
                        color = if (item.selectType == 0) Color(0xFF1A1A1A) else Color(0xFF999999),
                        fontSize = if (item.itemType == 2) 15.sp else 14.sp,
                        modifier = Modifier.fillMaxWidth()
                            .clickable(enabled = item.selectType == 0) { onCityClick(city) }
                            .padding(start = if (item.itemType == 3) 32.dp else 16.dp, top = 12.dp, end = 16.dp, bottom = 12.dp),
                    )
                }
            }
        }
    }
}
