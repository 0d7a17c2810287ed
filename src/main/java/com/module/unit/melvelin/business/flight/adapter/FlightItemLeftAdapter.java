/*
 * Renders a compact flight list of title rows and flight rows, highlighting the row whose number
 * matches the one last given to setFlightNo. Selection is not stored on the entities: each bind
 * compares the row's number with the adapter's flightNo. A change therefore needs a full rebind to
 * repaint both the old and the new row.
 */
package com.module.unit.melvelin.business.flight.adapter;

import android.widget.ImageView;

import com.base.app.core.model.entity.flight.FlightInfoEntity;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.custom.util.StrUtil;
import com.lib.app.core.tool.SPUtil;
import com.lib.app.core.tool.glide.XGlide;
import com.module.unit.melvelin.R;

import java.util.List;

public class FlightItemLeftAdapter extends BaseMultiItemQuickAdapter<FlightInfoEntity, BaseViewHolder> {
    String flightNo;

    public FlightItemLeftAdapter(List<FlightInfoEntity> data) {
        // Each entity's item type picks the layout and must be one of the MultiViewType values
        // registered below.
        super(data);
        addItemType(MultiViewType.TITLE, R.layout.adapter_flight_left_item_title);
        addItemType(MultiViewType.Segment, R.layout.adapter_flight_left_item);
    }

    /**
     * Ignores a repeat of the current number. Otherwise it rebinds the whole list, because the old
     * and new selected positions are not tracked.
     */
    public void setFlightNo(String flightNo) {
        if (StrUtil.equals(flightNo, this.flightNo)) return;
        this.flightNo = flightNo;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, FlightInfoEntity item) {
        switch (holder.getItemViewType()) {
            case MultiViewType.TITLE:
                // Title rows get no binding, so their layout content stays static.
                break;
            case MultiViewType.Segment:
                // The selected row gets text_1 times on a white background; all others get gray_2
                // times on gray_bg.
                boolean isSelect = StrUtil.equals(flightNo, item.getFlightNo());
                holder.setText(R.id.tv_depart_time, item.getTimeHM(1))
                        .setTextColor(R.id.tv_depart_time, getContext().getColor(isSelect ? com.custom.widget.R.color.text_1 : com.custom.widget.R.color.gray_2))
                        .setText(R.id.tv_depart_address, SPUtil.isLanguageCH() ? item.getDepartAirportAbbrName() : item.getDepartAirportCode())
                        .setText(R.id.tv_arrive_time, item.getTimeHM(2))
                        .setTextColor(R.id.tv_arrive_time, getContext().getColor(isSelect ? com.custom.widget.R.color.text_1 : com.custom.widget.R.color.gray_2))
                        .setText(R.id.tv_arrive_address, SPUtil.isLanguageCH() ? item.getArrivalAirportAbbrName() : item.getArrivalAirportCode())
                        .setText(R.id.tv_day, "+" + item.getAddDays())
                        .setGone(R.id.tv_day, item.getAddDays() > 0);

                holder.setText(R.id.tv_currency, SPUtil.getCurrencySymbol())
                        .setText(R.id.tv_price, StrUtil.doubleToStr(item.getCabinPrice()));
                ImageView iv_air = holder.getView(R.id.iv_air);
                XGlide.getDefault().with(getContext()).show(iv_air, item.getAirLineLogoUrl());

                holder.setBackgroundColor(R.id.fl_item_container, getContext().getColor(isSelect ? com.custom.widget.R.color.white : com.custom.widget.R.color.gray_bg));

                break;
        }
    }

    /**
     * These are the item type values: TITLE is 1 and Segment is 0. Any other item type has no
     * registered layout.
     */
    public interface MultiViewType {
        int TITLE = 1;
        int Segment = 0;
    }
}
