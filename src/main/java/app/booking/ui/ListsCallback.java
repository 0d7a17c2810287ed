package app.booking.ui;

import java.util.List;

public interface ListsCallback {

    /**
     * Delivers two raw Lists in one call; argument order tells them apart.
     */
    void onListsLoaded(List first, List second);
}
