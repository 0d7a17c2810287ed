/*
 * Lets the user tick employees from a full list or from keyword search results, then returns the
 * ticked ones to the caller. doBusiness creates both backing lists and asks the presenter for
 * data, which arrives through setEmployeeBeanList, setEmployeeBeanListSearch and the load-more
 * callbacks. A debounced text watcher switches between the pull-to-refresh full list and the
 * search panel. Clicks toggle isSelected on the bean itself. Completing returns the selected beans
 * of whichever panel is visible under peopleList, while back returns a null people extra.
 */
package com.zenvevan.melvelin.activity.apply;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jakewharton.rxbinding.widget.RxTextView;
import com.zenvevan.melvelin.adapter.ChooseEmployeeAdapter;
import com.zenvevan.melvelin.base.BaseActivity;
import com.zenvevan.melvelin.bean.EmployeeBean;
import com.zenvevan.melvelin.common.HSAppliction;
import com.zenvevan.melvelin.interfaces.IApplyEmployeeListView;
import com.zenvevan.melvelin.presenter.ApplyEmployeeListPresenter;
import com.lib.app.core.tool.SPUtil;
import com.zenvevan.melvelin.util.StrUtil;
import com.zenvevan.melvelin.view.CustomBtn;
import com.zenvevan.melvelin.view.pullablelistview.PullToRefreshLayout;
import com.zenvevan.melvelin.view.pullablelistview.PullableListView;
import com.soldelio.melvelinLive.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;
import rx.functions.Func1;
import rx.android.schedulers.AndroidSchedulers;

public class ApplyChoosePersonActivity extends BaseActivity<IApplyEmployeeListView, ApplyEmployeeListPresenter> implements PullToRefreshLayout.OnRefreshListener, IApplyEmployeeListView {

    private PullableListView lvEmployee;
    /**
     * Each adapter wraps the list object declared below it, so those lists are refilled in place
     * with clear and addAll and never reassigned.
     */
    private ChooseEmployeeAdapter adapterAll;
    private ChooseEmployeeAdapter adapterSearch;
    private List<EmployeeBean> employeeListAll;
    private List<EmployeeBean> employeeListSearch;
    private PullToRefreshLayout refreshLayout;

    private ListView lv_Search;
    private ProgressBar pb_search;
    private EditText etFilter_employee;
    private RelativeLayout rl_search;
    /**
     * Latest raw text of the filter box; setEmployeeBeanListSearch compares its trimmed form
     * against the stored keyword to drop stale results.
     */
    private String strSearch;
    private LinearLayout ll_search;

    @Override
    protected ApplyEmployeeListPresenter createPresenter() {
        // Assigns the presenter field as well as returning it, so setListener and doBusiness can
        // call presenter.
        return presenter = new ApplyEmployeeListPresenter(this);
    }

    @Override
    protected boolean unbindActionBar() {
        return false;
    }

    @Override
    protected int bindView() {
        return R.layout.apply_activity_choose_person;
    }

    @Override
    protected void initActionBar() {
        setActionbarTitle(R.string.apply_add_person);
        TextView tvComplete = new CustomBtn(this, R.string.complete);
        updateRightView(tvComplete);
        tvComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                completeAction();
            }
        });
    }

    @Override
    protected void initView() {
        etFilter_employee = (EditText) findViewById(R.id.etFilter_employee);
        rl_search = (RelativeLayout) findViewById(R.id.rl_serach_Person);
        pb_search = (ProgressBar) findViewById(R.id.pb_search);

        lv_Search = (ListView) findViewById(R.id.search_lv_Person);

        refreshLayout = (PullToRefreshLayout) findViewById(R.id.refresh_view);
        lvEmployee = (PullableListView) findViewById(R.id.lv_person);
        ll_search = (LinearLayout) findViewById(R.id.search_ll_Person);

    }

    @Override
    protected void setListener() {
        refreshLayout.setOnRefreshListener(this);
        // A text change is passed on only after 10 ms without another change, turned into a
        // String, and handled on the main thread, where views may be touched.
        RxTextView.textChanges(etFilter_employee)
                .debounce(10, TimeUnit.MILLISECONDS)
                .map(new Func1<CharSequence, String>() {
                    @Override
                    public String call(CharSequence charSequence) {
                        return charSequence.toString();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        strSearch = s;
                        // Empty text restores the full list and re-evaluates the empty hint
                        // against it. Non-empty text hides ll_search and shows the spinner until
                        // results for this keyword are accepted.
                        if (StrUtil.isEmpty(strSearch)) {
                            rl_search.setVisibility(View.GONE);
                            refreshLayout.setVisibility(View.VISIBLE);
                            setVisiblityForTvNone(employeeListAll.size() == 0, R.string.no_employee);
                        } else {
                            refreshLayout.setVisibility(View.GONE);
                            rl_search.setVisibility(View.VISIBLE);
                            pb_search.setVisibility(View.VISIBLE);
                            ll_search.setVisibility(View.GONE);
                            // The keyword is passed untrimmed; results come back through
                            // setEmployeeBeanListSearch.
                            presenter.searchEmployeeList(strSearch);
                        }
                    }
                });

        lvEmployee.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes employeeListAll directly, which holds because adapterAll was
                // built on that same list. Flipping isSelected on the shared bean and notifying
                // the adapter redraws the row.
                EmployeeBean employeeBean = employeeListAll.get(position);

                if (employeeBean.isSelected) {
                    employeeBean.isSelected = false;
                } else {
                    employeeBean.isSelected = true;
                }
                adapterAll.notifyDataSetChanged();
            }
        });

        lv_Search.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Same toggle for the search panel, indexing employeeListSearch, which backs
                // adapterSearch.
                EmployeeBean employeeBean = employeeListSearch.get(position);

                if (employeeBean.isSelected) {
                    employeeBean.isSelected = false;
                } else {
                    employeeBean.isSelected = true;
                }
                adapterSearch.notifyDataSetChanged();

            }
        });
    }

    @Override
    protected void doBusiness() {
        // Both lists must exist before the presenter answers, since the setters fill them in
        // place.
        employeeListAll = new ArrayList<>();
        employeeListSearch = new ArrayList<>();
        presenter.getListData(HSAppliction.getEmployeeList(), false);
    }

    /**
     * Uses the key people rather than peopleList, so a caller reading peopleList gets nothing from
     * this path even though the result code is RESULT_OK.
     */
    @Override
    protected boolean onClickBackOperation() {
        super.onClickBackOperation();
        Intent intent = new Intent();

        Bundle bundle = new Bundle();
        bundle.putSerializable("people", null);

        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        hideInput();
        finish();
        return false;
    }

    /**
     * Only the visible panel counts. Example: two beans are ticked in the full list, a keyword is
     * typed, and one bean is ticked in the results; completing returns just that one bean from
     * employeeListSearch. An empty selection still returns RESULT_OK with an empty list.
     */
    private void completeAction() {
        List<EmployeeBean> peopleList = new ArrayList<>();
        if (rl_search.getVisibility() == View.VISIBLE) {
            for (EmployeeBean peopleBean : employeeListSearch) {
                if (peopleBean.isSelected) {
                    peopleList.add(peopleBean);
                }
            }
        } else {
            for (EmployeeBean peopleBean : employeeListAll) {
                if (peopleBean.isSelected) {
                    peopleList.add(peopleBean);
                }
            }
        }
        Intent intent = new Intent();

        Bundle bundle = new Bundle();
        // The cast succeeds because peopleList is an ArrayList, which implements Serializable.
        bundle.putSerializable("peopleList", (Serializable) peopleList);

        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        hideInput();
        finish();
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {

    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        // Pull-up asks the presenter for more; the load-more callbacks below end the pull-up
        // state, passing 1 on failure and 0 on success.
        presenter.getEmployeeList();
    }

    @Override
    public void onLoadMoreFail() {
        refreshLayout.loadmoreFinish(1);
    }

    @Override
    public void onLoadMoreSuccess() {
        refreshLayout.loadmoreFinish(0);
    }

    @Override
    public void setEmployeeBeanList(List<EmployeeBean> employeeList) {
        // Replaces the contents rather than the list, so adapterAll, created on the first call,
        // keeps pointing at current data; the empty hint then follows the new size.
        employeeListAll.clear();
        employeeListAll.addAll(employeeList);
        Log.i("123", "联系人=" + employeeListAll.size());
        if (adapterAll == null) {
            adapterAll = new ChooseEmployeeAdapter(context, employeeListAll, false);
            lvEmployee.setAdapter(adapterAll);
        } else
            adapterAll.notifyDataSetChanged();
        setVisiblityForTvNone(employeeListAll.size() == 0, R.string.no_employee);
    }

    @Override
    public void setEmployeeBeanListSearch(List<EmployeeBean> employeeBeanList) {
        // Example: the box holds lin but the value stored under SearchName is li. The comparison
        // fails, the reply is ignored, and the spinner stays until a matching reply arrives.
        String resultStr = SPUtil.get("SearchName", "");
        String searchStr = StrUtil.isEmpty(strSearch) ? "" : strSearch.trim();
        // Only show results that belong to the keyword currently in the search box
        if (rl_search.getVisibility() == View.VISIBLE && resultStr.equals(searchStr)) {
            pb_search.setVisibility(View.GONE);
            employeeListSearch.clear();
            employeeListSearch.addAll(employeeBeanList);
            if (adapterSearch == null) {
                adapterSearch = new ChooseEmployeeAdapter(context, employeeListSearch, false);
                lv_Search.setAdapter(adapterSearch);
            } else
                adapterSearch.notifyDataSetChanged();
            setVisiblityForTvNone(employeeListSearch.size() == 0, R.string.no_search_resut);
            // ll_search is shown only when there is at least one result.
            if (employeeListSearch.size() > 0) {
                ll_search.setVisibility(View.VISIBLE);
            } else {
                ll_search.setVisibility(View.GONE);
            }
        }
    }
}
