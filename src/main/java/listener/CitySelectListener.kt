package listener

import com.base.app.core.model.db.CityEntity

/**
 * Told the city that the user picked in the city picker.
 */
fun interface CitySelectListener {
    fun onCitySelected(entity: CityEntity)
}
