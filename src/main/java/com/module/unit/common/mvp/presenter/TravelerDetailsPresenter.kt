/*
 * Sends frequent-traveler add, modify, delete and import requests and loads the nationality list,
 * passing each result to the attached view. Every network call follows one pattern: show loading,
 * serialize a body with JSONTools and wrap it with HsUtil, then on success hide loading and hand
 * resultData to a view callback, or on failure hide loading and toast the throwable's message. The
 * nationality list is read from the local country table first and fetched from the network only
 * when the table is null or empty. Fetched nations are flattened, saved back to the table in the
 * background and passed to the view. Every view call uses ?., so nothing is called on the view
 * while it is null.
 */
package com.module.unit.common.mvp.presenter

import com.base.app.core.api.NetHelper
import com.base.app.core.model.db.CountryEntity
import com.base.app.core.model.entity.other.NationalityResult
import com.base.app.core.model.entity.user.CredentialEntity
import com.base.app.core.model.entity.user.TravelerEntity
import com.base.app.core.model.params.train.TravelerImportParams
import com.base.app.core.third.db.CountryTableUtils
import com.base.app.core.util.HsUtil
import com.base.hs.net.ThreadUtil
import com.base.hs.net.base.retrofit
import com.custom.util.StrUtil
import com.lib.app.core.base.activity.mvp.BasePresenter
import com.lib.app.core.tool.JSONTools
import com.zenvevan.melvelin.util.PinYinUtil
import com.lib.app.core.tool.SPUtil
import com.lib.app.core.tool.ToastUtils
import com.module.unit.common.mvp.contract.TravelerDetailsContract
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TravelerDetailsPresenter : BasePresenter<TravelerDetailsContract.View>() , TravelerDetailsContract.Presenter{

    /**
     * The whole entity is serialized as the body, and the view receives the TravelerEntity from
     * the response's resultData rather than the instance passed in.
     */
    override fun addTraveler(traveler: TravelerEntity) {
        view?.showLoading()
        retrofit<TravelerEntity> {
            api {
                NetHelper.getInstance().apiKt().addFrequentTraveler(HsUtil.getRequestBody(JSONTools.objectToJson(traveler)))
            }
            onSuccess {
                view?.hideLoading()
                view?.addTravelerSuccess(it.resultData)
            }
            // The status code is not used; only the throwable's message reaches the user.
            onFailed { throwable, code ->
                view?.hideLoading()
                ToastUtils.showShort(throwable.message)
            }
        }
    }

    override fun modifyTraveler(traveler: TravelerEntity) {
        view?.showLoading()
        // The server's Boolean result is passed to the view as is, with no check here on whether
        // it is true.
        retrofit<Boolean> {
            api {
                NetHelper.getInstance().apiKt().modifyFrequentTraveler(HsUtil.getRequestBody(JSONTools.objectToJson(traveler)))
            }
            onSuccess {
                view?.hideLoading()
                view?.modifyTravelerSuccess(it.resultData)
            }
            onFailed { throwable, code ->
                view?.hideLoading()
                ToastUtils.showShort(throwable.message)
            }
        }
    }

    override fun deleteTraveler(travelerID: String, travelType: Int) {
        view?.showLoading()
        retrofit<Boolean> {
            api {
                // The delete body carries just these two keys.
                NetHelper.getInstance().apiKt().deleteFrequentTraveler(HsUtil.getRequestBody(JSONTools.objectToJson(mutableMapOf<String, Any?>().apply {
                    put("TravelerID", travelerID)
                    put("TravelType", travelType)
                })))
            }
            onSuccess {
                view?.hideLoading()
                view?.deleteTravelerSuccess(it.resultData)
            }
            onFailed { throwable, code ->
                view?.hideLoading()
                ToastUtils.showShort(throwable.message)
            }
        }
    }

    override fun importTraveler(traveler: TravelerEntity) {
        view?.showLoading()
        retrofit<TravelerEntity> {
            api {
                val params = TravelerImportParams()
                // Import sends only the traveler's ID. Other fields of the passed entity are not
                // sent.
                params.id = traveler.id
                NetHelper.getInstance().apiKt().importFrequentTraveler(HsUtil.getRequestBody(JSONTools.objectToJson(params)))
            }
            onSuccess {
                view?.hideLoading()
                // As with add, the view gets the entity returned by the server, not the one whose
                // ID was sent.
                view?.importTravelerSuccess(it.resultData)
            }
            onFailed { throwable, code ->
                view?.hideLoading()
                ToastUtils.showShort(throwable.message)
            }
        }
    }

    /**
     * The two flags and the credential play no part in loading; they are only handed back through
     * getNationalitySuccess with the list.
     */
    override fun getNationList(
        isSignNation: Boolean,
        isDisplay: Boolean,
        credential: CredentialEntity?
    ) {
        view?.showLoading()
        launch {
            // The table query runs on Dispatchers.IO, and the check below runs after withContext
            // returns the result.
            var list = withContext(Dispatchers.IO) {
                CountryTableUtils.queryAll()
            }
            // Example: an empty table gives size 0, so control falls to the network path. There,
            // loading is shown again and hidden only in its success or failure handler.
            if (list != null && list.size > 0) {
                view?.hideLoading()
                view?.getNationalitySuccess(isSignNation, list, isDisplay, credential)
            } else {
                 getNetworkNationList(isSignNation, isDisplay, credential)
            }
        }

    }

    /**
     * 获取国籍列表
     */
    private fun  getNetworkNationList(isSignNation: Boolean,
                                      isDisplay: Boolean,
                                      credential: CredentialEntity?){
        view?.showLoading()
       retrofit<MutableList<NationalityResult>>{
           api {
               NetHelper.getInstance().apiCore().getNationList(
                   HsUtil.getRequestBody(
                       mutableMapOf<String, Any?>().apply {
                           // LanguageType is 0 when SPUtil.isLanguageCH() is true and 1 otherwise.
                           put("LanguageType", if (SPUtil.isLanguageCH()) 0 else 1)
                       }
                   )
               )
           }
           onSuccess {
               view?.hideLoading()
               val entityList = mutableListOf<CountryEntity>()
               it.resultData?.let {
                   for (item in it) {
                       val label = item.label
                       // Only the group whose label equals this literal has its nations marked
                       // hot.
                       val hot = StrUtil.equals(label, "热门")
                       item.nationList?.forEach {
                           it.isHot = hot
                           // A nation in the hot group is sorted by the head character PinYinUtil
                           // derives from its nationSpell. Any other nation takes its group's
                           // label, so a nation in a group labelled "B" gets sortType "B". If the
                           // server lists a nation in both the hot group and a letter group,
                           // entityList holds it twice.
                           it.sortType = if (hot) {
                               PinYinUtil.getInstance().getHeadCharPinYin(it.nationSpell)
                           } else {
                               label
                           }
                           entityList.add(it)
                       }
                   }
               }
               // The save runs through ThreadUtil, and the view is notified without waiting for
               // it. If resultData is null, an empty list is both saved and passed on.
               ThreadUtil.execute {
                   CountryTableUtils.saveNations(entityList)
               }
               view?.getNationalitySuccess(isSignNation, entityList, isDisplay, credential)
           }
           onFailed { throwable, code ->
               view?.hideLoading()
               ToastUtils.showShort(throwable.message)
           }
       }
    }
}
