package listener

import com.base.app.core.model.entity.hotel.filter.HotelFilterSearchEntity
import com.lib.app.core.base.widget.BaseDialog

/**
 * Told the hotel filter item (brand, landmark, ...) that the user picked in the city picker's search, with the
 * picker dialog, which stays open.
 */
fun interface CityFilterListener {
    fun onFilterSelected(dialog: BaseDialog?, entity: HotelFilterSearchEntity?)
}
