package com.base.app.core.model.entity.train.account;

import java.util.List;

/**
 * The rail account handed to the SMS check screen as JSON under
 * "EvnoFenInfoBySMS": the account of EvnoFenEntity plus whether the check asks for the last four
 * digits of the ID number, those digits, and the check's step descriptions.
 */
public class EvnoFenBySmsEntity extends EvnoFenEntity {
    private boolean IsNeedValidateByIdNoLastFour;
    private String IdNoLastFour;
    private List<String> ValidateDescs;

    public EvnoFenBySmsEntity() {
    }

    public EvnoFenBySmsEntity(String accountId, String accountName, String accountPwd) {
        super(accountId, accountName, accountPwd);
    }

    public boolean isNeedValidateByIdNoLastFour() {
        return IsNeedValidateByIdNoLastFour;
    }

    public void setNeedValidateByIdNoLastFour(boolean needValidateByIdNoLastFour) {
        IsNeedValidateByIdNoLastFour = needValidateByIdNoLastFour;
    }

    public String getIdNoLastFour() {
        return IdNoLastFour;
    }

    public void setIdNoLastFour(String idNoLastFour) {
        IdNoLastFour = idNoLastFour;
    }

    public List<String> getValidateDescs() {
        return ValidateDescs;
    }

    public void setValidateDescs(List<String> validateDescs) {
        ValidateDescs = validateDescs;
    }
}
