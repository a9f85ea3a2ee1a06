package com.ralrilor.motorlisting.Interfaces;

/**
 * Item click callback that carries the item's id and favourite state as well as its position.
 */
public interface CustomClickOnItem {
    void onItemClicked(int id, Boolean isFavourite, int position);
}
