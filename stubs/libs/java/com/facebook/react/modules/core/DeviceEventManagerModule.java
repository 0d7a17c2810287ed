// Stand-in for React Native's DeviceEventManagerModule (com.facebook.react.modules.core): only its JS event emitter type.
package com.facebook.react.modules.core;

public class DeviceEventManagerModule {
    public interface RCTDeviceEventEmitter {
        void emit(String eventName, Object data);
    }
}
