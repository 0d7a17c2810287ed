/*
 * Shows a searchable, paged list of business items in a dialog and hands the row the user taps to
 * a DialogListener before closing. Callers set options through the chained setters, then call
 * build with an item type. The item type picks both the title and the server endpoint that
 * loadDate calls. Pull-to-refresh, the debounced search box and the first load all go through
 * onRefresh, which resets to page 1. Load-more advances pageIndex, and getBusinessItemSuccess
 * either replaces the list or appends to it, dropping repeated IDs. For some item types a header
 * row lets the user create an item, which addItem puts at the top of the list.
 */
package com.module.unit.common.widget.dialog;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.base.app.core.api.NetHelper;
import com.base.app.core.model.entity.other.BusinessItemEntity;
import com.base.app.core.model.entity.other.ExtendFieldsReslult;
import com.base.app.core.util.HsUtil;
import com.base.hs.net.HSThrowable;
import com.base.hs.net.base.BaseObserver;
import com.base.hs.net.base.BaseResp;
import com.base.hs.net.base.KtRetrofitKt;
import com.base.hs.net.util.RxUtils;
import com.chad.library.adapter.base.LoadMoreAdapter;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.custom.util.ResUtils;
import com.custom.util.StrUtil;
import com.custom.widget.bar.TitleBar;
import com.jakewharton.rxbinding4.widget.RxTextView;
import com.lib.app.core.base.widget.BaseDialog;
import com.lib.app.core.tool.JSONTools;
import com.lib.app.core.tool.ToastUtils;
import com.module.unit.common.R;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import okhttp3.RequestBody;

public class ItemManageDialog extends BaseDialog implements SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener {
    private TitleBar topBar;
    private EditText etSearch;
    private RecyclerView rvContainer;
    private SwipeRefreshLayout swipeRefreshView;
    private LinearLayout llDialog;

    private int businessType;//对接类型
    private String titleName;
    private String upID;
    private int itemType;//1部门2成本中心3业务单元4自定义项5订单自定义字段6雇员自定义字段
    /**
     * extendType and upID are only copied into each list request as ExtendType and UpID; nothing
     * else reads them.
     */
    private int extendType;
    private boolean canAdd;//是否能新增
    private boolean canSearch = true; //能搜索
    private ItemAdapter itemAdapter;
    /**
     * 1-based number of the page last requested. onRefresh resets it to 1, onLoadMore raises it
     * before the request, and a failed later page steps it back.
     */
    private int pageIndex;
    private DialogListener listener;

    public interface DialogListener {
        void select(BusinessItemEntity entity);
    }

    public ItemManageDialog(Activity context, DialogListener listener) {
        super(context, true);
        this.listener = listener;
    }

    /**
     * The setters only store values. initView and initData read them once and nothing reapplies a
     * later change, so they should be set before this call.
     */
    public void build(int itemType) {
        this.itemType = itemType;
        setContentView(R.layout.u_dialog_enter_item_manage);
        show();
    }

    public ItemManageDialog setBusinessType(int businessType) {
        this.businessType = businessType;
        return this;
    }

    public ItemManageDialog setTitle(String titleName) {
        this.titleName = titleName;
        return this;
    }

    public ItemManageDialog setAdd(boolean canAdd) {
        this.canAdd = canAdd;
        return this;
    }

    public ItemManageDialog setCanSearch(boolean canSearch) {
        this.canSearch = canSearch;
        return this;
    }

    public ItemManageDialog setUpID(String upID) {
        this.upID = upID;
        return this;
    }

    public ItemManageDialog setExtendType(int extendType) {
        this.extendType = extendType;
        return this;
    }

    @Override
    public void initView() {
        topBar = findViewById(R.id.top_bar_container);
        etSearch = findViewById(com.base.app.core.R.id.et_search);
        rvContainer = findViewById(R.id.rv_container);
        swipeRefreshView = findViewById(R.id.refreshLayout);
        llDialog = findView(R.id.ll_dialog);
        llDialog.setVisibility(View.GONE);

        swipeRefreshView.setOnRefreshListener(this);
        swipeRefreshView.setColorSchemeResources(com.custom.widget.R.color.red_0);
        swipeRefreshView.setProgressBackgroundColorSchemeResource(com.custom.widget.R.color.white);
        swipeRefreshView.setSize(SwipeRefreshLayout.DEFAULT);

        // When hidden, etSearch is still read by loadDate and yields an empty KeyWord.
        etSearch.setVisibility(canSearch ? View.VISIBLE : View.GONE);

        // For types 1 and 2 a localized title replaces whatever setTitle gave. Other types keep
        // the caller's title, and a null or empty one becomes "" so the title and hint show a
        // blank name.
        if (itemType == 2) {
            titleName = ResUtils.getStr(com.base.app.core.R.string.CostCenter);
        } else if (itemType == 1) {
            titleName = ResUtils.getStr(com.base.app.core.R.string.Department);
        }

        titleName = StrUtil.isNotEmpty(titleName) ? titleName : "";
        topBar.setTitle(titleName);
        etSearch.setHint(ResUtils.getStrX(com.base.app.core.R.string.PleaseEnterThe_x, titleName));
    }

    @Override
    public void initEvent() {
        topBar.setBackClickListener(view -> dismiss());

        // skip(1) drops the current text that textChanges emits on subscribe, so only user edits
        // trigger a search. debounce waits for a 500 ms pause in typing, then onRefresh reloads
        // page 1 with the new keyword.
        addSubscribe(RxTextView.textChanges(etSearch)
                .skip(1)
                .debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .map(CharSequence::toString)
                .subscribe(charSequence -> onRefresh()));

        rvContainer.setLayoutManager(new LinearLayoutManager(getActivity()));
        itemAdapter = new ItemAdapter(new ArrayList<>());
        itemAdapter.getLoadMoreModule().setOnLoadMoreListener(this);
        // The tapped entity goes to the listener, if one was given, and the dialog closes either
        // way.
        itemAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (listener != null) {
                listener.select((BusinessItemEntity) adapter.getItem(position));
            }
            dismiss();
        });

        //setHasFixedSize允许RecyclerView中的列表项大小固定
        rvContainer.setHasFixedSize(true);
        //禁用嵌套滚动
        rvContainer.setNestedScrollingEnabled(false);
        rvContainer.setAdapter(itemAdapter);
    }

    @Override
    public void initData() {
        // The add header is offered only for custom items (4) and cost centers (2), the two types
        // buildViewAdd has create calls for.
        if (canAdd) {
            if (itemType == 4 || itemType == 2) {
                itemAdapter.addHeaderView(buildViewAdd());
            }
        }
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // The swipe spinner is stopped at once; progress is shown by llDialog instead, which
        // loadDate makes visible for page 1.
        swipeRefreshView.setRefreshing(false);
        pageIndex = 1;

        loadDate(pageIndex);
    }

    @Override
    public void onLoadMore() {
        // Raised before the request so that getBusinessItemSuccess sees pageIndex > 1 and appends;
        // onItemsFailed undoes it on failure.
        pageIndex++;
        loadDate(pageIndex);
    }

    private void loadDate(int pageIndex) {
        String keyWord = etSearch.getText().toString().trim();
        // Only a first-page load shows the llDialog overlay; later pages use the adapter's
        // load-more footer.
        if (pageIndex == 1) {
            llDialog.setVisibility(View.VISIBLE);
        }
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("BusinessType", HsUtil.getExtendBusinessType(businessType));
        map.put("ExtendType", extendType);
        map.put("KeyWord", keyWord);
        map.put("PageIndex", pageIndex);
        // This 20 matches the 20 in getBusinessItemSuccess, which treats a shorter page as the
        // last one.
        map.put("PageSize", 20);
        map.put("UpID", upID);
        map.put("IsNeedPage", true);
        RequestBody body = HsUtil.getRequestBody(map);

        // Types 1 to 4 return a plain list, while types 5 and 6 return a wrapper whose extend
        // fields hold the list, hence the two fetch helpers.
        if (itemType == 1) {//部门
            getItems(c -> NetHelper.getInstance().apiKt().getDepartments(body, c));
        } else if (itemType == 2) {//成本中心
            getItems(c -> NetHelper.getInstance().apiKt().getCostCenters(body, c));
        } else if (itemType == 3) {//业务单元
            getItems(c -> NetHelper.getInstance().apiKt().getBusinessUnits(body, c));
        } else if (itemType == 4) {//自定义字段
            getItems(c -> NetHelper.getInstance().apiKt().getCustomItems(body, c));
        } else if (itemType == 5) {//订单自定义字段
            getItemsExtendFields(c -> NetHelper.getInstance().apiKt().getOrderExtendFields(body, c));
        } else if (itemType == 6) {//雇员自定义字段
            getItemsExtendFields(c -> NetHelper.getInstance().apiKt().getEmployeeExtendFields(body, c));
        }
    }

    private void getItems(Function1<Continuation, Object> api) {
        // The endpoint lambda reaches the retrofit DSL through a raw Function1 cast. A null result
        // list is passed on and ignored by getBusinessItemSuccess.
        KtRetrofitKt.<List<BusinessItemEntity>>retrofit(this, dsl -> {
            dsl.api((Function1) api);
            dsl.onSuccess(resp -> {
                hideLoading();
                llDialog.setVisibility(View.GONE);

                getBusinessItemSuccess(resp.getResultData());
                return Unit.INSTANCE;
            });
            dsl.onFailed(this::onItemsFailed);
            return Unit.INSTANCE;
        });
    }

    private void getItemsExtendFields(Function1<Continuation, Object> api) {
        KtRetrofitKt.<ExtendFieldsReslult>retrofit(this, dsl -> {
            dsl.api((Function1) api);
            dsl.onSuccess(resp -> {
                hideLoading();
                llDialog.setVisibility(View.GONE);

                // A null wrapper skips the update, leaving the list and load-more state as they
                // were.
                if (resp.getResultData() != null) {
                    getBusinessItemSuccess(resp.getResultData().getExtendFields());
                }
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
        // For a later page the counter is stepped back, so a retried load-more asks for the same
        // page again: a failed page 3 leaves pageIndex at 2, and the next attempt requests 3.
        if (pageIndex > 1 && itemAdapter != null) {
            pageIndex--;
            itemAdapter.getLoadMoreModule().loadMoreFail();
        }
        return Unit.INSTANCE;
    }

    private void getBusinessItemSuccess(List<BusinessItemEntity> data) {
        if (itemAdapter != null && data != null) {
            List<BusinessItemEntity> list = new ArrayList<>();
            // Page 1 replaces the list outright; later pages start from the rows already shown and
            // append the new ones.
            if (pageIndex > 1) {
                list.addAll(itemAdapter.getData());
                itemAdapter.getLoadMoreModule().loadMoreComplete();
            }
            list.addAll(data);

            // fromIterable has no scheduler here, so this runs synchronously and the adapter
            // already holds the merged list when the size check below reads it. distinct keeps the
            // first entry for each ID, so existing rows win over repeats. For example, 20 rows
            // shown plus a page of 20 with one repeated ID gives 39.
            addSubscribe(Observable.fromIterable(list)
                    .distinct(BusinessItemEntity::getID)
                    .toList().subscribe(result -> {
                itemAdapter.setNewData(result);
            }));

            // A page shorter than 20 ends loading, for example 7 items on page 1. A final page of
            // exactly 20 needs one more request that returns fewer. If the list is still empty
            // after page 1, loadMoreEnd is skipped.
            if (data.size() != 20
                    && itemAdapter.getData().size() > 0) {
                itemAdapter.getLoadMoreModule().loadMoreEnd();
            }
        }
    }

    private View buildViewAdd() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.u_view_add, null);
        TextView tvAdd = view.findViewById(R.id.tv_add);
        TextView tvImport = view.findViewById(R.id.tv_import);
        tvImport.setVisibility(View.GONE);
        view.findViewById(R.id.v_top_line).setVisibility(View.GONE);
        view.findViewById(R.id.v_bottom_line).setVisibility(View.VISIBLE);
        tvAdd.setOnClickListener(view1 -> {
            new AlertEditAddDialog(getActivity(), str -> {
                // Blank input only shows a toast; the untrimmed text is what gets sent as Name.
                if (StrUtil.isNotEmpty(str.trim())) {
                    Map<String, String> map = new HashMap<>();
                    map.put("Name", str);//名称
                    RequestBody body = HsUtil.getRequestBody(JSONTools.objectToJson(map));
                    if (itemType == 4) {
                        addItem(c -> NetHelper.getInstance().apiKt().addCustomItem(body, c));
                    } else if (itemType == 2) {
                        addItem(c -> NetHelper.getInstance().apiKt().addCostCenter(body, c));
                    }
                } else {
                    ToastUtils.showShort(ResUtils.getStrX(com.base.app.core.R.string.PleaseFill_x, topBar.getTitle()));
                }
            }).setTitle(ResUtils.getStrX(com.base.app.core.R.string.New_x, topBar.getTitle())).build();
        });
        return view;
    }

    private void addItem(Function1<Continuation, Object> api) {
        // showLoading is matched by hideLoading in both the success and the failure callback.
        showLoading();
        KtRetrofitKt.<BusinessItemEntity>retrofit(this, dsl -> {
            dsl.api((Function1) api);
            dsl.onSuccess(resp -> {
                hideLoading();
                if (itemAdapter != null && resp.getResultData() != null) {
                    List<BusinessItemEntity> list = itemAdapter.getData();
                    // The new item is inserted at the top of the adapter's own list, without the
                    // ID check used for pages. pageIndex is unchanged, so the next load-more still
                    // requests the following page.
                    list.add(0, resp.getResultData());

                    itemAdapter.setNewData(list);
                }
                return Unit.INSTANCE;
            });
            dsl.onFailed((t, isNetWork) -> {
                hideLoading();
                ToastUtils.showShort(t.getMessage());
                return Unit.INSTANCE;
            });
            return Unit.INSTANCE;
        });
    }

    /**
     * Static, so it holds no reference to the dialog; each row shows only the item's name.
     */
    private static class ItemAdapter extends LoadMoreAdapter<BusinessItemEntity, BaseViewHolder> {
        private ItemAdapter(List<BusinessItemEntity> data) {
            super(com.base.app.core.R.layout.hs_adapter_bottom_choose_item, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, BusinessItemEntity item) {
            holder.setText(R.id.tv_title, item.getName());
        }
    }

    @Override
    public int setAnimation() {
        // Supplies the style resource used as this dialog's animation.
        return com.lib.app.core.R.style.animation_popup_right;
    }
}
