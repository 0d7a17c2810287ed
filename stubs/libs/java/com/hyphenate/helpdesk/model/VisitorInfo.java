// Stand-in for the Easemob customer-service (kefu) SDK (com.hyphenate), which no Maven registry here serves.
// Who the visitor is, sent along with a message.
package com.hyphenate.helpdesk.model;

public class VisitorInfo {

    private String nickName;
    private String name;
    private String phone;
    private String email;
    private String companyName;
    private String description;

    public VisitorInfo nickName(String nickName) {
        this.nickName = nickName;
        return this;
    }

    public VisitorInfo name(String name) {
        this.name = name;
        return this;
    }

    public VisitorInfo phone(String phone) {
        this.phone = phone;
        return this;
    }

    public VisitorInfo email(String email) {
        this.email = email;
        return this;
    }

    public VisitorInfo companyName(String companyName) {
        this.companyName = companyName;
        return this;
    }

    public VisitorInfo description(String description) {
        this.description = description;
        return this;
    }
}
