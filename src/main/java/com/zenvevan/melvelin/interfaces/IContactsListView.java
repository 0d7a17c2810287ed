/*
 * Contact-list callbacks over BaseView, with separate setters for local, web and search results,
 * plus load-more success and failure.
 */
package com.zenvevan.melvelin.interfaces;

import com.zenvevan.melvelin.bean.ContactBean;

import java.util.List;

/**
 * 描述：联系人列表接口类
 */

public interface IContactsListView extends BaseView {

    void setContactBeanLocalList(List<ContactBean> contactBeanList);
    void setContactBeanWebList(List<ContactBean> contactBeanList);
    void setContactBeanListSearch(List<ContactBean> contactBeanList);

    void onLoadMoreSuccess();
    void onLoadMoreFail();
}
