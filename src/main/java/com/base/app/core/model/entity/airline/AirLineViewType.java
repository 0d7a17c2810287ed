/*
 * Three distinct int constants: TITLE 1, Item 2, SEARCH 3.
 */
package com.base.app.core.model.entity.airline;

public interface AirLineViewType {
    int TITLE = 1;
    int Item = 2;
    int SEARCH = 3;
}
