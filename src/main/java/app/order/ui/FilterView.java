/*
 * Filter contract built on AbsPresenter<LxdView>, plus a static helper that sets a default for
 * isResetSort before calling applyFilter on the given view.
 */
package app.order.ui;

import com.base.app.core.model.entity.order.HsFilterEntity;

import com.lib.app.core.base.activity.mvp.AbsPresenter;

public interface FilterView extends AbsPresenter<LxdView> {
    void applyFilter(int focus, HsFilterEntity filterChip, boolean isResetSort);

    // Falls back to isResetSort = false when bit 4 of the mask is set.
    static void applyFilterWithDefaults(FilterView view, int focus, HsFilterEntity filterChip, boolean isResetSort, int mask, Object superCall) {
        // A non-null superCall throws without applying the filter.
        if (superCall != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getRecordDetails");
        } else {
            // Mask 4 forces isResetSort to false even when true was passed, while mask 0 keeps the
            // caller's value.
            if ((mask & 4) != 0) {
                isResetSort = false;
            }

            view.applyFilter(focus, filterChip, isResetSort);
        }
    }
}
