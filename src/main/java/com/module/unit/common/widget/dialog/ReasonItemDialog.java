/*
 * A full-height dialog that lets the user pick one reason string from a list or, when allowed,
 * type their own, and hands the result to a DialogListener. Callers chain the setters and then
 * call build, which sets the layout and shows the dialog. initView finds the views, initEvent
 * wires the free-text field and fills the list, and initData applies the texts and may load the
 * list from the network. Each loaded list goes back through initReasonAdapter, which resets and
 * restores the selection. The choice lives in curPostion and isOther: the adapter reads them when
 * binding each row, and nextStep reads them on confirm.
 */
package com.module.unit.common.widget.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.app.core.api.NetHelper;
import com.base.app.core.model.entity.other.ExtendFieldsReslult;
import com.base.app.core.util.HsUtil;
import com.base.hs.net.HSThrowable;
import com.base.hs.net.base.BaseObserver;
import com.base.hs.net.base.BaseResp;
import com.base.hs.net.base.KtRetrofitKt;
import com.base.hs.net.util.RxUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.custom.util.ClickDelayUtils;
import com.custom.util.ResUtils;
import com.custom.util.StrUtil;
import com.custom.widget.bar.TitleBar;
import com.lib.app.core.base.widget.BaseDialog;
import com.lib.app.core.tool.ToastUtils;
import com.module.unit.common.R;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import okhttp3.RequestBody;

public class ReasonItemDialog extends BaseDialog {
    /**
     * itemType picks which request initData sends (7, 5 or 6). Any other value sends none and
     * keeps the list given through setReasonCodeList. extendType and businessType go into the
     * request bodies.
     */
    private int itemType, extendType;
    private String title, description, otherTip, bookName, defaultValue;
    /**
     * showOther enables the free-text row; isOther is true while that row, not a list item, is the
     * current choice.
     */
    private boolean showOther, isOther;
    private List<String> reasonCodeList;
    /**
     * Index of the chosen list item, or -1 when none is chosen; it only counts while isOther is
     * false.
     */
    private int curPostion = -1;
    private DialogListener listener;
    private ItemAdapter itemAdapter;
    private int businessType;

    public ReasonItemDialog(Activity activity, DialogListener listener) {
        super(activity, true);
        this.listener = listener;
    }

    public ReasonItemDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public ReasonItemDialog setDescription(String description) {
        this.description = description;
        return this;
    }

    public ReasonItemDialog setOtherTip(String otherTip) {
        this.otherTip = otherTip;
        return this;
    }

    public ReasonItemDialog setDefaultValue(String defaultValue) {
        this.defaultValue = defaultValue;
        return this;
    }

    public ReasonItemDialog setBookName(String bookName) {
        this.bookName = bookName;
        return this;
    }

    public ReasonItemDialog setShowOther(boolean showOther) {
        this.showOther = showOther;
        return this;
    }

    public ReasonItemDialog setReasonCodeList(List<String> reasonCodeList) {
        // A null list is replaced with an empty one, so later reads of its size do not meet null.
        this.reasonCodeList = reasonCodeList == null ? new ArrayList<String>() : reasonCodeList;
        return this;
    }

    public ReasonItemDialog setExtendType(int extendType) {
        this.extendType = extendType;
        return this;
    }

    public ReasonItemDialog setItemType(int itemType) {
        this.itemType = itemType;
        return this;
    }

    /**
     * businessType is stored here and read later by initData and getItems.
     */
    public void build(int businessType) {
        this.businessType = businessType;
        setContentView(R.layout.u_dialog_reason_choose);
        show();
    }

    private TitleBar topBar;
    private RecyclerView rvContainer;
    private EditText etReason;
    private ImageView ivOther;
    private TextView tvDescription, tvConfirm;
    private LinearLayout llOther, llDialog;

    @Override
    public void initView() {
        topBar = findViewById(R.id.top_bar_container);
        rvContainer = findViewById(R.id.rv_container);
        etReason = findViewById(R.id.et_reason);
        ivOther = findViewById(R.id.iv_other);
        tvDescription = findViewById(R.id.tv_description);
        tvConfirm = findViewById(R.id.tv_confirm);
        llOther = findViewById(R.id.ll_other);
        llDialog = findView(R.id.ll_dialog);
        // ll_dialog stays hidden until getItems makes it visible for the length of its request.
        llDialog.setVisibility(View.GONE);

        ivOther.setVisibility(View.GONE);

        topBar.setBackClickListener(v -> dismiss());
        tvConfirm.setOnClickListener(v -> ClickDelayUtils.isFastDoubleClick(this::nextStep));
    }

    @Override
    public void initEvent() {
        // Tapping or focusing the text field switches the choice to free text. curPostion is kept,
        // but the adapter hides every check mark while isOther is true, and nextStep ignores the
        // index.
        etReason.setOnClickListener(v -> {
            isOther = true;
            ivOther.setVisibility(View.VISIBLE);
            if (itemAdapter != null) {
                itemAdapter.notifyDataSetChanged();
            }
        });

        etReason.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                isOther = true;
                ivOther.setVisibility(View.VISIBLE);
                if (itemAdapter != null) {
                    itemAdapter.notifyDataSetChanged();
                }
            }
        });

        // Uses rvContainer and etReason, so it only works after initView has found them.
        initReasonAdapter(reasonCodeList);
    }

    /**
     * 初始化业务码选项
     */
    private void initReasonAdapter(List<String> reasonCodes) {
        this.reasonCodeList = reasonCodes == null ? new ArrayList<String>() : reasonCodes;

        // The first call creates the adapter and its click handler. Later calls, such as after a
        // load, reuse it and clear curPostion, so an index from the old list cannot point into the
        // new one.
        if (itemAdapter == null) {
            itemAdapter = new ItemAdapter(reasonCodeList);
            // A list tap makes that item the choice, hides the free-text mark and the keyboard,
            // and redraws all rows so only the new row shows its check.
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
        } else {
            curPostion = -1;
            itemAdapter.setNewData(reasonCodeList);
        }

        // Restores defaultValue: with list [A, B] and default B, curPostion becomes 1. The loop
        // does not stop early, so with duplicates the last match wins.
        if (StrUtil.isNotEmpty(defaultValue)) {
            for (int i = 0; i < reasonCodeList.size(); i++) {
                if (StrUtil.equals(reasonCodeList.get(i), defaultValue)) {
                    curPostion = i;
                }
            }

            // A default that matches no item, for example X, goes into the text field as a
            // free-text choice when showOther is set. Otherwise the field is cleared, and the
            // matched item, if any, stays chosen.
            if (curPostion == -1 && showOther) {
                //其他
                isOther = true;
                etReason.setText(defaultValue);
                ivOther.setVisibility(View.VISIBLE);
            } else {
                isOther = false;
                etReason.setText("");
                ivOther.setVisibility(View.GONE);
            }

            itemAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void initData() {
        topBar.setTitle(title);
        tvConfirm.setText(StrUtil.isNotEmpty(bookName) ? bookName : getString(com.base.app.core.R.string.Confirm));
        etReason.setHint(StrUtil.isNotEmpty(otherTip) ? otherTip : getString(com.base.app.core.R.string.Other));
        llOther.setVisibility(showOther ? View.VISIBLE : View.GONE);
        tvDescription.setText(StrUtil.isNotEmpty(description) ? description : "");

        //各类别下的原因码自定义字段（项目自定义字段）：业务类别编号+业务码字段类型=各类别下的原因码自定义字段（项目自定义字段）
        Map<String, Object> maps = new LinkedHashMap<>();
        // Body for the extend-field requests: first page with page size 100, and no further page
        // is fetched. getItems builds its own body instead.
        maps.put("BusinessType", HsUtil.getExtendBusinessType(businessType));
        maps.put("ExtendType", extendType);
        maps.put("PageIndex", 1);
        maps.put("PageSize", 100);
        RequestBody body = HsUtil.getRequestBody(maps);

        if (itemType == 7) {
            getItems(businessType);
        } else if (itemType == 5) {
            // The lambda is the suspend call taking its continuation; getItemsExtendFields hands
            // it to the retrofit DSL.
            getItemsExtendFields(c -> NetHelper.getInstance().apiKt().getOrderExtendFields(body, c));
        } else if (itemType == 6) {
            getItemsExtendFields(c -> NetHelper.getInstance().apiKt().getEmployeeExtendFields(body, c));
        }
    }

    private void nextStep() {
        // The text is trimmed, so input of only spaces counts as empty.
        String tag = etReason.getText().toString().trim();
        if (isOther) {
            if (StrUtil.isNotEmpty(tag)) {
                // In both branches the dialog is dismissed before the listener runs.
                dismiss();
                listener.select(tag);
            } else {
                //请填写{0}
                ToastUtils.showShort(ResUtils.getStrX(com.base.app.core.R.string.PleaseFill_x, title));
            }
        } else {
            // The bounds check keeps an index that is out of range for the current list from
            // reaching get.
            if (curPostion >= 0 && reasonCodeList != null && reasonCodeList.size() > curPostion) {
                dismiss();
                listener.select(reasonCodeList.get(curPostion));
            } else {
                //请选择或输入{0}
                ToastUtils.showShort(ResUtils.getStrX(com.base.app.core.R.string.PleaseChooseOrInput_x, title));
            }
        }
    }

    private class ItemAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        ItemAdapter(List<String> itemList) {
            super(R.layout.u_adapter_reason_item, itemList);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            // endIndex is the last row's index, or 0 when there is no list. The v_line flag is
            // true on every row but the last, and on the last one too when showOther is set. The
            // check shows only on the row at curPostion, and only while isOther is false.
            int endIndex = 0;
            if (reasonCodeList != null) {
                endIndex = reasonCodeList.size() - 1;
            }

            helper.setText(R.id.tv_title, item)
                    .setVisible(R.id.iv_select, !isOther && (curPostion == helper.getLayoutPosition()))
                    .setGone(R.id.v_line, showOther || !(helper.getLayoutPosition() == endIndex));
        }
    }

    @Override
    public int setAnimation() {
        return com.lib.app.core.R.style.animation_popup_right;
    }

    @Override
    public boolean setCanceledOnTouchOutside() {
        return super.setCanceledOnTouchOutside();
    }

    @Override
    public int setHeight() {
        return fullHeight();
    }

    /**
     * 按订单业务类型获取出差目的列表
     */
    private void getItems(int businessType) {
        // The loading layout is shown here and hidden again by both the success and the failure
        // callback.
        llDialog.setVisibility(View.VISIBLE);

        Map<String, Object> maps = new LinkedHashMap<>();
        maps.put("OrderBusinessType", businessType);
        RequestBody body = HsUtil.getRequestBody(maps);

        KtRetrofitKt.<List<String>>retrofit(this, dsl -> {
            dsl.api(c -> NetHelper.getInstance().apiKt().getPurposes(body, c));
            dsl.onSuccess(resp -> {
                llDialog.setVisibility(View.GONE);
                hideLoading();
                llOther.setVisibility(showOther ? View.VISIBLE : View.GONE);
                // Replaces the list and re-applies defaultValue through initReasonAdapter.
                initReasonAdapter(resp.getResultData());
                return Unit.INSTANCE;
            });
            dsl.onFailed(this::onItemsFailed);
            return Unit.INSTANCE;
        });
    }

    /** A failed load hides the loading views and says why; the list stays as it is. */
    private Unit onItemsFailed(HSThrowable t, boolean isNetWork) {
        hideLoading();
        llDialog.setVisibility(View.GONE);
        ToastUtils.showShort(t.getMessage());
        return Unit.INSTANCE;
    }

    /**
     * Shared path for the extend-field requests. api is passed through a raw cast so it fits
     * dsl.api. A null result clears the list rather than leaving the old one.
     */
    private void getItemsExtendFields(Function1<Continuation, Object> api) {
        KtRetrofitKt.<ExtendFieldsReslult>retrofit(this, dsl -> {
            dsl.api((Function1) api);
            dsl.onSuccess(resp -> {
                hideLoading();
                llDialog.setVisibility(View.GONE);
                llOther.setVisibility(showOther ? View.VISIBLE : View.GONE);
                if (resp.getResultData() != null) {
                    initReasonAdapter(resp.getResultData().getExtendFieldList());
                } else {
                    initReasonAdapter(new ArrayList<>());
                }
                return Unit.INSTANCE;
            });
            dsl.onFailed(this::onItemsFailed);
            return Unit.INSTANCE;
        });
    }

    public interface DialogListener {
        void select(String reason);
    }
}
