/*
 * View contract for showing a traveler list, the selected keys and a loading state.
 */
package app.traveler.picker;

import java.util.List;

import com.lib.app.core.base.activity.view.IBaseView;

public interface TravelerListView extends IBaseView {
    void showTravelerList(List travelerList, int type, boolean isSamePlane);
    void showSelectedTravelers(List selectedKeys);
    void setTravelerLoading(boolean isLoading);
}
