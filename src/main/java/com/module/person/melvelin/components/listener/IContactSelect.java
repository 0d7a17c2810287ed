/*
 * Adds to the activity-result callback a hook that supplies a default ContactEntity.
 */
package com.module.person.melvelin.components.listener;

import com.base.app.core.model.entity.user.ContactEntity;

/**
 * 描述        联系人选择
 */
public interface IContactSelect extends IActivityResult {
    void addDefaultContact(ContactEntity defaultContactBean);
}
