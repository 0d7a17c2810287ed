/*
 * Shows pending and finished travel-application approvals as two ApprovalApplyFragment instances
 * in fl_container, created with newInstance(true) and newInstance(false). Two tab labels switch
 * between them. Every switch builds one transaction that hides whichever fragments exist and shows
 * the chosen one, so a fragment, once added, is toggled rather than recreated while the activity
 * lives. The tags "approval_wait" and "approval_finish" let a restored activity find and reuse its
 * fragments. The pending fragment calls setApprovalWait with its count to update the pending tab
 * label.
 */
package com.zenvevan.melvelin.activity.approval;

import androidx.fragment.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.zenvevan.melvelin.base.BaseActivity;
import com.zenvevan.melvelin.fragment.ApprovalApplyFragment;
import com.custom.util.ClickDelayUtils;
import com.soldelio.melvelinLive.R;

/**
 * 出差审批列表界面
 *
 */
public class ApprovalApplyListActivity extends BaseActivity implements View.OnClickListener, ApprovalApplyFragment.OnFragmentInteractionListener {

    private View viewTab;
    private TextView tvApprovalWait;
    private TextView tvApprovalFinish;

    private ApprovalApplyFragment fragmentwait;
    private ApprovalApplyFragment fragmentfinish;

    public boolean isUpdateWhenShow = true;

    @Override
    protected boolean unbindActionBar() {
        return false;
    }

    @Override
    protected int bindView() {
        return R.layout.approval_activity_apply_list;
    }

    @Override
    protected void initActionBar() {
        setActionbarTitle(R.string.travel_approval);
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

    /**
     * Runs first from doBusiness and also resolves the finished fragment by tag, which
     * initFragmentFinish relies on because it does no tag lookup of its own.
     */
    private void initFragmentWait() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Fragments restored with the activity are picked up by tag.
        if (fragmentwait == null) {
            fragmentwait = (ApprovalApplyFragment) getSupportFragmentManager().findFragmentByTag("approval_wait");
        }
        if (fragmentfinish == null) {
            fragmentfinish = (ApprovalApplyFragment) getSupportFragmentManager().findFragmentByTag("approval_finish");
        }
        if (fragmentwait == null) {
            fragmentwait = ApprovalApplyFragment.newInstance(true);
            if (!fragmentwait.isAdded()) {
                transaction.add(R.id.fl_container, fragmentwait, "approval_wait");
            }
        }
        // Hiding both and then showing the target in the same transaction leaves only the target
        // visible.
        hideFragment(transaction);
        transaction.show(fragmentwait);
        transaction.commit();
    }

    private void initFragmentFinish() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Created on the first tap of the finished tab; later taps reuse the same instance.
        if (fragmentfinish == null) {
            fragmentfinish = ApprovalApplyFragment.newInstance(false);
            if (!fragmentfinish.isAdded()) {
                transaction.add(R.id.fl_container, fragmentfinish, "approval_finish");
            }
        }
        hideFragment(transaction);
        transaction.show(fragmentfinish);
        transaction.commit();
    }

    private void hideFragment(FragmentTransaction transaction) {
        if (fragmentwait != null) {
            transaction.hide(fragmentwait);
        }
        if (fragmentfinish != null) {
            transaction.hide(fragmentfinish);
        }
    }

    @Override
    public void onClick(View v) {
        // Rapid repeat taps, as judged by ClickDelayUtils, are dropped, so a double tap cannot
        // queue two transactions.
        if (ClickDelayUtils.isFastDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_approval_wait:
                // The base-class helper gets the underline view and both labels before the
                // fragment swap.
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

    @Override
    public void setApprovalWait(int size) {
        // Appends the count in parentheses: a size of 3 gives the approval_wait text followed by
        // "(3)".
        tvApprovalWait.setText(getResources().getString(R.string.approval_wait) + "(" + size + ")");
    }
}
