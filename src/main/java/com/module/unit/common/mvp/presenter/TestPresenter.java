/*
 * Empty presenter that takes all its behavior from the base presenter, typed to the contract's
 * view.
 */
package com.module.unit.common.mvp.presenter;

import com.lib.app.core.base.activity.mvp.BasePresenter;
import com.module.unit.common.mvp.contract.TestContract;

public class TestPresenter extends BasePresenter<TestContract.View> implements TestContract.Presenter {
}
