/*
 * View contract extending IBaseView with a details setter and a paired showLoading3 and
 * hideLoading3 call.
 */
package app.invoice;

import com.base.app.core.model.entity.invoice.InvoiceDetailsEntity;

import com.lib.app.core.base.activity.view.IBaseView;

public interface InvoiceDetailView extends IBaseView {
	void showDetails(InvoiceDetailsEntity entity);
	void showLoading3();
	void hideLoading3();
}
