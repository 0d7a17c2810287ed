/*
 * One selectable business row: type, name, booking description, selection flag and budget. It
 * implements Serializable, and all its fields are primitives or Strings.
 */
package com.base.app.core.model.entity.apply;

import java.io.Serializable;

public class AppyBusinessEntity implements Serializable {

    private boolean IsSelect;
    private int Type;
    private String Name;
    private String BookDesc;
    private double Budget;

    /**
     * IsSelect starts false and Budget 0 until set.
     */
    public AppyBusinessEntity(int type, String name, String bookDesc) {
        this.Type = type;
        this.Name = name;
        this.BookDesc = bookDesc;
    }

    public String getBookDesc() {
        return BookDesc;
    }

    public double getBudget() {
        return Budget;
    }

    public String getName() {
        return Name;
    }

    public int getType() {
        return Type;
    }

    public boolean isSelect() {
        return IsSelect;
    }

    public void setBookDesc(String bookDesc) {
        BookDesc = bookDesc;
    }

    public void setBudget(double budget) {
        Budget = budget;
    }

    public void setName(String name) {
        Name = name;
    }

    /**
     * The no-argument form flips the selection, so two calls restore it; setSelect(boolean) sets
     * it outright.
     */
    public void setSelect() {
        this.IsSelect = !this.IsSelect;
    }

    public void setType(int type) {
        Type = type;
    }

    public void setSelect(boolean select) {
        this.IsSelect = select;
    }
}
