package com.base.app.core.model.entity.flight.domestic;

import java.io.Serializable;

/**
 * A static page linked from a booking notice: the title as it stands in the notice and the page's
 * address. Written from its callers (the StaticPageInfoResult classes and the book screens, which
 * turn each title found in the notice into a link that opens the page).
 */
public class HintEntity implements Serializable {
    private String Title;
    private String Url;

    public String getTitle() {
        return Title;
    }

    public String getUrl() {
        return Url;
    }
}
