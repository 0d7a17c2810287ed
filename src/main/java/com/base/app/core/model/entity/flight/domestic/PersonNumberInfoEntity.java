/*
 * Counts the adults, children and infants of a booking, starting at one adult and none of the
 * others. The counts are set directly, copied from another instance, or recomputed from a traveler
 * list by classifying each traveler's passenger type for a business type and departure date.
 * showNumberInfo turns the non-zero counts into localized labels. isNotEquals reports a difference
 * only when children or infants are involved.
 */
package com.base.app.core.model.entity.flight.domestic;

import com.base.app.core.R;
import com.base.app.core.model.entity.traveler.TravelerEntity;
import com.base.app.core.model.entity.traveler.TravelerLimitEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.util.ResourceHelper;
import app.util.StringUtils;

/**
 * 成人，儿童和婴儿数量
 */
public class PersonNumberInfoEntity implements Serializable {
    /**
     * This default of one adult and no others holds until a setter or a setNumberData overload
     * replaces it.
     */
    private int adultNumber = 1;
    private int childNumber = 0;
    private int babyNumber = 0;

    public int getAdultNumber() {
        return adultNumber;
    }

    public int getBabyNumber() {
        return babyNumber;
    }

    public int getChildNumber() {
        return childNumber;
    }

    /**
     * Returns true only when viewObj is non-null, differs in at least one count, and this instance
     * has a child or an infant. For example, this 2/0/0 against 1/0/0 gives false, while this
     * 1/1/0 against 1/0/0 gives true. Only this instance's child and infant counts are tested, not
     * those of viewObj.
     */
    public boolean isNotEquals(PersonNumberInfoEntity viewObj) {
        if (viewObj != null && (viewObj.adultNumber != this.adultNumber || this.childNumber != viewObj.childNumber || this.babyNumber != viewObj.babyNumber)) {
            //包含儿童或婴儿
            if (this.childNumber > 0 || this.babyNumber > 0) {
                return true;
            }
        }
        return false;
    }

    public void setAdultNumber(int adultNumber) {
        this.adultNumber = adultNumber;
    }

    public void setBabyNumber(int babyNumber) {
        this.babyNumber = babyNumber;
    }

    public void setChildNumber(int childNumber) {
        this.childNumber = childNumber;
    }

    public void setNumberData(int adultNumber, int childNumber, int babyNumber) {
        this.adultNumber = adultNumber;
        this.childNumber = childNumber;
        this.babyNumber = babyNumber;
    }

    /**
     * Each non-zero count becomes a formatted resource string, and the strings are joined by
     * spaces. For example, 2 adults, 0 children and 1 infant yield only the adult and infant
     * labels.
     */
    public String showNumberInfo() {
        List<String> list = new ArrayList<>();
        if (adultNumber > 0) {
            list.add(ResourceHelper.formatResWithNumber(R.string.Adults_1_x, adultNumber));
        }
        if (childNumber > 0) {
            list.add(ResourceHelper.formatResWithNumber(R.string.Children_1_x, childNumber));
        }
        if (babyNumber > 0) {
            list.add(ResourceHelper.formatResWithNumber(R.string.Baby_1_x, babyNumber));
        }
        return StringUtils.joinNonEmpty(" ", list);
    }

    /**
     * A null viewObj leaves the current counts unchanged.
     */
    public void setNumberData(PersonNumberInfoEntity viewObj) {
        if (viewObj != null) {
            this.adultNumber = viewObj.getAdultNumber();
            this.childNumber = viewObj.getChildNumber();
            this.babyNumber = viewObj.getBabyNumber();
        }
    }

    /**
     * A null or empty list leaves the counts unchanged. Otherwise all three counts are reset to
     * zero before counting, so the result reflects only this list.
     */
    public void setNumberData(int businessType, String departDate, List<TravelerEntity> travelerList) {
        if (travelerList != null && travelerList.size() > 0) {
            this.adultNumber = 0;
            this.childNumber = 0;
            this.babyNumber = 0;
            // One TravelerLimitEntity carrying departDate is built once and shared by every
            // traveler's type check in the loop.
            TravelerLimitEntity limit = new TravelerLimitEntity();
            limit.setDepartDate(departDate);
            for (TravelerEntity traveler : travelerList) {
                // 2：儿童，3：婴儿，其余按成人计
                switch (traveler.getPassengerType(businessType, limit)) {
                    case 2:
                        this.childNumber += 1;
                        break;
                    case 3:
                        this.babyNumber += 1;
                        break;
                    default:
                        this.adultNumber += 1;
                        break;
                }
            }
        }
    }
}
