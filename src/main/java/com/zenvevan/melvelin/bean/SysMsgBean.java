/*
 * Holds one system message: title, content, date, last update and a deleted flag.
 */
package com.zenvevan.melvelin.bean;

public class SysMsgBean {
    public String Content;
    public long Date;
    public boolean IsDeleted;
    public String LastUpdateDate;
    public String Title;
}
