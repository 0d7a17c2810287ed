/*
 * Supplies a File to callers through a single getter.
 */
package network;

import java.io.File;

public interface FileProvider2 {
    File getFile();
}
