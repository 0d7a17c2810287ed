/*
 * Holds the per-traveler ranks, a policy string and an extra remark item. getCarRankList narrows
 * the ranks to instant-scene entries only.
 */
package com.base.app.core.model.entity.rank;

import java.util.ArrayList;
import java.util.List;

/**
 * 差标信息
 */
public class TravelRankResult {
    private List<TravelRankToTravelerEntity> Ranks;

    private String TravelPolicy;

    /**
     * 差标额外描述
     */
    private TravelRankItemEntity RemarkItem;

    /**
     * Calls getSceneRanks with service type 1 on each rank's TravelRank, passing that rank's own
     * passenger names, and skips ranks whose TravelRank is null. For example, two ranks, each with
     * two instants and a pick-up, give four entries.
     */
    public List<TravelRankToTravelerEntity> getCarRankList() {
        List<TravelRankToTravelerEntity> rankList = new ArrayList<>();

        if (null != Ranks && Ranks.size() > 0) {
            for (TravelRankToTravelerEntity rank : Ranks) {
                if (rank.getTravelRank() != null) {
                    rankList.addAll(rank.getTravelRank().getSceneRanks(1, rank.getPsgNames()));
                }
            }
        }
        return rankList;
    }

    public List<TravelRankToTravelerEntity> getRanks() {
        return Ranks;
    }

    public String getTravelPolicy() {
        return TravelPolicy;
    }

    public void setTravelPolicy(String travelPolicy) {
        TravelPolicy = travelPolicy;
    }

    public void setRanks(List<TravelRankToTravelerEntity> ranks) {
        Ranks = ranks;
    }

    public TravelRankItemEntity getRemarkItem() {
        return RemarkItem;
    }

    public void setRemarkItem(TravelRankItemEntity remarkItem) {
        RemarkItem = remarkItem;
    }
}
