/*
 * Presenter that sends three structure requests (a paged query, a select or deselect update, and a
 * status lookup for one parent) and hands each result to the attached view. Every request
 * serializes its parameters to a JSON request body, calls the view-or-book API through the shared
 * network helper, hides loading on success or failure, and shows the error message as a toast on
 * failure. View calls are null-safe, so a detached view is skipped.
 */
package com.module.unit.manage.mvp.presenter

import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.structure.StructureEntity
import com.base.app.core.model.entity.structure.StructureResult
import com.base.app.core.model.entity.structure.StructureStatusEntity
import com.base.app.core.model.params.structure.StructureQueryParams
import com.base.app.core.model.params.structure.StructureUpdateParams
import com.base.app.core.util.HsUtil
import com.base.hs.net.base.retrofit
import com.lib.app.core.base.activity.mvp.BasePresenter
import com.lib.app.core.tool.JSONTools
import com.lib.app.core.tool.ToastUtils
import com.module.unit.manage.mvp.contract.ViewOrBookingLimitsContract

class ViewOrBookingLimitsPresenter : BasePresenter<ViewOrBookingLimitsContract.View>(),
    ViewOrBookingLimitsContract.Presenter {

    override fun queryStructure(
        pageIndex: Int,
        queryParams: StructureQueryParams?,
        isLoadMore: Boolean,
        isSearch: Boolean
    ) {
        // Loading more requests the page after the current one
        var requestPageIndex = pageIndex
        // For example, pageIndex 3 with isLoadMore true requests page 4, and 4 is the index passed
        // back to the view.
        if (isLoadMore) requestPageIndex++

        if (!isLoadMore && !isSearch) {
            // Only a plain first load shows loading; load-more and search skip it but still call
            // hideLoading when done.
            view?.showLoading(true)
        }
        retrofit<StructureResult> {
            api {
                // Writes the page number into the caller's own params object before it is
                // serialized.
                queryParams?.pageNum = requestPageIndex
                NetHelper.getInstance()
                    .apiViewOrBook().queryStructure(
                        HsUtil.getRequestBody(
                            JSONTools.objectToJson(queryParams)
                        )
                    )
            }
            onSuccess {
                view?.hideLoading()
                // The requested page index and the load-more flag let the view decide whether to
                // append or replace.
                view?.getStructureSuccess(it.resultData, requestPageIndex, isLoadMore)
            }
            onFailed { throwable, _ ->
                view?.hideLoading()
                ToastUtils.showShort(throwable.message)
            }
        }
    }

    override fun updateStructure(
        queryParams: StructureQueryParams?,
        isSelect: Boolean,
        structureItem: StructureEntity?
    ) {
        view?.showLoading()
        retrofit<String> {
            api {
                StructureUpdateParams(queryParams).apply {
                    // The update body is built from the caller's query params plus the select flag
                    // and target item.
                    setUpdateCondition(isSelect, structureItem)
                }.run {
                    NetHelper.getInstance()
                        .apiViewOrBook().updateStructure(HsUtil.getRequestBody(JSONTools.objectToJson(this)))
                }
            }
            onSuccess {
                view?.hideLoading()
                // Sets the item in place to 2 when selecting and 0 otherwise, so the view can
                // redraw without a new query.
                structureItem?.selectStatus = if (isSelect) 2 else 0
                view?.updateStructureSuccess(structureItem)
            }
            onFailed { throwable, _ ->
                view?.hideLoading()
                ToastUtils.showShort(throwable.message)
            }
        }
    }

    override fun getStatus(parentId: String, queryParams: StructureQueryParams?) {
        view?.showLoading()
        retrofit<StructureStatusEntity> {
            api {
                // The employee and permission values come from the query params and may be null,
                // and the ID is the parent being checked.
                mutableMapOf(
                    "EmployeeUpId" to queryParams?.employeeUpId,
                    "PermissionType" to queryParams?.permissionType,
                    "ID" to parentId,
                ).run {
                    NetHelper.getInstance().apiViewOrBook()
                        .getStatus(HsUtil.getRequestBody(JSONTools.objectToJson(this)))

                }
            }
            onSuccess {
                view?.hideLoading()
                // The parentId is passed back so the view can match the status to the right node.
                view?.getStatusSuccess(it.resultData.selectStatus, parentId)
            }
            onFailed { throwable, _ ->
                view?.hideLoading()
                ToastUtils.showShort(throwable.message)
            }
        }
    }
}
