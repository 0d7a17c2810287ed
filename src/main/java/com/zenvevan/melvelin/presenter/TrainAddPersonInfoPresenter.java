/*
 * Completes adding or editing a train passenger by writing the chosen EmployeeBean into the list
 * held by the PersonMgr instance, then telling the view the step succeeded. The bean is placed
 * either at a known position or at the slot whose UID matches. btnComplete goes straight to
 * dataOperate. update posts the person's UID, ID document and contact fields to UpdateApi and runs
 * the same dataOperate on success. IsPeopleInfoChange compares the same five fields that update
 * sends.
 */
package com.zenvevan.melvelin.presenter;

import com.zenvevan.melvelin.activity.ChooseEmployeesActivity;
import com.zenvevan.melvelin.activity.train.TrainAddPassengeInfoActivity;
import com.zenvevan.melvelin.api.UpdateApi;
import com.zenvevan.melvelin.api.exception.HttpOnNextListener;
import com.zenvevan.melvelin.base.BasePresenter;
import com.zenvevan.melvelin.bean.EmployeeBean;
import com.zenvevan.melvelin.common.AppManager;
import com.zenvevan.melvelin.common.PersonMgr;
import com.zenvevan.melvelin.interfaces.ITrainAddPersoninfo;
import com.zenvevan.melvelin.util.ToastUtils;
import com.soldelio.melvelinLive.R;

import org.json.JSONException;
import org.json.JSONObject;

public class TrainAddPersonInfoPresenter extends BasePresenter<ITrainAddPersoninfo> {
    private TrainAddPassengeInfoActivity activity;

    public TrainAddPersonInfoPresenter(TrainAddPassengeInfoActivity activity) {
        this.activity = activity;
    }

    public void btnComplete(EmployeeBean peopleBean, EmployeeBean original, boolean isModify, int position) {
            dataOperate(peopleBean, isModify, position);
    }

    private void dataOperate(EmployeeBean peopleBean, boolean isModify, int position) {
        PersonMgr personMgr = PersonMgr.getInstance();
        // An edit with a position of 0 or more overwrites that slot directly. Otherwise the bean
        // is matched by UID, so the same person is not appended twice. Example: with list UIDs [a,
        // b], adding a bean with UID b gives pos 1 and replaces slot 1. isModify with position -1
        // also takes this UID path.
        if (isModify && position >= 0) {
            personMgr.updateEmployeeDto(position, peopleBean);
        } else {
            int pos = isAlsoHavePeople(peopleBean);
            if (pos == -1) {
                personMgr.addEmployeeDto(peopleBean);
            } else {
                personMgr.updateEmployeeDto(pos, peopleBean);
            }

            // Only the add-or-match path removes ChooseEmployeesActivity through AppManager; an
            // in-place edit by position leaves it.
            AppManager.getAppManager().removeActivity(ChooseEmployeesActivity.class);
        }
        if (isViewAttach()) {
            getView().setbtnCompleteSuccess();
        }
    }

    private void update(final EmployeeBean peopleBean, final boolean isModify, final int position) {
        if (isViewAttach()) {
            getView().showLoading(R.string.loading_submit_update, "update");
        }
        JSONObject updateJsonObject = new JSONObject();
        try {
            updateJsonObject.put("UID", peopleBean.UID);
            // The ID fields are read straight from UserIDCardBean, so the bean must carry a
            // non-null ID card object.
            updateJsonObject.put("IDType", peopleBean.UserIDCardBean.IDType);
            updateJsonObject.put("IDNum", peopleBean.UserIDCardBean.IDNumber);
            updateJsonObject.put("Cellphone", peopleBean.Cellphone);
            updateJsonObject.put("Email", peopleBean.Email);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String updateInfo = updateJsonObject.toString();

        UpdateApi api = new UpdateApi(updateInfo);
        api.setOnNextListener(new HttpOnNextListener() {
            @Override
            public void onSuccess(Object resultData, String mothead) {
                // dataOperate runs only while the view is attached. With a detached view, the
                // server update still succeeds but the PersonMgr list is left unchanged.
                if (isViewAttach()) {
                    getView().hideLoading();
                    dataOperate(peopleBean, isModify, position);
                }
            }

            @Override
            public void onFailure(String errorMessage, int errorType) {
                if (isViewAttach()) {
                    getView().hideLoading();
                }
                ToastUtils.showShort(errorMessage);
            }
        });
        api.startRequest(activity);
    }

    /**
     * 判断新建联系人信息是否修改
     */
    private boolean IsPeopleInfoChange(EmployeeBean peopleBean, EmployeeBean original) {
        // Returns true when any of UID, ID type, ID number, cellphone or email differs. The string
        // fields are compared with equals called on the new bean, so those fields must be non-null
        // there.
        return !peopleBean.UID.equals(original.UID) ||
                peopleBean.UserIDCardBean.IDType != original.UserIDCardBean.IDType ||
                !peopleBean.UserIDCardBean.IDNumber.equals(original.UserIDCardBean.IDNumber) ||
                !peopleBean.Cellphone.equals(original.Cellphone) ||
                !peopleBean.Email.equals(original.Email);

    }

    /**
     * 判断乘机人信息是否匹配
     *
     * @return 联系人中是否有这个乘机人，没有返回-1，有则返回第几个人
     */
    private int isAlsoHavePeople(EmployeeBean bean) {
        PersonMgr personMgr = PersonMgr.getInstance();
        if (personMgr.getEmployeeListCount() > 0) {
            // This linear scan returns the first index whose UID equals the bean's UID. An empty
            // list or no match returns -1. bean.UID is the receiver of equals, so it must not be
            // null.
            for (int i = 0; i < personMgr.getEmployeeListCount(); i++) {
                EmployeeBean peopleBean = personMgr.getEmployeeList().get(i);
                // 主要是判断UID
                if (bean.UID.equals(peopleBean.UID)) {
                    return i;
                }
            }
        }
        return -1;
    }
}
