/*
 * A bottom bar with a price area, an expandable detail row with an arrow, and a "next step"
 * button. Every constructor ends in initViews, which inflates the layout into this view, stores
 * its child views in the public fields, and then applies the XML attributes through the same
 * public setters that callers use later. Most text setters hide their view when given empty text,
 * so an unset attribute leaves that part of the bar hidden. Through BottomDetailsProvider, another
 * view can take the detail layout and arrow and attach a click listener to the whole price row.
 */
package com.custom.widget.bottom;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.custom.util.ClickDebouncer;
import com.custom.widget.R;

import app.util.ResourceHelper;
import app.util.StringUtils;

import contract.BottomDetailsProvider;

/**
 * “下一步”内部view
 */
public class BottomNextStepView extends RelativeLayout implements BottomDetailsProvider {
    /**
     * 价格title：如合计  小计
     */
    public TextView priceTitle;

    /**
     * 大的价格的布局
     */
    public LinearLayout priceTotalLayout;

    /**
     * 货币符号
     */
    public TextView currencyView;

    /**
     * 大的价格显示
     */
    public TextView totalPrice;

    /**
     * 包含的价格衍生介绍 如含运费
     */
    public TextView priceDesc;

    /**
     * 合计和明细
     */
    public LinearLayout llBottomPrice;

    /**
     * 最底下小的金额title
     */
    public TextView smallTitle;

    /**
     * 最底下小的金额的数值
     */
    public TextView smallPrice;

    /**
     * 明细标题
     */
    public TextView priceName;

    /**
     * 明细箭头
     */
    public ImageView priceArrow;
    /**
     * 明细详情布局
     */
    public LinearLayout llDetailsLayout;

    /**
     * 下一步按钮
     */
    public TextView nextButton;

    public BottomNextStepView(Context context) {
        this(context, null);
    }

    public BottomNextStepView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomNextStepView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context, attrs);
    }

    private void initViews(Context context, AttributeSet attrs) {
        // Passing this as the root attaches the inflated children to this RelativeLayout, so
        // rootView is this view and every findViewById below searches its own children.
        View rootView = LayoutInflater.from(context).inflate(R.layout.custom_bottom_price_next_step, this);
        llBottomPrice = rootView.findViewById(R.id.ll_bottom_price);
        priceTitle = rootView.findViewById(R.id.tv_price_title);
        priceTotalLayout = rootView.findViewById(R.id.ll_price_total);
        currencyView = rootView.findViewById(R.id.tv_currency);
        totalPrice = rootView.findViewById(R.id.tv_price_total);
        priceDesc = rootView.findViewById(R.id.tv_price_desc);
        smallTitle = rootView.findViewById(R.id.tv_small_title);
        smallPrice = rootView.findViewById(R.id.tv_small_price);
        llDetailsLayout = rootView.findViewById(R.id.ll_extend);
        priceName = rootView.findViewById(R.id.tv_extend);
        priceArrow = rootView.findViewById(R.id.iv_extend);
        nextButton = rootView.findViewById(R.id.tv_next);

        // Attributes are read only after all fields are bound, because each setter below
        // dereferences its view. A string attribute that is absent comes back as null, which the
        // setters treat as empty and hide. The price area defaults to shown and the arrow to
        // hidden.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BottomNextStepView);
        setPriceTitle(typedArray.getString(R.styleable.BottomNextStepView_step_price_title));
        setShowPrice(typedArray.getBoolean(R.styleable.BottomNextStepView_step_price_show,true));
        setPriceDesc(typedArray.getString(R.styleable.BottomNextStepView_step_price_desc));
        setSmallTitle(typedArray.getString(R.styleable.BottomNextStepView_step_small_title));
        setExtend(typedArray.getString(R.styleable.BottomNextStepView_step_detail_extend));
        setShowExtendArrow(typedArray.getBoolean(R.styleable.BottomNextStepView_step_arrow_show,false));
        setButton(typedArray.getString(R.styleable.BottomNextStepView_step_button));
        // Recycling must come after the last read, because the TypedArray cannot be used
        // afterwards.
        typedArray.recycle();
    }

    @Override
    public void setExtendDetailListener(OnClickListener listener) {
        // The listener goes on the whole total-and-details row, not only on the detail title, so a
        // tap anywhere on the price area fires it.
        llBottomPrice.setOnClickListener(listener);

    }

    public TextView getButton(){
        return nextButton;
    }
    /**
     * 价格标题，为空时隐藏
     */
    public void setPriceTitle(String priceTitle) {
        this.priceTitle.setText(priceTitle);
        // Example: null or "" hides the title, while "合计" sets and shows it.
        this.priceTitle.setVisibility(StringUtils.isNotEmpty(priceTitle) ? VISIBLE : GONE);
    }

    /**
     * 按钮文字，为空时隐藏按钮
     */
    public void setButton(String button) {
        this.nextButton.setText(button);
        this.nextButton.setVisibility(StringUtils.isNotEmpty(button) ? VISIBLE : GONE);
    }

    /**
     * 左侧价格是否展示
     */
    public void setShowPrice(boolean price) {
        this.priceTotalLayout.setVisibility(price ? VISIBLE : GONE);
    }

    /**
     * 价格符号，为空时使用人民币符号
     */
    public void setCurrencySymbol(String sign) {
        // Both null and "" fall back to the R.string.CNY app string.
        if (StringUtils.isNotEmpty(sign)){
            this.currencyView.setText(sign);
        }else{
            this.currencyView.setText(ResourceHelper.getAppString(R.string.CNY));
        }
    }

    /**
     * 总价
     */
    public void setTotalPrice(double totalPrice) {
        // The double is formatted by StringUtils.formatMoney, while the String overload below
        // shows its text as given. Neither overload changes visibility, which setShowPrice
        // controls for the whole price block.
        this.totalPrice.setText(StringUtils.formatMoney(totalPrice));
    }

    /**
     * 总价
     */
    public void setTotalPrice(String totalPrice) {
        this.totalPrice.setText(totalPrice);
    }

    /**
     * “含运费”等衍生说明
     */
    public void setPriceDesc(String priceDesc) {
        this.priceDesc.setText(priceDesc);
        this.priceDesc.setVisibility(StringUtils.isNotEmpty(priceDesc) ? VISIBLE : GONE);
    }

    /**
     * 小计标题
     */
    public void setSmallTitle(String smallTitle) {
        this.smallTitle.setText(smallTitle);
        this.smallTitle.setVisibility(StringUtils.isNotEmpty(smallTitle) ? VISIBLE : GONE);
    }

    /**
     * 小计金额
     */
    public void setSmallPrice(String price) {
        this.smallPrice.setText(price);
        this.smallPrice.setVisibility(StringUtils.isNotEmpty(price) ? VISIBLE : GONE);
    }

    /**
     * 明细标题
     */
    public void setExtend(String detailName) {
        this.priceName.setText(detailName);
        this.priceName.setVisibility(StringUtils.isNotEmpty(detailName) ? VISIBLE : GONE);
    }

    /**
     * 箭头是否显示
     */
    public void setShowExtendArrow(boolean show) {
        // This controls only visibility. The arrow's rotation is set by whoever drives the expand
        // state, such as BottomSheetView.toggleDetails.
        priceArrow.setVisibility(show ? VISIBLE : GONE);
    }

    @Override
    public ImageView getIvExtend() {
        return priceArrow;
    }

    @Override
    public LinearLayout getLlExtend() {
        return llDetailsLayout;
    }

    /**
     * 下一步点击监听，快速重复点击时忽略
     */
    public void setNextStepListener(OnClickListener listener) {
        // A rapid click, as reported by ClickDebouncer.INSTANCE, is dropped before it reaches the
        // listener. Calling this again replaces the previous wrapper.
        nextButton.setOnClickListener(v -> {
            if (ClickDebouncer.INSTANCE.isRapidClick()) {
                return;
            }
            listener.onClick(v);
        });
    }

}
