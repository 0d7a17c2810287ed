/*
 * Binds hotel search or favorites rows: thumbnail, name, address, distance, lowest rate with the
 * stored currency symbol, source labels and star rating. When a hotel is off sale, the row is
 * greyed out and marked sold out. The isCollection constructor picks the favorites layout,
 * registers its content and delete views for child clicks, and clears the favorite-badge flag. It
 * extends LoadMoreAdapter, so header views shift layout positions, and the top-spacer check allows
 * for that.
 */
package com.module.unit.melvelin.business.hotel.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.base.app.core.model.entity.hotel.old.HotelInfoOldEntity;
import com.base.app.core.model.entity.hotel.old.HotelInfoOldEntity.HotelLabelOldEntity;
import com.chad.library.adapter.base.LoadMoreAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.custom.util.StrUtil;
import com.google.android.flexbox.FlexboxLayout;
import com.lib.app.core.tool.SPUtil;
import com.lib.app.core.tool.glide.XGlide;
import com.lib.app.core.tool.text.TextUtil;
import com.module.unit.melvelin.R;

import java.util.List;

public class HotelItemAdapter extends LoadMoreAdapter<HotelInfoOldEntity, BaseViewHolder> {
    /**
     * 是否是显示收藏
     */
    private boolean isCollection;

    /**
     * Plain list constructor: isCollection stays false, so the favorite badge follows each item's
     * flag and no child clicks are registered.
     */
    public HotelItemAdapter(List<HotelInfoOldEntity> data) {
        super(R.layout.adapter_hotel_list_item, data);
    }

    public HotelItemAdapter(List<HotelInfoOldEntity> data, boolean isCollection) {
        // One flag selects the layout resource and is also kept for convert, so the inflated
        // layout and the binding always agree.
        super(isCollection ? R.layout.adapter_hotel_list_collection_item : R.layout.adapter_hotel_list_item, data);
        this.isCollection = isCollection;
        if (isCollection) {
            addChildClickViewIds(R.id.ll_content, R.id.tv_delete);
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, HotelInfoOldEntity item) {
        ImageView iv_hotel = holder.getView(R.id.iv_hotel);
        // hotel_error is set as the default image for rows whose thumbnail URL is missing or fails
        // to load.
        XGlide.getDefault().with(getContext())
                .setRadius(3)
                .setDefaulImg(com.base.app.core.R.mipmap.hotel_error)
                .show(iv_hotel, item.getThumbNailUrl());
        // The distance flag is true only when a description exists. The top spacer is keyed to the
        // first data row: with one header view, the first hotel sits at layout position 1, and 1 -
        // 1 = 0. The badge flag is true only outside the favorites screen and only for items
        // marked as favorites.
        holder.setText(R.id.tv_hotel_name, item.getHotelName())
                .setText(R.id.tv_hotel_address, item.getAddress())
                .setText(R.id.tv_hotel_distance, item.getDistanceDesc())
                .setGone(R.id.tv_hotel_distance, StrUtil.isNotEmpty(item.getDistanceDesc()))
                .setText(R.id.tv_currency, SPUtil.getCurrencySymbol())
                .setText(R.id.tv_price, StrUtil.doubleToStr(item.getLowRate()))
                .setGone(R.id.ll_price, item.isSale())  //已下架的不显示价格
                .setGone(R.id.tv_tax_title, false)
                .setGone(R.id.v_top, (holder.getLayoutPosition() - getHeaderLayoutCount()) == 0)
                .setGone(R.id.rl_collection, !isCollection && item.isFavorites());
        //酒店标签
        FlexboxLayout flex_hotel_tag_container = holder.getView(R.id.flex_hotel_tag_container);
        // The container comes from a recycled row, so its old views are cleared first. Without
        // this, tags from earlier hotels would pile up.
        flex_hotel_tag_container.removeAllViews();
        // A null or empty label list leaves the container empty.
        if (item.getSourceLabels() != null && item.getSourceLabels().size() > 0) {
            for (HotelLabelOldEntity label : item.getSourceLabels()) {
                flex_hotel_tag_container.addView(
                        TextUtil.INSTANCE.buildHotelTag(getContext(), label.getName(), label.getColor()));
            }
        }
        //酒店星级
        FlexboxLayout stars_container = holder.getView(R.id.flex_hotel_start);
        // A star rate of 0 or below sets the container GONE. It is still cleared and handed to
        // setHotelStar with the rate and licence.
        stars_container.setVisibility(item.getStarRate() <= 0 ? View.GONE : View.VISIBLE);
        stars_container.removeAllViews();
        TextUtil.INSTANCE.setHotelStar(getContext(), stars_container, item.getStarRate(), item.getHotelStarLicence());
        //已下架的显示下架标签并不显示价格
        boolean isSale = item.isSale();
        // Each text colour follows isSale. On sale, the row uses the default, gray_0 or red_0
        // tones; off sale, every one of these texts turns gray_3. tv_sold_out is toggled with
        // setVisible on !isSale.
        holder.setTextColor(R.id.tv_hotel_name, ContextCompat.getColor(getContext(), isSale ? com.custom.widget.R.color.text_default : com.custom.widget.R.color.gray_3))
                .setTextColor(R.id.tv_hotel_address, ContextCompat.getColor(getContext(), isSale ? com.custom.widget.R.color.gray_0 : com.custom.widget.R.color.gray_3))
                .setTextColor(R.id.tv_hotel_distance, ContextCompat.getColor(getContext(), isSale ? com.custom.widget.R.color.gray_0 : com.custom.widget.R.color.gray_3))
                .setTextColor(R.id.tv_currency, ContextCompat.getColor(getContext(), isSale ? com.custom.widget.R.color.red_0 : com.custom.widget.R.color.gray_3))
                .setTextColor(R.id.tv_price, ContextCompat.getColor(getContext(), isSale ? com.custom.widget.R.color.red_0 : com.custom.widget.R.color.gray_3))
                .setTextColor(R.id.tv_from, ContextCompat.getColor(getContext(), isSale ? com.custom.widget.R.color.gray_0 : com.custom.widget.R.color.gray_3))
                .setVisible(R.id.tv_sold_out, !isSale);
    }
}
