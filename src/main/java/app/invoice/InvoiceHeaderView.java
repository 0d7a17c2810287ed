/*
 * View contract extending IBaseView that takes an invoice header entity plus two boolean switches,
 * one for loading state and one for enabling submit.
 */
package app.invoice;

import com.base.app.core.model.entity.invoice.InvoiceHeaderEntity;

import com.lib.app.core.base.activity.view.IBaseView;

public interface InvoiceHeaderView extends IBaseView {
	void showHeader(InvoiceHeaderEntity entity);
	void setLoadingState(boolean state);
	void setSubmitEnabled(boolean state);
}
