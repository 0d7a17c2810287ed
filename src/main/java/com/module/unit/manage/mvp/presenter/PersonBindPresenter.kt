/*
 * Queries, adds and removes the people bound to a template, designee list, whitelist, custom list
 * or role, choosing the endpoint by a bindType code. Each public method builds a request body and
 * asks a private mapper (getList, add or remove) for the matching Observable. It then subscribes
 * through addSubscribe on the Rx scheduler helper. A null Observable from an unmapped code only
 * hides the loader. Queries report back with the page index and load-more flag, and removals with
 * the server's flag and the list position.
 */
package com.module.unit.manage.mvp.presenter

import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.manage.approval.BindEntity
import com.base.app.core.model.entity.manage.approval.BindResult
import com.base.app.core.model.params.BindPersonParams
import com.base.app.core.util.HsUtil
import com.base.hs.net.HSThrowable
import com.base.hs.net.base.BaseObserver
import com.base.hs.net.base.BaseResp
import com.base.hs.net.util.RxUtils
import com.lib.app.core.base.activity.mvp.BasePresenter
import com.lib.app.core.tool.JSONTools
import com.lib.app.core.tool.ToastUtils
import com.module.unit.manage.mvp.contract.PersonBindContract

import io.reactivex.rxjava3.core.Observable

import okhttp3.RequestBody

class PersonBindPresenter : BasePresenter<PersonBindContract.View>(), PersonBindContract.Presenter {

    override fun queryBindPerson(
        bindType: Int,
        businessType: Int,
        id: String?,
        pageIndex: Int,
        searchValue: String?,
        isLoadMore: Boolean,
        isSearch: Boolean
    ) {
        // Load-more fetches the page after the one passed in. For example, pageIndex 2 with
        // isLoadMore fetches and reports page 3, while a refresh or search uses pageIndex
        // unchanged.
        val finalPageIndex = if (isLoadMore) pageIndex + 1 else pageIndex
        // The loader shows only for a plain load, not for load-more or search, though hideLoading
        // is still called on every outcome.
        if (!isLoadMore && !isSearch) {
            view?.showLoading(true)
        }
        val requestMap = mutableMapOf<String, Any?>()
        requestMap["VettingBusinessType"] = businessType
        // The same id goes out as both TemplateID and RoleId, and the map allows either to be
        // null.
        requestMap["TemplateID"] = id
        requestMap["RoleId"] = id
        requestMap["KeyWord"] = searchValue// 搜索词
        requestMap["PageIndex"] = finalPageIndex// 页码
        requestMap["PageSize"] = 20// 页大小
        val requestBody = HsUtil.getRequestBody(requestMap)
        // The bindType codes 0–4 each map to an endpoint in getList, and any other code gives
        // null.
        val call: Observable<BaseResp<BindResult>>? = getList(bindType, requestBody)
        if (call != null) {
            addSubscribe(call.compose(RxUtils.rxSchedulerHelper()).subscribeWith(object : BaseObserver<BindResult>() {
                override fun onSuccess(data: BaseResp<BindResult>) {
                    view?.hideLoading()
                    // If resultData is null, the loader is hidden but the view gets no callback.
                    if (data.resultData != null) {
                        // The callback reports finalPageIndex, the page actually fetched, not the
                        // incoming pageIndex.
                        view?.queryBindPersonSuccess(data.resultData.data, finalPageIndex, isLoadMore)
                    }
                }

                override fun onFailure(e: HSThrowable, isNetWorkError: Boolean) {
                    view?.hideLoading()
                    // The failure callback carries isLoadMore, so the view knows which kind of
                    // load failed.
                    view?.queryBindPersonSuccessFail(isLoadMore)
                    ToastUtils.showShort(e.message)
                }

            })
            )
        } else {
            // For an unmapped bindType, the loader is hidden and the view gets neither a success
            // nor a failure callback.
            view?.hideLoading()
        }
    }

    /**
     * 查询用的API
     */
    private fun getList(bindType: Int, body: RequestBody): Observable<BaseResp<BindResult>>? {
        // Only this mapper has a branch for 4, while in add and remove a 4 falls through to null.
        return when (bindType) {
            0 -> NetHelper.instance.api().getTemplateBindPersons(body)
            1 -> NetHelper.instance.api().getDesigneeList(body)
            2 -> NetHelper.instance.api().getVettingWhiteList(body)
            3 -> NetHelper.instance.api().getVettingCustomList(body)
            4 -> NetHelper.instance.api().getRoleBindPerson(body)
            else -> null
        }
    }

    /**
     * 增加的API
     */
    override fun addBindPerson(
        bindType: Int,
        businessType: Int,
        templateID: String?,
        personList: List<BindEntity>
    ) {
        // The loader is shown for every addition, with no load-more or search exception.
        view?.showLoading()
        // All persons go into one BindPersonParams, stamped with the business type and template
        // id, and are then serialised to JSON.
        val params = BindPersonParams(personList).apply {
            this.vettingBusinessType = businessType
            this.templateID = templateID
        }
        val json = JSONTools.objectToJson(params)
        val requestBody = HsUtil.getRequestBody(json)
        val call: Observable<BaseResp<Boolean>>? = add(bindType, requestBody)
        if (call != null) {
            addSubscribe(call.compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(object : BaseObserver<Boolean>() {
                    override fun onSuccess(data: BaseResp<Boolean>) {
                        view?.hideLoading()
                        // The server's boolean is forwarded as is, so a false result still arrives
                        // through this success path.
                        view?.addBindPersonSuccess(data.resultData)
                    }
                    override fun onFailure(e: HSThrowable, isNetWorkError: Boolean) {
                        view?.hideLoading()
                        // A failure only shows a toast, and no view callback fires.
                        ToastUtils.showShort(e.message)
                    }
                })
            )
        } else {
            view?.hideLoading()
        }
    }

    /**
     * Maps bindType 0–3 to the add endpoints, and other codes return null.
     */
    private fun add(
        bindType: Int,
        body: RequestBody
    ): Observable<BaseResp<Boolean>>? {
        return when (bindType) {
            0 -> NetHelper.instance.api().addBindPerson(body)
            1 -> NetHelper.instance.api().addDesignee(body)
            2 -> NetHelper.instance.api().addVettingWhite(body)
            3 -> NetHelper.instance.api().addVettingCustom(body)
            else -> null
        }
    }

    /**
     * 移除的API
     */
    override fun romoveBindPerson(bindType: Int, businessType: Int, templateID: String?, person: BindEntity?, position: Int) {
        view?.showLoading()
        // The single person is wrapped in BindPersonParams with the same business type and
        // template id as additions.
        val params = BindPersonParams(person).apply {
            this.vettingBusinessType = businessType
            this.templateID = templateID
        }
        val json = JSONTools.objectToJson(params)
        val requestBody = HsUtil.getRequestBody(json)
        val call: Observable<BaseResp<Boolean>>? = remove(bindType, requestBody)
        if (call != null) {
            addSubscribe(call.compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(object : BaseObserver<Boolean>() {
                    override fun onSuccess(data: BaseResp<Boolean>) {
                        view?.hideLoading()
                        // position is passed back untouched, and the presenter never reads it.
                        view?.romoveBindPersonSuccess(data.resultData, position)
                    }

                    override fun onFailure(e: HSThrowable, isNetWorkError: Boolean) {
                        view?.hideLoading()
                        // As with additions, a failure gives only a toast and no callback carrying
                        // position.
                        ToastUtils.showShort(e.message)
                    }
                })
            )
        } else {
            view?.hideLoading()
        }
    }

    /**
     * The removal endpoints use the same codes as add: 0–3, with null otherwise.
     */
    private fun remove(
        bindType: Int,
        body: RequestBody
    ): Observable<BaseResp<Boolean>>? {
        return when (bindType) {
            0 -> NetHelper.instance.api().romoveBindPerson(body)
            1 -> NetHelper.instance.api().romoveDesignee(body)
            2 -> NetHelper.instance.api().romoveVettingWhite(body)
            3 -> NetHelper.instance.api().romoveVettingCustom(body)
            else -> null
        }
    }
}
