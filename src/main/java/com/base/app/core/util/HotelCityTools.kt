/*
 * Decides whether a domestic hotel city should show a tip by finding the city's code in the
 * domestic city list and reading its expandType. The list comes from the local table, and from the
 * network only when that table is empty. Each new lookup replaces the shared fetchCityJob, so only
 * the newest one reports back.
 */
package com.base.app.core.util

import com.base.app.core.api.NetHelper
import com.base.app.core.model.db.CityEntity
import com.base.app.core.third.db.CityTableUtils
import com.base.hs.net.base.retrofit
import com.custom.util.StrKtUtil
import com.lib.app.core.tool.MyLog
import java.lang.ref.WeakReference
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 酒店城市处理工具类
 */
object HotelCityTools : CoroutineScope {
    // 协程异常直接忽略
    private val exceptionHandler = CoroutineExceptionHandler { _, _ ->

    }
    /**
     * A SupervisorJob keeps one failed lookup from cancelling the shared scope for later calls.
     */
    private val job = SupervisorJob()
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job + exceptionHandler

    private var fetchCityJob: Job? = null

    fun handleCityIsShowTip(
        isIntl: Boolean,
        cityId: String? = null,
        listener: ((isTip1: Boolean) -> Unit)? = null,
    ) {
        MyLog.i("${isIntl}是否港澳台的标识${cityId}")
        val showTipfun = listener
        //国内城市参与判断
        if (isIntl || StrKtUtil.isEmpty(cityId)) {
            // International or missing ids skip the lookup, so international cities report true
            // and an empty domestic id reports false.
            showTipfun?.invoke(isIntl)
        } else {
            fetchCityJob?.cancel()
            fetchCityJob = launch {
                // getDomesticCityList launches in the object's own scope, so cancelling
                // fetchCityJob does not stop its callback; this captured job lets the check below
                // drop stale results.
                val current = this.coroutineContext[Job]
                getDomesticCityList {
                    // A newer lookup replaces this one; its result is not delivered.
                    if (current !== fetchCityJob) return@getDomesticCityList
                    var isTip = false
                    for (cityEntity in it) {
                        if (StrKtUtil.equals(cityEntity.code, cityId)) {
                            // The first matching code decides the result; with no match, isTip
                            // stays false.
                            isTip = cityEntity.expandType == 1
                            break
                        }
                    }
                    MyLog.i("是否港澳台的标识返回${isTip}")
                    showTipfun?.invoke(isTip)
                }
            }
        }

    }

    //获取国内城市列表
    private fun getDomesticCityList(listener: ((list: List<CityEntity>) -> Unit)? = null) {
        launch {
            val localList = withContext(Dispatchers.IO) {
                CityTableUtils.query(2)
            }
            // An empty local table falls through to the network request.
            if (localList.size > 0) {
                listener?.invoke(localList)
            } else {
                getNetworkDomesticCityList(listener)
            }

        }
    }

    //获取网络国内城市列表
    private fun getNetworkDomesticCityList(listener: ((list: List<CityEntity>) -> Unit)? = null) {
        retrofit(this) {
            api {
                NetHelper.getInstance().apiHotel().getHotleCityList()
            }
            onSuccess { it ->
                val cities = CityHandleUtil.handleHotelCityList(false, it.resultData)
                listener?.invoke(cities)
            }
            // On failure an empty list is passed, so the tip check reports false.
            onFailed { _, _ ->
                listener?.invoke(ArrayList<CityEntity>())
            }
        }
    }


}
