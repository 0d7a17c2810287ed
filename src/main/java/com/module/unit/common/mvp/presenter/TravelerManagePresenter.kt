/*
 * Loads one page of frequent travelers together with the initial settings by starting two requests
 * concurrently inside the retrofit DSL and then merging them. The settings response refreshes
 * SettingManage and is attached to the traveler result through initSetting before onSuccess runs.
 * onSuccess then prepares the traveler list and sends the travelers, credential types and settings
 * to the view. On failure the presenter hides the loader, notifies the view with isLoadMore and
 * shows the error message as a toast.
 */
package com.module.unit.common.mvp.presenter

import com.base.app.core.api.NetHelper
import com.base.app.core.api.service.geInitSetting
import com.base.app.core.model.entity.user.TravelerResult
import com.base.app.core.model.manage.SettingManage
import com.base.app.core.util.HsUtil
import com.base.hs.net.base.BaseResp
import com.base.hs.net.base.retrofit
import com.lib.app.core.base.activity.mvp.BasePresenter
import com.lib.app.core.tool.ToastUtils
import com.module.unit.common.mvp.contract.TravelerManageContract
import kotlinx.coroutines.async
import java.util.LinkedHashMap

class TravelerManagePresenter : BasePresenter<TravelerManageContract.View>(), TravelerManageContract.Presenter {

    override fun queryTraveler(travelType: Int, pageIndex: Int, searchValue: String, isLoadMore: Boolean, isSearch: Boolean) {
        // Load-more requests the next page, so pageIndex 2 becomes 3. The view receives that value
        // back as the new current page.
        val pageIndexValue = if (isLoadMore) pageIndex + 1 else pageIndex

        // The loading indicator is shown only for a plain first load. Load-more and search
        // requests run without it.
        if (!isLoadMore && !isSearch) view?.showLoading(true)

        retrofit<BaseResp<TravelerResult>> {
            api {
                val auto = async {
                    //初始化设置
                    NetHelper.getInstance().apiKt().geInitSetting()
                }

                val async = async {
                    //常用旅客数据
                    val params = LinkedHashMap<String, Any>()
                    params["KeyWord"] = searchValue
                    params["PageIndex"] = pageIndexValue
                    params["PageSize"] = 20
                    params["TravelType"] = travelType
                    NetHelper.getInstance().apiKt().getFrequentTraveler(HsUtil.getRequestBody(params))
                }

                // Both requests were started above, so awaiting the settings first does not make
                // them run one after the other.
                val autoValue = auto.await()
                val asyncValue = async.await()

                SettingManage.getInstance().refreshData(autoValue)

                asyncValue.apply {
                    this.resultData?.initSetting(autoValue.resultData)
                }

                asyncValue
            }

            onSuccess { result ->
                view?.hideLoading()

                result.resultData?.apply {
                    this.initFrequentTravelers()
                    view?.getTravelerSuccess(this.frequentTravelers, pageIndexValue, isLoadMore)
                    view?.getSupportCredentialTypes(this.supportCredentialTypes)
                    view?.getInitSetting(this.commonSettings, this.employeeSettings)
                }
            }

            onFailed { message, _ ->
                view?.hideLoading()
                view?.getTravelerSuccessFailure(isLoadMore)
                ToastUtils.showShort(message.message)
            }
        }
    }


}
