/*
 * Collects and checks one flight passenger's details (a name in Chinese or English form, ID
 * document, phone, email, department, cost center and notification choices) on an EmployeeBean
 * taken from the launching Intent. The base class drives setup in order: initActionBar reads the
 * Intent extras into peopleBean, setListener loads company config and wires the controls, and
 * doBusiness fills the fields from peopleBean. Each step reads what the earlier one set. The
 * confirm button runs completeAction, which stops at the first failed check, copies the fields
 * back into peopleBean and hands it to the presenter. setbtnCompleteSuccess then broadcasts an
 * update and closes the screen.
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
import com.zenvevan.melvelin.interfaces.IFlightAddPersoninfoView;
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
 * 机票预订填写乘机人信息界面
 */

public class FlightAddPassengerInfoActivity extends BaseActivity<IFlightAddPersoninfoView,FlightAddPersonInfoPresenter>
        implements View.OnClickListener,IFlightAddPersoninfoView{

    @BindView(R.id.et_chinese_name)
    EditText etChineseName;
    @BindView(R.id.iv_name_notice)
    ImageView ivNameNotice;
    @BindView(R.id.swbtn_language)
    SwitchView swbtnLanguage;
    @BindView(R.id.ll_id_card)
    LinearLayout llIdCard;
    @BindView(R.id.tv_id_card)
    TextView tvIdCard;
    @BindView(R.id.et_id_card_number)
    EditText etIdCardNumber;
    @BindView(R.id.ll_person_phone_number)
    LinearLayout llPersonPhoneNumber;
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
    TextView tvCostCenter;
    @BindView(R.id.rl_notice_open)
    RelativeLayout rlNoticeOpen;
    @BindView(R.id.ll_notice)
    LinearLayout llNotice;
    @BindView(R.id.iv_notice_open)
    ImageView ivNoticeOpen;
    @BindView(R.id.cb_scheduled_SMS)
    CheckBox cbBookSMS;
    @BindView(R.id.cb_ticket_SMS)
    CheckBox cbTicketSMS;
    @BindView(R.id.cb_scheduled_Mail)
    CheckBox cbBookMail;
    @BindView(R.id.cb_ticket_Mail)
    CheckBox cbTicketMail;

    /**
     * Whether the notification options panel is expanded; it starts collapsed and flips on each
     * tap of rlNoticeOpen.
     */
    private boolean isNoticeOpen = false;
    /**
     * Passenger being edited, never null after initActionBar; typed values are copied into it only
     * once completeAction passes every check.
     */
    private EmployeeBean peopleBean;
    /**
     * ID documents offered in the type picker; each entry's list index becomes its CustomPopBean
     * id, so onSelect maps a picked entry back by position.
     */
    private List<UserIDCardBean> userIDCardList;
    private List<CostCenterBean> costCenterList;
    /**
     * Company-config flags read once in setListener; in completeAction a Mandatory flag takes
     * effect only when the matching Display flag is also true.
     */
    private boolean IsDeptDisplay;
    private boolean IsDeptMandatory;
    private boolean IsCostCenterDisplay;
    private boolean IsCostCenterMandatory;
    /**
     * When false, tapping the cost center row shows a toast instead of opening the node chooser.
     */
    private boolean EnableEditCostCenter;

    /**
     * Read from the "isModify" extra (default false) and passed to the presenter with position,
     * which is -1 when the caller sends none.
     */
    public boolean isModify = false;
    public int position;

    @Override
    protected FlightAddPersonInfoPresenter createPresenter() {
        presenter = new FlightAddPersonInfoPresenter(this);
        return presenter;
    }

    @Override
    protected boolean unbindActionBar() {
        return false;
    }

    @Override
    protected int bindView() {
        return R.layout.flight_activity_add_passenger;
    }

    @Override
    protected void initActionBar() {
        // Keeps the soft keyboard hidden on entry instead of letting it open for the first
        // EditText.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        setActionbarTitle(R.string.add_passager_info);
        //确定按钮
        CustomBtn tvComplete = new CustomBtn(this, R.string.confirm);
        this.updateRightView(tvComplete);
        // The action-bar confirm button is the only trigger of completeAction.
        tvComplete.setOnClickListener(view -> completeAction());

        Intent intent = getIntent();
        // The "people_info" extra may carry no bean; that case is handled at the end of this
        // method.
        peopleBean = (EmployeeBean) intent.getExtras().getSerializable("people_info");
        isModify = intent.getBooleanExtra("isModify",false);
        position = intent.getIntExtra("position",-1);
        String title = intent.getStringExtra("title");
        // A title sent by the caller replaces the default title set above.
        if (StrUtil.isNotEmpty(title)){
            setActionbarTitle(title);
        }
        //非空判断
        if (null == peopleBean) {
            // A blank bean lets later setup and completeAction read peopleBean without null checks
            // when no passenger was passed in.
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

        // Applies the starting collapsed state so the row's selected look and the panel's
        // visibility agree; onClick repeats the same toggle.
        rlNoticeOpen.setSelected(isNoticeOpen);
        if (isNoticeOpen){
            llNotice.setVisibility(View.VISIBLE);
        }else {
            llNotice.setVisibility(View.GONE);
        }

        // Falls back to an empty list so doBusiness and onClick can call size() without a null
        // check.
        if (null != peopleBean.UserIDCard){
            userIDCardList = peopleBean.UserIDCard;
        }else {
            userIDCardList = new ArrayList<>();
        }
        //成本中心
        costCenterList = HSAppliction.getCompanyConfigBean().CostCenter;
        //部门
        IsDeptDisplay = HSAppliction.getCompanyConfigBean().IsDeptDisplay;
        IsDeptMandatory = HSAppliction.getCompanyConfigBean().IsDeptMandatory;
        //成本中心
        IsCostCenterDisplay = HSAppliction.getCompanyConfigBean().IsCostCenterDisplay;
        IsCostCenterMandatory = HSAppliction.getCompanyConfigBean().IsCostCenterMandatory;
        EnableEditCostCenter = HSAppliction.getCompanyConfigBean().EnableEditCostCenter;

        // Hidden rows keep their values; completeAction skips mandatory checks for hidden rows and
        // writes DeptName back only while the department row is shown.
        llDepartment.setVisibility(IsDeptDisplay ? View.VISIBLE : View.GONE);
        llCostCenter.setVisibility(IsCostCenterDisplay ? View.VISIBLE : View.GONE);

        cbBookSMS.setChecked(peopleBean.IsSendBookSMS);
        cbTicketSMS.setChecked(peopleBean.IsSendTicketSMS);
        cbBookMail.setChecked(peopleBean.IsSendBookMail);
        cbTicketMail.setChecked(peopleBean.IsSendTicketMail);

        //将默认打开的语言设置为传过来的中英文选择
        swbtnLanguage.toggleSwitch(peopleBean.isChineseName);
        // Switching language reloads the single name field from FullName or EnglishName in
        // peopleBean, so text typed but not yet confirmed is replaced. For example, switching to
        // Chinese with an empty FullName clears the field. isChineseName is updated at once, so
        // completeAction saves the name into the field that matches the switch.
        swbtnLanguage.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void onCheckedChanged(View v, boolean isChecked) {
                peopleBean.isChineseName = isChecked;
                swbtnLanguage.toggleSwitch(isChecked);
                if (isChecked) {
                    if (StrUtil.isNotEmpty(peopleBean.FullName)){
                        etChineseName.setText(peopleBean.FullName);
                    }else {
                        etChineseName.setText("");
                    }
                } else {
                    if (StrUtil.isNotEmpty(peopleBean.EnglishName)){
                        etChineseName.setText(peopleBean.EnglishName);
                    }else{
                        etChineseName.setText("");
                    }
                }
            }
        });
    }

    @Override
    protected void doBusiness() {

        //中英文填充
        if (peopleBean.isChineseName){
            if (StrUtil.isNotEmpty(peopleBean.FullName)){
                etChineseName.setText(peopleBean.FullName);
            }else {
                etChineseName.setText("");
            }
        }else {
            if (StrUtil.isNotEmpty(peopleBean.EnglishName)){
                etChineseName.setText(peopleBean.EnglishName);
            }else {
                etChineseName.setText("");
            }
        }

        //手机号
        if (StrUtil.isNotEmpty(peopleBean.Cellphone)){
            etPhoneNumber.setText(peopleBean.Cellphone);
        }
        //邮箱
        if (StrUtil.isNotEmpty(peopleBean.Email)){
            etEmail.setText(peopleBean.Email);
        }

        //部门
        if (StrUtil.isNotEmpty(peopleBean.DeptName)){
            etDepartment.setText(peopleBean.DeptName);
        }

        //成本中心
        if (null != peopleBean.CostCenterDto){
            // Shows the cost center's Name; completeAction's mandatory check reads this label, not
            // CostCenterDto.
            tvCostCenter.setText(peopleBean.CostCenterDto.Name);
        }

        //默认证件号ui显示
        MyLog.i("123","=证件号=="+userIDCardList.size());
        // A card is defaulted only when none is chosen or the chosen one has no IDName: the first
        // card in the list, or a blank card if the list is empty. The loop below then picks the
        // first card that has both a name and a number. If no card qualifies, the default stays.
        if (peopleBean.UserIDCardBean == null || StrUtil.isEmpty(peopleBean.UserIDCardBean.IDName)){
            if (userIDCardList.size() > 0) {
                peopleBean.UserIDCardBean = peopleBean.UserIDCard.get(0);
            } else {
                peopleBean.UserIDCardBean = new UserIDCardBean();
            }
            for (UserIDCardBean idCardBean : userIDCardList){
                if (StrUtil.isNotEmpty(idCardBean.IDName) && StrUtil.isNotEmpty(idCardBean.IDNumber)){
                    peopleBean.UserIDCardBean = idCardBean;
                    break;
                }
            }
        }
        // Shows the chosen card's type and number; completeAction later writes the number field
        // back into this same card object.
        tvIdCard.setText(peopleBean.UserIDCardBean.IDName);
        etIdCardNumber.setText(peopleBean.UserIDCardBean.IDNumber);

        //输入框光标默认在最后
        if (StrUtil.isNotEmpty(etPhoneNumber.getText().toString())){
            CharSequence text = etPhoneNumber.getText();
            if (text instanceof Spannable) {
                Spannable spanText = (Spannable) text;
                Selection.setSelection(spanText, text.length());
            }
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ll_id_card: //证件号
                // With no cards there is nothing to pick, so the picker does not open.
                if (userIDCardList == null || userIDCardList.size() <= 0)
                    break;
                List<CustomPopBean> idCardList = new ArrayList<>();
                if (userIDCardList != null && userIDCardList.size() > 0) {
                    for (int i = 0; i < userIDCardList.size(); i++) {
                        idCardList.add(new CustomPopBean(i, userIDCardList.get(i).IDName));
                    }
                }
                // Marks the first entry whose name equals the shown type, trimmed; if several
                // cards share a type name, only the first is marked.
                for (CustomPopBean model : idCardList) {
                    if (model.getName().equals(tvIdCard.getText().toString().trim())) {
                        model.setSelcet(true);
                        break;
                    }
                }
                new CustomPopupWindow(R.string.id_type, new CustomPopupWindow.PopListener() {
                    @Override
                    public void onSelect(CustomPopBean model) {
                        // model.getId() is the list index from the loop above, so the picked card
                        // object becomes the passenger's card and its stored number replaces any
                        // typed number.
                        peopleBean.UserIDCardBean = userIDCardList.get(model.getId());
                        tvIdCard.setText(model.getName());
                        etIdCardNumber.setText(userIDCardList.get(model.getId()).IDNumber);
                    }
                }, idCardList, context);
                break;
            case R.id.rl_notice_open:  //通知设置
                isNoticeOpen = !isNoticeOpen;
                rlNoticeOpen.setSelected(isNoticeOpen);
                if (isNoticeOpen){
                    llNotice.setVisibility(View.VISIBLE);
                }else {
                    llNotice.setVisibility(View.GONE);
                }
                break;
            case R.id.ll_cost_center:

                if (!EnableEditCostCenter){
                    ToastUtils.showShort("不可编辑");
                    return;
                }
                Intent intent = new Intent(context, ChooseNodeActivity.class);
                // fromType 2 and request code 100 pair with onActivityResult, which handles only
                // request 100.
                intent.putExtra("fromType", 2);
                startActivityForResult(intent, 100);
                break;
            case R.id.iv_name_notice:
                HintValueBean valueBean = new HintValueBean();
                // Shows the company's naming rule from config in a hint popup.
                valueBean.setKey("命名规则");
                valueBean.setValue(HSAppliction.getCompanyConfigBean().NameRule);
                new HintPopupWindow(valueBean,context);
                break;
            default:

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick leaves the current cost center unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == 100){
            // Expects a "node" extra whose bean is a CostCenterBean; that bean is stored on the
            // passenger and the node's name is shown.
            Node node=(Node)data.getExtras().getSerializable("node");
            peopleBean.CostCenterDto = (CostCenterBean) node.bean;
            tvCostCenter.setText(node.getName());
        }
    }

    /**
     * 点击完成按钮触发的事件
     */
    private void completeAction() {
        // Checks run in a fixed order and return at the first failure with one toast, so
        // peopleBean stays untouched until every check passes.
        if (StrUtil.isEmpty(etChineseName.getText().toString())) {
            ToastUtils.showShort(R.string.show_input_name_not_null);
            return;
        }

        //中英文格式验证
        if (!StrUtil.isPassengeName(etChineseName.getText().toString())){
            ToastUtils.showShort(R.string.show_input_name_wrong_format);
            return;
        }

        if (StrUtil.isEmpty(etIdCardNumber.getText().toString())) {
            ToastUtils.showShort(R.string.show_input_id_number);
            return;
        }

        //证件类型为身份证时校验身份证号格式
        if (!IdcardValidator.isValidatedAllIdcard(etIdCardNumber.getText().toString()) && tvIdCard.getText().toString().trim().equals("身份证")) {
            ToastUtils.showShort(R.string.show_input_correct_id_card);
            return;
        }

        //身份证号字母数字组合验证
        if (!StrUtil.checkAccountMark(etIdCardNumber.getText().toString())) {
            ToastUtils.showShort(R.string.show_input_correct_id_number);
            return;
        }

        //手机号验证
        if (StrUtil.isEmpty(etPhoneNumber.getText().toString())) {
            ToastUtils.showShort(R.string.show_input_phone);
            return;
        }

        if (!StrUtil.isMobileNO(etPhoneNumber.getText().toString())) {
            ToastUtils.showShort(R.string.show_input_correct_phone);
            return;
        }

        // Email is required and format-checked only when a mail notification box is ticked;
        // otherwise any text, empty included, is saved after trimming.
        if (cbBookMail.isChecked() || cbTicketMail.isChecked()){
            if (StrUtil.isEmpty(etEmail.getText().toString())){
                ToastUtils.showShort(R.string.show_input_mail);
                return;
            }

            //邮箱验证
            if (!StrUtil.isValidEMail(etEmail.getText().toString())) {
                ToastUtils.showShort(R.string.show_input_correct_mail);
                return;
            }
        }

        //部门
        if (IsDeptDisplay && IsDeptMandatory && StrUtil.isEmpty(etDepartment.getText().toString().trim())) {
            ToastUtils.showShort("请填写部门");
            return;
        }

        //成本中心
        if (IsCostCenterDisplay && IsCostCenterMandatory && StrUtil.isEmpty(tvCostCenter.getText().toString())) {
            ToastUtils.showShort(R.string.show_input_cost_center);
            return;
        }

        //姓名
        if (peopleBean.isChineseName) {
            peopleBean.FullName = etChineseName.getText().toString().trim();
        } else {
            peopleBean.EnglishName = etChineseName.getText().toString().trim();
        }
        //部门
        if (IsDeptDisplay) {
            peopleBean.DeptName = etDepartment.getText().toString().trim();
        }
        //证件号
        peopleBean.UserIDCardBean.IDNumber = etIdCardNumber.getText().toString().trim();
        //手机号
        peopleBean.Cellphone = etPhoneNumber.getText().toString().trim();
        //邮箱
        peopleBean.Email = etEmail.getText().toString().trim();
        //勾选按钮状态
        peopleBean.IsSendTicketMail = cbTicketMail.isChecked();//org select mail
        peopleBean.IsSendTicketSMS = cbTicketSMS.isChecked();//org select sms
        peopleBean.IsSendBookMail = cbBookMail.isChecked();//book select mail
        peopleBean.IsSendBookSMS = cbBookSMS.isChecked();//book select sms

        // Re-reads the launching "people_info" extra and passes it to the presenter together with
        // the edited peopleBean, isModify and position.
        EmployeeBean employeeBean = (EmployeeBean) getIntent().getExtras().getSerializable("people_info");
        presenter.btnComplete(peopleBean,employeeBean,isModify,position);//completeAction成功触发完成方法
    }

    @Override
    public void showLoading(int message, String ApiMethodName) {
        showLoadingDialog(message,ApiMethodName);
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void setbtnCompleteSuccess() {
        //返回刷新
        sendBroadcast(new Intent("com.zenvevan.melvelin.UpdateFlightInfo"));
        // The update action is broadcast before finishing so registered receivers can refresh; the
        // keyboard is hidden so it does not stay open after the screen closes.
        hideInput();
        finish();
    }

}
