/*
 * Groups titled rank sections with city items and description lines. Unlike MelvelinRankResult, it
 * keeps the sections in one list rather than one field per business kind. Each getter returns null
 * until its setter runs.
 */
package com.base.app.core.model.entity.standard;

import java.util.List;

public class TravelStandardResult {
    private List<MelvelinRankItemEntity> RankCityItems;
    private List<String> RankDescs;
    private List<TravelStandardEntity> Ranks;

    public List<MelvelinRankItemEntity> getRankCityItems() {
        return this.RankCityItems;
    }

    public List<String> getRankDescs() {
        return this.RankDescs;
    }

    public List<TravelStandardEntity> getRanks() {
        return this.Ranks;
    }

    public void setRankCityItems(List<MelvelinRankItemEntity> rankCityItems) {
        this.RankCityItems = rankCityItems;
    }

    public void setRankDescs(List<String> RankDescs) {
        this.RankDescs = RankDescs;
    }

    public void setRanks(List<TravelStandardEntity> ranks) {
        this.Ranks = ranks;
    }
}
