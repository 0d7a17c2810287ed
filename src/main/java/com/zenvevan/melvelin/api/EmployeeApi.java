/*
 * Turns an employee sync response into a filtered list of EmployeeBean and passes it to
 * sendSuccess. The constructor stores the caller's GET parameters and reads the optional
 * isInternational flag, which later decides which employees are kept. doParserObject does nothing
 * unless the response carries a positive Date. It then skips deleted entries and copies each
 * remaining employee's fields, ID cards, trip limits, cost center and vetting flags into a bean.
 * Finally it applies the domestic or international filter and stores the response's Name under
 * SearchName. An empty list is still sent when the response is null or has no valid Date.
 */
package com.zenvevan.melvelin.api;

import android.util.Log;

import com.zenvevan.melvelin.base.BaseApi;
import com.zenvevan.melvelin.bean.CostCenterBean;
import com.zenvevan.melvelin.bean.EmployeeBean;
import com.zenvevan.melvelin.bean.UserIDCardBean;
import com.lib.app.core.tool.MyLog;
import com.lib.app.core.tool.SPUtil;
import com.zenvevan.melvelin.util.StrUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @des 员工列表
 */
public class EmployeeApi extends BaseApi {

    /**
     * Stays false unless the constructor finds an isInternational key. When true, entries are kept
     * by EnglishName instead of FullName in doParserObject.
     */
    private boolean isInternational;

    /**
     * The params map is kept as the request parameters. An isInternational value that is not a
     * Boolean makes the cast throw, and a null value throws when it is unboxed.
     */
    public EmployeeApi(Map<String, Object> paramsas) {
        requestParams = paramsas;
        methodName = "UpdateEmployeeInfo";
        requestUrl = "http://appservice.example/SyncService/employeeinfos";
        isHttpsRqeuest = false;
        isNeedToken = true;
        requestMethod = "GET";

        if (paramsas.containsKey("isInternational")) {
            isInternational = (boolean) paramsas.get("isInternational");
        }
        Log.i("123", "请求员工=" + paramsas.get("PageIndex"));
    }

    /**
     * Array responses are not handled here, so this path produces no employee list and no
     * sendSuccess call.
     */
    @Override
    public void doParserArray(JSONArray jsonArray) throws JSONException {

    }

    @Override
    public void doParserObject(JSONObject jsonObject) throws JSONException {
        // The list is created up front, so a null response or a missing or zero Date still reaches
        // sendSuccess with an empty list.
        List<EmployeeBean> employeeBeanList = new ArrayList<>();
        if (jsonObject != null) {
            // A Date that is absent or 0 skips all parsing and also leaves the stored SearchName
            // unchanged.
            Long syncDate = jsonObject.optLong("Date", 0);
            if (syncDate > 0) {
                JSONArray contactArr = jsonObject.optJSONArray("Employees");
                if (contactArr != null && contactArr.length() > 0) {
                    for (int i = 0; i < contactArr.length(); i++) {
                        EmployeeBean contactBean = new EmployeeBean();
                        // getJSONObject throws JSONException for an entry that is not an object,
                        // and that ends parsing for the whole response.
                        JSONObject contactObject = contactArr.getJSONObject(i);
                        // optBoolean defaults to false, so an entry without IsDeleted counts as
                        // live.
                        contactBean.IsDeleted = contactObject.optBoolean("IsDeleted");

                        if (!contactBean.IsDeleted) {
                            contactBean.UID = contactObject.optString("UID", "");
                            // A missing PassengerType defaults to 1, which is the only value the
                            // domestic filter below accepts.
                            contactBean.PassengerType = contactObject.optInt("PassengerType", 1);
                            // The company ID comes from the locally stored CMPID preference, not
                            // from the response.
                            contactBean.CompanyID = SPUtil.get("CMPID", "");
                            contactBean.FullName = contactObject.optString("FullName", "");
                            contactBean.FirstPinYin = contactObject.optString("FirstPinYin", "");
                            contactBean.Sex = contactObject.optInt("Sex", 0);
                            contactBean.Birthday = contactObject.optString("Birthday", "");

                            JSONArray idcardArr = contactObject.optJSONArray("UserIDCard");
                            if (idcardArr != null && idcardArr.length() > 0) {
                                for (int j = 0; j < idcardArr.length(); j++) {
                                    JSONObject idCardObject = idcardArr.getJSONObject(j);
                                    UserIDCardBean idCardBean = new UserIDCardBean();
                                    idCardBean.IDType = idCardObject.optInt("IDType", -1);
                                    idCardBean.IDName = idCardObject.optString("IDName", "");
                                    idCardBean.IDNumber = idCardObject.optString("IDNumber", "");
                                    contactBean.UserIDCard.add(idCardBean);
                                }
                                // The primary ID card is the first one whose name and number are
                                // both non-empty. For [{IDName "", IDNumber "X"}, {IDName "A",
                                // IDNumber "Y"}] the second card is chosen. If no card qualifies,
                                // UserIDCardBean is not assigned here.
                                for (UserIDCardBean contactIdCardBean : contactBean.UserIDCard) {
                                    if (StrUtil.isNotEmpty(contactIdCardBean.IDName) && StrUtil.isNotEmpty(contactIdCardBean.IDNumber)) {
                                        contactBean.UserIDCardBean = contactIdCardBean;
                                        break;
                                    }
                                }
                            }

                            //国际证件
                            contactBean.IntlIDCardList = new ArrayList<>();
                            JSONArray intIdcardArr = contactObject.optJSONArray("IntFltUserIDCard");
                            if (intIdcardArr != null && intIdcardArr.length() > 0) {
                                for (int j = 0; j < intIdcardArr.length(); j++) {
                                    JSONObject intIdCardObject = intIdcardArr.getJSONObject(j);
                                    UserIDCardBean idCardBean = new UserIDCardBean();
                                    idCardBean.IDType = intIdCardObject.optInt("IDType", -1);
                                    idCardBean.IDName = intIdCardObject.optString("IDName", "");
                                    idCardBean.IDNumber = intIdCardObject.optString("IDNumber", "");
                                    idCardBean.EffectiveDate = intIdCardObject.optString("EffectiveDate", "");
                                    // Any effective date containing a hyphen is cleared to an
                                    // empty string, so only hyphen-free values are kept.
                                    if (idCardBean.EffectiveDate.contains("-")) {
                                        idCardBean.EffectiveDate = "";
                                    }

                                    contactBean.IntlIDCardList.add(idCardBean);
                                }
                                // The international primary card is chosen by the same rule as
                                // above: the first card with a non-empty name and number.
                                for (UserIDCardBean intlBean : contactBean.IntlIDCardList) {
                                    if (StrUtil.isNotEmpty(intlBean.IDName) && StrUtil.isNotEmpty(intlBean.IDNumber)) {
                                        contactBean.IntlIDCardBean = intlBean;
                                        break;
                                    }
                                }
                            }

                            contactBean.Cellphone = contactObject.optString("Cellphone", "");
                            contactBean.UserType = contactObject.optString("UserType", "");
                            contactBean.Email = contactObject.optString("Email", "");
                            contactBean.Dept = contactObject.optString("Dept", "");
                            contactBean.DeptName = contactObject.optString("DeptName", "");

                            // A missing TripLimitation becomes an empty object. The lookups below
                            // then yield no cabins, a minimum discount of 0 and no hotel ranks.
                            JSONObject jsonLimit = contactObject.optJSONObject("TripLimitation");
                            if (jsonLimit == null) {
                                jsonLimit = new JSONObject();
                            }
                            JSONArray articleNos = jsonLimit.optJSONArray("TicketCabinsAllowed");
                            if (articleNos != null && articleNos.length() > 0) {
                                for (int j = 0; j < articleNos.length(); j++) {
                                    // getString and getInt throw JSONException for elements that
                                    // cannot be converted, which aborts the whole parse.
                                    contactBean.TripLimitationBean.TicketCabinsAllowed.add(articleNos.getString(j));
                                }
                            }
                            // The float default 0.00f is widened to the double 0.0.
                            contactBean.TripLimitationBean.TicketMinDiscount = jsonLimit.optDouble("TicketMinDiscount", 0.00f);

                            JSONArray hotelRn = jsonLimit.optJSONArray("HotelRankAllowed");
                            if (hotelRn != null && hotelRn.length() > 0) {
                                for (int j = 0; j < hotelRn.length(); j++) {
                                    contactBean.TripLimitationBean.HotelRankAllowed.add(hotelRn.getInt(j));
                                }
                            }

                            contactBean.EmployeeNO = contactObject.optString("EmployeeNO", "");

                            // Without a CostCenter object, CostCenterDto is not assigned here.
                            JSONObject costCenterObject = contactObject.optJSONObject("CostCenter");
                            if (costCenterObject != null) {
                                CostCenterBean costCenterBean = new CostCenterBean();
                                costCenterBean.CostCenterID = costCenterObject.optString("CostCenterID", "");
                                costCenterBean.Name = costCenterObject.optString("Name", "");
                                contactBean.CostCenterDto = costCenterBean;
                            }

                            // The response key NeedVetting and, below, VettingTemplateID feed the
                            // flight-specific vetting fields. Hotel vetting has its own keys.
                            contactBean.NeedFlightVetting = contactObject.optBoolean("NeedVetting");
                            contactBean.FlightVettingTemplateID = contactObject.optInt("VettingTemplateID", 0);

                            contactBean.NeedHotelVetting = contactObject.optBoolean("NeedHotelVetting");
                            contactBean.HotelVettingTemplateID = contactObject.optInt("HotelVettingTemplateID", 0);

                            contactBean.Nationality = contactObject.optString("Nationality", "");   //国籍
                            contactBean.NationalityCode = contactObject.optString("NationalityCode", ""); //国籍代码
                            // If either the name or the code is empty, both are replaced with
                            // China and CN. A name without a code is therefore overwritten too.
                            if (StrUtil.isEmpty(contactBean.Nationality) || StrUtil.isEmpty(contactBean.NationalityCode)) {
                                contactBean.Nationality = "中国";
                                contactBean.NationalityCode = "CN";
                            }

                            contactBean.PositionID = contactObject.optString("PositionID", "");      //职务ID

                            contactBean.UnderCoverName = contactObject.optString("UnderCoverName", "");    //卧底账号名
                            contactBean.UndercoverID = contactObject.optString("UndercoverID", "");     //卧底账号ID

                            contactBean.EnglishName = contactObject.optString("EnglishName", "");    //英文名

                            // The three parts are joined with no separator: first "Li", middle ""
                            // and last "Ming" give "LiMing".
                            StringBuffer enNameBuffer = new StringBuffer();
                            enNameBuffer.append(contactObject.optString("ENnameFirst", ""));
                            enNameBuffer.append(contactObject.optString("ENnameMiddle", ""));
                            enNameBuffer.append(contactObject.optString("ENnameLast", ""));
                            contactBean.TrainEnglishName = enNameBuffer.toString();//英文名（火车）
                            // International mode keeps employees with a non-empty EnglishName and
                            // any PassengerType except 3. Domestic mode keeps a non-empty FullName
                            // with PassengerType exactly 1. For example, PassengerType 2 with both
                            // names set is kept internationally but dropped domestically.
                            if (isInternational) {
                                if (StrUtil.isNotEmpty(contactBean.EnglishName) && contactBean.PassengerType != 3) {
                                    employeeBeanList.add(contactBean);
                                }
                            } else {
                                if (StrUtil.isNotEmpty(contactBean.FullName) && contactBean.PassengerType == 1) {
                                    employeeBeanList.add(contactBean);
                                }
                            }
                        } else {
                            // Deleted entries are only logged and never added to the result.
                            MyLog.i("isDelete", "删除联系人" + contactObject.optString("FullName", ""));
                        }
                    }
                }
                // optString returns an empty string for a missing Name, so trim never sees null.
                // This runs only when Date is positive.
                SPUtil.put("SearchName", jsonObject.optString("Name").trim());
                Log.i("123", "同步航班员工成功=" + employeeBeanList.size());
            }
        }
        // Runs on every path, so callers always receive a list, possibly empty.
        sendSuccess(employeeBeanList);
    }
}
