/*
 * Builds the request that saves a flight refund from an AirRefundInitBean and the contacts to
 * notify. The constructor copies the order identifiers, turns each contact into a RefundContact,
 * and turns each selected, refundable passenger into a RefundTieket. The fields are set only in
 * the constructor.
 */
package com.zenvevan.melvelin.request;

import com.zenvevan.melvelin.bean.AirRefundInitBean;
import com.zenvevan.melvelin.bean.AirRefundPassenger;
import com.zenvevan.melvelin.bean.ContactBean;

import java.util.ArrayList;
import java.util.List;

public class SaveRefundParams {

    private String OrderID;
    private String PnrID;
    private String RecordNumber;

    private List<RefundContact> ContactList;

    private List<RefundTieket> TicketList;

    /**
     * A null refundInitBean leaves every field null, including both lists; otherwise both lists
     * exist even when they are empty.
     */
    public SaveRefundParams(AirRefundInitBean refundInitBean, List<ContactBean> contactList){
        if(refundInitBean != null){
            // The order ID is taken from the bean's ItktID field.
            this.OrderID = refundInitBean.ItktID;
            this.PnrID = refundInitBean.PnrID;
            this.RecordNumber = refundInitBean.RecordNumber;

            ContactList = new ArrayList<>();
            if(contactList != null){
                for(ContactBean contactBean : contactList){
                    ContactList.add(new RefundContact(contactBean));
                }
            }

            TicketList = new ArrayList<>();
            if(refundInitBean.Passengers != null){
                for(AirRefundPassenger passengerDto : refundInitBean.Passengers){
                    // A passenger becomes a ticket only when it is both selected and refundable;
                    // e.g. three passengers, one unselected and one not refundable, give a
                    // TicketList with one entry.
                    if(passengerDto.isSelect && passengerDto.CanRefund) {
                        TicketList.add(new RefundTieket(passengerDto));
                    }
                }
            }

        }
    }

    /**
     * A contact to notify: ContactBean's RealName and PhoneNumber map onto Name and Mobile, and
     * the two refund notification flags are copied as well.
     */
    class RefundContact{
        private String Name;
        private String Mobile;
        private String Email;
        private boolean IsSendRefundSms;
        private boolean IsSendRefundEmail;

        public RefundContact(ContactBean contactBean){
            Name = contactBean.RealName;
            Mobile = contactBean.PhoneNumber;
            Email = contactBean.Email;
            IsSendRefundSms = contactBean.IsSendRefundSms;
            IsSendRefundEmail = contactBean.IsSendRefundEmail;
        }
    }

    class RefundTieket{
        private String PassengerID;
        private String Name;
        private String TicketNo;
        private double RefundPrice;
        private double ServicePrice;
        private String Mobile;
        private String Email;
        private boolean IsSendRefundSms;
        private boolean IsSendRefundEmail;

        public RefundTieket(AirRefundPassenger passengerDto){
            PassengerID = passengerDto.PsgID;
            Name = passengerDto.Name;
            // The ticket number sent is the passenger's original ticket number.
            TicketNo = passengerDto.OriginTicketNo;
            RefundPrice = passengerDto.RefundPrice;
            // The service charge is always sent as zero, whatever the passenger data holds.
            ServicePrice = 0;
            Mobile = passengerDto.Mobile;
            Email = passengerDto.Email;
            IsSendRefundSms = passengerDto.IsSendRefundSms;
            IsSendRefundEmail = passengerDto.IsSendRefundEmail;
        }
    }
}
