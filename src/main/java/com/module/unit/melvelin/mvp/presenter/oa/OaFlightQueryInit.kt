/*
 * Starts four requests at once (preferences, settings, OA init and enquiry query-init) and merges
 * their results into the OA init response. The settings result is awaited first and pushed into
 * ConfigResp, then the preferences and the search limits are copied onto the init data before it
 * is returned.
 */
package com.module.unit.melvelin.mvp.presenter.oa

import com.base.app.core.model.entity.oa.OAFlightQueryInit
import com.base.app.core.model.manage.ConfigResp
import com.base.hs.net.base.BaseResp
import kotlinx.coroutines.async

/**
 * 并行查询国际机票询价的初始化信息、偏好设置、配置及查询限制
 */
suspend fun OaIntlFlightEnquiryQueryPresenter.getOaFlightQueryInit(code: String): BaseResp<OAFlightQueryInit?> {
    /**
     * 查询询价偏好设置
     */
    val preferencesAsync = async { oaEnquiryPreferencesApi() }
    val oaFlightConfigAsync = async { oaFlightConfigJob() }
    val initAsync = async { oaFlightInitApi(code) }
    val queryAsync = async { oaEnquiryQueryInitApi() }
    /**
     * 更新配置
     */
    ConfigResp.refreshData(oaFlightConfigAsync.await())

    val initData = initAsync.await()
    // When the init resultData is null, the right-hand await is skipped, so the preferences and
    // search limits are dropped and the init response is returned unchanged.
    initData.resultData?.preferencesList = preferencesAsync.await().resultData
    initData.resultData?.intlFlightSearchLimits = queryAsync.await().resultData?.flightSearchLimits
    return initData
}
