/*
 * Lists add-on products for a train booking, one row each with name, per-person price, divider,
 * help button and a selection checkbox. The price is the entity's sale price times segmentCount,
 * shown with pasCount; both come from setters and stay 0 until set, so callers should set them
 * before the rows are bound. Tapping the help area passes the row's entity to the callback given
 * at construction.
 */
package com.module.unit.melvelin.business.train.adapter;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.base.app.core.model.entity.train.AdditionProductEntity;
import com.base.app.core.util.HsUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.custom.util.ResUtils;
import com.custom.util.StrUtil;
import com.lib.app.core.listener.IHsCallback;
import com.module.unit.melvelin.R;

import java.util.List;

public class AdditionProductAdapter extends BaseQuickAdapter<AdditionProductEntity, BaseViewHolder> {

    private int segmentCount;
    private int pasCount;
    private IHsCallback<AdditionProductEntity> iTextCallback;

    public AdditionProductAdapter(List<AdditionProductEntity> linkedList, IHsCallback<AdditionProductEntity> iTextCallback) {
        super(R.layout.adapter_product_edit_item, linkedList);
        this.iTextCallback = iTextCallback;
    }

    public void setSegmentCount(int segmentCount) {
        this.segmentCount = segmentCount;
    }

    public void setPasCount(int pasCount) {
        this.pasCount = pasCount;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, AdditionProductEntity entity) {
        // Price text is salePrice × segmentCount, e.g. 20 × 2 segments shows 40 for the given
        // passenger count.
        holder.setText(R.id.tv_product_name, entity.getAdditionName())
                .setText(R.id.tv_product_price, ResUtils.getStrXX(com.base.app.core.R.string.PriceOfPerson_x_x, HsUtil.showPriceToStr(entity.getSalePrice() * segmentCount), String.valueOf(pasCount)))
                .setGone(R.id.v_line, holder.getLayoutPosition() > 0)
                .setGone(R.id.ll_product_tip_container, false)
                .setGone(R.id.fl_question, StrUtil.isNotEmpty(entity.getDescription()));
        CheckBox checkBox = holder.getView(R.id.cb_product_select);
        checkBox.setChecked(entity.isSelect());
        // The checkbox's original background is stored once per view in a tag, so a recycled view
        // can get it back after a bound product swapped in the disabled image.
        if (checkBox.getTag(R.id.cb_product_select) == null) {
            checkBox.setTag(R.id.cb_product_select, new Drawable[]{checkBox.getBackground()});
        }
        // The listener is set again on each bind so it passes the entity now shown in this
        // recycled row; with no callback the tap does nothing.
        holder.getView(R.id.fl_question).setOnClickListener(v -> {
            if (iTextCallback != null) {
                iTextCallback.callback(entity);
            }
        });
        // Bound products show the disabled checkbox image; others get the stored original
        // background.
        if (entity.isBind()) {
            checkBox.setBackgroundResource(com.lib.app.core.R.mipmap.check_box_old_disabled);
        } else {
            checkBox.setBackground(((Drawable[]) checkBox.getTag(R.id.cb_product_select))[0]);
        }
    }

    private View buildTip(String msg) {
        // Inflated with a null parent, so the root's XML layout parameters are not applied until
        // the view is added to a container.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_insurance_tip_old, null);
        TextView tvTip = view.findViewById(R.id.tv_insurance_tip);
        tvTip.setText(msg);
        return view;
    }
}
