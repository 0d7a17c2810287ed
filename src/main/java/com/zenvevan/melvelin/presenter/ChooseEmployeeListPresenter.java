/*
 * Drives ChooseEmployeesActivity's employee list with the same paging and search flow, sending an
 * isInternational flag on both requests. Paged results are merged into HSAppliction's running list
 * and deduplicated by UID, while a name search fetches one page and bypasses that list. Both paths
 * end in getListData, which clears selection flags, copies the beans and marks as selected every
 * bean whose UID is already held by the PersonMgr singleton, so people chosen earlier appear
 * pre-checked.
 */
package com.zenvevan.melvelin.presenter;

import com.zenvevan.melvelin.activity.ChooseEmployeesActivity;
import com.zenvevan.melvelin.api.EmployeeApi;
import com.zenvevan.melvelin.api.exception.HttpOnNextListener;
import com.zenvevan.melvelin.base.BasePresenter;
import com.zenvevan.melvelin.bean.EmployeeBean;
import com.zenvevan.melvelin.common.HSAppliction;
import com.zenvevan.melvelin.common.PersonMgr;
import com.zenvevan.melvelin.interfaces.IChooseEmployeeListView;
import com.zenvevan.melvelin.util.CommonUtils;
import com.lib.app.core.tool.SPUtil;
import com.zenvevan.melvelin.util.ToastUtils;
import com.soldelio.melvelinLive.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class ChooseEmployeeListPresenter extends BasePresenter<IChooseEmployeeListView> {

    private ChooseEmployeesActivity activity;

    public ChooseEmployeeListPresenter(ChooseEmployeesActivity activity) {
        this.activity = activity;
    }


    public void getListData(List<EmployeeBean> list, boolean isSearch, int fromType) {

        // Clearing every flag first means only people currently in PersonMgr come out selected;
        // ticks left from earlier passes are dropped.
        for (EmployeeBean departmentPeopleDto : list) {
            departmentPeopleDto.isSelected = false;
        }

        List<EmployeeBean> peopleBeans = new ArrayList<>();
        peopleBeans.addAll(CommonUtils.copyEmployeeBeanList(list));

        PersonMgr instance = PersonMgr.getInstance();
        // For example, with A and C chosen in PersonMgr and a page of A, B, C, the view gets A and
        // C ticked and B not.
        if (instance.getEmployeeListCount() > 0) {

            for (EmployeeBean departmentPeopleDto : instance.getEmployeeList()) {
                for (EmployeeBean departmentPeopleBean : peopleBeans) {
                    if (departmentPeopleDto.UID.equals(departmentPeopleBean.UID)) {
                        departmentPeopleBean.isSelected = true;
                        // The break stops at the first bean with that UID, so if a search result
                        // holds the same UID twice only the first is ticked; the paged path has
                        // already removed such repeats.
                        break;
                    }
                }
            }
        }

        if (isSearch) {

            if (isViewAttach()) {
                getView().setEmployeeBeanListSearch(peopleBeans);
            }

        } else {

            if (isViewAttach()) {
                getView().setEmployeeBeanList(peopleBeans);
            }
        }

    }

    public void getEmployeeList(final int fromType, boolean isInternational) {

        Map<String, Object> paramsJson = new LinkedHashMap<String, Object>();

        paramsJson.put("CMPID", SPUtil.get("CMPID", ""));
        paramsJson.put("CustID", HSAppliction.getLoginResult().CustId);
        paramsJson.put("LastUpdateDate", 0L);
        paramsJson.put("PageIndex", HSAppliction.getEmployIndex());
        paramsJson.put("PageSize", 20);
        paramsJson.put("Name", "");

        // Sent as a boolean alongside the paging fields; searchEmployeeList sends it the same way.
        paramsJson.put("isInternational",isInternational);

        EmployeeApi api = new EmployeeApi(paramsJson);
        api.setOnNextListener(new HttpOnNextListener<List<EmployeeBean>>() {
            @Override
            public void onSuccess(List<EmployeeBean> resultData, String mothead) {
                // Only while attached does the page reach HSAppliction's list; a response arriving
                // after detaching is discarded.
                if (isViewAttach()) {
                    getView().onLoadMoreSuccess();

                    HSAppliction.addEmployeeList(resultData);
                    List<EmployeeBean> departmentPeopleList = new ArrayList<>();
                    // Dedup by UID keeps the first bean per UID; Observable.from runs
                    // synchronously, so the list is filled before setEmployeeList replaces the
                    // stored one.
                    Observable.from(HSAppliction.getEmployeeList()).distinct(item -> item.UID).subscribe(item -> departmentPeopleList.add(item));
                    HSAppliction.setEmployeeList(departmentPeopleList);
                    getListData(HSAppliction.getEmployeeList(), false, fromType);
                    // Fewer than 20 results signals the last page: 7 results show the bottom
                    // toast, exactly 20 do not.
                    if (resultData.size() < 20) {
                        ToastUtils.showShort(R.string.show_bottom);
                    }

                }
            }

            @Override
            public void onFailure(String errorMessage, int errorType) {
                if (isViewAttach())
                    getView().onLoadMoreFail();
                ToastUtils.showShort(errorMessage);
            }
        });
        api.startRequest(activity);
    }

    public void searchEmployeeList(String Name, final int fromType,boolean isInternational) {

        Map<String, Object> paramsJsonobj = new LinkedHashMap<String, Object>();
        paramsJsonobj.put("CMPID", SPUtil.get("CMPID", ""));
        paramsJsonobj.put("CustID", HSAppliction.getLoginResult().CustId);
        paramsJsonobj.put("LastUpdateDate", 0L);
        paramsJsonobj.put("PageIndex", 1);
        paramsJsonobj.put("PageSize", 20);
        paramsJsonobj.put("Name", Name);
        paramsJsonobj.put("isInternational", isInternational);

        EmployeeApi api = new EmployeeApi(paramsJsonobj);
        api.setOnNextListener(new HttpOnNextListener<List<EmployeeBean>>() {
            @Override
            public void onSuccess(List<EmployeeBean> resultData, String mothead) {
                // Search results go straight to getListData, with no UID dedup and without
                // entering HSAppliction's list.
                getListData(resultData, true, fromType);
            }

            @Override
            public void onFailure(String errorMessage, int errorType) {
                ToastUtils.showShort(errorMessage);
            }
        });
        api.startRequest(activity);
    }

}
