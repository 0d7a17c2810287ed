/*
 * Builds a bus refund request for an order. The constructor collects the ids of passengers marked
 * as selected, and setRefundAttachFiles adds proof files encoded through Base64Tools.
 * RefundReason, Attach and DefaultContacts stay null until their setters are called.
 */
package com.base.app.core.model.params.bus;

import com.base.app.core.model.entity.AttachFileEntity;
import com.base.app.core.model.entity.bus.BusRefundPassengerEntity;
import com.base.app.core.model.entity.other.FileEntity;
import com.base.app.core.model.entity.user.ContactEntity;
import com.custom.util.StrUtil;
import com.lib.app.core.tool.Base64Tools;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BusSaveRefundParams implements Serializable {
    private List<String> PIds;// 乘客id
    private String OrderNo;// 本地订单号
    private String RefundReason;// 退款理由
    private List<AttachFileEntity> Attach;// 凭证资料(可空)
    private List<ContactEntity> DefaultContacts;// 联系人列表（可空)

    /**
     * Only passengers whose isSelect is true add their getPsgID value; a null or empty list, or
     * one with none selected, gives an empty PIds, never null.
     */
    public BusSaveRefundParams(String orderNo, List<BusRefundPassengerEntity> passengerList){
        this.OrderNo = orderNo;
        this.PIds = new ArrayList<>();
        if(passengerList != null && passengerList.size() > 0){
            for (BusRefundPassengerEntity passenger: passengerList) {
                if(passenger.isSelect()){
                    this.PIds.add(passenger.getPsgID());
                }
            }
        }
    }

    /**
     * Replaces Attach with a fresh list on every call; a null or empty imgList leaves it empty
     * rather than null.
     */
    public void setRefundAttachFiles(List<FileEntity> imgList){
        this.Attach = new ArrayList<>();
        if(imgList != null && imgList.size() > 0){
            int sortNo = 0;
            for ( FileEntity file : imgList) {
                // Files with an empty URL are skipped and sortNo counts only the kept files, so
                // the numbers run 0, 1, 2 with no gap. The URL itself is handed to
                // encodeBase64Bitmap, and the result is stored with the file name.
                if(StrUtil.isNotEmpty(file.getFileUrl())){
                    this.Attach.add(new AttachFileEntity(sortNo++, file.getFileName(), Base64Tools.INSTANCE.encodeBase64Bitmap(file.getFileUrl())));
                }
            }
        }
    }

    public String getRefundReason() {
        return RefundReason;
    }

    public void setRefundReason(String refundReason) {
        RefundReason = refundReason;
    }

    public String getOrderNo() {
        return OrderNo;
    }

    public void setOrderNo(String orderNo) {
        OrderNo = orderNo;
    }

    public List<String> getPIds() {
        return PIds;
    }

    public void setPIds(List<String> PIds) {
        this.PIds = PIds;
    }

    public List<ContactEntity> getDefaultContacts() {
        return DefaultContacts;
    }

    public void setDefaultContacts(List<ContactEntity> defaultContacts) {
        DefaultContacts = defaultContacts;
    }

    public List<AttachFileEntity> getAttach() {
        return Attach;
    }

    public void setAttach(List<AttachFileEntity> attach) {
        Attach = attach;
    }
}
