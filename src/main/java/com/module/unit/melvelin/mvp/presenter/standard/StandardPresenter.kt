/*
 * Loads permissions and travel policy through the retrofit block and hands results to the view,
 * which is null-checked at each use. Permission data goes into the shared PermissionsManage
 * singleton first, and the view then reads the business permission back from that singleton.
 */
package com.module.unit.melvelin.mvp.presenter.standard

import com.base.app.core.api.NetHelper
import com.base.app.core.model.manage.PermissionsManage
import com.base.hs.net.base.retrofit
import com.custom.util.ToastUtils
import com.lib.app.core.base.activity.mvp.BasePresenter
import com.module.unit.melvelin.mvp.contract.standard.StandardContract

/**
 * 差标业务
 */
class StandardPresenter : BasePresenter<StandardContract.View>(), StandardContract.Presenter {

    /** 加载商务权限 */
    override fun getPermissions() {
        retrofit {
            api { NetHelper.getInstance().apiKt().getPermissions() }

            onSuccess { data ->
                PermissionsManage.getInstance().refreshData(data)
                view?.refreshFilter(PermissionsManage.getInstance().businessPermission)
            }
        }
    }

    /** 加载差旅政策 */
    override fun getTravelPolicyMange() {
        view?.showLoading()
        retrofit {
            api { NetHelper.getInstance().apiKt().getMyTravelPolicy() }

            onSuccess { data ->
                view?.hideLoading()
                view?.getTravelPolicyMangeSuccess(data.resultData)
            }

            // Loading is hidden here as well as on success, so a failed request does not leave the
            // indicator showing.
            onFailed { e, _ ->
                view?.hideLoading()
                ToastUtils.showText(e.message)
            }
        }
    }
}
