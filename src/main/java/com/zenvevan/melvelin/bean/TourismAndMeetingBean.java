/*
 * Carries a travel or meeting enquiry: type, company, contact, emails, departure and destination
 * cities, date, head count and budget per person. The email and destination lists start empty, so
 * entries can be appended directly.
 */
package com.zenvevan.melvelin.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/*旅游、会议需求提交类*/
public class TourismAndMeetingBean implements Serializable {

    private static final long serialVersionUID = 1L;

    public int type;//旅游或会议

    public String CompanyName;

    public String ContactName;// 项目负责人

    public String ContactPhone;//手机号码

    public List<String> ContactEmail = new ArrayList<String>();//邮箱

    public String DepartureCity;//出发城市

    public List<String> ArriveCity = new ArrayList<String>();//目的地城市

    public long DepartureDate;//时间

    public int PeopleNumber;//人数

    public double BudgetOfEachPerson;//人均预算

}
