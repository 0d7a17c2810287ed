/*
 * Pairs an empty view interface with a presenter bound to it, adding nothing beyond the base MVP
 * types.
 */
package com.module.unit.common.mvp.contract;

import com.lib.app.core.base.activity.mvp.AbsPresenter;
import com.lib.app.core.base.activity.view.IBaseView;

public interface TestContract {
    interface View extends IBaseView {
    }

    interface Presenter extends AbsPresenter<View> {
    }
}
