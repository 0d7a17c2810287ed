/*
 * Pairs a title with a list of rank items. The constructor stores its name argument as the title.
 */
package com.base.app.core.model.entity.standard;

import java.util.List;

public class TravelStandardEntity {
    /**
     * Uses the same item type as MelvelinRankEntity, so the same item lists can sit under either
     * class.
     */
    private List<MelvelinRankItemEntity> RankItems;
    private String Title;

    public TravelStandardEntity(String name, List<MelvelinRankItemEntity> rankItems) {
        this.Title = name;
        this.RankItems = rankItems;
    }

    public List<MelvelinRankItemEntity> getRankItems() {
        return this.RankItems;
    }

    public String getTitle() {
        return this.Title;
    }

    public void setRankItems(List<MelvelinRankItemEntity> rankItems) {
        this.RankItems = rankItems;
    }

    public void setTitle(String title) {
        this.Title = title;
    }
}
