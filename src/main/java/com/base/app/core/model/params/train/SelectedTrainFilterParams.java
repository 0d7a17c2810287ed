/*
 * Reduces one train filter to its type and the keys of its checked items.
 */
package com.base.app.core.model.params.train;

import com.base.app.core.model.entity.train.filter.TrainFilterEntity;
import com.base.app.core.model.entity.train.filter.TrainFilterItemEntity;

import java.util.ArrayList;
import java.util.List;

import app.util.StringUtils;

public class SelectedTrainFilterParams {

    private int TrainFilterType;
    private List<String> SelectedValues;

    public int getTrainFilterType() {
        return TrainFilterType;
    }

    /**
     * A null filter leaves the type at 0 and SelectedValues null. Otherwise only checked items
     * with a non-empty key are kept, in item order and with duplicates kept. For example, items A
     * checked, B unchecked and an empty key checked give [A].
     */
    public SelectedTrainFilterParams(TrainFilterEntity filter) {
        if (filter != null) {
            this.TrainFilterType = filter.getTrainFilterType();

            this.SelectedValues = new ArrayList<>();
            if (filter.getItems() != null && filter.getItems().size() > 0) {
                for (TrainFilterItemEntity item : filter.getItems()) {
                    if (item.getIsChecked() && StringUtils.isNotEmpty(item.getKey())) {
                        SelectedValues.add(item.getKey());
                    }
                }
            }
        }
    }

    public List<String> getSelectedValues() {
        return SelectedValues;
    }

    public void setSelectedValues(List<String> selectedValues) {
        SelectedValues = selectedValues;
    }

    public void setTrainFilterType(int trainFilterType) {
        TrainFilterType = trainFilterType;
    }
}
