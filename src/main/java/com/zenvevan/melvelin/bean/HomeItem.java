/*
 * An entry with a name, a type string and two int values labelled red and gray. All four are set
 * by the single constructor and can be changed through setters; the class has no logic of its own.
 */
package com.zenvevan.melvelin.bean;

public class HomeItem {

    private String name ;
    private String type ;
    private int srcRed ;
    private int srcGray;

    public HomeItem(String name, String type, int srcRed,int srcGray) {
        this.name = name;
        this.type = type;
        this.srcRed = srcRed;
        this.srcGray = srcGray;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getSrcGray() {
        return srcGray;
    }

    public void setSrcGray(int srcGray) {
        this.srcGray = srcGray;
    }

    public int getSrcRed() {
        return srcRed;
    }

    public void setSrcRed(int srcRed) {
        this.srcRed = srcRed;
    }
}
