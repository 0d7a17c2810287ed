/*
 * Holds one row of an editable form and derives its layout, hint, error state, error prompt and
 * masked text from type, fieldType, slotType and isEdit. getItemType checks type before fieldType,
 * so rows of type 10 or 11 ignore fieldType. isEdit gates the arrow, the mask and the hint
 * together, so a read-only row shows the mask and the unmodifiable hint. isValidated picks a
 * format check by type and returns true when a non-empty value fails it.
 */
package com.base.app.core.model.entity.cell;

import com.base.app.core.R;
import com.base.app.core.util.HsUtil;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.custom.util.ResUtils;
import com.custom.util.StrUtil;
import com.lib.app.core.tool.CodeUtil;
import com.zenvevan.melvelin.util.IdcardValidator;
import com.lib.app.core.tool.regex.RegexUtils;

public class CellItemInfoEntity implements MultiItemEntity {


    /**
     * fieldType 4 and an empty value are the starting state, so getItemType yields Text unless
     * type is 10 or 11. isEdit starts false, so a new row is masked until setEdit(true).
     */
    public CellItemInfoEntity(int type) {
        this.type = type;
        this.fieldType = 4;
        this.value = "";
    }

    /**
     * The order matters. Type 11 gives Mobile and type 10 gives Sex before fieldType is read. For
     * fieldType 0, slotType 1 gives ToPinyin, 2 gives SwitchName and any other value gives Input.
     * For example, type 6 with fieldType 0 and slotType 2 yields SwitchName.
     */
    public int getItemType(){
        if(type == 11) return CellMultiViewType.Mobile;
        if(type == 10) return CellMultiViewType.Sex;
        if(fieldType == 0) {
            if(slotType == 1) return CellMultiViewType.ToPinyin;
            if(slotType == 2) return CellMultiViewType.SwitchName;
            return CellMultiViewType.Input;
        }
        else if(fieldType == 3) return CellMultiViewType.Switch;
        return CellMultiViewType.Text;
    }

    /**
     * 是否显示箭头
     * @return
     */
    public boolean isDisplayArrow() {
        // The arrow needs both a fieldType of 1 or 2 and an editable row, so read-only rows never
        // show one.
        return (fieldType == 1
                || fieldType == 2)
                && isEdit;
    }

    /**
     * 遮罩是否显示
     * @return
     */
    public boolean isDisplayMask() {
        return !isEdit;
    }

    /**
     * 生成提示语句
     * @return
     */
    public String buildHint(){
        // The read-only check comes first, so even a custom hint is replaced by the unmodifiable
        // text while isEdit is false.
        if(!isEdit){
            return ResUtils.getStr(R.string.Unmodifiable);
        }
        if(StrUtil.isNotEmpty(hint)){
            return hint;
        }
        return HsUtil.buildHintText(fieldType, isRequired);
    }

    /**
     * A true result means the value is non-empty and fails the check chosen by type. An empty or
     * null value is never flagged for types 2, 3, 6, 11, 12 or 13.
     */
    public boolean isValidated(){
        if(type == 2 || type == 3){
            //英文字母验证
            return StrUtil.isNotEmpty(value) && !RegexUtils.checkEnglish(value);
        }
        // The mobile check receives code together with value, so the result depends on what
        // setCode stored.
        if(type == 11 || type == 12){
            //电话验证
            return StrUtil.isNotEmpty(value) && !RegexUtils.isValidMobile(code, value);
        }
        if(type == 13){
            //Email验证
            return StrUtil.isNotEmpty(value) && !RegexUtils.isValidEMail(value);
        }
        // The ID number check runs only when typeValue is 1. Any other typeValue returns false for
        // type 6 whatever the value holds.
        if(type == 6){
            //证件号验证
            return typeValue == 1 && StrUtil.isNotEmpty(value) && !IdcardValidator.isValidatedAllIdcard(value);
        }
        // For types without a built-in check, the caller-set isShowErrWarn flag decides, and only
        // while value is non-empty.
        return isShowErrWarn && StrUtil.isNotEmpty(value);
    }

    /**
     * 生成错误提示
     * @return
     */
    public String buildErrWarn(){
        // fieldType 0 uses the fill prompt and 2 the fill-or-choose prompt. Every other value,
        // including the constructor's 4 and the switch type 3, uses the select prompt.
        if(fieldType == 0){
            return ResUtils.getStrX(R.string.PleaseFill_x, title);
        }
        else if(fieldType == 2){
            return ResUtils.getStrX(R.string.PleaseFillOrChoose_x, title);
        }
        else {
            return ResUtils.getStrX(R.string.PleaseSelect_x, title);
        }
    }

    /**
     * Type 13 uses the email mask helper, and every other type uses the general mask with an empty
     * second argument.
     */
    public String buildMask(){
        if(type == 13) return CodeUtil.emailMask(value);
        return CodeUtil.buildMask(value, "");
    }

    private boolean isEdit;
    private String title;
    private String subTitle;
    private boolean isChecked;
    private boolean isDisplay  = true;
    private String value;
    private boolean isRequired;
    private boolean isPrivacyProtect;
    private int fieldType;
    private String code;
    private int type;
    private int extendType;
    private boolean hideRequired;
    /**
     * slotType only affects getItemType when fieldType is 0.
     */
    private int slotType;
    private boolean isFocus;

    /**
     * Only the getter and setter touch errWarn. buildErrWarn builds its prompt from fieldType and
     * title instead.
     */
    private String errWarn;
    private boolean isShowErrWarn;

    /**
     * 设定 证件号校验
     */
    private int typeValue;

    public boolean isEdit() {
        return isEdit;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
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

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public boolean isRequired() {
        return isRequired;
    }

    public void setRequired(boolean mandatory) {
        isRequired = mandatory;
    }

    public int getFieldType() {
        return fieldType;
    }

    public void setFieldType(int fieldType) {
        this.fieldType = fieldType;
    }

    public boolean isDisplay() {
        return isDisplay;
    }

    public void setDisplay(boolean display) {
        isDisplay = display;
    }

    public int getExtendType() {
        return extendType;
    }

    public void setExtendType(int extendType) {
        this.extendType = extendType;
    }

    private String hint;

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public boolean isPrivacyProtect() {
        return isPrivacyProtect;
    }

    public void setPrivacyProtect(boolean privacyProtect) {
        isPrivacyProtect = privacyProtect;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getTypeValue() {
        return typeValue;
    }

    public void setTypeValue(int typeValue) {
        this.typeValue = typeValue;
    }

    public String getErrWarn() {
        return errWarn;
    }

    public void setErrWarn(String errWarn) {
        this.errWarn = errWarn;
    }

    public boolean isShowErrWarn() {
        return isShowErrWarn;
    }

    public void setShowErrWarn(boolean showErrWarn) {
        isShowErrWarn = showErrWarn;
    }

    public int getSlotType() {
        return slotType;
    }

    public void setSlotType(int slotType) {
        this.slotType = slotType;
    }

    public boolean isHideRequired() {
        return hideRequired;
    }

    public void setHideRequired(boolean hideRequired) {
        this.hideRequired = hideRequired;
    }

    public boolean isFocus() {
        return isFocus;
    }

    public void setFocus(boolean focus) {
        isFocus = focus;
    }
}
