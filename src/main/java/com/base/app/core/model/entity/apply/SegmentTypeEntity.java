/*
 * One selectable trip segment type, holding a numeric type, a name, hint text, a selection flag
 * and a budget. ApplySegmentEntity and ApplySubmitInfoEntity read its type, name and budget.
 */
package com.base.app.core.model.entity.apply;

public class SegmentTypeEntity {
    private int Type;// 行程类型
    private String Name;// 行程类型名称
    private boolean IsSelect;// 是否选中
    private String BookDesc;//提示语
    /**
     * The constructor leaves this at 0, which getSegmentInfo treats as no budget to show.
     */
    private double Budget;

    public SegmentTypeEntity(int type, String name, String bookDesc) {
        this.Type = type;
        this.Name = name;
        this.BookDesc = bookDesc;
    }

    /**
     * Toggles rather than sets, so two calls restore the previous value; setSelect(boolean)
     * assigns the flag directly.
     */
    public void setSelect() {
        IsSelect = !IsSelect;
    }

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public boolean isSelect() {
        return IsSelect;
    }

    public void setSelect(boolean select) {
        IsSelect = select;
    }

    public String getBookDesc() {
        return BookDesc;
    }

    public void setBookDesc(String bookDesc) {
        BookDesc = bookDesc;
    }

    public double getBudget() {
        return Budget;
    }

    public void setBudget(double budget) {
        Budget = budget;
    }
}
