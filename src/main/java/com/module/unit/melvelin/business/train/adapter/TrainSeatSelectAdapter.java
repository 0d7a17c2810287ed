/*
 * Shows train seat rows for choosing seats, one row per entity, with checkboxes for seats A, B, C,
 * D and F and a count of picks out of the passenger count. Picks live in one selectSeatList shared
 * by all rows and both trip directions; rows read it to set their checkboxes and the count. The
 * adapter does not toggle picks itself: it registers the seat checkboxes for child clicks, and
 * updateSelect replaces both the rows and the list to redraw.
 */
package com.module.unit.melvelin.business.train.adapter;

import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.base.app.core.model.entity.train.TrainSeatRowEntity;
import com.base.app.core.model.entity.train.TrainSeatSelectEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.custom.util.ResUtils;
import com.lib.app.core.tool.text.TextSpanUtil;
import com.module.unit.melvelin.R;

import java.util.ArrayList;
import java.util.List;

public class TrainSeatSelectAdapter extends BaseQuickAdapter<TrainSeatRowEntity, BaseViewHolder> {

    /**
     * Shared by all rows; updateSelect replaces it with the caller's list reference, so later
     * changes to that list show at the next bind.
     */
    private List<TrainSeatSelectEntity> selectSeatList = new ArrayList<>();

    public TrainSeatSelectAdapter(List<TrainSeatRowEntity> list) {
        super(R.layout.adapter_train_select_item, list);
        // Seat checkbox taps go to the adapter's child-click listener, which owns the change to
        // the pick list.
        addChildClickViewIds(R.id.cb_seat_a, R.id.cb_seat_b, R.id.cb_seat_c, R.id.cb_seat_d, R.id.cb_seat_f);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, TrainSeatRowEntity entity) {

        // Title choice: trip type 2 gives the numbered segment (2 for the back trip, 1 otherwise),
        // type 1 gives Return or Going, any other type keeps the generic prompt.
        String type=ResUtils.getStr(com.base.app.core.R.string.SelectYourSeat);
        if (entity.getTripType()==2){
            type= ResUtils.getIntX(com.base.app.core.R.string.NoXSegment_x,entity.isBackTrip()?2:1);
        }else if (entity.getTripType()==1){
            type=ResUtils.getStr(entity.isBackTrip()?com.base.app.core.R.string.Return:com.base.app.core.R.string.Going);
        }

        // Title visibility keys on getRowCount() == 1; each seat column's visibility comes from
        // the entity's showSeat for that letter.
        holder.setGone(R.id.ll_title, entity.getRowCount() == 1)
                .setText(R.id.tv_seat_type, type)
                .setGone(R.id.ll_seat_a, entity.showSeat("A"))
                .setGone(R.id.ll_seat_b, entity.showSeat("B"))
                .setGone(R.id.ll_seat_c, entity.showSeat("C"))
                .setGone(R.id.ll_seat_d, entity.showSeat("D"))
                .setGone(R.id.ll_seat_f, entity.showSeat("F"));

        TextView tvSeatCount = holder.getView(R.id.tv_seat_count);
        // Shows picks in this row's direction over the passenger count, e.g. one outbound pick for
        // 2 passengers shows 1 in blue_3 then "/2" in gray_1.
        TextSpanUtil.create(getContext())
                .addForeColorSection(String.valueOf(getTripSeatCount(entity.isBackTrip())), com.custom.widget.R.color.blue_3)
                .addForeColorSection("/" + entity.getPassengerCount(), com.custom.widget.R.color.gray_1)
                .showIn(tvSeatCount);

        CheckBox cbA = holder.getView(R.id.cb_seat_a);
        // Each checkbox is set from the shared list on every bind, so a recycled row never keeps a
        // stale check.
        cbA.setChecked(entity.alreadySelect(selectSeatList, "A"));
        CheckBox cbB = holder.getView(R.id.cb_seat_b);
        cbB.setChecked(entity.alreadySelect(selectSeatList, "B"));
        CheckBox cbC = holder.getView(R.id.cb_seat_c);
        cbC.setChecked(entity.alreadySelect(selectSeatList, "C"));
        CheckBox cbD = holder.getView(R.id.cb_seat_d);
        cbD.setChecked(entity.alreadySelect(selectSeatList, "D"));
        CheckBox cbF = holder.getView(R.id.cb_seat_f);
        cbF.setChecked(entity.alreadySelect(selectSeatList, "F"));

    }

    /**
     * Joins, in list order, the row count and seat of each pick in the given direction; no
     * matching pick gives an empty string.
     */
    public String getTripSeat(boolean isBackTrip) {
        if (selectSeatList == null) {
            selectSeatList = new ArrayList<>();
        }
        StringBuilder seat = new StringBuilder();
        for (TrainSeatSelectEntity e : selectSeatList) {
            if (e.isBackTrip() == isBackTrip) {
                seat.append(e.getRowCount() + e.getSelectSeat());
            }
        }
        return seat.toString();
    }

    /**
     * Counts the picks whose direction matches isBackTrip; a null list is reset to empty first,
     * giving 0.
     */
    public int getTripSeatCount(boolean isBackTrip) {
        List<TrainSeatSelectEntity> tempList = new ArrayList<>();
        if (selectSeatList == null) {
            selectSeatList = new ArrayList<>();
        }
        for (TrainSeatSelectEntity e : selectSeatList) {
            if (e.isBackTrip() == isBackTrip) {
                tempList.add(e);
            }
        }
        return tempList.size();
    }

    public void updateSelect(List<TrainSeatRowEntity> list, List<TrainSeatSelectEntity> xzseatList) {
        // Null inputs become empty lists, so the other methods never meet a null selection list
        // through this path.
        selectSeatList = xzseatList == null ? new ArrayList<>() : xzseatList;
        setNewData(list == null ? new ArrayList<>() : list);
    }
}
