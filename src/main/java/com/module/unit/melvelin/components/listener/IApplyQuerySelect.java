/*
 * Contract for setting one apply code with a click listener, a list of code entries with an
 * Activity, and a book type.
 */
package com.module.unit.melvelin.components.listener;

import android.app.Activity;
import android.view.View;

import com.base.app.core.model.entity.oa.AuthOrderItemEntity;

import java.util.List;

/**
 * 申请单选择
 */
public interface IApplyQuerySelect {

    void setApplyCode(int type, String code, View.OnClickListener listener);

    void setApplyCodeList(Activity activity, int type, List<AuthOrderItemEntity> list);

    void setBookType(int bookType);
}
