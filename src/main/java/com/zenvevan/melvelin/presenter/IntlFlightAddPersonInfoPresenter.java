/*
 * Completes the add or edit passenger screen for international flights. When the edited person
 * differs from the original in UID, ID type, ID number, cellphone or email, those fields are first
 * posted through UpdateApi, and only on success is the person written into the shared PersonMgr
 * list. With no change, the write happens at once. The write either replaces the entry at the
 * given position (edit mode) or adds or replaces by UID and closes ChooseEmployeesActivity, then
 * the view gets setbtnCompleteSuccess.
 */
package com.zenvevan.melvelin.presenter;

import com.zenvevan.melvelin.activity.ChooseEmployeesActivity;
import com.zenvevan.melvelin.activity.intlflight.IntlFlightAddPassengeInfoActivity;
import com.zenvevan.melvelin.api.UpdateApi;
import com.zenvevan.melvelin.api.exception.HttpOnNextListener;
import com.zenvevan.melvelin.base.BasePresenter;
import com.zenvevan.melvelin.bean.EmployeeBean;
import com.zenvevan.melvelin.common.AppManager;
import com.zenvevan.melvelin.common.PersonMgr;
import com.zenvevan.melvelin.interfaces.IIntlFlightAddPersoninfo;
import com.zenvevan.melvelin.util.ToastUtils;
import com.soldelio.melvelinLive.R;

import org.json.JSONException;
import org.json.JSONObject;

public class IntlFlightAddPersonInfoPresenter extends BasePresenter<IIntlFlightAddPersoninfo> {

    private IntlFlightAddPassengeInfoActivity activity;

    public IntlFlightAddPersonInfoPresenter(IntlFlightAddPassengeInfoActivity activity) {this.activity = activity;}

    /**
     * original is the state before editing. isModify with a non-negative position means replace
     * that slot in PersonMgr, and anything else is matched by UID.
     */
    public void btnComplete(EmployeeBean peopleBean,EmployeeBean original,boolean isModify,int position){
        if (IsPeopleInfoChange(peopleBean, original)){

            update(peopleBean,isModify,position);
        }else{
            dataOperate(peopleBean,isModify,position);
        }

    }

    private void dataOperate(EmployeeBean peopleBean, boolean isModify, int position) {

        PersonMgr personMgr = PersonMgr.getInstance();

        // isModify with a negative position falls through to the UID path below.
        if (isModify && position >= 0) {
            // 修改乘机人详情中的乘机人信息 修改数据源中该乘机人的信息
            personMgr.updateEmployeeDto(position, peopleBean);
        } else {
            // 选择常用 乘机人中的信息  不是修改添加的乘机人
            // 是否数据已存在  存在则修改 否则添加到数据源中
            // 添加乘机人前 判断是否已存在 存在则覆盖不再添加
            int pos = isAlsoHavePeople(peopleBean);
            // -1 means no stored passenger has the same UID, so it is appended. Otherwise the
            // first match is overwritten, so the same person is never listed twice through this
            // path.
            if (pos == -1){
                personMgr.addEmployeeDto(peopleBean);
            }else{
                personMgr.updateEmployeeDto(pos,peopleBean);
            }

            // Only the add path asks AppManager to remove ChooseEmployeesActivity, so an edit from
            // the passenger detail screen leaves that screen alone.
            AppManager.getAppManager().removeActivity(ChooseEmployeesActivity.class);
        }

        if (isViewAttach()){
            getView().setbtnCompleteSuccess();
        }
    }

    /**
     * Posts exactly the five fields that IsPeopleInfoChange compares, as a JSON string.
     */
    private void update(EmployeeBean peopleBean, boolean isModify, int position) {
        if (isViewAttach()){
            getView().showLoading(R.string.loading_submit_update,"update");
         }
        //参数以json格式传参
        JSONObject updateJsonObject = new JSONObject();
        // A JSONException is only printed, and the request is still sent with whatever fields were
        // put before it.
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
                    // dataOperate runs only while the view is attached. If it has detached, the
                    // server update has succeeded but the local PersonMgr list is left unchanged.
                    if (isViewAttach()){
                        getView().hideLoading();
                        dataOperate(peopleBean,isModify,position);
                    }
                }

                @Override
                public void onFailure(String errorMessage,int errorType) {
                    if (isViewAttach()){
                        getView().hideLoading();
                    }
                    ToastUtils.showShort(errorMessage);
                }
            });

            api.startRequest(activity);

    }

    /**
     * Any difference in UID, ID type, ID number, cellphone or email returns true at the first
     * mismatch. The string fields and UserIDCardBean of peopleBean must be non-null, since equals
     * is called on them.
     */
    private boolean IsPeopleInfoChange(EmployeeBean peopleBean,EmployeeBean original){
        if (!peopleBean.UID.equals(original.UID)){
            return true;
        }
        if (peopleBean.UserIDCardBean.IDType != original.UserIDCardBean.IDType){
            return true;
        }
        if (!peopleBean.UserIDCardBean.IDNumber.equals(original.UserIDCardBean.IDNumber)){
            return true;
        }
        if (!peopleBean.Cellphone.equals(original.Cellphone)){
            return true;
        }
        if (!peopleBean.Email.equals(original.Email)){
            return true;
        }
        return false;
    }

    /**
     * A linear search by UID that returns the index of the first match in PersonMgr's list, or -1.
     */
    private int isAlsoHavePeople(EmployeeBean bean){
    PersonMgr personMgr = PersonMgr.getInstance();
        if (personMgr.getEmployeeListCount() > 0) {
        for (int i = 0; i < personMgr.getEmployeeListCount(); i++) {
            EmployeeBean peopleBean = personMgr.getEmployeeList().get(i);
            if (bean.UID.equals(peopleBean.UID)) {
                return i;
            }
        }
    }
        return -1;
}

}
