/*
 * Keeps a list of PropertyModelResponse entries and reports its size as the item count. Its
 * ViewHolder wraps an item view without looking up any child views.
 */
package com.ralrilor.motorlisting.Adapters;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrilor.motorlisting.Models.PropertyModel.PropertyModelResponse;

import java.util.ArrayList;
import java.util.List;

public class FilterPropertyTypeAdapter extends RecyclerView.Adapter<FilterPropertyTypeAdapter.ViewHolder> {
    /**
     * Starts as an empty list, so the count is 0 until entries are added.
     */
    private List<PropertyModelResponse> propertyModelResponses = new ArrayList<>();

    @NonNull
    @Override
    public FilterPropertyTypeAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull FilterPropertyTypeAdapter.ViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        // Both branches return the list size.
        if (propertyModelResponses != null) {
            return propertyModelResponses.size();
        }
        return propertyModelResponses.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
