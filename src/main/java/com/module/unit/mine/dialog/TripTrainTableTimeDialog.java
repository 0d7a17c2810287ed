/*
 * Shows a bottom-anchored dialog listing the stops of one train trip with their arrival, departure
 * and stop times. The constructor only stores the request parameters, and build sets the layout
 * and shows the dialog. initView finds the list and title bar, initEvent attaches an empty
 * adapter, and initData requests the stop list and hands the result to that adapter. These three
 * steps depend on each other in that order, because initEvent uses rvTableTime and initData uses
 * itemAdapter. The inner adapter colours each row's line and dot from the overdue value of that
 * stop and of the next one.
 */
package com.module.unit.mine.dialog;

import android.app.Activity;
import android.view.Gravity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.app.core.api.NetHelper;
import com.base.app.core.model.entity.train.StopInfosResult;
import com.base.app.core.model.params.train.TrainGetTableTimeParams;
import com.base.app.core.util.HsUtil;
import com.base.hs.net.HSThrowable;
import com.base.hs.net.base.BaseObserver;
import com.base.hs.net.base.BaseResp;
import com.base.hs.net.util.RxUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.custom.widget.bar.TitleBar;
import com.lib.app.core.base.widget.BaseDialog;
import com.lib.app.core.tool.ToastUtils;
import com.module.unit.mine.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TripTrainTableTimeDialog extends BaseDialog {

    /**
     * May be null, in which case initData sends no request and the list stays empty.
     */
    private TrainGetTableTimeParams          tableTimeParams;
    private RecyclerView                     rvTableTime;
    private ItemAdapter                      itemAdapter;

    /**
     * Sets the content layout before show. Constructing the dialog alone displays nothing.
     */
    public void build() {
        setContentView(R.layout.mine_dialog_train_table_time);
        show();
    }

    public TripTrainTableTimeDialog(Activity activity, TrainGetTableTimeParams tableTimeParams) {
        super(activity);
        this.tableTimeParams = tableTimeParams;
    }

    @Override
    public void initView() {
        TitleBar view_title = (TitleBar) findView(R.id.top_bar_container);
        rvTableTime = (RecyclerView) findView(R.id.rv_table_time);
        // The title bar's right action closes the dialog and does nothing else.
        view_title.setRightClickListener(v -> dismiss());
    }

    @Override
    public void initEvent() {
        // Starts with an empty list so the RecyclerView already has an adapter before the network
        // result arrives, and so initData has an adapter to fill.
        itemAdapter = new ItemAdapter(new ArrayList<StopInfosResult.StopInfoEntity>());
        rvTableTime.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvTableTime.setNestedScrollingEnabled(false);
        rvTableTime.setAdapter(itemAdapter);
    }

    @Override
    public void initData() {
        if (tableTimeParams == null) return;
        // LinkedHashMap keeps the keys in insertion order when HsUtil builds the request body from
        // this map.
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("DepartStationCode", tableTimeParams.getDepartStationCode());// 出发站三字码
        map.put("DepartStationName", tableTimeParams.getDepartStationName());// 出发站名称
        map.put("ArrivalStationCode", tableTimeParams.getArrivalStationCode());// 到达站三字码
        map.put("ArrivalStationName", tableTimeParams.getArrivalStationName());// 到达站名称
        map.put("DepartDate", tableTimeParams.getDepartDate());// 乘车日期
        map.put("TrainNo", tableTimeParams.getTrainNo());// 车次内部编号
        map.put("TrainCode", tableTimeParams.getTrainCode());// 车次外部编号
        addSubscribe(NetHelper.getInstance().api().getTrainStopInfo(HsUtil.getRequestBody(map))
                             .compose(RxUtils.rxSchedulerHelper()) //替换线程
                             .subscribeWith(new BaseObserver<StopInfosResult>() {
                                 @Override
                                 protected void onSuccess(BaseResp<StopInfosResult> response) throws Exception {
                                     TripTrainTableTimeDialog.this.hideLoading();
                                     // A response without result data leaves the current list
                                     // unchanged (empty on first load), but the loading state is
                                     // still cleared.
                                     if (response.getResultData() != null) {
                                         itemAdapter.setNewData(response.getResultData().getStopInfos());
                                     }

                                 }

                                 @Override
                                 protected void onFailure(HSThrowable ex, boolean isNetWork) throws Exception {
                                     TripTrainTableTimeDialog.this.hideLoading();
                                     // On failure the list keeps its current contents and only the
                                     // error message is shown.
                                     ToastUtils.showShort(ex.getMessage());
                                 }
                             }));
    }

    /**
     * Non-static inner class. convert and isNext read the dialog's itemAdapter field, which refers
     * to this same adapter once initEvent has run.
     */
    private class ItemAdapter extends BaseQuickAdapter<StopInfosResult.StopInfoEntity, BaseViewHolder> {

        private ItemAdapter(List<StopInfosResult.StopInfoEntity> data) {
            super(R.layout.mine_adapter_train_table_time_item, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, StopInfosResult.StopInfoEntity item) {
            int position      = holder.getLayoutPosition();
            // Index of the last row, or 0 if the outer field is not yet set.
            int endPosition   = itemAdapter != null ? itemAdapter.getItemCount() - 1 : 0;
            boolean isEnd     = endPosition == position;
            boolean isPassed  = item.getOverdue() == -1;
            // True when this stop's overdue value is not -1 and the next stop exists with a value
            // other than -1. For example, with overdue values [-1, -1, 0, 0], row 2 gets a red
            // line, while row 3 does not, because isNext(4) is past the end.
            boolean isNotPass = !isPassed && !isNext(position + 1);
            holder.setText(R.id.tv_station_name, item.getStationName())
                  .setText(R.id.tv_arrive, item.getArrivalTime())
                  .setText(R.id.tv_depart, item.getDepartureTime())
                  .setText(R.id.tv_stay, item.getStopTime())
                  .setBackgroundColor(R.id.v_line, getColor(isNotPass ? com.custom.widget.R.color.red_0 : com.custom.widget.R.color.gray_9));
            // The first and last rows get end-style dots and the middle rows get ring dots. In
            // each case a stop whose overdue value is -1 gets the first variant.
            if (position == 0 || isEnd) {
                holder.setBackgroundResource(R.id.v_dot, isPassed ? com.base.app.core.R.drawable.dot_train_start : com.base.app.core.R.drawable.dot_red_old);
            }
            else {
                holder.setBackgroundResource(R.id.v_dot, isPassed ? com.base.app.core.R.drawable.dot_gray_ring : com.base.app.core.R.drawable.dot_red_ring);
            }
            // The last row has no connector line below it.
            holder.setVisible(R.id.ll_line, endPosition != position);
        }

        private boolean isNext(int nextPos) {
            // A position past the end counts as true, so the last row never gets isNotPass set.
            if (itemAdapter == null || itemAdapter.getItemCount() <= nextPos) return true;
            StopInfosResult.StopInfoEntity next = itemAdapter.getItem(nextPos);
            return next != null && next.getOverdue() == -1;
        }
    }

    @Override
    public int setHeight() {
        // Passes 0.8 to fullHeight, and setGravity below pins the dialog to the bottom edge.
        return fullHeight(0.8);
    }

    @Override
    public int setGravity() {
        return Gravity.BOTTOM;
    }
}
