/*
 * Drives a train-ticket query screen by fetching data and pushing each result to the attached view
 * through its success callbacks. Every request goes through the retrofit block: the request is
 * built in api, and the results are handled in onSuccess and onFailed. The view may be detached at
 * any time, so every view call is null-safe. Train cities come from the local city table first and
 * fall back to the network. A network result is then written back to that table.
 */
package com.module.person.melvelin.mvp.presenter.train

import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.city.CityTrainResult
import com.base.app.core.model.entity.other.NoticeResult
import com.base.app.core.model.entity.train.book.TrainQueryInitResult
import com.base.app.core.third.db.CityTableUtils
import com.base.app.core.util.CityHandleUtil
import com.base.app.core.util.HsUtil
import com.base.hs.configlayer.data.AdImgEntity
import com.base.hs.net.ThreadUtil
import com.base.hs.net.base.retrofit
import com.custom.util.ToastUtils
import com.lib.app.core.base.activity.mvp.BasePresenter
import com.module.person.melvelin.api.NetPersonHelper
import com.module.person.melvelin.business.home.train.TrainQueryPActy
import com.module.person.melvelin.model.entity.PersonUserCenterInitEntity
import com.module.person.melvelin.mvp.contract.train.TrainQueryNewContract
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TrainQueryNewPresenter : BasePresenter<TrainQueryNewContract.View>(), TrainQueryNewContract.Presenter {

    /**
     * Posts an empty parameter map as the request body. On failure the error view gets a retry
     * callback that calls this method again, which repeats the loading indicator and the request.
     */
    override fun getTrainQueryInit() {
        view?.showLoading(true)
        retrofit<TrainQueryInitResult> {
            api {
                val params = mutableMapOf<String, Any?>().apply {
                }
                NetHelper.getInstance().apiTrain().getTrainQueryInit(HsUtil.getRequestBody(params))
            }
            onSuccess { data ->
                view?.hideLoading(true)
                view?.getTrainQueryInitSuccess(data.resultData)
            }
            onFailed { ex, _ ->
                view?.hideLoading()
                ToastUtils.showShort(ex.message)
                view?.showErrorView(ex) { getTrainQueryInit() }
            }
        }
    }

    /**
     * Runs the table query on the IO dispatcher and then delivers the result from the launch
     * context. pickerCity is passed through unchanged so the view can tell which picker asked.
     */
    override fun getTrainCityList(pickerCity: TrainQueryPActy.PickerCityEntity) {
        launch {
            // 3 selects the train city table
            val cityList = withContext(Dispatchers.IO) {
                CityTableUtils.query(3)
            }
            // An empty table, as on first use, falls through to the network fetch.
            if(cityList.size > 0){
                view?.getTrainCityListSuccess(pickerCity, cityList)
            }else {
                getNetTrainCity(pickerCity)
            }
        }
    }

    /**
     * Only reached when the local table is empty. A failure shows a toast but no error view or
     * retry.
     */
    private fun getNetTrainCity(pickerCity: TrainQueryPActy.PickerCityEntity){
        view?.showLoading(false)
        retrofit<List<CityTrainResult>> {
            api { NetHelper.getInstance().apiCity().getTrainCityList() }
            onSuccess { data ->
                view?.hideLoading()
                // Converts the raw response into the city form that is stored and shown to the
                // view.
                val cityList = CityHandleUtil.handleTrainCityList(data.resultData)
                // The save runs on a background thread while the list goes to the view straight
                // away, without waiting for the write. Later getTrainCityList calls can then be
                // served from the table.
                ThreadUtil.execute {
                    CityTableUtils.saveCitys(cityList, 3);
                }
                view?.getTrainCityListSuccess(pickerCity, cityList)
            }
            onFailed { ex, _ ->
                view?.hideLoading()
                ToastUtils.showShort(ex.message)
            }
        }
    }

    /**
     * Has no failure handler, so a failed request leaves the view unchanged.
     */
    override fun getAdImgList() {
        retrofit<MutableList<AdImgEntity>?> {
            api {
                val params = mutableMapOf<String, Any?>().apply {
                    put("adType", 3)
                }
                NetHelper.getInstance().apiKt().getAdImgList(HsUtil.getRequestBody(params))
            }
            onSuccess { data -> view?.getAdImgListSuccess(data.resultData) }
        }
    }

    override fun getNoticeList() {
        retrofit<NoticeResult> {
            api {
                // Requests only the first page, of up to 20 notices, with fixed source and
                // business-type filters.
                val params = mutableMapOf<String, Any?>().apply {
                    put("PageIndex", 1)
                    put("PageSize", 20)
                    put("Source", 0)
                    put("BusinessTypies", arrayOf(6))
                }
                NetHelper.getInstance().apiCore().getNoticeList(HsUtil.getRequestBody(params))
            }
            onSuccess { data -> view?.getNoticeListSuccess(data.resultData) }
            onFailed { _, _ ->
                view?.hideLoading()
            }
        }
    }

    override fun getUserContactInfo() {
        view?.showLoading()
        retrofit<PersonUserCenterInitEntity> {
            api { NetPersonHelper.getInstance().apiCommon().getUserCenterInitInfo() }
            onSuccess { data ->
                view?.hideLoading()
                // A null resultData becomes an empty list, so the view never receives null.
                view?.getUserContactInfoSuccess(data.resultData?.buildPersonContactList()?.toMutableList() ?: mutableListOf())
            }
            onFailed { ex, _ ->
                view?.hideLoading()
                ToastUtils.showShort(ex.message)
            }
        }
    }
}
