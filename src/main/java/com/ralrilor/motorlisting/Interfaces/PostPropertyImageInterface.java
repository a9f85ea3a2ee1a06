/*
 * Callback that passes a list of image path strings to the listener.
 */
package com.ralrilor.motorlisting.Interfaces;

import java.util.ArrayList;

public interface PostPropertyImageInterface {
    void sendImage(ArrayList<String> path);
}
