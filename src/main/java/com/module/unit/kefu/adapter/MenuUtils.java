/*
 * Builds a paged menu on a ViewPager: setMenus turns each non-null sublist into a two-column
 * RecyclerView page, hands the pages to a MenueAdapter and adds one indicator dot per group when
 * there are at least two groups. Tapping an item sends the matching MenuItemEntity to the
 * ChatCallback. When a page is selected, its dot is disabled and the other dots are enabled.
 * Touches and drags on the pager turn off the optional SwipeRefreshLayout, and it is turned back
 * on when the touch is released or cancelled, or when the page settles.
 */
package com.module.unit.kefu.adapter;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.base.app.core.model.entity.chat.MenuItemEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import app.chat.ChatCallback;

public class MenuUtils implements ViewPager.OnPageChangeListener, View.OnTouchListener {
    public ViewPager viewPager;
    public LinearLayout dotContainer;
    public SwipeRefreshLayout swipeRefreshLayout;

    public List dots;
    public List pages;

    public MenueAdapter adapter;
    public ChatCallback menuClickListener;
    public Context context;

    /**
     * The pages list given to the adapter here stays the adapter's own list, and later updates are
     * copied into it by setItems.
     */
    public MenuUtils(ViewPager viewPage, LinearLayout dotContainer, Context context) {
        this.context = context;
        this.viewPager = viewPage;
        this.dotContainer = dotContainer;
        dots = new ArrayList();
        pages = new ArrayList();
        adapter = new MenueAdapter(pages);
        viewPage.setAdapter(adapter);
        viewPage.setOnPageChangeListener(this);
        this.viewPager.setOnTouchListener(this);
    }

    /**
     * Returns null when there is no context. The click listener captures src, so a click position
     * indexes the same list the page shows.
     */
    public final RecyclerView createPage(List src) {
        if (context == null) {
            return null;
        }

        RecyclerView page = new RecyclerView(context);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        page.setLayoutParams(params);
        BaseQuickAdapter adapter = new ItemAdapter(src);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2);
        page.setLayoutManager(gridLayoutManager);
        page.setHasFixedSize(true);
        page.setNestedScrollingEnabled(false);
        page.setAdapter(adapter);
        adapter.setOnItemClickListener((inAdapter, view, position) -> onMenuItemClick(src, inAdapter, view, position));
        return page;
    }

    /**
     * The selector drawable follows the enabled state. setMenus passes false only for the first
     * dot, which marks the current page, and true for the others. The padding leaves 10 px on the
     * right and bottom as spacing.
     */
    public final ImageView createDot(boolean gray) {
        ImageView item = new ImageView(context);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        item.setLayoutParams(layoutParams);
        item.setImageResource(com.base.app.core.R.drawable.selector_menu);
        item.setPadding(0, 0, 10, 10);
        item.setEnabled(gray);
        return item;
    }

    /**
     * The size check stops a stale or out-of-range position from reaching get. Every element of
     * src must be a MenuItemEntity or the cast fails.
     */
    public final void onMenuItemClick(List src, BaseQuickAdapter inAdapter, View view, int position) {
        if (menuClickListener != null && src != null && src.size() > position) {
            menuClickListener.showMenuItem((MenuItemEntity) src.get(position));
        }
    }

    /**
     * A null argument is treated as no menus. Each element must be a List of MenuItemEntity. For
     * example, three groups give three pages and three dots, with dot 0 disabled.
     */
    public void setMenus(List menuItems) {
        if (menuItems == null) {
            menuItems = new ArrayList();
        }
        // A new list is needed because setItems clears the adapter's list before copying. That
        // list is the one created in the constructor, so refilling it directly would copy nothing.
        pages = new ArrayList();
        for (Object menuitem : menuItems) {
            if (menuitem != null) {
                pages.add(createPage((List) menuitem));
            }
        }

        dots = new ArrayList();
        dotContainer.removeAllViews();
        // With zero or one group there is nothing to page between, so the indicator row is hidden.
        if (menuItems.size() <= 1) {
            dotContainer.setVisibility(View.GONE);
        } else {
            dotContainer.setVisibility(View.VISIBLE);
        }

        if (menuItems.size() > 1) {
            for (int index = 0; index < menuItems.size(); index++) {
                ImageView dot = createDot(index != 0);
                dotContainer.addView(dot);
                dots.add(dot);
            }
        }
        // The constructor sets adapter, but the field is public. If it has been cleared, a new
        // adapter is built and attached; otherwise the existing one is refilled.
        if (adapter == null) {
            adapter = new MenueAdapter(pages);
            viewPager.setAdapter(adapter);
        } else {
            adapter.setItems(pages);
        }
    }

    public void setOnMenuClickListener(ChatCallback lister) {
        menuClickListener = lister;
    }

    public void setSwipeRefreshLayout(SwipeRefreshLayout swipeRefreshLayout) {
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    /**
     * Refresh is disabled while the user drags and re-enabled once the pager settles. The idle
     * state leaves it as it is.
     */
    @Override
    public void onPageScrollStateChanged(int state) {
        switch (state) {
            case ViewPager.SCROLL_STATE_DRAGGING:
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setEnabled(false);
                }
                break;
            case ViewPager.SCROLL_STATE_SETTLING:
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setEnabled(true);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Nothing to update with fewer than two pages or dots. For example, with three dots and
     * position 1, dots 0 and 2 end up enabled and dot 1 disabled.
     */
    @Override
    public void onPageSelected(int position) {
        if (pages == null || dots.size() <= 1 || pages.size() <= 1) {
            return;
        }

        for (int index = 0; index < dots.size(); index++) {
            ((View) dots.get(index)).setEnabled(true);
            if (index == position) {
                ((View) dots.get(index)).setEnabled(false);
            }
        }
    }

    /**
     * Returning false leaves the event to the ViewPager, so paging still works while refresh is
     * toggled.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setEnabled(false);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setEnabled(true);
                }
            default:
                break;
        }
        return false;
    }

    /**
     * Shows each menu item's question text in a single text cell.
     */
    public class ItemAdapter extends BaseQuickAdapter<MenuItemEntity, BaseViewHolder> {

        private ItemAdapter(@Nullable List<MenuItemEntity> data) {
            super(com.module.unit.kefu.R.layout.kefu_adapter_menu_item, data);
        }

        @Override
        public void convert(BaseViewHolder helper, MenuItemEntity item) {
            helper.setText(com.module.unit.kefu.R.id.tv_value, item.getQuestion());
        }
    }
}
