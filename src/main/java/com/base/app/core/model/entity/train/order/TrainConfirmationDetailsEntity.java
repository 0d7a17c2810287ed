package com.base.app.core.model.entity.train.order;

/**
 * An order's confirmation sheet (TrainApiService / person-mode train service (train order confirmation sheet)): written from its callers, which
 * open the sheet by ConfirmationSheetInfoId, Name and Url.
 */
public class TrainConfirmationDetailsEntity {
    private String ConfirmationSheetInfoId;
    private String Name;
    private String Url;

    public String getConfirmationSheetInfoId() {
        return ConfirmationSheetInfoId;
    }

    public void setConfirmationSheetInfoId(String confirmationSheetInfoId) {
        ConfirmationSheetInfoId = confirmationSheetInfoId;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getUrl() {
        return Url;
    }

    public void setUrl(String url) {
        Url = url;
    }
}
