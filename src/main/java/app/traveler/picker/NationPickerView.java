/*
 * Declares getNationList, whose key and callback may be null, plus a static helper that nulls
 * skipped arguments according to a bit mask.
 */
package app.traveler.picker;

import com.base.app.core.model.entity.traveler.PickerNationBean;

import kotlin.jvm.functions.Function1;

import com.lib.app.core.base.activity.mvp.AbsPresenter;

public interface NationPickerView extends AbsPresenter {
    // 默认参数调用：mask 中对应位被置位的参数取 null
    static void getNationListWithDefaults(NationPickerView view, PickerNationBean key, Function1 callback, int mask, Object handler) {
        // A non-null handler is rejected with UnsupportedOperationException.
        if (handler != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getNationList");
        }
        // For example, mask 2 keeps key but passes a null callback, and mask 3 nulls both.
        view.getNationList((mask & 1) != 0 ? null : key, (mask & 2) != 0 ? null : callback);
    }

    void getNationList(/* nullable */PickerNationBean key, /* nullable */Function1 callback);
}
