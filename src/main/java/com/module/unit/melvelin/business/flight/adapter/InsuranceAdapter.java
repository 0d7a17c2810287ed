/*
 * Lists insurance products with a selection checkbox, a per-person price, an optional clause
 * button and a collapsible list of detail tips. The price text depends on segmentCount and
 * pasCount, which start at 0 and must be set before binding. Tapping the tips flips the item's
 * expand flag and rebinds the whole list. Clause taps go to the callback given at construction.
 */
package com.module.unit.melvelin.business.flight.adapter;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.base.app.core.model.entity.flight.InsuranceProductEntity;
import com.base.app.core.util.HsUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.custom.util.ResUtils;
import com.custom.util.StrUtil;
import com.lib.app.core.listener.IHsCallback;
import com.module.unit.melvelin.R;

import java.util.List;

public class InsuranceAdapter extends BaseQuickAdapter<InsuranceProductEntity, BaseViewHolder> {

    /**
     * Multiplies the sale price in the per-person price text.
     */
    private int segmentCount;
    /**
     * Only printed into the price text; it does not change the amount.
     */
    private int pasCount;
    /**
     * Receives the clause of the tapped product; when null, clause taps do nothing.
     */
    private final IHsCallback<String> iTextCallback;

    public InsuranceAdapter(List<InsuranceProductEntity> data, IHsCallback<String> iTextCallback) {
        super(R.layout.adapter_insurance_edit_item, data);
        this.iTextCallback = iTextCallback;
    }

    public void setSegmentCount(int segmentCount) {
        this.segmentCount = segmentCount;
    }

    public void setPasCount(int pasCount) {
        this.pasCount = pasCount;
    }


    @Override
    protected void convert(BaseViewHolder holder, InsuranceProductEntity item) {
        // The amount is salePrice × segmentCount, e.g. 30 over 2 segments shows 60, with pasCount
        // filled into PriceOfPerson_x_x. With segmentCount left at 0 it shows 0.
        holder.setText(R.id.tv_insurance_name, item.getClientShowName())
                .setText(R.id.tv_insurance_price, ResUtils.getStrXX(com.base.app.core.R.string.PriceOfPerson_x_x, HsUtil.showPriceToStr(item.getSalePrice() * segmentCount), String.valueOf(pasCount)))
                .setGone(R.id.v_line, holder.getLayoutPosition() > 0)
                .setGone(R.id.ll_insurance_tip_container, item.getDetails() != null && item.getDetails().size() > 0)
                .setGone(R.id.fl_question, StrUtil.isNotEmpty(item.getClause()));

        CheckBox cb_insurance_select = holder.getView(R.id.cb_insurance_select);
        cb_insurance_select.setChecked(item.isSelect());
        // Caches the checkbox's original background in a view tag on first bind, so a recycled
        // checkbox can get it back after showing the disabled drawable for a bound product. The
        // one-element array keeps a null background distinct from "not cached yet".
        Object[] defaultBackground = (Object[]) cb_insurance_select.getTag(R.id.cb_insurance_select);
        if (defaultBackground == null) {
            defaultBackground = new Object[]{cb_insurance_select.getBackground()};
            cb_insurance_select.setTag(R.id.cb_insurance_select, defaultBackground);
        }
        if (item.isBind()) {
            cb_insurance_select.setBackgroundResource(com.lib.app.core.R.mipmap.check_box_old_disabled);
        } else {
            cb_insurance_select.setBackground((Drawable) defaultBackground[0]);
        }

        // With more than two details, collapsed rows show only the first two tips with Unfold on
        // the second, and expanded rows show all tips with PackUp on the last. For example, 4
        // details show tips 0–1 collapsed and 0–3 expanded; 2 or fewer always show every tip with
        // no toggle.
        boolean showExpand = item.getDetails() != null && item.getDetails().size() > 2;
        boolean ec = item.isExpand();
        LinearLayout ll_insurance_tip_container = holder.getView(R.id.ll_insurance_tip_container);
        // Removes tips left by this recycled holder's previous bind before adding the current
        // ones.
        ll_insurance_tip_container.removeAllViews();
        if (item.getDetails() != null && item.getDetails().size() > 0) {
            for (int i = 0; i < item.getDetails().size(); i++) {
                if (ec) {
                    ll_insurance_tip_container.addView(buildTip(item.getDetails().get(i), showExpand && i == (item.getDetails().size() - 1), true));

                } else {
                    boolean visibleShowExpand = showExpand && i == 1;
                    ll_insurance_tip_container.addView(buildTip(item.getDetails().get(i), visibleShowExpand, false));
                    if (visibleShowExpand) break;
                }
            }
            boolean finalShowExpand = showExpand;

            // Captures ec from this bind, so a tap sets the flag to the opposite of what is drawn,
            // then rebinds everything to redraw the tips.
            ll_insurance_tip_container.setOnClickListener(view -> {
                if (finalShowExpand) {
                    item.setExpand(!ec);
                    notifyDataSetChanged();
                }
            });
        }
        holder.getView(R.id.fl_question).setOnClickListener(view -> {
            if (iTextCallback != null) {
                iTextCallback.callback(item.getClause());
            }
        });
    }

    private View buildTip(String tip, boolean showExpand, boolean isExpand) {
        // Inflated without a parent, so the root's XML layout parameters are not applied when it
        // is added to the container.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_insurance_tip, null);
        TextView tv_insurance_tip = view.findViewById(R.id.tv_insurance_tip);
        TextView tv_expand = view.findViewById(R.id.tv_expand);
        tv_expand.setVisibility(showExpand ? View.VISIBLE : View.GONE);
        tv_expand.setText(ResUtils.getStr(isExpand ? com.base.app.core.R.string.PackUp : com.base.app.core.R.string.Unfold));
        tv_insurance_tip.setText(tip);
        return view;
    }

}
