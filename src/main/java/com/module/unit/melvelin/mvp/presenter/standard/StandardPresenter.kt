package com.module.unit.melvelin.mvp.presenter.standard

import com.base.app.core.api.NetHelper
import com.base.app.core.model.manage.PermissionsManage
import com.base.hs.net.base.retrofit
import com.custom.util.ToastUtils
import standard.StandardView
import com.lib.app.core.base.activity.mvp.AbsPresenter
import com.lib.app.core.base.activity.mvp.BasePresenter
import com.lib.app.core.base.activity.view.IBaseView

/**
 * 差标业务
 */
class StandardPresenter : BasePresenter<IBaseView>(), AbsPresenter<IBaseView> {

    /** 加载商务权限 */
    override fun getPermissions() {
        retrofit {
            api { NetHelper.getInstance().apiKt().getPermissions() }

            onSuccess { data ->
                PermissionsManage.getInstance().refreshData(data)
                // Refresh the shared store first, so the view then reads the updated
                // businessPermission from it.
                getView<StandardView>()?.showBusinessPermission(PermissionsManage.getInstance().businessPermission)
            }
        }
    }

    /** 加载差旅政策 */
    override fun getTravelPolicyMange() {
        // The view may be detached when callbacks run, hence the null-safe calls.
        getView<StandardView>()?.showLoading()
        retrofit {
            api { NetHelper.getInstance().apiKt().getMyTravelPolicy() }

            onSuccess { data ->
                getView<StandardView>()?.hideLoading()
                getView<StandardView>()?.showTravelPolicy(data.resultData)
            }

            // Loading is hidden here as well as on success, so it is cleared on both outcomes.
            onFailed { e, _ ->
                getView<StandardView>()?.hideLoading()
                ToastUtils.showText(e.message)
            }
        }
    }
}
