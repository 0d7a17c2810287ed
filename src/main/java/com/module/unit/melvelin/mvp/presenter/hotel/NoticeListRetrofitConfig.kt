/*
 * Builds the notice list request for the hotel query presenter. It asks for the first page of up
 * to 20 notices, always for business type 3 and also for type 4 when the book type is 0 or 2. A
 * successful result goes to the view, and a failure only hides loading without showing any
 * message.
 */
package com.module.unit.melvelin.mvp.presenter.hotel

import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.other.NoticeResult
import com.base.app.core.util.HsUtil
import com.base.hs.net.HSThrowable
import com.base.hs.net.base.RetrofitDSL

class NoticeListRetrofitConfig(private val bookType: Int, private val presenter: HotelQueryPresenter) : ((RetrofitDSL<NoticeResult>) -> Unit) {

    override fun invoke(retrofit: RetrofitDSL<NoticeResult>) {
            retrofit.api {
                val type = arrayListOf<Int>()
                type.add(3)
                // book types 0 and 2 also request business type 4
                if (bookType == 0 || bookType == 2) {
                    type.add(4)
                }
                // Page index 1 and size 20 fetch a single fixed page, and Source is always 0.
                val params = mutableMapOf<String, Any>()
                params["PageIndex"] = 1
                params["PageSize"] = 20
                params["Source"] = 0
                params["BusinessTypies"] = type
                NetHelper.getInstance().apiCore().getNoticeList(HsUtil.getRequestBody(params))
            }
            retrofit.onSuccess {
                // resultData is forwarded as-is with no filtering.
                presenter.view?.getNoticeListSuccess(it.resultData)
            }
            retrofit.onFailed { _: HSThrowable, _: Boolean ->
                presenter.view?.hideLoading()
            }
        }
}
