/*
 * Backs the meal submission screen with two separate requests. getMealsTravelStandard sends the
 * passengers and returns a travel-standard result. submitOrder turns the submission bean and
 * uploaded images into JSON and saves the order, passing back the string result. Each request
 * shows loading and hides it on success or failure. On failure each shows the error message as a
 * toast, and neither gives the view a failure callback.
 */
package com.module.unit.melvelin.mvp.presenter.meals

import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.meals.MealsSubmitBean
import com.base.app.core.model.entity.other.FileEntity
import com.base.app.core.model.entity.rank.TravelRankResult
import com.base.app.core.model.params.RankTravelerParams
import com.base.app.core.model.params.meals.MealsOrderParams
import com.base.app.core.util.HsUtil
import com.base.hs.net.HSThrowable
import com.base.hs.net.base.BaseObserver
import com.base.hs.net.base.BaseResp
import com.base.hs.net.util.RxUtils
import com.lib.app.core.base.activity.mvp.BasePresenter
import com.lib.app.core.tool.JSONTools
import com.lib.app.core.tool.ToastUtils
import com.module.unit.melvelin.mvp.contract.meals.MealsSubmitContract

class MealsSubmitPresenter : BasePresenter<MealsSubmitContract.View>(), MealsSubmitContract.Presenter {
    override fun submitOrder(mealsSubmitInfo: MealsSubmitBean?, uploadImgList: MutableList<FileEntity>?) {
        view?.showLoading()
        // The bean and the image list are wrapped together in one MealsOrderParams and turned into
        // JSON. Both arguments are nullable and are passed in as they are.
        val params = JSONTools.objectToJson(MealsOrderParams(mealsSubmitInfo, uploadImgList))
        val requestBody = HsUtil.getRequestBody(params)

        addSubscribe(
            NetHelper.getInstance().apiMeals().saveMealsOrder(requestBody)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(object : BaseObserver<String>() {
                    override fun onSuccess(data: BaseResp<String>) {
                        view?.hideLoading()
                        // The string from resultData is handed on exactly as returned, with no
                        // null check here.
                        view?.submitOrderSuccess(data.resultData)
                    }

                    override fun onFailure(e: HSThrowable, isNetWorkError: Boolean) {
                        view?.hideLoading()
                        ToastUtils.showShort(e.message)
                    }
                })
        )
    }

    override fun getMealsTravelStandard(mealsSubmitInfo: MealsSubmitBean?) {
        view?.showLoading()

        // Only the bean's passengers are sent; a null bean gives RankTravelerParams a null
        // passenger list.
        val params = JSONTools.objectToJson(RankTravelerParams(mealsSubmitInfo?.passengers))
        val requestBody = HsUtil.getRequestBody(params)
        addSubscribe(
            NetHelper.getInstance().api().getMealsTravelStandard(requestBody)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(object : BaseObserver<TravelRankResult>() {
                    override fun onSuccess(data: BaseResp<TravelRankResult>) {
                        view?.hideLoading()
                        view?.getMealsTravelStandardSuccess(data.resultData)
                    }

                    override fun onFailure(e: HSThrowable, isNetWorkError: Boolean) {
                        view?.hideLoading()
                        ToastUtils.showShort(e.message)
                    }
                })
        )
    }
}
