/*
 * Finishes editing a flight passenger: when the UID, ID card or contact details differ from the
 * original record, it first sends them to the server through UpdateApi, with loading shown, and
 * only after success writes the passenger into the shared PersonMgr list; unchanged data is
 * written at once. Writing either replaces the entry at the given position when modifying, or adds
 * the passenger, replacing any existing one with the same UID. The view is told through
 * setbtnCompleteSuccess once the list has been updated.
 */
package com.zenvevan.melvelin.presenter;

import com.zenvevan.melvelin.activity.ChooseEmployeesActivity;
import com.zenvevan.melvelin.activity.flight.FlightAddPassengerInfoActivity;
import com.zenvevan.melvelin.api.UpdateApi;
import com.zenvevan.melvelin.api.exception.HttpOnNextListener;
import com.zenvevan.melvelin.base.BasePresenter;
import com.zenvevan.melvelin.bean.EmployeeBean;
import com.zenvevan.melvelin.common.AppManager;
import com.zenvevan.melvelin.common.PersonMgr;
import com.zenvevan.melvelin.interfaces.IFlightAddPersoninfoView;
import com.zenvevan.melvelin.util.ToastUtils;
import com.soldelio.melvelinLive.R;

import org.json.JSONException;
import org.json.JSONObject;

public class FlightAddPersonInfoPresenter extends BasePresenter<IFlightAddPersoninfoView> {


    private FlightAddPassengerInfoActivity activity;

    public FlightAddPersonInfoPresenter(FlightAddPassengerInfoActivity flightAddPersonInfoActivity) {
        this.activity = flightAddPersonInfoActivity;
    }

    /**
     * 乘机人完成按钮
     */
    public void btnComplete(EmployeeBean peopleBean, EmployeeBean adultsBean_original, boolean isModify, int position){
        //行程人信息是否改变
        if(IsPeopleInfoChange(peopleBean, adultsBean_original)){
            // PersonMgr is changed only after the server update succeeds, never before it.
            update(peopleBean, isModify, position);
        }else {
            dataOperate(peopleBean, isModify, position);
        }

    }

    private void dataOperate(EmployeeBean peopleBean, boolean isModify, int position) {
        PersonMgr personMgr = PersonMgr.getInstance();
        // A new entry, or a modify with a negative index, is matched by UID, so re-adding a known
        // passenger replaces it instead of duplicating it.
        if (!isModify || position < 0) {
            int pos = isAlsoHavePeople(peopleBean);
            if (pos == -1) {
                //如果没有相同的就添加
                personMgr.addEmployeeDto(peopleBean);
            } else {
                //有相同的就修改
                personMgr.updateEmployeeDto(pos, peopleBean);
            }
            // After an add, the employee picker is removed from the activity stack kept by
            // AppManager.
            AppManager.getAppManager().removeActivity(ChooseEmployeesActivity.class);
        } else {
            personMgr.updateEmployeeDto(position, peopleBean);
        }
        if (isViewAttach())
            getView().setbtnCompleteSuccess();
    }

    /**
     * 更新用户信息
     */
    private void update(EmployeeBean peopleBean, boolean isModify, int position) {
        if(isViewAttach()){
            getView().showLoading(R.string.loading_submit_update, "update");
        }
        // A JSONException only prints its trace; the request is still sent with whatever fields
        // were put.
        JSONObject updateJsonObject = new JSONObject();
        try {
            updateJsonObject.put("UID",peopleBean.UID);
            updateJsonObject.put("IDType",peopleBean.UserIDCardBean.IDType);
            updateJsonObject.put("IDNum",peopleBean.UserIDCardBean.IDNumber);
            updateJsonObject.put("Cellphone",peopleBean.Cellphone);
            updateJsonObject.put("Email",peopleBean.Email);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String updateInfo = updateJsonObject.toString();
        UpdateApi api = new UpdateApi(updateInfo);
        api.setOnNextListener(new HttpOnNextListener() {
            @Override
            public void onSuccess(Object resultData, String mothead) {
                if(isViewAttach()){
                    getView().hideLoading();
                    // The list update runs only while attached; a success after detach leaves
                    // PersonMgr unchanged.
                    dataOperate(peopleBean, isModify, position);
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
     * 员工信息是否改变
     */
    private boolean IsPeopleInfoChange(EmployeeBean peopleBean, EmployeeBean adultsBean_original) {
        // equals is called on peopleBean's fields, so its UID, ID card, ID number, cellphone and
        // email must be non-null, as must the original's ID card; a null UID, number, cellphone or
        // email on the original counts as a change.
        if(!peopleBean.UID.equals(adultsBean_original.UID) ||
                peopleBean.UserIDCardBean.IDType != adultsBean_original.UserIDCardBean.IDType ||
                !peopleBean.UserIDCardBean.IDNumber.equals(adultsBean_original.UserIDCardBean.IDNumber) ||
                !peopleBean.Cellphone.equals(adultsBean_original.Cellphone) ||
                !peopleBean.Email.equals(adultsBean_original.Email)){
            return true;
        }
        return false;
    }

    /**
     * 是否存在相同乘机人信息
     */
    private int isAlsoHavePeople(EmployeeBean bean){

        PersonMgr personMgr = PersonMgr.getInstance();
        if (personMgr.getEmployeeListCount() > 0) {
            // Linear scan returning the first index with the same UID, e.g. stored UIDs X, Y and a
            // bean with Y give 1; it returns -1 when none match or the list is empty.
            for (int i = 0; i < personMgr.getEmployeeListCount(); i++) {
                EmployeeBean peopleBean = personMgr.getEmployeeList().get(i);
                //判断是否存在已经添加的乘机人，UID相同判定是同一个乘客
                if (bean.UID.equals(peopleBean.UID)) {
                    return i;
                }
            }
        }
        return -1;
    }

}
