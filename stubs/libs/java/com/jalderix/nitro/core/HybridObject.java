// Stand-in for Nitro Modules' core HybridObject (the base of every generated Nitro spec). React Native's native
// runtime can't run here: no C++ part is ever made, so initHybrid has no native side to bind.
package com.jalderix.nitro.core;

import com.facebook.jni.HybridData;

public abstract class HybridObject {
    public CxxPart createCxxPart() {
        return new CxxPart(this);
    }

    public static class CxxPart {
        protected final HybridObject javaPart;

        public CxxPart(HybridObject javaPart) {
            this.javaPart = javaPart;
        }

        public HybridData initHybrid() {
            throw new UnsupportedOperationException("Nitro's native runtime is not available");
        }
    }
}
