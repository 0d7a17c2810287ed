package com.base.app.core.model.entity.train.order;

import java.util.List;

/**
 * 作用:签单列表
 */
public class TrainConfirmationResult {

   /**
    * Not null-guarded, unlike ZalraLioListResult.getOrders, so callers must handle a null list.
    */
   private List<TrainConfirmationItemEntity> ConfirmationSheetInfos;

    public List<TrainConfirmationItemEntity> getConfirmationSheetInfos() {
        return ConfirmationSheetInfos;
    }

    public void setConfirmationSheetInfos(List<TrainConfirmationItemEntity> confirmationSheetInfos) {
        ConfirmationSheetInfos = confirmationSheetInfos;
    }
}
