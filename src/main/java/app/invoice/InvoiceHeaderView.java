package app.invoice;

import com.base.app.core.model.entity.invoice.InvoiceHeaderEntity;

import mvp.BaseView;

/**
 * View for an invoice header, its loading state and submit button.
 */
public interface InvoiceHeaderView extends BaseView {
	void showHeader(InvoiceHeaderEntity entity);
	void setLoadingState(boolean state);
	void setSubmitEnabled(boolean state);
}
