/*
 * Converts one itinerary segment between the UI route bean and the request format. In the request
 * format, dates are date strings and cities are lists. Selected business types become parallel
 * lists of type codes and budgets. toApplyRouteItemBean rebuilds a route bean from these fields,
 * and only a fixed set of business type codes survives that trip.
 */
package com.base.app.core.model.params.apply

import com.base.app.core.R
import com.base.app.core.model.entity.apply.ApplyRouteItemBean
import com.base.app.core.model.entity.apply.AppyBusinessEntity
import com.base.app.core.model.entity.apply.BudgetEntity
import com.base.app.core.model.entity.city.ApplyCityEntity
import com.base.app.core.widget.calendar.util.DateTools
import com.custom.util.java.ResJavaUtils

/**
 * describe:申请单行程段参数
 */
class ApplySegmentParams {

    private var StartDate: String? = null// 出发时间
    private var EndDate: String? = null// 到达时间
    private var DepartureCities: MutableList<ApplyCityEntity>? = null//起飞城市/地点
    private var ArrivelCities: MutableList<ApplyCityEntity>? = null//到达城市/地点
    private var BusinessTypes: MutableList<Int>? = null// 预定类型。示例值：[11]
    private var TripType: Int = 0// 行程类型
    private var BusinessBudgets: MutableList<BudgetEntity>? = null//预算集合

    constructor()

    constructor(routeItem: ApplyRouteItemBean?) {
        initFromRouteItem(routeItem)
    }

    /**
     * A null route leaves every field at its default: null lists and TripType 0.
     */
    private fun initFromRouteItem(routeItem: ApplyRouteItemBean?) {
        routeItem?.run {
            // Dates that are zero or negative stay null, and toApplyRouteItemBean turns a null
            // date back into 0.
            if (routeItem.startDate > 0) {
                StartDate = DateTools.forYMD(routeItem.startDate)
            }
            if (routeItem.endDate > 0) {
                EndDate = DateTools.forYMD(routeItem.endDate)
            }

            // The departure list holds at most one city.
            DepartureCities = mutableListOf()
            routeItem.departCity?.run {
                DepartureCities?.add(ApplyCityEntity(this))
            }

            ArrivelCities = mutableListOf()
            routeItem.arriveCitys?.let {
                it.forEach { cityEntity ->
                    ArrivelCities?.add(ApplyCityEntity(cityEntity))
                }
            }

            BusinessTypes = mutableListOf()
            BusinessBudgets = mutableListOf()
            routeItem.businessTypes?.let { bTypes ->
                if (bTypes.isNotEmpty()) {
                    // Worked example: types 11 (selected, budget 500) and 21 (not selected) give
                    // BusinessTypes [11] and one budget for 11.
                    bTypes.filter {
                        it.isSelect
                    }.forEach {
                        BusinessTypes?.add(it.type)
                        BusinessBudgets?.add(BudgetEntity(it.type, it.budget))
                    }
                    // 没有选中的类型时，取全部类型
                    if (BusinessTypes?.isEmpty() == true) {
                        // In this fallback the types are added without budgets, so BusinessBudgets
                        // stays empty.
                        bTypes.forEach {
                            BusinessTypes?.add(it.type)
                        }
                    }
                }
            }
            TripType = routeItem.routeType
        }
    }

    fun toApplyRouteItemBean(): ApplyRouteItemBean {
        val applyRouteItem = ApplyRouteItemBean()
        // A missing date becomes 0 in the bean.
        applyRouteItem.startDate = if (StartDate != null) DateTools.convertToMillis(StartDate!!) else 0
        applyRouteItem.endDate = if (EndDate != null) DateTools.convertToMillis(EndDate!!) else 0
        // Only the first departure city is used; any others are dropped.
        applyRouteItem.departCity = DepartureCities?.firstOrNull()?.buildCity()
        applyRouteItem.arriveCitys =
            ArrivelCities?.map {
                it.buildCity()
            } ?: mutableListOf()
        val businessTypes = mutableListOf<AppyBusinessEntity>()
        // Type codes other than 11, 21, 31, 41, 51 and 61 produce no entry and are lost.
        BusinessTypes?.forEach { ent ->
            when(ent){
                11 -> businessTypes.add(AppyBusinessEntity(11, ResJavaUtils.getStr(R.string.DomesticFlights),  ResJavaUtils.getStr(R.string.DomesticFlights_1)))
                21 -> businessTypes.add(AppyBusinessEntity(21, ResJavaUtils.getStr(R.string.DomesticHotel),  ResJavaUtils.getStr(R.string.DomesticHotel_1)))
                51 -> businessTypes.add(AppyBusinessEntity(51,  ResJavaUtils.getStr(R.string.IntlHotel),  ResJavaUtils.getStr(R.string.InternationalHotel_1)))
                41 -> businessTypes.add(AppyBusinessEntity(41, ResJavaUtils.getStr(R.string.IntlFlights), ResJavaUtils.getStr(R.string.IntlFlights_1) ))
                31 -> businessTypes.add(AppyBusinessEntity(31, ResJavaUtils.getStr(R.string.TrainTicket),  ResJavaUtils.getStr(R.string.TrainTicket)))
                61 -> businessTypes.add(AppyBusinessEntity(61, ResJavaUtils.getStr(R.string.Car),  ResJavaUtils.getStr(R.string.Car)))
            }
        }
        // Every rebuilt type is marked selected, including those added by the fallback for no
        // selection.
        businessTypes.forEach {
            it.isSelect = true
        }

        // When no budgets were kept, the budget field is left as the entity was constructed.
        if (BusinessBudgets.isNullOrEmpty().not()) {
            businessTypes.forEach {
                val budget =
                    BusinessBudgets?.firstOrNull { budget -> budget.businessType == it.type }?.businessBudget ?: 0.0
                it.budget = budget
            }
        }
        applyRouteItem.isAiInit = true
        applyRouteItem.businessTypes = businessTypes
        applyRouteItem.routeType = TripType
        return applyRouteItem
    }
}
