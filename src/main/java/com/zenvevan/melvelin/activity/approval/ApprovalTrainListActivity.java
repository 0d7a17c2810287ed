/*
 * Lists train ticket approvals in two tabs, pending and finished, each held by an
 * ApprovalTrainFragment in fl_container. doBusiness shows the pending tab first. Each later tab
 * tap runs one transaction that hides every existing fragment and shows the selected one, creating
 * it only on its first visit. The pending fragment feeds its count back through setApprovalWait to
 * relabel the pending tab.
 */
package com.zenvevan.melvelin.activity.approval;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.zenvevan.melvelin.base.BaseActivity;
import com.zenvevan.melvelin.fragment.ApprovalTrainFragment;
import com.custom.util.ClickDelayUtils;
import com.soldelio.melvelinLive.R;

public class ApprovalTrainListActivity extends BaseActivity implements View.OnClickListener ,ApprovalTrainFragment.OnFragmentInteractionListener{
    private TextView tvApprovalWait;
    private TextView tvApprovalFinish;
    private ApprovalTrainFragment fragmentwait;
    private ApprovalTrainFragment fragmentfinish;
    private View viewTab;
    public boolean isUpdateWhenShow = true;      // 进入页面时是否更新数据

    @Override
    protected boolean unbindActionBar() {
        return false;
    }

    @Override
    protected int bindView() {
        return R.layout.approval_activity_train_list;
    }

    @Override
    protected void initActionBar() {
        setActionbarTitle(R.string.train_approval);
        setVisiblityForActionBarRightView(false);
    }

    @Override
    protected void initView() {
        tvApprovalWait = (TextView) findViewById(R.id.tv_approval_wait);
        tvApprovalFinish = (TextView) findViewById(R.id.tv_approval_finish);
        viewTab = findViewById(R.id.view_tab);
        initViewTab(viewTab);
    }

    @Override
    protected void setListener() {
        tvApprovalWait.setOnClickListener(this);
        tvApprovalFinish.setOnClickListener(this);
    }

    @Override
    protected void doBusiness() {
        initFragmentWait();
    }

    private void initFragmentWait(){
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The fragment is added only on first use. Later calls reuse the field and only toggle
        // visibility. Fragments restored with the activity are picked up by tag.
        if (fragmentwait == null) {
            fragmentwait = (ApprovalTrainFragment) fragmentManager.findFragmentByTag("approval_wait");
        }
        // The finished fragment is fetched here too, so that hideFragment can hide a restored
        // instance that would otherwise stay visible underneath the pending one.
        if (fragmentfinish == null) {
            fragmentfinish = (ApprovalTrainFragment) fragmentManager.findFragmentByTag("approval_finish");
        }
        if (fragmentwait == null) {
            // The pending list is created with newInstance(true), while the finished list passes
            // false.
            fragmentwait = ApprovalTrainFragment.newInstance(true);
            if (!fragmentwait.isAdded()) {
                transaction.add(R.id.fl_container, fragmentwait, "approval_wait");
            }
        }
        hideFragment(transaction);
        transaction.show(fragmentwait);
        transaction.commit();
    }

    private void initFragmentFinish(){
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // This is the same restore-by-tag step as in initFragmentWait. If the finished tab is
        // opened first after recreation, the saved fragment is reused instead of a duplicate
        // tagged approval_finish being added.
        if (fragmentfinish == null) {
            fragmentfinish = (ApprovalTrainFragment) fragmentManager.findFragmentByTag("approval_finish");
        }
        if (fragmentfinish == null) {
            fragmentfinish = ApprovalTrainFragment.newInstance(false);
            if (!fragmentfinish.isAdded()) {
                transaction.add(R.id.fl_container, fragmentfinish, "approval_finish");
            }
        }
        // Because show comes after hide in the same transaction, the chosen fragment ends up
        // visible while the other stays hidden.
        hideFragment(transaction);
        transaction.show(fragmentfinish);
        transaction.commit();
    }

    /**
     * Only fragments that exist are hidden; a null field is skipped, which on first launch is the
     * finished fragment.
     */
    private void hideFragment(FragmentTransaction transaction){
        if (fragmentwait != null) {
            transaction.hide(fragmentwait);
        }

        if (fragmentfinish != null) {
            transaction.hide(fragmentfinish);
        }
    }

    @Override
    public void onClick(View view) {
        // isFastDoubleClick filters out rapid repeat taps, so a burst of taps switches tabs once.
        // The base-class helpers initViewLeft and initViewRihgt receive the tab view and both
        // labels before the fragment is swapped.
        if (!ClickDelayUtils.isFastDoubleClick()) {
            switch (view.getId()){
                case R.id.tv_approval_wait:
                    initViewLeft(viewTab, tvApprovalWait, tvApprovalFinish);
                    initFragmentWait();
                    break;
                case R.id.tv_approval_finish:
                    initViewRihgt(viewTab, tvApprovalWait, tvApprovalFinish);
                    initFragmentFinish();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * This is the callback from ApprovalTrainFragment.OnFragmentInteractionListener. A count of 0
     * shows the approval_wait text followed by (0).
     */
    @Override
    public void setApprovalWait(int count) {
        tvApprovalWait.setText(getResources().getString(R.string.approval_wait)+"(" + count + ")");
    }
}
