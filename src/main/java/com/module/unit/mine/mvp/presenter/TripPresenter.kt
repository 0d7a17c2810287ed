/*
 * Presenter that fetches paged trip lists and, separately, permissions plus customer-service user
 * info through the retrofit block, passing results to the attached view. Each request builds its
 * call in api, then hands the response to the view in onSuccess or shows a toast in onFailed.
 */
package com.module.unit.mine.mvp.presenter

import com.base.app.core.api.NetHelper
import com.base.app.core.model.manage.PermissionsManage
import com.base.app.core.util.HsUtil
import com.base.hs.configlayer.data.UserInfoEntity
import com.base.hs.net.base.retrofit
import com.lib.app.core.base.activity.mvp.BasePresenter
import com.lib.app.core.tool.ToastUtils
import com.module.unit.mine.mvp.contract.TripContract
import kotlinx.coroutines.async

class TripPresenter : BasePresenter<TripContract.View>(), TripContract.Presenter {

    override fun getTripList(startDate: String?, endDate: String?, isLoading: Boolean, pageIndex: Int, isLoadMore: Boolean) {
        // For load-more the page after pageIndex is requested, so pageIndex 2 asks for page 3, and
        // that index goes back to the view to track the current page.
        var index = pageIndex
        if (isLoadMore) index += 1

        if (isLoading) view?.showLoading(true)
        retrofit {
            api {
                NetHelper.getInstance().apiTrip().getTripList(
                    HsUtil.getRequestBody(
                        mutableMapOf<String, Any?>().apply {
                            put("CurrPage", index)
                            put("PageSize", 20)
                            put("StartDate", startDate)
                            put("EndDate", endDate)
                        }
                    )
                )
            }
            onSuccess {
                // hideLoading runs even when isLoading was false and no loader was shown.
                view?.hideLoading()
                view?.getTripListSuccess(it.resultData, index, isLoadMore)
            }
            onFailed { msg, _ ->
                view?.hideLoading()
                ToastUtils.showShort(msg.message)
            }
        }
    }

    override fun getPermissionAndUserinfo() {
        retrofit {
            api {
                // Permissions and customer service info are requested in parallel
                val permissionsDef = async { NetHelper.getInstance().apiKt().getPermissions() }
                val userInDef = async { NetHelper.getInstance().apiKt().getKefuUserInfo() }
                // Permissions are stored in the shared PermissionsManage instance; the user-info
                // response becomes the block's result.
                PermissionsManage.getInstance().permissionsInfo = permissionsDef.await().resultData
                userInDef.await()
            }
            onSuccess {
                // Falls back to an empty UserInfoEntity when resultData or its userInfo is null.
                view?.getPermissionAndUserinfoSuccess(it.resultData?.userInfo ?: UserInfoEntity())
            }
            onFailed { msg, _ ->
                ToastUtils.showShort(msg.message)
            }
        }
    }

}
