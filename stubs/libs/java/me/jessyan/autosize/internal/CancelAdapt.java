// Stand-in for AndroidAutoSize (me.jessyan.autosize), which no Maven registry here serves.
// Marker interface: screens and adapters that implement it opt out of screen-size adaptation.
package me.jessyan.autosize.internal;

public interface CancelAdapt {
}
