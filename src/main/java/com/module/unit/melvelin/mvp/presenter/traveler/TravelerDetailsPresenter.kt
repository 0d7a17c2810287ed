/*
 * Backs a traveler details view: it loads the picker data (nationalities, airlines, hotel groups),
 * converts Chinese names to pinyin, and adds, modifies, deletes or imports a traveler through the
 * network. Most methods follow one pattern: show loading, build a JSON body inside the retrofit
 * block's api section, then on success hide loading and pass the result to a view callback, or on
 * failure hide loading and toast the error message. Nationalities are read first from
 * CountryStore, and the network list is used only when the store is empty; a network load then
 * writes the list back to the store. Every view call is null-safe, so a detached view simply gets
 * nothing.
 */
package com.module.unit.melvelin.mvp.presenter.traveler

import com.lib.app.core.base.activity.mvp.BasePresenter
import com.base.app.core.api.NetHelper
import com.base.app.core.model.db.CountryEntity
import com.base.app.core.model.entity.other.NationalityResult
import com.base.app.core.model.entity.pinyin.PingYinResult
import com.base.app.core.model.entity.traveler.AirLinesCompanyEntity
import com.base.app.core.model.entity.traveler.HotelGroupCardEntity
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
import okhttp3.RequestBody
import app.util.StringUtils
import com.base.app.core.model.entity.traveler.NationEntity
import com.module.unit.melvelin.mvp.contract.traveler.TravelerDetailsContract

class TravelerDetailsPresenter : BasePresenter<TravelerDetailsContract.View>(), TravelerDetailsContract.Presenter {

    /**
     * The body carries the Chinese name, the conversion type and the first-name part, and is
     * serialized through JsonUtil.toJson3 into a JSON request body.
     */
    override fun convertToPinyin(pinyinNameType: Int, chName: String?, chFirstName: String?) {
        view?.showLoading()
        retrofit<PingYinResult> {
            api {
                val map = mutableMapOf<String, Any?>()
                map["ChName"] = chName
                map["ConvertPinyinNameType"] = pinyinNameType
                map["ChFirstName"] = chFirstName
                val json = JsonUtil.toJson3(map)
                val requestBody = TravelUtils.toJsonRequestBody(json)
                NetHelper.instance.apiKt().convertPinyinName(requestBody)
            }
            onSuccess { data: BaseResp<PingYinResult> ->
                val lastName = data.resultData?.lastName
                val lastFirstName = data.resultData?.lastChName

                // With type 0 and a non-empty lastName, a second request of type 1 is started,
                // passing lastChName as the first-name part, and loading stays visible until that
                // request ends. The view is notified for both requests, first with type 0 and then
                // with type 1. Any other type, or an empty lastName, ends the loading here.
                if (pinyinNameType == 0 && StringUtils.isNotEmpty(lastName)) {//姓和名转换
                    convertToPinyin(1, chName, lastFirstName)
                } else {
                    view?.hideLoading()
                }

                // This runs after the chained request is only started, so the type 0 result always
                // reaches the view before the type 1 result.
                view?.convertToPinyinSuccess(pinyinNameType, chName, data.resultData)
            }
            onFailed { e: HSThrowable, _ ->
                view?.hideLoading()
                ToastUtils.showText(e.message)
            }
        }
    }

    /**
     * The stored countries are read on Dispatchers.IO, and the view is then updated back in the
     * launching context.
     */
    override fun getNationList(pickerNation: PickerNationBean?, listener: ((NationEntity?) -> Unit)?) {
        view?.showLoading()

        launch {
            val data = withContext(Dispatchers.IO) {
                CountryStore.getCountries()
            }

            // An empty store falls through to the network load, which shows loading again and then
            // fills the store.
            if (data.size > 0) {
                view?.hideLoading()
                view?.getNationalitySuccess(pickerNation, data, listener)

            } else {
                getNetworkNationList(pickerNation, listener)
            }
        }
    }

    /**
     * 获取航空公司列表
     */
    override fun getAirLineList(jsonBean: PickerBean) {
        view?.showLoading()
        // The response is a list of labelled company groups, and it is flattened into one
        // TravelCardEntity list.
        retrofit<List<AirLinesCompanyEntity>> {
            api { NetHelper.instance.apiKt().getAllAirLines() }
            onSuccess { data: BaseResp<List<AirLinesCompanyEntity>> ->
                view?.hideLoading()

                val resultList = mutableListOf<TravelCardEntity>()

                data.resultData?.apply {
                    for (company in this) {
                        val hotLabel = "热门"
                        // The hot flag is a null-safe match of the group label against the fixed
                        // hot label. For example, a group carrying that label with three airlines
                        // adds three entries, each with isHot true and sort set to that label.
                        val isHot = StringUtils.equalsNullSafe(company.label, hotLabel)
                        for (airLines in company.airLines) {
                            // Each airline entry is changed in place, so the objects in the
                            // response gain the group's label and flag.
                            airLines.sort = company.label
                            airLines.isHot = isHot
                            resultList.add(airLines)
                        }
                    }
                }

                // This is called even when resultData is null, and the view then gets an empty
                // list.
                view?.getAirLinesSuccess(jsonBean, resultList)
            }
            onFailed { e: HSThrowable, _ ->
                view?.hideLoading()
                ToastUtils.showText(e.message)
            }
        }
    }

    /**
     * 获取酒店集团列表
     */
    override fun getHotelGroupList(jsonBean: PickerBean) {
        view?.showLoading()
        retrofit<List<HotelGroupCardEntity>> {
            api { NetHelper.instance.apiKt().getHotelGroups() }
            onSuccess { data: BaseResp<List<HotelGroupCardEntity>> ->
                view?.hideLoading()
                // resultData is passed as it is and may be null.
                view?.getHotelGroupsSuccess(jsonBean, data.resultData)
            }
            onFailed { e: HSThrowable, _ ->
                view?.hideLoading()
                ToastUtils.showText(e.message)
            }
        }
    }

    /**
     * 获取网络数据
     */
    private fun getNetworkNationList(jsonBean: PickerNationBean?, callback: ((NationEntity?) -> Unit)?) {
        view?.showLoading()
        retrofit<List<NationalityResult>> {
            api {
                val map = mutableMapOf<String, Any>()

                // LanguageType is 1 for any non-Chinese setting and 0 for Chinese.
                map["LanguageType"] = if (!SettingsStore.isChinese()) 1 else 0

                NetHelper.instance.apiCity().getNationList(TravelUtils.mapToJsonRequestBody(map))
            }
            onSuccess { data: BaseResp<List<NationalityResult>> ->
                view?.hideLoading()

                val resultList = mutableListOf<CountryEntity>()

                data.resultData?.apply {
                    // A null or empty result skips the loop, so the view gets an empty list.
                    if (this.isNotEmpty()) {
                        for (result in this) {
                            val hotLabel = "热门"
                            val label = result.label
                            val isHot = StringUtils.equalsNullSafe(label, hotLabel)
                            result.nationList?.apply {
                                for (entity in this) {
                                    entity.isHot = isHot
                                    // Hot entries are indexed by the first letter of their
                                    // nationSpell pinyin, while the others take their group label
                                    // as sortType.
                                    entity.sortType = if (isHot) PinyinUtil.getInstance().getIndexLetter(entity.nationSpell) else label

                                    resultList.add(entity)
                                }
                            }
                        }
                    }
                }

                //保存数据到数据库中
                ThreadUtil.execute {
                    // The save runs through ThreadUtil and does not wait before the view gets the
                    // list below. The same resultList object goes to both the store and the view.
                    CountryStore.saveCountries(resultList)
                }

                view?.getNationalitySuccess(jsonBean, resultList, callback)
            }
            onFailed { e: HSThrowable, _ ->
                view?.hideLoading()
                ToastUtils.showText(e.message)
            }
        }
    }

    /**
     * 刪除旅行人
     */
    override fun deleteTraveler(travelerID: String, travelType: Int) {
        view?.showLoading()
        retrofit<Boolean> {
            api {
                val map = mutableMapOf<String, Any?>()
                // The body holds only the ID and the travel type, and the view gets the returned
                // Boolean, which may be null.
                map["TravelerID"] = travelerID
                map["TravelType"] = travelType
                val json = JsonUtil.toJson3(map)

                val requestBody: RequestBody = TravelUtils.toJsonRequestBody(json)
                NetHelper.instance.apiKt().deleteFrequentTraveler(requestBody)
            }
            onSuccess { data: BaseResp<Boolean> ->
                view?.hideLoading()
                view?.deleteTravelerSuccess(data.resultData)
            }
            onFailed { e: HSThrowable, _ ->
                view?.hideLoading()
                ToastUtils.showText(e.message)
            }
        }
    }

    /**
     * 导入旅行人: one staff member through the batch import that the employee import screen uses
     */
    override fun importTraveler(traveler: TravelerEntity) {
        view?.showLoading()
        retrofit<Boolean?> {
            api {
                val map = mutableMapOf<String, Any?>()
                // The single ID is sent as a one-element list, with travelType fixed at 0.
                map["IDs"] = listOf(traveler.id)
                map["travelType"] = 0
                NetHelper.instance.apiKt().batchImport(TravelUtils.toJsonRequestBody(JsonUtil.toJson3(map)))
            }
            onSuccess { data: BaseResp<Boolean?> ->
                view?.hideLoading()
                // Only a result of exactly true notifies the view. A false or null result just
                // hides loading, with no message.
                if (data.resultData == true) view?.importTravelerSuccess(traveler)
            }
            onFailed { e: HSThrowable, _ ->
                view?.hideLoading()
                ToastUtils.showText(e.message)
            }
        }
    }

    /**
     * 修改旅行人
     */
    override fun modifyTraveler(traveler: TravelerEntity) {
        view?.showLoading()
        retrofit<Boolean> {
            api {
                // The whole entity is serialized as the request body, so every field it holds is
                // sent.
                val json = JsonUtil.toJson3(traveler)
                val requestBody: RequestBody = TravelUtils.toJsonRequestBody(json)
                NetHelper.instance.apiKt().modifyFrequentTraveler(requestBody)
            }
            onSuccess { data: BaseResp<Boolean> ->
                view?.hideLoading()
                view?.modifyTravelerSuccess(data.resultData)
            }
            onFailed { e: HSThrowable, _ ->
                view?.hideLoading()
                ToastUtils.showText(e.message)
            }
        }
    }

    /**
     * 添加旅行人
     */
    override fun addTraveler(traveler: TravelerEntity) {
        view?.showLoading()
        retrofit<TravelerEntity> {
            api {
                val json = JsonUtil.toJson3(traveler)
                val requestBody: RequestBody = TravelUtils.toJsonRequestBody(json)
                // The created traveler returned by the server, which may be null, goes to the view
                // rather than the entity that was passed in.
                NetHelper.instance.apiKt().addFrequentTraveler(requestBody)
            }
            onSuccess { data: BaseResp<TravelerEntity> ->
                view?.hideLoading()
                view?.addTravelerSuccess(data.resultData)
            }
            onFailed { e: HSThrowable, _ ->
                view?.hideLoading()
                ToastUtils.showText(e.message)
            }
        }
    }
}
