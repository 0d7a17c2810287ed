/*
 * Holds seat choice data for one side of a trip: the seat codes offered on the left and right, a
 * type code and name, whether a quiet coach is shown, and whether seats can be chosen at all.
 * TrainBookNewInit.buildSeatRowList makes rows from it only when CanChooseSeat is true.
 */
package com.base.app.core.model.entity.train.book;

import java.util.ArrayList;
import java.util.List;

public class TrainChooseSeatInfoEntity {
    private List<String> LeftChooseSeatCodes;
    private boolean IsDisplayQuietCoach;
    private String TypeCode;
    private String TypeName;
    private List<String> RightChooseSeatCodes;
    private boolean CanChooseSeat;

    public List<String> getLeftChooseSeatCodes() {
        return LeftChooseSeatCodes;
    }

    public List<String> getRightChooseSeatCodes() {
        return RightChooseSeatCodes;
    }

    /**
     * Returns a new list with the left codes first, then the right codes. A null side is skipped,
     * so two null sides give an empty list. Changing the result leaves the stored lists untouched.
     */
    public List<String> getSeatTypeList() {
        List<String> list = new ArrayList<>();
        if (LeftChooseSeatCodes != null) {
            list.addAll(LeftChooseSeatCodes);
        }
        if (RightChooseSeatCodes != null) {
            list.addAll(RightChooseSeatCodes);
        }
        return list;
    }

    public String getTypeCode() {
        return TypeCode;
    }

    public String getTypeName() {
        return TypeName;
    }

    public boolean isCanChooseSeat() {
        return CanChooseSeat;
    }

    public boolean isDisplayQuietCoach() {
        return IsDisplayQuietCoach;
    }

    public void setCanChooseSeat(boolean canChooseSeat) {
        CanChooseSeat = canChooseSeat;
    }

    public void setDisplayQuietCoach(boolean displayQuietCoach) {
        IsDisplayQuietCoach = displayQuietCoach;
    }

    public void setLeftChooseSeatCodes(List<String> leftChooseSeatCodes) {
        LeftChooseSeatCodes = leftChooseSeatCodes;
    }

    public void setRightChooseSeatCodes(List<String> rightChooseSeatCodes) {
        RightChooseSeatCodes = rightChooseSeatCodes;
    }

    public void setTypeCode(String typeCode) {
        TypeCode = typeCode;
    }

    public void setTypeName(String typeName) {
        TypeName = typeName;
    }

}
