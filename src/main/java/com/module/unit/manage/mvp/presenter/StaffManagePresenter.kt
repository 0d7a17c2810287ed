/*
 * Loads paged staff lists, invite info and the pending-approval count from the network, sends
 * invite approvals, and passes each result to the attached view. Each request is built through
 * NetHelper and subscribed either through RxUtils.rxSchedulerHelper with addSubscribe or through
 * the retrofit block given this presenter. Wherever showLoading runs, both the success and the
 * failure path call hideLoading, and failures show the error message as a toast. All view calls
 * are safe calls, so a result is dropped when no view is attached.
 */
package com.module.unit.manage.mvp.presenter

import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.InviteInfoEntity
import com.base.app.core.model.entity.manage.StaffEntity
import com.base.app.core.model.entity.manage.StaffInviteApprove
import com.base.app.core.model.entity.manage.StaffResult
import com.base.app.core.util.HsUtil
import com.base.hs.net.HSThrowable
import com.base.hs.net.base.BaseObserver
import com.base.hs.net.base.BaseResp
import com.base.hs.net.base.retrofit
import com.base.hs.net.util.RxUtils
import com.lib.app.core.base.activity.mvp.BasePresenter
import com.lib.app.core.tool.JSONTools
import com.lib.app.core.tool.ToastUtils
import com.module.unit.manage.mvp.contract.StaffManageContract
import io.reactivex.rxjava3.core.Observable
import okhttp3.RequestBody

class StaffManagePresenter : BasePresenter<StaffManageContract.View>(), StaffManageContract.Presenter {

    override fun queryTraveler(isInvite: Boolean, staffType: Int, pageIndex: Int, searchValue: String?, isLoadMore: Boolean, isSearch: Boolean) {
        // Load-more asks for the next page: pageIndex 3 sends PageIndex 4 when isLoadMore is true
        // and 3 otherwise, and that same index goes back to the view with the result.
        val index = if (isLoadMore) pageIndex + 1 else pageIndex
        // Only a fresh, non-search load shows the spinner, yet hideLoading still runs on every
        // outcome.
        if (!isLoadMore && !isSearch) {
            view?.showLoading(true)
        }
        val map = mutableMapOf<String, Any?>()
        // The same search text goes under both KeyWord and SearchParam, and a null searchValue
        // stays in the map as null; every page asks for 20 rows.
        map["KeyWord"] = searchValue
        map["SearchParam"] = searchValue
        map["PageIndex"] = index
        map["PageSize"] = 20
        val body = HsUtil.getRequestBody(map)
        addSubscribe(getStaff(isInvite, staffType, body).compose(RxUtils.rxSchedulerHelper()).subscribeWith(object : BaseObserver<StaffResult>() {

                    override fun onSuccess(data: BaseResp<StaffResult>) {
                        view?.hideLoading()
                        view?.queryTravelerSuccess(data.resultData, index, isLoadMore)
                    }

                    override fun onFailure(e: HSThrowable, isNetWorkError: Boolean) {
                        view?.hideLoading()
                        view?.queryTravelerFailed(isLoadMore)
                        ToastUtils.showShort(e.message)
                    }
                }
            )
        )
    }

    /**
     * isInvite takes priority over staffType; when it is false, staffType 0 selects the staff list
     * and any other value selects the non-staff list, all sharing one body and result type.
     */
    private fun getStaff(isInvite: Boolean, staffType: Int, body: RequestBody) :  Observable<BaseResp<StaffResult>> {
        return if (isInvite) {
            // pending invite approvals
            NetHelper.getInstance().api().getInviteList(body)
        } else {
            if(staffType == 0){
                // staff
                NetHelper.getInstance().api().getStaffList(body)
            }else{
                // non-staff
                NetHelper.getInstance().api().getUnStaff(body)
            }
        }
    }

    override fun getInviteInfo() {
        view?.showLoading(true)
        // Unlike the other requests, this one uses the retrofit block with apiKt() instead of
        // addSubscribe and RxUtils.
        retrofit<InviteInfoEntity?>(this) {
            api { NetHelper.getInstance().apiKt().getInviteInfo() }
            onSuccess { data ->
                view?.hideLoading()
                view?.getInviteInfo(data.resultData)
            }

            onFailed { e, _ ->
                view?.hideLoading()
                ToastUtils.showShort(e.message)
            }
        }
    }

    override fun inviteApprove(staff: StaffEntity, operationType: Int) {
        view?.showLoading(true)
        val ids = mutableListOf<String>()
        // The approval body holds a one-element id list plus the given operationType, serialized
        // to JSON.
        ids.add(staff!!.id!!)
        val passApprove = StaffInviteApprove()
        passApprove.operationType = operationType
        passApprove.ids = ids
        val body = HsUtil.getRequestBody(JSONTools.objectToJson(passApprove))
        val invitePassApprove = NetHelper.getInstance().api().inviteApprove(body)
        addSubscribe(invitePassApprove.compose(RxUtils.rxSchedulerHelper()).subscribeWith(object : BaseObserver<Boolean>() {

            override fun onSuccess(data: BaseResp<Boolean>) {
                view?.hideLoading()
                view?.inviteApproveSuccess(data.resultData)
            }

            override fun onFailure(e: HSThrowable, isNetWorkError: Boolean) {
                view?.hideLoading()
                ToastUtils.showShort(e.message)
            }
        }))
    }

    /**
     * No loading indicator here; Status 0 is sent as the filter, and on failure the view gets no
     * callback, only a toast.
     */
    override fun getInviteApproveCount() {
        val map = mutableMapOf<String, Any>()
        map["Status"] = 0
        val body = HsUtil.getRequestBody(map)
        val inviteApproveCount = NetHelper.getInstance().api().getInviteApproveCount(body)
        addSubscribe(inviteApproveCount.compose(RxUtils.rxSchedulerHelper()).subscribeWith(object : BaseObserver<Int>() {

            override fun onSuccess(data: BaseResp<Int>) {
                view?.getInviteApproveCountSuccess(data.resultData)
            }

            override fun onFailure(e: HSThrowable, isNetWorkError: Boolean) {
                ToastUtils.showShort(e.message)
            }
        }))
    }
}
