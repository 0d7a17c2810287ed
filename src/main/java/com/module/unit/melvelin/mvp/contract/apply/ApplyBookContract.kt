/*
 * Declares the apply-booking view/presenter pair. The Presenter loads init info, business types,
 * city lists and approval previews, and it also saves orders and checks bookings. The View gets
 * each result. The picker types are nested in ApplyBookNewActy, which ties this contract to that
 * class.
 */
package com.module.unit.melvelin.mvp.contract.apply

import com.base.app.core.model.entity.apply.ApplyBookNewInit
import com.base.app.core.model.entity.apply.ApplySubmitInfoEntity
import com.base.app.core.model.entity.vetting.CheckVettingResult
import com.base.app.core.model.params.apply.ApplyCheckParams
import com.base.app.core.model.params.apply.ApplyOrderParams
import com.base.app.core.widget.city.entity.CityMultiEntity
import com.base.app.core.widget.city.entity.IntlCityMultiEntity
import com.lib.app.core.base.activity.mvp.AbsPresenter
import com.lib.app.core.base.activity.view.IBaseView
import com.module.unit.melvelin.business.home.apply.ApplyBookNewActy

interface ApplyBookContract {

    interface View : IBaseView {
        fun getApplyBookInitSuccess(bookInit: ApplyBookNewInit?)
        fun getApplyBusinessTypeSuccess(pickerBusiness: ApplyBookNewActy.PickerBusinessEntity?)
        fun getApplyCityListSuccess(pickerCity: ApplyBookNewActy.PickerCityEntity?, domesticCityList: List<CityMultiEntity>?, intlCityList: List<IntlCityMultiEntity>?)
        fun saveApplyOrderSucdess(code: String)
        /**
         * Every argument is nullable, so a view must handle a missing order, summary or vetting
         * result.
         */
        fun checkApplyBookSuccess(orderParams: ApplyOrderParams?, submitInfo: ApplySubmitInfoEntity?, checkVetting: CheckVettingResult?)
        /** The approval preview of ApplyBookNewActy; the older ApplyBookActivity has none. */
        fun getApprovalInitInfoSuccess(checkVetting: CheckVettingResult?) {}
    }

    interface Presenter : AbsPresenter<View> {
        fun getApplyBookInitInfo(code: String?)
        fun getApplyBusinessType(pickerBusiness: ApplyBookNewActy.PickerBusinessEntity?)
        /**
         * pickerCity defaults to null, so city lists can be requested without a current picker
         * selection.
         */
        fun getApplyCityList(pickerCity: ApplyBookNewActy.PickerCityEntity? = null)
        /**
         * saveApplyOrder and checkApplyBook both take applyType and a nullable orderParams, so one
         * built order can be passed to either method.
         */
        fun saveApplyOrder(applyType: Int, orderParams: ApplyOrderParams?)
        /** submitInfo: the older ApplyBookActivity's summary for its submit page, handed back with the result. */
        fun checkApplyBook(applyType: Int, orderParams: ApplyOrderParams?, submitInfo: ApplySubmitInfoEntity? = null)
        fun getApprovalInitInfo(approvalParams: ApplyCheckParams?)
    }
}
