/*
 * Plain serializable holder for one group of hotel images: a type code with its description, a
 * room id and a list of image strings, with no logic beyond accessors.
 */
package com.base.app.core.model.entity.hotel;

import java.io.Serializable;
import java.util.List;

public class HotelImageEntity implements Serializable {

    private int Type;
    private String TypeDesc;
    private String RoomId;
    private List<String> Images;

    public int getType() {
        return Type;
    }

    public void setType(int Type) {
        this.Type = Type;
    }

    public String getTypeDesc() {
        return TypeDesc;
    }

    public void setTypeDesc(String TypeDesc) {
        this.TypeDesc = TypeDesc;
    }

    public String getRoomId() {
        return RoomId;
    }

    public void setRoomId(String RoomId) {
        this.RoomId = RoomId;
    }

    public List<String> getImages() {
        return Images;
    }

    public void setImages(List<String> Images) {
        this.Images = Images;
    }
}
