/*
 * Collects or edits one passenger for a flight change and returns that passenger to the screen
 * that opened it. On launch it reads an AirChangePassenger, an edit flag, a list position and an
 * optional title from the Intent, then fills the form from that passenger. Company config decides
 * whether the department and cost-center rows are shown. Choosing a cost center opens
 * ChooseNodeActivity with request code 100, and its result updates the same passenger object. The
 * confirm button validates the fields in a fixed order, copies them back into the passenger, and
 * finishes with RESULT_OK carrying the passenger and the position it received.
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
import com.zenvevan.melvelin.bean.AirChangePassenger;
import com.zenvevan.melvelin.bean.CostCenterBean;
import com.zenvevan.melvelin.common.HSAppliction;
import com.zenvevan.melvelin.util.IdcardValidator;
import com.zenvevan.melvelin.util.StrUtil;
import com.zenvevan.melvelin.util.ToastUtils;
import com.zenvevan.melvelin.view.CustomBtn;
import com.zenvevan.melvelin.view.multilevel.treelist.Node;
import com.soldelio.melvelinLive.R;

public class FlightChangeAddPassengeInfoActivity extends BaseActivity implements
		View.OnClickListener
{
	@BindView(R.id.et_chinese_name)
	EditText etChineseName;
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
	 * Whether the notification checkbox panel is expanded; it starts collapsed and flips on each
	 * tap of rlNoticeOpen.
	 */
	private boolean isNoticeOpen = false;
	/**
	 * Copies of company config flags set in setListener; completeAction later uses the cost-center
	 * pair to decide whether an empty cost center blocks saving.
	 */
	private boolean IsDeptDisplay;
	private boolean IsCostCenterDisplay;
	private boolean IsCostCenterMandatory;

	/**
	 * The position is echoed back unchanged in the result, so the caller can tell which list entry
	 * to replace; it is -1 when the launching Intent carries none.
	 */
	public boolean isModify = false;
	public int position;

	/**
	 * The passenger being edited, shared by form setup, the cost-center result and the save step;
	 * it is never null once initActionBar has run.
	 */
	private AirChangePassenger peopleBean;

	@Override
	protected boolean unbindActionBar() {
		return false;
	}

	@Override
	protected int bindView()
	{
		return R.layout.flight_activity_change_add_passenge;
	}

	@Override
	protected void initActionBar()
	{
		// Keeps the soft keyboard hidden when the screen first opens, even though the first field
		// is editable.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

		setActionbarTitle(R.string.add_passager_info);

		// Confirm button placed in the action bar's right slot; tapping it runs completeAction,
		// which is the only path that returns a result.
		TextView tvComplete = new CustomBtn(this,
				R.string.confirm);
		updateRightView(tvComplete);
		tvComplete.setOnClickListener(view -> completeAction());

		// 获取传递的数据
		Intent intent = getIntent();
		// The same "people_info" key is used for the result Intent, so the caller reads the edited
		// passenger back under the key it sent.
		peopleBean = (AirChangePassenger) intent.getSerializableExtra("people_info");
		isModify = intent.getBooleanExtra("isModify", false);
		position = intent.getIntExtra("position", -1);
		String title = intent.getStringExtra("title");
		// A non-empty title from the caller replaces the default title set just above.
		if (StrUtil.isNotEmpty(title))
			setActionbarTitle(title);


		// 没有获取到乘机人时创建一个实例
		if (peopleBean == null)
			peopleBean = new AirChangePassenger();

	}

	@Override
	protected void initView()
	{
	}

	@Override
	protected void setListener()
	{
		llIdCard.setOnClickListener(this);
		llCostCenter.setOnClickListener(this);
		rlNoticeOpen.setOnClickListener(this);

		// Brings the arrow row and panel into line with isNoticeOpen (false at first), so both
		// start collapsed.
		rlNoticeOpen.setSelected(isNoticeOpen);
		if (isNoticeOpen)
			llNotice.setVisibility(View.VISIBLE);
		else
			llNotice.setVisibility(View.GONE);

		IsDeptDisplay = HSAppliction.getCompanyConfigBean().IsDeptDisplay;
		IsCostCenterDisplay = HSAppliction.getCompanyConfigBean().IsCostCenterDisplay;
		IsCostCenterMandatory = HSAppliction.getCompanyConfigBean().IsCostCenterMandatory;
		llDepartment.setVisibility(IsDeptDisplay ? View.VISIBLE : View.GONE);
		llCostCenter.setVisibility(IsCostCenterDisplay ? View.VISIBLE:View.GONE);

		//default values
		cbBookSMS.setChecked(peopleBean.IsSendBookSMS);
		cbTicketSMS.setChecked(peopleBean.IsSendTicketSMS);
		cbBookMail.setChecked(peopleBean.IsSendBookMail);
		cbTicketMail.setChecked(peopleBean.IsSendTicketMail);
	}

	@Override
	protected void doBusiness()
	{
		etChineseName.setText(peopleBean.Name);
		etPhoneNumber.setText(peopleBean.Mobile);
		etEmail.setText(peopleBean.Email);
		etDepartment.setText(peopleBean.Department);
		tvCostCenter.setText(peopleBean.CostCenterName);

		tvIdCard.setText(peopleBean.CredentialName);
		etIdCardNumber.setText(peopleBean.CredentialNo);

		// Moves the cursor after the last character of a prefilled phone number, so editing starts
		// at the end; this is skipped when the number is empty.
		if (StrUtil.isNotEmpty(etPhoneNumber.getText().toString()))
		{
			CharSequence text = etPhoneNumber.getText();
			if (text instanceof Spannable)
			{
				Spannable spanText = (Spannable) text;
				Selection.setSelection(spanText, text.length());
			}
		}
	}

	@Override
	public void onClick(View v)
	{
		Intent intent;
		switch (v.getId())
		{
			case R.id.ll_id_card:

				break;
			case R.id.ll_cost_center:
				intent = new Intent(context, ChooseNodeActivity.class);
				intent.putExtra("fromType", 2);
				// The chosen node comes back in onActivityResult under this request code 100.
				startActivityForResult(intent, 100);

				break;
			case R.id.rl_notice_open:
			{
				isNoticeOpen = !isNoticeOpen;
				rlNoticeOpen.setSelected(isNoticeOpen);
				if (isNoticeOpen)
					llNotice.setVisibility(View.VISIBLE);
				else
					llNotice.setVisibility(View.GONE);
			}
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK && requestCode == 100)
		{
			// Only a CostCenterBean node updates the stored id and name, but the label always
			// shows the node's name; if the bean is null, the label changes while the passenger
			// keeps its old cost center.
			Node node = (Node) data.getExtras().getSerializable("node");
			CostCenterBean centerBean = (CostCenterBean) node.bean;

			if (centerBean != null)
			{
				peopleBean.CostCenterId = centerBean.CostCenterID;
				peopleBean.CostCenterName = centerBean.Name;
			}

			tvCostCenter.setText(node.getName());
		}
	}

	/**
	 * 保存
	 */
	private void completeAction()
	{
		// Checks run in order and stop at the first failure with a toast: name present and
		// well-formed, credential number present, ID-card check only when the label reads 身份证,
		// number accepted by checkAccountMark, then phone present and valid. For example, a valid
		// name with an empty number shows show_input_id_number and saves nothing.
		if (StrUtil.isEmpty(etChineseName.getText().toString()))
		{
			ToastUtils.showShort(R.string.show_input_name_not_null);

		} else if (!StrUtil.isPassengeName(etChineseName.getText().toString()))
		{
			ToastUtils.showShort(R.string.show_input_name_wrong_format);

		}else if (StrUtil.isEmpty(etIdCardNumber.getText().toString()))
		{
			ToastUtils.showShort(
                    R.string.show_input_id_number);

		} else if (!IdcardValidator.isValidatedAllIdcard(etIdCardNumber.getText().toString())
				&& tvIdCard.getText().toString().trim().equals("身份证"))
		{
			ToastUtils.showShort(R.string.show_input_correct_id_card);

		}else if (!StrUtil.checkAccountMark(etIdCardNumber.getText().toString()))
		{
			ToastUtils.showShort(
                    R.string.show_input_correct_id_number);

		} else if (StrUtil.isEmpty(etPhoneNumber.getText().toString()))
		{
			ToastUtils.showShort(R.string.show_input_phone);

		} else if (!StrUtil.isMobileNO(etPhoneNumber.getText().toString()))
		{
			ToastUtils.showShort(R.string.show_input_correct_phone);

		} else
		{
			// Email is required and validated only when a mail box is ticked; with both unticked,
			// any text, including empty, is accepted.
			if (cbBookMail.isChecked() || cbTicketMail.isChecked())
			{
				if (StrUtil.isEmpty(etEmail.getText().toString()))
				{
					ToastUtils.showShort(R.string.show_input_mail);
					return;
				} else if (!StrUtil.isValidEMail(etEmail.getText().toString()))
				{
					ToastUtils.showShort(R.string.show_input_correct_mail);
					return;
				}
			}

			// An empty cost center blocks saving only when the company both shows and requires it;
			// the check reads the label, so a name set in onActivityResult counts.
			if(IsCostCenterDisplay && IsCostCenterMandatory && StrUtil.isEmpty(tvCostCenter.getText().toString()))
			{
				ToastUtils.showShort(R.string.show_input_cost_center);
				return;
			}

			// Credential name and cost center are not read from the form here; they keep what
			// peopleBean already holds or what onActivityResult set.
			peopleBean.Name = etChineseName.getText().toString().trim();
			peopleBean.CredentialNo = etIdCardNumber.getText().toString().trim();
			peopleBean.Department = etDepartment.getText().toString().trim();
			peopleBean.Mobile = etPhoneNumber.getText().toString().trim();
			peopleBean.Email = etEmail.getText().toString().trim();
			peopleBean.IsSendTicketMail = cbTicketMail.isChecked();
			peopleBean.IsSendTicketSMS = cbTicketSMS.isChecked();
			// Booking notifications are stored as off regardless of what the booking checkboxes
			// show.
			peopleBean.IsSendBookMail = false;
			peopleBean.IsSendBookSMS = false;

			Intent intent = new Intent();
			intent.putExtra("people_info", peopleBean);
			intent.putExtra("position", position);
			setResult(RESULT_OK, intent);
			finish();
		}
	}

}
