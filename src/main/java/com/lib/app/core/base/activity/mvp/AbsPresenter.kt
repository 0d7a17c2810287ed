/*
 * Presenter contract: attach a view, then detach it when the view goes away.
 */
package com.lib.app.core.base.activity.mvp

import com.lib.app.core.base.activity.view.IBaseView

interface AbsPresenter<V: IBaseView> {

    fun attachView(view: IBaseView)

    fun detachView()
}
