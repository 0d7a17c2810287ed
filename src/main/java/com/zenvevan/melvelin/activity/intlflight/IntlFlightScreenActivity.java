/*
 * Lets the user pick international flight filter options: filter groups arrive in the intent as a
 * serialized list and are flattened into one list shown in a two-column grid, where tapping
 * toggles an item's selection. Reset clears every selection in place. Complete returns the
 * original group list as the activity result, so selections reach the caller only through item
 * objects shared by both lists.
 */
package com.zenvevan.melvelin.activity.intlflight;

import android.content.Intent;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zenvevan.melvelin.base.BaseActivity;
import com.zenvevan.melvelin.bean.IntlFlightFilter;
import com.zenvevan.melvelin.bean.IntlFlightFilterItem;
import com.zenvevan.melvelin.pop.adapter.IntlFlightScreenAdapter;
import com.soldelio.melvelinLive.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;

/**
 * 国际机票筛选
 */
public class IntlFlightScreenActivity extends BaseActivity implements View.OnClickListener, IntlFlightScreenAdapter.OnItemClickListener {

    private TextView tvComplete;
    private TextView tvReset;
    private RecyclerView recyclerView;

    /**
     * Groups received from the caller and returned on Complete; empty when the intent carries no
     * such extra.
     */
    private List<IntlFlightFilter> fliterList;
    private IntlFlightScreenAdapter screenAdapter;
    /**
     * Flattened list holding, for each group, a header item built from its label followed by that
     * group's items, so adapter positions index straight into it. Example: groups A with 2 items
     * and B with 1 give 5 entries, with headers at 0 and 3.
     */
    private List<IntlFlightFilterItem> filterItems;

    @Override
    protected boolean unbindActionBar() {
        return false;
    }

    @Override
    protected int bindView() {
        return R.layout.intlflight_activity_screen;
    }

    @Override
    protected void initActionBar() {
        setActionbarTitle(R.string.screen);
    }

    @Override
    protected void initView() {
        tvComplete = (TextView) findViewById(R.id.tvComplete);
        tvReset = (TextView) findViewById(R.id.tvReset);
        recyclerView = (RecyclerView) findViewById(R.id.rcv_menu_screen);

        tvComplete.setOnClickListener(this);
        tvReset.setOnClickListener(this);
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void doBusiness() {
        Intent intent = getIntent();
        // Without the extra, the grid stays empty and Complete returns an empty list.
        if(intent.hasExtra("fliterList")){
            fliterList = (List<IntlFlightFilter>) intent.getSerializableExtra("fliterList");
        }else {
            fliterList = new ArrayList<>();
        }

        filterItems = new ArrayList<>();
        for (IntlFlightFilter flightFilter:fliterList) {
            // Each header is a new object absent from fliterList, so its selection flag never
            // reaches the caller.
            filterItems.add(new IntlFlightFilterItem(true,flightFilter.getLabel()));
            for (IntlFlightFilterItem filterItem:flightFilter.getItem()) {
                filterItems.add(filterItem);
            }
        }

        screenAdapter = new IntlFlightScreenAdapter(context, filterItems);
        screenAdapter.setOnItemClickLitener(this);

        recyclerView.setLayoutManager(new GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false));

        recyclerView.setAdapter(screenAdapter);
    }

    @Override
    protected boolean onClickBackOperation() {
        super.onClickBackOperation();
        finish();
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tvReset:
                //重置数据源
                Observable.from(filterItems)
                        .subscribe(screenValueBean -> {
                            // Header entries are cleared too, because every entry is walked.
                            screenValueBean.setSelect(false);
                        });
                //刷新adapter
                screenAdapter.notifyDataSetChanged();
                break;
            case R.id.tvComplete:
                //筛选数据
                Intent intent = new Intent();
                // Returns the group list, not filterItems.
                intent.putExtra("fliterList", (Serializable)fliterList);
                setResult(RESULT_OK,intent);
                finish();
                break;
        }
    }

    @Override
    public void onItemClick(int position) {
        IntlFlightFilterItem valueBean = filterItems.get(position);
        // The position is used unchecked, so tapping a header's position flips that header's flag
        // as well.
        valueBean.setSelect(!valueBean.isSelect());
        screenAdapter.notifyDataSetChanged();
    }
}
