/*
 * Runs the traveler details screen's server work: adding, changing and deleting a frequent
 * traveler, and loading the airline and nationality pick lists. Each request calls showLoading,
 * and both its success and failure handlers call hideLoading. On success the handler passes
 * resultData to a View callback; on failure it shows the error message as a toast. Every View call
 * goes through the nullable view, so a reply that arrives after the view is gone skips the View
 * calls, but the toast still shows. Nationalities are read from CountryStore first and fetched
 * only when the store is empty; a fetched list is then written back to the store.
 */
package com.module.person.melvelin.mvp.presenter.traveler

import app.api.ApiServices
import com.base.app.core.model.db.CountryEntity
import com.base.app.core.model.entity.other.NationalityResult
import com.base.app.core.model.entity.traveler.AirLinesCompanyEntity
import com.base.app.core.model.entity.traveler.PickerBean
import com.base.app.core.model.entity.traveler.PickerNationBean
import com.base.app.core.model.entity.traveler.TravelCardEntity
import com.base.app.core.model.entity.traveler.TravelerEntity
import com.base.app.core.util.TravelUtils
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
import com.lib.app.core.base.activity.mvp.BasePresenter
import com.module.person.melvelin.mvp.contract.traveler.TravelerDetailsNewContract
import com.base.app.core.model.entity.traveler.NationEntity
import app.util.StringUtils

class TravelerDetailsNewPresenter : BasePresenter<TravelerDetailsNewContract.View>(), TravelerDetailsNewContract.Presenter {

    /**
     * Sends the whole traveler entity, serialized to JSON, as the request body. The View gets the
     * server's resultData, which can be null.
     */
    override fun addTraveler(traveler: TravelerEntity) {
        view?.showLoading()
        retrofit {
            api {
                val body = TravelUtils.toJsonRequestBody(JsonUtil.toJson(traveler))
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
        view?.hideLoading()
        view?.addTravelerSuccess(data.resultData)
    }

    /**
     * isNetwork is not used, so network errors and server errors show the same toast.
     */
    private fun onAddTravelerFailure(t: HSThrowable, isNetwork: Boolean) {
        view?.hideLoading()
        ToastUtils.showText(t.message)
    }

    /**
     * The listener is not called here; it is handed to the View with the list so the caller's
     * callback travels with the result.
     */
    override fun getNationList(pickerNation: PickerNationBean?, listener: ((NationEntity?) -> Unit)?) {
        view?.showLoading()
        // Stored countries are shown first; the network is asked only when none are stored
        launch {
            val cached = withContext(Dispatchers.IO) {
                CountryStore.getCountries()
            }
            // An empty store, such as before the first fetch, falls through to the network load,
            // which calls showLoading again.
            if (cached.size > 0) {
                view?.hideLoading()
                view?.getNationalitySuccess(pickerNation, cached, listener)
            } else {
                loadNationList(pickerNation, listener)
            }
        }
    }


    override fun deleteTraveler(travelerID: String) {
        view?.showLoading()
        retrofit {
            api {
                // The body is a one-key JSON object, ID mapped to the given traveler ID.
                val map = mutableMapOf<String, String>()
                map["ID"] = travelerID
                val body = TravelUtils.toJsonRequestBody(JsonUtil.toJson(map))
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
        view?.hideLoading()
        view?.deleteTravelerSuccess(data.resultData)
    }

    private fun onDeleteTravelerFailure(t: HSThrowable, isNetwork: Boolean) {
        view?.hideLoading()
        ToastUtils.showText(t.message)
    }

    override fun getAirLineList(picker: PickerBean) {
        view?.showLoading()
        retrofit {
            api {
                val service = ApiServices.instance.cityService
                service.getAllAirLines()
            }
            onSuccess {
                onAirLineListSuccess(picker, it)
            }
            onFailed { t, isNetwork ->
                onAirLineListFailure(t, isNetwork)
            }
        }
    }

    /**
     * Flattens the grouped reply into one list and tags each airline in place with its group's
     * label and a hot flag. For example, group "热门" with airlines A and B, then group "C" with
     * airline C, gives [A, B, C], with only A and B marked hot. A null resultData gives an empty
     * list, which is still passed to the View.
     */
    private fun onAirLineListSuccess(bean: PickerBean, data: BaseResp<MutableList<AirLinesCompanyEntity>>) {
        view?.hideLoading()
        val finalEntity = mutableListOf<TravelCardEntity>()
        data.resultData?.forEach { d ->
            val isHot = StringUtils.equalsNullSafe(d.label, "热门")
            for (airLine in d.airLines) {
                airLine.sort = d.label
                airLine.isHot = isHot
                finalEntity.add(airLine)
            }
        }
        view?.getAirLinesSuccess(bean, finalEntity)
    }

    private fun onAirLineListFailure(t: HSThrowable, isNetwork: Boolean) {
        view?.hideLoading()
        ToastUtils.showText(t.message)
    }

    private fun loadNationList(pickerNation: PickerNationBean?,
                               listener: ((NationEntity?) -> Unit)?) {
        view?.showLoading()
        retrofit {
            api {
                val map = mutableMapOf<String, Any>()
                // 0 for Chinese, 1 for any other language
                map["LanguageType"] = if (!SettingsStore.isChinese()) 1 else 0
                val service = ApiServices.instance.cityService
                val body = TravelUtils.mapToJsonRequestBody(map)
                service.getNationList(body)
            }
            onSuccess {
                onNationListSuccess(pickerNation, listener, it)
            }
            onFailed { t, isNetwork ->
                onNationListFailure(t, isNetwork)
            }

        }
    }

    /**
     * Flattens the grouped nationality reply into one CountryEntity list, keeping group order, and
     * tags each nation in place.
     */
    private fun onNationListSuccess(
        pickerNation: PickerNationBean?,
        listener: ((NationEntity?) -> Unit)?,
        data: BaseResp<MutableList<NationalityResult>>
    ) {
        view?.hideLoading()
        val finalEntity = mutableListOf<CountryEntity>()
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
        // The View is told at once, without waiting for the background save. A getNationList call
        // made before the save ends can still find the store empty and fetch again.
        view?.getNationalitySuccess(pickerNation, finalEntity, listener)
    }

    private fun onNationListFailure(t: HSThrowable, isNetwork: Boolean) {
        view?.hideLoading()
        ToastUtils.showText(t.message)
    }

    /**
     * Same flow as addTraveler, but the reply is a Boolean, which the View receives as is.
     */
    override fun modifyTraveler(traveler: TravelerEntity) {
        view?.showLoading()
        retrofit {
            api {
                val body = TravelUtils.toJsonRequestBody(JsonUtil.toJson(traveler))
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
        view?.hideLoading()
        view?.modifyTravelerSuccess(data.resultData)
    }

    private fun onModifyTravelerFailure(t: HSThrowable, isNetwork: Boolean) {
        view?.hideLoading()
        ToastUtils.showText(t.message)
    }
}
