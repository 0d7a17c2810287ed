/*
 * Shows the success page after a request is posted. Pressing back asks AppManager to remove the
 * TourismActivity and TourismSignConnectInfoActivity screens, and then finishes this one.
 */
package com.zenvevan.melvelin.activity.tourism;

import com.zenvevan.melvelin.base.BaseActivity;
import com.zenvevan.melvelin.common.AppManager;
import com.soldelio.melvelinLive.R;

public class TourismSubmitCompleteActivity extends BaseActivity {

    @Override
    protected boolean unbindActionBar() {
        return false;
    }

    @Override
    protected int bindView() {
        return R.layout.tourism_activity_submit_success;
    }

    @Override
    protected void initActionBar() {
        setActionbarTitle(R.string.tourism_submit_complete);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void doBusiness() {

    }

    @Override
    protected boolean onClickBackOperation() {
        super.onClickBackOperation();
        AppManager.getAppManager().removeActivity(TourismActivity.class, TourismSignConnectInfoActivity.class);
        finish();
        return false;
    }
}
