/*
 * Turns a list of business type codes into AppyBusinessEntity rows with localized names, then
 * copies selection and budget from earlier rows. The code list may be null: getBusinessTypes
 * replaces null with an empty list, while buildSegmentTypes checks the field itself.
 */
package com.base.app.core.model.entity.apply;

import com.base.app.core.R;

import java.util.ArrayList;
import java.util.List;

import app.util.ResourceHelper;

public class ApplyBusinessTypeResult {
    private List<Integer> BusinessTypes;

    public ApplyBusinessTypeResult() {
    }

    /**
     * Codes 11, 41, 21, 51, 31 and 61 each map to a name and a description string resource. Other
     * codes are skipped, and duplicate codes give duplicate rows; for example, [21, 99, 11] yields
     * two rows, 21 then 11.
     */
    public List<AppyBusinessEntity> buildSegmentTypes(List<AppyBusinessEntity> applyBooks) {
        List<AppyBusinessEntity> list = new ArrayList<>();
        if (BusinessTypes != null) {
            for (Integer type : BusinessTypes) {
                if (type == 11) {
                    list.add(new AppyBusinessEntity(type, ResourceHelper.getAppString(R.string.DomesticFlights), ResourceHelper.getAppString(R.string.DomesticFlights_1)));
                } else if (type == 41) {
                    list.add(new AppyBusinessEntity(type, ResourceHelper.getAppString(R.string.IntlFlights), ResourceHelper.getAppString(R.string.IntlFlights_1)));
                } else if (type == 21) {
                    list.add(new AppyBusinessEntity(type, ResourceHelper.getAppString(R.string.DomesticHotel), ResourceHelper.getAppString(R.string.DomesticHotel_1)));
                } else if (type == 51) {
                    list.add(new AppyBusinessEntity(type, ResourceHelper.getAppString(R.string.IntlHotel), ResourceHelper.getAppString(R.string.InternationalHotel_1)));
                } else if (type == 31) {
                    // Train and car use the same resource for both name and description.
                    list.add(new AppyBusinessEntity(type, ResourceHelper.getAppString(R.string.TrainTicket), ResourceHelper.getAppString(R.string.TrainTicket)));
                } else if (type == 61) {
                    list.add(new AppyBusinessEntity(type, ResourceHelper.getAppString(R.string.Car), ResourceHelper.getAppString(R.string.Car)));
                }
            }
        }

        // Matching is by type, and if several earlier rows share a type the last one wins. A row
        // with no match keeps IsSelect false and Budget 0.
        if (applyBooks != null && applyBooks.size() > 0) {
            for (AppyBusinessEntity entity : list) {
                for (AppyBusinessEntity book : applyBooks) {
                    if (book.getType() == entity.getType()) {
                        entity.setSelect(book.isSelect());
                        entity.setBudget(book.getBudget());
                    }
                }
            }
        }

        return list;
    }

    public List<Integer> getBusinessTypes() {
        // Lazy creation keeps callers from seeing null and lets them add codes to the stored list.
        if (BusinessTypes == null) {
            BusinessTypes = new ArrayList<>();
        }
        return BusinessTypes;
    }

    public void setBusinessTypes(List<Integer> businessTypes) {
        BusinessTypes = businessTypes;
    }
}
