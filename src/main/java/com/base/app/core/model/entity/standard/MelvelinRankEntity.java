/*
 * Carries a named rank with its item list, plus optional city items and description lines. The
 * constructor fills only the name and items, so the other two stay null until their setters run.
 */
package com.base.app.core.model.entity.standard;

import java.util.List;

public class MelvelinRankEntity {
    private String Name;
    /**
     * Uses the same item type as RankItems but is filled separately, only through
     * setRankCityItems.
     */
    private List<MelvelinRankItemEntity> RankCityItems;
    private List<String> RankDescs;
    private List<MelvelinRankItemEntity> RankItems;

    public MelvelinRankEntity(String title, List<MelvelinRankItemEntity> rankItems) {
        // The constructor's title argument becomes Name.
        this.Name = title;
        this.RankItems = rankItems;
    }

    public String getName() {
        return this.Name;
    }

    public List<MelvelinRankItemEntity> getRankCityItems() {
        return this.RankCityItems;
    }

    public List<String> getRankDescs() {
        return this.RankDescs;
    }

    public List<MelvelinRankItemEntity> getRankItems() {
        return this.RankItems;
    }

    public void setName(String name) {
        this.Name = name;
    }

    public void setRankCityItems(List<MelvelinRankItemEntity> rankCityItems) {
        this.RankCityItems = rankCityItems;
    }

    public void setRankDescs(List<String> rankDescs) {
        this.RankDescs = rankDescs;
    }

    public void setRankItems(List<MelvelinRankItemEntity> rankItems) {
        this.RankItems = rankItems;
    }
}
