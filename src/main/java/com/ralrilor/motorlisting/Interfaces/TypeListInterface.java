/*
 * Callback that reports the selected category item and its position.
 */
package com.ralrilor.motorlisting.Interfaces;

import com.ralrilor.motorlisting.Models.CategoryModelResponse;

public interface TypeListInterface {
    void onItemSelected( CategoryModelResponse item,int position);
}
