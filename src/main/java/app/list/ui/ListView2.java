/*
 * List screen contract: progress and refresh indicators, plus a page of items with its cursor and
 * a flag.
 */
package app.list.ui;

import java.util.List;

import com.lib.app.core.base.activity.view.IBaseView;

public interface ListView2 extends IBaseView {

    void setProgressVisible(boolean visible);

    void setRefreshing(boolean refreshing);

    void showItems(List items, int pageCursor, boolean flag);
}
