/*
 * Result holder for a notice listing: a URL for the full list, a recommended advertisement, the
 * notices themselves and a total count.
 */
package com.base.app.core.model.entity.other;

import com.base.hs.configlayer.data.NoticeEntity;

import java.util.ArrayList;
import java.util.List;

public class NoticeResult {
    private String NoticeListUrl;
    private RecommendAdEntity RecommendAd;
    private List<NoticeEntity> Notices;
    /**
     * Set independently and not derived from the size of Notices.
     */
    private int TotalCount;

    public String getNoticeListUrl() {
        return NoticeListUrl;
    }

    /**
     * A null list is replaced with a stored empty ArrayList. Callers can then iterate or add
     * without a null check, and later calls return that same list.
     */
    public List<NoticeEntity> getNotices() {
        if (Notices == null)
            Notices = new ArrayList<>();
        return Notices;
    }

    public RecommendAdEntity getRecommendAd() {
        return RecommendAd;
    }

    public int getTotalCount() {
        return TotalCount;
    }

    public void setNoticeListUrl(String noticeListUrl) {
        NoticeListUrl = noticeListUrl;
    }

    public void setNotices(List<NoticeEntity> notices) {
        this.Notices = notices;
    }

    public void setRecommendAd(RecommendAdEntity recommendAd) {
        RecommendAd = recommendAd;
    }

    public void setTotalCount(int totalCount) {
        this.TotalCount = totalCount;
    }
}
