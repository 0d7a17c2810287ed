package com.module.unit.melvelin.mvp.presenter

import com.lib.app.core.base.activity.mvp.BasePresenter
import com.lib.app.core.base.activity.view.IBaseView

/**
 * The presenter of the test screen (TestActivity), which requests nothing: the plain view
 * presenter with no calls of its own.
 */
class MvpPresenter : BasePresenter<IBaseView>()
