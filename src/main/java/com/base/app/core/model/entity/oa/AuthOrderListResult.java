package com.base.app.core.model.entity.oa;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * Response holding the unhandled authorization entries, with a title and total count.
 */
@Getter
@Setter
public class AuthOrderListResult {
    private String Title;
    private int TotalCount;
    private List<AuthOrderItemEntity> UnHandleAuthCodeInfos;
}
