/*
 * View contract extending IBaseView that takes an untyped list of items.
 */
package app.remind;

import java.util.List;

import com.lib.app.core.base.activity.view.IBaseView;

public interface ItemListView extends IBaseView {
	void showItems(List items);
}
