/*
 * Drives the traveler details screen. Add, modify and delete each send a JSON request body to the
 * person API, then pass the server's resultData to the view, or show the error message as a toast.
 * The nationality list is read first from the local country table on the IO dispatcher. Only when
 * that table is empty does it fall back to the network, flatten the grouped response and cache it.
 * Each request shows the loading indicator and hides it before reporting success or failure.
 */
package com.module.person.melvelin.mvp.presenter.traveler

import com.base.app.core.model.db.CountryEntity
import com.base.app.core.model.entity.other.NationalityResult
import com.base.app.core.model.entity.traveler.CredentialEntity
import com.base.app.core.model.entity.traveler.TravelerEntity
import com.base.app.core.third.db.CountryTableUtils
import com.base.app.core.util.HsUtil
import com.base.hs.net.ThreadUtil
import com.base.hs.net.base.retrofit
import com.custom.util.StrUtil
import com.custom.util.ToastUtils
import com.lib.app.core.base.activity.mvp.BasePresenter
import com.lib.app.core.tool.JSONTools
import com.zenvevan.melvelin.util.PinYinUtil
import com.lib.app.core.tool.SPUtil
import com.module.person.melvelin.api.NetPersonHelper
import com.module.person.melvelin.mvp.contract.traveler.TravelerDetailsContract
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TravelerDetailsPresenter : BasePresenter<TravelerDetailsContract.View>(),
    TravelerDetailsContract.Presenter {
  override fun addTraveler(traveler: TravelerEntity?) {
    view?.showLoading()
    retrofit<TravelerEntity> {
      api {
        // The whole entity is serialized as the request body, and no fields are checked here.
        val jsonByte = JSONTools.objectToJson(traveler)
        val body = HsUtil.getRequestBody(jsonByte)
        NetPersonHelper.getInstance().apiCommon().addFrequentTraveler(body)
      }
      
      onSuccess {
        view?.hideLoading()
        view?.addTravelerSuccess(it.resultData)
      }
      onFailed { it, _ ->
        view?.hideLoading()
        ToastUtils.showShort(it.message)
      }
    }
  }
  
  override fun modifyTraveler(traveler: TravelerEntity?) {
    view?.showLoading()
    retrofit<Boolean> {
      api {
        val jsonByte = JSONTools.objectToJson(traveler)
        val body = HsUtil.getRequestBody(jsonByte)
        NetPersonHelper.getInstance().apiCommon().modifyFrequentTraveler(body)
      }
      
      onSuccess {
        view?.hideLoading()
        view?.modifyTravelerSuccess(it.resultData)
      }
      onFailed { it, _ ->
        view?.hideLoading()
        ToastUtils.showShort(it.message)
      }
    }
  }
  
  override fun deleteTraveler(travelerID: String?) {
    view?.showLoading()
    retrofit<Boolean> {
      api {
        // Only the ID is sent, wrapped in a one-entry map, and a null travelerID goes into the map
        // as is.
        val map = mutableMapOf<String, String?>()
        map["ID"] = travelerID
        val jsonByte = JSONTools.objectToJson(map)
        val body = HsUtil.getRequestBody(jsonByte)
        NetPersonHelper.getInstance().apiCommon().deleteFrequentTraveler(body)
      }
      
      onSuccess {
        view?.hideLoading()
        view?.deleteTravelerSuccess(it.resultData)
      }
      onFailed { it, _ ->
        view?.hideLoading()
        ToastUtils.showShort(it.message)
      }
    }
  }
  
  /**获取国籍信息*/
  override fun getNationList(
    isSignNation: Boolean,
    isDisplay: Boolean,
    credential: CredentialEntity?
  ) {
    view?.showLoading()
    launch {
      val nations = withContext(Dispatchers.IO) {
        CountryTableUtils.queryAll()
      }
      // Any row in the local table means the network is skipped, so the cached list is not
      // refreshed by this presenter.
      if (nations.size > 0) {
        view?.hideLoading()
        view?.getNationalitySuccess(isSignNation, nations, isDisplay, credential)
      } else {
        // The loading indicator stays up, and getNetworkNationList shows it again and hides it
        // when its request finishes.
        getNetworkNationList(isSignNation, isDisplay, credential)
      }
    }
  }
  
  private fun getNetworkNationList(
    isSignNation: Boolean,
    isDisplay: Boolean,
    credential: CredentialEntity?
  ) {
    view?.showLoading()
    retrofit<MutableList<NationalityResult>> {
      api {
        // LanguageType is 0 when the app language is Chinese and 1 otherwise.
        val lan = if (SPUtil.isLanguageCH()) 0 else 1
        val map = mutableMapOf<String, Int>()
        map["LanguageType"] = lan
        // Unlike the traveler calls, the map is passed straight to getRequestBody without first
        // going through JSONTools.
        val body = HsUtil.getRequestBody(map)
        NetPersonHelper.getInstance().apiCity().getNationList(body)
      }
      
      onSuccess {
        view?.hideLoading()
        // 获取所有国籍列表
        val allList = arrayListOf<CountryEntity>()
        // 网络获取的国籍信息
        val list = it.resultData
        if (!list.isNullOrEmpty()) {
          for (item in list) {
            val letter = item.label
            // Entries in the group labelled "热门" are marked hot and sorted by the pinyin head
            // character of their nationSpell, while other entries use their group label as
            // sortType.
            val isHot = StrUtil.equals(letter, "热门")
            if (item.nationList != null) {
              for (detail in item.nationList) {
                detail.isHot = isHot
                detail.sortType = if (isHot) PinYinUtil.getInstance()
                  .getHeadCharPinYin(detail.nationSpell) else letter
                allList.add(detail)
              }
            }
          }
        }
        
        // The save runs on a background thread and is not awaited, so the view gets allList at
        // once, before the table is filled.
        ThreadUtil.execute {
          // 存入数据库
          CountryTableUtils.saveNations(allList)
        }
        // When resultData is null or empty, an empty list is both saved and passed to the view.
        view?.getNationalitySuccess(isSignNation, allList, isDisplay, credential)
      }
      onFailed { it, _ ->
        view?.hideLoading()
        ToastUtils.showShort(it.message)
      }
    }
  }
}
