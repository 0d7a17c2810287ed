/*
 * Shows a bottom-anchored dialog, full width and 90% of the height, that hosts a Compose city
 * picker. Callers set the cities and title through withCityList and withTitle, and initData then
 * prepares that list. The UI rebuilds the filtered, grouped list whenever the cities or the
 * keyword change. Expanding a group replaces the whole list, and picking a city calls listener and
 * then closes the dialog.
 */
package com.base.app.core.widget.city.view

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import com.base.app.core.R
import com.base.app.core.model.db.CityEntity
import com.base.app.core.widget.city.entity.CityMultiEntity
import com.base.app.core.widget.city.entity.CitySearchEntity
import com.custom.util.ResCompose
import com.lib.app.core.base.widget.compose.BaseComposeDialog
import com.lib.app.core.R as LibR

/**
 * 说明：城市选择弹窗（Compose 版本）
 */
class CityChooseNewDialog(
    activity: Activity,
    private val multiSelect: Boolean = false,
    private val listener: (CityEntity) -> Unit
) : BaseComposeDialog(activity, false, LibR.style.NotFloatingTheme) {

    /**
     * Backed by Compose state, so only assigning a new list triggers recomposition; changing items
     * in place does not.
     */
    var cityList by mutableStateOf<List<CitySearchEntity>>(emptyList())
    var keyword by mutableStateOf("")
    var title by mutableStateOf<String?>(null)
    private var gravity by mutableStateOf(Gravity.CENTER)

    override fun setWidth(): Int = LinearLayout.LayoutParams.MATCH_PARENT

    override fun setHeight(): Int = fullHeight(.9)

    override fun setGravity(): Int = Gravity.BOTTOM

    override fun initView() {
        // 不需要传统 View 初始化
    }

    override fun onClick(v: View) {

    }

    override fun initData() {
        // Works on copies, so the isMore changes below affect the copies rather than the caller's
        // objects.
        cityList = cityList.map { it.copy() }
        if (cityList.size == 1) {
            cityList.forEach { city ->
                city.isMore = city.selectType == 1
            }
        }
    }

    /**
     * The stored gravity only goes to the Compose delegate; the window itself still uses BOTTOM
     * from setGravity.
     */
    fun applyGravity(gravity: Int) {
        this.gravity = gravity
        super.showDialog()
    }

    @Composable
    override fun BuildComposeDialogUI() {
        // Keyed on cityList and keyword, so assigning either one rebuilds the derived list.
        val list by remember(cityList, keyword) {
            derivedStateOf { filterCities() }
        }
        CityChooseScreenDelegate(
            title ?: ResCompose.instance.resString(R.string.SelectCity),
            keyword, list, gravity,
            multiSelect,
            { dismissDialog() },
            { value -> keyword = value },
            this::toggleMoreAt
        ) { city -> handleCityClick(city) }
    }

    private fun filterCities(): List<CityMultiEntity> {
        return cityList.filterCities(keyword)
            .buildMultiList(keyword)
    }

    /** 切换展开/收起 */
    private fun toggleMoreAt(index: Int) {
        // An out-of-range index is ignored.
        if (index !in cityList.indices) return
        // Only the tapped entry is copied and toggled; the new list is reassigned so Compose
        // recomposes.
        cityList = cityList.mapIndexed { i, it ->
            if (i == index) it.copy().apply { toggleMore() } else it
        }
    }

    /** 点击城市 */
    private fun handleCityClick(city: CityEntity) {
        // The listener runs before dismiss.
        listener(city)
        dismissDialog()
    }

    private fun dismissDialog() = dismiss()

    /**
     * A null title falls back to the SelectCity string when the UI is built.
     */
    fun withTitle(value: String?) = apply { title = value }
    fun withCityList(value: List<CitySearchEntity>?) = apply {
        // A null list becomes empty.
        cityList = value ?: emptyList()
    }
}
