/*
 * View contract extending IBaseView that receives a list of invoice items with its page number and
 * a hasPage flag, plus a refreshing flag.
 */
package app.invoice;

import java.util.List;

import com.base.app.core.model.entity.invoice.InvoiceItemEntity;

import com.lib.app.core.base.activity.view.IBaseView;

public interface InvoiceListView extends IBaseView {
	void showList(List<InvoiceItemEntity> entities, int page, boolean hasPage);
	void setRefreshing(boolean state);
}
