package com.base.app.core.model.entity.other;

/**
 * One to-do (approval waiting for the user) of the home page (LoginApiService/CoreApiService
 * getToDoList, HomeInitEntity.ToDoList): written from its callers, which show Title and
 * CreateTime and open the order by OrderBusinessType and Id.
 */
public class ToDoEntity {
    private String Id;
    private int OrderBusinessType;
    private String Title;
    private String CreateTime;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public int getOrderBusinessType() {
        return OrderBusinessType;
    }

    public void setOrderBusinessType(int orderBusinessType) {
        OrderBusinessType = orderBusinessType;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }
}
