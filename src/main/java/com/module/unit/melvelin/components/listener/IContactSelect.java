/*
 * Contact selector contract that takes activity results and a default contact.
 */
package com.module.unit.melvelin.components.listener;

import com.base.app.core.model.entity.user.ContactEntity;

public interface IContactSelect extends IActivityResult {
    void addDefaultContact(ContactEntity data);
}
