// Stand-in for React Native's PackageList (com.facebook.react), which autolinking generates from the npm
// packages of the JS app. Those packages aren't part of this build, so the list is empty.
package com.facebook.react;

import android.app.Application;
import java.util.ArrayList;

public class PackageList {
    private final Application application;

    public PackageList(Application application) {
        this.application = application;
    }

    public ArrayList<ReactPackage> getPackages() {
        return new ArrayList<>();
    }
}
