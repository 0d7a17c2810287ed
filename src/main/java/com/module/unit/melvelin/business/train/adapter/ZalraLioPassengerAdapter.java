/*
 * Binds train order passenger rows showing name, credential, issue status, seat position and seat
 * class, plus a container of add-on product labels. The container is emptied and rebuilt on every
 * bind from the entity's add-on orders, one label for each non-null add-on with a non-empty
 * description. buildProduct makes each label, spacing all but index 0 by a left margin.
 */
package com.module.unit.melvelin.business.train.adapter;

import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.base.app.core.model.entity.train.ZalraLioTicketEntity;
import com.base.app.core.util.HsUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.custom.util.ResUtils;
import com.custom.util.SizeUtils;
import com.custom.util.StrUtil;
import com.lib.app.core.tool.LPUtil;
import com.module.unit.melvelin.R;

import java.util.List;

public class ZalraLioPassengerAdapter extends BaseQuickAdapter<ZalraLioTicketEntity, BaseViewHolder> {

    public ZalraLioPassengerAdapter(List<ZalraLioTicketEntity> linkedList) {
        super(R.layout.adapter_train_order_passenger_item, linkedList);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ZalraLioTicketEntity entity) {
        holder.setText(R.id.tv_name, entity.getPsgName())
                .setText(R.id.tv_credential, HsUtil.showCredentialInfo(entity.getCredential()))

                .setText(R.id.tv_state, entity.getIssueStatusDesc())
                .setText(R.id.tv_seat_info, entity.getSeatPosition())
                .setText(R.id.tv_seat_class, entity.getSeatTypeName())

                .setGone(R.id.tv_credential, entity.getCredential() != null)
                .setGone(R.id.ll_product_container, entity.getAdditionOrders() != null && entity.getAdditionOrders().size() > 0);

        LinearLayout layout = holder.getView(R.id.ll_product_container);
        // Rows are recycled, so old labels must go before adding, or a row would keep labels from
        // an earlier passenger.
        layout.removeAllViews();
        if (entity.getAdditionOrders() != null && entity.getAdditionOrders().size() > 0) {
            for (int i = 0; i < entity.getAdditionOrders().size(); i++) {
                if (entity.getAdditionOrders().get(i) != null) {
                    // The label keeps its original index i, so with add-ons [null, "X"] the only
                    // label "X" still gets the 5dp left margin.
                    if (StrUtil.isNotEmpty(entity.getAdditionOrders().get(i).getDescription()))
                        layout.addView(buildProduct(i, entity.getAdditionOrders().get(i).getDescription()));
                }
            }
        }
    }

    private TextView buildProduct(int p, String msg) {
        TextView view = new TextView(getContext());

        // Wrap-content parameters from LPUtil, typed as LinearLayout params so margins can be set
        // for the container.
        android.widget.LinearLayout.LayoutParams params = LPUtil.getLP(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The first add-on (p == 0) has no left margin; later ones get 5dp, converted to pixels,
        // as spacing.
        params.setMargins(p > 0 ? SizeUtils.dp2px(5f) : 0, 0, 0, 0);
        view.setLayoutParams(params);

        ResUtils.setTextSize(view, com.custom.widget.R.dimen.sp_rem_70);
        view.setText(msg);
        // Drops the font's extra top and bottom padding so the short labels stay tight in the row.
        view.setIncludeFontPadding(false);

        return view;
    }
}
