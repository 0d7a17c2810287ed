package app.booking.ui;

import java.util.List;

public interface DataListener {

    /**
     * data is a raw List, so its element type is unchecked at compile time.
     */
    void onDataLoaded(List data);
}
