/*
 * Builds an import request from a list of employees. It keeps each employee's ID in list order,
 * and the travel type is 0 until setTravelType changes it.
 */
package com.base.app.core.model.params;

import com.base.app.core.model.entity.traveler.EmployeeEntity;

import java.util.ArrayList;
import java.util.List;

public class BatchImportParams {
    private List<String> IDs;
    private int travelType;

    public BatchImportParams(List<EmployeeEntity> employeeEntities) {
        // IDs is never null after construction; a null or empty employee list gives an empty list.
        IDs = new ArrayList<>();
        if (employeeEntities != null && employeeEntities.size() > 0) {
            for (EmployeeEntity entity : employeeEntities) {
                IDs.add(entity.getID());
            }
        }
        travelType = 0;
    }

    public List<String> getIDs() {
        return IDs;
    }

    public int getTravelType() {
        return travelType;
    }

    public void setIDs(List<String> IDs) {
        this.IDs = IDs;
    }

    public void setTravelType(int travelType) {
        this.travelType = travelType;
    }
}
