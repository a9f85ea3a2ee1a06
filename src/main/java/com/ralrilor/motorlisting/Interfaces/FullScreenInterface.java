package com.ralrilor.motorlisting.Interfaces;

/**
 * Reports the item picked on the full-screen search list, with the type the list was opened with.
 */
public interface FullScreenInterface {
    // type : 1 -> interior color
    // type : 2 -> exterior color
    void onItemClicked(String name, int id, int type);
}
