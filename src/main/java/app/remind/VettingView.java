/*
 * View contract extending IBaseView that receives a vetting result, an error text, an invoice-mark
 * result, a dismiss request, and customer-service info with a chat-button flag.
 */
package app.remind;

import com.base.app.core.model.entity.company.CustomerServiceInitInfo;
import com.base.app.core.model.entity.vetting.VettingHandleResult;
import com.base.hs.net.data.MarkInvoiceBean;

import com.lib.app.core.base.activity.view.IBaseView;

public interface VettingView extends IBaseView {
	void showVettingResult(VettingHandleResult result);
	void showError(String error);
	void showMarkResult(MarkInvoiceBean result);
	void dismissDialog();
	void showCustomerService(CustomerServiceInitInfo imInfo, boolean chatButtonType);
}
