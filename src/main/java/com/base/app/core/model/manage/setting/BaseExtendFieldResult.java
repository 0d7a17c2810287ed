/*
 * Holds up to five optional extension field slots and turns the displayed ones into an ordered
 * list. getExtendFieldSettingsList walks slots 1 to 5 and skips null or hidden slots. It stamps
 * each kept entity with its slot number as type and the slot number plus three as book type, then
 * adds it. refreshData copies all five references from another instance, and ConfigureEntity reads
 * the same five getters, so the entity objects end up shared between holders.
 */
package com.base.app.core.model.manage.setting;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BaseExtendFieldResult implements Serializable {

    /**
     * Slot 1 of five; null means the slot is absent and is left out of the list. The type and book
     * type given to each slot depend on its position, not on anything stored here.
     */
    private ExtendFieldSettingsEntity ExtendFieldSettings1;
    private ExtendFieldSettingsEntity ExtendFieldSettings2;
    private ExtendFieldSettingsEntity ExtendFieldSettings3;
    private ExtendFieldSettingsEntity ExtendFieldSettings4;
    private ExtendFieldSettingsEntity ExtendFieldSettings5;

    public ExtendFieldSettingsEntity getExtendFieldSettings1() {
        return ExtendFieldSettings1;
    }

    public ExtendFieldSettingsEntity getExtendFieldSettings2() {
        return ExtendFieldSettings2;
    }

    public ExtendFieldSettingsEntity getExtendFieldSettings3() {
        return ExtendFieldSettings3;
    }

    public ExtendFieldSettingsEntity getExtendFieldSettings4() {
        return ExtendFieldSettings4;
    }

    public ExtendFieldSettingsEntity getExtendFieldSettings5() {
        return ExtendFieldSettings5;
    }

    /**
     * Changes the entities it returns: setType and setBookType write into the same objects the
     * fields hold, so every holder sharing them sees the new values. Example: with only slots 2
     * and 5 showing, the list has two entries with types 2 and 5 and book types 5 and 8, so a list
     * index does not equal its type. Returns an empty list, not null, when nothing shows.
     */
    public List<ExtendFieldSettingsEntity> getExtendFieldSettingsList() {
        List<ExtendFieldSettingsEntity> list = new ArrayList();
        // The null check must come first, because calling getIsDisplayExtendField on an absent
        // slot would throw.
        if (ExtendFieldSettings1 != null && ExtendFieldSettings1.getIsDisplayExtendField()) {
            ExtendFieldSettings1.setType(1);
            ExtendFieldSettings1.setBookType(4);
            list.add(ExtendFieldSettings1);
        }
        if (ExtendFieldSettings2 != null && ExtendFieldSettings2.getIsDisplayExtendField()) {
            ExtendFieldSettings2.setType(2);
            ExtendFieldSettings2.setBookType(5);
            list.add(ExtendFieldSettings2);
        }
        if (ExtendFieldSettings3 != null && ExtendFieldSettings3.getIsDisplayExtendField()) {
            ExtendFieldSettings3.setType(3);
            ExtendFieldSettings3.setBookType(6);
            list.add(ExtendFieldSettings3);
        }
        if (ExtendFieldSettings4 != null && ExtendFieldSettings4.getIsDisplayExtendField()) {
            ExtendFieldSettings4.setType(4);
            ExtendFieldSettings4.setBookType(7);
            list.add(ExtendFieldSettings4);
        }
        if (ExtendFieldSettings5 != null && ExtendFieldSettings5.getIsDisplayExtendField()) {
            ExtendFieldSettings5.setType(5);
            ExtendFieldSettings5.setBookType(8);
            list.add(ExtendFieldSettings5);
        }
        return list;
    }

    /**
     * A null argument leaves all five slots as they were. A non-null one replaces all five, even
     * overwriting a filled slot with null. Only references are copied, not the entities.
     */
    public void refreshData(BaseExtendFieldResult baseExtendFieldResult) {
        if (baseExtendFieldResult != null) {
            ExtendFieldSettings1 = baseExtendFieldResult.getExtendFieldSettings1();
            ExtendFieldSettings2 = baseExtendFieldResult.getExtendFieldSettings2();
            ExtendFieldSettings3 = baseExtendFieldResult.getExtendFieldSettings3();
            ExtendFieldSettings4 = baseExtendFieldResult.getExtendFieldSettings4();
            ExtendFieldSettings5 = baseExtendFieldResult.getExtendFieldSettings5();
        }
    }

    public void setExtendFieldSettings1(ExtendFieldSettingsEntity text) {
        ExtendFieldSettings1 = text;
    }

    public void setExtendFieldSettings2(ExtendFieldSettingsEntity select) {
        ExtendFieldSettings2 = select;
    }

    public void setExtendFieldSettings3(ExtendFieldSettingsEntity select) {
        ExtendFieldSettings3 = select;
    }

    public void setExtendFieldSettings4(ExtendFieldSettingsEntity select) {
        ExtendFieldSettings4 = select;
    }

    public void setExtendFieldSettings5(ExtendFieldSettingsEntity select) {
        ExtendFieldSettings5 = select;
    }
}
