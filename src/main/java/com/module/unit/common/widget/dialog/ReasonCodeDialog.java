/*
 * Shows a full-screen-style dialog where the user must pick or type a reason before booking goes
 * on, reporting the choice through DialogListener.select. The caller builds it from a rank-check
 * result or a plain reason list, may adjust texts with the chained setters, then calls build,
 * which settles whether the free-text "other" entry shows and opens the dialog. The init overrides
 * find the views, wire the clicks and fill the texts, and ItemAdapter draws the reason rows with a
 * check mark on the chosen one. The shared fields curPostion and isOther decide what the confirm
 * button sends: the chosen list entry, or "其他:" plus the typed text. dialogType 2 turns it into a
 * small centered box with no reason list, whose confirm button only closes it, reporting an empty
 * reason just in exceed-standard pay mode.
 */
package com.module.unit.common.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.app.core.model.entity.rank.CheckRankResult;
import com.base.app.core.model.entity.user.RankTitleEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.custom.util.ClickDelayUtils;
import com.custom.util.ResUtils;
import com.custom.util.StrUtil;
import com.custom.widget.bar.TitleBar;
import com.lib.app.core.base.widget.BaseDialog;
import com.lib.app.core.listener.IMyCallback;
import com.lib.app.core.tool.ToastUtils;
import com.lib.app.core.tool.text.TextSpanUtil;
import com.module.unit.common.R;

import java.util.ArrayList;
import java.util.List;

public class ReasonCodeDialog extends BaseDialog {
    private TextView tvContinueBook;
    private boolean showOther;
    private EditText etReason;
    private ImageView ivOther;
    private ItemAdapter itemAdapter;
    /**
     * Index of the tapped reason row; -1 means none yet, and confirm refuses to go on until a
     * valid row is picked or text is typed.
     */
    private int curPostion = -1;
    /**
     * Set once the text field is tapped or focused and cleared by a row tap; while true, confirm
     * uses the typed text and ignores curPostion.
     */
    private boolean isOther;
    private RecyclerView rvContainer;

    private String title;
    private String bookName;
    private String toastReason;
    private DialogListener listener;
    private boolean isExceedStandardPay;

    private LinearLayout llContainer;
    private TitleBar topBar;
    private IMyCallback rankCallback;
    private LinearLayout llReasonContainer;
    private String reasonTitle;
    private TextView tvReasonTitle;
    private LinearLayout llRankContainer;
    private List<RankTitleEntity> rankTitleList;
    /**
     * Stays 0 with the list-only constructor; only the values 1 (back image shown) and 2
     * (not-bookable layout) change behavior here.
     */
    private int dialogType;
    private List<String> reasonCodeList;

    public ReasonCodeDialog(Activity mActivity, DialogListener listener, CheckRankResult result) {
        super(mActivity, com.lib.app.core.R.style.NotFloatingTheme);
        this.listener = listener;
        dialogType = result.getViolateRankResult();
        title = getString(com.base.app.core.R.string.ViolationOfTravelRank);
        reasonTitle = result.getViolateRankTitle();
        rankTitleList = result.getViolateRankInfos();
        reasonCodeList = StrUtil.buildStrList(result.getReasons());
        // For dialogType 2 the confirm button reads NotBook, for any other type NextStep_1.
        bookName = getString(dialogType == 2 ? com.base.app.core.R.string.NotBook : com.base.app.core.R.string.NextStep_1);
    }


    /**
     * Leaves title, reasonTitle and rankTitleList null and dialogType 0, so only the reason list
     * and any setter values are shown.
     */
    public ReasonCodeDialog(Activity mActivity, DialogListener listener, List<String> reasonCodeList) {
        super(mActivity, com.lib.app.core.R.style.NotFloatingTheme);
        this.listener = listener;
        this.reasonCodeList = StrUtil.buildStrList(reasonCodeList);
    }

    public ReasonCodeDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public ReasonCodeDialog setBookName(String bookName) {
        this.bookName = bookName;
        return this;
    }

    public ReasonCodeDialog setToastReason(String toastReason) {
        this.toastReason = toastReason;
        return this;
    }

    public ReasonCodeDialog setReasonTitle(String reasonTitle) {
        this.reasonTitle = reasonTitle;
        return this;
    }

    public ReasonCodeDialog setViolateRank(IMyCallback rankCallback) {
        this.rankCallback = rankCallback;
        return this;
    }

    public ReasonCodeDialog setCanExceedStandardPay(boolean exceedStandardPay) {
        isExceedStandardPay = exceedStandardPay;
        // Overwrites bookName with MixedPayment, so a later setBookName call replaces it again;
        // the call order decides the button text.
        if (isExceedStandardPay) bookName = getString(com.base.app.core.R.string.MixedPayment);//改为组合支付
        return this;

    }

    /**
     * Example: showOther false with an empty list becomes true, so the user can still type a
     * reason; a null list leaves it false. For dialogType 2 the list is emptied and the other
     * entry hidden regardless of the argument.
     */
    public void build(boolean showOther) {
        this.showOther = showOther;
        if (!showOther && reasonCodeList != null && reasonCodeList.size() == 0) {
            this.showOther = true;
        }
        if (dialogType == 2) {
            this.showOther = false;
            reasonCodeList = new ArrayList<>();
        }
        // The layout is set before show so the init overrides can find their views.
        super.setContentView(R.layout.u_dialog_reaconcode_choose);
        super.show();
    }

    @Override
    public void initView() {
        llContainer = findViewById(R.id.ll_container);
        topBar = findViewById(R.id.top_bar_container);
        tvReasonTitle = findViewById(R.id.tv_reason_title);
        llRankContainer = findViewById(R.id.ll_rank_container);
        llReasonContainer = findViewById(R.id.ll_reason_container);
        rvContainer = findViewById(R.id.rv_container);
        etReason = findViewById(R.id.et_reason);
        ivOther = findViewById(R.id.iv_other);
        tvContinueBook = findViewById(R.id.tv_continue_book);
        TextView tvCancle = findViewById(R.id.tv_cancle);

        // The cancel button is shown only in exceed-standard pay mode.
        tvCancle.setVisibility(isExceedStandardPay ? View.VISIBLE : View.GONE);

        tvCancle.setOnClickListener(v -> dismiss());
        findViewById(R.id.ll_other).setVisibility(!showOther ? View.GONE : View.VISIBLE);
        tvContinueBook.setOnClickListener(v -> {
            // Ignores rapid repeat taps so select is not fired twice.
            if (ClickDelayUtils.isFastDoubleClick()) return;
            String reasonStr = etReason.getText().toString().trim();
            // Closes the dialog; without exceed-standard pay no callback is made at all, with it
            // the listener gets an empty reason.
            if (dialogType == 2) {//不可预订
                dismiss();
                if (isExceedStandardPay) {
                    listener.select(this, "");
                }
            } else {
                if (isOther) {
                    if (StrUtil.isNotEmpty(reasonStr)) {
                        dismiss();
                        listener.select(this, "其他:" + reasonStr);
                    } else {
                        // Blank text keeps the dialog open; when toastReason is set it is filled
                        // into the PleaseFill_x message, otherwise a fixed exceed-reason prompt is
                        // shown.
                        ToastUtils.showShort(StrUtil.isNotEmpty(toastReason) ? ResUtils.getStrX(com.base.app.core.R.string.PleaseFill_x, toastReason) : getString(com.base.app.core.R.string.PleaseEnterYourExceedReason));
                    }
                } else {
                    // Guards against no selection (-1) and an index past the list end before
                    // reading the entry.
                    if (curPostion >= 0 && reasonCodeList != null && reasonCodeList.size() > curPostion) {
                        dismiss();
                        listener.select(this, reasonCodeList.get(curPostion));
                    } else {
                        ToastUtils.showShort(StrUtil.isNotEmpty(toastReason) ? ResUtils.getStrX(com.base.app.core.R.string.PleaseChooseOrInput_x, toastReason) : getString(com.base.app.core.R.string.PleaseSelectOrFillInTheReasonForExceedingTheStandard));
                    }
                }
            }
        });
    }

    @Override
    public void initEvent() {
        topBar.setBackClickListener(v -> dismiss());
        // With no rank callback the right button just closes the dialog; with one it runs the
        // callback and leaves the dialog open.
        topBar.setRightClickListener(v -> {
            if (rankCallback == null) dismiss();
            else rankCallback.callback();
        });
        ivOther.setVisibility(View.GONE);
        // The click handler covers a field that already has focus, where the focus listener would
        // not fire again.
        etReason.setOnClickListener(view -> {
            isOther = true;
            ivOther.setVisibility(View.VISIBLE);
            // Redraws the rows so convert hides the check mark while typing is active.
            if (itemAdapter != null) itemAdapter.notifyDataSetChanged();
        });
        etReason.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                isOther = true;
                ivOther.setVisibility(View.VISIBLE);
                if (itemAdapter != null) itemAdapter.notifyDataSetChanged();
            }
        });
        // Built from reasonCodeList after build ran, so for dialogType 2 the adapter gets the
        // emptied list.
        itemAdapter = new ItemAdapter(reasonCodeList);
        // A row tap switches back from typing; any text stays in the field but confirm ignores it
        // while isOther is false.
        itemAdapter.setOnItemClickListener((adapter, view, position) -> {
            isOther = false;
            curPostion = position;
            ivOther.setVisibility(View.GONE);
            adapter.notifyDataSetChanged();
            hideInput();
        });
        rvContainer.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvContainer.setHasFixedSize(true);
        rvContainer.setNestedScrollingEnabled(false);
        rvContainer.setAdapter(itemAdapter);
        topBar.setBackImgVisibility(dialogType == 1 ? View.VISIBLE : View.INVISIBLE);
        // Without a rank callback the right side shows an image, with one it shows text.
        topBar.setRightImgVisibility(rankCallback == null ? View.VISIBLE : View.GONE);
        topBar.setRightTextVisibility(rankCallback == null ? View.GONE : View.VISIBLE);
        llContainer.setBackgroundResource(dialogType == 2 ? com.base.app.core.R.drawable.bg_white_r_3 : com.custom.widget.R.drawable.bg_white_top);
        llReasonContainer.setVisibility(dialogType == 2 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void initData() {
        topBar.setTitle(title);
        tvReasonTitle.setText(reasonTitle);
        tvReasonTitle.setVisibility(StrUtil.isNotEmpty(reasonTitle) ? View.VISIBLE : View.GONE);
        llRankContainer.removeAllViews();
        // Null entries are skipped so each added row has data.
        if (rankTitleList != null && rankTitleList.size() > 0) {
            for (RankTitleEntity item : rankTitleList) {
                if (item == null) continue;
                llRankContainer.addView(buildTitleView(item));
            }
        }
        // Falls back to NextStep_1 when bookName is empty, as with the list constructor and no
        // setBookName.
        tvContinueBook.setText(StrUtil.isNotEmpty(bookName) ? bookName : getString(com.base.app.core.R.string.NextStep_1));
    }

    /**
     * Builds one rank row: the count text, then the customer description with a full-width colon
     * followed by the rank item in bold.
     */
    private View buildTitleView(RankTitleEntity titleEntity) {
        View rootView = LayoutInflater.from(getActivity()).inflate(R.layout.u_view_reason_title, null);
        TextView tvNumber = rootView.findViewById(R.id.tv_number);
        TextView tvTitle = rootView.findViewById(R.id.tv_title);
        tvNumber.setText(titleEntity.getCountDesc());
        TextSpanUtil.create(getActivity())
                .addSection(titleEntity.getCustomerInfoDesc() + "：")
                .addStyleSection(titleEntity.getRankItemDesc(), Typeface.BOLD)
                .showIn(tvTitle);
        return rootView;
    }

    @Override
    public int setAnimation() {
        // dialogType 2 uses its own show animation; all other types keep the base one.
        return dialogType == 2 ? com.lib.app.core.R.style.animation_dialog_show : super.setAnimation();
    }

    @Override
    public int setHeight() {
        // Fractions passed to fullHeight: half height for the centered box, 0.93 for the bottom
        // sheet.
        double height = dialogType == 2 ? 0.5 : 0.93;
        return fullHeight(height);
    }

    @Override
    public int setWidth() {
        return dialogType == 2 ? ViewGroup.LayoutParams.WRAP_CONTENT : super.setWidth();
    }

    @Override
    public boolean setCanceledOnTouchOutside() {
        // The centered dialogType 2 box never closes on an outside touch.
        return dialogType != 2 && super.setCanceledOnTouchOutside();
    }

    @Override
    public int setGravity() {
        return dialogType == 2 ? Gravity.CENTER : Gravity.BOTTOM;
    }

    @Override
    public void onClick(View v) {
    }

    private class ItemAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        ItemAdapter(List<String> list) {
            super(R.layout.u_adapter_reason_item, list);
        }

        @Override
        protected void convert(BaseViewHolder holder, String item) {
            // Example: with three reasons lastPos is 2; the divider is gone on rows 0 and 1, and
            // on row 2 too whenever the other entry is shown.
            int lastPos = reasonCodeList != null ? reasonCodeList.size() - 1 : 0;
            holder.setText(R.id.tv_title, item)
                    .setVisible(R.id.iv_select, !isOther && curPostion == holder.getLayoutPosition())
                    .setGone(R.id.v_line, showOther || holder.getLayoutPosition() != lastPos);
        }
    }

    /**
     * Receives the dialog and the reason text: a list entry, "其他:" plus typed text, or an empty
     * string for dialogType 2.
     */
    public interface DialogListener {
        void select(Dialog dialog, String reason);
    }
}
