/*
 * Lists, binds and unbinds users of a third-party platform against staff accounts, picking the
 * Feishu, DingTalk or WeChat endpoint from thirdPartyType. Each method builds a request body with
 * HsUtil.getRequestBody, runs the chosen call inside the retrofit block, and reports back to the
 * attached view. The loading indicator is hidden in both the success and the failure callback, and
 * failures also show a toast. View calls use safe calls, so results are dropped if no view is
 * attached.
 */
package com.module.unit.manage.mvp.presenter

import com.base.app.core.api.NetHelper
import com.base.app.core.util.HsUtil
import com.base.hs.net.base.retrofit
import com.lib.app.core.base.activity.mvp.BasePresenter
import com.lib.app.core.tool.ToastUtils
import com.module.unit.manage.mvp.contract.WeChatManageContract

class WeChatManagePresenter : BasePresenter<WeChatManageContract.View>(),
    WeChatManageContract.Presenter {

    override fun getWechatUsers(
        thirdPartyType: Int,
        bindType: Int,
        pageIndex: Int,
        searchValue: String?,
        isLoadMore: Boolean,
        isSearch: Boolean
    ) {
        // Load-more asks for the next page: a pageIndex of 3 with isLoadMore sends 4, and that
        // same shifted value is handed back to the view on success.
        val pageIndex = if (isLoadMore) pageIndex + 1 else pageIndex
        // The blocking loader appears only on a fresh, non-search load; paging and searching run
        // without it.
        if (!isLoadMore && !isSearch) {
            view?.showLoading(true)
        }
        retrofit {
            api {
                // Page size 20 is sent under both PageSize and Length. bindType goes as
                // StatusCode, and searchValue may be null.
                HsUtil.getRequestBody(
                    mapOf(
                        "StatusCode" to bindType,
                        "KeyWords" to searchValue,
                        "PageIndex" to pageIndex,
                        "PageSize" to 20,
                        "Length" to 20,
                    )
                ).let {
                    // -2: Feishu, 2: DingTalk, otherwise WeChat
                    when (thirdPartyType) {
                        -2 -> {
                            NetHelper.getInstance().apiKt().getFeishuUsers(it)
                        }
                        2 -> {
                            NetHelper.getInstance().apiKt().getDingTalkUsers(it)
                        }
                        else -> {
                            NetHelper.getInstance().apiKt().getWechatUsers(it)
                        }
                    }
                }
            }

            onSuccess {
                view?.hideLoading()
                val data = it.resultData
                // The pageIndex passed here is the shifted one from above, not the caller's
                // argument.
                view?.getWechatUsersSuccess(data.users, pageIndex, isLoadMore)
            }

            onFailed { error, _ ->
                view?.hideLoading()
                ToastUtils.showShort(error.message)
                // isLoadMore tells the view whether a first load or a next-page request failed.
                view?.getWechatUsersFailed(isLoadMore)
            }
        }
    }

    /**
     * postion is not sent to the server; it is passed back unchanged so the view can update that
     * row.
     */
    override fun bindingUser(thirdPartyType: Int, postion: Int, weChatId: String, staffId: String) {
        view?.showLoading(true)
        retrofit {
            api {
                // The same id goes under both ID and DingTalkId, so one body serves all three
                // binding endpoints.
                HsUtil.getRequestBody(
                    mapOf(
                        "ID" to weChatId,
                        "DingTalkId" to weChatId,
                        "HSUserId" to staffId,
                    )
                ).let {
                    // Same mapping as the listing: -2 is Feishu, 2 is DingTalk, and any other
                    // value is WeChat.
                    when (thirdPartyType) {
                        -2 -> {
                            NetHelper.getInstance().apiKt().bindingFeishuUser(it)
                        }
                        2 -> {
                            NetHelper.getInstance().apiKt().bindingDingTalkUser(it)
                        }
                        else -> {
                            NetHelper.getInstance().apiKt().bindingWechatUser(it)
                        }
                    }
                }
            }

            onSuccess {
                view?.hideLoading()
                val data = it.resultData
                view?.bindingUserSuccess(postion, data)
            }
            // On failure the view gets no callback, only the hidden loader and the toast.
            onFailed { error, _ ->
                view?.hideLoading()
                ToastUtils.showShort(error.message)
            }
        }
    }

    override fun unBindingUser(thirdPartyType: Int, postion: Int, weChatId: String) {
        view?.showLoading(true)
        retrofit {
            api {
                // Unbinding sends only the platform id, under both keys, with no staff id.
                HsUtil.getRequestBody(
                    mapOf(
                        "ID" to weChatId,
                        "DingTalkId" to weChatId,
                    )
                ).let {
                    when (thirdPartyType) {
                        -2 -> {
                            NetHelper.getInstance().apiKt().unBindingFeishuUser(it)
                        }
                        2 -> {
                            NetHelper.getInstance().apiKt().unBindingDingTalkUser(it)
                        }
                        else -> {
                            NetHelper.getInstance().apiKt().unBindingWechatUser(it)
                        }
                    }
                }
            }

            onSuccess {
                view?.hideLoading()
                val data = it.resultData
                view?.unbindingUserSuccess(postion, data)
            }

            // As with binding, a failure is reported only through the toast.
            onFailed { error, _ ->
                view?.hideLoading()
                ToastUtils.showShort(error.message)
            }
        }
    }
}
