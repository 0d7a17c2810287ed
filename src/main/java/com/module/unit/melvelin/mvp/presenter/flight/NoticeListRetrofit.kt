/*
 * Configures a notice list request on a RetrofitDSL builder: the API call fetches notices for the
 * given booking type, and success or failure goes to handlers bound to the presenter.
 */
package com.module.unit.melvelin.mvp.presenter.flight

import com.base.app.core.model.entity.other.NoticeResult
import com.base.hs.net.base.RetrofitDSL

/**
 * 通知条列表
 * */
@Suppress("ClassName")
internal class NoticeListRetrofit(
    private val bookType: Int,
    private val presenter: FlightQueryPresenter
) : ((RetrofitDSL<NoticeResult>) -> Unit) {
    override fun invoke(retrofit: RetrofitDSL<NoticeResult>) {
        //请求
        retrofit.api { fetchNoticeList(bookType) }

        //请求成功
        retrofit.onSuccess(NoticeListSuccess(presenter))

        //请求失败
        retrofit.onFailed(NoticeListFailure(presenter))
    }
}
