// Stand-in for React Native's OpenSourceMergedSoMapping (com.facebook.react.soloader), which maps React
// Native's merged native libraries for SoLoader. No React Native native library ships here: names map to
// themselves and there is no JNI_OnLoad to run.
package com.facebook.react.soloader

import com.facebook.soloader.ExternalSoMapping

object OpenSourceMergedSoMapping : ExternalSoMapping {
    override fun mapLibName(input: String): String = input

    override fun invokeJniOnload(libraryName: String) = Unit
}
