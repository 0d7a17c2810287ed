// Stand-in for NewbieGuide's HighLight (com.app.hubert.library), which no Maven registry here serves.
// Only the shape names that the app passes to NewbieGuide.Builder.addHighLight.
package com.app.hubert.library;

public class HighLight {

    public enum Type {
        CIRCLE, RECTANGLE, OVAL, ROUND_RECTANGLE
    }
}
