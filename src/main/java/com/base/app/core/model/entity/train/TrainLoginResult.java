/*
 * Carries the reply of a train-account login: success, message, and which extra verification the
 * user must pass next, with text lines describing it. The second-step code has a getter only.
 */
package com.base.app.core.model.entity.train;

import java.util.ArrayList;

public class TrainLoginResult {
    private boolean IsSuccess;
    private String Message;
    private boolean IsNeedValidate;
    private ArrayList<String> ValidateDescs;
    private boolean NeedValidateByIdNoLastFour;
    private String IdNoLastFour;
    private String MelvelinVerifyCode;

    /**
     * True only when general validation is not required but last-four ID-number validation is.
     * With IsNeedValidate set, the general check takes precedence and this returns false.
     */
    public boolean isValidateByIdNoLastFour() {
        return !IsNeedValidate && isNeedValidateByIdNoLastFour();
    }

    public boolean isSuccess() {
        return IsSuccess;
    }

    public void setSuccess(boolean success) {
        IsSuccess = success;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public boolean isNeedValidate() {
        return IsNeedValidate;
    }

    public void setNeedValidate(boolean needValidate) {
        IsNeedValidate = needValidate;
    }

    public ArrayList<String> getValidateDescs() {
        return ValidateDescs;
    }

    public void setValidateDescs(ArrayList<String> validateDescs) {
        ValidateDescs = validateDescs;
    }

    public String getIdNoLastFour() {
        return IdNoLastFour;
    }

    public boolean isNeedValidateByIdNoLastFour() {
        return NeedValidateByIdNoLastFour;
    }

    public void setNeedValidateByIdNoLastFour(boolean needValidateByIdNoLastFour) {
        NeedValidateByIdNoLastFour = needValidateByIdNoLastFour;
    }

    public void setIdNoLastFour(String idNoLastFour) {
        IdNoLastFour = idNoLastFour;
    }

    public String getMelvelinVerifyCode() {
        return MelvelinVerifyCode;
    }
}
