/*
 * Binds insurance products in an enquiry form: name, a per-person price, a selection checkbox,
 * collapsible detail tips and a clause button. segmentCount and pasCount are stored on the
 * adapter, and their setters do not redraw, so they must be set before binding or followed by a
 * refresh. Tapping the tips flips the item's expand flag and rebinds every row.
 */
package com.module.unit.melvelin.business.enquiry.adapter;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.base.app.core.model.entity.flight.domestic.InsuranceProductEntity;
import com.base.app.core.util.HsUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.custom.util.ResUtils;
import com.custom.util.StrUtil;
import com.lib.app.core.listener.IHsCallback;
import com.module.unit.melvelin.R;

import java.util.List;

public class EnquiryInsuranceOldAdapter extends BaseQuickAdapter<InsuranceProductEntity, BaseViewHolder> {
    /**
     * Stays 0 until setSegmentCount is called, which makes every computed price 0 before
     * formatting.
     */
    private int segmentCount;
    private int pasCount;
    private final IHsCallback<String> iTextCallback;

    public EnquiryInsuranceOldAdapter(List<InsuranceProductEntity> data, IHsCallback<String> iTextCallback) {
        super(R.layout.adapter_insurance_edit_item_old, data);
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
        // For example, salePrice 30 with segmentCount 2 passes 60 to showPriceToStr, and pasCount
        // 3 fills the second placeholder as "3".
        holder.setText(R.id.tv_insurance_name, item.getClientShowName())
                .setText(R.id.tv_insurance_price, ResUtils.getStrXX(com.base.app.core.R.string.PriceOfPerson_x_x, HsUtil.showPriceToStr(item.getSalePrice() * segmentCount), String.valueOf(pasCount)))
                .setGone(R.id.v_line, holder.getLayoutPosition() > 0)
                .setGone(R.id.ll_insurance_tip_container, item.getDetails() != null && item.getDetails().size() > 0)
                .setGone(R.id.fl_question, StrUtil.isNotEmpty(item.getClause()));

        CheckBox cbSelect = holder.getView(R.id.cb_insurance_select);
        // The checkbox's own background is cached once in a tag, wrapped in an array, so a
        // recycled view that was given the disabled image can get its original drawable back.
        if (cbSelect.getTag(R.id.cb_insurance_select) == null) {
            cbSelect.setTag(R.id.cb_insurance_select, new Drawable[]{cbSelect.getBackground()});
        }
        cbSelect.setChecked(item.isSelect());
        if (item.isBind()) {
            cbSelect.setBackgroundResource(com.lib.app.core.R.mipmap.check_box_old_disabled);
        } else {
            cbSelect.setBackground(((Drawable[]) cbSelect.getTag(R.id.cb_insurance_select))[0]);
        }

        // Collapsing applies only when there are more than two details. With two or fewer, every
        // tip is shown with no toggle label.
        boolean isCollapse = item.getDetails() != null && item.getDetails().size() > 2;
        boolean isExpand = item.isExpand();

        LinearLayout llTip = holder.getView(R.id.ll_insurance_tip_container);
        // Tips are rebuilt on each bind, because a recycled row would otherwise keep the previous
        // product's tips.
        llTip.removeAllViews();
        if (item.getDetails() != null && item.getDetails().size() > 0) {
            for (int i = 0; i < item.getDetails().size(); i++) {
                if (isExpand) {
                    llTip.addView(buildTip(item.getDetails().get(i),
                            isCollapse && i == item.getDetails().size() - 1, true));
                } else {
                    // Collapsed with 4 details, tips 0 and 1 are added, tip 1 carries the Unfold
                    // label and the loop stops. Expanded, all 4 are added and only the last
                    // carries PackUp.
                    boolean hasMore = isCollapse && i == 1;
                    llTip.addView(buildTip(item.getDetails().get(i), hasMore, false));
                    if (hasMore) break;
                }
            }
            // The listener captures isExpand from this bind, and the full refresh rebinds the row
            // with the flipped flag.
            llTip.setOnClickListener(v -> {
                if (isCollapse) {
                    item.setExpand(!isExpand);
                    notifyDataSetChanged();
                }
            });
        }

        holder.getView(R.id.fl_question).setOnClickListener(v -> {
            if (iTextCallback != null) {
                iTextCallback.callback(item.getClause());
            }
        });
    }

    private View buildTip(String text, boolean isExpandShow, boolean isExpand) {
        // Inflated without a parent, so the view is attached only by the caller's addView.
        View viewTip = LayoutInflater.from(getContext()).inflate(R.layout.view_insurance_tip_old, null);

        TextView tvTip = viewTip.findViewById(R.id.tv_insurance_tip);
        TextView tvExpand = viewTip.findViewById(R.id.tv_expand);

        tvExpand.setVisibility(isExpandShow ? View.VISIBLE : View.GONE);
        tvExpand.setText(ResUtils.getStr(isExpand ? com.base.app.core.R.string.PackUp : com.base.app.core.R.string.Unfold));
        tvTip.setText(text);
        return viewTip;
    }
}
