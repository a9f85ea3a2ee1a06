package com.ralrilor.motorlisting.Interfaces;

/**
 * Adds or removes a filter value, depending on the add flag.
 */
public interface UpdateFilter {
    void update(String change, boolean add);
}
