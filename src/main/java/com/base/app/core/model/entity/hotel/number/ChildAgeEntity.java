/*
 * A child-age choice whose display label is built once from the age, plus a checked flag.
 */
package com.base.app.core.model.entity.hotel.number;

import com.base.app.core.R;

import app.util.ResourceHelper;

public class ChildAgeEntity {
    private String Name;
    private int Age;
    private boolean IsChecked;

    public ChildAgeEntity(int age) {
        // Ages above 0 use the Age_x string with the number, while 0 or below use the
        // UnderOneYearOld string.
        if (age > 0)
            Name = ResourceHelper.formatResWithNumber(R.string.Age_x, age);
        else
            Name = ResourceHelper.getAppString(R.string.UnderOneYearOld);
        // setAge later changes only Age and does not rebuild Name.
        Age = age;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public int getAge() {
        return Age;
    }

    public void setAge(int age) {
        Age = age;
    }

    public boolean isChecked() {
        return IsChecked;
    }

    public void setChecked(boolean checked) {
        IsChecked = checked;
    }
}
