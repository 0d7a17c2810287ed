/*
 * Edits one train passenger: name (Chinese or English), ID type and number, phone, email,
 * department, cost center and booking-notice flags. initActionBar reads the EmployeeBean under
 * "people_info" (or creates an empty one), plus isModify and position. setListener, which depends
 * on that bean, loads the company display and mandatory flags from HSAppliction and the
 * passenger's ID-card list. doBusiness fills the fields and picks a default ID card. Taps open an
 * ID-type popup, the cost-center chooser or the notice panel. completeAction validates, copies the
 * form back into the same bean and hands it to the presenter; setbtnCompleteSuccess broadcasts a
 * refresh and closes.
 */
package com.zenvevan.melvelin.activity.train;

import android.content.Intent;
import android.text.Selection;
import android.text.Spannable;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zenvevan.melvelin.activity.ChooseNodeActivity;
import com.zenvevan.melvelin.base.BaseActivity;
import com.zenvevan.melvelin.bean.CostCenterBean;
import com.zenvevan.melvelin.bean.CustomPopBean;
import com.zenvevan.melvelin.bean.EmployeeBean;
import com.zenvevan.melvelin.bean.UserIDCardBean;
import com.zenvevan.melvelin.common.HSAppliction;
import com.zenvevan.melvelin.interfaces.ITrainAddPersoninfo;
import com.zenvevan.melvelin.pop.CustomPopupWindow;
import com.zenvevan.melvelin.presenter.TrainAddPersonInfoPresenter;
import com.zenvevan.melvelin.util.IdcardValidator;
import com.lib.app.core.tool.MyLog;
import com.zenvevan.melvelin.util.StrUtil;
import com.zenvevan.melvelin.util.ToastUtils;
import com.zenvevan.melvelin.view.CustomBtn;
import com.zenvevan.melvelin.view.SwitchView;
import com.zenvevan.melvelin.view.multilevel.treelist.Node;
import com.soldelio.melvelinLive.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 乘车人信息页
 */

public class TrainAddPassengeInfoActivity extends BaseActivity<ITrainAddPersoninfo, TrainAddPersonInfoPresenter>
        implements View.OnClickListener, ITrainAddPersoninfo {
    
    @BindView(R.id.swbtn_language)
    SwitchView swbtnLanguage;
    @BindView(R.id.et_chinese_name)
    EditText etChineseName;
    @BindView(R.id.ll_id_card)
    LinearLayout llIdCard;
    @BindView(R.id.tv_id_card)
    TextView tvIdCard;
    @BindView(R.id.et_id_card_number)
    EditText etIdCardNumber;
    @BindView(R.id.et_phone_number)
    EditText etPhoneNumber;
    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.ll_department)
    LinearLayout llDepartment;
    @BindView(R.id.et_department)
    EditText etDepartment;
    @BindView(R.id.ll_cost_center)
    LinearLayout llCostCenter;
    @BindView(R.id.tv_cost_center)
    TextView tvCostCenter;// 费用归属
    @BindView(R.id.iv_notice_open)
    ImageView ivNoticeOpen;
    @BindView(R.id.rl_notice_open)
    RelativeLayout rlNoticeOpen;
    @BindView(R.id.ll_notice)
    LinearLayout llNotice;
    @BindView(R.id.cb_scheduled_SMS)
    CheckBox cbBookSMS;
    @BindView(R.id.cb_scheduled_Mail)
    CheckBox cbBookMail;
    @BindView(R.id.ll_person_phone_number)
    LinearLayout llPersonPhoneNumber;
    
    /**
     * The notice panel starts collapsed and is toggled by rl_notice_open.
     */
    private boolean isNoticeOpen = false;
    public boolean isModify = false;
    // 是否显示部门
    private boolean IsDeptDisplay;
    // 是否必录部门
    private boolean IsDeptMandatory;
    // 是否显示C端费用中心
    private boolean IsCostCenterDisplay;
    // 是否必录C端费用中心
    private boolean IsCostCenterMandatory;
    // 证件列表
    private List<UserIDCardBean> userIDCardList;
    // 费用中心
    private List<CostCenterBean> costCenterList;
    
    /**
     * Bean edited by this screen: the selected ID card, cost center and name language are written
     * to it during editing, and the other form fields are written on submit.
     */
    private EmployeeBean peopleBean;
    
    /**
     * -1 when the intent has no "position".
     */
    public int position;
    
    @Override
    protected TrainAddPersonInfoPresenter createPresenter() {
        presenter = new TrainAddPersonInfoPresenter(this);
        return presenter;
    }
    
    @Override
    protected boolean unbindActionBar() {
        return false;
    }
    
    @Override
    protected int bindView() {
        return R.layout.train_activity_add_passenger;
    }
    
    @Override
    protected void initActionBar() {
        // Keeps the soft keyboard hidden when the screen opens, even though an EditText may take
        // focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        
        setActionbarTitle(R.string.add_passager_info);
        TextView tvComplete = new CustomBtn(this, R.string.confirm);
        updateRightView(tvComplete);
        tvComplete.setOnClickListener(view -> completeAction());
        
        Intent intent = getIntent();
        // getExtras() must be non-null here. A missing "people_info" entry gives null, which is
        // replaced by an empty EmployeeBean below.
        peopleBean = (EmployeeBean) intent.getExtras().getSerializable("people_info");
        isModify = intent.getBooleanExtra("isModify", false);
        position = intent.getIntExtra("position", -1);
        String title = getIntent().getStringExtra("title");
        if (StrUtil.isNotEmpty(title)) {
            setActionbarTitle(title);
        }
        if (peopleBean == null) {
            peopleBean = new EmployeeBean();
        }
    }
    
    @Override
    protected void initView() {
        
    }
    
    @Override
    protected void setListener() {
        llIdCard.setOnClickListener(this);
        llCostCenter.setOnClickListener(this);
        rlNoticeOpen.setOnClickListener(this);
        rlNoticeOpen.setSelected(isNoticeOpen);
        if (isNoticeOpen) {
            llNotice.setVisibility(View.VISIBLE);
        } else {
            llNotice.setVisibility(View.GONE);
        }
        // The local list is the bean's own UserIDCard list when present, so doBusiness and the
        // popup index into the same entries.
        if (peopleBean.UserIDCard != null) {
            userIDCardList = peopleBean.UserIDCard;
        } else {
            userIDCardList = new ArrayList<>();
        }
        costCenterList = HSAppliction.getCompanyConfigBean().CostCenter;
        IsDeptDisplay = HSAppliction.getCompanyConfigBean().IsDeptDisplay;
        IsDeptMandatory = HSAppliction.getCompanyConfigBean().IsDeptMandatory;
        IsCostCenterDisplay = HSAppliction.getCompanyConfigBean().IsCostCenterDisplay;
        IsCostCenterMandatory = HSAppliction.getCompanyConfigBean().IsCostCenterMandatory;
        
        // Rows hidden by company config are also skipped by the mandatory checks in
        // completeAction.
        llDepartment.setVisibility(IsDeptDisplay ? View.VISIBLE : View.GONE);
        llCostCenter.setVisibility(IsCostCenterDisplay ? View.VISIBLE : View.GONE);
        
        cbBookSMS.setChecked(peopleBean.IsSendBookSMS);
        cbBookMail.setChecked(peopleBean.IsSendBookMail);
        
        // 中英文切换
        swbtnLanguage.toggleSwitch(peopleBean.isChineseName);
        swbtnLanguage.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void onCheckedChanged(View view, boolean isChecked) {
                peopleBean.isChineseName = isChecked;
                swbtnLanguage.toggleSwitch(isChecked);
                if (isChecked) {
                    if (StrUtil.isNotEmpty(peopleBean.FullName)) {
                        etChineseName.setText(peopleBean.FullName);
                    } else {
                        etChineseName.setText("");
                    }
                } else {
                    if (StrUtil.isNotEmpty(peopleBean.EnglishName)) {
                        etChineseName.setText(peopleBean.EnglishName);
                    } else {
                        etChineseName.setText("");
                    }
                }
            }
        });
    }
    
    @Override
    protected void doBusiness() {
        // Picks the same name source as the language switch, based on the flag saved in the bean.
        if (peopleBean.isChineseName) {
            if (StrUtil.isNotEmpty(peopleBean.FullName)) {
                etChineseName.setText(peopleBean.FullName);
            } else {
                etChineseName.setText("");
            }
        } else {
            if (StrUtil.isNotEmpty(peopleBean.EnglishName)) {
                etChineseName.setText(peopleBean.EnglishName);
            } else {
                etChineseName.setText("");
            }
        }
        if (StrUtil.isNotEmpty(peopleBean.Cellphone)) {
            etPhoneNumber.setText(peopleBean.Cellphone);
        }
        if (StrUtil.isNotEmpty(peopleBean.Email)) {
            etEmail.setText(peopleBean.Email);
        }
        if (StrUtil.isNotEmpty(peopleBean.DeptName)) {
            etDepartment.setText(peopleBean.DeptName);
        }
        if (peopleBean.CostCenterDto != null) {
            tvCostCenter.setText(peopleBean.CostCenterDto.Name);
        }
        
        MyLog.i("123", "=证件号==" + userIDCardList.size());
        // A card is chosen only if none is set or its IDName is empty. The default is the first
        // list entry (or an empty bean), then the first entry with both IDName and IDNumber
        // non-empty wins. Example: [passport with no number, ID card with number] selects the
        // second.
        if (peopleBean.UserIDCardBean == null || StrUtil.isEmpty(peopleBean.UserIDCardBean.IDName)) {
            if (userIDCardList.size() > 0) {
                peopleBean.UserIDCardBean = peopleBean.UserIDCard.get(0);
            } else {
                peopleBean.UserIDCardBean = new UserIDCardBean();
            }
            for (UserIDCardBean userIDCardBean : userIDCardList) {
                if (StrUtil.isNotEmpty(userIDCardBean.IDName) && StrUtil.isNotEmpty(userIDCardBean.IDNumber)) {
                    peopleBean.UserIDCardBean = userIDCardBean;
                    break;
                }
            }
        }
        // UserIDCardBean is non-null at this point, because the block above always assigns one
        // when it was missing.
        tvIdCard.setText(peopleBean.UserIDCardBean.IDName);
        etIdCardNumber.setText(peopleBean.UserIDCardBean.IDNumber);
        // Places the cursor after the prefilled phone number so typing appends to it.
        if (StrUtil.isNotEmpty(etPhoneNumber.getText().toString())) {
            CharSequence text = etPhoneNumber.getText();
            if (text instanceof Spannable) {
                Spannable spanText = (Spannable) text;
                Selection.setSelection(spanText, text.length());
            }
        }
    }
    
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Each popup item's id is its index in userIDCardList, which the callback uses to look
            // the card back up. The first item whose name matches the shown label is pre-selected.
            // With an empty list nothing opens.
            case R.id.ll_id_card: {
                // 显示证件类型
                if (userIDCardList != null && userIDCardList.size() > 0) {
                    List<CustomPopBean> idCardList = new ArrayList<>();
                    if (userIDCardList != null && userIDCardList.size() > 0) {
                        for (int i = 0; i < userIDCardList.size(); i++) {
                            idCardList.add(new CustomPopBean(i, userIDCardList.get(i).IDName));
                        }
                    }
                    for (CustomPopBean model : idCardList) {
                        if (model.getName().equals(tvIdCard.getText().toString().trim())) {
                            model.setSelcet(true);
                            break;
                        }
                    }
                    // Choosing a type swaps the bean's selected card and overwrites the number
                    // field with that card's stored number.
                    new CustomPopupWindow(R.string.id_type, (customPopBean) -> {
                        peopleBean.UserIDCardBean = userIDCardList.get(customPopBean.getId());
                        tvIdCard.setText(customPopBean.getName());
                        etIdCardNumber.setText(userIDCardList.get(customPopBean.getId()).IDNumber);
                    }, idCardList, context);
                }
            }
            break;
            case R.id.ll_cost_center: {
                // 费用归属
                Intent intent = new Intent(context, ChooseNodeActivity.class);
                // Request code 100 is matched in onActivityResult to receive the chosen
                // cost-center node.
                intent.putExtra("fromType", 2);
                startActivityForResult(intent, 100);
            }
            break;
            case R.id.rl_notice_open: {
                isNoticeOpen = !isNoticeOpen;
                rlNoticeOpen.setSelected(isNoticeOpen);
                if (isNoticeOpen) {
                    llNotice.setVisibility(View.VISIBLE);
                } else {
                    llNotice.setVisibility(View.GONE);
                }
            }
            break;
            default:
                break;
        }
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored. On OK, data must carry a Node whose bean is a
        // CostCenterBean.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 100:
                    Node node = (Node) data.getExtras().getSerializable("node");
                    peopleBean.CostCenterDto = (CostCenterBean) node.bean;
                    tvCostCenter.setText(node.getName());
                    break;
            }
        }
    }
    
    /**
     * Validation order: ID number present; national-ID format checked only when the type label
     * reads "身份证"; character check via checkAccountMark; phone present and valid; email when the
     * mail box is ticked; department, then cost center, when displayed and mandatory. The first
     * failure toasts and stops.
     */
    private void completeAction() {
        if (StrUtil.isEmpty(etIdCardNumber.getText().toString())) {
            // 证件号不能为空
            ToastUtils.showShort(R.string.show_input_id_number);
        } else if (!IdcardValidator.isValidatedAllIdcard(etIdCardNumber.getText().toString())
                && tvIdCard.getText().toString().trim().equals("身份证")) {
            // 证件号不正确
            ToastUtils.showShort(R.string.show_input_correct_id_card);
        } else if (!StrUtil.checkAccountMark(etIdCardNumber.getText().toString())) {
            // 输入非法字符
            ToastUtils.showShort(R.string.show_input_correct_id_number);
        } else if (StrUtil.isEmpty(etPhoneNumber.getText().toString())) {
            // 手机号不能为空
            ToastUtils.showShort(R.string.show_input_phone);
        } else if (!StrUtil.isMobileNO(etPhoneNumber.getText().toString())) {
            // 请输入正确的手机号
            ToastUtils.showShort(R.string.show_input_correct_phone);
        } else {
            if (cbBookMail.isChecked()) {
                if (StrUtil.isEmpty(etEmail.getText().toString())) {
                    //请输入邮箱
                    ToastUtils.showShort(R.string.show_input_mail);
                    return;
                } else if (!StrUtil.isValidEMail(etEmail.getText().toString())) {
                    //请输入正确邮箱
                    ToastUtils.showShort(R.string.show_input_correct_mail);
                    return;
                }
            }
            // A blank department blocks submission only when the row is both displayed and
            // mandatory.
            if (IsDeptDisplay && IsDeptMandatory && StrUtil.isEmpty(etDepartment.getText().toString().trim())) {
                ToastUtils.showShort("请填写部门");
                return;
            }
            // The cost center check reads the label text, so a name prefilled from the bean
            // satisfies it without a new selection.
            if (IsCostCenterDisplay && IsCostCenterMandatory && StrUtil.isEmpty(tvCostCenter.getText().toString())) {
                // 请选择费用归属
                ToastUtils.showShort(R.string.show_input_cost_center);
            } else {
                // Only the name field for the current language is overwritten; the other name is
                // left as stored.
                if (peopleBean.isChineseName) {
                    peopleBean.FullName = etChineseName.getText().toString().trim();
                } else {
                    peopleBean.EnglishName = etChineseName.getText().toString().trim();
                }
                // A hidden department row leaves the stored DeptName untouched.
                if (IsDeptDisplay) {
                    peopleBean.DeptName = etDepartment.getText().toString().trim();
                }
                // The number is written into the currently selected card object, which may be an
                // entry of the bean's UserIDCard list.
                peopleBean.UserIDCardBean.IDNumber = etIdCardNumber.getText().toString().trim();
                peopleBean.Cellphone = etPhoneNumber.getText().toString().trim();
                peopleBean.Email = etEmail.getText().toString().trim();
                peopleBean.IsSendBookMail = cbBookMail.isChecked();
                peopleBean.IsSendBookSMS = cbBookSMS.isChecked();
                // Passes the edited bean and a fresh read of the "people_info" extra (null if none
                // was sent), plus isModify and position, to the presenter.
                presenter.btnComplete(peopleBean, (EmployeeBean) getIntent().getExtras().getSerializable("people_info"),
                        isModify, position);
            }
        }
    }
    
    @Override
    public void showLoading(int message, final String ApiMethodName) {
        showLoadingDialog(message, ApiMethodName);
    }
    
    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }
    
    /**
     * ITrainAddPersoninfo success callback; sends the same UpdateTrainInfo broadcast as the
     * contact screen, then hides the keyboard and closes.
     */
    @Override
    public void setbtnCompleteSuccess() {
        //乘车人信息提交成功通知
        Intent intentRefresh = new Intent("com.zenvevan.melvelin.UpdateTrainInfo");
        sendBroadcast(intentRefresh);
        hideInput();
        finish();
    }
}
