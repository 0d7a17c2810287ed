/*
 * Lets the user pick a contact and passes that contact to one of several add-contact screens. The
 * target screen depends on the integer "fromType" the caller supplies. The list shows either
 * people from HSAppliction's employee list, via the presenter, or contacts read from the phone's
 * address book, and a separate search panel queries the presenter as the user types. The presenter
 * reports back through the IContactsListView callbacks at the bottom. Those callbacks refill the
 * shared lists and adapters and switch the tab highlight. doBusiness must set interType before any
 * click handler runs, because every navigation branch reads it.
 */
package com.zenvevan.melvelin.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jakewharton.rxbinding.widget.RxTextView;
import com.zenvevan.melvelin.activity.flight.FlightAddContactInfoActivity;
import com.zenvevan.melvelin.activity.flight.FlightChangeAddContactInfoActivity;
import com.zenvevan.melvelin.activity.flight.FlightRefundAddContactInfoActivity;
import com.zenvevan.melvelin.activity.hotel.HotelAddContactInfoActivity;
import com.zenvevan.melvelin.activity.intlflight.IntlFlightAddContactInfoActivity;
import com.zenvevan.melvelin.activity.train.TrainAddContactInfoActivity;
import com.zenvevan.melvelin.adapter.ChooseContactInfoAdapter;
import com.zenvevan.melvelin.base.BaseActivity;
import com.zenvevan.melvelin.bean.ContactBean;
import com.zenvevan.melvelin.common.HSAppliction;
import com.zenvevan.melvelin.interfaces.IContactsListView;
import com.zenvevan.melvelin.presenter.ContactsPresenter;
import com.zenvevan.melvelin.util.CommonUtils;
import com.lib.app.core.tool.SPUtil;
import com.zenvevan.melvelin.util.StrUtil;
import com.zenvevan.melvelin.util.ToastUtils;
import com.zenvevan.melvelin.view.CustomBtn;
import com.zenvevan.melvelin.view.pullablelistview.PullToRefreshLayout;
import com.zenvevan.melvelin.view.pullablelistview.PullableListView;
import com.soldelio.melvelinLive.R;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ChooseContactsActivity extends BaseActivity<IContactsListView, ContactsPresenter> implements View.OnClickListener, IContactsListView, PullToRefreshLayout.OnRefreshListener {

    /**
     * Container for the tab bar and main list; it is hidden while the search panel is shown and
     * restored when search is cancelled.
     */
    private LinearLayout ll_contact_all;
    private PullableListView lv_Contact;
    private Button btn_search;
    private EditText et_search;
    private TextView tvOftenPeople;//常用联系人
    private TextView tvAddressList;//手机通讯录
    private PullToRefreshLayout refreshLayout;
    private LinearLayout llChooseTab;
    private RelativeLayout rlTab;
    //搜索布局
    private LinearLayout ll_contact_search;
    private RelativeLayout rl_search_contact;
    private ProgressBar pb_search_contact;
    private LinearLayout ll_search;
    private ListView lv_search_contact;
    private TextView tv_search_cancle;//取消搜索

    /**
     * Used by the main list for both the frequent-contact data and the phone-contact data.
     * Whichever callback runs first creates it, and later callbacks only swap its data.
     */
    private ChooseContactInfoAdapter adapterAll;
    private ChooseContactInfoAdapter adapterSearch;

    /**
     * Holds the caller's "fromType": 1 flight, 2 hotel, 5 international flight, 6 refund, 7
     * change, anything else train.
     */
    private int interType;//联系人类型

    /**
     * The frequent-contact and search lists are reused: each callback clears them and refills them
     * in place, so the adapters keep pointing at the same list objects.
     */
    private List<ContactBean> contactsAll;
    private List<ContactBean> contactsSearch;
    private List<ContactBean> addressList; //手机联系人

    /**
     * Updated by the debounced text watcher and read by setContactBeanListSearch to decide whether
     * a result is still current.
     */
    private String strSearch; //搜索关键字

    @Override
    protected ContactsPresenter createPresenter() {
        presenter = new ContactsPresenter(this);
        return presenter;
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected boolean unbindActionBar() {
        return false;
    }

    @Override
    protected int bindView() {
        return R.layout.activity_choose_contacts;
    }

    @Override
    protected void initActionBar() {
        // The right-hand button opens the matching add-contact screen without a contact extra, so
        // the user can enter one by hand.
        setActionbarTitle(R.string.choose_contact_person_info);
        TextView tvComplete = new CustomBtn(this, "手动添加");
        updateRightView(tvComplete);

        tvComplete.setOnClickListener(view -> {
            Intent intent = new Intent();
            // Same interType dispatch as the two item-click listeners, but the intent carries no
            // "contactInfo" bundle.
            if (interType == 1) {
                intent.setClass(context, FlightAddContactInfoActivity.class);
            } else if (interType == 6) {
                intent.setClass(context, FlightRefundAddContactInfoActivity.class);
            } else if (interType == 7) {
                intent.setClass(context, FlightChangeAddContactInfoActivity.class);
            } else if (interType == 5) {
                intent.setClass(context, IntlFlightAddContactInfoActivity.class);
            } else if (interType == 2) {
                intent.setClass(context, HotelAddContactInfoActivity.class);
            } else {
                intent.setClass(context, TrainAddContactInfoActivity.class);
            }
            startActivity(intent);
        });

        // Asks the presenter to fetch the employee list only when the app-wide cache is empty, so
        // repeat visits reuse the cache.
        if (HSAppliction.getEmployeeList().isEmpty()) {
            presenter.syncEmployeeList();
        }
    }

    @Override
    protected void initView() {
        ll_contact_all = (LinearLayout) findViewById(R.id.ll_contact_all);
        btn_search = (Button) findViewById(R.id.btn_search);
        tvOftenPeople = (TextView) findViewById(R.id.tv_often_people);
        tvAddressList = (TextView) findViewById(R.id.tv_address_list);
        lv_Contact = (PullableListView) findViewById(R.id.lv_contact);
        refreshLayout = (PullToRefreshLayout) findViewById(R.id.refresh_view);
        llChooseTab= (LinearLayout) findViewById(R.id.ll_choose_tab);
        rlTab = (RelativeLayout) findViewById(R.id.rl_tab);
        //搜索布局
        ll_contact_search = (LinearLayout) findViewById(R.id.ll_contact_search);
        rl_search_contact = (RelativeLayout) findViewById(R.id.rl_search_contact);
        pb_search_contact = (ProgressBar) findViewById(R.id.pb_search_contact);
        ll_search = (LinearLayout) findViewById(R.id.ll_search_contact);
        lv_search_contact = (ListView) findViewById(R.id.lv_search_contact);
        tv_search_cancle = (TextView) findViewById(R.id.tv_search_cancle);
        et_search = (EditText) findViewById(R.id.et_search);

        // The activity itself handles the tab, search and cancel clicks in onClick and the pull-up
        // load in onLoadMore.
        tvOftenPeople.setOnClickListener(this);
        tvAddressList.setOnClickListener(this);
        refreshLayout.setOnRefreshListener(this);
        btn_search.setOnClickListener(this);
        tv_search_cancle.setOnClickListener(this);
    }

    @Override
    protected void setListener() {
        //搜索输入框
        RxTextView.textChanges(et_search)
                .debounce(600, TimeUnit.MILLISECONDS)
                .map(charSequence -> charSequence.toString())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    strSearch = s;
                    // Hides the previous results on every new keyword until
                    // setContactBeanListSearch shows them again. An empty keyword only stops the
                    // spinner and sends no request.
                    ll_search.setVisibility(View.GONE);
                    if (StrUtil.isNotEmpty(strSearch)) {
                        pb_search_contact.setVisibility(View.VISIBLE);
                        presenter.searchContactList(strSearch);
                    } else {
                        pb_search_contact.setVisibility(View.GONE);
                    }
                });
        //常用联系人点击事件
        lv_Contact.setOnItemClickListener((adapterView, view, position, l) -> {
            // Reads the contact from adapterAll, so the click opens whichever data set the main
            // list is showing, frequent or phone contacts.
            ContactBean contactBean = (ContactBean) adapterAll.getItem(position);
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            // Each target screen receives the contact as the serializable extra "contactInfo".
            bundle.putSerializable("contactInfo", contactBean);
            intent.putExtras(bundle);
            if (interType == 1) {
                intent.setClass(context, FlightAddContactInfoActivity.class);
            } else if (interType == 6) {
                intent.setClass(context, FlightRefundAddContactInfoActivity.class);
            } else if (interType == 7) {
                intent.setClass(context, FlightChangeAddContactInfoActivity.class);
            } else if (interType == 5) { // 国际机票
                intent.setClass(context, IntlFlightAddContactInfoActivity.class);
            } else if (interType == 2) { // 酒店
                intent.setClass(context, HotelAddContactInfoActivity.class);
            } else { // 火车
                intent.setClass(context, TrainAddContactInfoActivity.class);
            }
            startActivity(intent);
        });
        //搜索结果列表
        lv_search_contact.setOnItemClickListener((adapterView, view, position, l) -> {
            // Reads from adapterSearch, which setContactBeanListSearch creates when the first
            // search result arrives.
            ContactBean contactBean = (ContactBean) adapterSearch.getItem(position);
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putSerializable("contactInfo", contactBean);
            intent.putExtras(bundle);
            if (interType == 1) {
                intent.setClass(context, FlightAddContactInfoActivity.class);
            } else if (interType == 6) {
                intent.setClass(context, FlightRefundAddContactInfoActivity.class);
            } else if (interType == 7) {
                intent.setClass(context, FlightChangeAddContactInfoActivity.class);
            } else if (interType == 5) {// 国际机票
                intent.setClass(context, IntlFlightAddContactInfoActivity.class);
            } else if (interType == 2) { // 酒店
                intent.setClass(context, HotelAddContactInfoActivity.class);
            } else {
                intent.setClass(context, TrainAddContactInfoActivity.class);
            }
            startActivity(intent);
        });
    }

    @Override
    protected void doBusiness() {
        //1,机票；2,酒店；5,国际机票；6,退票；7,改签；其他,火车
        interType = getIntent().getIntExtra("fromType", 1);

        // These lists must exist before any presenter callback runs, because the callbacks call
        // clear and addAll on them.
        contactsAll = new ArrayList<>();
        contactsSearch = new ArrayList<>();
        addressList = new ArrayList<>();

        // When AirlineOrderAuth is 1, the tab bar is hidden and only phone contacts are loaded.
        // Otherwise the frequent-contact list is built from the cached employee list.
        if (HSAppliction.getLoginResult().AirlineOrderAuth == 1) {
            //隐藏选项卡
            rlTab.setVisibility(View.GONE);
            presenter.getLoacalContact();
        } else {
            //显示常用联系人
            presenter.getContactsData(HSAppliction.getEmployeeList(), false);
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_search: //搜索按钮
                ll_contact_all.setVisibility(View.GONE);
                ll_contact_search.setVisibility(View.VISIBLE);
                // Switches to the search panel and forces the soft keyboard up for the search
                // field.
                InputMethodManager inputmanger = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputmanger.showSoftInput(et_search, InputMethodManager.SHOW_FORCED);
                break;
            case R.id.tv_often_people:
                //常用联系人
                presenter.getContactsData(HSAppliction.getEmployeeList(), false);
                break;
            case R.id.tv_address_list:
                //通讯录
                if (HSAppliction.getLocalContacts().size() == 0) {
                    presenter.getLoacalContact();
                    RxPermissions.getInstance(context)
                            .request(Manifest.permission.READ_CONTACTS)
                            .subscribe(granted -> {
                                if (granted) {
                                    //有权限才去加载，没有权限，不重新去获取联系人列表
                                    showLoadingDialog(R.string.loading_contacts_local, "");
                                    // Reads the phone's contacts on an io thread, then stores them
                                    // in HSAppliction on the main thread before asking the
                                    // presenter again, so the presenter sees the refreshed cache.
                                    subscription = Observable.<List<ContactBean>>create(subscriber -> {
                                        subscriber.onNext(CommonUtils.getLocalContacts());
                                    }).subscribeOn(Schedulers.io())
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(beans -> {
                                                hideLoadingDialog();
                                                //重置一下数据
                                                HSAppliction.setLocalContacts(beans);
                                                presenter.getLoacalContact();
                                            });
                                } else {
                                    // When permission is refused, the cached list is not reloaded
                                    // and only a toast is shown.
                                    ToastUtils.showLong("您没有授权获取本地联系人，请在设置中打开授权");
                                }
                            });
                } else {
                    presenter.getLoacalContact();
                }
                break;
            case R.id.tv_search_cancle:
                // Returns to the main list and shows the empty-list text when adapterAll holds no
                // rows. This branch requires adapterAll to have been created by an earlier
                // callback.
                ll_contact_all.setVisibility(View.VISIBLE);
                ll_contact_search.setVisibility(View.GONE);
                hideInput();
                setVisiblityForTvNone(adapterAll.getCount() == 0, R.string.no_contacts);
                break;
        }
    }


    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {

    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        // Pull-up asks the presenter for more contacts. The presenter then reports through
        // onLoadMoreSuccess or onLoadMoreFail, which close the footer with code 0 or 1.
        presenter.getContactList();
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
    public void setContactBeanLocalList(List<ContactBean> list) {
        llChooseTab.setBackgroundResource(R.drawable.but_group_right);
        tvOftenPeople.setTextColor(context.getResources().getColor(R.color.red_1));
        tvAddressList.setTextColor(context.getResources().getColor(R.color.white));
        Log.i("123", "本地联系人=" + list.size());
        // Copies the incoming list into addressList instead of keeping the caller's reference, so
        // the adapter always works on this activity's own list.
        addressList.clear();
        addressList.addAll(list);
        if (adapterAll != null) {
            adapterAll.updateDataList(addressList);
        } else {
            adapterAll = new ChooseContactInfoAdapter(addressList, context);
            lv_Contact.setAdapter(adapterAll);
        }
        // Shows the "no local contacts" text only when the copied list is empty.
        setVisiblityForTvNone(addressList != null && addressList.size() == 0, R.string. no_contacts_local);
    }

    @Override
    public void setContactBeanWebList(List<ContactBean> list) {
        contactsAll.clear();
        contactsAll.addAll(list);
        llChooseTab.setBackgroundResource(R.drawable.but_group_left);
        tvOftenPeople.setTextColor(context.getResources().getColor(R.color.white));
        tvAddressList.setTextColor(context.getResources().getColor(R.color.red_1));
        Log.i("123", "网络联系人=" + list.size());
        if (adapterAll != null) {
            adapterAll.updateDataList(contactsAll);
        } else {
            adapterAll = new ChooseContactInfoAdapter(contactsAll, context);
            lv_Contact.setAdapter(adapterAll);
        }
        setVisiblityForTvNone(contactsAll.size() == 0, R.string. no_contacts);
    }

    @Override
    public void setContactBeanListSearch(List<ContactBean> list) {
        // Compares the value stored under "SearchName" (default empty) with the current keyword
        // after trimming; a null or empty keyword counts as "".
        String resultStr = SPUtil.get("SearchName", "");
        String searchStr;
        if (StrUtil.isEmpty(strSearch)) {
            searchStr = "";
        } else {
            searchStr = strSearch.trim();
        }
        // Applies results only while the search panel is visible and the stored name equals the
        // current keyword, so a late response for an older keyword is dropped. For example, a
        // keyword of " wang " trims to "wang", and the results are used only if "SearchName" also
        // holds "wang".
        if (ll_contact_search.getVisibility() == View.VISIBLE && resultStr.equals(searchStr)) {
            pb_search_contact.setVisibility(View.GONE);
            Log.i("123", "搜索联系人=" + list.size());
            contactsSearch.clear();
            contactsSearch.addAll(list);
            if (adapterSearch != null) {
                adapterSearch.updateDataList(contactsSearch);
            } else {
                adapterSearch = new ChooseContactInfoAdapter(contactsSearch, context);
                lv_search_contact.setAdapter(adapterSearch);
            }
            // Shows the no-result text when the search is empty. The result list itself is made
            // visible only when it has at least one entry.
            setVisiblityForTvNone(contactsSearch.size() == 0, R.string. no_search_resut);
            if (contactsSearch.size() > 0) {
                ll_search.setVisibility(View.VISIBLE);
            } else {
                ll_search.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showLoading(int message, String ApiMethodName) {
        showLoadingDialog(message, ApiMethodName);
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }
}
