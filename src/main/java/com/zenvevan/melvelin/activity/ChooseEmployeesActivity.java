/*
 * Shows the employees to pick from and a separate live search list, then passes the picked
 * employee to an add-info screen. doBusiness reads "fromType" and asks the presenter for the
 * starting list. The presenter calls back setEmployeeBeanList for the main list and for load-more
 * pages, and setEmployeeBeanListSearch for each debounced search. A tap on either list puts the
 * chosen EmployeeBean under "people_info" and reuses the incoming intent, so its other extras go
 * along to the next screen, which is chosen by fromType.
 */
package com.zenvevan.melvelin.activity;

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

import com.jakewharton.rxbinding.widget.RxTextView;
import com.zenvevan.melvelin.activity.flight.FlightAddPassengerInfoActivity;
import com.zenvevan.melvelin.activity.hotel.HotelAddCustomerInfoActivity;
import com.zenvevan.melvelin.activity.intlflight.IntlFlightAddPassengeInfoActivity;
import com.zenvevan.melvelin.activity.train.TrainAddPassengeInfoActivity;
import com.zenvevan.melvelin.adapter.ChooseEmployeeAdapter;
import com.zenvevan.melvelin.base.BaseActivity;
import com.zenvevan.melvelin.bean.EmployeeBean;
import com.zenvevan.melvelin.common.HSAppliction;
import com.zenvevan.melvelin.interfaces.IChooseEmployeeListView;
import com.zenvevan.melvelin.presenter.ChooseEmployeeListPresenter;
import com.lib.app.core.tool.SPUtil;
import com.zenvevan.melvelin.util.StrUtil;
import com.zenvevan.melvelin.view.pullablelistview.PullToRefreshLayout;
import com.zenvevan.melvelin.view.pullablelistview.PullableListView;
import com.soldelio.melvelinLive.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;

/*
* 选择常旅客（新增）
* */
public class ChooseEmployeesActivity extends BaseActivity<IChooseEmployeeListView, ChooseEmployeeListPresenter> implements PullToRefreshLayout.OnRefreshListener, IChooseEmployeeListView {
    private LinearLayout ll_search;
    private RelativeLayout rl_search;
    private PullableListView lvEmployee;  //主界面
    private PullToRefreshLayout refreshLayout; //刷新界面
    private EditText etFilter_employee;
    private ListView lv_Search;  //搜索结果列表
    private ProgressBar pb_search;
    private String strSearch; //搜索名字
    /**
     * Refilled in place by setEmployeeBeanList, so it stays the same list object that was given to
     * adapterAll and that the item click indexes into.
     */
    private List<EmployeeBean> employeeListAll;  //总联系人数据，主界面
    private List<EmployeeBean> employeeListSearch;  //搜索后联系人数据,搜索结果
    private ChooseEmployeeAdapter adapterAll; //要选择的常旅客所有列表
    private ChooseEmployeeAdapter adapterSearch; //搜索结果列表
    private int fromType;
    private boolean isInternational = false;

    @Override
    protected ChooseEmployeeListPresenter createPresenter() {
        presenter = new ChooseEmployeeListPresenter(this);
        return presenter;
    }

    @Override
    protected boolean unbindActionBar() {
        return false;
    }

    @Override
    protected int bindView() {
        return R.layout.activity_choose_employees;
    }

    @Override
    protected void initActionBar() {
        setActionbarTitle(R.string.choose_person_info);
    }

    @Override
    protected void initView() {
        etFilter_employee = (EditText) findViewById(R.id.etFilter_employee);
        rl_search = (RelativeLayout) findViewById(R.id.rl_serach_Person);
        pb_search = (ProgressBar) findViewById(R.id.pb_search);
        lv_Search = (ListView) findViewById(R.id.search_lv_Person);
        refreshLayout = (PullToRefreshLayout) findViewById(R.id.refresh_view);
        lvEmployee = (PullableListView) findViewById(R.id.lvOftenPerson);
        ll_search = (LinearLayout) findViewById(R.id.search_ll_Person);
    }

    @Override
    protected void setListener() {
        refreshLayout.setOnRefreshListener(this);
        // The 600 ms debounce turns a burst of typing into one emission, so one search runs per
        // pause rather than one per keystroke.
        RxTextView.textChanges(etFilter_employee)
                .debounce(600, TimeUnit.MILLISECONDS)
                .map(charSequence -> charSequence.toString())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(keyword -> {
                    strSearch = keyword;
                    // Clearing the box brings the main list back without another request, and
                    // hides the search panel, which also makes setEmployeeBeanListSearch ignore
                    // any late results.
                    if (StrUtil.isEmpty(strSearch)) {  //空值时显示联系人列表,没有进行过数据的搜索
                        rl_search.setVisibility(View.GONE); //搜索结果view隐藏
                        refreshLayout.setVisibility(View.VISIBLE);
                        setVisiblityForTvNone(employeeListAll.size() == 0, R.string.no_passenges);
                    } else {
                        refreshLayout.setVisibility(View.GONE);
                        rl_search.setVisibility(View.VISIBLE);
                        // The spinner stays up and the result header stays hidden until
                        // setEmployeeBeanListSearch accepts a matching result.
                        pb_search.setVisibility(View.VISIBLE);
                        ll_search.setVisibility(View.GONE);
                        presenter.searchEmployeeList(strSearch, fromType, isInternational);
                    }
                });
        lvEmployee.setOnItemClickListener((adapterView, view, position, id) -> {
            EmployeeBean person = employeeListAll.get(position);
            // The activity's own intent is reused, so extras it arrived with, such as "fromType"
            // and "roomType", are passed on to the next screen.
            Intent intent = getIntent();
            // fromType picks the target: 1 domestic flight, 5 international flight, 2 hotel, 4 the
            // hotel screen with a room type, and any other value the train screen.
            if (fromType == 1) {
                intent.setClass(context, FlightAddPassengerInfoActivity.class);
            } else if (fromType == 5) {
                intent.setClass(context, IntlFlightAddPassengeInfoActivity.class);
            } else if (fromType == 2) {
                intent.setClass(context, HotelAddCustomerInfoActivity.class);
            } else if (fromType == 4){   //公寓类型
                // roomType defaults to 0 when the caller did not supply it, and it is written onto
                // the shared bean before the bean is serialized.
                person.roomType = intent.getIntExtra("roomType", 0);
                intent.setClass(context, HotelAddCustomerInfoActivity.class);  //使用酒店添加申请人界面
            } else {
                intent.setClass(context, TrainAddPassengeInfoActivity.class);
            }
            Bundle bundle = new Bundle();
            bundle.putSerializable("people_info", person);
            intent.putExtras(bundle);
            startActivity(intent);
        });

        // Same routing as the main list, but the position indexes employeeListSearch, which backs
        // adapterSearch.
        lv_Search.setOnItemClickListener((adapterView, view, position, id) -> {
            EmployeeBean person = employeeListSearch.get(position);
            Intent intent = getIntent();
            if (fromType == 1) {
                intent.setClass(context, FlightAddPassengerInfoActivity.class);
            } else if (fromType == 5) {
                intent.setClass(context, IntlFlightAddPassengeInfoActivity.class);
            } else if (fromType == 2) {
                intent.setClass(context, HotelAddCustomerInfoActivity.class);
            } else if (fromType == 4){   //公寓类型
                person.roomType = intent.getIntExtra("roomType", 0);
                intent.setClass(context, HotelAddCustomerInfoActivity.class);  //使用酒店添加申请人界面
            } else {
                intent.setClass(context, TrainAddPassengeInfoActivity.class);
            }
            Bundle bundle = new Bundle();
            bundle.putSerializable("people_info", person);
            intent.putExtras(bundle);
            startActivity(intent);
        });
    }

    /*初始化数据*/
    @Override
    protected void doBusiness() {
        // With no extra, fromType is 1, and isInternational is true only for 5; both values go to
        // every presenter request and to both adapters.
        fromType = getIntent().getIntExtra("fromType", 1);
        isInternational = fromType == 5;
        employeeListAll = new ArrayList<>();
        employeeListSearch = new ArrayList<>();
        // Seeds the main list from the employee list cached on the application object instead of
        // fetching it first.
        presenter.getListData(HSAppliction.getEmployeeList(), false, fromType);
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {

    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        // Loads the next page with the same type filters, and the presenter reports back through
        // onLoadMoreSuccess or onLoadMoreFail.
        presenter.getEmployeeList(fromType,isInternational);
    }

    @Override
    public void onLoadMoreFail() {
        // Failure ends the pull with 1 and success with 0, as onLoadMoreSuccess shows.
        refreshLayout.loadmoreFinish(1);
    }

    @Override
    public void onLoadMoreSuccess() {
        refreshLayout.loadmoreFinish(0);
    }

    @Override
    public void setEmployeeBeanList(List<EmployeeBean> list) {
        // Clearing and refilling instead of assigning a new list keeps adapterAll pointed at data
        // that notifyDataSetChanged will redraw.
        employeeListAll.clear();
        employeeListAll.addAll(list);
        Log.i("123", "联系人="+employeeListAll.size());
        if (adapterAll == null) {
            adapterAll = new ChooseEmployeeAdapter(context, employeeListAll, isInternational);
            lvEmployee.setAdapter(adapterAll);
        } else {
            adapterAll.notifyDataSetChanged();
        }
        // The empty-state text shows only when the refreshed main list has no entries.
        setVisiblityForTvNone(employeeListAll.size() == 0,R.string.no_passenges);
    }

    @Override
    public void setEmployeeBeanListSearch(List<EmployeeBean> list) {

        /*此处需要判断是否是当前的搜索结果，判断搜索框内的字符串和搜索时返回的输入的字符串是否一致，一致则是当前搜索结果，不一致的话，则抛弃*/
        String resultStr = SPUtil.get("SearchName", "");
        // A null or empty keyword becomes "", and any other is trimmed, so a box holding " li "
        // matches a stored "li".
        String searchStr = StrUtil.isEmpty(strSearch) ? "" : strSearch.trim();
        // Once the box is cleared the panel is GONE, so results that arrive afterwards cannot
        // cover the main list.
        if(rl_search.getVisibility() == View.VISIBLE){ //搜索結果可見才執行結果
            if (resultStr.equals(searchStr)) {
                pb_search.setVisibility(View.GONE);
                employeeListSearch.clear();
                employeeListSearch.addAll(list);
                if (adapterSearch == null) {
                    adapterSearch = new ChooseEmployeeAdapter(context, employeeListSearch, isInternational);
                    lv_Search.setAdapter(adapterSearch);
                } else {
                    adapterSearch.notifyDataSetChanged();
                }
                setVisiblityForTvNone(employeeListSearch.size() == 0,R.string.no_search_resut);
                // The result header is shown only when at least one employee came back; with zero
                // results it stays hidden and the no-result text shows.
                if (employeeListSearch.size() > 0) {
                    ll_search.setVisibility(View.VISIBLE);
                } else {
                    ll_search.setVisibility(View.GONE);
                }
            }
        }
    }
}
