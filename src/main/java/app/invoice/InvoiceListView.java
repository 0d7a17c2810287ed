package app.invoice;

import java.util.List;

import mvp.BaseView;

public interface InvoiceListView extends BaseView {
	/**
	 * page and hasPage travel with the entities for paging.
	 */
	void showList(List entities, int page, boolean hasPage);
	void setRefreshing(boolean state);
}
