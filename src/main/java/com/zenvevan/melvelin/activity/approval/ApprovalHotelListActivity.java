/*
 * Shows domestic or international hotel approvals in pending and finished tabs, chosen by the
 * "IsInternational" intent extra. The two tabs are backed by two ApprovalHotelFragment instances
 * in fl_container. The flag sets the title in initActionBar and is passed to both fragments when
 * they are created. Switching tabs runs one transaction that hides every existing fragment and
 * shows the selected one, and the tags "approval_wait" and "approval_finish" let restored
 * fragments be reused on the first show. initViewTab is overridden to size the tab underline from
 * the screen width, and the pending fragment feeds its count to setApprovalWait.
 */
package com.zenvevan.melvelin.activity.approval;

import androidx.fragment.app.FragmentTransaction;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvevan.melvelin.base.BaseActivity;
import com.zenvevan.melvelin.common.HSAppliction;
import com.zenvevan.melvelin.fragment.ApprovalHotelFragment;
import com.custom.util.ClickDelayUtils;
import com.zenvevan.melvelin.util.ScreenUtil;
import com.soldelio.melvelinLive.R;

/**
 * 酒店审批列表界面
 *
 */
public class ApprovalHotelListActivity extends BaseActivity implements View.OnClickListener, ApprovalHotelFragment.OnFragmentInteractionListener {

    private View viewTab;
    private TextView tvApprovalWait;
    private TextView tvApprovalFinish;

    private ApprovalHotelFragment fragmentwait;
    private ApprovalHotelFragment fragmentfinish;
    /**
     * Defaults to false when the extra is absent, giving the home hotel title and a false flag for
     * both fragments.
     */
    private boolean IsInternational;

    public boolean isUpdateWhenShow = true;

    @Override
    protected boolean unbindActionBar() {
        return false;
    }

    @Override
    protected int bindView() {
        return R.layout.approval_activity_hotel_list;
    }

    @Override
    protected void initActionBar() {
        // Both fragments receive this field at creation, so it must be set before either fragment
        // is built.
        IsInternational = getIntent().getBooleanExtra("IsInternational", false);
        setActionbarTitle(IsInternational ? R.string.abroad_hotel_approval : R.string.home_hotel_approval);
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

    @Override
    public void onClick(View v) {
        // Rapid repeat taps, as judged by ClickDelayUtils, are ignored before any tab change.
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

    /**
     * Runs first from doBusiness and resolves both fields by tag; initFragmentFinish depends on
     * that lookup because it does none itself.
     */
    private void initFragmentWait() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Fragments restored with the activity are picked up by tag.
        if (fragmentwait == null) {
            fragmentwait = (ApprovalHotelFragment) getSupportFragmentManager().findFragmentByTag("approval_wait");
        }
        if (fragmentfinish == null) {
            fragmentfinish = (ApprovalHotelFragment) getSupportFragmentManager().findFragmentByTag("approval_finish");
        }
        // A new fragment is added only when no tagged one was found, so a restored activity does
        // not stack a duplicate.
        if (fragmentwait == null) {
            fragmentwait = ApprovalHotelFragment.newInstance(true, IsInternational);
            transaction.add(R.id.fl_container, fragmentwait, "approval_wait");
        }
        // Hiding both and then showing one in the same transaction leaves only the chosen fragment
        // visible.
        hideFragment(transaction);
        transaction.show(fragmentwait);
        transaction.commit();
    }

    private void initFragmentFinish() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Created on the first visit with the same international flag as the pending fragment.
        if (fragmentfinish == null) {
            fragmentfinish = ApprovalHotelFragment.newInstance(false, IsInternational);
            transaction.add(R.id.fl_container, fragmentfinish, "approval_finish");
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

    /**
     * Sets the underline to two fifths of the screen width and 3 dp tall, with a twentieth of the
     * screen width as the left and right margins. Integer division runs before the multiply, so a
     * 1080 px screen gives 1080/5*2 = 432 px width and 54 px margins, and a 1081 px screen also
     * gives 432.
     */
    @Override
    protected void initViewTab(View viewTurnTrip) {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                HSAppliction.screenWidth / 5 * 2, ScreenUtil.dp2px(context, 3.0F));
        layoutParams.setMargins(HSAppliction.screenWidth / 20, 0, HSAppliction.screenWidth / 20, 0);
        viewTurnTrip.setLayoutParams(layoutParams);
    }

    @Override
    public void setApprovalWait(int size) {
        // A size of 0 shows the approval_wait text followed by "(0)".
        tvApprovalWait.setText(getResources().getString(R.string.approval_wait) + "(" + size + ")");
    }
}
