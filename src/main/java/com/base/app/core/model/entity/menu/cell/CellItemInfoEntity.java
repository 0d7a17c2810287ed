package com.base.app.core.model.entity.menu.cell;

import com.base.app.core.R;
import com.base.app.core.util.TravelUtils;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lib.app.core.tool.MaskUtils;

import app.util.ResourceHelper;
import app.util.StringUtils;

import app.validation.IdCardUtil;
import app.validation.RegexValidator;

/**
 * Row model for a list cell. getItemType maps type, fieldType and slotType onto CellMultiViewType
 * ids, and the other build methods derive the warning, hint and mask text from the same fields.
 */
public class CellItemInfoEntity implements MultiItemEntity {
    private int type;
    private String title;
    private String subTitle;
    private int typeValue;
    private int extendType;
    private int fieldType;
    private String code;
    private String value;
    private String hint;
    private String errWarn;
    private int slotType; // Input Special Handle: (0:默认  1：转拼音 （中文名）)
    private boolean isPrivacyProtect;
    private boolean isChecked;
    private boolean isDisplay = true;
    private boolean isEdit = false;
    private boolean hideRequired;
    private boolean isShowErrWarn;
    private boolean isRequired = false;
    private boolean isFocus; //是否获得焦点

    /**
     * fieldType starts at 4, so a new cell shows as Text with the select-style warning until a
     * fieldType is set. value starts as an empty string, not null.
     */
    public CellItemInfoEntity(int type) {
        this.type = type;
        this.fieldType = 4;
        this.value = "";
    }

    @Override
    public int getItemType() {
        // type 11 and 10 take precedence over fieldType, and slotType only counts when fieldType
        // is 0. For example, type 11 with fieldType 0 and slotType 1 gives Mobile, not ToPinyin.
        int viewType;
        if (type == 11) {
            viewType = CellMultiViewType.Mobile;
        } else if (type == 10) {
            viewType = CellMultiViewType.Sex;
        } else {
            if (fieldType == 0) {
                if (slotType == 1) {
                    viewType = CellMultiViewType.ToPinyin;
                } else if (slotType == 2) {
                    viewType = CellMultiViewType.SwitchName;
                } else {
                    viewType = CellMultiViewType.Input;
                }
            } else if (fieldType == 3) {
                viewType = CellMultiViewType.Switch;
            } else {
                viewType = CellMultiViewType.Text;
            }
        }
        return viewType;
    }

    /**
     * fieldType 0 asks to fill, 2 asks to fill or choose, and every other value asks to select;
     * title is placed into the chosen format.
     */
    public String buildErrWarn() {
        String errWarning;
        if (fieldType == 0) {
            errWarning = ResourceHelper.formatResWithString(R.string.PleaseFill_x, title);
        } else if (fieldType == 2) {
            errWarning = ResourceHelper.formatResWithString(R.string.PleaseFillOrChoose_x, title);
        } else {
            errWarning = ResourceHelper.formatResWithString(R.string.PleaseSelect_x, title);
        }
        return errWarning;
    }

    /**
     * type 13 is masked as an email; every other type uses the generic mask with an empty
     * fallback.
     */
    public String buildMask() {
        String mask;
        if (type == 13) {
            mask = MaskUtils.instance.maskEmail(value);
        } else {
            mask = MaskUtils.instance.maskWithDefault(value, "");
        }
        return mask;
    }

    /**
     * The order matters: a non-editable cell always shows the Unmodifiable text, even when a
     * custom hint is set, and a custom hint wins over the generated optional or required hint.
     */
    public String buildHint() {
        String hint = "";
        if (!isEdit) {
            hint = ResourceHelper.getAppString(R.string.Unmodifiable);
        } else if (StringUtils.isNotEmpty(this.hint)) {
            hint = this.hint;
        } else {
            hint = TravelUtils.getOptionalHint(fieldType, isRequired);
        }
        return hint;
    }

    /**
     * Masked display is tied to editability: only non-editable cells show the mask.
     */
    public boolean isDisplayMask() {
        return !isEdit;
    }

    /**
     * An arrow is shown only for fieldType 1 or 2, and only while the cell is editable.
     */
    public boolean isDisplayArrow() {
        return (fieldType == 1 || fieldType == 2) && isEdit;
    }

    // Returns true when the current value should be flagged as invalid
    public boolean isValidated() {
        // An empty value is never flagged by these format checks.
        if (type == 2 || type == 3) {
            return StringUtils.isNotEmpty(value) && !RegexValidator.isValidEnglishName(value);
        } else if (type == 11 || type == 12) {
            // The phone check also uses code, which stays null until setCode is called.
            return StringUtils.isNotEmpty(value) && !RegexValidator.isValidPhoneWithRegex(code, value);
        } else if (type == 13) {
            return StringUtils.isNotEmpty(value) && !RegexValidator.isValidEmail(value);
        } else if (type == 6) {
            // type 6 is checked with IdCardUtil only when typeValue is 1; any other typeValue
            // passes.
            if (typeValue == 1 && StringUtils.isNotEmpty(value)) {
                return !IdCardUtil.isValid(value);
            }
            return false;
        }
        // Every other type is flagged only when isShowErrWarn is set and value is not empty.
        if (isShowErrWarn) {
            return StringUtils.isNotEmpty(value);
        } else {
            return false;
        }
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public int getTypeValue() {
        return typeValue;
    }

    public void setTypeValue(int typeValue) {
        this.typeValue = typeValue;
    }

    public int getExtendType() {
        return extendType;
    }

    public void setExtendType(int extendType) {
        this.extendType = extendType;
    }

    public int getFieldType() {
        return fieldType;
    }

    public void setFieldType(int fieldType) {
        this.fieldType = fieldType;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public String getErrWarn() {
        return errWarn;
    }

    public void setErrWarn(String errWarn) {
        this.errWarn = errWarn;
    }

    public int getSlotType() {
        return slotType;
    }

    public void setSlotType(int slotType) {
        this.slotType = slotType;
    }

    public boolean isPrivacyProtect() {
        return isPrivacyProtect;
    }

    public void setPrivacyProtect(boolean privacyProtect) {
        isPrivacyProtect = privacyProtect;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public boolean isDisplay() {
        return isDisplay;
    }

    public void setDisplay(boolean display) {
        isDisplay = display;
    }

    public boolean isEdit() {
        return isEdit;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    public boolean isHideRequired() {
        return hideRequired;
    }

    public void setHideRequired(boolean hideRequired) {
        this.hideRequired = hideRequired;
    }

    public boolean isShowErrWarn() {
        return isShowErrWarn;
    }

    public void setShowErrWarn(boolean showErrWarn) {
        isShowErrWarn = showErrWarn;
    }

    public boolean isRequired() {
        return isRequired;
    }

    public void setRequired(boolean required) {
        isRequired = required;
    }

    public boolean isFocus() {
        return isFocus;
    }

    public void setFocus(boolean focus) {
        isFocus = focus;
    }
}
