/*
 * Lets the user filter round-trip flights, keeping separate filter state for the outbound and the
 * return leg and switching between them by tab. tabPostion decides which leg's category list,
 * direct-flight filter and highlighted row the private accessors return. Selecting a tab rebuilds
 * the left category list, the right value list, the tag strip and the direct-flight checkboxes
 * from that leg. Clicks change the checked flags of the FilterItemEntity objects in place, keep
 * the 全部 item exclusive with the other values, and mirror each checked value as a removable tag.
 * Confirming hands both legs' lists and their selection counts to the listener, then dismisses.
 */
package com.module.unit.melvelin.dialog.flight;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.app.core.model.entity.flight.FilterEntity;
import com.base.app.core.model.entity.flight.domestic.FilterItemEntity;
import com.base.app.core.model.entity.flight.FilterTagEntity;
import com.base.app.core.model.entity.flight.FlightRoundTripFilterInfoEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.custom.util.StrUtil;
import com.custom.widget.bar.TitleBar;
import com.custom.widget.tab.MyTabLayout;
import com.google.android.flexbox.FlexboxLayout;
import com.lib.app.core.base.widget.BaseDialog;
import com.module.unit.melvelin.R;

import java.util.ArrayList;
import java.util.List;

public class FlightRoundTripFilterConditionDialog extends BaseDialog {
    private RecyclerView rvMenu, rvMenuValue;
    private MyTabLayout tlTabs;
    private FlexboxLayout flexFilterOnly,flexFilterTag;
    private LinearLayout llFilterTag;
    private Item1Adapter item1Adapter;
    private Item2Adapter item2Adapter;
    private DialogClickListener listener;
    private TextView tvReset, tvSure;
    /**
     * 0 selects the outbound leg and 1 the return leg; every accessor below branches on it, so it
     * must hold the right value before any adapter is built.
     */
    private int tabPostion;
    /**
     * Replaced by the constructor with the given entity's list, whose items are then edited in
     * place, so the caller's objects carry the user's choices.
     */
    private List<FilterEntity> filterListGo = new ArrayList<>();
    private FilterEntity filterOnlyGo;
    /**
     * Index of the highlighted category row for the outbound leg, kept across tab switches;
     * selectPositionBack does the same for the return leg.
     */
    private int selectPositionGo;
    /**
     * Tags for the current tab only; selectTab and reset empty it so that initTagsView rebuilds it
     * from that leg's checked items.
     */
    private List<FilterTagEntity> tagList;

    private List<FilterEntity> filterListBack = new ArrayList<>();
    private FilterEntity filterOnlyBack;
    private int selectPositionBack;

    /**
     * A true flag opens the dialog on the return tab (index 1); false opens the outbound tab
     * (index 0).
     */
    public void build(boolean tabPostion) {
        this.tabPostion = tabPostion ? 1 : 0;
        setContentView(R.layout.dialog_flight_round_trip_filter_condition);
        show();
    }

    private List<FilterEntity> filterList() {
        return this.tabPostion == 0 ? filterListGo : filterListBack;
    }

    private FilterEntity filterOnly() {
        return this.tabPostion == 0 ? filterOnlyGo : filterOnlyBack;
    }

    private int selectPosition() {
        return this.tabPostion == 0 ? selectPositionGo : selectPositionBack;
    }

    /**
     * Writes only the index of the leg currently shown, so the other leg keeps its own highlighted
     * row.
     */
    private void setSelectPosition(int selectPosition) {
        if (this.tabPostion == 0) {
            selectPositionGo = selectPosition;
        } else {
            selectPositionBack = selectPosition;
        }
    }

    /**
     * A null entity leaves that leg with an empty category list and no direct-flight filter.
     */
    public FlightRoundTripFilterConditionDialog(Activity context, FlightRoundTripFilterInfoEntity filterGoEntity, FlightRoundTripFilterInfoEntity filterBackEntity, DialogClickListener listener) {
        super(context);
        if (filterGoEntity != null) {
            filterListGo = filterGoEntity.getFlightFilters();
            filterOnlyGo = filterGoEntity.getDirectFlyFilter();
        }

        if (filterBackEntity != null) {
            filterListBack = filterBackEntity.getFlightFilters();
            filterOnlyBack = filterBackEntity.getDirectFlyFilter();
        }
        this.listener = listener;
    }

    @Override
    public void initView() {
        TitleBar topBarContainer = findView(R.id.top_bar_container);
        tvReset = findView(R.id.tv_reset);
        tvSure = findView(R.id.tv_sure);
        rvMenu = findView(R.id.rv_menu);
        rvMenuValue = findView(R.id.rv_menu_value);
        tlTabs = findView(R.id.tl_tabs);
        flexFilterOnly = findView(R.id.flex_filter_only);
        // The direct-flight and tag areas start hidden and empty; selectTab and initTagsView fill
        // them and show them when there is content.
        flexFilterOnly.setVisibility(View.GONE);
        flexFilterOnly.removeAllViews();
        llFilterTag = findView(R.id.ll_filter_tag);
        flexFilterTag = findView(R.id.flex_filter_tag);
        llFilterTag.setVisibility(View.GONE);
        flexFilterTag.removeAllViews();
        topBarContainer.setRightClickListener(v -> dismiss());
        findView(R.id.v_bg).setOnClickListener(v -> dismiss());
    }

    private void initLeftAdapter() {
        item1Adapter = new Item1Adapter(filterList());
        // A click on the row that is already selected does nothing. Otherwise the new index is
        // stored, the right list is given that category's items, and the left list is redrawn so
        // the white highlight moves.
        item1Adapter.setOnItemClickListener((adapter, view, position) -> {
            if (selectPosition() != position) {
                setSelectPosition(position);
                if (item2Adapter != null) {
                    item2Adapter.setNewData(filterList().get(selectPosition()).getItems());
                }
                adapter.notifyDataSetChanged();
            }
        });
        rvMenu.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvMenu.setNestedScrollingEnabled(false);
        rvMenu.setAdapter(item1Adapter);
    }

    private void initRightAdapter() {
        // Falls back to an empty list when the stored index is past the end, for example index 3
        // with only 2 categories.
        item2Adapter = new Item2Adapter(filterList().size() > selectPosition() ? filterList().get(selectPosition()).getItems() : new ArrayList<>());
        item2Adapter.setOnItemClickListener((adapter, view, position) -> {
            if (filterList() != null && filterList().size() > selectPosition()) {
                FilterEntity entity = filterList().get(selectPosition());
                List<FilterItemEntity> itemEntities = entity.getItems();
                if (itemEntities.size() < position) return;
                updateItem(entity, itemEntities.get(position));
            }
        });
        rvMenuValue.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvMenuValue.setNestedScrollingEnabled(false);
        rvMenuValue.setAdapter(item2Adapter);
    }

    /**
     * Example with 全部 checked: clicking value X unchecks 全部 and then checks X. Clicking X again
     * unchecks it, and if getSelectItemAll is then empty, 全部 is checked again.
     */
    private void updateItem(FilterEntity filterEntity, FilterItemEntity item) {
        List<FilterItemEntity> itemEntities = filterEntity.getItems();

        if (StrUtil.equals(item.getItemValue(), "全部")) {
            for (FilterItemEntity entity : itemEntities) {
                entity.setIsChecked(false);
            }
        } else {
            for (FilterItemEntity entity : itemEntities) {
                if (StrUtil.equals(entity.getItemValue(), "全部")) {
                    entity.setIsChecked(false);
                }
            }
        }

        // The toggle runs after the clearing loop. Clicking 全部 while it is already checked
        // therefore clears everything and toggles 全部 back on, so it stays checked.
        item.setIsChecked(!item.getIsChecked());
        if (!item.getIsChecked() && filterEntity.getSelectItemAll().size() == 0) {
            for (FilterItemEntity entity : itemEntities) {
                entity.setIsChecked(StrUtil.equals(entity.getItemValue(), "全部"));
            }
        }
        // Both lists are redrawn because the left list's red dot also depends on the selections.
        item1Adapter.notifyDataSetChanged();
        item2Adapter.notifyDataSetChanged();
        isCanReset();

        // Called after the flags change, so the tag list sees the new checked state.
        updateTag(filterEntity, item);
    }

    @Override
    public void initEvent() {
        tvReset.setOnClickListener(this);
        tvSure.setOnClickListener(this);
        // Each tab switch rebuilds the adapters, tags and direct-flight row for the chosen leg.
        tlTabs.setonTabSelected(tab -> selectTab(tab.getPosition()));
    }

    @Override
    public void initData() {
        // When tabPostion is 1, nothing is built here besides setDefaultSelect; the adapters are
        // created only by selectTab, which otherwise runs from the tab-selected callback.
        tlTabs.setDefaultSelect(tabPostion);
        if (tabPostion == 0) selectTab(tabPostion);
    }

    private void selectTab(int position) {
        tabPostion = position;
        // A fresh empty list makes initTagsView recompute the tags from this leg's checked items.
        tagList = new ArrayList<>();

        initLeftAdapter();
        initRightAdapter();
        initTagsView();
        isCanReset();

        // The direct-flight row is shown only when the filter exists and has items. Its checkboxes
        // change only the entity flag and do not touch the tags or the reset button.
        flexFilterOnly.setVisibility(filterOnly() != null && filterOnly().getItems().size() > 0 ? View.VISIBLE : View.GONE);
        flexFilterOnly.removeAllViews();
        if (filterOnly() != null && filterOnly().getItems().size() > 0) {
            for (FilterItemEntity entity : filterOnly().getItems()) {
                flexFilterOnly.addView(buildFilterOnly(entity));
            }
        }
    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();
        if (vId == R.id.tv_reset) {
            // Reset applies to the current leg only: each category goes back to just 全部 checked.
            // The direct-flight filter is left as it is.
            if (filterList() != null && filterList().size() > 0) {
                for (FilterEntity entity : filterList()) {
                    for (FilterItemEntity item : entity.getItems()) {
                        item.setIsChecked(StrUtil.equals(item.getItemValue(), "全部"));
                    }
                }
            }

            if (item1Adapter != null) item1Adapter.notifyDataSetChanged();
            if (item2Adapter != null) item2Adapter.notifyDataSetChanged();
            isCanReset();

            // An empty list forces a recompute. That recompute finds no tags, because 全部 items are
            // never turned into tags.
            tagList = new ArrayList<>();
            initTagsView();
        } else if (vId == R.id.tv_sure) {
            if (listener != null) {
                // Each count covers both the category selections and the direct-flight selections
                // of that leg. The lists are passed as the same objects the dialog edited.
                List<String> goList = getSelectItem(filterListGo, filterOnlyGo);
                List<String> backList = getSelectItem(filterListBack, filterOnlyBack);
                listener.sure(filterListGo, filterOnlyGo, goList.size(), filterListBack, filterOnlyBack, backList.size());
            }
            dismiss();
        }
    }

    /**
     * Concatenates getSelectItemAll from every category, plus the direct-flight filter's when it
     * has items. A null category list contributes nothing.
     */
    private List<String> getSelectItem(List<FilterEntity> filterEntities, FilterEntity filterOnlyEntity) {
        List<String> selectItems = new ArrayList<>();
        if (filterEntities != null) {
            for (FilterEntity entity : filterEntities) {
                selectItems.addAll(entity.getSelectItemAll());
            }
        }

        if (filterOnlyEntity != null && filterOnlyEntity.getItems().size() > 0) {
            selectItems.addAll(filterOnlyEntity.getSelectItemAll());
        }

        return selectItems;
    }

    private void initTagsView() {
        // Recomputes from the checked flags only when tagList is empty; otherwise it renders the
        // list that updateTag and deletaTag keep up to date.
        if (tagList == null || tagList.size() == 0) {
            tagList = new ArrayList<>();
            if (filterList() != null) {
                for (FilterEntity entity : filterList()) {
                    for (FilterItemEntity item : entity.getItems()) {
                        if (item.getIsChecked() && !StrUtil.equals(item.getItemValue(), "全部"))
                            tagList.add(new FilterTagEntity(entity.getName(), item.getItemName()));
                    }
                }
            }
        }

        flexFilterTag.removeAllViews();
        for (FilterTagEntity entity : tagList) flexFilterTag.addView(buildTag(entity));
        llFilterTag.setVisibility(tagList.size() > 0 ? View.VISIBLE : View.GONE);
        // The window size is applied again because showing or hiding the tag strip changes the
        // content.
        if (getWindow() != null) {
            getWindow().setLayout(setWidth(), setHeight());
        }
    }


    /**
     * A 全部 click removes every tag whose title equals the category name. Any other click adds one
     * tag, or removes the first tag with the same title and item name.
     */
    private void updateTag(FilterEntity filterEntity, FilterItemEntity item) {
        if (tagList == null) tagList = new ArrayList<>();

        if (StrUtil.equals(item.getItemValue(), "全部")) {
            List<FilterTagEntity> deleteList = new ArrayList<>();
            for (FilterTagEntity entity : tagList) {
                if (StrUtil.equals(filterEntity.getName(), entity.getTitle()))
                    deleteList.add(entity);
            }

            tagList.removeAll(deleteList);
        } else {
            FilterTagEntity entity = new FilterTagEntity(filterEntity.getName(), item.getItemName());
            if (!item.getIsChecked()) {
                for (FilterTagEntity tag : tagList) {
                    if (StrUtil.equals(tag.getTitle(), entity.getTitle()) && StrUtil.equals(tag.getItemName(), entity.getItemName())) {
                        // The break right after remove ends the for-each loop, which would
                        // otherwise throw ConcurrentModificationException on the next step.
                        tagList.remove(tag);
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
     * Unchecks the matching value in each category with the tag's title. If that category then has
     * no selection, only its 全部 item is checked again. The adapters are refreshed before the tag
     * itself is removed.
     */
    private void deletaTag(FilterTagEntity entity) {
        if (filterList() != null) {
            for (FilterEntity filterEntity : filterList()) {
                if (StrUtil.equals(filterEntity.getName(), entity.getTitle())) {
                    for (FilterItemEntity item : filterEntity.getItems()) {
                        if (StrUtil.equals(item.getItemName(), entity.getItemName())) item.setIsChecked(false);
                    }

                    if (filterEntity.getSelectItemAll().size() == 0) {
                        for (FilterItemEntity item : filterEntity.getItems()) {
                            item.setIsChecked(StrUtil.equals(item.getItemValue(), "全部"));
                        }
                    }
                }
            }
        }

        item1Adapter.notifyDataSetChanged();
        item2Adapter.notifyDataSetChanged();
        isCanReset();

        for (FilterTagEntity tag : tagList) {
            if (StrUtil.equals(tag.getTitle(), entity.getTitle()) && StrUtil.equals(tag.getItemName(), entity.getItemName())) {
                tagList.remove(tag);
                break;
            }
        }
        initTagsView();
    }

    /**
     * Enables reset only when the current leg has at least one selected category value;
     * direct-flight choices are not counted.
     */
    private void isCanReset() {
        List<String> selectItems = new ArrayList<>();
        if (filterList() != null) {
            for (FilterEntity entity : filterList()) {
                selectItems.addAll(entity.getSelectItemAll());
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

    private View buildTag(FilterTagEntity entity) {
        // Inflated with no parent, then added to the tag flexbox by initTagsView.
        View filterView = LayoutInflater.from(getActivity()).inflate(R.layout.adapter_filter_tag, null);
        TextView tvName = filterView.findViewById(R.id.tv_name);

        tvName.setText(entity.getItemName());
        filterView.setOnClickListener(view -> deletaTag(entity));
        return filterView;
    }

    private View buildFilterOnly(FilterItemEntity entity) {
        View filterView = LayoutInflater.from(getActivity()).inflate(R.layout.adapter_filter_only, null);
        TextView tvName = filterView.findViewById(R.id.tv_name);
        CheckBox cbSelect = filterView.findViewById(R.id.cb_select);

        tvName.setText(entity.getItemName());
        cbSelect.setChecked(entity.getIsChecked());
        // Toggles the entity flag and mirrors it on the checkbox; the tags and the reset state are
        // not updated.
        filterView.setOnClickListener(view -> {
            entity.setIsChecked(!entity.getIsChecked());
            cbSelect.setChecked(entity.getIsChecked());
        });
        return filterView;
    }

    public interface DialogClickListener {
        /**
         * goCount and backCount are the sizes of the combined selection lists from getSelectItem
         * for each leg.
         */
        void sure(List<FilterEntity> filterListGo, FilterEntity filterOnlyGo, int goCount, List<FilterEntity> filterListBack, FilterEntity filterOnlyBack, int backCount);
    }

    @Override
    public int setHeight() {
        // The dialog takes 95% of the full height and sits at the bottom of the screen.
        return fullHeight(0.95d);
    }

    @Override
    public int setGravity() {
        return Gravity.BOTTOM;
    }

    /**
     * Inner, non-static class, because convert reads the dialog's selectPosition to choose the row
     * background.
     */
    private class Item1Adapter extends BaseQuickAdapter<FilterEntity, BaseViewHolder> {
        private Item1Adapter(List<FilterEntity> data) {
            super(R.layout.adapter_filter_item_1, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, FilterEntity entity) {
            // Header rows are subtracted so the position lines up with the data index held in
            // selectPosition.
            int layoutPosition = holder.getLayoutPosition() - getHeaderLayoutCount();
            // The red dot marks categories with a selection; a white background marks the
            // highlighted row, and gray marks the others.
            holder.setVisible(R.id.tv_dot_red, entity.getSelectItemAll().size() > 0)
                    .setText(R.id.tv_name, entity.getName())
                    .setBackgroundResource(R.id.ll_container, layoutPosition == selectPosition() ? com.custom.widget.R.color.white : com.custom.widget.R.color.gray_bg);
        }
    }

    /**
     * Only renders each value's name and checked state; clicks are handled by the listener set in
     * initRightAdapter.
     */
    private static class Item2Adapter extends BaseQuickAdapter<FilterItemEntity, BaseViewHolder> {
        private Item2Adapter(List<FilterItemEntity> data) {
            super(R.layout.adapter_filter_item_2, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, FilterItemEntity entity) {
            helper.setText(R.id.tv_name, entity.getItemName());
            ((CheckBox) helper.getView(R.id.cb_select)).setChecked(entity.getIsChecked());
        }
    }
}
