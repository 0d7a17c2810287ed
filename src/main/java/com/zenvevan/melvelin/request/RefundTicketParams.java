/*
 * Wraps a list of ID strings for a refund request; the caller's list is stored as given, not
 * copied.
 */
package com.zenvevan.melvelin.request;

import java.io.Serializable;
import java.util.List;

public class RefundTicketParams implements Serializable {

    public List<String> IdList;

    public RefundTicketParams(List<String> IdList) {
        this.IdList = IdList;
    }
}
