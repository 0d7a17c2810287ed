/*
 * Turns a flat list of mobile codes, travel cards or countries into a sectioned list for a grouped
 * picker. Each of the three methods runs the same steps. Hot entries come first under a Hot
 * header, then one header per distinct sort key of the non-hot entries in first-seen order, each
 * followed by its entries in input order, and finally an empty-titled header. Type 1 entries carry
 * a title string and type 2 entries carry a source entity. groupMobileCodes is an instance method
 * reached through INSTANCE, while the other two are static.
 */
package com.base.app.core.util;

import com.base.app.core.R;
import com.base.app.core.model.db.CountryEntity;
import com.base.app.core.model.entity.airline.AirLineMultiEntity;
import com.base.app.core.model.entity.mobile.MobileCodeEntity;
import com.base.app.core.model.entity.mobile.MobileCodeMultiEntity;
import com.base.app.core.model.entity.nation.NationMultiEntity;
import com.base.app.core.model.entity.traveler.TravelCardEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import app.util.ResourceHelper;
import app.util.StringUtils;

/**
 * 功  能：列表分组实体工具类
 */
public final class MultiEntityGrouper {

    public static final MultiEntityGrouper INSTANCE = new MultiEntityGrouper();

    /**
     * A null or empty input returns a new empty list with no trailing header. Example: A hot, B
     * keyed K, C keyed M and D keyed K give Hot, A, K, B, D, M, C, then the empty header.
     */
    public List<MobileCodeMultiEntity> groupMobileCodes(List<MobileCodeEntity> list) {
        if (list == null || list.size() == 0) {
            return new ArrayList<>();
        }

        List<MobileCodeMultiEntity> resultList = new ArrayList<>();
        for (MobileCodeEntity airLineEntity : list) {
            if (airLineEntity.isHot()) {
                resultList.add(new MobileCodeMultiEntity(2, airLineEntity));
            }
        }

        // The Hot header goes in at index 0 only when at least one hot entry was added, so with no
        // hot entries the list starts at the first sort-key header.
        if (resultList.size() > 0) {
            resultList.add(0, new MobileCodeMultiEntity(1, ResourceHelper.getAppString(R.string.Hot)));
        }

        // One header per distinct sort key of the non-hot entries, in first-seen order
        List<MobileCodeMultiEntity> airLineMultiEntities = list.stream().filter(i -> !i.isHot())
                .map(i -> i.getSortType())
                .distinct()
                .map(sortType -> new MobileCodeMultiEntity(1, sortType))
                .collect(Collectors.toList());
        for (MobileCodeMultiEntity mobileCode : airLineMultiEntities) {
            resultList.add(mobileCode);
            // Each header rescans the whole input, so the work grows with entries times distinct
            // keys; hot entries are excluded again so none appears twice.
            List<MobileCodeEntity> sameCode = list.stream().filter(i -> !i.isHot() && StringUtils.equalsNullSafe(i.getSortType(), mobileCode.getTitleName()))
                    .collect(Collectors.toList());
            for (MobileCodeEntity code : sameCode) {
                resultList.add(new MobileCodeMultiEntity(2, code));
            }
        }
        // Trailing empty header entry
        resultList.add(new MobileCodeMultiEntity(1, ""));
        // A non-empty input therefore always ends with a header whose title is the empty string.
        return resultList;
    }

    /**
     * Same steps as groupMobileCodes, keyed by getSort and matched against each header's getTitle;
     * a null or empty input gives an empty list.
     */
    public static List<AirLineMultiEntity> groupAirLines(List<TravelCardEntity> list) {
        if (list == null || list.size() == 0) {
            return new ArrayList<>();
        }

        List<AirLineMultiEntity> resultList = new ArrayList<>();
        for (TravelCardEntity airLineEntity : list) {
            if (airLineEntity.isHot()) {
                resultList.add(new AirLineMultiEntity(2, airLineEntity));
            }
        }

        if (resultList.size() > 0) {
            resultList.add(0, new AirLineMultiEntity(1, ResourceHelper.getAppString(R.string.Hot)));
        }

        // One header per distinct sort key of the non-hot entries, in first-seen order
        List<AirLineMultiEntity> airLineMultiEntities = list.stream().filter(i -> !i.isHot())
                .map(i -> i.getSort())
                .distinct()
                .map(sort -> new AirLineMultiEntity(1, sort))
                .collect(Collectors.toList());
        for (AirLineMultiEntity airLine : airLineMultiEntities) {
            resultList.add(airLine);
            List<TravelCardEntity> sameCode = list.stream().filter(i -> !i.isHot() && StringUtils.equalsNullSafe(i.getSort(), airLine.getTitle()))
                    .collect(Collectors.toList());
            for (TravelCardEntity code : sameCode) {
                resultList.add(new AirLineMultiEntity(2, code));
            }
        }
        // Trailing empty header entry
        resultList.add(new AirLineMultiEntity(1, ""));
        return resultList;
    }

    /**
     * Same steps again for countries, using getIsHot for the hot test and getSortType for the key;
     * a null or empty input gives an empty list.
     */
    public static List<NationMultiEntity> groupNations(List<CountryEntity> list) {
        if (list == null || list.size() == 0) {
            return new ArrayList<>();
        }
        List<NationMultiEntity> resultList = new ArrayList<>();
        for (CountryEntity nationEntity : list) {
            if (nationEntity.getIsHot()) {
                resultList.add(new NationMultiEntity(2, nationEntity));
            }
        }

        if (resultList.size() > 0) {
            resultList.add(0, new NationMultiEntity(1, ResourceHelper.getAppString(R.string.Hot)));
        }

        // One header per distinct sort key of the non-hot entries, in first-seen order
        List<NationMultiEntity> nationMultiEntities = list.stream().filter(i -> !i.getIsHot())
                .map(i -> i.getSortType())
                .distinct()
                .map(sortType -> new NationMultiEntity(1, sortType))
                .collect(Collectors.toList());
        for (NationMultiEntity nation : nationMultiEntities) {
            resultList.add(nation);
            List<CountryEntity> sameCode = list.stream().filter(i -> !i.getIsHot() && StringUtils.equalsNullSafe(i.getSortType(), nation.getTitle()))
                    .collect(Collectors.toList());
            for (CountryEntity code : sameCode) {
                resultList.add(new NationMultiEntity(2, code));
            }
        }
        // Trailing empty header entry
        resultList.add(new NationMultiEntity(1, ""));
        return resultList;
    }
}
