/*
 * Callback that hands a captured File to its listener.
 */
package com.ralrilor.motorlisting.Interfaces;

import java.io.File;

public interface FileInterface {
    void captureFile(File item);
}
