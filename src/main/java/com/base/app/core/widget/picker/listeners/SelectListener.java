/*
 * Callback receiving a selection's position together with its SelectEntity of T.
 */
package com.base.app.core.widget.picker.listeners;

import com.base.app.core.widget.picker.entity.SelectEntity;

public interface SelectListener<T> {

    void onSelect(int position, SelectEntity<T> selectEntity);

}
