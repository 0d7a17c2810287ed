/*
 * Shows why an order breaks travel-rank rules: a reason line, one tab per rank entity, and a list
 * of the selected entity's rank items. Selecting a tab replaces the adapter's data with that
 * entity's columns, and the first entity is shown when the dialog opens. Each item row is filled
 * by inflating one sub-view per column cell, with checked cells coloured red and the others gray.
 */
package com.module.unit.common.widget.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.app.core.model.entity.map.MapEntity;
import com.base.app.core.model.entity.rank.OrderTravelRankEntity;
import com.base.app.core.model.entity.rank.OrderTravelRankItemEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.custom.util.ResUtils;
import com.custom.widget.bar.TitleBar;
import com.custom.widget.tab.MyTabLayout;
import com.lib.app.core.base.widget.BaseDialog;
import com.module.unit.common.R;

import java.util.ArrayList;
import java.util.List;

public class OrderTravelRankDialog extends BaseDialog {

    private String reason;
    private List<OrderTravelRankEntity> travelRanks;
    private TitleBar topBar;
    private TextView tvReason;
    private MyTabLayout tlTabs;
    private RecyclerView rvRank;
    private RankAdapter rankAdapter;

    /**
     * A null list becomes an empty one, so initData's loop and size checks need no null test.
     */
    public OrderTravelRankDialog(Activity activity, List<OrderTravelRankEntity> travelRanks) {
        super(activity, true);
        this.travelRanks = travelRanks == null ? new ArrayList<>() : travelRanks;
    }

    /**
     * Stores the reason before the content is set, since initData formats it into the reason text.
     */
    public void build(String reason) {
        this.reason = reason;
        setContentView(R.layout.u_dialog_travel_rank_order);
        show();
    }

    @Override
    public void initView() {
        topBar = (TitleBar) findView(R.id.top_bar_container);
        tvReason = (TextView) findView(R.id.tv_reason);
        tlTabs = (MyTabLayout) findView(R.id.tl_tabs);
        rvRank = (RecyclerView) findView(R.id.rv_rank);
    }

    @Override
    public void initEvent() {
        topBar.setBackClickListener(v -> dismiss());

        // The adapter starts empty; initData supplies the first entity's columns.
        rankAdapter = new RankAdapter(new ArrayList<>());
        rvRank.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvRank.setHasFixedSize(true);
        rvRank.setNestedScrollingEnabled(false);
        rvRank.setAdapter(rankAdapter);
    }

    @Override
    public void initData() {
        tvReason.setText(ResUtils.getStrX(com.base.app.core.R.string.ViolationOfRankReason_x, reason));
        tlTabs.removeAllTabs();
        for (OrderTravelRankEntity entity : travelRanks) {
            tlTabs.addTab(tlTabs.newTab().setText(entity.getLabel()));
        }
        // With a single entity the tab strip is hidden and its columns are shown directly. With
        // none, both the tabs and the list stay empty.
        tlTabs.setVisibility(travelRanks.size() > 1 ? View.VISIBLE : View.GONE);

        tlTabs.setonTabSelected(tab -> {
            // Ignores a tab position past the end of the list.
            if (travelRanks.size() > tab.getPosition())
                rankAdapter.setNewData(travelRanks.get(tab.getPosition()).getColumns());
        });

        if (travelRanks.size() > 0)
            rankAdapter.setNewData(travelRanks.get(0).getColumns());
    }

    /**
     * Builds one row for a column cell, using the key as the name and the value as the
     * description. The divider shows only from the second row on; for example, three cells give
     * lines above rows 1 and 2.
     */
    private View buildRankView(int position, MapEntity data) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.u_view_travel_rank_order_item, null);
        View vLine = view.findViewById(R.id.v_line);
        TextView tvName = view.findViewById(R.id.tv_name), tvDesc = view.findViewById(R.id.tv_desc);
        vLine.setVisibility(position > 0 ? View.VISIBLE : View.GONE);
        tvName.setText(data.getKey());
        tvDesc.setText(data.getValue());
        tvDesc.setTextColor(getColor(data.isChecked() ? com.custom.widget.R.color.red_0 : com.custom.widget.R.color.gray_2));
        return view;
    }

    /**
     * The title bar's own lambda handles back, so no click needs handling here.
     */
    @Override
    public void onClick(View v) {

    }

    @Override
    public int setAnimation() {
        return com.lib.app.core.R.style.animation_popup_right;
    }

    @Override
    public int setGravity() {
        // Pins the dialog to the bottom of the screen.
        return Gravity.BOTTOM;
    }

    class RankAdapter extends BaseQuickAdapter<OrderTravelRankItemEntity, BaseViewHolder> {

        private RankAdapter(List<OrderTravelRankItemEntity> data) {
            super(R.layout.u_adapter_travel_rank_order_item, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, OrderTravelRankItemEntity entity) {
            holder.setText(R.id.tv_rank_name, entity.getTravelRankItemType());
            LinearLayout container = holder.getView(R.id.ll_rank_container);
            // Holders are reused, so old rows are removed before this item's rows are added;
            // otherwise rows from an earlier item would pile up.
            container.removeAllViews();
            // Null or empty column cells leave the container empty beneath the item's name.
            if (entity.getColumnCells() != null && entity.getColumnCells().size() > 0) {
                for (int i = 0; i < entity.getColumnCells().size(); i++) {
                    container.addView(buildRankView(i, entity.getColumnCells().get(i)));
                }
            }
        }
    }
}
