/*
 * Displays one approval flow held in an ApprovalLevelBean. newInstance puts the bean into the
 * fragment arguments, and onCreate reads it back. onCreateView inflates fragment_vetting_flow and
 * binds the annotated views. initData then fills the start row, sets an ApprovalPersonLevelAdapter
 * over approval.getPersonPersons() on the list, and styles the end marker from EndStatus.
 */
package com.zenvevan.melvelin.fragment;

import android.os.Bundle;
import androidx.core.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenvevan.melvelin.adapter.ApprovalPersonLevelAdapter;
import com.zenvevan.melvelin.base.BaseFragment;
import com.zenvevan.melvelin.bean.ApprovalLevelBean;
import com.zenvevan.melvelin.view.MyListView;
import com.soldelio.melvelinLive.R;

public class VettingFlowFragment extends BaseFragment {

    private View vetting_view;

    /**
     * Bundle key that newInstance writes and onCreate reads; both sides must use the same key for
     * the bean to come back.
     */
    private static final String ARG_PARAM1 = "param1";

    @BindView(R.id.tv_approval_start_person_name)
    TextView tvApprovalStartPersonName;
    @BindView(R.id.tv_approval_start_status)
    TextView tvApprovalStartStatus;
    @BindView(R.id.lv_approval_level)
    MyListView lvApprovalLevel;
    @BindView(R.id.iv_approval_status)
    ImageView ivApprovalStatus;
    @BindView(R.id.v_approval_line)
    View vApprovalLine;
    @BindView(R.id.tv_approval_end_status)
    TextView tvApprovalEndStatus;
    @BindView(R.id.ll_approval_flow)
    LinearLayout llApprovalFlow;
    private ApprovalLevelBean approval;
    private ApprovalPersonLevelAdapter personLevelAdapter;

    /**
     * putSerializable requires ApprovalLevelBean to be Serializable, and arguments set here are
     * restored when the system recreates the fragment.
     */
    public static VettingFlowFragment newInstance(ApprovalLevelBean approval) {
        VettingFlowFragment fragment = new VettingFlowFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM1, approval);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments approval stays null, and initData needs a non-null bean.
        if (getArguments() != null) {
            approval = (ApprovalLevelBean) getArguments().getSerializable(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment's container adds the returned view itself.
        vetting_view = inflater.inflate(R.layout.fragment_vetting_flow, container, false);
        // Fills each @BindView field through VettingFlowFragment_ViewBinding; an id missing from
        // the layout throws here.
        ButterKnife.bind(this, vetting_view);
        return vetting_view;
    }

    @Override
    protected void initEvent() {
        super.initEvent();
    }

    /**
     * Must run after onCreateView, since every view used below is set by the binding.
     */
    @Override
    protected void initData() {
        super.initData();
        tvApprovalStartPersonName.setText(approval.StartName);
        tvApprovalStartStatus.setText(approval.StartStatus);

        // Each call builds a new adapter and replaces whatever the list showed before.
        personLevelAdapter = new ApprovalPersonLevelAdapter(approval.getPersonPersons(), getActivity());
        lvApprovalLevel.setAdapter(personLevelAdapter);

        tvApprovalEndStatus.setText(approval.EndStatus);

        // EndStatus must be non-null for equals. Example: "进行中" gives vetting_keep_on, a gray line
        // and green text. "已发起" or "未开始" give the plain circle with a gray line and gray text. Any
        // other string, known or not, shows vetting_pass with a green line and green text.
        if (approval.EndStatus.equals("已发起") || approval.EndStatus.equals("未开始")) {
            ivApprovalStatus.setImageResource(R.drawable.shape_circle_vetting_status);
            vApprovalLine.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.default_gray_1));
            tvApprovalEndStatus.setTextColor(ContextCompat.getColor(getActivity(), R.color.default_gray_1));

        } else if (approval.EndStatus.equals("进行中")) {
            ivApprovalStatus.setImageResource(R.drawable.vetting_keep_on);
            vApprovalLine.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.default_gray_1));
            tvApprovalEndStatus.setTextColor(ContextCompat.getColor(getActivity(), R.color.default_green));

        } else {
            ivApprovalStatus.setImageResource(R.drawable.vetting_pass);
            vApprovalLine.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.default_green));
            tvApprovalEndStatus.setTextColor(ContextCompat.getColor(getActivity(), R.color.default_green));
        }
    }
}
