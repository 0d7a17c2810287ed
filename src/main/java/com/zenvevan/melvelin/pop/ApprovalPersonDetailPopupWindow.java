/*
 * Shows a centered, tap-to-dismiss popup about one approver, in one of two modes chosen by the
 * constructor used. One mode shows when an SMS and an email were last sent. The other shows the
 * approval result with its content, time and tool. Each constructor stores only the fields its
 * mode reads, inflates the shared layout, fills it, and shows the window at once. Both modes share
 * the header views and toggle two sections so that exactly one is visible.
 */
package com.zenvevan.melvelin.pop;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvevan.melvelin.base.BasePopupWindow;
import com.soldelio.melvelinLive.R;

/**
 * description: 获取审批信息和发送邮件、短信的执行情况
 */
public class ApprovalPersonDetailPopupWindow extends BasePopupWindow {

    private String approvalName;    //审批人姓名
    private String approvalContent; //审批内容
    private String approvalDate;    //审批时间
    private String approvalTools;   //审批工具
    private String lastDateSms;     //发送短信最近一次执行时间
    private String lastDateEmail;   //发送邮件最近一次执行时间
    /**
     * In SMS/email mode this text is shown unchanged. In approval mode it is compared with the two
     * result strings to pick shorter labels, so it must be non-null there.
     */
    private String approvalStatus;  //发送短信、邮件状态 || 审批结果（审批通过、审批拒绝）

    private View view;

    //头部信息显示
    private TextView tvPersonName;
    private TextView tvState;
    //短信邮件执行信息
    private LinearLayout llApprovalSmsMail;
    private TextView tvMsgDate, tvMailDate;
    //审批详细信息
    private LinearLayout llApprovalInfo;
    private TextView tvApprovalResult, tvApprovalContent, tvApprovalDate, tvApprovalTools;
    private Activity activity;

    /**
     * This is SMS/email mode, and approval content, date and tool stay null. Note the argument
     * order: the email time comes before the SMS time, unlike the field order.
     */
    public ApprovalPersonDetailPopupWindow(String approvalName, String approvalStatus, String lastDateEmail, String lastDateSms, Activity activity) {
        super(activity);
        this.activity = activity;
        this.approvalName = approvalName;
        this.approvalStatus = approvalStatus;
        this.lastDateEmail = lastDateEmail;
        this.lastDateSms = lastDateSms;
        initView();
        initDataSMSAndMail();
        initPopupWindow();
    }

    /**
     * This is approval mode, and both last-send times stay null.
     */
    public ApprovalPersonDetailPopupWindow(String approvalName, String approvalStatus, String approvalContent, String approvalDate, String approvalTools, Activity activity) {
        super(activity);
        this.activity = activity;
        this.approvalName = approvalName;
        this.approvalStatus = approvalStatus;
        this.approvalContent = approvalContent;
        this.approvalDate = approvalDate;
        this.approvalTools = approvalTools;
        initView();
        initDataApprovalInfo();
        initPopupWindow();
    }

    private void initView() {
        view = LayoutInflater.from(activity).inflate(R.layout.pop_show_approval_person_detail, null);

        tvPersonName = (TextView) view.findViewById(R.id.tv_approval_person_name);
        tvState = (TextView) view.findViewById(R.id.tv_approval_person_state);
        llApprovalSmsMail = (LinearLayout) view.findViewById(R.id.ll_approval_sms_mail);
        tvMsgDate = (TextView) view.findViewById(R.id.tv_msg_data);
        tvMailDate = (TextView) view.findViewById(R.id.tv_mail_data);
        llApprovalInfo = (LinearLayout) view.findViewById(R.id.ll_approval_info);
        tvApprovalResult = (TextView) view.findViewById(R.id.tv_approval_result);
        tvApprovalContent = (TextView) view.findViewById(R.id.tv_approval_content);
        tvApprovalDate = (TextView) view.findViewById(R.id.tv_approval_date);
        tvApprovalTools = (TextView) view.findViewById(R.id.tv_approval_tools);
    }

    private void initPopupWindow() {
        setContentView(view);
        // Both dimensions wrap content, so the popup size follows whichever section is visible.
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setBackgroundDrawable(new BitmapDrawable());
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    /**
     * The approval section is hidden and the send-time section is shown. The name and status go in
     * unchanged, with no label prefix.
     */
    private void initDataSMSAndMail() {
        llApprovalInfo.setVisibility(View.GONE);
        llApprovalSmsMail.setVisibility(View.VISIBLE);

        tvPersonName.setText(approvalName);
        tvState.setText(approvalStatus);
        tvMsgDate.setText(lastDateSms);
        tvMailDate.setText(lastDateEmail);
    }

    private void initDataApprovalInfo() {
        llApprovalInfo.setVisibility(View.VISIBLE);
        llApprovalSmsMail.setVisibility(View.GONE);

        // Worked cases: "审批通过" puts "已通过" in the header and "通过" in the result. "审批拒绝" gives "已否决"
        // and "否决". Any other status text goes into both views as it is.
        if (approvalStatus.equals("审批通过")) {
            tvState.setText("已通过");
            tvApprovalResult.setText("通过");
        } else if (approvalStatus.equals("审批拒绝")) {
            tvState.setText("已否决");
            tvApprovalResult.setText("否决");
        } else {
            tvState.setText(approvalStatus);
            tvApprovalResult.setText(approvalStatus);
        }
        // Only this mode prefixes the name with the approver label.
        tvPersonName.setText("审批人:" + approvalName);
        tvApprovalContent.setText(approvalContent);
        tvApprovalDate.setText(approvalDate);
        tvApprovalTools.setText(approvalTools);
    }

}
