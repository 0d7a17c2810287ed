/*
 * Pairs a presenter interface, typed by its nested View, with that view interface; neither adds
 * members to its base type.
 */
package com.module.unit.mine.mvp.contract;

import com.lib.app.core.base.activity.mvp.AbsPresenter;
import com.lib.app.core.base.activity.view.IBaseView;

public interface TestContract {
    interface Presenter extends AbsPresenter<View> {
    }

    interface View extends IBaseView {
    }
}
