/*
 * Holds one hotel filter category: a type code, a display name, a position code and its list of
 * conditions, each of which may carry third-level children. The query methods walk Conditions to
 * collect names or ids of the selected entries. They skip any entry whose name equals the
 * localized All resource string. getChildItemList and getChildChildItemList feed the two display
 * levels. Conditions stays null until it is set or first read through getChildItemList.
 */
package com.base.app.core.model.entity.hotel;

import com.base.app.core.model.entity.hotel.filter.HotelFilterItemEntity;
import com.base.app.core.R;
import com.custom.util.ResUtils;
import com.custom.util.StrUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HotelFilterEntity implements Serializable {
    private int Type;//类型
    /**
     * Compared with the argument of getSelectItemAll(int) and getItemAll; on a mismatch both
     * return an empty list.
     */
    private int FilterType;//位置
    private String TypeName;//类型名字
    private List<HotelFilterItemEntity> Conditions;//数据
    private boolean IsMuitSelect;//是否多选

    /**
     * FilterType starts at 2, so getSelectItemAll(2) and getItemAll(2) match until setFilterType
     * changes it; Conditions is left null.
     */
    public HotelFilterEntity(int type, String TypeName) {
        this.Type = type;
        this.FilterType = 2;
        this.TypeName = TypeName;
    }

    /**
     * An entry with third-level children contributes only its selected children, and its own flag
     * is ignored; a leaf contributes itself if selected. Example: Conditions [All, A with a1
     * selected and a2 not, B selected] and a matching filterType give [a1, B].
     */
    public List<String> getSelectItemAll(int filterType) {
        List<String> selectTag = new ArrayList<>();
        if (Conditions != null && Conditions.size() > 0) {
            for (HotelFilterItemEntity item : Conditions) {
                // The FilterType test does not vary per item, so a mismatch still walks every
                // entry and adds nothing.
                if (FilterType == filterType && !StrUtil.equals(item.getName(), ResUtils.getStr(R.string.All))) {
                    if (item.buildChildChildItemList().size() > 0) {
                        for (HotelFilterItemEntity itemC : item.buildChildChildItemList()) {
                            if (itemC.isSelect()) {
                                selectTag.add(itemC.getName());
                            }
                        }
                    } else {
                        if (item.isSelect()) {
                            selectTag.add(item.getName());
                        }
                    }
                }
            }
        }

        return selectTag;
    }

    /**
     * Names every non-All condition in order, selected or not, without descending into children.
     */
    public List<String> getItemAll(int filterType) {
        List<String> selectTag = new ArrayList<>();
        if (Conditions != null && Conditions.size() > 0) {
            for (HotelFilterItemEntity item : Conditions) {
                if (FilterType == filterType && !StrUtil.equals(item.getName(), ResUtils.getStr(R.string.All))) {
                    selectTag.add(item.getName());
                }
            }
        }

        return selectTag;
    }

    //区别 id与 名称
    public List<String> getSelectItemAll() {
        // Same walk as getSelectItemAll(int), but it collects ids and ignores FilterType, so it
        // answers for any position code.
        List<String> selectTag = new ArrayList<>();
        if (Conditions != null && Conditions.size() > 0) {
            for (HotelFilterItemEntity item : Conditions) {
                if (!StrUtil.equals(item.getName(), ResUtils.getStr(R.string.All))) {
                    if (item.buildChildChildItemList().size() > 0) {
                        for (HotelFilterItemEntity itemC : item.buildChildChildItemList()) {
                            if (itemC.isSelect()) {
                                selectTag.add(itemC.getId());
                            }
                        }
                    } else {
                        if (item.isSelect()) {
                            selectTag.add(item.getId());
                        }
                    }
                }
            }
        }
        return selectTag;
    }

    //一、二级的展示
    public List<HotelFilterItemEntity> getChildItemList() {
        // The new list is stored, not just returned, so items added by callers stay in this
        // entity; getConditions can still return null.
        if (Conditions == null) {
            Conditions = new ArrayList<>();
        }
        return Conditions;
    }

    //第三级内容展示
    public List<HotelFilterItemEntity> getChildChildItemList(int postion) {
        // A null Conditions, a position outside 0..size-1, or a child list that is null or empty
        // all give a fresh empty list, so additions to that list are not kept.
        if (Conditions != null && postion >= 0 && Conditions.size() > postion && Conditions.get(postion).buildChildChildItemList() != null &&
                Conditions.get(postion).buildChildChildItemList().size() > 0) {
            return Conditions.get(postion).buildChildChildItemList();
        }
        return new ArrayList<>();
    }

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }

    public String getTypeName() {
        return TypeName;
    }

    public void setTypeName(String typeName) {
        TypeName = typeName;
    }

    public int getFilterType() {
        return FilterType;
    }

    public void setFilterType(int filterType) {
        FilterType = filterType;
    }

    public List<HotelFilterItemEntity> getConditions() {
        return Conditions;
    }

    public void setConditions(List<HotelFilterItemEntity> conditions) {
        Conditions = conditions;
    }

    public boolean isMuitSelect() {
        return IsMuitSelect;
    }

    public void setMuitSelect(boolean muitSelect) {
        IsMuitSelect = muitSelect;
    }
}
