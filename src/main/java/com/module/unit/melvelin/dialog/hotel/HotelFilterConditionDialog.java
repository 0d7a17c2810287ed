/*
 * Bottom dialog with two side-by-side lists for picking hotel search filters. The left list shows
 * the categories (HotelFilterBean) and the right list shows the options (BusinessZoneEntity) of
 * the category at selectPosition. Clicks write selection straight onto the option objects through
 * setSelect. Reset returns every category to its All option, and confirm hands the same list back
 * through DialogClickListener.sure. build sets the content layout that initView's ids come from,
 * then shows the dialog; cancel only dismisses and does not revert flags already set.
 */
package com.module.unit.melvelin.dialog.hotel;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.app.core.model.entity.hotel.BusinessZoneEntity;
import com.base.app.core.model.entity.hotel.HotelFilterBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.custom.util.ResUtils;
import com.custom.util.StrUtil;
import com.lib.app.core.base.widget.BaseDialog;
import com.module.unit.melvelin.R;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

//酒店搜索条件筛选
public class HotelFilterConditionDialog extends BaseDialog {
    
    /**
     * Left-list adapter; its data is hotelFilterList itself.
     */
    private Item1Adapter         item1Adapter;
    /**
     * Right-list adapter; its data is swapped to the item list of whichever category is clicked.
     */
    private Item2Adapter         item2Adapter;
    /**
     * Shared by both adapters, the reset handler and the confirm callback; the constructor stores
     * the caller's reference as given.
     */
    private List<HotelFilterBean> hotelFilterList;
    /**
     * Index into hotelFilterList of the category shown on the right. It starts at 0, matching the
     * initial data given to item2Adapter, and Item1Adapter reads it to paint the highlighted row.
     */
    private int                  selectPosition;
    /**
     * May be null; onClick checks it before calling sure.
     */
    private DialogClickListener  listener;
    private TextView             tvCancel, tvReset;
    private RecyclerView         rvMenu, rvMenuValue;
    private TextView             tvSure;
    
    public HotelFilterConditionDialog(Activity activity, List<HotelFilterBean> hotelFilterList, DialogClickListener listener) {
        super(activity);
        this.hotelFilterList = hotelFilterList;
        this.listener = listener;
    }
    
    @Override
    public void initView() {
        tvCancel = findView(R.id.tv_cancel);
        tvReset = findView(R.id.tv_reset);
        rvMenu = findView(R.id.rv_menu);
        rvMenuValue = findView(R.id.rv_menu_value);
        tvSure = findView(R.id.tv_sure);
        item1Adapter = new Item1Adapter(hotelFilterList);
        // Clicking the already highlighted category does nothing; otherwise the right list gets
        // the new category's options and the whole left list repaints so the highlight moves.
        item1Adapter.setOnItemClickListener((adapter, view, position) -> {
            if (selectPosition != position) {
                selectPosition = position;
                // item2Adapter is assigned right after this listener is registered, so it exists
                // before any click arrives.
                if (item2Adapter != null) {
                    item2Adapter.setNewData(hotelFilterList.get(position).getItemList());
                }
                adapter.notifyDataSetChanged();
            }
        });
        // With an empty category list the right side starts empty rather than reading index 0.
        item2Adapter = new Item2Adapter(hotelFilterList.size() > 0 ? hotelFilterList.get(0).getItemList() : new ArrayList<>());
        item2Adapter.setOnItemClickListener((adapter, view, position) -> {
            List<BusinessZoneEntity> itemList;
            if (hotelFilterList != null && hotelFilterList.size() > selectPosition) {
                HotelFilterBean hotelFilterBean = hotelFilterList.get(selectPosition);
                itemList = hotelFilterList.get(selectPosition).getItemList();
                if (itemList.size() < position) {
                    return;
                }
                BusinessZoneEntity clickItem = itemList.get(position);
                // Single-choice case, taken when the clicked option is All or the category is
                // BusinessDistrict or AdministrativeDistrict. Names are compared to localized
                // resource strings, so they must match the current locale's text. Example: options
                // [All, A, B] with A selected; clicking B clears all three, then selects B.
                if (StrUtil.equals(clickItem.getName(), ResUtils.getStr(com.base.app.core.R.string.All)) || StrUtil.equals(hotelFilterBean.getName(), ResUtils.getStr(com.base.app.core.R.string.BusinessDistrict)) ||
                        StrUtil.equals(hotelFilterBean.getName(), ResUtils.getStr(com.base.app.core.R.string.AdministrativeDistrict))) {
                    int size = itemList.size();
                    for (int i = 0; i < size; i++) {
                        itemList.get(i).setSelect(false);
                    }
                    clickItem.setSelect(true);
                } else { //当前是否已经选中，是反显下来
                    // Multi-choice case: the clicked option toggles, then the All option in this
                    // category is set according to whether getSelectItemNameAll is empty.
                    clickItem.setSelect(!clickItem.isSelect());
                    //先找到全部按钮
                    boolean isSelectAll = true;
                    if (hotelFilterBean.getSelectItemNameAll().size() == 0) {
                        isSelectAll = true;
                    } else //当我重新选择条件后，把全部的选中取消
                    {
                        isSelectAll = false;
                    }
                    int size = itemList.size();
                    for (int i = 0; i < size; i++) {
                        BusinessZoneEntity businessZoneEntity = itemList.get(i);
                        if (StrUtil.equals(businessZoneEntity.getName(), ResUtils.getStr(com.base.app.core.R.string.All))) {
                            businessZoneEntity.setSelect(isSelectAll);
                        }
                    }
                }
            }
            // The left list repaints too, because its red dot depends on each category's selected
            // items; isCanReset then refreshes the reset button.
            adapter.notifyDataSetChanged();
            item1Adapter.notifyDataSetChanged();
            isCanReset();
        });
        rvMenu.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvMenu.setNestedScrollingEnabled(false);
        rvMenu.setAdapter(item1Adapter);
        rvMenuValue.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvMenuValue.setNestedScrollingEnabled(false);
        rvMenuValue.setAdapter(item2Adapter);
    }
    
    @Override
    public void initEvent() {
        tvCancel.setOnClickListener(this);
        tvReset.setOnClickListener(this);
        tvSure.setOnClickListener(this);
    }
    
    @Override
    public void initData() {
        isCanReset();
    }
    
    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_cancel) {
            dismiss();
        } else if (v.getId() == R.id.tv_reset) {
            // Every option is set selected exactly when its name equals the All string, so each
            // category ends with only All checked.
            if (hotelFilterList != null && hotelFilterList.size() > 0) {
                for (HotelFilterBean cell : hotelFilterList) {
                    List<BusinessZoneEntity> itemList = cell.getItemList();
                    for (BusinessZoneEntity cellItem : itemList) {
                        cellItem.setSelect(StrUtil.equals(cellItem.getName(), ResUtils.getStr(com.base.app.core.R.string.All)));
                    }
                }
            }
            if (item1Adapter != null) {
                item1Adapter.notifyDataSetChanged();
            }
            if (item2Adapter != null) {
                item2Adapter.notifyDataSetChanged();
            }
            isCanReset();
        } else if (v.getId() == R.id.tv_sure) {
            // Passes the same list instance given to the constructor, carrying the select flags
            // changed in place.
            if (listener != null) {
                listener.sure(hotelFilterList);
            }
            dismiss();
        }
    }
    
    /**
     * Gathers getSelectItemAll from every category. If any entry exists, reset is enabled and
     * drawn in gray_1; otherwise it is disabled and drawn in gray_8. Returns that same condition.
     */
    private boolean isCanReset() {
        List<String> entities = new ArrayList<>();
        if (hotelFilterList != null) {
            for (HotelFilterBean cell : hotelFilterList) {
                entities.addAll(cell.getSelectItemAll());
            }
        }
        if (entities.size() > 0) {
            tvReset.setEnabled(true);
            tvReset.setTextColor(getColor(com.custom.widget.R.color.gray_1));
        } else {
            tvReset.setEnabled(false);
            tvReset.setTextColor(getColor(com.custom.widget.R.color.gray_8));
        }
        return entities.size() > 0;
    }
    
    @Override
    public int setGravity() {
        return Gravity.BOTTOM;
    }
    
    public void build() {
        setContentView(R.layout.dialog_hotel_filter_condition);
        show();
    }
    
    @Override
    public int setHeight() {
        return fullHeight(0.5);
    }
    
    /**
     * Inner class, not static, so binding can read the dialog's selectPosition.
     */
    class Item1Adapter extends BaseQuickAdapter<HotelFilterBean, BaseViewHolder> {
        private Item1Adapter(@Nullable List<HotelFilterBean> data) {
            super(R.layout.adapter_filter_item_1, data);
        }
        
        @Override
        protected void convert(BaseViewHolder holder, HotelFilterBean item) {
            // The red dot shows when the category has any entry in getSelectItemAll.
            holder.setVisible(R.id.tv_dot_red, item.getSelectItemAll().size() > 0).setText(R.id.tv_name, item.getName());
        }
        
        /**
         * The library's bind calls the two-argument convert, which has no position. For holders of
         * view type 0 this override also runs the positioned overload, subtracting header rows.
         * For example, with one header, adapter position 3 maps to data index 2.
         */
        @Override
        public void onBindViewHolder(@NotNull BaseViewHolder helper, int position) {
            super.onBindViewHolder(helper, position);
            if (helper.getItemViewType() == 0) {
                convert(helper, getItem(position - getHeaderLayoutCount()), position - getHeaderLayoutCount());
            }
        }
        
        private void convert(BaseViewHolder helper, HotelFilterBean item, int position) {
            if (item == null) {
                return;
            }
            // Only the row at selectPosition gets a white background and the rest get gray_bg,
            // which is why a category click notifies the whole adapter.
            helper.setBackgroundResource(R.id.ll_container, position == selectPosition ? com.custom.widget.R.color.white : com.custom.widget.R.color.gray_bg);
        }
    }
    
    class Item2Adapter extends BaseQuickAdapter<BusinessZoneEntity, BaseViewHolder> {
        private Item2Adapter(@Nullable List<BusinessZoneEntity> data) {
            super(R.layout.adapter_filter_item_2, data);
        }
        
        @Override
        protected void convert(BaseViewHolder helper, BusinessZoneEntity bean) {
            helper.setText(R.id.tv_name, bean.getName());
            // The checkbox only mirrors isSelect on each bind; selection changes come from the row
            // click handler, followed by a repaint.
            CheckBox cbSelect = helper.getView(R.id.cb_select);
            cbSelect.setChecked(bean.isSelect());
        }
    }
    
    /**
     * Called once when the user confirms, just before the dialog dismisses.
     */
    public interface DialogClickListener {
        void sure(List<HotelFilterBean> hotelFilterList);
    }
}
