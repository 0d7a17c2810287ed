/*
 * PagerAdapter whose page objects are the views themselves. instantiateItem adds the stored view
 * to the container, destroyItem removes it, and isViewFromObject compares by identity. Returning
 * POSITION_NONE makes the pager recreate every page after notifyDataSetChanged, so replaced views
 * appear.
 */
package com.module.unit.kefu.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class MenueAdapter extends PagerAdapter {
    public List items;

    public MenueAdapter(List items) {
        this.items = items;
        if (this.items == null) {
            this.items = new ArrayList();
        }
    }

    /**
     * Copies into the adapter's own list. Passing that same list would clear it first and leave it
     * empty.
     */
    public void setItems(List items) {
        if (this.items == null) {
            this.items = new ArrayList();
        }
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The guard only skips adding the view. get still throws for a position outside the list.
        if (items.size() > position) {
            container.addView(((View) items.get(position)));
        }
        return items.get(position);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }
}
