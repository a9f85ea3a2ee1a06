/*
 * Callback with no arguments that signals a property update.
 */
package com.ralrilor.motorlisting.Interfaces;

public interface UpdateProperty {
    void doUpdate();
}
