/*
 * Presenter that loads and changes an employee's view-or-book permission over the network and
 * reports to the attached view. queryViewOrBook fetches the structure and the initial setting
 * concurrently, copies the business unit name into the structure result, then passes it to the
 * view. updateViewOrBook posts the chosen permission and, on success, reruns queryViewOrBook so
 * the view gets fresh data.
 */
package com.module.unit.manage.mvp.presenter

import com.base.app.core.api.NetHelper
import com.base.app.core.api.service.geInitSetting
import com.base.app.core.model.entity.structure.StructureResult
import com.base.app.core.model.entity.structure.ViewOrBookEntity
import com.base.app.core.util.HsUtil
import com.base.hs.net.base.retrofit
import com.lib.app.core.base.activity.mvp.BasePresenter
import com.lib.app.core.tool.JSONTools
import com.lib.app.core.tool.ToastUtils
import com.module.unit.manage.mvp.contract.ViewOrBookContract
import kotlinx.coroutines.async

class ViewOrBookPresenter : BasePresenter<ViewOrBookContract.View>(), ViewOrBookContract.Presenter {
    /**
     * 查询人员查询或预订权限
     */
    override fun queryViewOrBook(employeeUpId: String?) {
        view?.showLoading(true)
        retrofit<StructureResult> {
            api {
                // 查询初始设置以获取业务单位名称
                val async1 = async {
                    NetHelper.instance.apiKt().geInitSetting()
                }
                val async2 = async {
                    val requestBody = HsUtil.getRequestBody(JSONTools.objectToJson(LinkedHashMap<String, Any?>().apply {
                        put("EmployeeUpId", employeeUpId)
                    }))
                    NetHelper.instance.apiViewOrBook().queryStructure(requestBody)
                }
                // The structure response is awaited first; if it has no data, it is returned as is
                // without waiting for the init-setting result, and businessUnitName stays unset.
                val baseResp = async2.await()
                if (baseResp.resultData == null) return@api baseResp
                val initSetting = async1.await()
                // A missing init-setting result sets businessUnitName to null rather than failing
                // the request.
                baseResp.resultData!!.businessUnitName = initSetting.resultData?.businessUnitName
                baseResp
            }
            onSuccess {
                view?.hideLoading()
                view?.getViewOrBookSuccess(it.resultData)
            }
            onFailed { error, isNetWorkError ->
                view?.hideLoading()
                ToastUtils.showShort(error.message)
            }
        }
    }

    /**
     * 更新人员查询或预订权限
     */
    override fun updateViewOrBook(employeeUpId: String?, permissionType: Int, selectItem: ViewOrBookEntity?) {
        view?.showLoading()
        retrofit<String> {
            api {
                NetHelper.instance.apiViewOrBook().updateStructure(
                    HsUtil.getRequestBody(JSONTools.objectToJson(
                        LinkedHashMap<String, Any?>().apply {
                            put("EmployeeUpId", employeeUpId)
                            put("PermissionType", permissionType)
                            // With permissionType 1 the selected type is sent as QueryType, with 2
                            // as BookType; any other value sends neither key, and a null
                            // selectItem sends a null type.
                            if (permissionType == 1) put("QueryType", selectItem?.type)
                            if (permissionType == 2) put("BookType", selectItem?.type)
                        }
                    ))
                )
            }
            onSuccess {
                // Loading is not hidden here, because the follow-up query hides it in its own
                // success or failure handler.
                queryViewOrBook(employeeUpId)
            }
            onFailed { error, isNetWorkError ->
                view?.hideLoading()
                ToastUtils.showShort(error.message)
            }
        }
    }
}
