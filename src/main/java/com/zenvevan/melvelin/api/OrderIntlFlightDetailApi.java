/*
 * Turns the order-detail response for an international flight order into one
 * OrderIntlFlightDetailBean and delivers it through sendSuccess. The constructor sets up a
 * token-authenticated POST carrying the caller's parameters. doParserObject reads the
 * OrderDetailData object, copies its scalar fields and builds the segment, passenger and contact
 * lists, delivery details and a price breakdown. It then parses the approval flow and decides
 * whether the logged-in user may approve the order. A bean is sent even when the payload or
 * OrderDetailData is missing, in which case it keeps its default values.
 */
package com.zenvevan.melvelin.api;

import com.zenvevan.melvelin.base.BaseApi;
import com.zenvevan.melvelin.bean.ApprovalPersonBean;
import com.zenvevan.melvelin.bean.ContactBean;
import com.zenvevan.melvelin.bean.IntlBookPassenger;
import com.zenvevan.melvelin.bean.IntlBookSegmenet;
import com.zenvevan.melvelin.bean.IntlFlightPriceDetail;
import com.zenvevan.melvelin.bean.OrderIntlFlightDetailBean;
import com.zenvevan.melvelin.common.HSAppliction;
import com.zenvevan.melvelin.util.StrUtil;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderIntlFlightDetailApi extends BaseApi
{
	public OrderIntlFlightDetailApi(Map<String, Object> requestParams)
	{
		this.requestParams = requestParams;
		methodName = "orderIntlFlightDetail";
		requestUrl = "http://api.example/IntFlightService/IntFlights/GetOrderDetail";
		isHttpsRqeuest = false;
		isNeedToken = true;
		requestMethod = "POST";
	}

	@Override
	public void doParserObject(JSONObject jsonData) throws JSONException
	{
		// The bean is created before any null check so that sendSuccess still receives an object
		// when jsonData is null.
		OrderIntlFlightDetailBean bean = new OrderIntlFlightDetailBean();

		if (jsonData != null)
		{
			JSONObject jsonObject = jsonData.optJSONObject("OrderDetailData");
			if (jsonObject != null)
			{
				// The opt* readers with defaults mean a missing key yields "" or -1 instead of
				// throwing a JSONException.
				bean.Purpose = jsonObject.optString("Purpose", "");//出差事由
				bean.CmpId = jsonObject.optString("CmpId", "");//公司id
				bean.CompanyName = jsonObject.optString("CompanyName", "");//公司名
				bean.Id = jsonObject.optString("Id", "");// 订单id
				bean.OrderNo = jsonObject.optString("OrderNo", "");// 订单编号
				bean.Status = jsonObject.optInt("Status", -1);// 订单状态
				bean.StatusName = jsonObject.optString("StatusName", "");// 订单状态名称
				bean.VettingStatus = jsonObject.optInt("VettingStatus", -1);// 订单审核状态
				bean.VettingStatusName = jsonObject.optString("VettingStatusName", "");// 订单审核状态名称
				// The booking date is read from the numeric BookingDateLong key, and is 0 when
				// that key is absent.
				bean.BookingDate = jsonObject.optLong("BookingDateLong", 0);//订单日期
				bean.BookingSourceName = jsonObject.optString("BookingSourceName", "");// 预定来源
				bean.TypeName = jsonObject.optString("TypeName", "");// 预定途径
				bean.Applicant = jsonObject.optString("Applicant", "");// 订单申请人
				bean.CustId = jsonObject.optString("CustId", "");
				bean.ApplicantId = jsonObject.optString("ApplicantId", "");// 订单申请人id
				bean.PayStatusName = jsonObject.optString("PayStatusName", "");// 付款状态名称
				bean.PayTypeName = jsonObject.optString("PayTypeName", "");// 付款方式名称
				bean.CustomItemName = jsonObject.optString("CustomItemName", "");
				bean.CustomItemVal = jsonObject.optString("CustomItemVal", "");

				// 航程信息
				bean.Segements = new ArrayList<IntlBookSegmenet>();
				JSONArray segementsArr = jsonObject.optJSONArray("Segements");
				if (segementsArr != null && segementsArr.length() > 0)
				{
					for (int i = 0; i < segementsArr.length(); i++)
					{
						// optJSONObject returns null for an element that is not an object, and
						// such elements are skipped; a three-element array with one null entry
						// yields two segments.
						JSONObject segementsObj = segementsArr.optJSONObject(i);
						if (segementsObj != null)
						{
							bean.Segements.add(new IntlBookSegmenet(segementsObj));
						}
					}
				}

				// 乘机人	
				bean.Passengers = new ArrayList<IntlBookPassenger>();
				JSONArray passengersArr = jsonObject.optJSONArray("Passengers");
				if (passengersArr != null && passengersArr.length() > 0)
				{
					for (int i = 0; i < passengersArr.length(); i++)
					{
						JSONObject passengerObj = passengersArr.optJSONObject(i);
						if (passengerObj != null)
						{
							bean.Passengers.add(new IntlBookPassenger(passengerObj));
						}
					}
				}

				// 联系人 
				bean.Contacts = new ArrayList<ContactBean>();
				JSONArray contactArr = jsonObject.optJSONArray("Contacts");
				if (contactArr != null && contactArr.length() > 0)
				{
					for (int i = 0; i < contactArr.length(); i++)
					{
						JSONObject contactObj = contactArr.optJSONObject(i);
						if (contactObj != null)
						{
							ContactBean contactBean = new ContactBean();
							// The response key names differ from the bean fields: Name fills
							// RealName and Mobile fills PhoneNumber.
							contactBean.RealName = contactObj.optString("Name", "");
							contactBean.PhoneNumber = contactObj.optString("Mobile", "");
							contactBean.Email = contactObj.optString("Email", "");
							bean.Contacts.add(contactBean);
						}
					}
				}

				// Delivery is optional; without it, DeliveryTypeName and DeliveryAddress keep the
				// bean's defaults.
				JSONObject jsonContact = jsonObject.optJSONObject("Delivery");
				if (jsonContact != null)
				{
					bean.DeliveryTypeName = jsonContact.optString("TypeName", "");
					bean.DeliveryAddress = jsonContact.optString("Address", "");
				}
				
				IntlFlightPriceDetail priceDetail = new IntlFlightPriceDetail();
				priceDetail.adultCount = bean.getAdultCount();
				// Each flag follows its count: a childCount of 0 gives isChild false, and an
				// adultCount of 2 gives isAdult true.
				priceDetail.isAdult = priceDetail.adultCount > 0;
				priceDetail.childCount = bean.getChildCount();
				priceDetail.isChild = priceDetail.childCount > 0;
				priceDetail.Amount = jsonObject.optDouble("Amount", 0);

				// Only the first PackagePrice entry is read, and any later entries are ignored.
				// The Adult and Child blocks are each optional, so an absent block leaves those
				// price fields at their defaults.
				JSONArray PackageArray = jsonObject.optJSONArray("PackagePrice");
				if (PackageArray != null && PackageArray.length() > 0)
				{
					JSONObject jsonPackage = PackageArray.optJSONObject(0);
					bean.Rules = jsonPackage.optString("Rules", "");
					JSONObject adult = jsonPackage.optJSONObject("Adult");//成人
					if (adult != null)
					{
						priceDetail.AdultQCharge = adult.optDouble("QCharge", 0);
						priceDetail.AdultTax = adult.optDouble("Tax", 0);
						// The sales price comes from ContractPrice and the rebate comes from
						// RebateDiscount; a missing key gives 0.
						priceDetail.AdultSalesPrice = adult.optDouble("ContractPrice", 0);
						priceDetail.AdultServiceFee = adult.optDouble("ServiceFee", 0);
						priceDetail.AdultRebates = adult.optDouble("RebateDiscount", 0);
					}
					JSONObject child = jsonPackage.optJSONObject("Child");//儿童
					if (child != null)
					{
						priceDetail.ChildQCharge = child.optDouble("QCharge", 0);
						priceDetail.ChildTax = child.optDouble("Tax", 0);
						priceDetail.ChildSalesPrice = child.optDouble("ContractPrice", 0);
						priceDetail.ChildServiceFee = child.optDouble("ServiceFee", 0);
						priceDetail.ChildRebates = child.optDouble("RebateDiscount", 0);
					}
				}

				// The price detail is attached only when OrderDetailData was present.
				bean.priceDetail = priceDetail;
			}

			// The approval flow comes from the inherited parserVettingFlows helper. A null result
			// skips the check below and leaves canVetting at its default.
			bean.approvalLevelDto = parserVettingFlows(jsonObject);

			if (bean.approvalLevelDto != null)
			{
				String UID = HSAppliction.getLoginResult().UID;
				// 当前用户是进行中节点的审批人或备用审批人时可审批
				for (ApprovalPersonBean personPerson : bean.approvalLevelDto.personPersons)
				{
					if (personPerson.NodeInfoStatus.equals("进行中"))
					{
						// The first in-progress node whose main or standby processor matches the
						// user wins. The break keeps InstanceID and TemplateNodeID from that node,
						// and these are what an approval action needs.
						if (StrUtil.ignoreCaseEquals(personPerson.ProcessPerson, UID) || StrUtil.ignoreCaseEquals(personPerson.ProcessPerson_Standby, UID))
						{
							bean.canVetting = true;
							bean.InstanceID = personPerson.InstanceID;
							bean.TemplateNodeID = personPerson.TemplateNodeID;
							break;
						}
					}
				}
			}
		}

		sendSuccess(bean);
	}

	@Override
	public void doParserArray(JSONArray jsonData) throws JSONException
	{
	}

}
