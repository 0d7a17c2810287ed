/*
 * Feeds the employee picker of the apply flow. getEmployeeList pages through the company's
 * employees and keeps a running list in HSAppliction, while searchEmployeeList runs a one-page
 * name search that leaves that list alone. Both end in getListData, which clears selection flags,
 * copies the beans and hands them to the view's normal or search setter. The page fetched depends
 * on the shared index from HSAppliction.getEmployIndex().
 */
package com.zenvevan.melvelin.presenter;

import com.zenvevan.melvelin.activity.apply.ApplyChoosePersonActivity;
import com.zenvevan.melvelin.api.EmployeeApi;
import com.zenvevan.melvelin.api.exception.HttpOnNextListener;
import com.zenvevan.melvelin.base.BasePresenter;
import com.zenvevan.melvelin.bean.EmployeeBean;
import com.zenvevan.melvelin.common.HSAppliction;
import com.zenvevan.melvelin.interfaces.IApplyEmployeeListView;
import com.zenvevan.melvelin.util.CommonUtils;
import com.lib.app.core.tool.SPUtil;
import com.zenvevan.melvelin.util.ToastUtils;
import com.soldelio.melvelinLive.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class ApplyEmployeeListPresenter extends BasePresenter<IApplyEmployeeListView> {

    private ApplyChoosePersonActivity activity;

    public ApplyEmployeeListPresenter(ApplyChoosePersonActivity activity) {
        this.activity = activity;
    }

    public void getListData(List<EmployeeBean> list, boolean isSearch) {

        // Clears isSelected on the caller's beans themselves, before the copy; on the paging path
        // these are the beans returned by HSAppliction.getEmployeeList().
        for (EmployeeBean departmentPeopleDto : list) {
            departmentPeopleDto.isSelected = false;
        }
        List<EmployeeBean> peopleBeans = new ArrayList<>();
        peopleBeans.addAll(CommonUtils.copyEmployeeBeanList(list));

        // isSearch only picks which view setter receives the list; the copied list is built the
        // same way in both cases.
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

    public void getEmployeeList() {

        Map<String, Object> paramsJson = new LinkedHashMap<String, Object>();

        paramsJson.put("CMPID", SPUtil.get("CMPID", ""));
        paramsJson.put("CustID", HSAppliction.getLoginResult().CustId);
        paramsJson.put("LastUpdateDate", 0L);
        paramsJson.put("PageIndex", HSAppliction.getEmployIndex());
        // Page size 20 must match the end-of-list check in onSuccess.
        paramsJson.put("PageSize", 20);
        paramsJson.put("Name", "");

        EmployeeApi api = new EmployeeApi(paramsJson);
        api.setOnNextListener(new HttpOnNextListener<List<EmployeeBean>>() {
            @Override
            public void onSuccess(List<EmployeeBean> resultData, String mothead) {
                // The running list is only updated while the view is attached, so a page that
                // arrives after detaching is dropped.
                if (isViewAttach()) {
                getView().onLoadMoreSuccess();

                HSAppliction.addEmployeeList(resultData);
                List<EmployeeBean> departmentPeopleList = new ArrayList<>();
                // Merges the new page into the running list and drops repeats by UID, keeping the
                // first bean seen for each; Observable.from emits synchronously, so
                // departmentPeopleList is complete before it replaces the stored list.
                Observable.from(HSAppliction.getEmployeeList()).distinct(item -> item.UID).subscribe(item -> departmentPeopleList.add(item));
                HSAppliction.setEmployeeList(departmentPeopleList);
                getListData(HSAppliction.getEmployeeList(), false);
                // A short page marks the end: 13 results show the bottom toast, while exactly 20
                // do not, even if nothing follows.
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

    public void searchEmployeeList(String Name) {

        Map<String, Object> paramsJson = new LinkedHashMap<String, Object>();
        paramsJson.put("CMPID", SPUtil.get("CMPID", ""));
        paramsJson.put("CustID", HSAppliction.getLoginResult().CustId);
        paramsJson.put("LastUpdateDate", 0L);
        // Search always fetches page 1 with up to 20 matches and neither touches the stored list
        // nor reports load-more success or failure to the view.
        paramsJson.put("PageIndex", 1);
        paramsJson.put("PageSize", 20);
        paramsJson.put("Name", Name);
        EmployeeApi api = new EmployeeApi(paramsJson);
        api.setOnNextListener(new HttpOnNextListener<List<EmployeeBean>>() {
            @Override
            public void onSuccess(List<EmployeeBean> resultData, String mothead) {
                getListData(resultData, true);
            }

            @Override
            public void onFailure(String errorMessage, int errorType) {
                ToastUtils.showShort(errorMessage);
            }
        });
        api.startRequest(activity);
    }

}
