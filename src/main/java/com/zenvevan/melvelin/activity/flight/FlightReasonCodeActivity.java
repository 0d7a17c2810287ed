/*
 * Collects the reason code a flight order needs and then places the order. doBusiness reads the
 * total price, the order parameters, the submit details and an optional ReasonCodeInfoBean from
 * the intent, and that bean, if present, becomes the only row of the list. An edited reason comes
 * back in onActivityResult under request code 100 and is written into the row at the returned
 * position. Tapping next checks that every row has a reason, copies it into flightOrderModel and
 * posts the order with PlaceOrderApi; on success FlightSubmitActivity opens with the order and
 * travel IDs.
 */
package com.zenvevan.melvelin.activity.flight;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.zenvevan.melvelin.adapter.FlightReasonCodeInfoAdapter;
import com.zenvevan.melvelin.api.PlaceOrderApi;
import com.zenvevan.melvelin.api.exception.HttpOnNextListener;
import com.zenvevan.melvelin.base.BaseActivity;
import com.zenvevan.melvelin.bean.FlightResultBean;
import com.zenvevan.melvelin.bean.FlightSubmitDetailBean;
import com.zenvevan.melvelin.bean.ReasonCodeInfoBean;
import com.zenvevan.melvelin.request.FlightOrderParams;
import com.lib.app.core.tool.JSONTools;
import com.zenvevan.melvelin.util.StrUtil;
import com.zenvevan.melvelin.util.ToastUtils;
import com.soldelio.melvelinLive.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 填写Reason Code
 */
public class FlightReasonCodeActivity extends BaseActivity implements
		View.OnClickListener {

	private ListView lvReason;
	private TextView tvTotalMoney;
	private TextView tvNext;

	private FlightReasonCodeInfoAdapter adapter;

	private List<ReasonCodeInfoBean> displayList;

	private ReasonCodeInfoBean reasonCodeInfoDto;
	private FlightSubmitDetailBean submitDetailBean;
	private FlightOrderParams flightOrderModel;

	@Override
	protected boolean unbindActionBar() {
		return false;
	}

	@Override
	protected int bindView() {
		return R.layout.flight_activity_reason_code;
	}

	@Override
	protected void initActionBar() {
		setActionbarTitle(R.string.fill_in_reason);
	}

	@Override
	protected void initView() {
		lvReason = findViewById(R.id.lv_reason);
		tvTotalMoney = findViewById(R.id.tv_total_money);

		tvNext = findViewById(R.id.tv_next);
		tvNext.setOnClickListener(this);
	}

	@Override
	protected void setListener() {

	}

	@Override
	protected void doBusiness() {
		Intent intent = getIntent();
		// A missing total shows as 0.
		double totalPrice = intent.getDoubleExtra("totalPrice", 0);
		String totalMoney = "￥" + StrUtil.doubleFormat(totalPrice);
		tvTotalMoney.setText(totalMoney);

		// Without these extras empty beans are used, so later calls on flightOrderModel and
		// submitDetailBean never meet null.
		if (intent.hasExtra("flightOrderModel")) {
			this.flightOrderModel = (FlightOrderParams) intent.getSerializableExtra("flightOrderModel");
		} else {
			this.flightOrderModel = new FlightOrderParams();
		}

		if (intent.hasExtra("submitDetailBean")) {
			this.submitDetailBean = (FlightSubmitDetailBean) intent.getSerializableExtra("submitDetailBean");
		} else {
			this.submitDetailBean = new FlightSubmitDetailBean();
		}

		if (intent.hasExtra("reasonCodeInfoDto")) {
			this.reasonCodeInfoDto = (ReasonCodeInfoBean) intent.getSerializableExtra("reasonCodeInfoDto");
		}

		displayList = new ArrayList<>();
		// The list holds at most one row; without the extra it is empty, and next submits straight
		// away because the check loop has nothing to test.
		if (reasonCodeInfoDto != null) {
			displayList.add(reasonCodeInfoDto);
		}

		adapter = new FlightReasonCodeInfoAdapter(displayList, this);
		lvReason.setAdapter(adapter);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		if (resultCode == RESULT_OK) {
			if (requestCode == 100) {
				String reason = data.getExtras().getString("reason", "");
				// Position defaults to 0; the bounds check below drops a result whose position
				// lies outside the list.
				int position = data.getExtras().getInt("position", 0);

				if (displayList != null && displayList.size() > position) {
					ReasonCodeInfoBean tartBean = displayList.get(position);
					tartBean.rcCodeReason = reason;
				}
			}

			// Refreshes the rows on any OK result so the edited reason shows.
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_next:
			nextAction();
			break;

		default:
			break;
		}
	}

	/**
	 * 点击下一步
	 */
	private void nextAction(){
		// Stops at the first empty reason with a toast and submits nothing; each filled reason
		// overwrites the cabin reason, so with several rows the last one would win.
		for (ReasonCodeInfoBean reasonCodeInfoDto : displayList) {
			if (StrUtil.isEmpty(reasonCodeInfoDto.rcCodeReason)) {
				ToastUtils.showLong("请填写Reason Code");
				return;
			}

			flightOrderModel.setCabinReason(reasonCodeInfoDto.rcCodeReason);
		}

		submitOrder();
	}

	/**
	 * 下单核心接口
	 */
	public void submitOrder(){

		showLoadingDialog(R.string.loading_wait, "placeorder");

		// The order body is the whole params object as JSON, including the cabin reason set above.
		String jsonOrder = JSONTools.objectToJson(flightOrderModel);
		PlaceOrderApi api = new PlaceOrderApi(jsonOrder);
		api.setOnNextListener(new HttpOnNextListener<FlightResultBean>() {
			@Override
			public void onSuccess(FlightResultBean flightResultDto, String mothead) {

				hideLoadingDialog();

				// Carries the approval start info from the result into the details passed to the
				// next screen.
				if(submitDetailBean != null){
					submitDetailBean.setVettingStartInfo(flightResultDto.VettingStartInfo);
				}

				Intent intent = new Intent(context, FlightSubmitActivity.class);
				intent.putExtra("OrderID", flightResultDto.OrderID);
				intent.putExtra("TravelID", flightResultDto.TravelID);
				intent.putExtra("submitDetailBean", submitDetailBean);
				startActivity(intent);
			}

			@Override
			public void onFailure(String errorMessage, int errorType) {
				// The loading dialog closes on both outcomes; on failure the user stays here and
				// can tap next again.
				hideLoadingDialog();
				ToastUtils.showShort(errorMessage);

			}
		});
		api.startRequest(context);
	}
}
