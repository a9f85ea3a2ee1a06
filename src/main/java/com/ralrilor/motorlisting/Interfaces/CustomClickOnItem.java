package com.ralrilor.motorlisting.Interfaces;

/**
 * Item click callback that carries the checked state and the item's id as well as its position.
 */
public interface CustomClickOnItem {
    void onItemClicked(int position, Boolean isChecked, int id);
}
