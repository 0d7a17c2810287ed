package com.module.app.integral.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.services.district.DistrictItem;
import com.amap.api.services.district.DistrictResult;
import com.amap.api.services.district.DistrictSearch;
import com.amap.api.services.district.DistrictSearchQuery;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.custom.util.StrUtil;
import com.custom.widget.bar.TitleBar;
import com.lib.app.core.base.widget.BaseDialog;
import com.lib.app.core.listener.IHsCallback;
import com.lib.app.core.tool.ToastUtils;
import com.module.app.integral.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Lets the user drill down through administrative districts with the AMap district search and
 * returns the chosen path as text. build stores the starting keyword and resets catalogList, then
 * initData starts the first search. Each search shows the loading panel and, on success, inspects
 * the sub-districts of the first result: two or more are listed, exactly one is searched again
 * straight away, and none ends the dialog with the path so far. Tapping a listed row appends its
 * name to catalogList and either finishes at street level or searches that name in turn. The
 * callback receives the names in catalogList joined by spaces.
 */
public class DistrictSearchDialog extends BaseDialog {

    static class ItemdDistrictAdapter extends BaseQuickAdapter<DistrictItem, BaseViewHolder> {

        private ItemdDistrictAdapter(List<DistrictItem> data) {
            super(R.layout.integral_adapter_district_item, data);
        }

        @Override
        protected void convert(final BaseViewHolder helper, final DistrictItem info) {
            // setGone with true shows the divider, so every row after the first has it.
            helper.setText(R.id.tv_title, info.getName())
                    .setGone(R.id.v_line, helper.getLayoutPosition() > 0);
        }
    }

    private ItemdDistrictAdapter districtAdapter;
    /**
     * Receives the joined path; when null, results with no sub-districts leave the dialog open,
     * and a tapped street row searches deeper instead of finishing.
     */
    private IHsCallback<String> textCallback;

    public DistrictSearchDialog(Activity activity, IHsCallback<String> textCallback) {
        super(activity, true);
        this.textCallback = textCallback;
    }

    /**
     * Starting keyword for the first search, set in build and read once in initData.
     */
    private String keyWord;

    public void build(String keyWord) {
        this.keyWord = keyWord;
        this.catalogList = new ArrayList<>();
        setContentView(R.layout.integral_dialog_map_district);
        show();
    }

    private TitleBar topBar;
    private LinearLayout llDialog;
    private RecyclerView rvContainer;

    @Override
    public void initView() {
        topBar = findViewById(R.id.top_bar_container);
        llDialog = findViewById(R.id.ll_dialog);
        rvContainer = findViewById(R.id.rv_container);
        // The loading panel starts hidden; doSearchQuery shows it and the result handler hides it
        // again.
        llDialog.setVisibility(View.GONE);
    }

    @Override
    public void initEvent() {
        // The listener is on the whole title bar, so a tap anywhere on it dismisses.
        topBar.setOnClickListener((View v) -> dismiss());
    }

    /**
     * Names tapped so far, in order; for example tapping a province, then a city, then a street
     * gives the three names joined as "province city street".
     */
    private List<String> catalogList = new ArrayList<>();

    @Override
    public void initData() {
        doSearchQuery(keyWord);
    }

    /**
     * 开始搜索
     */
    private void doSearchQuery(String keyword) {
        // Shown on every search, including the automatic ones for a single sub-district.
        llDialog.setVisibility(View.VISIBLE);
        DistrictSearch districtsearch = new DistrictSearch(getActivity());
        DistrictSearchQuery districtsearchquery = new DistrictSearchQuery();
        districtsearchquery.setKeywords(keyword);
        districtsearchquery.setShowBoundary(false);
        districtsearchquery.setShowBoundary(false);//设置结果是否返回行政区划边界值
        districtsearch.setQuery(districtsearchquery);//行政区查询条件
        // The result arrives asynchronously after searchDistrictAnsy, so the handler can run again
        // from its own nested searches.
        districtsearch.setOnDistrictSearchListener((DistrictResult districtResult) -> {
            // Only code 1000 is treated as a result; any other code goes to
            // ToastUtils.showMaperror, and the loading panel stays visible.
            if (districtResult.getAMapException().getErrorCode() == 1000) {
                if (districtResult.getDistrict().size() > 0 &&
                        districtResult.getDistrict().get(0).getSubDistrict().size() > 0) {
                    // Copied into a new list so the adapter does not hold the list inside the
                    // search result.
                    List<DistrictItem> subList = new ArrayList<>(districtResult.getDistrict().get(0).getSubDistrict());
                    if (subList.size() > 1) {
                        initDistrictAdapter(subList);
                        llDialog.setVisibility(View.GONE);
                    } else {
                        if (subList.size() == 1) {
                            // Exactly one sub-district is searched again without being listed or
                            // added to catalogList.
                            doSearchQuery(subList.get(0).getName());
                        } else {
                            if (textCallback != null) {
                                dismiss();
                                llDialog.setVisibility(View.GONE);
                                // With no sub-districts, the collected path is returned. Names
                                // are joined with a space, as in the other branches.
                                textCallback.callback(StrUtil.join(" ", catalogList));
                            }
                        }
                    }
                } else {
                    // Also reached when the result has no districts at all, not just when the
                    // first has no sub-districts.
                    if (textCallback != null) {
                        dismiss();
                        textCallback.callback(StrUtil.join(" ", catalogList));
                        llDialog.setVisibility(View.GONE);
                    }
                }
            } else {
                ToastUtils.showMaperror(districtResult.getAMapException().getErrorCode());
            }
        });
        districtsearch.searchDistrictAnsy();//异步搜索
    }

    /**
     * The adapter, its click listener and the RecyclerView setup are created on the first call
     * only; later calls just replace the rows through setNewData.
     */
    private void initDistrictAdapter(List<DistrictItem> subList) {
        if (subList == null) {
            subList = new ArrayList<>();
        }
        if (districtAdapter == null) {
            districtAdapter = new ItemdDistrictAdapter(new ArrayList<>());
            districtAdapter.setOnItemClickListener((adapter, view, position) -> {
                DistrictItem item = (DistrictItem) adapter.getItem(position);
                if (catalogList == null) {
                    catalogList = new ArrayList<>();
                }
                catalogList.add(item.getName());
                // Only level "street" ends the drill-down; any other level, or a null callback,
                // searches the tapped name again.
                if (textCallback != null && StrUtil.equals(item.getLevel(), "street")) {
                    dismiss();
                    textCallback.callback(StrUtil.join(" ", catalogList));
                } else {
                    doSearchQuery(item.getName());
                }
            });
            rvContainer.setLayoutManager(new LinearLayoutManager(getActivity()));
            rvContainer.setHasFixedSize(true);
            rvContainer.setNestedScrollingEnabled(false);
            rvContainer.setAdapter(districtAdapter);
        }
        districtAdapter.setNewData(subList);
        districtAdapter.removeAllFooterView();
    }

    @Override
    public int setGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public int setAnimation() {
        // Zero passes no animation style to BaseDialog.
        return 0;
    }
}
