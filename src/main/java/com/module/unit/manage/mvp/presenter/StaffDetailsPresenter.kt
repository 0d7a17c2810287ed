/*
 * Drives a staff details screen: it loads the form's initial data, sends add, edit and delete
 * requests for staff members, and loads the nationality list. Each operation shows a loading state
 * on the view, issues one or more requests, then hands the result to a view callback or reports
 * the failure. A staffType of 0 selects the employee endpoints and any other value selects the
 * non-employee ones. Nationalities are read from the local country table first; only when that
 * table is empty does the network request run, and its results are written back to the table on a
 * worker thread.
 */
package com.module.unit.manage.mvp.presenter

import com.base.app.core.api.NetHelper
import com.base.app.core.api.service.geInitSetting
import com.base.app.core.model.db.CountryEntity
import com.base.app.core.model.entity.manage.InitStaffDetailsEntity
import com.base.app.core.model.entity.manage.StaffAddResult
import com.base.app.core.model.entity.manage.StaffEntity
import com.base.app.core.model.entity.other.NationalityResult
import com.base.app.core.model.entity.user.CredentialEntity
import com.base.app.core.model.manage.SettingManage
import com.base.app.core.model.manage.setting.SettingEntity
import com.base.app.core.third.db.CountryTableUtils
import com.base.app.core.util.HsUtil
import com.base.hs.net.HSThrowable
import com.base.hs.net.ThreadUtil
import com.base.hs.net.base.BaseObserver
import com.base.hs.net.base.BaseResp
import com.base.hs.net.base.retrofit
import com.base.hs.net.util.RxUtils
import com.custom.util.StrUtil
import com.lib.app.core.base.activity.mvp.BasePresenter
import com.lib.app.core.tool.JSONTools
import com.zenvevan.melvelin.util.PinYinUtil
import com.lib.app.core.tool.SPUtil
import com.lib.app.core.tool.ToastUtils
import com.module.unit.manage.mvp.contract.StaffDetailsContract

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

import okhttp3.RequestBody

/**
 * Requests are registered with the presenter either through retrofit(this) or through addSubscribe
 * with an Rx observer; view is nullable, so every callback tolerates a detached view.
 */
class StaffDetailsPresenter : BasePresenter<StaffDetailsContract.View>()
    , StaffDetailsContract.Presenter {

    /**
     * 获取当前员工信息
     */
    override fun getInitStaffDetails(staffId: String, staffType: Int) {
        view?.showLoading(true)
        retrofit(this) {
            api {
                // 并行请求初始化设置和员工详情
                val of3: Deferred<BaseResp<SettingEntity>> = this@StaffDetailsPresenter.async {
                    NetHelper.getInstance().apiKt().geInitSetting()
                }
                val of = this@StaffDetailsPresenter.async {
                    val paramsMap: MutableMap<String, Any?> = mutableMapOf()
                    paramsMap["EmployeeId"] = staffId
                    // An empty staffId sends IsEdit false, so the server returns a blank form for
                    // a new person rather than an existing record.
                    paramsMap["IsEdit"] = StrUtil.isNotEmpty(staffId)
                    NetHelper.getInstance().apiKt().getStaffDetailsInit(HsUtil.getRequestBody(paramsMap))
                }
                // Both results are awaited before anything is used, so the settings are refreshed
                // in SettingManage and attached to the detail entity through initSetting before
                // the view receives it.
                val await: BaseResp<SettingEntity> = of3.await()
                val await1 = of.await()
                SettingManage.getInstance().refreshData(await)
                val fromEntity: InitStaffDetailsEntity? = await1.resultData
                fromEntity?.initSetting(await.resultData)
                // The detail response is the block's value and reaches onSuccess as it; a null
                // resultData simply skips initSetting.
                await1
            }
            onSuccess {
                view?.hideLoading(true)
                view?.initStaffDetails(it.resultData)
            }
            onFailed { e: HSThrowable, _: Boolean ->
                view?.hideLoading()
                // Retry re-runs the whole method with the same arguments, so both parallel
                // requests are issued again.
                view?.showErrorView(e) {
                    getInitStaffDetails(staffId, staffType)
                }
            }
        }
    }

    /**
     * 添加员工信息
     * @param staffType 员工类型(员工：0、非员工：1)
     */
    override fun addStaff(staffType: Int, staffInfo: StaffEntity?) {
        view?.showLoading()
        // The entire StaffEntity is serialized as the JSON body; add and edit send the same shape
        // and differ only in the endpoint.
        val requestBody: RequestBody = HsUtil.getRequestBody(JSONTools.objectToJson(staffInfo))
        addSubscribe(addStaff(staffType, requestBody).compose(RxUtils.rxSchedulerHelper()).subscribeWith(object : BaseObserver<StaffAddResult?>() {
            override fun onSuccess(data: BaseResp<StaffAddResult?>) {
                view?.hideLoading()
                view?.addStaffSuccess(data.resultData)
            }

            override fun onFailure(e: HSThrowable, isNetWorkError: Boolean) {
                view?.hideLoading()
                // Add, edit and delete failures show a toast with the error message, unlike
                // getInitStaffDetails, which uses the view's error screen with a retry.
                ToastUtils.showShort(e.message)
            }
        }))
    }

    /**
     * Only 0 maps to the employee endpoint, so 1, 2 or a negative value all go to addUnStaff.
     */
    private fun addStaff(staffType: Int, body: RequestBody): Observable<BaseResp<StaffAddResult?>> {
        return if (staffType == 0) {
            NetHelper.getInstance().api().addStaff(body)
        } else {
            NetHelper.getInstance().api().addUnStaff(body)
        }
    }

    /**
     * 编辑员工信息
     * @param staffType 员工类型(员工：0、非员工：1)
     */
    override fun modifyStaff(staffType: Int, staffInfo: StaffEntity?) {
        view?.showLoading()
        val requestBody: RequestBody = HsUtil.getRequestBody(JSONTools.objectToJson(staffInfo))
        addSubscribe(editStaff(staffType, requestBody).compose(RxUtils.rxSchedulerHelper()).subscribeWith(object : BaseObserver<Boolean>() {
            override fun onSuccess(data: BaseResp<Boolean>) {
                view?.hideLoading()
                view?.modifyStaffSuccess(data.resultData)
            }

            override fun onFailure(e: HSThrowable, isNetWorkError: Boolean) {
                view?.hideLoading()
                ToastUtils.showShort(e.message)
            }
        }))
    }

    /**
     * Uses the same 0 versus other split as addStaff, picking editStaff or editUnStaff.
     */
    private fun editStaff(staffType: Int, body: RequestBody): Observable<BaseResp<Boolean>> {
        return if (staffType == 0) {
            NetHelper.getInstance().api().editStaff(body)
        } else {
            NetHelper.getInstance().api().editUnStaff(body)
        }
    }

    /**
     * 删除员工信息
     * @param staffType 员工类型(员工：0、非员工：1)
     * @param employeeId 员工的id
     */
    override fun deleteStaff(staffType: Int, employeeId: String) {
        view?.showLoading()
        val paramsMap: MutableMap<String, String> = mutableMapOf()
        // The id key depends on the type: employees are sent as EmployeeId and non-employees as
        // NupEmployeeId, and the private deleteStaff below uses the same test, so the key always
        // matches the endpoint.
        if (staffType == 0) {
            paramsMap["EmployeeId"] = employeeId
        } else {
            paramsMap["NupEmployeeId"] = employeeId
        }
        val requestBody: RequestBody = HsUtil.getRequestBody(JSONTools.objectToJson(paramsMap))
        addSubscribe(deleteStaff(staffType, requestBody).compose(RxUtils.rxSchedulerHelper()).subscribeWith(object : BaseObserver<Boolean>() {
            override fun onSuccess(data: BaseResp<Boolean>) {
                view?.hideLoading()
                view?.deleteStaffSuccess(data.resultData)
            }

            override fun onFailure(e: HSThrowable, isNetWorkError: Boolean) {
                view?.hideLoading()
                ToastUtils.showShort(e.message)
            }
        }))
    }

    private fun deleteStaff(staffType: Int, body: RequestBody): Observable<BaseResp<Boolean>> {
        return if (staffType == 0) {
            NetHelper.getInstance().api().deleteStaff(body)
        } else {
            NetHelper.getInstance().api().deleteUnStaff(body)
        }
    }

    /**
     * 获取国籍列表数据(优先读取本地数据库，为空时走网络请求)
     */
    override fun getNationList(isSignNation: Boolean, isDisplay: Boolean, credential: CredentialEntity?) {
        // isDisplay controls whether this load is visible; with false the list is fetched quietly
        // and no loading indicator is shown.
        if (isDisplay) {
            view?.showLoading()
        }
        // The emitter sends a single list from the country table, and the query runs on the
        // scheduler set by rxSchedulerHelper.
        addSubscribe(Observable.create { emitter: ObservableEmitter<List<CountryEntity>> ->
            emitter.onNext(CountryTableUtils.queryAll())
        }.compose(RxUtils.rxSchedulerHelper()).subscribe { countryEntities: List<CountryEntity> ->
            if (countryEntities != null && countryEntities.isNotEmpty()) {
                if (isDisplay) {
                    view?.hideLoading()
                }
                view?.getNationalitySuccess(isSignNation, countryEntities, isDisplay, credential)
            } else {
                // On an empty table the loading indicator is left up, because getNetworkNationList
                // shows it again and hides it when the request finishes.
                getNetworkNationList(isSignNation, isDisplay, credential)
            }
        })
    }

    /**
     * 获取国籍列表数据(网络请求)
     */
    fun getNetworkNationList(isSignNation: Boolean, isDisplay: Boolean, credential: CredentialEntity?) {
        if (isDisplay) {
            view?.showLoading()
        }
        val paramsMap: MutableMap<String, Any?> = mutableMapOf()
        // LanguageType is 0 when the app language is Chinese and 1 otherwise, so the server
        // returns names in the matching language.
        paramsMap["LanguageType"] = if (SPUtil.isLanguageCH()) 0 else 1
        retrofit<List<NationalityResult>>(this) {
            api { NetHelper.getInstance().apiCity().getNationList(HsUtil.getRequestBody(paramsMap)) }
                    onSuccess { data ->
                        if (isDisplay) {
                            view?.hideLoading()
                        }
                        // The server groups nations under labels, and the groups are flattened
                        // here into one list; with a null or empty response the list stays empty
                        // but is still saved and passed to the view.
                        val nationList: MutableList<CountryEntity> = ArrayList()
                        if (data.resultData != null && !data.resultData.isNullOrEmpty()) {
                            for (result: NationalityResult in data.resultData!!) {
                                val sortType: String? = result.label
                                // The group labelled 热门 (hot) is marked isHot, and its entries get
                                // their sort letter from their own name instead of the group
                                // label.
                                val isHot: Boolean = StrUtil.equals(sortType, "热门")
                                if (result.nationList != null) {
                                    for (entity: CountryEntity in result.nationList!!) {
                                        entity.isHot = isHot
                                        // Example: an entry in the hot group is given the first
                                        // pinyin letter of its nationSpell as sortType, while an
                                        // entry in a group labelled B gets the sortType B.
                                        entity.sortType = if (isHot) {
                                            PinYinUtil.getInstance().getHeadCharPinYin(entity.nationSpell)
                                        } else {
                                            sortType
                                        }
                                        nationList.add(entity)
                                    }
                                }
                            }
                        }
                        // Saving runs on a background thread and the view is notified without
                        // waiting, so the next getNationList call can read from the local table.
                        ThreadUtil.execute { CountryTableUtils.saveNations(nationList) }
                        view?.getNationalitySuccess(isSignNation, nationList, isDisplay, credential)
                    }

                    // Failure hides the loading indicator even when isDisplay is false and it was
                    // never shown.
                    onFailed { e, _ ->
                        view?.hideLoading()
                        ToastUtils.showShort(e.message)
                    }
                }
    }
}
