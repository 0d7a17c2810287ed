/*
 * Shows a cabin's fare rules in a bottom dialog with three sections (product description, luggage,
 * change and refund) and keeps three tabs in step with the scroll position. The constructor stores
 * the order flag and the rule entity, and build sets the layout and shows the dialog. initView
 * binds the views and links tabs and scrolling in both directions, using lastPos, isScroll and
 * isScrollSelect so that each direction does not retrigger the other. initData either fills the
 * sections, building rows with buildRule, buildRuleItem, buildLuggage and buildLuggageItem, or
 * hides them all and shows a single HTML text when the rule is missing or not normal.
 */
package com.module.unit.melvelin.dialog.flight;

import android.app.Activity;
import android.os.Build;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.base.app.core.model.entity.flight.CabinRuleEntity;
import com.base.app.core.model.entity.flight.CabinTimeIntervalRuleEntity;
import com.base.app.core.model.entity.flight.CabinTimeIntervalRuleItemEntity;
import com.base.app.core.model.entity.flight.FlightBaggageRuleEntity;
import com.base.app.core.model.entity.flight.FlightBaggageRuleItemEntity;
import com.base.app.core.model.entity.flight.FlightCabinRuleEntity;
import com.base.app.core.util.HsUtil;
import com.custom.util.ResUtils;
import com.custom.util.StrUtil;
import com.custom.widget.bar.TitleBar;
import com.custom.widget.tab.MyTabLayout;
import com.lib.app.core.base.widget.BaseDialog;
import com.module.unit.melvelin.R;

/**
 * 查看机票舱位政策弹窗
 */
public class FlightCabinRuleDialog extends BaseDialog {
    /**
     * Text fields for each rule section. initData clears them in the abnormal branch so text from
     * an earlier fill does not stay on screen.
     */
    private TextView tvUnNormalCabinRule, tvProductDescription, tvChangeRule, tvRefundRule, tvReissueRule, tvLuggage, tvOther;
    /**
     * Section containers. llLuggage and llChangeRefundRule also serve as scroll anchors, because
     * their getTop values decide which tab matches the scroll position.
     */
    private LinearLayout llRuleContainer, llLuggageRule, llChangeRefundRule, llProductDescription, llChangeRule, llRefundRule, llLuggage,
            llChangeRuleTable, llRefundRuleTable;
    //规则滚动容器
    private NestedScrollView scContainer;
    //当前选中的tab位置
    private int lastPos = -1;
    //是否由用户滚动触发
    private boolean isScroll;
    //是否由滚动跟踪选中tab
    private boolean isScrollSelect;
    /**
     * When true, the rule text and per-row fees are shown even if the cabin or a row is marked as
     * not changeable or not refundable.
     */
    private boolean isOrder;
    private MyTabLayout tlTabs;
    /**
     * May be null. initData then shows the abnormal-cabin branch with empty text.
     */
    private FlightCabinRuleEntity flightCabinRule;

    public FlightCabinRuleDialog(Activity context, boolean isOrder, FlightCabinRuleEntity flightCabinRule) {
        super(context);
        this.isOrder = isOrder;
        this.flightCabinRule = flightCabinRule;
    }

    @Override
    public int setGravity() {
        return Gravity.BOTTOM;
    }

    /**
     * The content view is set before show, so the views that initView looks up come from
     * dialog_flight_sign.
     */
    public void build() {
        setContentView(R.layout.dialog_flight_sign);
        show();
    }

    @Override
    public int setHeight() {
        return fullHeight(0.95);
    }

    @Override
    public void initView() {
        TitleBar topBar = findView(R.id.top_bar_container);
        llRuleContainer = findView(R.id.ll_rule_container);
        tvUnNormalCabinRule = findView(R.id.tv_un_normal_cabin_rule);
        tlTabs = findView(R.id.tl_tabs);
        scContainer = findView(R.id.sc_container);
        tvProductDescription = findView(R.id.tv_product_description);
        llProductDescription = findView(R.id.ll_product_description);
        llChangeRefundRule = findView(R.id.ll_change_refund_rule);
        tvChangeRule = findView(R.id.tv_change_rule);
        llChangeRule = findView(R.id.ll_change_rule);
        llChangeRuleTable = findView(R.id.ll_change_rule_table);
        tvRefundRule = findView(R.id.tv_refund_rule);
        llRefundRule = findView(R.id.ll_refund_rule);
        llRefundRuleTable = findView(R.id.ll_refund_rule_table);
        tvReissueRule = findView(R.id.tv_reissue_rule);
        llLuggage = findView(R.id.ll_luggage);
        llLuggageRule = findView(R.id.ll_luggage_rule);
        tvLuggage = findView(R.id.tv_luggage);
        tvOther = findView(R.id.tv_other);

        // The title bar's right action and the background view v_bg both close the dialog.
        topBar.setRightClickListener(v -> dismiss());
        findView(R.id.v_bg).setOnClickListener(v -> dismiss());

        tlTabs.setonTabSelected(tab -> {
            // A tab selected by the user scrolls to its section. A tab selected while
            // isScrollSelect is set came from scroll tracking, so scrolling again here would fight
            // the user's scroll.
            if (!isScrollSelect) {
                // Records the tapped tab so that later scroll tracking in setScrollPos can compare
                // against it and skip reselecting the same tab.
                lastPos = tab.getPosition();
                if (tab.getPosition() == 0) {
                    // Scrolls to y=30 rather than 0.
                    scContainer.smoothScrollTo(0, 30);
                } else if (tab.getPosition() == 1) {
                    // The section top is read at tap time, so the target follows whatever content
                    // initData has laid out.
                    scContainer.smoothScrollTo(0, llLuggage.getTop());
                } else if (tab.getPosition() == 2) {
                    scContainer.smoothScrollTo(0, llChangeRefundRule.getTop());
                }
            }
            // Cleared after every selection, so the scroll a tap starts does not move the tab
            // until a new touch sets the flag.
            isScroll = false;
        });

        // Returning false leaves the touch to NestedScrollView's own scrolling. The listener only
        // marks that the scroll that follows is user-driven.
        scContainer.setOnTouchListener((v, p1) -> {
            if (p1.getAction() == MotionEvent.ACTION_DOWN) {
                isScroll = true;
            }
            return false;
        });

        // View.OnScrollChangeListener exists from API 23 (M). On older devices the tabs do not
        // follow scrolling, but tapping a tab still scrolls.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            scContainer.setOnScrollChangeListener((View.OnScrollChangeListener) (scrollView, scrollX, scrollY, oldScrollX, oldScrollY) -> {
                if (isScroll) {
                    // Checked from the bottom section upward. A section counts as reached 10 px
                    // before its top. Above the luggage section, the product description is picked.
                    if (scrollY >= llChangeRefundRule.getTop() - 10) {
                        // Example with llLuggage top 600 and llChangeRefundRule top 1400: scrollY
                        // 1390 is at least 1390, so tab 2; scrollY 595 is at least 590, so tab 1;
                        // scrollY 500 gives tab 0.
                        setScrollPos(2);
                    } else if (scrollY >= llLuggage.getTop() - 10) {
                        setScrollPos(1);
                    } else {
                        setScrollPos(0);
                    }
                }
            });
        }
    }

    /**
     * 设置更新滚动tab位置
     *
     * @param pos 要选中的tab位置
     */
    private void setScrollPos(int pos) {
        // The tab is reselected only when the section changes. Without this check every scroll
        // pixel would select the same tab again.
        if (lastPos != pos) {
            // If the tab listener runs during selectTab, it sees this flag and does not start a
            // scroll that would fight the user's gesture.
            isScrollSelect = true;
            tlTabs.selectTab(tlTabs.getTabAt(pos));
            isScrollSelect = false;
            // The tab listener sets isScroll to false after each selection, so it is set back to
            // true here to keep tracking the gesture that is still running.
            isScroll = true;
        }
        lastPos = pos;
    }

    @Override
    public void initData() {
        // The null check lets a missing entity fall through to the abnormal branch instead of
        // throwing.
        CabinRuleEntity rule = flightCabinRule != null ? flightCabinRule.getCabinRule() : null;

        //清除动态添加的规定
        llLuggageRule.removeAllViews();

        // The sections are filled only when a cabin rule exists and the entity reports the cabin
        // as normal. Any other case shows tvUnNormalCabinRule.
        if (rule != null && flightCabinRule.isIsNormal()) {
            tlTabs.setVisibility(View.VISIBLE);
            llRuleContainer.setVisibility(View.VISIBLE);
            tvUnNormalCabinRule.setVisibility(View.GONE);

            // Read as (not order and not changeable) or (no time-interval items). Example: isOrder
            // true with an empty item list gives plain text. isOrder false, cannot change, with
            // items present also gives plain text. isOrder false, can change, with items gives the
            // tables.
            if (!isOrder && !rule.isCanChangeOrRefund() || (rule.getRuleItemList() == null || rule.getRuleItemList().size() <= 0)) {//不可退改或无分时段规则
                llChangeRuleTable.setVisibility(View.GONE);
                llRefundRuleTable.setVisibility(View.GONE);
                llChangeRule.setVisibility(View.VISIBLE);
                llRefundRule.setVisibility(View.VISIBLE);

                // In plain-text mode, actual change and refund rules are shown for orders or
                // changeable cabins. Otherwise both fields show the same not-changeable
                // description. Empty or null strings become "" and the rest are trimmed.
                if (isOrder || rule.isCanChangeOrRefund()) {
                    tvChangeRule.setText(StrUtil.isNotEmpty(rule.getChangeRule()) ? rule.getChangeRule().trim() : "");
                    tvRefundRule.setText(StrUtil.isNotEmpty(rule.getRefundRule()) ? rule.getRefundRule().trim() : "");
                } else {
                    tvChangeRule.setText(StrUtil.isNotEmpty(rule.getUnChangeOrRefundDesc()) ? rule.getUnChangeOrRefundDesc().trim() : "");
                    tvRefundRule.setText(StrUtil.isNotEmpty(rule.getUnChangeOrRefundDesc()) ? rule.getUnChangeOrRefundDesc().trim() : "");
                }
            } else {
                llChangeRule.setVisibility(View.GONE);
                llRefundRule.setVisibility(View.GONE);
                llChangeRuleTable.setVisibility(View.VISIBLE);
                llRefundRuleTable.setVisibility(View.VISIBLE);

                // The tables are cleared before rebuilding so that a repeated initData does not
                // duplicate rows.
                llChangeRuleTable.removeAllViews();
                llRefundRuleTable.removeAllViews();

                // Each time interval adds one segment to the refund table (type 1) and one to the
                // change table (type 2), so both tables have the same number of segments.
                for (CabinTimeIntervalRuleEntity model : rule.getRuleItemList()) {
                    llRefundRuleTable.addView(buildRule(1, model));
                    llChangeRuleTable.addView(buildRule(2, model));
                }
            }
            // Unlike the change and refund text, these values are passed straight to setText
            // without trimming or an empty check.
            tvProductDescription.setText(rule.getProductDesc());
            tvReissueRule.setText(rule.getReissueRule());
            tvOther.setText(rule.getBookingRule());


            // The plain luggage text is set even when the structured baggage list replaces it
            // below.
            tvLuggage.setText(rule.getLuggage());
            if (rule.getBaggageRuleList() != null && rule.getBaggageRuleList().size() > 0) {
                tvLuggage.setVisibility(View.GONE);
                llLuggageRule.setVisibility(View.VISIBLE);
                for (FlightBaggageRuleEntity model : rule.getBaggageRuleList()) {
                    llLuggageRule.addView(buildLuggage(model));
                }
            } else {
                tvLuggage.setVisibility(View.VISIBLE);
                llLuggageRule.setVisibility(View.GONE);
            }
        } else {
            tvUnNormalCabinRule.setVisibility(View.VISIBLE);
            tlTabs.setVisibility(View.GONE);
            llRuleContainer.setVisibility(View.GONE);
            llChangeRuleTable.setVisibility(View.GONE);
            llRefundRuleTable.setVisibility(View.GONE);
            // A null entity renders an empty string. The later lines blank every section so stale
            // rule text from an earlier fill cannot show up under this branch.
            tvUnNormalCabinRule.setText(Html.fromHtml(flightCabinRule != null ? flightCabinRule.getUnNormalCabinRule() : "", null, null));

            llChangeRule.setVisibility(View.GONE);
            tvChangeRule.setText("");
            llRefundRule.setVisibility(View.GONE);
            tvRefundRule.setText("");
            tvReissueRule.setText("");
            tvProductDescription.setText("");
            tvLuggage.setText("");
            tvOther.setText("");
        }
    }


    /**
     * 创建行李信息布局
     *
     * @param model 行李规定
     * @return view
     */
    private View buildLuggage(FlightBaggageRuleEntity model) {
        // Inflated with a null root, so the XML root's layout_ parameters are not applied until
        // the view is added to llLuggageRule.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_luggage_segment, null);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        LinearLayout luggageItem = view.findViewById(R.id.ll_item_container);

        tvTitle.setText(model.getTitle());
        // The title is hidden when empty, so segments without a heading take no space.
        tvTitle.setVisibility(StrUtil.isNotEmpty(model.getTitle()) ? View.VISIBLE : View.GONE);

        luggageItem.removeAllViews();
        // A null or empty detail list leaves the segment with only its title.
        if (model.getBaggageRuleDetail() != null && model.getBaggageRuleDetail().size() > 0) {
            for (FlightBaggageRuleItemEntity items : model.getBaggageRuleDetail()) {
                luggageItem.addView(buildLuggageItem(items));
            }
        }

        return view;
    }

    /**
     * 创建行李规定详细信息布局
     *
     * @param model 行李规定明细
     * @return view
     */
    private View buildLuggageItem(FlightBaggageRuleItemEntity model) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_luggage, null);
        ImageView ivLuggageType = view.findViewById(R.id.iv_luggage_type);
        TextView tvLuggageHeight = view.findViewById(R.id.tv_luggage_height);
        TextView tvLuggageWidth = view.findViewById(R.id.tv_luggage_width);
        TextView tvLuggageLength = view.findViewById(R.id.tv_luggage_length);
        TextView tvLuggageType = view.findViewById(R.id.tv_luggage_type);
        LinearLayout llLuggageDesc = view.findViewById(R.id.ll_luggage_desc);
        TextView tvLuggageDesc = view.findViewById(R.id.tv_luggage_desc);
        LinearLayout llLuggageVolume = view.findViewById(R.id.ll_luggage_volume);
        TextView tvLuggageVolume = view.findViewById(R.id.tv_luggage_volume);


        // baggageType 0 selects the hand-luggage icon. Any other value selects the checked-luggage
        // icon.
        ivLuggageType.setImageResource(model.getBaggageType() == 0 ? com.base.app.core.R.mipmap.luggage_hand : com.base.app.core.R.mipmap.luggage_check);
        tvLuggageHeight.setText(model.getHeight());
        tvLuggageWidth.setText(model.getWidth());
        tvLuggageLength.setText(model.getLength());
        tvLuggageType.setText(model.getBaggageTypeDesc());
        // The description and volume rows are collapsed when their text is empty, but the text is
        // set either way.
        llLuggageDesc.setVisibility(StrUtil.isNotEmpty(model.getTxt()) ? View.VISIBLE : View.GONE);
        tvLuggageDesc.setText(model.getTxt());
        llLuggageVolume.setVisibility(StrUtil.isNotEmpty(model.getVolumeDesc()) ? View.VISIBLE : View.GONE);
        tvLuggageVolume.setText(model.getVolumeDesc());
        return view;
    }

    /**
     * 创建退改时段规则布局
     *
     * @param ruleType 1表示退票，2表示改签
     * @param model    时段规则
     * @return view
     */
    private View buildRule(int ruleType, CabinTimeIntervalRuleEntity model) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_flight_rule_segment, null);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        LinearLayout ruleItem = view.findViewById(R.id.ll_item_container);

        tvTitle.setText(model.getTitle());
        tvTitle.setVisibility(StrUtil.isNotEmpty(model.getTitle()) ? View.VISIBLE : View.GONE);

        ruleItem.removeAllViews();
        if (model.getRuleItems() != null && model.getRuleItems().size() > 0) {
            // alreadyPast stays true until the first item flagged current. That item's index
            // becomes curPos, and after it the flag stays false. Example: items A, B (current), C
            // give A past, B current, C neither. If no item is current, every row is drawn as
            // past.
            boolean alreadyPast = true;
            int curPos = -1;
            for (int i = 0; i < model.getRuleItems().size(); i++) {
                CabinTimeIntervalRuleItemEntity items = model.getRuleItems().get(i);
                if (alreadyPast) {
                    alreadyPast = !items.isCurrent();
                    curPos = alreadyPast ? -1 : i;
                }

                // curPos == i is true only for the first current item, so at most one row gets the
                // highlight.
                ruleItem.addView(buildRuleItem(i, ruleType, curPos == i, alreadyPast, items));
            }
        }

        return view;
    }

    /**
     * 创建退改规则条目布局
     *
     * @param index       当前索引位置
     * @param ruleType    1表示退票，2表示改签
     * @param isCurrent   是否当前时间
     * @param IsAlreadyPast 是否已经过了
     * @param model       时段规则条目
     * @return View
     */
    private View buildRuleItem(int index, int ruleType, boolean isCurrent, boolean IsAlreadyPast, CabinTimeIntervalRuleItemEntity model) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_flight_rule, null);
        LinearLayout llRuleItem = view.findViewById(R.id.ll_rule_item);
        TextView tvRuleKey = view.findViewById(R.id.tv_rule_key);
        TextView tvRuleValue = view.findViewById(R.id.tv_rule_value);
        View vLine = view.findViewById(R.id.v_line);
        View vCurrent = view.findViewById(R.id.v_current);

        // The divider is shown above every row except the first.
        vLine.setVisibility(index > 0 ? View.VISIBLE : View.GONE);
        vCurrent.setVisibility(isCurrent ? View.VISIBLE : View.GONE);

        tvRuleKey.setText(model.getTimeInterval());
        // Past rows grey both the interval and the value. The current row also gets the blue
        // gradient background.
        tvRuleKey.setTextColor(getColor(IsAlreadyPast ? com.custom.widget.R.color.gray_4 : com.custom.widget.R.color.text_default));
        tvRuleValue.setTextColor(getColor(IsAlreadyPast ? com.custom.widget.R.color.gray_4 : com.custom.widget.R.color.text_default));
        llRuleItem.setBackgroundResource(isCurrent ? com.base.app.core.R.drawable.bg_blue_gradient : com.custom.widget.R.drawable.bg_transparent);

        // Orders always show the fee. Otherwise a refund row (type 1) with canRefund false shows
        // unRefundDesc, a change row (type 2) with canChange false shows unChangeDesc, and the
        // rest show getRuleFee for that type, formatted as a per-person price string.
        if (isOrder || !(ruleType == 1 && !model.isCanRefund())) {
            if (isOrder || !(ruleType == 2 && !model.isCanChange())) {
                double price = model.getRuleFee(ruleType);
                tvRuleValue.setText(ResUtils.getStrX(com.base.app.core.R.string.PricePerPerson_x, HsUtil.showPriceToStr(price)));
            } else {
                tvRuleValue.setText(model.getUnChangeDesc());
            }
        } else {
            tvRuleValue.setText(model.getUnRefundDesc());
        }
        return view;
    }

    /**
     * Left empty. Clicks are handled by the lambdas attached in initView.
     */
    @Override
    public void onClick(View view) {

    }

    @Override
    public void initEvent() {

    }
}
