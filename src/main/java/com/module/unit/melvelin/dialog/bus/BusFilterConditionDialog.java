/*
 * Shows a bottom dialog for editing bus filter choices. A left list of categories drives a right
 * list of that category's checkable items, and a row of removable tag chips mirrors the current
 * picks. The dialog edits the caller's FilterEntity objects in place, so any checks made stay on
 * those objects even if it is closed without confirming. Each change runs the same chain: update
 * the checks, refresh both adapters, update the reset button, then rebuild tagList and the chips.
 * initData and initEvent use views that initView assigns, so initView must run first.
 */
package com.module.unit.melvelin.dialog.bus;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.app.core.model.entity.flight.domestic.FilterEntity;
import com.base.app.core.model.entity.flight.domestic.FilterItemEntity;
import com.base.app.core.model.entity.flight.FilterTagEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.custom.util.StrUtil;
import com.custom.widget.bar.TitleBar;
import com.google.android.flexbox.FlexboxLayout;
import com.lib.app.core.base.widget.BaseDialog;
import com.module.unit.melvelin.R;

import java.util.ArrayList;
import java.util.List;

public class BusFilterConditionDialog extends BaseDialog {
    public interface DialogClickListener {
        void sure(List<FilterEntity> filterList, boolean isCanReset);
    }

    /**
     * The caller's list itself, not a copy. Both adapters and the tag logic read and mutate its
     * entities.
     */
    private List<FilterEntity> filterList;
    private DialogClickListener listener;

    private RecyclerView rvMenu, rvMenuValue;
    private Item1Adapter item1Adapter;
    private Item2Adapter item2Adapter;
    /**
     * Index into filterList of the category shown on the right. It starts at 0, matching the first
     * category that initRightAdapter loads.
     */
    private int selectPosition;

    private LinearLayout llFilterTag;
    private FlexboxLayout flexFilterTag, flexFilterOnly;
    /**
     * The chips shown in flexFilterTag, each holding a category name as its title and an item
     * name. Any entry removed by title and item name takes out the first match.
     */
    private List<FilterTagEntity> tagList;

    private TextView tvReset, tvSure;

    public void build() {
        setContentView(R.layout.dialog_bus_filter_condition);
        show();
    }

    public BusFilterConditionDialog(Activity act, List<FilterEntity> filterList, DialogClickListener listener) {
        super(act);

        this.filterList = filterList;
        this.listener = listener;
    }

    @Override
    public void initView() {
        TitleBar topBarContainer = findView(R.id.top_bar_container);
        tvReset = findView(R.id.tv_reset);
        tvSure = findView(R.id.tv_sure);
        rvMenu = findView(R.id.rv_menu);
        rvMenuValue = findView(R.id.rv_menu_value);

        flexFilterOnly = findView(R.id.flex_filter_only);
        flexFilterOnly.setVisibility(View.GONE);
        flexFilterOnly.removeAllViews();

        llFilterTag = findView(R.id.ll_filter_tag);
        flexFilterTag = findView(R.id.flex_filter_tag);
        llFilterTag.setVisibility(View.GONE);
        flexFilterTag.removeAllViews();
        // The left adapter must be built first: it replaces a null filterList with an empty one,
        // which initRightAdapter relies on when it calls size().
        initLeftAdapter();
        initRightAdapter();

        topBarContainer.setRightClickListener(v -> dismiss());
        findView(R.id.v_bg).setOnClickListener(v -> dismiss());
    }

    private void initLeftAdapter() {
        if (filterList == null) {
            filterList = new ArrayList<>();
        }
        item1Adapter = new Item1Adapter(filterList);
        item1Adapter.setOnItemClickListener((a, v, p) -> {
            // Clicking the category that is already selected does nothing. Otherwise the right
            // list swaps to the new category's items, and the left list redraws to move the white
            // highlight.
            if (selectPosition != p) {
                selectPosition = p;
                if (item2Adapter != null)
                    item2Adapter.setNewData(filterList.get(p).getItems());
                a.notifyDataSetChanged();
            }
        });

        rvMenu.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvMenu.setNestedScrollingEnabled(false);
        rvMenu.setAdapter(item1Adapter);
    }

    private void initRightAdapter() {
        // Starts with the first category's items, or an empty list when there are no categories.
        item2Adapter = new Item2Adapter(filterList.size() > 0 ? filterList.get(0).getItems() : new ArrayList<>());
        item2Adapter.setOnItemClickListener((a, v, position) -> {
            // Guards the index, because the clicked item belongs to the category at
            // selectPosition.
            if (filterList != null && filterList.size() > selectPosition) {
                FilterEntity fe = filterList.get(selectPosition);

                List<FilterItemEntity> items = fe.getItems();
                if (items.size() < position) return;

                updateItem(fe, items.get(position));
            }
        });
        rvMenuValue.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvMenuValue.setNestedScrollingEnabled(false);
        rvMenuValue.setAdapter(item2Adapter);
    }

    private void updateItem(FilterEntity fe, FilterItemEntity fie) {
        List<FilterItemEntity> items = fe.getItems();

        // "全部" acts as the catch-all item. Picking it clears every check in the category,
        // including its own. Picking any other item clears only "全部".
        if (StrUtil.equals(fie.getItemValue(), "全部")) {
            for (FilterItemEntity e : items) {
                e.setIsChecked(false);
            }
        } else {
            for (FilterItemEntity e : items) {
                if (StrUtil.equals(e.getItemValue(), "全部")) {
                    e.setIsChecked(false);
                }
            }
        }

        // After the clearing above, toggling "全部" always leaves it checked. For example, clicking
        // "全部" when it is the only check unchecks it, then rechecks it here.
        fie.setIsChecked(!fie.getIsChecked());

        // When an ordinary item is unchecked and the category's getSelectItemAll list comes back
        // empty, "全部" is checked again so the category is never left blank.
        if (!fie.getIsChecked()) {
            List<String> selectItems = fe.getSelectItemAll();
            if (selectItems.size() == 0) {
                for (FilterItemEntity e : items) {
                    e.setIsChecked(StrUtil.equals(e.getItemValue(), "全部"));
                }
            }
        }

        // Both lists redraw: the left one for its red selection dot and the right one for its
        // checkboxes.
        item1Adapter.notifyDataSetChanged();
        item2Adapter.notifyDataSetChanged();

        isCanReset();
        updateTag(fe, fie);
    }

    @Override
    public void initEvent() {
        tvReset.setOnClickListener(this);
        tvSure.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // Builds the first chips from the items already checked when the dialog opens, then sets
        // the reset button to match.
        initTagsView();

        isCanReset();

        flexFilterOnly.removeAllViews();
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.tv_reset) {
            // Reset checks exactly the "全部" item in every category and unchecks all the others.
            if (filterList != null && filterList.size() > 0) {
                for (FilterEntity fe : filterList) {
                    List<FilterItemEntity> items = fe.getItems();
                    for (FilterItemEntity fie : items) {
                        fie.setIsChecked(StrUtil.equals(fie.getItemValue(), "全部"));
                    }
                }

            }
            if (item1Adapter != null) item1Adapter.notifyDataSetChanged();
            if (item2Adapter != null) item2Adapter.notifyDataSetChanged();

            isCanReset();

            // Emptying tagList makes initTagsView rebuild it from the checked items. After the
            // reset only "全部" items are checked, so no chips remain.
            tagList = new ArrayList<>();
            initTagsView();
        } else if (viewId == R.id.tv_sure) {
            if (listener != null) {

                // The flag passed to sure is true when any category's getSelectItemAll list is
                // non-empty. The same mutated filterList goes back with it.
                List<String> selectAll = new ArrayList<>();
                if (filterList != null) {
                    for (FilterEntity fe : filterList) {
                        selectAll.addAll(fe.getSelectItemAll());
                        selectAll.addAll(fe.getSelectItemAll());
                    }
                }

                listener.sure(filterList, selectAll.size() > 0);
            }

            // Dismisses whether or not a listener was set.
            dismiss();
        }
    }

    private void initTagsView() {
        // tagList is rebuilt from the check states only when it is null or empty. Otherwise its
        // current entries are redrawn as they stand, which keeps the chips in the order they were
        // picked.
        if (tagList == null || tagList.size() == 0) {
            tagList = new ArrayList<>();
            if (filterList != null) {
                for (FilterEntity fe : filterList) {
                    List<FilterItemEntity> items = fe.getItems();
                    for (FilterItemEntity e : items) {
                        if (e.getIsChecked()) {
                            if (!StrUtil.equals(e.getItemValue(), "全部"))
                                tagList.add(new FilterTagEntity(fe.getName(), e.getItemName()));
                        }
                    }
                }
            }
        }

        flexFilterTag.removeAllViews();
        for (FilterTagEntity e : tagList) {
            flexFilterTag.addView(buildTag(e));
        }

        llFilterTag.setVisibility(tagList.size() > 0 ? View.VISIBLE : View.GONE);
        if (getWindow() != null) {
            // Reapplies the window size from setWidth and setHeight after the chip row is shown or
            // hidden.
            getWindow().setLayout(setWidth(), setHeight());
        }
    }

    private void updateTag(FilterEntity fe, FilterItemEntity fie) {
        if (tagList == null) tagList = new ArrayList<>();
        // Picking "全部" removes every chip whose title equals this category's name.
        if (StrUtil.equals(fie.getItemValue(), "全部")) {
            List<FilterTagEntity> remove = new ArrayList<>();
            for (FilterTagEntity e : tagList) {
                if (StrUtil.equals(fe.getName(), e.getTitle())) {
                    remove.add(e);
                }
            }
            tagList.removeAll(remove);
        } else {
            FilterTagEntity entity = new FilterTagEntity(fe.getName(), fie.getItemName());
            if (!fie.getIsChecked()) {
                // The break stops the loop right after one removal, so it does not keep iterating
                // the list it just changed, which would throw ConcurrentModificationException.
                for (FilterTagEntity filterTagEntity : tagList) {
                    if (StrUtil.equals(filterTagEntity.getTitle(), entity.getTitle())
                            && StrUtil.equals(filterTagEntity.getItemName(), entity.getItemName())) {
                        tagList.remove(filterTagEntity);
                        break;
                    }
                }
            } else {
                tagList.add(entity);
            }
        }
        initTagsView();
    }

    /**
     * Handles a tap on a chip: it unchecks the matching item in the matching category and then
     * runs the same refresh chain as updateItem.
     */
    private void deletaTag(FilterTagEntity entity) {
        if (filterList != null) {
            for (FilterEntity fe : filterList) {
                if (StrUtil.equals(fe.getName(), entity.getTitle())) {
                    List<FilterItemEntity> list = fe.getItems();
                    for (FilterItemEntity e : list) {
                        if (StrUtil.equals(e.getItemName(), entity.getItemName())) {
                            e.setIsChecked(false);
                        }
                    }

                    List<String> selectItems = fe.getSelectItemAll();
                    // As in updateItem, when the category's selection list is left empty, only
                    // "全部" is checked again.
                    if (selectItems.size() == 0) {
                        for (FilterItemEntity e : list) {
                            e.setIsChecked(StrUtil.equals(e.getItemValue(), "全部"));
                        }
                    }
                }
            }
        }
        item1Adapter.notifyDataSetChanged();
        item2Adapter.notifyDataSetChanged();

        isCanReset();

        // Removes the first chip equal by title and item name, then redraws. If tagList becomes
        // empty, initTagsView rebuilds it from whatever is still checked.
        for (FilterTagEntity filterTagEntity : tagList) {
            if (StrUtil.equals(filterTagEntity.getTitle(), entity.getTitle())
                    && StrUtil.equals(filterTagEntity.getItemName(), entity.getItemName())) {
                tagList.remove(filterTagEntity);
                break;
            }
        }

        initTagsView();
    }

    /**
     * Enables the reset button only while at least one category has a non-empty getSelectItemAll
     * list.
     */
    private void isCanReset() {
        List<String> selectItems = new ArrayList<>();
        if (filterList != null) {
            for (FilterEntity fe : filterList) {
                selectItems.addAll(fe.getSelectItemAll());
            }
        }

        if (selectItems.size() > 0) {
            tvReset.setEnabled(true);
            tvReset.setTextColor(getColor(com.custom.widget.R.color.gray_0));
        } else {
            tvReset.setEnabled(false);
            tvReset.setTextColor(getColor(com.custom.widget.R.color.gray_0));
        }
    }

    /**
     * Each chip is inflated without a parent and removes itself through deletaTag when tapped.
     */
    private View buildTag(FilterTagEntity e) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.adapter_filter_tag, null);
        TextView tvName = view.findViewById(R.id.tv_name);
        tvName.setText(e.getItemName());

        view.setOnClickListener(v -> deletaTag(e));
        return view;
    }

    private View buildFilterOnly(FilterItemEntity e) {
        View rootView = LayoutInflater.from(getActivity()).inflate(R.layout.adapter_filter_only, null);
        TextView tvName = rootView.findViewById(R.id.tv_name);
        tvName.setText(e.getItemName());
        CheckBox cbSelect = rootView.findViewById(R.id.cb_select);
        cbSelect.setChecked(e.getIsChecked());
        rootView.setOnClickListener(v -> {
            e.setIsChecked(!e.getIsChecked());
            cbSelect.setChecked(e.getIsChecked());
        });
        return rootView;
    }

    /**
     * Not static because convert reads the dialog's selectPosition to decide which row is
     * highlighted.
     */
    private class Item1Adapter extends BaseQuickAdapter<FilterEntity, BaseViewHolder> {

        private Item1Adapter(List<FilterEntity> data) {
            super(R.layout.adapter_filter_item_1, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, FilterEntity item) {
            // Subtracts any header rows so that position matches the index in filterList that
            // selectPosition holds.
            int position = helper.getLayoutPosition() - getHeaderLayoutCount();

            List<String> items = item.getSelectItemAll();
            // The red dot shows when the category has any selected items. The current category
            // gets a white background and the others gray_bg.
            helper.setVisible(R.id.tv_dot_red, items.size() > 0)
                    .setText(R.id.tv_name, item.getName())
                    .setBackgroundResource(R.id.ll_container, position == selectPosition
                            ? com.custom.widget.R.color.white : com.custom.widget.R.color.gray_bg);
        }
    }

    private static class Item2Adapter extends BaseQuickAdapter<FilterItemEntity, BaseViewHolder> {

        private Item2Adapter(List<FilterItemEntity> data) {
            super(R.layout.adapter_filter_item_2, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, FilterItemEntity item) {
            helper.setText(R.id.tv_name, item.getItemName());

            // The checkbox only mirrors isChecked; toggling is done by the item click listener in
            // initRightAdapter, followed by a full redraw.
            CheckBox cbSelect = helper.getView(R.id.cb_select);
            cbSelect.setChecked(item.getIsChecked());
        }
    }

    @Override
    public int setHeight() {
        // The 0.95 fraction goes to fullHeight for the height that initTagsView's setLayout call
        // also reuses.
        return fullHeight(0.95);
    }

    @Override
    public int setGravity() {
        return Gravity.BOTTOM;
    }
}
