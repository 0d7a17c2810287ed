/*
 * Holds the five extend field values of an order and fills them from several sources: another
 * instance, a traveler, a list of extend field settings, or a list of booking cells. Two numbering
 * schemes meet here: settings and getExtendField/setExtendField use types 1 to 5, while booking
 * cells use types 4 to 8 for the same five fields. Each loader assigns only the fields its source
 * names, so untouched fields keep their earlier values.
 */
package com.base.app.core.model.params;

import com.base.app.core.model.entity.menu.BookCellInfoEntity;
import com.base.app.core.model.entity.traveler.TravelerEntity;
import com.base.app.core.model.manage.setting.ExtendFieldSettingsEntity;

import java.io.Serializable;
import java.util.List;

public class BaseExtendFieldOrderParams implements Serializable {
    private String ExtendField1;
    private String ExtendField2;
    private String ExtendField3;
    private String ExtendField4;
    private String ExtendField5;

    /**
     * All five fields start null and are filled by the setters.
     */
    public BaseExtendFieldOrderParams() {
    }

    public String getExtendField1() {
        return ExtendField1;
    }

    public String getExtendField2() {
        return ExtendField2;
    }

    public String getExtendField3() {
        return ExtendField3;
    }

    public String getExtendField4() {
        return ExtendField4;
    }

    public String getExtendField5() {
        return ExtendField5;
    }

    /**
     * A null source is a no-op. Otherwise all five fields are overwritten, including with any
     * nulls the source holds.
     */
    public void setExtendField(BaseExtendFieldOrderParams extendFieldParams) {
        if (extendFieldParams != null) {
            ExtendField1 = extendFieldParams.getExtendField1();
            ExtendField2 = extendFieldParams.getExtendField2();
            ExtendField3 = extendFieldParams.getExtendField3();
            ExtendField4 = extendFieldParams.getExtendField4();
            ExtendField5 = extendFieldParams.getExtendField5();
        }
    }

    public void setExtendField1(String extendField1) {
        ExtendField1 = extendField1;
    }

    public void setExtendField2(String extendField2) {
        ExtendField2 = extendField2;
    }

    public void setExtendField3(String extendField3) {
        ExtendField3 = extendField3;
    }

    public void setExtendField4(String extendField4) {
        ExtendField4 = extendField4;
    }

    public void setExtendField5(String extendField5) {
        ExtendField5 = extendField5;
    }

    /**
     * Booking cell types are offset by three from the field numbers: type 4 fills ExtendField1, up
     * to type 8 filling ExtendField5, and any other type is skipped. When two cells share a type,
     * the later one wins. A null or empty list changes nothing.
     */
    public void setExtendFieldList(List<BookCellInfoEntity> extendFieldList) {
        if (extendFieldList != null && extendFieldList.size() > 0) {
            for (BookCellInfoEntity book : extendFieldList) {
                if (book.getType() == 4) {
                    ExtendField1 = book.getValue();
                } else if (book.getType() == 5) {
                    ExtendField2 = book.getValue();
                } else if (book.getType() == 6) {
                    ExtendField3 = book.getValue();
                } else if (book.getType() == 7) {
                    ExtendField4 = book.getValue();
                } else if (book.getType() == 8) {
                    ExtendField5 = book.getValue();
                }
            }
        }
    }

    /**
     * A null traveler leaves all five fields null.
     */
    public BaseExtendFieldOrderParams(TravelerEntity travelerEntity) {
        if (travelerEntity != null) {
            ExtendField1 = travelerEntity.getExtendField1();
            ExtendField2 = travelerEntity.getExtendField2();
            ExtendField3 = travelerEntity.getExtendField3();
            ExtendField4 = travelerEntity.getExtendField4();
            ExtendField5 = travelerEntity.getExtendField5();
        }
    }

    /**
     * Copies the five fields of another order part, as setExtendField(extendFieldParams) does.
     */
    public BaseExtendFieldOrderParams(BaseExtendFieldOrderParams extendFieldParams) {
        setExtendField(extendFieldParams);
    }

    /**
     * Each setting's value goes to the field its type (1 to 5) names, as setExtendField(type, value)
     * does. A null list leaves all five fields null.
     */
    public BaseExtendFieldOrderParams(List<ExtendFieldSettingsEntity> extendFieldSettingsList) {
        if (extendFieldSettingsList != null) {
            for (ExtendFieldSettingsEntity setting : extendFieldSettingsList) {
                setExtendField(setting.getType(), setting.getValue());
            }
        }
    }

    /**
     * Returns an empty string for a type outside 1 to 5, but null for a valid type whose field was
     * never set, so callers can tell the two apart. For example, getExtendField(6) gives "".
     */
    public String getExtendField(int extendFieldType) {
        if (extendFieldType == 1) {
            return ExtendField1;
        } else if (extendFieldType == 2) {
            return ExtendField2;
        } else if (extendFieldType == 3) {
            return ExtendField3;
        } else if (extendFieldType == 4) {
            return ExtendField4;
        } else if (extendFieldType == 5) {
            return ExtendField5;
        }
        return "";
    }

    /**
     * A type outside 1 to 5 is ignored, so a setting of type 0 or 6 passed in by the list
     * constructor leaves every field as it was.
     */
    public void setExtendField(int extendFieldType, String extendField) {
        if (extendFieldType == 1) {
            ExtendField1 = extendField;
        } else if (extendFieldType == 2) {
            ExtendField2 = extendField;
        } else if (extendFieldType == 3) {
            ExtendField3 = extendField;
        } else if (extendFieldType == 4) {
            ExtendField4 = extendField;
        } else if (extendFieldType == 5) {
            ExtendField5 = extendField;
        }
    }
}
