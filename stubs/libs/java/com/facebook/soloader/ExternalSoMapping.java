package com.facebook.soloader;

/**
 * Stand-in for SoLoader's ExternalSoMapping: maps a library name to the one that holds it and runs
 * its JNI_OnLoad. Only the members the project's stand-ins implement.
 */
public interface ExternalSoMapping {
    String mapLibName(String input);

    void invokeJniOnload(String libraryName);
}
