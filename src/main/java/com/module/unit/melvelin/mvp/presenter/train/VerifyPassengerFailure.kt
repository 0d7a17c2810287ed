package com.module.unit.melvelin.mvp.presenter.train

import com.base.hs.net.HSThrowable
import com.lib.app.core.tool.ToastUtils

/**
 * 校验乘客失败
 * @param presenter TrainBookPresenter
 * @return Function2<HSThrowable, Boolean, Unit>
 */
fun verifyPassengerFailure(
    presenter: TrainBookPresenter
): ((t: HSThrowable, isNetWorkError: Boolean) -> Unit) = { t, _ ->
    presenter.view?.hideLoading()
    ToastUtils.showShort(t.message)
}
