/*
 * Serializable record of one third-party link: its type code, name, description, icon URL and an
 * operation type.
 */
package com.base.app.core.model.entity.order;

import java.io.Serializable;

public class AuthThirdPartItemEntity implements Serializable{
    private String ThirdPartDescribe;//第三方描述
    private String ThirdPartIconUrl;//第三方ICON
    private String ThirdPartName;//第三方名称
    private int ThirdPartType;//第三方编码
    private int OperationType;//操作类型

    /**
     * Starts OperationType at 1 and fills only type and name from the arguments, with the first
     * parameter stored as ThirdPartType; description and icon URL stay null until their setters
     * run.
     */
    public AuthThirdPartItemEntity(int thirdPartId, String thirdPartName){
        ThirdPartType = thirdPartId;
        ThirdPartName = thirdPartName;
        OperationType = 1;
    }

    public int getOperationType() {
        return OperationType;
    }

    public String getThirdPartDescribe() {
        return ThirdPartDescribe;
    }

    public String getThirdPartIconUrl() {
        return ThirdPartIconUrl;
    }

    public String getThirdPartName() {
        return ThirdPartName;
    }

    public int getThirdPartType() {
        return ThirdPartType;
    }

    public void setOperationType(int operationType) {
        OperationType = operationType;
    }

    public void setThirdPartDescribe(String thirdPartDescribe) {
        ThirdPartDescribe = thirdPartDescribe;
    }

    public void setThirdPartIconUrl(String thirdPartIconUrl) {
        ThirdPartIconUrl = thirdPartIconUrl;
    }

    public void setThirdPartName(String thirdPartName) {
        ThirdPartName = thirdPartName;
    }

    public void setThirdPartType(int thirdPartType) {
        ThirdPartType = thirdPartType;
    }
}
