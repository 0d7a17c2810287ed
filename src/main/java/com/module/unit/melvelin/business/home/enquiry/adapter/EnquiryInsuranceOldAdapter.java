/*
 * Lists insurance products, each row with a name, a total price, a select checkbox, detail tips
 * that fold down to two lines, and a question icon that hands the product clause to a callback.
 * The host must set the passenger and segment counts before rows bind, because the price line uses
 * them. Folding or unfolding tips flips the item's expand flag and redraws the whole list.
 */
package com.module.unit.melvelin.business.home.enquiry.adapter;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.base.app.core.model.entity.flight.domestic.InsuranceProductEntity;
import com.base.app.core.util.TravelUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import app.util.ResourceHelper;
import app.util.StringUtils;

import app.callback2.ResultCallback;

/**
 * description： 保险的
 * <p>
 */
public class EnquiryInsuranceOldAdapter extends BaseQuickAdapter<InsuranceProductEntity, BaseViewHolder> {
    /**
     * Both counts stay 0 until their setters run. While segmentCount is 0, the multiplied price is
     * 0.
     */
    private int pasCount;
    private int segmentCount;
    private final ResultCallback iTextCallback;

    public EnquiryInsuranceOldAdapter(@Nullable List<InsuranceProductEntity> data, ResultCallback callback) {
        super(com.module.unit.melvelin.R.layout.u_adapter_insurance_edit_item_old, data);
        this.iTextCallback = callback;
    }

    /**
     * Inflates one tip row. The toggle label shows only when isShowExpand is true, and it reads
     * PackUp while expanded and Unfold while folded.
     */
    private View buildTip(String detail, boolean isShowExpand, boolean isExpand) {
        View view = LayoutInflater.from(getContext()).inflate(com.module.unit.melvelin.R.layout.u_view_insurance_tip_old, null);
        TextView tv_insurance_tip = view.findViewById(com.module.unit.melvelin.R.id.tv_insurance_tip);
        TextView tv_expand = view.findViewById(com.module.unit.melvelin.R.id.tv_expand);
        tv_expand.setVisibility(isShowExpand ? View.VISIBLE : View.GONE);
        tv_expand.setText(ResourceHelper.getAppString(isExpand ? com.base.app.core.R.string.PackUp : com.base.app.core.R.string.Unfold));
        tv_insurance_tip.setText(detail);
        return view;
    }

    public void setPasCount(int pasCount) {
        this.pasCount = pasCount;
    }

    public void setSegmentCount(int segmentCount) {
        this.segmentCount = segmentCount;
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void convert(@NonNull BaseViewHolder helper, InsuranceProductEntity item) {
        // The price is the unit sale price times the segment count, so 30 with 2 segments gives
        // 60. The passenger count fills the second slot of the per-person text.
        helper.setText(com.module.unit.melvelin.R.id.tv_insurance_name, item.getClientShowName())
                .setText(com.module.unit.melvelin.R.id.tv_insurance_price, ResourceHelper.formatResWithTwoStrings(com.base.app.core.R.string.PriceOfPerson_x_x, TravelUtils.formatPrice(item.getSalePrice() * segmentCount), String.valueOf(pasCount)))
                .setGone(com.module.unit.melvelin.R.id.v_line, helper.getLayoutPosition() > 0)
                .setGone(com.module.unit.melvelin.R.id.ll_insurance_tip_container, item.getDetails() != null && item.getDetails().size() > 0)
                .setGone(com.module.unit.melvelin.R.id.fl_question, StringUtils.isNotEmpty(item.getClause()));
        CheckBox cb_insurance_select = helper.getView(com.module.unit.melvelin.R.id.cb_insurance_select);
        cb_insurance_select.setChecked(item.isSelect());
        // The checkbox's own background is saved once, in a one-element array tagged under its own
        // id. A recycled checkbox last used for a bound product then gets its normal look back
        // instead of keeping the disabled image.
        if (cb_insurance_select.getTag(com.module.unit.melvelin.R.id.cb_insurance_select) == null) {
            cb_insurance_select.setTag(com.module.unit.melvelin.R.id.cb_insurance_select, new Drawable[]{cb_insurance_select.getBackground()});
        }
        if (item.isBind()) {
            cb_insurance_select.setBackgroundResource(com.lib.app.core.R.mipmap.check_box_old_disabled);
        } else {
            cb_insurance_select.setBackground(((Drawable[]) cb_insurance_select.getTag(com.module.unit.melvelin.R.id.cb_insurance_select))[0]);
        }

        // Folding applies only when there are more than two details. With one or two, every detail
        // shows and no toggle label appears.
        boolean isShowExpand = item.getDetails() != null && item.getDetails().size() > 2;
        boolean isExpand = item.isExpand();

        LinearLayout ll_insurance_tip_container = helper.getView(com.module.unit.melvelin.R.id.ll_insurance_tip_container);
        // Cleared first because a recycled container still holds the previous row's tips.
        ll_insurance_tip_container.removeAllViews();
        if (item.getDetails() != null && item.getDetails().size() > 0) {
            for (int i = 0; i < item.getDetails().size(); i++) {
                // Expanded, every detail is added and the label sits on the last one. Folded,
                // details 0 and 1 are added and the loop stops after index 1 with the label there.
                // For example, 4 details show 2 tips folded and 4 expanded.
                if (isExpand) {
                    //判断是否最后一个元素
                    ll_insurance_tip_container.addView(buildTip(item.getDetails().get(i), isShowExpand && (i == (item.getDetails().size() - 1)), true));
                } else {
                    //不是展开状态
                    boolean isLast = isShowExpand && i == 1;
                    ll_insurance_tip_container.addView(buildTip(item.getDetails().get(i), isLast, false));
                    if (isLast) {
                        break;
                    }
                }
            }
            // The listener uses the expand state captured at bind time, and the full-list refresh
            // rebinds this row with the flipped state.
            ll_insurance_tip_container.setOnClickListener(v -> {
                if (isShowExpand) {
                    item.setExpand(!isExpand);
                    notifyDataSetChanged();
                }
            });
        }

        // The clause is passed on only when a callback was supplied.
        helper.getView(com.module.unit.melvelin.R.id.fl_question).setOnClickListener(v -> {
            if (iTextCallback != null) {
                iTextCallback.onResult(item.getClause());
            }
        });
    }

}
