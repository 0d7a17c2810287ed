package com.base.app.core.model.entity.city;

import java.io.Serializable;
import java.util.List;

/**
 * A train city or station that an approval (OA) allows: TrainGeoType 1 is a station, any other
 * value a city, whose Stations are listed under it.
 */
public class OACityTrainEntity implements Serializable {
    private String Code;
    private String Name;
    private String FullName;
    private String EnglishName;
    private int TrainGeoType;
    private List<OACityTrainEntity> Stations;

    public String getCode() {
        return Code;
    }

    public String getName() {
        return Name;
    }

    public String getFullName() {
        return FullName;
    }

    public String getEnglishName() {
        return EnglishName;
    }

    public int getTrainGeoType() {
        return TrainGeoType;
    }

    public List<OACityTrainEntity> getStations() {
        return Stations;
    }
}
