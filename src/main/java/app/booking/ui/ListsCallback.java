package app.booking.ui;

import com.base.app.core.model.entity.traveler.TravelerEntity;

import java.util.List;

public interface ListsCallback {

    /**
     * Delivers the selected and the quick travelers in one call; argument order tells them apart.
     */
    void onListsLoaded(List<TravelerEntity> first, List<TravelerEntity> second);
}
