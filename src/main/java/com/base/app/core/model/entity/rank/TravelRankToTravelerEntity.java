/*
 * Pairs a scene name and a travel rank with the passenger names they apply to. Both constructors
 * wrap their input in a new TravelRankEntity, so its getRankItems can list the items. One
 * constructor starts from a scene item, and the other starts from a name, a description and a list
 * of items.
 */
package com.base.app.core.model.entity.rank;

import java.util.List;

/**
 * 差标信息
 */
public class TravelRankToTravelerEntity {
    /**
     * 差标服务ID
     */
    private String Id;

    private List<String> PsgNames;
    /**
     * 服务名称
     */
    private String SceneName;
    /**
     * 服务对应的差标
     */
    private TravelRankEntity TravelRank;

    /**
     * Id comes from the scene's ID. The new rank holds only the scene's items with no name or
     * description, so getRankItems(true) on it adds no name row.
     */
    public TravelRankToTravelerEntity(TravelSceneItemEntity rank, List<String> psgNames) {
        Id = rank.getSceneId();
        PsgNames = psgNames;
        SceneName = rank.getSceneName();
        TravelRank = new TravelRankEntity();
        TravelRank.setRankItems(rank.getRankItems());
    }

    /**
     * Id stays unset here. The name is used both as the scene name and as the rank's name, so the
     * rank's getRankItems(true) can start with a name row.
     */
    public TravelRankToTravelerEntity(String name, String description, List<TravelRankItemEntity> item, List<String> psgNames) {
        PsgNames = psgNames;
        SceneName = name;
        TravelRank = new TravelRankEntity();
        TravelRank.setName(name);
        TravelRank.setDescription(description);
        TravelRank.setRankItems(item);
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public List<String> getPsgNames() {
        return PsgNames;
    }

    public String getSceneName() {
        return SceneName;
    }

    public void setSceneName(String sceneName) {
        SceneName = sceneName;
    }

    public void setPsgNames(List<String> psgNames) {
        PsgNames = psgNames;
    }

    public TravelRankEntity getTravelRank() {
        return TravelRank;
    }

    public void setTravelRank(TravelRankEntity travelRank) {
        TravelRank = travelRank;
    }
}
