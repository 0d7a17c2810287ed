package app.invoice;

import com.base.app.core.model.entity.invoice.InvoiceDetailsEntity;

import progress.BaseProgressView;

/**
 * Progress-capable view for invoice details with its own loading toggle.
 */
public interface InvoiceDetailView extends BaseProgressView {
	void showDetails(InvoiceDetailsEntity entity);
	void showLoading3();
	void hideLoading3();
}
