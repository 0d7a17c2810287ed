// Stand-in for Nitro Modules' React Native module "NitroModules" (installs the Nitro runtime into JavaScript).
// React Native's native runtime can't run here: the module only carries its name.
package com.jalderix.nitro;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

public class NitroModules extends ReactContextBaseJavaModule {
    public NitroModules(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "NitroModules";
    }
}
