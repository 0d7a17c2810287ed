/*
 * Success callback that turns a customer-service init response into user info for the presenter's
 * view.
 */
package com.module.unit.melvelin.mvp.presenter.hotel

import com.base.app.core.model.entity.company.CustomerServiceInitInfo
import com.base.hs.configlayer.data.UserInfoEntity
import com.base.hs.net.base.BaseResp

class PermissionAndUserinfoSuccess(private val presenter: HotelQueryPresenter) : Function1<BaseResp<CustomerServiceInitInfo?>, Unit> {
    override fun invoke(data: BaseResp<CustomerServiceInitInfo?>) {
        // A null resultData skips the view update entirely.
        data.resultData?.let {
            // A missing userInfo gets a fresh entity so the contact description still reaches the
            // view.
            val userInfo = it.userInfo ?: UserInfoEntity()
            userInfo.kefuTcDesc = it.contactInfo?.buildTcDesc() ?: ""
            presenter.view?.getPermissionAndUserinfoSuccess(userInfo)
        }
    }
}
