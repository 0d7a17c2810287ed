/*
 * Full-height bottom sheet for picking a nationality, with a grouped grid of countries and a live
 * text search. The constructor keeps the non-hot countries as the search pool and builds the
 * grouped grid list from the full list through CityHandleUtil; initData hands that list to the
 * grid adapter. Choosing a country in the grid or in the search results wraps it in a
 * NationEntity, passes it to the ClickPopListener and closes the dialog. Search is driven by the
 * text-change stream: empty text clears the results, and other text filters the pool down to at
 * most ten matches. A to-top control appears once scrolling reaches the group titled A.
 */
package com.module.unit.common.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.app.core.R;
import com.base.app.core.model.db.CountryEntity;
import com.base.app.core.model.entity.nation.NationMultiEntity;
import com.base.app.core.model.entity.user.NationEntity;
import com.base.app.core.util.CityHandleUtil;
import com.base.hs.net.util.RxUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.custom.util.StrUtil;
import com.custom.widget.bar.TitleBar;
import com.jakewharton.rxbinding4.widget.RxTextView;
import com.lib.app.core.base.widget.BaseDialog;
import com.lib.app.core.tool.SPUtil;
import com.lib.app.core.tool.text.TextSpanUtil;
import com.module.unit.common.widget.dialog.adapter.NationMultiAdapter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * 选择国籍弹窗
 */

public class NationalityDialog extends BaseDialog {
    private TitleBar topBar;
    private EditText etSearchMore;
    private RecyclerView rvList;//国籍列表
    private LinearLayout llToTop;
    /**
     * Index of the group title A in the grid list; the to-top control shows when the first visible
     * item is at or past it, and with the initial 0 it shows at any position of 0 or more.
     */
    private int showTopPosition = 0;
    private NationMultiAdapter nationMultiAdapter;
    private ItemSearchAdapter sesarchAdapter;

    private ClickPopListener listener;
    private RecyclerView rvSearchMore;//国籍模糊搜索列表

    private LinearLayout llSearchMoreContainer;//搜索弹窗容器
    private LinearLayout llSearchStart, llToSearchNoResult;//点击搜索

    /**
     * Search pool holding only countries whose isHot is false, so hot countries are reached only
     * through the grid.
     */
    private List<CountryEntity> nationlityList; // 非热门国家，用于搜索
    private List<NationMultiEntity> nationList; //本地国籍集合

    private LinearLayout llDialog;
    private TextView tvSearch, tvSearchMoreCancel;


    public NationalityDialog(Activity act, ClickPopListener listener, List<CountryEntity> list) {
        super(act, com.lib.app.core.R.style.NotFloatingTheme);
        this.listener = listener;
        nationlityList = new ArrayList<>();
        // A null or empty list leaves the search pool empty; handleNationList still receives the
        // raw list.
        if (list != null && list.size() > 0) {
            for (CountryEntity nation : list) {
                if (!nation.isHot()) {
                    nationlityList.add(nation);
                }
            }
        }
        nationList = CityHandleUtil.handleNationList(list,0);
    }

    /**
     * Only inflates the layout; unlike the other dialogs here it does not call show, so the caller
     * shows it.
     */
    public void build() {
        setContentView(com.module.unit.common.R.layout.u_dialog_nationality);
    }


    @Override
    public void initView() {
        topBar = findViewById(R.id.top_bar_container);
        etSearchMore = findViewById(R.id.et_search_more);
        rvList = findViewById(R.id.rv_list);
        llToTop = findView(R.id.ll_to_top);
        // Starts hidden; scroll events and letter jumps set its visibility after that.
        llToTop.setVisibility(View.GONE);

        llSearchMoreContainer = findViewById(R.id.ll_search_more_container);
        llSearchStart = findViewById(R.id.ll_search_start);
        tvSearch = findViewById(R.id.tv_search);
        llToSearchNoResult = findViewById(R.id.ll_search_more_no_result);
        tvSearchMoreCancel = findViewById(R.id.tv_search_more_cancel);
        etSearchMore = findViewById(R.id.et_search_more);
        rvSearchMore = findViewById(R.id.rv_search_more);
        llDialog = findView(R.id.ll_dialog);

        // The search overlay, the no-result hint and the llDialog panel all start hidden.
        llSearchMoreContainer.setVisibility(View.GONE);
        llToSearchNoResult.setVisibility(View.GONE);
        llDialog.setVisibility(View.GONE);

        tvSearch.setHint(R.string.PleaseEnterTheCountry);
        etSearchMore.setHint(R.string.PleaseEnterTheCountry);

        rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Stays -1 when the layout manager is not a grid, which hides the control, since
                // showTopPosition is never below 0.
                int firstVisibleItemPos = -1;
                if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                    GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
                    firstVisibleItemPos = layoutManager.findFirstVisibleItemPosition();
                }
                handleToTopView(firstVisibleItemPos);
            }
        });
        topBar.setRightClickListener(view -> dismiss());

        llToTop.setOnClickListener(view -> rvList.scrollToPosition(0));
    }

    private void handleToTopView(int position) {
        // Example: with the A title at index 12, a first visible item of 11 hides the control and
        // 12 shows it.
        llToTop.setVisibility(position >= showTopPosition ? View.VISIBLE : View.GONE);
    }

    @Override
    public void initEvent() {
        llSearchStart.setOnClickListener(this);
        tvSearchMoreCancel.setOnClickListener(this);

        // The 100 ms debounce means only the last change in a burst starts a search, and the
        // results are handled on the main thread.
        addSubscribe(RxTextView.textChanges(etSearchMore)
                .skip(1)//跳过Editext第一次绑定的空值
                .debounce(100, TimeUnit.MILLISECONDS)//防抖
                .observeOn(AndroidSchedulers.mainThread())
                .map(CharSequence::toString)
                .subscribe(s -> {
                    // Empty text hides the panel and clears the results; initSearchAdapter also
                    // hides the no-result hint, because the field is empty.
                    if (StrUtil.isEmpty(s)) {
                        llDialog.setVisibility(View.GONE);
                        initSearchAdapter(new ArrayList<>());
                    } else {
                        filter(s);
                    }
                }));
    }

    @Override
    public void initData() {
        initNationAdapter(nationList);
    }

    private void initNationAdapter(List<NationMultiEntity> list) {
        if (nationMultiAdapter == null) {
            nationMultiAdapter = new NationMultiAdapter(list);
            // The grid has eight spans; getSpanSize below decides how many each row type takes.
            GridLayoutManager nationLayoutManager = new GridLayoutManager(getActivity(), 8);
            rvList.setLayoutManager(nationLayoutManager);
            rvList.setAdapter(nationMultiAdapter);
            nationLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // View types 1 and 8 take the full row of 8; type 7 takes 2 spans, four per
                    // row, when the language is Chinese and the full row otherwise; every other
                    // type takes 1, so eight fit per row.
                    int type = nationMultiAdapter.getItemViewType(position);
                    switch (type) {
                        case 1:
                        case 8:
                            return 8;
                        case 7:
                            if (SPUtil.isLanguageCH()) {
                                return 2;
                            } else {
                                return 8;
                            }
                        default:
                            return 1;
                    }
                }
            });

            nationMultiAdapter.setOnItemClickListener((adapter, view, position) -> {
                NationMultiEntity nationMultiEntity = nationMultiAdapter.getItem(position);
                if (nationMultiEntity == null) {
                    return;
                }
                // Type 4 items are letter index entries: the loop finds the type 1 title with the
                // same titleName, scrolls it to the top with zero offset and updates the to-top
                // control; nothing happens if no title matches.
                switch (nationMultiEntity.getItemType()) {
                    case 4:
                        // 点击字母索引，滚动到对应分组标题
                        for (int i = 0; i < adapter.getData().size(); i++) {
                            NationMultiEntity temp = (NationMultiEntity) adapter.getData().get(i);
                            if (temp.getItemType() == 1) {
                                if (StrUtil.equals(temp.getTitleName(), nationMultiEntity.getTitleName())) {
                                    rvList.scrollToPosition(i);
                                    handleToTopView(i);
                                    GridLayoutManager linearLayoutManager = (GridLayoutManager) rvList.getLayoutManager();
                                    if (linearLayoutManager != null) {
                                        linearLayoutManager.scrollToPositionWithOffset(i, 0);
                                    }
                                    // This break ends the search loop; the break after the loop
                                    // ends the switch.
                                    break;
                                }
                            }
                        }
                        break;
                }
                // Runs after the switch for every item type, so any item carrying a country is
                // reported; an item without one, or a missing listener, leaves the dialog open.
                if (nationMultiEntity.getNationItem() != null && listener != null) {
                    listener.onClick(new NationEntity(nationMultiEntity.getNationItem()));
                    dismiss();
                }
            });
        } else {
            // Later calls only replace the data, keeping the click listener and span lookup set up
            // on the first call.
            nationMultiAdapter.setNewData(list);
        }
        //计算可以回到顶部的位置
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                NationMultiEntity entity = list.get(i);
                if (entity != null && entity.getItemType() == 1) {
                    if (StrUtil.equals(entity.getTitleName(), "A")) {
                        showTopPosition = i;
                        break;
                    }
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Shared by both views registered in initEvent, so the input method manager is fetched on
        // every click.
        InputMethodManager manager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (view.getId() == R.id.ll_search_start) {
            // Opening the search starts from an empty result list, with the field focused and the
            // soft keyboard forced up.
            initSearchAdapter(new ArrayList<>());
            llSearchMoreContainer.setVisibility(View.VISIBLE);
            etSearchMore.requestFocus();
            manager.showSoftInput(etSearchMore, InputMethodManager.SHOW_FORCED);
        } else if (view.getId() == R.id.tv_search_more_cancel) {
            // Cancel hides the panels, clears the results and closes the keyboard before clearing
            // the text; that setText also feeds the text stream, which clears again after the
            // debounce.
            llDialog.setVisibility(View.GONE);
            llSearchMoreContainer.setVisibility(View.GONE);
            initSearchAdapter(new ArrayList<>());
            manager.hideSoftInputFromWindow(etSearchMore.getWindowToken(), 0);
            etSearchMore.setText("");
        }
    }

    /**
     * The first call builds the adapter empty and does not display the list it was given; later
     * calls replace the adapter's data with the list.
     */
    private void initSearchAdapter(List<CountryEntity> list) {
        if (sesarchAdapter == null) {
            sesarchAdapter = new ItemSearchAdapter(new ArrayList<>());
            rvSearchMore.setLayoutManager(new LinearLayoutManager(getActivity()));
            rvSearchMore.setAdapter(sesarchAdapter);
            sesarchAdapter.setOnItemClickListener((adapter, view, position) -> {
                // The size check guards against a position past the current data; the dialog
                // closes even when no country is reported.
                if (listener != null && adapter.getData().size() > position) {
                    CountryEntity nationEntity = (CountryEntity) adapter.getItem(position);
                    if (nationEntity != null) {
                        listener.onClick(new NationEntity(nationEntity));
                    }
                }
                dismiss();
            });
        } else {
            sesarchAdapter.setNewData(list);
        }
        // The no-result hint shows only when the list is empty and the trimmed field has text; for
        // example, no matches for "zz" show it, while empty results for blank text hide it.
        boolean isEmpty = list.size() == 0 && StrUtil.isNotEmpty(etSearchMore.getText().toString().trim());
        llToSearchNoResult.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
    }


    public void filter(String constraint) {
        // The Chinese name is matched case-sensitively as typed, while the English name and
        // district code are compared in upper case under the default locale, so "ab" matches an
        // English name containing "AB"; take(10) keeps the first ten matches in pool order.
        Locale locale = Locale.getDefault();
        Observable.fromIterable(nationlityList)
                .filter(country -> StrUtil.isNotEmpty(country.getNationName_CN()) && country.getNationName_CN().contains(constraint)
                        || StrUtil.isNotEmpty(country.getNationName_EN()) && country.getNationName_EN().toUpperCase(locale).contains(constraint.toUpperCase(locale))
                        || StrUtil.isNotEmpty(country.getNationDistCode()) && country.getNationDistCode().toUpperCase(locale).contains(constraint.toUpperCase(locale)))
                .compose(RxUtils.rxSchedulerHelper())
                .take(10)
                .toList()
                .subscribe(this::initSearchAdapter);

    }

    @Override
    public int setHeight() {
        // Requests fullHeight with the factor 0.95, and setGravity anchors the sheet at the
        // bottom.
        return fullHeight(0.95f);
    }

    @Override
    public int setGravity() {
        return Gravity.BOTTOM;
    }

    /**
     * Search result rows show the country name followed by two spaces and its district code in
     * gray.
     */
    private class ItemSearchAdapter extends BaseQuickAdapter<CountryEntity, BaseViewHolder> {

        private ItemSearchAdapter(List<CountryEntity> list) {
            super(com.module.unit.common.R.layout.u_adapter_nation_child_item, list);
        }

        @Override
        protected void convert(BaseViewHolder helper, CountryEntity item) {
            TextSpanUtil.create(getActivity())
                    .addSection(item.getNationName())
                    .addForeColorSection("  " + item.getNationDistCode(), com.custom.widget.R.color.gray_2)
                    .showIn((TextView) helper.getView(R.id.tv_chile_name));
        }
    }

    /**
     * Receives the chosen country wrapped as a NationEntity, from either the grid or the search
     * results.
     */
    public interface ClickPopListener {
        void onClick(NationEntity nationEntity);
    }
}
