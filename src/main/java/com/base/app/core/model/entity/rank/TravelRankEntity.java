/*
 * Holds a travel rank: one pick-up scene, a list of instant scenes, and a name and description
 * with rank items. getSceneRanks flattens these into per-traveler entries filtered by a service
 * type code. getRankItems builds a display list of items, optionally starting with a name row.
 */
package com.base.app.core.model.entity.rank;

import com.base.app.core.R;
import com.custom.util.ResUtils;
import com.custom.util.StrUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TravelRankEntity {
    /**
     * 用车接送
     */
    private TravelSceneItemEntity PickUp;
    /**
     * 即时用车
     */
    private List<TravelSceneItemEntity> Instants;

    private String Name;
    /**
     * 规则描述
     */
    private String Description;

    private List<TravelRankItemEntity> RankItems;

    /**
     * Service type 0 takes all three sources, 1 takes only the instant scenes, and 2 takes only
     * the pick-up scene. Any other value returns an empty list. Entries come in the order
     * instants, then pick-up, then the general rank, and all of them share the same psgNames list.
     * For example, type 1 with two instants gives two entries.
     */
    public List<TravelRankToTravelerEntity> getSceneRanks(int serviceType, List<String> psgNames) {
        List<TravelRankToTravelerEntity> rankList = new ArrayList<>();

        if (serviceType == 0 || serviceType == 1) {
            if (null != Instants && Instants.size() > 0) {
                for (TravelSceneItemEntity scene : Instants) {
                    rankList.add(new TravelRankToTravelerEntity(scene, psgNames));
                }
            }
        }
        if (serviceType == 0 || serviceType == 2) {
            if (null != PickUp) {
                rankList.add(new TravelRankToTravelerEntity(PickUp, psgNames));
            }
        }

        // The general entry is added only for type 0 and only when RankItems has at least one
        // item. Name becomes its scene name.
        if (serviceType == 0) {
            if (null != RankItems && RankItems.size() > 0) {
                rankList.add(new TravelRankToTravelerEntity(Name, Description, RankItems, psgNames));
            }
        }

        return rankList;
    }

    /**
     * Returns a new list. When showRankName is true and Name is not empty, a row labelled by the
     * RankName string and holding Name as its one description comes first. The stored RankItems
     * follow, as the same objects.
     */
    public List<TravelRankItemEntity> getRankItems(boolean showRankName) {
        List<TravelRankItemEntity> rankItems = new ArrayList<>();
        if (StrUtil.isNotEmpty(Name) && showRankName) {
            rankItems.add(new TravelRankItemEntity(ResUtils.getStr(R.string.RankName), Arrays.asList(Name)));
        }
        if (null != RankItems) {
            rankItems.addAll(RankItems);
        }
        return rankItems;
    }

    public TravelSceneItemEntity getPickUp() {
        return PickUp;
    }

    public void setPickUp(TravelSceneItemEntity pickUp) {
        PickUp = pickUp;
    }

    public List<TravelSceneItemEntity> getInstants() {
        return Instants;
    }

    public void setInstants(List<TravelSceneItemEntity> instants) {
        Instants = instants;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public void setRankItems(List<TravelRankItemEntity> rankItems) {
        RankItems = rankItems;
    }
}
