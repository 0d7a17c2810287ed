/*
 * Binds each international flight segment into a list row: times and airports, stop and transfer
 * summaries, a low-stock ticket count, the price with or without tax, the airline logo, and a
 * wrapped strip of tags. The tax mode set through setIncludedTax is shared by all rows. It decides
 * both which price is shown and whether a separate tax line is filled. Tag views are created in
 * code on each bind and added to a FlexboxLayout that is cleared first.
 */
package com.module.unit.melvelin.business.intlFlight.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.base.app.core.model.entity.intlFlight.FareInfoEntity;
import com.base.app.core.model.entity.intlFlight.IntlFlightLegEntity;
import com.base.app.core.model.entity.intlFlight.SegmentEntity;
import com.base.app.core.util.HsUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.custom.util.ResUtils;
import com.custom.util.SizeUtils;
import com.custom.util.StrUtil;
import com.google.android.flexbox.FlexboxLayout;
import com.lib.app.core.tool.LPUtil;
import com.lib.app.core.tool.SPUtil;
import com.lib.app.core.tool.glide.XGlide;
import com.module.unit.melvelin.R;

import java.util.List;

public class IntlFlightItemNewAdapter extends BaseQuickAdapter<SegmentEntity, BaseViewHolder> {

    /**
     * Whether shown prices include tax. It is false by default, so unless it is set,
     * getPrice(false) is used and the average-tax line is filled.
     */
    private boolean includedTax;

    public IntlFlightItemNewAdapter(List<SegmentEntity> data) {
        super(R.layout.adapter_flight_item_new, data);
    }

    /**
     * This is read only in convert, so rows already bound keep their old price text until they are
     * bound again.
     */
    public void setIncludedTax(boolean includedTax) {
        this.includedTax = includedTax;
    }

    @Override
    protected void convert(BaseViewHolder helper, SegmentEntity item) {
        helper.setGone(R.id.iv_air_transit, false)
                .setText(R.id.tv_depart_time, item.getDepartTime())
                .setText(R.id.tv_depart_address, item.getDepartAirportName());


        // The day tag and its twin in the price area share one condition: both follow getAddDays()
        // > 0, so a positive day offset flags both places.
        helper.setText(R.id.tv_arrive_time, item.getArrivalTime())
                .setText(R.id.tv_arrive_address, item.getArrivalAirportName())
                .setText(R.id.tv_day, item.getTimeMDE(2))
                .setGone(R.id.tv_day, item.getAddDays() > 0)
                .setGone(R.id.tv_day_price, item.getAddDays() > 0);

        // A null stop list counts as zero stops instead of being dereferenced.
        int stopSize = 0;
        if (item.getStopInfos() != null) {
            stopSize = item.getStopInfos().size();
        }
        // The label wording depends on the count. Exactly 1 uses Stop_1, and any other count fills
        // Stop_1_x with the number; for example, 2 stops give Stop_1_x with "2". The texts are set
        // even when the count is 0.
        helper.setGone(R.id.ll_stop_container, stopSize > 0)
                .setText(R.id.tv_stop_tag, stopSize == 1 ? ResUtils.getStr(com.base.app.core.R.string.Stop_1) :
                        ResUtils.getStrX(com.base.app.core.R.string.Stop_1_x, String.valueOf(stopSize)))
                .setText(R.id.tv_stop_time, item.getStopTime())
                .setText(R.id.tv_stop_city, item.getStopCity());

        // Transfers follow the same rules as stops: null counts as zero, 1 picks Transfer_1, and
        // other counts fill Transfer_1_x.
        int transferSize = 0;
        if (item.getTrainsferInfos() != null) {
            transferSize = item.getTrainsferInfos().size();
        }
        helper.setGone(R.id.ll_transfer_container, transferSize > 0)
                .setText(R.id.tv_transfer_tag,
                        transferSize == 1 ? ResUtils.getStr(com.base.app.core.R.string.Transfer_1)
                                : ResUtils.getStrX(com.base.app.core.R.string.Transfer_1_x, String.
                                valueOf(transferSize)))
                .setText(R.id.tv_transfer_time, item.getTransferTime())
                .setText(R.id.tv_transfer_city, item.getTransferCity());

        FareInfoEntity fareInfo = item.getFareInfo();

        TextView ticketTv = helper.getView(R.id.tv_ticket_count);
        // Remaining tickets appear only below 9. For example, a count of 3 shows Remaining_x with
        // 3 on a badge drawable built from two colors. A count of 9 or more, or missing fare info,
        // hides the view and clears its text, so a recycled row shows nothing stale.
        if (fareInfo != null && fareInfo.getTicketCount() < 9) {
            ticketTv.setVisibility(View.VISIBLE);
            ticketTv.setText(ResUtils.getIntX(com.base.app.core.R.string.Remaining_x, fareInfo.getTicketCount()));
            ticketTv.setBackground(ResUtils.buildDrawable(getContext(), 2,
                    com.custom.widget.R.color.white, com.custom.widget.R.color.orange_12));
        } else {
            ticketTv.setVisibility(View.GONE);
            ticketTv.setText("");
        }

        // The tax text stays empty when prices already include tax or fare info is missing.
        // Otherwise it shows the average tax through TaxPrice_x.
        String taxPrice = "";
        if (!includedTax && fareInfo != null) {
            taxPrice = ResUtils.getStrX(com.base.app.core.R.string.TaxPrice_x, HsUtil.showPriceToStr(fareInfo
                    .getAvgTax()));
        }
        // Child price and cabin type are reset to empty on every bind, and the price falls back to
        // an empty string without fare info, so recycled rows never keep another segment's values.
        helper.setText(R.id.tv_currency, SPUtil.getCurrencySymbol())
                .setText(R.id.tv_price, fareInfo != null ? fareInfo.getPrice(includedTax) : "")
                .setText(R.id.tv_tax, taxPrice)
                .setText(R.id.tv_children_boby_price, "")
                .setGone(R.id.tv_children_boby_price, false)
                .setText(R.id.tv_cabin_type, "")
                .setGone(R.id.tv_cabin_type, false)
                .setGone(R.id.tv_negotiated_rate, item.isHasAgreementPrice())
                .setGone(R.id.tv_must_price, false)
                .setGone(R.id.tv_near_depart, false)
                .setBackgroundResource(R.id.tv_near_depart, com.base.app.core.R.drawable.bg_pink_tag)
                .setGone(R.id.v_tag, false);
        ImageView iv_air = helper.getView(R.id.iv_air);
        XGlide.getDefault().with(getContext()).show(iv_air, item.getAirLineLogoUrl());

        FlexboxLayout flexboxLayout = helper.getView(R.id.flex_container);
        // The container is cleared first because a recycled holder still holds the tag views added
        // for its previous segment.
        flexboxLayout.removeAllViews();

        // Only the first leg's airline and flight number are spelled out; more legs add an Etc
        // tag. For two legs without code share, the strip reads the airline and flight number, "
        // Etc", " | ", and the plane. An optional duration and meal icon follow, each behind its
        // own separator.
        if (item.getFlightLegs().size() > 0) {
            int color = com.custom.widget.R.color.text_15;
            IntlFlightLegEntity leg = item.getFlightLegs().get(0);
            flexboxLayout.addView(bulidTag(leg.getAirLineAbbrName() + " " + leg.getFlightNo(),
                    color));
            if (leg.isCodeShare()) {
                flexboxLayout.addView(bulidTag(" " + ResUtils.getStr(com.base.app.core.R.string.CodeShare),
                        com.custom.widget.R.color.orange_1));
            }
            if (item.getFlightLegs().size() > 1) {
                flexboxLayout.addView(bulidTag(" " + ResUtils.getStr(com.base.app.core.R.string.Etc), color));
            }
            flexboxLayout.addView(bulidTag(" | ", color));
            flexboxLayout.addView(bulidTag(leg.getPlane(), color));

            if (StrUtil.isNotEmpty(item.getDuration())) {
                flexboxLayout.addView(bulidTag(" | ", color));
                flexboxLayout.addView(bulidTag(item.getDuration(), color));
            }
            if (item.isHasMeal()) {
                flexboxLayout.addView(bulidTag(" | ", color));
                flexboxLayout.addView(bulidImg(com.base.app.core.R.mipmap.meals));
            }

        }

    }

    /**
     * Builds a tag of wrap-content size (-2 matches Android's WRAP_CONTENT) in the sp_rem_60 text
     * size. Font padding is turned off so adjacent tags sit tightly in the flex strip.
     */
    private TextView bulidTag(String text, int color) {
        TextView tv = new TextView(getContext());
        tv.setLayoutParams(LPUtil.getLP(- 2, - 2));
        ResUtils.setTextSize(tv, com.custom.widget.R.dimen.sp_rem_60);
        tv.setTextColor(ContextCompat.getColor(getContext(), color));
        tv.setText(text);
        tv.setIncludeFontPadding(false);
        return tv;
    }

    /**
     * Builds an icon tag with wrap-content width and a fixed height of 10dp.
     */
    private ImageView bulidImg(int res) {
        ImageView iv = new ImageView(getContext());
        iv.setImageResource(res);
        iv.setLayoutParams(LPUtil.getLP(- 2, SizeUtils.dp2px(getContext(), 10)));
        return iv;
    }
}
