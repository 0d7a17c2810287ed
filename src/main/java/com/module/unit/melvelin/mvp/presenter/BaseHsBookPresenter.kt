/*
 * Presenter base that loads rule, travel-standard and frequent-traveler data and hands each result
 * to the attached view cast as RemindView. Each loader builds a request inside the retrofit block,
 * then reacts in onSuccess or onFailed. Where a loading indicator is used, both callbacks hide it
 * before acting. Failures show the error message as a toast. Because the view is cast with a safe
 * call, a null view makes every view call a no-op.
 */
package com.module.unit.melvelin.mvp.presenter

import com.lib.app.core.base.activity.mvp.AbsPresenter
import com.lib.app.core.base.activity.mvp.BasePresenter
import com.lib.app.core.base.activity.view.IBaseView
import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.traveler.TravelerEntity
import com.base.app.core.model.params.RankTravelerParams
import com.base.app.core.util.TravelUtils
import com.base.hs.net.HSThrowable
import com.base.hs.net.base.retrofit
import com.custom.util.ToastUtils
import com.lib.app.core.tool.JsonUtil
import app.remind.RemindView

abstract class BaseHsBookPresenter<V : IBaseView> : BasePresenter<V>(),
    AbsPresenter<V> {

    /**
     * 获取Lxd规则
     */
    open fun loadLxdRule() {
        (view as RemindView?)?.showLoading(true)
        retrofit {
            api {
                NetHelper.getInstance().apiLxd().getLxdRule()
            }
            // The rule link is passed through even when resultData or ruleInfoUrl is null, so the
            // view must accept a null message.
            onSuccess { data ->
                (view as RemindView?)?.hideLoading()
                // 规则链接
                (view as RemindView?)?.showMessage(data.resultData?.ruleInfoUrl)
            }
            onFailed { e: HSThrowable, _: Boolean ->
                (view as RemindView?)?.hideLoading()
                ToastUtils.showText(e.message)
            }
        }
    }

    /**
     * 获取差标信息
     */
    open fun loadTravelStandard(businessType: Int, params: RankTravelerParams) {
        (view as RemindView?)?.showLoading()
        retrofit {
            api {
                // Params are serialized once, and the same JSON body goes to whichever endpoint
                // the businessType selects.
                val body = TravelUtils.toJsonRequestBody(JsonUtil.toJson(params))
                // Codes 10 and -16 both go to the train endpoint, and 6 and 19 both go to the
                // international flight endpoint. Any unlisted code, such as 0 or 99, falls to the
                // domestic flight endpoint.
                when (businessType) {
                    //酒店
                    2 -> {
                        NetHelper.getInstance().apiKt().getHotelTravelStandard(body)
                    }
                    //国际酒店
                    11 -> {
                        NetHelper.getInstance().apiKt().getIntlHotelTravelStandard(body)
                    }
                    //火车，-16 按火车处理
                    10, -16 -> {
                        NetHelper.getInstance().apiTrain().getTrainTravelStandard(body)
                    }
                    //用车
                    14 -> {
                        NetHelper.getInstance().apiKt().getCarTravelStandard(body)
                    }
                    //国际机票
                    6, 19 -> {
                        NetHelper.getInstance().apiKt().getIntlFlightTravelStandard(body)
                    }
                    //国内机票
                    else -> {
                        NetHelper.getInstance().apiKt().getFlightTravelStandard(body)
                    }
                }
            }
            onSuccess { data ->
                (view as RemindView?)?.hideLoading()
                // 差标信息
                (view as RemindView?)?.showStandard(data.resultData)
            }
            onFailed { e: HSThrowable, _: Boolean ->
                (view as RemindView?)?.hideLoading()
                ToastUtils.showText(e.message)
            }
        }
    }

    /**
     * 获取常用出行人
     */
    open fun loadQuickFrequentTravelers(
        travelType: Int,
        businessType: Int,
        list: List<TravelerEntity?>
    ) {
        retrofit {
            api {
                //-16 需要强制转换成 10
                val type = when (businessType) {
                    -16 -> {
                        10
                    }
                    else -> {
                        businessType
                    }
                }
                NetHelper.getFrequentTravelers(travelType, type)
            }
            // initFrequentTravelers runs on the result before the view reads quickTravelers from
            // it.
            onSuccess { data ->
                data.resultData?.initFrequentTravelers()
                // 快速出行人
                (view as RemindView?)?.showGroups(
                    data.resultData?.quickTravelers,
                    list
                )
            }
            onFailed { e: HSThrowable, _: Boolean ->
                (view as RemindView?)?.hideLoading()
                ToastUtils.showText(e.message)
                // 快速出行人
                (view as RemindView?)?.showGroups(mutableListOf(), list)
            }
        }
    }

}
