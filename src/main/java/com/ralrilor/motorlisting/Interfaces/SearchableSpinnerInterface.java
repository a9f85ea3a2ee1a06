/*
 * Callback that reports the picked spinner text, its position and the type the caller supplied.
 */
package com.ralrilor.motorlisting.Interfaces;

public interface SearchableSpinnerInterface {
    void onRecyclerClick(String selectedItem,int position,int TYPE );
}
