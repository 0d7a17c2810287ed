package com.zenvevan.melvelin.bean;

import java.io.Serializable;

/**
 * Every field here, times and ID lists included, is held as a plain string. This class parses none
 * of them.
 */
public class ApprovalPersonBean implements Serializable {
	public String TemplateNodeID;//审核节点模板ID
	public String InstanceID;//NodeID 审核节点ID
	public String ProcessName;//审批人
	public String NodeProcessTime;// 时间
	public String ProcessName_by;//备选审批人
	public String ProcessPerson_Standby;// 备选审批人ID列表
	public String VettingContent;// 审批内容
	public String LastSendDate_Email;// 最后发送邮件时间
	public String LastSendDate_Sms;// 最后发送短信时间
	public String LastSendDate_Email2;// 最后发送邮件时间
	public String LastSendDate_Sms2;// 最后发送短信时间
	public String NodeInfoStatus;// 节点状态
	public String ProcessPerson;// 审批人列表
	public String CommunicationTypeName;// 节点类型（审批/自动审批）
}
