/*
 * Lets a user add or edit one flight passenger. It reads an EmployeeBean plus an edit flag and
 * list position from the launching Intent, fills the form from that bean and from the company
 * config held by HSAppliction, and on confirm validates the form before copying it back into the
 * bean. The hooks depend on a fixed order: initActionBar guarantees peopleBean exists before
 * setListener reads it, and setListener sets userIDCardList before doBusiness uses it. ID type is
 * picked from a popup and cost center from ChooseNodeActivity. The presenter receives the finished
 * bean, and setbtnCompleteSuccess broadcasts an update and closes the screen.
 */
package com.zenvevan.melvelin.activity.flight;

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
import com.zenvevan.melvelin.bean.HintValueBean;
import com.zenvevan.melvelin.bean.UserIDCardBean;
import com.zenvevan.melvelin.common.HSAppliction;
import com.zenvevan.melvelin.interfaces.IFlightAddPersoninfo;
import com.zenvevan.melvelin.pop.CustomPopupWindow;
import com.zenvevan.melvelin.pop.HintPopupWindow;
import com.zenvevan.melvelin.presenter.FlightAddPersonInfoPresenter;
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
 * Serves as both the presenter's view interface and the click listener for the ID type, cost
 * center, notice and name-hint rows.
 */
public class FlightAddPassengeInofActivity extends BaseActivity<IFlightAddPersoninfo, FlightAddPersonInfoPresenter> implements View.OnClickListener, IFlightAddPersoninfo {

    @BindView(R.id.design_menu_item_action_area)
    EditText etChineseName;
    @BindView(R.id.iv_pre)
    ImageView ivNameNotice;
    @BindView(R.id.iv_next)
    SwitchView swbtnLanguage;
    @BindView(R.id.viewGroup)
    LinearLayout llIdCard;
    @BindView(R.id.gv_star_container)
    TextView tvIdCard;
    @BindView(R.id.id_tv_loadingmsg)
    EditText etIdCardNumber;
    @BindView(R.id.text_input_password_toggle)
    LinearLayout llPersonPhoneNumber;
    @BindView(R.id.tv_content)
    EditText etPhoneNumber;
    @BindView(R.id.confirm)
    EditText etEmail;
    @BindView(R.id.et_content)
    LinearLayout llDepartment;
    @BindView(R.id.tv_message)
    EditText etDepartment;
    @BindView(R.id.ll_chinese_name)
    LinearLayout llCostCenter;
    @BindView(R.id.et_chinese_name)
    TextView tvCostCenter;


    @BindView(R.id.cb_scheduled_SMS)
    RelativeLayout rlNoticeOpen;
    @BindView(R.id.cb_scheduled_Mail)
    LinearLayout llNotice;
    @BindView(R.id.cb_ticket_SMS)
    ImageView ivNoticeOpen;// 提醒设置
    /**
     * Tracks whether the notice checkbox panel is expanded. It starts collapsed each time the
     * activity is created and only the notice row toggles it.
     */
    private boolean isNoticeOpen = false;
    @BindView(R.id.iv_minus_day)
    CheckBox cbBookSMS;
    @BindView(R.id.iv_add_day)
    CheckBox cbTicketSMS;
    @BindView(R.id.btn_confirm)
    CheckBox cbBookMail;
    @BindView(R.id.vp_hotel_pic)
    CheckBox cbTicketMail;

    /**
     * Holds the ID documents offered in the type popup. When the bean has a list this field refers
     * to that same list, so a card chosen from it is also an element of peopleBean.UserIDCard.
     */
    private List<UserIDCardBean> userIDCardList;

    /**
     * The passenger being edited. Form values are written into it only after completeAction passes
     * every check.
     */
    private EmployeeBean peopleBean;

    /**
     * Read from the Intent and passed unchanged to the presenter along with position.
     */
    public boolean isModify = false;

    /**
     * Defaults to -1 when the Intent carries no position extra.
     */
    public int position;


    private List<CostCenterBean> costCenterList;
    /**
     * These five flags are copied from the company config in setListener and decide which of the
     * department and cost center rows show and which are required.
     */
    private boolean IsDeptDisplay;
    private boolean IsDeptMandatory;
    private boolean IsCostCenterDisplay;
    private boolean IsCostCenterMandatory;
    private boolean EnableEditCostCenter;

    @Override
    protected FlightAddPersonInfoPresenter createPresenter() {
        // Also assigns the inherited presenter field, so completeAction can call it directly.
        presenter = new FlightAddPersonInfoPresenter(this);
        return presenter;
    }

    @Override
    protected boolean unbindActionBar() {
        return false;
    }

    @Override
    protected int bindView() {
        return R.layout.dialog_show_order_success;
    }

    @Override
    protected void initActionBar() {
        // Keeps the soft keyboard closed when the screen opens, even though the form starts with
        // editable fields.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        setActionbarTitle(R.string.add_passager_info);
        CustomBtn tvComplete = new CustomBtn(this, R.string.confirm);
        updateRightView(tvComplete);
        // The action bar confirm button is the only path into completeAction.
        tvComplete.setOnClickListener(view1 -> completeAction());
        Intent intent = getIntent();
        //乘机人实体
        peopleBean = (EmployeeBean) intent.getExtras().getSerializable("people_info");
        isModify = intent.getBooleanExtra("isModify", false);
        position = intent.getIntExtra("position", -1);
        String title = intent.getStringExtra("title");
        // The title extra replaces the default title only when it is non-empty.
        if (StrUtil.isNotEmpty(title)){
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
        ivNameNotice.setOnClickListener(this);
        // Keeps the row's selected state and the panel visibility in step with isNoticeOpen. The
        // same pair is updated again on every tap in onClick.
        rlNoticeOpen.setSelected(isNoticeOpen);
        if (isNoticeOpen) {
            llNotice.setVisibility(View.VISIBLE);
        } else {
            llNotice.setVisibility(View.GONE);
        }
        // Falls back to a new empty list so that size checks in doBusiness and onClick never meet
        // null.
        if (peopleBean.UserIDCard != null) {
            userIDCardList = peopleBean.UserIDCard;
        } else {
            userIDCardList = new ArrayList<UserIDCardBean>();
        }
        costCenterList = HSAppliction.getCompanyConfigBean().CostCenter;
        IsDeptDisplay = HSAppliction.getCompanyConfigBean().IsDeptDisplay;
        IsDeptMandatory = HSAppliction.getCompanyConfigBean().IsDeptMandatory;
        IsCostCenterDisplay = HSAppliction.getCompanyConfigBean().IsCostCenterDisplay;
        IsCostCenterMandatory = HSAppliction.getCompanyConfigBean().IsCostCenterMandatory;
        EnableEditCostCenter = HSAppliction.getCompanyConfigBean().EnableEditCostCenter;
        // GONE removes the row from the layout entirely, rather than leaving blank space.
        llDepartment.setVisibility(IsDeptDisplay ? View.VISIBLE : View.GONE);
        llCostCenter.setVisibility(IsCostCenterDisplay ? View.VISIBLE : View.GONE);
        cbBookSMS.setChecked(peopleBean.IsSendBookSMS);
        cbTicketSMS.setChecked(peopleBean.IsSendTicketSMS);
        cbBookMail.setChecked(peopleBean.IsSendBookMail);
        cbTicketMail.setChecked(peopleBean.IsSendTicketMail);
        swbtnLanguage.toggleSwitch(peopleBean.isChineseName);
        swbtnLanguage.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void onCheckedChanged(View view, boolean isChecked) {
                // One text field shows either name. Switching reloads it from FullName when on and
                // from EnglishName when off, so any unsaved typing in the field is replaced.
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
        // Uses the same choice as the switch listener, so the field shows the name that matches
        // the stored isChineseName.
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

        // Only non-empty bean values overwrite the fields, which keep their layout defaults
        // otherwise.
        if (StrUtil.isNotEmpty(peopleBean.Cellphone))
            etPhoneNumber.setText(peopleBean.Cellphone);
        if (StrUtil.isNotEmpty(peopleBean.Email))
            etEmail.setText(peopleBean.Email);
        if (StrUtil.isNotEmpty(peopleBean.DeptName))
            etDepartment.setText(peopleBean.DeptName);
        if (peopleBean.CostCenterDto != null)
            tvCostCenter.setText(peopleBean.CostCenterDto.Name);
        MyLog.i("123", "=证件号==" + userIDCardList.size());
        // When the bean has no named ID, it defaults to the first card, then prefers the first
        // card with both a name and a number. Example: cards [A with name only, B with name and
        // number] give A first, then the loop picks B. An empty list gives a blank UserIDCardBean,
        // so the two setText calls below still have an object to read.
        if (peopleBean.UserIDCardBean == null || StrUtil.isEmpty(peopleBean.UserIDCardBean.IDName)) {
            if (userIDCardList.size() > 0) {
                peopleBean.UserIDCardBean = peopleBean.UserIDCard.get(0);
            } else {
                peopleBean.UserIDCardBean = new UserIDCardBean();
            }
            for (UserIDCardBean idCardBean : userIDCardList) {
                if (StrUtil.isNotEmpty(idCardBean.IDName) && StrUtil.isNotEmpty(idCardBean.IDNumber)) {
                    peopleBean.UserIDCardBean = idCardBean;
                    break;
                }
            }
        }
        tvIdCard.setText(peopleBean.UserIDCardBean.IDName);
        etIdCardNumber.setText(peopleBean.UserIDCardBean.IDNumber);
        // Moves the cursor to the end of a prefilled phone number. The cast is guarded because
        // only a Spannable text accepts a selection.
        if (StrUtil.isNotEmpty(etPhoneNumber.getText().toString())) {
            CharSequence charSequence = etPhoneNumber.getText();
            if (charSequence instanceof Spannable) {
                Spannable spanText = (Spannable) charSequence;
                Selection.setSelection(spanText, charSequence.length());
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Shows the company naming rule from config in a hint popup.
            case R.id.iv_pre:
                HintValueBean valueBean = new HintValueBean();
                valueBean.setKey("命名规则");
                valueBean.setValue(HSAppliction.getCompanyConfigBean().NameRule);
                new HintPopupWindow(valueBean,context);
                break;
            // Popup entries use their list index as id, which is how the callback maps a pick back
            // to userIDCardList. With an empty list the tap does nothing.
            case R.id.viewGroup:
                if (userIDCardList != null && userIDCardList.size() > 0) {
                    List<CustomPopBean> idCardList = new ArrayList<>();
                    if (userIDCardList != null && userIDCardList.size() > 0) {
                        for (int i = 0; i < userIDCardList.size(); i++) {
                            idCardList.add(new CustomPopBean(i, userIDCardList.get(i).IDName));
                        }
                    }
                    // Marks only the first entry whose name equals the current label. Example:
                    // names [passport, ID] with label "ID" select entry 1.
                    for (CustomPopBean model : idCardList) {
                        if (model.getName().equals(tvIdCard.getText().toString().trim())) {
                            model.setSelcet(true);
                            break;
                        }
                    }
                    new CustomPopupWindow(R.string.id_type, model -> {
                        // Picking replaces the bean's current card with the list element and shows
                        // that card's stored number, discarding any number typed in the field.
                        peopleBean.UserIDCardBean = userIDCardList.get(model.getId());
                        tvIdCard.setText(model.getName());
                        etIdCardNumber.setText(userIDCardList.get(model.getId()).IDNumber);
                    }, idCardList,  context);
                }
                break;
            // When the config forbids editing, a toast is shown and no picker opens. Otherwise
            // request code 100 opens the picker, and onActivityResult matches the same code.
            case R.id.ll_chinese_name:
                if (!EnableEditCostCenter) {
                    ToastUtils.showShort("不可编辑");
                    return;
                }
                Intent intent = new Intent(context, ChooseNodeActivity.class);
                intent.putExtra("fromType", 2);
                startActivityForResult(intent, 100);
                break;
            // Each tap flips the panel. Falling into default only reaches the break.
            case R.id.cb_scheduled_SMS:
                isNoticeOpen = !isNoticeOpen;
                rlNoticeOpen.setSelected(isNoticeOpen);
                if (isNoticeOpen) {
                    llNotice.setVisibility(View.VISIBLE);
                } else {
                    llNotice.setVisibility(View.GONE);
                }
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request 100 is used. The node's bean is taken as the
        // CostCenterBean, and the label comes from the node name.
        if (resultCode == RESULT_OK && requestCode == 100) {
            Node node = (Node) data.getExtras().getSerializable("node");
            peopleBean.CostCenterDto = (CostCenterBean) node.bean;
            tvCostCenter.setText(node.getName());
        }
    }

    /**
     * Checks run in a fixed order: name present, name format, ID number present, ID card rule, ID
     * number mark check, phone present, phone format, then email, then department, then cost
     * center. The first failure shows a toast and stops, and the bean is untouched until every
     * check passes.
     */
    private void completeAction() {

        if (StrUtil.isEmpty(etChineseName.getText().toString())) {
            ToastUtils.showShort(R.string.show_input_name_not_null);
        } else if (!StrUtil.isPassengeName(etChineseName.getText().toString())) {
            ToastUtils.showShort(R.string.show_input_name_wrong_format);
        } else if (StrUtil.isEmpty(etIdCardNumber.getText().toString())) {
            ToastUtils.showShort(R.string.show_input_id_number);
        } else if (!IdcardValidator.isValidatedAllIdcard(etIdCardNumber.getText().toString()) && tvIdCard.getText().toString().trim().equals("身份证")) {
            ToastUtils.showShort(R.string.show_input_correct_id_card);
        } else if (!StrUtil.checkAccountMark(etIdCardNumber.getText().toString())) {
            ToastUtils.showShort(R.string.show_input_correct_id_number);
        } else if (StrUtil.isEmpty(etPhoneNumber.getText().toString())) {
            ToastUtils.showShort(R.string.show_input_phone);
        } else if (!StrUtil.isMobileNO(etPhoneNumber.getText().toString())) {
            ToastUtils.showShort(R.string.show_input_correct_phone);
        } else {
            // Email is checked only when a mail notice is ticked. Otherwise an empty or unchecked
            // email is accepted and saved as typed.
            if (cbBookMail.isChecked() || cbTicketMail.isChecked()) {
                if (StrUtil.isEmpty(etEmail.getText().toString())) {
                    ToastUtils.showShort(R.string.show_input_mail);
                    return;
                }
                if (!StrUtil.isValidEMail(etEmail.getText().toString())) {
                    ToastUtils.showShort(R.string.show_input_correct_mail);
                    return;
                }
            }
            // A department is required only when the company config both displays it and marks it
            // mandatory.
            if (IsDeptDisplay && IsDeptMandatory && StrUtil.isEmpty(etDepartment.getText().toString().trim())) {
                ToastUtils.showShort("请填写部门");
                return;
            }
            // Cost center is judged by its label text, so a value loaded from the bean or picked
            // earlier both pass. No return is needed because saving lives in the else branch.
            if (IsCostCenterDisplay && IsCostCenterMandatory && StrUtil.isEmpty(tvCostCenter.getText().toString())){
                ToastUtils.showShort(R.string.show_input_cost_center);
            }else {
                // The name, ID number, phone, email, department and the four notice flags are copied
                // from the form into the bean here.
                if (peopleBean.isChineseName) {
                    // Only the name matching the switch is overwritten; the other name field of
                    // the bean keeps its previous value.
                    peopleBean.FullName = etChineseName.getText().toString().trim();
                } else {
                    peopleBean.EnglishName = etChineseName.getText().toString().trim();
                }
                // When the department row is hidden, the bean's DeptName keeps whatever it held
                // before.
                if (IsDeptDisplay) {
                    peopleBean.DeptName = etDepartment.getText().toString().trim();
                }
                // Writes into the currently selected card object, which may be an element of the
                // shared userIDCardList.
                peopleBean.UserIDCardBean.IDNumber = etIdCardNumber.getText().toString().trim();
                peopleBean.Cellphone = etPhoneNumber.getText().toString().trim();
                peopleBean.Email = etEmail.getText().toString().trim();
                peopleBean.IsSendTicketMail = cbTicketMail.isChecked();
                peopleBean.IsSendTicketSMS = cbTicketSMS.isChecked();
                peopleBean.IsSendBookMail = cbBookMail.isChecked();
                peopleBean.IsSendBookSMS = cbBookSMS.isChecked();
                // The presenter receives the edited bean plus the bean read again from the Intent
                // extras, along with isModify and position.
                presenter.btnComplete(peopleBean,(EmployeeBean) getIntent().getExtras().getSerializable("people_info"),isModify,
                        position);
            }
        }

    }

    @Override
    public void showLoading(int message, String ApiMethodName) {
        showLoadingDialog(message, ApiMethodName);
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void setbtnCompleteSuccess() {
        // The broadcast lets other listeners refresh their flight data. The keyboard is hidden
        // before finish closes the screen.
        sendBroadcast(new Intent("com.zenvevan.melvelin.UpdateFlightInfo"));
        hideInput();
        finish();
    }
}
