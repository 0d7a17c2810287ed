package app.traveler.picker;

import java.util.List;

import view.BaseView;

/**
 * View contract for the traveler list and the keys currently selected.
 */
public interface TravelerListView extends BaseView {
    void showTravelerList(List travelerList, int type, boolean isSamePlane);
    void showSelectedTravelers(List selectedKeys);
    void setTravelerLoading(boolean isLoading);
}
