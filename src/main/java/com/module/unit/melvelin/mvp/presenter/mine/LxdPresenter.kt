/*
 * Loads the Lxd rules and paged Lxd record details for the contract view. Loading the rules does
 * not pass data to the view. Instead, it opens a titled web page at the returned rule URL. Loading
 * records builds a JSON body from the filter's date range and the page to fetch. It then passes
 * that page number back with the result so the view knows which page arrived. Both requests hide
 * the loading on every outcome. A record failure also calls getRecordDetailsFaile.
 */
package com.module.unit.melvelin.mvp.presenter.mine

import com.base.app.core.R
import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.order.HsFilterEntity
import com.base.app.core.model.entity.order.LxdResult
import com.base.app.core.util.mapToJsonRequestBody
import com.base.hs.net.HSThrowable
import com.base.hs.net.base.BaseResp
import com.base.hs.net.base.RetrofitDSL
import com.base.hs.net.base.retrofit
import com.custom.util.ToastUtils
import com.soldelio.melvelinLive.data.LxdRulesResult
import com.module.person.melvelin.mvp.contract.lxd.LxdContract
import app.navigation.AppNavigator
import app.util.ResourceHelper
import app.util.StringUtils
import com.lib.app.core.base.activity.mvp.BasePresenter

class LxdPresenter : BasePresenter<LxdContract.View>(), LxdContract.Presenter {

    /**
     * 获取领星豆规则
     */
    override fun getRule(){
        // The rules request always shows the loading, and only onRuleLoaded or onRuleFailed hides
        // it.
        view?.showLoading(true)
        retrofit<LxdRulesResult> {
            getRuleRequest(this)
        }
    }



    /**
     * index is the caller's current page. Load-more asks for the next page, so index 2 requests
     * page 3. A refresh requests index itself, so a refresh with 1 requests page 1.
     */
    override fun getRecordDetails(index: Int, filterEntity: HsFilterEntity, isLoadMore: Boolean) {
        var loadIndex=index
        if (isLoadMore){
            loadIndex++
        }
        // Only a refresh shows the loading, and a load-more runs without it. The success and
        // failure handlers still call hideLoading in both cases.
        if (!isLoadMore){
            view?.showLoading(true)// 正在刷新
        }
        retrofit<LxdResult> {
            getRecordDetailsRequest(filterEntity,loadIndex,this)
        }
    }

    /**
     * 加载领星豆明细
     */
    private fun getRecordDetailsRequest(filterEntity: HsFilterEntity?, loadIndex: Int, act: RetrofitDSL<LxdResult>) {
        act.api {
            // A null filter, or null filter dates, leaves null values under these keys instead of
            // omitting them.
            val body = mutableMapOf<String, Any?>()//请求参数
            body["CreateBeginTime"] = filterEntity?.bookStartDate
            body["CreateEndTime"] = filterEntity?.bookEndDate

            body["CurrPage"] = loadIndex
            // The page size is fixed at 20 here, so the view's paging must assume 20 items per
            // page.
            body["PageSize"] = 20

            NetHelper.getInstance().apiLxd().getLxdRecordDetails(body.mapToJsonRequestBody())
        }
        act.onSuccess {
            // The same loadIndex that went into CurrPage is passed back, so the view can tell a
            // first page from an appended one.
            onRecordsLoaded(loadIndex,it)
        }
        act.onFailed { error, isParseError ->
            onRecordsFailed(error,isParseError)
        }
    }

    /**
     * 请求领星豆规则的请求
     */
    private fun getRuleRequest(act: RetrofitDSL<LxdRulesResult>) {
        act.api {
            NetHelper.getInstance().apiLxd().getLxdRule()
        }
        act.onSuccess {
            onRuleLoaded(it)
        }
        act.onFailed { error, isParseError ->
            onRuleFailed(error,isParseError)
        }
    }

    /**
     * 领星豆明细成功
     */
    private fun onRecordsLoaded(index: Int,data: BaseResp<LxdResult>) {
        view?.hideLoading()
        view?.getRecordDetailsSuccess(data.resultData,index)
    }

    private fun onRecordsFailed(error: HSThrowable, isParseError: Boolean) {
        view?.hideLoading()
        // The view is told about the failure in addition to the toast, for refreshes and
        // load-mores alike.
        view?.getRecordDetailsFaile()
        ToastUtils.showText(error.message)
    }


    /**
     * 领星豆规则成功
     */
    private fun onRuleLoaded(data: BaseResp<LxdRulesResult>) {
        view?.hideLoading()
        val ruleInfoUrl = data.resultData?.ruleInfoUrl
        // If the URL is null or empty, nothing opens and the only visible effect is the hidden
        // loading.
        if(StringUtils.isNotEmpty(ruleInfoUrl)){
            AppNavigator.openWebWithTitle(ruleInfoUrl
                ,ResourceHelper.getAppString(R.string.LxdRules))
        }
    }

    /**
     * 领星豆规则失败
     */
    private fun onRuleFailed(error: HSThrowable, isParseError: Boolean) {
        view?.hideLoading()
        ToastUtils.showText(error.message)
    }

}
