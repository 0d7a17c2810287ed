/*
 * Describes a recommended advertisement with a link, a detail link, a title, a residence time and
 * an end date, and decides whether it is shown and whether it has expired.
 */
package com.base.app.core.model.entity.other;

import java.util.TimeZone;

import app.checkin.DateHelper;
import app.checkin.DateUtils;

import app.util.StringUtils;

public class RecommendAdEntity {
    private String EffectiveEndDate;
    private String NoticeDetailUrl;
    private int ResidenceTime;
    private String Title;
    private String Url;

    /**
     * Parses EffectiveEndDate in the default time zone and reports whether the current time falls
     * on a later day, as judged by DateHelper.isDayAfter. A null or empty end date never counts as
     * overdue.
     */
    public boolean beOverdue() {
        if (StringUtils.isNotEmpty(EffectiveEndDate)) {
            long endDate = DateUtils.parseMillisInZone(EffectiveEndDate, TimeZone.getDefault());
            return DateHelper.isDayAfter(DateUtils.currentMillis(), endDate);
        }

        return false;
    }

    public String getEffectiveEndDate() {
        return EffectiveEndDate;
    }

    public String getNoticeDetailUrl() {
        return NoticeDetailUrl;
    }

    public int getResidenceTime() {
        return ResidenceTime;
    }

    public String getTitle() {
        return Title;
    }

    public String getUrl() {
        return Url;
    }

    /**
     * Requires a positive ResidenceTime plus a non-empty Url and EffectiveEndDate. Expiry is not
     * checked here; beOverdue does that separately.
     */
    public boolean needAd() {
        return ResidenceTime > 0 && StringUtils.isNotEmpty(Url) && StringUtils.isNotEmpty(EffectiveEndDate);
    }

    public void setEffectiveEndDate(String effectiveEndDate) {
        EffectiveEndDate = effectiveEndDate;
    }

    public void setNoticeDetailUrl(String noticeDetailUrl) {
        NoticeDetailUrl = noticeDetailUrl;
    }

    public void setResidenceTime(int residenceTime) {
        ResidenceTime = residenceTime;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public void setUrl(String url) {
        Url = url;
    }
}
