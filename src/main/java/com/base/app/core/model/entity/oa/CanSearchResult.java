/*
 * Plain holder for a search-permission reply: two boolean flags and a message.
 */
package com.base.app.core.model.entity.oa;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class CanSearchResult {
    private boolean CanSearch;
    private boolean IsNeedEnterpriseCodePaymentSign;
    private String Message;
}
