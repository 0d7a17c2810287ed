package com.base.app.core.model.entity.rank;

import java.util.List;

/**
 * One car scene of a travel standard (instant use or pick-up) with its rank items.
 */
public class TravelSceneItemEntity {
    private String SceneId;
    private String SceneName;
    private List<TravelRankItemEntity> RankItems;

    public String getSceneId() {
        return SceneId;
    }

    public void setSceneId(String sceneId) {
        SceneId = sceneId;
    }

    public String getSceneName() {
        return SceneName;
    }

    public void setSceneName(String sceneName) {
        SceneName = sceneName;
    }

    public List<TravelRankItemEntity> getRankItems() {
        return RankItems;
    }

    public void setRankItems(List<TravelRankItemEntity> rankItems) {
        RankItems = rankItems;
    }
}
