/*
 * Contract for binding hotel membership accounts: card binding, sending an SMS code, mobile
 * binding per provider, and a login init that yields credential choices.
 */
package com.module.unit.melvelin.mvp.contract.hotel

import com.base.app.core.model.entity.hotel.other.HotelVipEntity
import com.base.app.core.model.entity.traveler.CredentialEntity
import com.lib.app.core.base.activity.mvp.AbsPresenter
import com.lib.app.core.base.activity.view.IBaseView

interface HotelVipBindContract {
    interface Presenter : AbsPresenter<View> {
        /**
         * hotelVip is nullable while cardNumber is not.
         */
        fun bindHotelVip(cardNumber: String, hotelVip: HotelVipEntity?)
        fun sendMobileValidCode(mobile: String)

        /**
         * 携程美团绑定
         */
        fun bindCtrip(mobile: String, code: String)
        /**
         * longitude and latitude are nullable Strings, so binding can go ahead without a location.
         */
        fun bindMeituan(mobile: String, code: String, longitude: String?, latitude: String?)

        /**
         * 华住
         */
        fun initHuazhuLogin()
        /**
         * credential is nullable and has the element type of the list the view gets in its
         * login-init callback.
         */
        fun bindHuazhu(userName: String, mobile: String, code: String, credential: CredentialEntity?)
    }

    interface View : IBaseView {
        fun bindMobileSuccess()
        fun sendMobileValidCodeSuccess()
        fun initHuazhuLoginSuccess(credentials: List<CredentialEntity>)
    }
}
