package com.module.person.melvelin.mvp.presenter.traveler

import app.api.ApiServices
import com.base.app.core.model.db.CountryEntity
import com.base.app.core.model.entity.other.NationalityResult
import com.base.app.core.model.entity.traveler.AirLinesCompanyEntity
import com.base.app.core.model.entity.traveler.PickerBean
import com.base.app.core.model.entity.traveler.PickerNationBean
import com.base.app.core.model.entity.traveler.TravelCardEntity
import com.base.app.core.model.entity.traveler.TravelerEntity
import com.base.app.core.util.RequestUtil
import com.base.hs.net.HSThrowable
import com.base.hs.net.ThreadUtil
import com.base.hs.net.base.BaseResp
import com.base.hs.net.base.retrofit
import com.custom.util.ToastUtils
import com.lib.app.core.tool.JsonUtil
import com.lib.app.core.tool.PinyinUtil
import com.lib.app.core.tool.SettingsStore
import app.kefu.CountryStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import presenter.BasePresenter
import app.traveler.picker.NationPickerView
import app.traveler.picker.TravelerPickerView
import app.util.StringUtils

/**
 * Every request shows loading first and hides it on both success and failure. Failures are
 * reported only as a toast of the throwable's message.
 */
class TravelerDetailsNewPresenter : BasePresenter<TravelerPickerView>(), NationPickerView {

    fun addTraveler(entity: TravelerEntity) {
        getView()?.showLoading()
        retrofit {
            api {
                val body = RequestUtil.getJsonBody(JsonUtil.toJson(entity))
                val service = ApiServices.instance.hsService
                service.addFrequentTraveler(body)
            }
            onSuccess {
                onAddTravelerSuccess(it)
            }
            onFailed { t, isNetwork ->
                onAddTravelerFailure(t, isNetwork)
            }
        }
    }

    private fun onAddTravelerSuccess(data: BaseResp<TravelerEntity>) {
        getView()?.hideLoading()
        getView()?.showTravelerInfo(data.resultData)
    }

    private fun onAddTravelerFailure(t: HSThrowable, isNetwork: Boolean) {
        getView()?.hideLoading()
        ToastUtils.showText(t.message)
    }

    override fun getNationList(bean: PickerNationBean, function: (CountryEntity) -> Unit) {
        getView()?.showLoading()
        // Stored countries are shown first; the network is asked only when none are stored
        launch {
            // The store is read on the IO dispatcher, and the view is then updated back on the
            // coroutine's own context.
            val cached = withContext(Dispatchers.IO) {
                CountryStore.getCountries()
            }
            // An empty store falls through to the network request, which calls showLoading again
            // while loading is already showing.
            if (cached.size > 0) {
                getView()?.hideLoading()
                getView()?.showNationList(bean, cached, function)
            } else {
                loadNationList(bean, function)
            }
        }
    }


    fun deleteTraveler(travelerID: String) {
        getView()?.showLoading()
        retrofit {
            api {
                // The delete request body is a JSON object with the single key "ID".
                val map = mutableMapOf<String, String>()
                map["ID"] = travelerID
                val body = RequestUtil.getJsonBody(JsonUtil.toJson(map))
                val service = ApiServices.instance.hsService
                service.deleteFrequentTraveler(body)
            }
            onSuccess {
                onDeleteTravelerSuccess(it)
            }
            onFailed { t, isNetwork ->
                onDeleteTravelerFailure(t, isNetwork)
            }
        }
    }

    private fun onDeleteTravelerSuccess(data: BaseResp<Boolean>) {
        getView()?.hideLoading()
        getView()?.setNationLoading(data.resultData)
    }

    private fun onDeleteTravelerFailure(t: HSThrowable, isNetwork: Boolean) {
        getView()?.hideLoading()
        ToastUtils.showText(t.message)
    }

    fun getAirLineList(bean: PickerBean) {
        getView()?.showLoading()
        retrofit {
            api {
                val service = ApiServices.instance.cityService
                service.getAllAirLines()
            }
            onSuccess {
                onAirLineListSuccess(bean, it)
            }
            onFailed { t, isNetwork ->
                onAirLineListFailure(t, isNetwork)
            }
        }
    }

    private fun onAirLineListSuccess(bean: PickerBean, data: BaseResp<List<AirLinesCompanyEntity>>) {
        getView()?.hideLoading()
        val finalEntity = mutableListOf<TravelCardEntity>()
        // Each airline is changed in place: sort takes its group's label and hot takes the group's
        // flag, so the flat list keeps its grouping.
        data.resultData?.forEach { d ->
            val isHot = StringUtils.equalsNullSafe(d.label, "热门")
            for (airLine in d.airLines) {
                airLine.sort = d.label
                airLine.hot = isHot
                finalEntity.add(airLine)
            }
        }
        getView()?.showAirLineList(bean, finalEntity)
    }

    private fun onAirLineListFailure(t: HSThrowable, isNetwork: Boolean) {
        getView()?.hideLoading()
        ToastUtils.showText(t.message)
    }

    private fun loadNationList(bean: PickerNationBean,
                               function: (CountryEntity) -> Unit) {
        getView()?.showLoading()
        retrofit {
            api {
                // The values are typed Any because LanguageType is sent as a number, not a string.
                val map = mutableMapOf<String, Any>()
                // 0 for Chinese, 1 for any other language
                map["LanguageType"] = if (!SettingsStore.isChinese()) 1 else 0
                val service = ApiServices.instance.cityService
                val body = RequestUtil.getMapBody(map)
                service.getNationList(body)
            }
            onSuccess {
                onNationListSuccess(bean, function, it)
            }
            onFailed { t, isNetwork ->
                onNationListFailure(t, isNetwork)
            }

        }
    }

    private fun onNationListSuccess(
        bean: PickerNationBean,
        function: (CountryEntity) -> Unit,
        data: BaseResp<List<NationalityResult>>
    ) {
        getView()?.hideLoading()
        val finalEntity = mutableListOf<CountryEntity>()
        // A null resultData gives an empty list, which is still shown and still saved.
        data.resultData?.forEach { d ->
            val isHot = StringUtils.equalsNullSafe(d.label, "热门")
            d.nationList?.forEach { nation ->
                nation.sortType = if (isHot) PinyinUtil.getInstance().getIndexLetter(nation.nationSpell) else d.label
                nation.isHot = isHot
                finalEntity.add(nation)
            }
        }
        // Store the fetched countries off the calling thread
        ThreadUtil.execute {
            CountryStore.saveCountries(finalEntity)
        }
        getView()?.showNationList(bean, finalEntity, function)
    }

    private fun onNationListFailure(t: HSThrowable, isNetwork: Boolean) {
        getView()?.hideLoading()
        ToastUtils.showText(t.message)
    }

    fun modifyTraveler(entity: TravelerEntity) {
        getView()?.showLoading()
        retrofit {
            api {
                val body = RequestUtil.getJsonBody(JsonUtil.toJson(entity))
                val service = ApiServices.instance.hsService
                service.modifyFrequentTraveler(body)
            }
            onSuccess {
                onModifyTravelerSuccess(it)
            }
            onFailed { t, isNetwork ->
                onModifyTravelerFailure(t, isNetwork)
            }
        }
    }

    private fun onModifyTravelerSuccess(data: BaseResp<Boolean>) {
        getView()?.hideLoading()
        getView()?.setPickerLoading(data.resultData)
    }

    private fun onModifyTravelerFailure(t: HSThrowable, isNetwork: Boolean) {
        getView()?.hideLoading()
        ToastUtils.showText(t.message)
    }
}
