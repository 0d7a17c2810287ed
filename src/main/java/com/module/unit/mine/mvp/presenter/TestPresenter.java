/*
 * Presenter for TestContract.View; it adds no members, so all of its behaviour comes from
 * BasePresenter.
 */
package com.module.unit.mine.mvp.presenter;

import com.lib.app.core.base.activity.mvp.BasePresenter;
import com.module.unit.mine.mvp.contract.TestContract;

public class TestPresenter extends BasePresenter<TestContract.View> implements TestContract.Presenter{
}
