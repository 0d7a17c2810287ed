/*
 * Runs the bus booking screen's network calls and hands each result to the view. getBookInit
 * starts the global settings request and the booking init request concurrently in coroutines. It
 * stores the settings in the shared SettingManage, merges them into the init entity, and on
 * failure offers a retry that calls itself again. The other four methods each send one JSON body
 * through an Rx chain registered with addSubscribe. Each shows loading first, hides it on both
 * success and failure, and toasts the error message on failure.
 */
package com.module.unit.melvelin.mvp.presenter.bus

import com.base.app.core.api.NetHelper
import com.base.app.core.api.service.geInitSetting
import com.base.app.core.model.entity.bus.BusBookInitEntity
import com.base.app.core.model.entity.bus.BusRefundRuleResult
import com.base.app.core.model.entity.bus.BusSubmitBean
import com.base.app.core.model.entity.rank.CheckOrderRepeatResult
import com.base.app.core.model.entity.rank.TravelRankResult
import com.base.app.core.model.entity.vetting.CheckBookResult
import com.base.app.core.model.manage.SettingManage
import com.base.app.core.model.params.RankTravelerParams
import com.base.app.core.model.params.bus.BusBookInitParams
import com.base.app.core.model.params.bus.BusCheckReasonParams
import com.base.app.core.model.params.bus.BusCheckRepeatBookParams
import com.base.app.core.util.HsUtil
import com.base.hs.net.HSThrowable
import com.base.hs.net.base.BaseObserver
import com.base.hs.net.base.BaseResp
import com.base.hs.net.base.retrofit
import com.base.hs.net.util.RxUtils
import com.lib.app.core.tool.JSONTools
import com.lib.app.core.tool.ToastUtils
import com.module.unit.melvelin.mvp.contract.bus.BusBookContract
import com.module.unit.melvelin.mvp.presenter.BaseBookPresenter
import kotlinx.coroutines.async

/**
 * Describe: 巴士预定Presenter 层
 * 注意判空
 */
class BusBookPresenter : BaseBookPresenter<BusBookContract.View>(), BusBookContract.Presenter {

  //初始化预定页面
  override fun getBookInit(bookInitParams: BusBookInitParams) {
    view?.showLoading()
    retrofit<BusBookInitEntity>(this) {
      api {
        // 设置与预订初始化并行请求
        val request = async {
          // Both async blocks start before either is awaited, so the two requests run at the same
          // time and the wait is roughly that of the slower one.
          return@async NetHelper.getInstance().apiKt().geInitSetting()
        }

        val params = async {
          return@async NetHelper.getInstance().apiBus().loadBusBookInit(HsUtil.getRequestBody(JSONTools.objectToJson(bookInitParams)))
        }

        // Both results are awaited before anything is applied, so settings are stored and merged
        // only after both requests have returned.
        val setting = request.await()
        val respBusInit = params.await()

        // The shared settings are refreshed before the merge. initSetting receives
        // setting.resultData, which may be null, together with the requested travelType. If the
        // init resultData is null, the merge is skipped.
        SettingManage.getInstance().refreshData(setting)
        respBusInit.resultData?.initSetting(setting.resultData, bookInitParams.travelType)
        // The init response is the block's value and is what onSuccess receives as data.
        respBusInit
      }

      onSuccess { data ->
        view?.hideLoading(true)
        view?.getBookInitSuccess(data.resultData)
      }

      onFailed { e, _ ->
        view?.hideLoading(false)
        ToastUtils.showShort(e.message)
        // The retry callback repeats the whole call with the same params, including both requests
        // and the loading indicator.
        view?.showErrorView(e) {
          getBookInit(bookInitParams)
        }
      }
    }
  }

  //巴士审核规则
  override fun checkReasonCode(busSubmit: BusSubmitBean) {
    view?.showLoading()
    val params = BusCheckReasonParams(busSubmit)
    val request = NetHelper.getInstance().apiBus().checkBusReasonCode(HsUtil.getRequestBody(JSONTools.objectToJson(params)))
    addSubscribe(request.compose(RxUtils.rxSchedulerHelper())
      .subscribeWith(object : BaseObserver<CheckBookResult>() {
        override fun onSuccess(data: BaseResp<CheckBookResult>) {
          view?.hideLoading()
          // This becomes false when resultData is null or its flag is not true.
          busSubmit.isNeedVetting = data.resultData?.isNeedVetting == true
          // The list is overwritten on every success, with null when resultData is null.
          busSubmit.vettingProcessList = data.resultData?.vettingProcessList
          // The view gets the same bean instance, now carrying the vetting fields, so later steps
          // that use this bean see them.
          view?.checkReasonCodeSuccess(busSubmit, data.resultData)
        }

        override fun onFailure(e: HSThrowable, isNetWorkError: Boolean) {
          view?.hideLoading()
          ToastUtils.showShort(e.message)
        }

      }))
  }

  //校验重复订单
  override fun checkOrderRepeat(busSubmit: BusSubmitBean) {
    view?.showLoading()
    val params = BusCheckRepeatBookParams(busSubmit)
    val request = NetHelper.getInstance().apiBus().checkRepeatBusBooking(HsUtil.getRequestBody(JSONTools.objectToJson(params)))
    addSubscribe(request.compose(RxUtils.rxSchedulerHelper())
      .subscribeWith(object : BaseObserver<CheckOrderRepeatResult>() {
        override fun onSuccess(data: BaseResp<CheckOrderRepeatResult>) {
          view?.hideLoading()
          view?.checkOrderRepeatSuccess(busSubmit, data.resultData)
        }

        override fun onFailure(e: HSThrowable, isNetWorkError: Boolean) {
          view?.hideLoading()
          ToastUtils.showShort(e.message)
        }

      }))
  }

  //巴士标准
  override fun getBusTravelStandard(rankParams: RankTravelerParams) {
    view?.showLoading()
    // The standard is fetched through api() rather than apiBus(), with the traveler params
    // serialized as the body.
    val request = NetHelper.getInstance().api().getBusTravelStandard(HsUtil.getRequestBody(JSONTools.objectToJson(rankParams)))
    addSubscribe(request.compose(RxUtils.rxSchedulerHelper())
      .subscribeWith(object : BaseObserver<TravelRankResult>() {
        override fun onSuccess(data: BaseResp<TravelRankResult>) {
          view?.hideLoading()
          view?.getBusTravelStandardSuccess(data.resultData)
        }

        override fun onFailure(e: HSThrowable, isNetWorkError: Boolean) {
          view?.hideLoading()
          ToastUtils.showShort(e.message)
        }

      }))
  }

  override fun getRefundRules(orderNo: String) {
    view?.showLoading()
    val param = mutableMapOf<String, String>()
    // The body is a map with the single key OrderNo, serialized by HsUtil.getRequestBody.
    param["OrderNo"] = orderNo
    addSubscribe(NetHelper.getInstance().apiBus().getRefundRules(HsUtil.getRequestBody(param)).compose(RxUtils.rxSchedulerHelper())
      .subscribeWith(object : BaseObserver<BusRefundRuleResult>() {
        override fun onSuccess(data: BaseResp<BusRefundRuleResult>) {
          view?.hideLoading()
          // resultData may be null here, and it is passed through unchanged.
          view?.getRefundRulesSuccess(data.resultData)
        }

        override fun onFailure(e: HSThrowable, isNetWorkError: Boolean) {
          view?.hideLoading()
          ToastUtils.showShort(e.message)
        }
      }))
  }

}
