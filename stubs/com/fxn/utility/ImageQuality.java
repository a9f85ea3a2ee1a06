// Stand-in for the Pix image picker library (com.fxn769:pix), which no package registry here
// serves. Only the member the app uses.
package com.fxn.utility;

/**
 * Quality of the images the picker hands back.
 */
public enum ImageQuality {
    HIGH
}
