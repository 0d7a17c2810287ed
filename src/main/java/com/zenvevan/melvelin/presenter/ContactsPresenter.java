/*
 * Turns employee records into contact entries for a contact-picking view and fetches those records
 * from the server through EmployeeApi. syncEmployeeList and getContactList both request the page
 * whose index is held in HSAppliction, merge it into the shared employee list there, drop repeated
 * UIDs and push the result through getContactsData as the web list. The two differ only in the
 * view callbacks they use for loading and paging. searchContactList fetches one filtered page and
 * pushes it as a search list without touching shared state, and getLoacalContact hands over the
 * stored local contacts; every view call is guarded by isViewAttach.
 */
package com.zenvevan.melvelin.presenter;

import com.zenvevan.melvelin.activity.ChooseContactsActivity;
import com.zenvevan.melvelin.api.EmployeeApi;
import com.zenvevan.melvelin.api.exception.HttpOnNextListener;
import com.zenvevan.melvelin.base.BasePresenter;
import com.zenvevan.melvelin.bean.ContactBean;
import com.zenvevan.melvelin.bean.EmployeeBean;
import com.zenvevan.melvelin.common.HSAppliction;
import com.zenvevan.melvelin.interfaces.IContactsListView;
import com.lib.app.core.tool.SPUtil;
import com.zenvevan.melvelin.util.ToastUtils;
import com.soldelio.melvelinLive.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class ContactsPresenter extends BasePresenter<IContactsListView> {


    /**
     * Activity passed as the start context to every EmployeeApi request this presenter makes.
     */
    private ChooseContactsActivity activity;

    public ContactsPresenter(ChooseContactsActivity activity) {
        this.activity = activity;
    }

    /**
     * 获取数据
     */
    public void getContactsData(List<EmployeeBean> employeeDtos, boolean isSearch){
        // Observable.from with no scheduler emits on the calling thread, so the list is complete
        // before the view is called below; an empty input still yields an empty list that is
        // passed on.
        List<ContactBean> contactList = new ArrayList<>();
        Observable.from(employeeDtos).subscribe(employeeDto -> {
            ContactBean contactBean = new ContactBean(employeeDto);
            contactList.add(contactBean);
        });
        // Search results and the full paged directory go to separate view setters, so a search
        // never replaces the web list.
        if(isSearch){
            if(isViewAttach()){
                getView().setContactBeanListSearch(contactList);
            }
        }else {
            if(isViewAttach()){
                getView().setContactBeanWebList(contactList);
            }
        }
    }
    /**
     *同步员工信息
     */
    public void syncEmployeeList(){
        if(isViewAttach()){
            getView().showLoading(R.string.loading_get_contcts, "UpdateEmployeeInfo");
        }
        // The page index comes from shared app state rather than an argument; PageSize 20 matches
        // the short-page check in getContactList.
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("CMPID", SPUtil.get("CMPID", ""));
        params.put("CustID", HSAppliction.getLoginResult().CustId);
        params.put("LastUpdateDate", 0L);
        params.put("PageIndex", HSAppliction.getEmployIndex());
        params.put("PageSize", 20);
        params.put("Name", "");
        EmployeeApi api = new EmployeeApi(params);
        api.setOnNextListener(new HttpOnNextListener() {
            @Override
            public void onSuccess(Object resultData, String mothead) {
                // The shared employee list is only merged while the view is attached, so a
                // response arriving after detach changes nothing.
                if(isViewAttach()){
                    getView().hideLoading();
                    List<EmployeeBean> employeeDtos = (List<EmployeeBean>) resultData;
                    HSAppliction.addEmployeeList(employeeDtos);
                    List<EmployeeBean> employeeDtoList = new ArrayList<>();
                    // distinct keyed by UID keeps the first entry seen for each UID in list order,
                    // e.g. UIDs A, B, A become A, B, so a page fetched twice does not duplicate
                    // contacts.
                    Observable.from(HSAppliction.getEmployeeList())
                            .distinct(employeeDto -> employeeDto.UID)
                            .subscribe(employeeDto -> {
                                employeeDtoList.add(employeeDto);
                            });
                    HSAppliction.setEmployeeList(employeeDtoList);
                    getContactsData(HSAppliction.getEmployeeList(), false);
                }
            }

            @Override
            public void onFailure(String errorMessage, int errorType) {
                if(isViewAttach()){
                    getView().hideLoading();
                }
                ToastUtils.showShort(errorMessage);
            }
        });
        api.startRequest(activity);
    }
    /**
     * 上拉 下拉 去服务器获取联系人
     */
    public void getContactList(){
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("CMPID", SPUtil.get("CMPID", ""));
        params.put("CustID", HSAppliction.getLoginResult().CustId);
        params.put("LastUpdateDate", 0L);
        params.put("PageIndex", HSAppliction.getEmployIndex());
        params.put("PageSize", 20);
        params.put("Name", "");
        EmployeeApi api = new EmployeeApi(params);
        api.setOnNextListener(new HttpOnNextListener() {
            @Override
            public void onSuccess(Object resultData, String mothead) {
                if(isViewAttach()){
                    getView().onLoadMoreSuccess();
                    List<EmployeeBean> employeeDtos = (List<EmployeeBean>) resultData;
                    HSAppliction.addEmployeeList(employeeDtos);
                    List<EmployeeBean> employeeDtoList = new ArrayList<>();
                    Observable.from(HSAppliction.getEmployeeList())
                            .distinct(employeeDto -> employeeDto.UID)
                            .subscribe(employeeDto -> {
                                employeeDtoList.add(employeeDto);
                            });
                    HSAppliction.setEmployeeList(employeeDtoList);
                    getContactsData(HSAppliction.getEmployeeList(), false);
                    // A page shorter than the requested 20 marks the end of the data, e.g. 7
                    // results show the bottom-reached toast; the page is still merged and shown
                    // first.
                    if(employeeDtos.size() < 20){
                        ToastUtils.showShort(R.string.show_bottom);
                    }
                }
            }

            @Override
            public void onFailure(String errorMessage, int errorType) {
                if(isViewAttach()){
                    getView().onLoadMoreFail();
                }
                ToastUtils.showShort(errorMessage);
            }
        });
        api.startRequest(activity);
    }

    public void searchContactList(String Name){
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("CMPID", SPUtil.get("CMPID", ""));
        params.put("CustID", HSAppliction.getLoginResult().CustId);
        params.put("LastUpdateDate", 0L);
        // Search always asks for the first page of 20 filtered by Name and leaves the shared page
        // index alone.
        params.put("PageIndex", 1);
        params.put("PageSize", 20);
        params.put("Name", Name);
        EmployeeApi api = new EmployeeApi(params);
        api.setOnNextListener(new HttpOnNextListener() {
            @Override
            public void onSuccess(Object resultData, String mothead) {
                // Results bypass the shared employee list; getContactsData checks view attachment
                // itself, so no check is needed here.
                getContactsData((List<EmployeeBean>) resultData, true);
            }

            @Override
            public void onFailure(String errorMessage, int errorType) {
                ToastUtils.showShort(errorMessage);
            }
        });
        api.startRequest(activity);
    }

    public void getLoacalContact() {
        if(isViewAttach()){
            // Local contacts come straight from app state with no server request.
            getView().setContactBeanLocalList(HSAppliction.getLocalContacts());
        }
    }
}
