/*
 * Shows a form for adding or editing one international-flight passenger and returns the result
 * through the presenter. initActionBar loads the EmployeeBean from the intent, and setListener and
 * doBusiness then read it, so they depend on that order. setListener also copies display and edit
 * flags from the company config, and doBusiness fills the fields from the bean. Taps on the row
 * views open popups or a node picker that write straight into peopleBean. On confirm,
 * completeAction validates the inputs, copies the text fields into the bean, applies the adult and
 * child limits read from SPUtil and calls presenter.btnComplete; setbtnCompleteSuccess broadcasts
 * an update and closes the screen.
 */
package com.zenvevan.melvelin.activity.intlflight;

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
import com.zenvevan.melvelin.bean.UndercoverBean;
import com.zenvevan.melvelin.bean.UserIDCardBean;
import com.zenvevan.melvelin.calendar.DateUtil;
import com.zenvevan.melvelin.common.HSAppliction;
import com.zenvevan.melvelin.common.PersonMgr;
import com.zenvevan.melvelin.interfaces.IIntlFlightAddPersoninfo;
import com.zenvevan.melvelin.pop.ChooseDatePopupWindow;
import com.zenvevan.melvelin.pop.CustomPopupWindow;
import com.zenvevan.melvelin.pop.HintPopupWindow;
import com.zenvevan.melvelin.pop.NationPop;
import com.zenvevan.melvelin.presenter.IntlFlightAddPersonInfoPresenter;
import com.lib.app.core.tool.MyLog;
import com.lib.app.core.tool.SPUtil;
import com.zenvevan.melvelin.util.StrUtil;
import com.zenvevan.melvelin.util.ToastUtils;
import com.zenvevan.melvelin.view.CustomBtn;
import com.zenvevan.melvelin.view.SwitchView;
import com.zenvevan.melvelin.view.multilevel.treelist.Node;
import com.soldelio.melvelinLive.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

/**
 * 添加乘机人信息修改
 */
public class IntlFlightAddPassengeInfoActivity extends BaseActivity<IIntlFlightAddPersoninfo, IntlFlightAddPersonInfoPresenter> implements View.OnClickListener, IIntlFlightAddPersoninfo {


    @BindView(R.id.ll_passport_type)
    LinearLayout llPassportType;
    @BindView(R.id.tv_passport_type)
    TextView tvPassportType;
    @BindView(R.id.iv_name_notice)
    ImageView ivNameNotice;
    @BindView(R.id.et_chinese_name)
    EditText etChineseName;
    @BindView(R.id.swbtn_language)
    SwitchView swbtnLanguage;
    @BindView(R.id.ll_notice)
    LinearLayout llNotice;
    @BindView(R.id.ll_id_card)
    LinearLayout llIdCard;
    @BindView(R.id.ll_number_effective)
    LinearLayout llNumberEffective;
    @BindView(R.id.ll_cost_center)
    LinearLayout llCostCenter;
    @BindView(R.id.tv_cost_center)
    TextView tvCostCenter;
    @BindView(R.id.tv_id_card)
    TextView tvIdCard;
    @BindView(R.id.iv_notice_open)
    ImageView ivNoticeOpen;
    @BindView(R.id.et_id_card_number)
    EditText etIdCardNumber;
    @BindView(R.id.tv_card_number_effective)
    TextView tvCardNumberEffective;
    @BindView(R.id.et_phone_number)
    EditText etPhoneNumber;
    @BindView(R.id.ll_person_phone_number)
    LinearLayout llPersonPhoneNumber;
    @BindView(R.id.et_department)
    EditText etDepartment;
    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.ll_department)
    LinearLayout llDepartment;
    @BindView(R.id.cb_ticket_SMS)
    CheckBox cbTicketSMS;
    @BindView(R.id.cb_ticket_Mail)
    CheckBox cbTicketMail;
    @BindView(R.id.cb_scheduled_SMS)
    CheckBox cbBookSMS;
    @BindView(R.id.cb_scheduled_Mail)
    CheckBox cbBookMail;
    @BindView(R.id.ll_nation)
    LinearLayout llNation;
    @BindView(R.id.tv_nation)
    TextView tvNation;
    @BindView(R.id.rl_notice_open)
    RelativeLayout rlNoticeOpen;
    @BindView(R.id.ll_undercover)
    LinearLayout llUndercover;
    @BindView(R.id.tv_undercover)
    TextView tvUndercover;

    /**
     * Read from the "isModify" intent extra; when true, completeAction skips the adult and child
     * limits and forwards the bean at once.
     */
    public boolean isModify=false;
    /**
     * Index from the "position" extra, -1 when absent; it is only passed on to
     * presenter.btnComplete.
     */
    public int position;
    /**
     * Working passenger record that every popup callback and completeAction write into;
     * initActionBar replaces a missing extra with an empty EmployeeBean, so it is never null after
     * that.
     */
    private EmployeeBean peopleBean;
    /**
     * Drives whether the notification options section (llNotice) is shown; it starts collapsed and
     * rl_notice_open flips it.
     */
    private boolean isNoticeOpen = false;
    /**
     * The passenger's own ID cards, or an empty list when the bean has none, so size() checks in
     * doBusiness and onClick need no null test.
     */
    private List<UserIDCardBean> IntlIDCardList;

    /**
     * Options for the BU popup, taken from the company config in setListener; null or empty makes
     * the BU row show a toast instead of a popup.
     */
    private List<UndercoverBean> undercoverList;
    /**
     * The paired Display/Mandatory flags below are applied together: a field is only required in
     * completeAction when it is also displayed.
     */
    private boolean IsDeptDisplay;
    private boolean IsDeptMandatory;
    private boolean IsCostCenterDisplay;
    private boolean IsCostCenterMandatory;
    /**
     * When false, tapping the cost center row only shows a "不可编辑" (not editable) toast.
     */
    private boolean EnableEditCostCenter;
    private boolean IsDisplayUndercover;
    private boolean IsRequireUndercover;
    private boolean EnableEditUndercover;
    /**
     * Limits loaded in doBusiness from SPUtil with a default of 0, so an unset child limit blocks
     * adding any child.
     */
    private int adultQuantity;//成人数量
    private int childQuantity;//儿童数量

    @Override
    protected IntlFlightAddPersonInfoPresenter createPresenter() {
        presenter = new IntlFlightAddPersonInfoPresenter(this);
        return presenter;
    }

    @Override
    protected boolean unbindActionBar() {
        return false;
    }

    @Override
    protected int bindView() {
        return R.layout.intlflight_activity_add_passenge;
    }

    @Override
    protected void initActionBar() {
        //设置软键盘适配模式：
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // Default title; a non-empty "title" extra replaces it a few lines below.
        setActionbarTitle(R.string.add_passager_info);
        TextView tvComplete = new CustomBtn(this, R.string.confirm);
        updateRightView(tvComplete);
        // The confirm button in the action bar is the only trigger for validation and saving.
        tvComplete.setOnClickListener(view -> {
            completeAction();
        });

        Intent intent = getIntent();
        // getExtras() must be non-null here or the call throws; a missing "people_info" entry only
        // yields null and is covered below.
        peopleBean = (EmployeeBean) intent.getExtras().getSerializable("people_info");
        isModify = intent.getBooleanExtra("isModify", false);
        position = intent.getIntExtra("position", -1);

        String title = intent.getStringExtra("title");
        if (StrUtil.isNotEmpty(title)) setActionbarTitle(title);

        if (peopleBean == null) peopleBean = new EmployeeBean();
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void setListener() {
        llPassportType.setOnClickListener(this);
        llNumberEffective.setOnClickListener(this);
        llIdCard.setOnClickListener(this);
        llCostCenter.setOnClickListener(this);
        llUndercover.setOnClickListener(this);
        llNation.setOnClickListener(this);
        rlNoticeOpen.setOnClickListener(this);
        ivNameNotice.setOnClickListener(this);

        rlNoticeOpen.setSelected(isNoticeOpen);

        if (isNoticeOpen) {
            llNotice.setVisibility(View.VISIBLE);
        } else {
            llNotice.setVisibility(View.GONE);
        }
        // Uses the bean's own card list rather than a copy, so cards chosen later are the same
        // objects the bean already holds.
        if (peopleBean.IntlIDCardList != null) {
            IntlIDCardList = peopleBean.IntlIDCardList;
        } else {
            IntlIDCardList = new ArrayList<>();
        }

        undercoverList = HSAppliction.getCompanyConfigBean().UndercoverList;
        IsDeptDisplay = HSAppliction.getCompanyConfigBean().IsDeptDisplay;
        IsDeptMandatory = HSAppliction.getCompanyConfigBean().IsDeptMandatory;
        IsCostCenterDisplay = HSAppliction.getCompanyConfigBean().IsCostCenterDisplay;
        IsCostCenterMandatory = HSAppliction.getCompanyConfigBean().IsCostCenterMandatory;
        EnableEditCostCenter = HSAppliction.getCompanyConfigBean().EnableEditCostCenter;
        IsDisplayUndercover = HSAppliction.getCompanyConfigBean().IsDisplayUndercover;
        IsRequireUndercover = HSAppliction.getCompanyConfigBean().IsRequireUndercover;
        EnableEditUndercover = HSAppliction.getCompanyConfigBean().EnableEditUndercover;

        // Hidden rows are not checked as mandatory in completeAction, because each check also
        // requires the display flag.
        llDepartment.setVisibility(IsDeptDisplay ? View.VISIBLE : View.GONE);
        llCostCenter.setVisibility(IsCostCenterDisplay ? View.VISIBLE : View.GONE);
        llUndercover.setVisibility(IsDisplayUndercover ? View.VISIBLE : View.GONE);
        //把人员信息带入
        cbBookSMS.setChecked(peopleBean.IsSendBookSMS);
        cbTicketSMS.setChecked(peopleBean.IsSendTicketSMS);
        cbBookMail.setChecked(peopleBean.IsSendBookMail);
        cbTicketMail.setChecked(peopleBean.IsSendTicketMail);

        // The switch always starts in English mode whatever the bean held, so the name field shows
        // EnglishName, matching doBusiness.
        swbtnLanguage.toggleSwitch(false);
        peopleBean.isChineseName = false;
        swbtnLanguage.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void onCheckedChanged(View view, boolean isChecked) {
                // Toggling replaces the field text with the stored FullName or EnglishName, so
                // text typed but not yet confirmed is lost; completeAction saves the field to
                // whichever name the switch selects.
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
        // SPUtil.get returns an Object that is cast to int; the values set the upper bounds used
        // when adding a new adult or child.
        adultQuantity =(int) SPUtil.get("IntlAdultQuantity",0);
        childQuantity= (int) SPUtil.get("IntlChildQuantity",0);

        // Shows the English name to match the switch, which setListener left off.
        if (StrUtil.isNotEmpty(peopleBean.EnglishName)) {
            etChineseName.setText(peopleBean.EnglishName);
        } else {
            etChineseName.setText("");
        }
        // Each field is filled only when the bean has a value, so layout defaults stay otherwise.
        if (StrUtil.isNotEmpty(peopleBean.Cellphone)) {
            etPhoneNumber.setText(peopleBean.Cellphone);
        }
        if (StrUtil.isNotEmpty(peopleBean.Email)) {
            etEmail.setText(peopleBean.Email);
        }
        if (StrUtil.isNotEmpty(peopleBean.DeptName)) {
            etDepartment.setText(peopleBean.DeptName);
        }
        //国籍
        tvNation.setText(peopleBean.Nationality);
        tvUndercover.setText(peopleBean.UnderCoverName);
        //成本中心
        if (peopleBean.CostCenterDto != null) {
            tvCostCenter.setText(peopleBean.CostCenterDto.Name);
        }

        MyLog.i("123", "=证件号==" + IntlIDCardList.size());

        // Picks the card to show when the bean has none or its card has no type name. It takes the
        // first list entry when the bean card is null, otherwise a blank card, and the loop then
        // prefers the first card with both name and number. Example: list [card A with no number,
        // card B with both] ends with B; an empty list ends with a blank card.
        if (peopleBean.IntlIDCardBean == null || StrUtil.isEmpty(peopleBean.IntlIDCardBean.IDName)) {
            if (peopleBean.IntlIDCardBean == null && IntlIDCardList.size() > 0) {
                peopleBean.IntlIDCardBean = IntlIDCardList.get(0);
            } else {
                peopleBean.IntlIDCardBean = new UserIDCardBean();
            }
            for (UserIDCardBean idCardBean : IntlIDCardList) {
                if(StrUtil.isNotEmpty(idCardBean.IDName) && StrUtil.isNotEmpty(idCardBean.IDNumber)){
                    peopleBean.IntlIDCardBean=idCardBean;
                    break;
                }
            }
        }

        tvIdCard.setText(peopleBean.IntlIDCardBean.IDName);
        etIdCardNumber.setText(peopleBean.IntlIDCardBean.IDNumber);
        // The passport type row is shown only when the chosen card is "护照" (passport).
        if ("护照".equals(peopleBean.IntlIDCardBean.IDName)){
            tvPassportType.setText(peopleBean.PassportTypeName);
            llPassportType.setVisibility(View.VISIBLE);
        }else {
            llPassportType.setVisibility(View.GONE);
        }

        // EffectiveDate is kept as a numeric string; Long.parseLong throws NumberFormatException
        // if it holds anything else.
        if (StrUtil.isNotEmpty(peopleBean.IntlIDCardBean.EffectiveDate)) {
            long time = Long.parseLong(peopleBean.IntlIDCardBean.EffectiveDate);
            tvCardNumberEffective.setText(DateUtil.convertToStr(time, "yyyy-MM-dd"));
        }

        // Moves the cursor to the end of a prefilled phone number so typing appends to it.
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
        // Each branch handles one tappable row; the popups write results into peopleBean and the
        // matching label.
        switch (v.getId()) {
            case R.id.iv_name_notice:
                // Shows the company's name rule text from the config under the heading "命名规则"
                // (naming rule).
                HintValueBean valueBean = new HintValueBean();
                valueBean.setKey("命名规则");
                valueBean.setValue(HSAppliction.getCompanyConfigBean().NameRule);
                new HintPopupWindow(valueBean, context);
                break;
            case R.id.ll_id_card:
                // With no saved cards the tap does nothing. Each popup entry's id is its list
                // index, so the callback can look the card up again with
                // IntlIDCardList.get(model.getId()).
                if (IntlIDCardList != null && IntlIDCardList.size() > 0) {
                    List<CustomPopBean> idCardList = new ArrayList<>();
                    if (IntlIDCardList != null && IntlIDCardList.size() > 0) {
                        for (int i = 0; i < IntlIDCardList.size(); i++) {
                            idCardList.add(new CustomPopBean(i, IntlIDCardList.get(i).IDName));
                        }
                    }
                    for (CustomPopBean model : idCardList
                            ) {
                        // Preselects the entry whose name matches the current label; with
                        // duplicate names only the first is marked.
                        if (model.getName().equals(tvIdCard.getText().toString().trim())) {
                            model.setSelcet(true);
                            break;
                        }
                    }
                    new CustomPopupWindow(R.string.id_type, model -> {
                        // Choosing a type swaps in that card's number and expiry date, clearing
                        // the date label when the card has none, so the fields always match the
                        // selected card.
                        peopleBean.IntlIDCardBean = IntlIDCardList.get(model.getId());
                        tvIdCard.setText(model.getName());
                        etIdCardNumber.setText(IntlIDCardList.get(model.getId()).IDNumber);//选择证件类型同时切换证件号码
                        if (StrUtil.isNotEmpty(peopleBean.IntlIDCardBean.EffectiveDate)) {
                            long time = Long.parseLong(peopleBean.IntlIDCardBean.EffectiveDate);
                            tvCardNumberEffective.setText(DateUtil.convertToStr(time, "yyyy-MM-dd"));
                        }else {
                            tvCardNumberEffective.setText("");
                        }
                        if (peopleBean.IntlIDCardBean.IDName.equals("护照")){
                            tvPassportType.setText(peopleBean.PassportTypeName);
                            llPassportType.setVisibility(View.VISIBLE);
                        }else {
                            llPassportType.setVisibility(View.GONE);
                        }
                    }, idCardList, context);
                }
                break;
            case R.id.ll_cost_center:
                // Returning here skips the break; the effect is the same, since nothing follows
                // the switch.
                if(!EnableEditCostCenter){
                    ToastUtils.showShort("不可编辑");
                    return;
                }
                Intent intent = new Intent(context, ChooseNodeActivity.class);
                // The picker's result returns through onActivityResult with request code 100.
                intent.putExtra("fromType", 2);
                startActivityForResult(intent, 100);
                break;
            case R.id.rl_notice_open:
                // Flips the notice section and the selected state of its header together.
                isNoticeOpen = !isNoticeOpen;
                rlNoticeOpen.setSelected(isNoticeOpen);
                if (isNoticeOpen) {
                    llNotice.setVisibility(View.VISIBLE);
                } else {
                    llNotice.setVisibility(View.GONE);
                }
                break;
            case R.id.ll_passport_type:
                // Fixed choices 因私, 因公 and 外交 (private, official, diplomatic) with ids 1 to 3;
                // only the chosen name is stored, in PassportTypeName.
                List<CustomPopBean> passportList = new ArrayList<>();
                passportList.add(new CustomPopBean(1, "因私"));
                passportList.add(new CustomPopBean(2, "因公"));
                passportList.add(new CustomPopBean(3, "外交"));
                for (CustomPopBean model :
                        passportList) {
                    if (model.getName().equals(tvPassportType.getText().toString().trim())) {
                        model.setSelcet(true);
                        break;
                    }
                }
                new CustomPopupWindow(R.string.passport_type, model -> {
                    peopleBean.PassportTypeName=model.getName();
                    // Recomputes row visibility from the current card, so the label only updates
                    // while a passport is selected.
                    if (peopleBean.IntlIDCardBean.IDName.equals("护照")){
                        tvPassportType.setText(peopleBean.PassportTypeName);
                        llPassportType.setVisibility(View.VISIBLE);
                    }else {
                        llPassportType.setVisibility(View.GONE);
                    }
                }, passportList, context);
                break;
            case R.id.ll_number_effective:
                int yearGo, monthGo, dayGo;
                // The picker opens on today's date in GMT+8 when no expiry is stored, or else on
                // the stored date via DateUtil.
                if (StrUtil.isEmpty(peopleBean.IntlIDCardBean.EffectiveDate)) {
                    //当前日期
                    final Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"));
                    yearGo = calendar.get(Calendar.YEAR);
                    // Calendar.MONTH counts from zero, so March gives 2 and becomes 3 to match the
                    // 1-based month used for the stored date.
                    monthGo = calendar.get(Calendar.MONTH) + 1;
                    dayGo = calendar.get(Calendar.DATE);
                } else {
                    long time = Long.parseLong(peopleBean.IntlIDCardBean.EffectiveDate);
                    yearGo = DateUtil.getInstance().getYear(time * 1000);
                    monthGo = DateUtil.getInstance().getMonth(time * 1000);
                    dayGo = DateUtil.getInstance().getDayOfMonth(time * 1000);
                }
                new ChooseDatePopupWindow(context, (year, monthOfYear, dayOfMonth) -> {
                    // Builds an unpadded string such as "2030-3-5", shows it as is, and stores the
                    // value DateUtil.convertToLong returns for it, as a string, in the current
                    // card.
                    String effective = year + "-" + monthOfYear + "-" + dayOfMonth;
                    tvCardNumberEffective.setText(effective);
                    peopleBean.IntlIDCardBean.EffectiveDate = String.valueOf(DateUtil.convertToLong(effective, "yyyy-MM-dd", 1));
                }, yearGo, monthGo, dayGo);
                break;
            case R.id.ll_undercover:
                // Same lockout as the cost center, controlled by EnableEditUndercover.
                if(!EnableEditUndercover){
                    ToastUtils.showShort("不可编辑");
                    return;
                }
                if (undercoverList != null && undercoverList.size() > 0) {
                    List<CustomPopBean> costcenterList = new ArrayList<>();
                    if (undercoverList != null && undercoverList.size() > 0) {
                        for (int i = 0; i < undercoverList.size(); i++) {
                            // As with ID cards, the popup id is the list index used to fetch the
                            // UndercoverBean in the callback.
                            CustomPopBean bean = new CustomPopBean(i, undercoverList.get(i).text);
                            costcenterList.add(bean);
                        }
                    }
                    for (CustomPopBean model :
                            costcenterList) {
                        if (model.getName().equals(tvUndercover.getText().toString().trim())) {
                            model.setSelcet(true);
                            break;
                        }
                    }
                    new CustomPopupWindow("BU", model -> {
                        UndercoverBean undercoverBean = undercoverList.get(model.getId());
                        // Both the id and the display text are copied into the bean; the label
                        // alone is what completeAction checks for a required BU.
                        peopleBean.UndercoverID = undercoverBean.id;
                        peopleBean.UnderCoverName = undercoverBean.text;
                        tvUndercover.setText(model.getName());
                    }, costcenterList, context);
                } else {
                    ToastUtils.showShort(R.string.show_no_undercover);
                }
                break;
            case R.id.ll_nation:
                NationPop.showPopupWindow(nationBean -> {
                    // A null selection leaves the nationality unchanged; otherwise name and code
                    // are stored together.
                    if (nationBean != null) {
                        peopleBean.Nationality = nationBean.Name;
                        peopleBean.NationalityCode = nationBean.Code;
                        tvNation.setText(peopleBean.Nationality);
                    }
                }, context);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 100:
                    Node node = (Node) data.getExtras().getSerializable("node");
                    // The chosen node's bean is cast to CostCenterBean and stored in the
                    // passenger, and its name becomes the label.
                    peopleBean.CostCenterDto = (CostCenterBean) node.bean;
                    tvCostCenter.setText(node.getName());
                    break;
            }
        }
    }

    private void completeAction() {
        // Checks run in a fixed order and the first failure shows a toast and returns before
        // anything is written to peopleBean. The order is name present, name format, ID number
        // present, expiry date set, ID number format, phone present, phone format.
        if (StrUtil.isEmpty(etChineseName.getText().toString())) {
            ToastUtils.showShort(R.string.show_input_name_not_null);
            return;
        } else if (!StrUtil.isPassengeName(etChineseName.getText().toString())) {
            ToastUtils.showShort(R.string.show_input_name_wrong_format);
            return;
        } else if (StrUtil.isEmpty(etIdCardNumber.getText().toString())) {
            ToastUtils.showShort(R.string.show_input_id_number);
            return;
        } else if (StrUtil.isEmpty(peopleBean.IntlIDCardBean.EffectiveDate)){
            ToastUtils.showShort(R.string.show_input_id_card_effectiveDate);
            return;
        }else if (!StrUtil.checkAccountMark(etIdCardNumber.getText().toString())) {
            ToastUtils.showShort(R.string.show_input_correct_id_number);
            return;
        } else if (StrUtil.isEmpty(etPhoneNumber.getText().toString())) {
            ToastUtils.showShort(R.string.show_input_phone);
            return;
        } else if (!StrUtil.isMobileNO(etPhoneNumber.getText().toString())) {
            ToastUtils.showShort(R.string.show_input_correct_phone);
            return;
        }
        // An email address is required and validated only when mail delivery is ticked for the
        // booking or the ticket.
        if (cbBookMail.isChecked()||cbTicketMail.isChecked()) {
            if (StrUtil.isEmpty(etEmail.getText().toString())) {
                ToastUtils.showShort(R.string.show_input_mail);
                return;
            } else if (!StrUtil.isValidEMail(etEmail.getText().toString())) {
                ToastUtils.showShort(R.string.show_input_correct_mail);
                return;
            }
        }
        // These rules read the visible labels, so a cost center or BU counts as set once its label
        // has text.
        if (IsCostCenterDisplay && IsCostCenterMandatory && StrUtil.isEmpty(tvCostCenter.getText().toString())) {
            ToastUtils.showShort(R.string.show_input_cost_center);
            return;
        } else if (IsDisplayUndercover && IsRequireUndercover && StrUtil.isEmpty(tvUndercover.getText().toString())) {
            ToastUtils.showShort(R.string.show_input_undercover);
            return;
        } else if (IsDeptDisplay && IsDeptMandatory && StrUtil.isEmpty(etDepartment.getText().toString().trim())) {
            ToastUtils.showShort("请填写部门");
            return;
        }

        // Only after every check passes are field values trimmed and copied into the bean.
        peopleBean.IntlIDCardBean.IDNumber = etIdCardNumber.getText().toString().trim();
        if (peopleBean.isChineseName) {
            peopleBean.FullName = etChineseName.getText().toString().trim();
        } else {
            peopleBean.EnglishName = etChineseName.getText().toString().trim();
        }
        // Department is written back only when the row is displayed, so a hidden department keeps
        // its earlier value.
        if (IsDeptDisplay) {
            peopleBean.DeptName = etDepartment.getText().toString().trim();
        }
        peopleBean.Cellphone = etPhoneNumber.getText().toString().trim();
        peopleBean.Email = etEmail.getText().toString().trim();

        peopleBean.IsSendTicketMail=cbTicketMail.isChecked();
        peopleBean.IsSendTicketSMS=cbTicketSMS.isChecked();
        peopleBean.IsSendBookMail=cbBookMail.isChecked();
        peopleBean.IsSendBookSMS=cbBookSMS.isChecked();

        PersonMgr personMgr=PersonMgr.getInstance();
        // For a new passenger the limit for its PassengerType applies. Type 1 (adult) passes while
        // the adult count is below adultQuantity, so with a limit of 2 and 2 adults already added
        // a toast shows instead. Type 2 (child) has a separate message when the limit is 0, type 3
        // (infant) is always refused, and any other type does nothing.
        if(!isModify){//新增
            if(peopleBean.PassengerType==1){//新增乘客类型为成人
                if(personMgr.getAdultCount()<adultQuantity){
                    // Passes both the edited bean and the "people_info" extra read again from the
                    // intent, along with isModify and position.
                    presenter.btnComplete(peopleBean, (EmployeeBean) getIntent().getExtras().getSerializable("people_info"), isModify, position);
                }else {
                    ToastUtils.showShort("当前订单成人最多添加"+adultQuantity+"人");
                }
            } else if (peopleBean.PassengerType==2){//新增乘客类型为儿童
                if(personMgr.getChildCount()<childQuantity){
                    presenter.btnComplete(peopleBean, (EmployeeBean) getIntent().getExtras().getSerializable("people_info"), isModify, position);
                }else if (childQuantity==0){
                    ToastUtils.showLong("当前订单不可添加儿童");
                }else {
                    ToastUtils.showShort("当前订单儿童最多添加"+childQuantity+"人");
                }

            }else if(peopleBean.PassengerType==3){//新增乘客类型为婴儿
                ToastUtils.showLong("不可添加婴儿");
            }
        }else {//修改
            // Editing an existing passenger skips the count limits.
            presenter.btnComplete(peopleBean, (EmployeeBean) getIntent().getExtras().getSerializable("people_info"), isModify, position);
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
        sendBroadcast(new Intent("com.zenvevan.melvelin.UpdateFlightInfo"));//告诉航班信息界面更新界面
        hideInput();
        finish();
    }
}
