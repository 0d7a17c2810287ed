/*
 * Wraps a labelled list of ports, reading the list from whichever of the Sections, AirPorts or
 * TrainStations keys the response uses.
 */
package com.base.app.core.model.entity.car;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SectionResult {

    @SerializedName(value = "Sections", alternate = {"AirPorts", "TrainStations"})
    private List<PortEntity> Sections;

    private String Label;

    public String getLabel() {
        return Label;
    }

    public void setLabel(String Label) {
        this.Label = Label;
    }


    public List<PortEntity> getSections() {
        return Sections;
    }

    public void setSections(List<PortEntity> sections) {
        Sections = sections;
    }
}
