/*
 * A transfer point with code, name, transfer time and connecting description, of which only the
 * name and time reach the formatted text.
 */
package com.base.app.core.model.entity.flight.intlFlight;

import com.base.app.core.R;

import app.util.ResourceHelper;

public class TransferInfoEntity {
    private String Code;
    private String Name;
    private String TransferTime;
    private String ConnectingDesc;

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getTransferTime() {
        return TransferTime;
    }

    public void setTransferTime(String transferTime) {
        TransferTime = transferTime;
    }

    public String getConnectingDesc() {
        return ConnectingDesc;
    }

    public void setConnectingDesc(String connectingDesc) {
        ConnectingDesc = connectingDesc;
    }

    public String getTransferInfoStr() {
        // Fills the Stay_2_x_x resource string with Name as its first argument and TransferTime as
        // its second; Code and ConnectingDesc play no part here.
        return ResourceHelper.formatResWithTwoStrings(R.string.Stay_2_x_x, Name, TransferTime);
    }
}
