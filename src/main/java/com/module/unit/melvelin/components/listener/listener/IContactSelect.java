/*
 * Extends IActivityResult with a hook for adding a default ContactEntity.
 */
package com.module.unit.melvelin.components.listener.listener;

import com.base.app.core.model.entity.user.ContactEntity;

public interface IContactSelect extends IActivityResult{

    void addDefaultContact(ContactEntity contactEntity);
}
