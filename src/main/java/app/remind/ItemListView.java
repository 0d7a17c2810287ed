package app.remind;

import java.util.List;

import mvp.BaseView;

public interface ItemListView extends BaseView {
	/**
	 * View that displays a raw List of items.
	 */
	void showItems(List items);
}
