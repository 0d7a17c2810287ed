/*
 * Presenter for the Lxd screen with two requests. loadRule fetches the rule description and opens
 * its URL in a titled web page. applyFilter fetches one page of record details, filtered by the
 * booking date range. Both use the retrofit block: api builds the call, and exactly one of
 * onSuccess or onFailed runs afterwards. Each path hides the loading indicator it showed, and
 * every view call is skipped when no view is attached.
 */
package com.module.person.melvelin.mvp.presenter.lxd

import app.api.ApiServices
import com.base.app.core.R
import com.base.app.core.model.entity.order.HsFilterEntity
import com.base.app.core.util.TravelUtils
import com.base.hs.net.base.retrofit
import com.custom.util.ToastUtils
import com.soldelio.melvelinLive.data.LxdRulesResult
import com.lib.app.core.base.activity.mvp.BasePresenter
import app.util.ResourceHelper
import app.util.StringUtils
import app.order.ui.FilterView
import app.order.ui.LxdView
import app.navigation.AppNavigator

class LxdPresenter : BasePresenter<LxdView>(), FilterView {

    //获取Lxd规则说明，地址不为空时打开网页
    fun loadRule() {
        (view as LxdView?)?.showLoading(true)
        retrofit {
            api {
                ApiServices.instance.lxdService.getLxdRule()
            }
            onSuccess { data ->
                (view as LxdView?)?.hideLoading()
                // resultData may be null, so ruleInfoUrl is null in that case too.
                val result: LxdRulesResult? = data.resultData
                val ruleInfoUrl = result?.ruleInfoUrl

                // On a null or empty URL nothing opens, but loading has already been hidden, so
                // the user just returns to the screen.
                if (StringUtils.isNotEmpty(ruleInfoUrl)) {
                    AppNavigator.openWebWithTitle(ruleInfoUrl, ResourceHelper.getAppString(R.string.LxdRules))
                }

            }
            onFailed { e, _ ->
                (view as LxdView?)?.hideLoading()
                // Failures show the exception message as a toast and leave the view open.
                ToastUtils.showText(e.message)
            }
        }
    }

    //获取Lxd记录详情
    override fun applyFilter(refresh: Int, filterEntity: HsFilterEntity?, isLoadMore: Boolean) {
        var tempRefresh =
            refresh            //isLoadMore为true时回传给页面的页码加一
        // Only a fresh load shows loading; a load-more bumps the page number given back to the
        // view, e.g. refresh 2 gives 3 to showLxdResult.
        if (isLoadMore) {
            tempRefresh += 1
        } else {
            (view as LxdView?)?.showLoading(true)
        }
        retrofit {
            api {
                // LinkedHashMap keeps insertion order in the JSON body; a null filterEntity sends
                // null start and end times.
                val map: MutableMap<String, Any?> = LinkedHashMap()
                map.put("CreateBeginTime", filterEntity?.bookStartDate) // 开始时间
                map.put("CreateEndTime", filterEntity?.bookEndDate)     // 结束时间
                map.put("CurrPage", refresh)   //第几页
                map.put("PageSize", 20)      //每页显示多少行数据
                ApiServices.instance.lxdService.getLxdRecordDetails(TravelUtils.mapToJsonRequestBody(map))
            }
            onSuccess { data ->
                (view as LxdView?)?.hideLoading()
                (view as LxdView?)?.showLxdResult(data.resultData, tempRefresh)
            }
            onFailed { e, _ ->
                (view as LxdView?)?.hideLoading()
                (view as LxdView?)?.dismiss()
                ToastUtils.showText(e.message)
            }
        }
    }


}
