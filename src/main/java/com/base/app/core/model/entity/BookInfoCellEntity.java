/*
 * Holds one row of a booking form and derives its display from fieldType. getItemType gives view
 * type 1 for fieldType 0 and 2 otherwise. buildErrWarn wraps the title in a fill, fill-or-choose
 * or select prompt. isDisplayArrow shows an arrow for fieldType 1 or 2. A non-empty hint set
 * through setHint replaces the hint generated by HsUtil. The constructor sets only type and
 * fieldType, so title stays null until setTitle runs.
 */
package com.base.app.core.model.entity;

import com.base.app.core.R;
import com.base.app.core.model.entity.other.BusinessItemEntity;
import com.base.app.core.util.HsUtil;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.custom.util.ResUtils;
import com.custom.util.StrUtil;

import java.util.List;

/**
 * 下单预订 CellView 的信息配置
 */
public class BookInfoCellEntity implements MultiItemEntity {


    /**
     * Every fieldType other than 0 maps to 2, including unknown values. For example, fieldType 2
     * gives 2 and so does fieldType 5.
     */
    public int getItemType(){
        return fieldType == 0 ? 1 : 2;
    }

    /**
     * 生成错误提示
     * @return
     */
    public String buildErrWarn(){
        // fieldType 0 gets the fill prompt and 2 the fill-or-choose prompt. Every other value,
        // including 1, falls to the select prompt. The title is read at call time, so set it
        // first.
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
     * 生成提示语句
     * @return
     */
    public String buildHint(){
        // A null or empty custom hint falls back to text built from fieldType and isRequired.
        if(StrUtil.isNotEmpty(hint)){
            return hint;
        }
        return HsUtil.buildHintText(fieldType, isRequired);
    }

    /**
     * 是否显示箭头
     * @return
     */
    public boolean isDisplayArrow() {
        return fieldType == 1 || fieldType == 2;
    }

    /**
     * fieldType starts at 0, so a new row reports item type 1, uses the fill prompt and shows no
     * arrow until setFieldType changes it.
     */
    public BookInfoCellEntity(int type) {
        this.type = type;
        fieldType = 0;
    }

    public boolean isAllowAdd() {
        return isAllowAdd;
    }

    public void setAllowAdd(boolean allowAdd) {
        isAllowAdd = allowAdd;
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

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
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

    private String title;
    private String value;
    private boolean isRequired;
    private int fieldType;
    private boolean isAllowAdd;
    private BusinessItemEntity businessItem;
    /**
     * Rows start visible and stay so until setDisplay(false) is called.
     */
    private boolean isDisplay = true;
    private int type;
    /**
     * 扩展类型
     */
    private int extendType;
    private List<String> reasons;
    private String hint;

    public BusinessItemEntity getBusinessItem() {
        return businessItem;
    }

    public void setBusinessItem(BusinessItemEntity businessItem) {
        this.businessItem = businessItem;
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

    public List<String> getReasons() {
        return reasons;
    }

    public void setReasons(List<String> reasons) {
        this.reasons = reasons;
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }
}
