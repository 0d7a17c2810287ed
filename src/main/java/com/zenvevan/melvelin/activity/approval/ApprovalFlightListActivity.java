/*
 * Lists flight ticket approvals in two tabs, pending and finished, each an ApprovalFlightFragment
 * built by newInstance(true) or newInstance(false) inside fl_container. A tab tap calls the
 * base-class tab helper and then runs one transaction that hides every existing fragment and shows
 * the selected one, so added fragments are toggled instead of rebuilt. The tags "approval_wait"
 * and "approval_finish" let the first show pick up fragments the FragmentManager restored with the
 * activity. The pending fragment reports its item count back through setApprovalWait, which
 * rewrites the pending label.
 */
package com.zenvevan.melvelin.activity.approval;

import androidx.fragment.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.zenvevan.melvelin.base.BaseActivity;
import com.zenvevan.melvelin.fragment.ApprovalFlightFragment;
import com.custom.util.ClickDelayUtils;
import com.soldelio.melvelinLive.R;

/**
 * 机票审批列表界面
 *
 */
public class ApprovalFlightListActivity extends BaseActivity implements View.OnClickListener, ApprovalFlightFragment.OnFragmentInteractionListener {

    private View viewTab;
    private TextView tvApprovalWait;
    private TextView tvApprovalFinish;

    private ApprovalFlightFragment fragmentwait;
    private ApprovalFlightFragment fragmentfinish;

    public boolean isUpdateWhenShow = true;

    @Override
    protected boolean unbindActionBar() {
        return false;
    }

    @Override
    protected int bindView() {
        return R.layout.approval_activity_flight_list;
    }

    @Override
    protected void initActionBar() {
        setActionbarTitle(R.string.flight_ticket_approval);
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
     * Because doBusiness calls this first, it is where both fields are resolved by tag;
     * initFragmentFinish skips the lookup and relies on it.
     */
    private void initFragmentWait() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Fragments restored with the activity are picked up by tag.
        if (fragmentwait == null) {
            fragmentwait = (ApprovalFlightFragment) getSupportFragmentManager().findFragmentByTag("approval_wait");
        }
        if (fragmentfinish == null) {
            fragmentfinish = (ApprovalFlightFragment) getSupportFragmentManager().findFragmentByTag("approval_finish");
        }
        // Only a fragment not found by tag is created and added, so a restored activity does not
        // get a second copy in fl_container.
        if (fragmentwait == null) {
            fragmentwait = ApprovalFlightFragment.newInstance(true);
            if (!fragmentwait.isAdded()) {
                transaction.add(R.id.fl_container, fragmentwait, "approval_wait");
            }
        }
        // Hiding all and then showing one within a single transaction ends with just the chosen
        // fragment visible.
        hideFragment(transaction);
        transaction.show(fragmentwait);
        transaction.commit();
    }

    private void initFragmentFinish() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (fragmentfinish == null) {
            // Built lazily on the first visit to the finished tab and kept in the field
            // afterwards.
            fragmentfinish = ApprovalFlightFragment.newInstance(false);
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
        // Repeat taps judged too fast by ClickDelayUtils are dropped before any tab or fragment
        // change.
        if (ClickDelayUtils.isFastDoubleClick()) {
            return;
        }
        switch (v.getId()) {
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

    @Override
    public void setApprovalWait(int size) {
        // For a size of 12 the label becomes the approval_wait text followed by "(12)".
        tvApprovalWait.setText(getResources().getString(R.string.approval_wait) + "(" + size + ")");
    }
}
