/*
 * Edits one hotel guest record, an EmployeeBean passed in as the "people_info" extra, and writes
 * it back to the shared PersonMgr list on confirm. initActionBar reads the extras, and it must run
 * before setListener and doBusiness because both read customerBean. doBusiness fills the form from
 * the bean and the company config. The language switch swaps the shown name between FullName and
 * EnglishName, and tapping the cost-center row opens ChooseNodeActivity, whose result is stored on
 * the bean. doConfirm validates the form, copies the phone and checkbox state into the bean, adds
 * or updates the list entry, broadcasts an update and closes the screen.
 */
package com.zenvevan.melvelin.activity.hotel;

import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvevan.melvelin.activity.ChooseEmployeesActivity;
import com.zenvevan.melvelin.activity.ChooseNodeActivity;
import com.zenvevan.melvelin.base.BaseActivity;
import com.zenvevan.melvelin.bean.CostCenterBean;
import com.zenvevan.melvelin.bean.EmployeeBean;
import com.zenvevan.melvelin.common.AppManager;
import com.zenvevan.melvelin.common.HSAppliction;
import com.zenvevan.melvelin.common.PersonMgr;
import com.zenvevan.melvelin.util.StrUtil;
import com.zenvevan.melvelin.util.ToastUtils;
import com.zenvevan.melvelin.view.CustomBtn;
import com.zenvevan.melvelin.view.SwitchView;
import com.zenvevan.melvelin.view.multilevel.treelist.Node;
import com.soldelio.melvelinLive.R;

public class HotelAddCustomerInfoActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Read from the "isModify" extra. Together with a non-negative position, it makes doConfirm
     * overwrite that list slot instead of matching by UID.
     */
    public boolean isModify = false;//是否是修改记录
    /**
     * List index to overwrite when modifying. It is -1 when the extra is absent, which sends
     * doConfirm to the UID lookup even if isModify is true.
     */
    public int position;
    /**
     * Caller mode from the "fromType" extra, default 2. Only the value 4 changes behavior:
     * doConfirm then requires a valid English name.
     */
    private int fromType;
    private EmployeeBean customerBean;//酒店入住人信息
    private EditText etPhone;
    private TextView tvName, tvDepartment, tvCostCenter;
    private CheckBox cbSmsComfirm, cbEmailConfirm;
    private LinearLayout llDepartment, llCostCenter;
    private SwitchView swbtnLanguage;
    /**
     * Company-config flags copied in doBusiness. IsCostCenterDisplay and IsCostCenterMandatory
     * together gate the cost-center check in doConfirm.
     */
    private boolean IsDeptDisplay, IsDeptMandatory, IsCostCenterDisplay, IsCostCenterMandatory;

    @Override
    protected boolean unbindActionBar() {
        return false;
    }

    @Override
    protected int bindView() {
        return R.layout.hotel_activity_add_customer;
    }

    @Override
    protected void initActionBar() {
        // Keeps the soft keyboard closed when the screen opens, even though the phone field can
        // take focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        setActionbarTitle(R.string.hotel_add_live_people);
        // The confirm button sits in the action bar rather than in the layout, so doConfirm is
        // reached only through this listener.
        TextView tvComplete = new CustomBtn(this, R.string.confirm);
        updateRightView(tvComplete);
        tvComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doConfirm();
            }
        });
        Intent intent = getIntent();
        customerBean = (EmployeeBean) intent.getExtras().getSerializable("people_info");
        fromType = intent.getIntExtra("fromType", 2);
        isModify = intent.getBooleanExtra("isModify", false);
        position = intent.getIntExtra("position", -1);
        // An optional "title" extra replaces the default title set above. An empty or missing one
        // keeps the default.
        String title = intent.getStringExtra("title");
        if (StrUtil.isNotEmpty(title)) {
            setActionbarTitle(title);
        }
        // With no bean in the extras, editing starts from a blank record.
        if (customerBean == null) {
            customerBean = new EmployeeBean();
        }

        // New entries start with both confirmation checkboxes cleared, whatever the passed bean
        // held. Edits keep the stored choices.
        if (!isModify) {
            customerBean.IsSendBookMail = false;
            customerBean.IsSendBookSMS = false;
        }

    }


    @Override
    protected void initView() {
        tvName = (TextView) findViewById(R.id.tv_name);
        etPhone = (EditText) findViewById(R.id.et_phone);
        tvDepartment = (TextView) findViewById(R.id.tv_department);
        tvCostCenter = (TextView) findViewById(R.id.tv_cost_center);
        cbSmsComfirm = (CheckBox) findViewById(R.id.cb_sms_confirm);
        cbEmailConfirm = (CheckBox) findViewById(R.id.cb_email_confirm);
        llDepartment = (LinearLayout) findViewById(R.id.ll_department);
        llCostCenter = (LinearLayout) findViewById(R.id.ll_cost_center);
        swbtnLanguage = (SwitchView) findView(R.id.swbtn_language);

    }

    @Override
    protected void setListener() {
        llCostCenter.setOnClickListener(this);
        // The switch's starting position comes from the bean's isChineseName.
        swbtnLanguage.toggleSwitch(customerBean.isChineseName);
        swbtnLanguage.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void onCheckedChanged(View view, boolean isOpen) {
                // The choice is saved on the bean so later rendering and the stored record agree.
                // Open shows FullName and closed shows EnglishName; an empty name clears the label
                // instead of leaving the previous text.
                customerBean.isChineseName = isOpen;
                swbtnLanguage.toggleSwitch(isOpen);

                if (isOpen) {
                    if (StrUtil.isNotEmpty(customerBean.FullName)) {
                        tvName.setText(customerBean.FullName);
                    } else {
                        tvName.setText("");
                    }

                } else {

                    if (StrUtil.isNotEmpty(customerBean.EnglishName)) {
                        tvName.setText(customerBean.EnglishName);
                    } else {
                        tvName.setText("");
                    }

                }
            }
        });
    }

    @Override
    protected void doBusiness() {

        IsDeptDisplay = HSAppliction.getCompanyConfigBean().IsDeptDisplay;
        IsDeptMandatory = HSAppliction.getCompanyConfigBean().IsDeptMandatory;
        IsCostCenterDisplay = HSAppliction.getCompanyConfigBean().IsCostCenterDisplay;
        IsCostCenterMandatory = HSAppliction.getCompanyConfigBean().IsCostCenterMandatory;
        llDepartment.setVisibility(IsDeptDisplay ? View.VISIBLE : View.GONE);
        llCostCenter.setVisibility(IsCostCenterDisplay ? View.VISIBLE : View.GONE);


        // Same name rule as the switch listener: true shows FullName, false shows EnglishName, and
        // the label is blank when the chosen one is empty.
        if (customerBean.isChineseName) {
            if (StrUtil.isNotEmpty(customerBean.FullName)) {
                tvName.setText(customerBean.FullName);
            } else {
                tvName.setText("");
            }

        } else {

            if (StrUtil.isNotEmpty(customerBean.EnglishName)) {
                tvName.setText(customerBean.EnglishName);
            } else {
                tvName.setText("");

            }

        }


        etPhone.setText(customerBean.Cellphone);
        // Cost center and department labels are set only when the bean has them. doConfirm's
        // mandatory check reads this label text, not the bean.
        if (null != customerBean.CostCenterDto) {
            tvCostCenter.setText(customerBean.CostCenterDto.Name);
        }
        if (null != customerBean.DeptName) {
            tvDepartment.setText(customerBean.DeptName);
        }
        cbSmsComfirm.setChecked(customerBean.IsSendBookSMS);
        cbEmailConfirm.setChecked(customerBean.IsSendBookMail);
    }

    @Override
    public void onClick(View v) {
        // Runs for every click, including ids not handled below.
        hideInput();
        switch (v.getId()) {
            case R.id.ll_cost_center:
                Intent intent = new Intent(context, ChooseNodeActivity.class);
                // The picker is always opened with fromType 2, regardless of this screen's own
                // fromType. Request code 100 is matched in onActivityResult.
                intent.putExtra("fromType", 2);
                startActivityForResult(intent, 100);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request 100 is handled. A cancelled picker leaves the
        // bean's cost center unchanged.
        if (resultCode == RESULT_OK && requestCode == 100) {
            Node node = (Node) data.getExtras().getSerializable("node");

            // The node payload is cast to CostCenterBean, so the picker must return cost-center
            // nodes. The choice goes on both the bean and the label that doConfirm checks.
            CostCenterBean costCenterBean = (CostCenterBean) node.bean;//成本中心
            customerBean.CostCenterDto = costCenterBean;
            tvCostCenter.setText(node.getName());
        }
    }

    /**
     * 确定按钮，添加入住人信息
     */
    private void doConfirm() {
        // Checks run in this order: English name (only for fromType 4), cost center, then phone.
        // The first failure shows a toast and returns with nothing saved.
        if (fromType == 4) {
            if (StrUtil.isEmpty(customerBean.EnglishName)) {
                ToastUtils.showShort(R.string.show_input_english_name_not_null);
                return;
            } else if (!StrUtil.isPassengeName(customerBean.EnglishName)) {
                ToastUtils.showShort(R.string.show_input_english_name_wrong_format);
                return;
            }
        }

        // Applies only when the company both displays and requires the cost center. For example,
        // display true and mandatory false skips the check even with an empty label.
        if (IsCostCenterDisplay && IsCostCenterMandatory && StrUtil.isEmpty(tvCostCenter.getText().toString())) {
            ToastUtils.showShort(R.string.show_input_cost_center);
            return;
        }

        // The phone is trimmed before both checks and before saving, so leading or trailing spaces
        // are neither validated nor stored.
        if (StrUtil.isEmpty(etPhone.getText().toString().trim())) {
            ToastUtils.showShort(R.string.show_input_phone);
            return;
        } else if (!StrUtil.isMobileNO(etPhone.getText().toString().trim())) {
            ToastUtils.showShort(R.string.show_input_correct_phone);
            return;
        }

        // Only the phone and the two confirmation flags are copied from the form here. The name
        // and cost center are already on the bean.
        customerBean.Cellphone = etPhone.getText().toString().trim();
        customerBean.IsSendBookMail = cbEmailConfirm.isChecked();
        customerBean.IsSendBookSMS = cbSmsComfirm.isChecked();

        PersonMgr hotelMgr = PersonMgr.getInstance();
        // Edits overwrite their given slot. Otherwise isAlsoHavePeople looks for the same UID, so
        // re-adding an existing guest updates that entry instead of duplicating it.
        if (isModify && position >= 0) {
            //修改酒店入住人
            hotelMgr.updateEmployeeDto(position, customerBean);
        } else {
            int isHave = isAlsoHavePeople(hotelMgr, customerBean);
            if (isHave == -1) {
                //数据中没有该条记录，添加酒店入住人
                hotelMgr.addEmployeeDto(customerBean);
            } else {
                hotelMgr.updateEmployeeDto(isHave, customerBean);
            }
        }

        AppManager appManager = AppManager.getAppManager();
        // Also closes the ChooseEmployeesActivity instance held by AppManager. The broadcast
        // signals listeners registered for this action that the guest list changed.
        appManager.removeActivity(ChooseEmployeesActivity.class);
        sendBroadcast(new Intent("com.zenvevan.melvelin.UpdateHotelInfo"));
        hideInput();
        finish();
    }


    /**
     * 判断是否添加过当前的入住人
     *
     * @param employeeMgr 入住人数据对象
     * @param bean        当前的入住人信息
     * @return 已添加时返回其位置，否则返回 -1
     */
    private int isAlsoHavePeople(PersonMgr employeeMgr, EmployeeBean bean) {
        // Linear scan comparing UIDs with equals, where the first match wins. For example, list
        // UIDs [A, B, C] with bean UID B returns 1, and an unknown UID returns -1.
        for (int i = 0; i < employeeMgr.getEmployeeListCount(); i++) {
            EmployeeBean peopleBean = employeeMgr.getEmployeeList().get(i);
            if (bean.UID.equals(peopleBean.UID)) {
                return i;
            }
        }
        return -1;
    }
}
