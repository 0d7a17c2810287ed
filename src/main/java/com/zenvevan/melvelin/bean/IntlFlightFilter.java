/*
 * One filter group made of a sort number, a label and a list of options; haveSelect reports
 * whether any option in it is selected.
 */
package com.zenvevan.melvelin.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class IntlFlightFilter implements Serializable {

    private int Sort;
    private String Label;
    private List<IntlFlightFilterItem> Item;

    public IntlFlightFilter() {
        super();
        Item = new ArrayList<>();
    }

    /**
     * Stores the list as given, possibly null; getItem later replaces a null with an empty list.
     */
    public IntlFlightFilter(int Sort, String Label, List<IntlFlightFilterItem> Item) {
        this.Sort = Sort;
        this.Label = Label;
        this.Item = Item;
    }

    /**
     * Stops at the first selected item, and a null or empty Item list gives false. It reads the
     * field directly, so it does not create the list.
     */
    public boolean haveSelect() {
        boolean result = false;
        if (Item != null) {
            for (IntlFlightFilterItem item : Item) {
                if (item.isSelect()) {
                    result = true;
                    break;
                }
            }
        }
        return result;
    }

    public int getSort() {
        return Sort;
    }

    public void setSort(int sort) {
        Sort = sort;
    }

    public String getLabel() {
        return Label;
    }

    public void setLabel(String label) {
        Label = label;
    }

    public List<IntlFlightFilterItem> getItem() {
        if (Item == null) {
            Item = new ArrayList<>();
        }
        return Item;
    }

    public void setItem(List<IntlFlightFilterItem> item) {
        Item = item;
    }
}
