package com.base.app.core.model.entity.message;

import java.util.List;

/**
 * One message of the message centre (MessageResult.Messages): written from its callers, the message
 * list and flight message screens, which show it, mark it read (IsRead 1) and open its order by Type
 * and OrderId.
 */
public class MessageItemEntity {
    private int IsRead;
    private int Type;
    private String ContentType;
    private String Content;
    private String CreateTime;
    private String OrderId;
    private String OrderNo;
    private String InformationUrl;
    private List<MessageRouteInfoEntity> Routes;

    public int getIsRead() {
        return IsRead;
    }

    public void setIsRead(int isRead) {
        IsRead = isRead;
    }

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }

    public String getContentType() {
        return ContentType;
    }

    public void setContentType(String contentType) {
        ContentType = contentType;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public String getOrderId() {
        return OrderId;
    }

    public void setOrderId(String orderId) {
        OrderId = orderId;
    }

    public String getOrderNo() {
        return OrderNo;
    }

    public void setOrderNo(String orderNo) {
        OrderNo = orderNo;
    }

    public String getInformationUrl() {
        return InformationUrl;
    }

    public void setInformationUrl(String informationUrl) {
        InformationUrl = informationUrl;
    }

    public List<MessageRouteInfoEntity> getRoutes() {
        return Routes;
    }

    public void setRoutes(List<MessageRouteInfoEntity> routes) {
        Routes = routes;
    }

    /**
     * The small tag in front of route line `index`: the line's number when the message has more
     * than one route, none for a single route.
     */
    public String getTag(int index) {
        return Routes != null && Routes.size() > 1 ? String.valueOf(index + 1) : null;
    }
}
