package listener;

import com.base.app.core.model.db.CityEntity;

import java.util.List;

/**
 * Told the cities that the user picked in the city picker's multi-select mode, as one list, when confirm is tapped.
 */
public interface CityMultiSelectListener {
    void onSelectCity(List<CityEntity> cities);
}
