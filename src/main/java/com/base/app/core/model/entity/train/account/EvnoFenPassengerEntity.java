/*
 * Describes one passenger by name, credential type and number, and ticket type, plus a checked
 * flag. setChecked assigns the flag, while setSelected flips it, so two setSelected calls leave it
 * unchanged.
 */
package com.base.app.core.model.entity.train.account;

public class EvnoFenPassengerEntity {
    private String CredentialNo;
    /**
     * A numeric code kept alongside CredentialTypeName; nothing here keeps the two in step.
     */
    private int CredentialType;
    private String CredentialTypeName;
    private String Name;
    private String TicketType;
    /**
     * Starts false and is read through isChecked.
     */
    private boolean isChecked;

    public String getCredentialNo() {
        return this.CredentialNo;
    }

    public int getCredentialType() {
        return this.CredentialType;
    }

    public String getCredentialTypeName() {
        return this.CredentialTypeName;
    }

    public String getName() {
        return this.Name;
    }

    public String getTicketType() {
        return this.TicketType;
    }

    public boolean isChecked() {
        return this.isChecked;
    }

    public void setChecked(boolean checked) {
        this.isChecked = checked;
    }

    public void setCredentialNo(String credentialNo) {
        this.CredentialNo = credentialNo;
    }

    public void setCredentialType(int credentialType) {
        this.CredentialType = credentialType;
    }

    public void setCredentialTypeName(String credentialTypeName) {
        this.CredentialTypeName = credentialTypeName;
    }

    public void setName(String name) {
        this.Name = name;
    }

    // Toggles the checked state.
    public void setSelected() {
        this.isChecked = !this.isChecked;
    }

    public void setTicketType(String ticketType) {
        this.TicketType = ticketType;
    }
}
