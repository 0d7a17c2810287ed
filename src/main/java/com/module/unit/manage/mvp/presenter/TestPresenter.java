/*
 * Presenter for TestContract that declares no members of its own and relies on BasePresenter.
 */
package com.module.unit.manage.mvp.presenter;

import com.lib.app.core.base.activity.mvp.BasePresenter;
import com.module.unit.manage.mvp.contract.TestContract;

public class TestPresenter extends BasePresenter<TestContract.View>
        implements TestContract.Presenter{

}
