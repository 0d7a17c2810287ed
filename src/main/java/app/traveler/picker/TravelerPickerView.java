/*
 * View contract for three flows, each with its own loading flag: showing a nation list with a
 * callback, showing traveler details, and showing a picker with its options.
 */
package app.traveler.picker;

import com.base.app.core.model.entity.traveler.PickerBean;
import com.base.app.core.model.entity.traveler.PickerNationBean;
import com.base.app.core.model.entity.traveler.TravelerEntity;

import java.util.List;

import kotlin.jvm.functions.Function1;

import com.lib.app.core.base.activity.view.IBaseView;

public interface TravelerPickerView extends IBaseView {
    void showNationList(PickerNationBean nationKey, List data, Function1 callback);
    void setNationLoading(boolean isLoading);

    void showTravelerInfo(TravelerEntity travelerInfo);
    void showPicker(PickerBean picker, List pickerList);
    void setPickerLoading(boolean isLoading);
}
