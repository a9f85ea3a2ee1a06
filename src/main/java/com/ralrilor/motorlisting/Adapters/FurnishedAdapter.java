/*
 * Lists category names, one text row per CategoryModelResponse. A tap on a name reports the tapped
 * view and its adapter position to a CustomClickOnAdapter listener. The list starts empty and is
 * replaced whole by setResponseList, which redraws every row.
 */
package com.ralrilor.motorlisting.Adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrilor.motorlisting.Interfaces.CustomClickOnAdapter;
import com.ralrilor.motorlisting.Models.CategoryModelResponse;
import com.ralrilor.motorlisting.R;

import java.util.ArrayList;
import java.util.List;

public class FurnishedAdapter extends RecyclerView.Adapter<FurnishedAdapter.ViewHolder> {

    /**
     * Starts empty so getItemCount returns 0 before any data arrives.
     */
    List<CategoryModelResponse> responseList = new ArrayList<>();
    CustomClickOnAdapter customClickOnAdapter;

    public void setCustomClickOnAdapter(CustomClickOnAdapter customClickOnAdapter) {
        this.customClickOnAdapter = customClickOnAdapter;
    }

    /**
     * Stores the caller's list reference itself. A null list is allowed and counts as zero rows.
     */
    public void setResponseList(List<CategoryModelResponse> responseList) {
        this.responseList = responseList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.furnished_items_rv, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Only the name is shown, so no other row state needs resetting when holders are recycled.
        holder.furnishedTextView.setText(responseList.get(position).getName());
    }

    @Override
    public int getItemCount() {
        if(responseList != null){
            return  responseList.size();
        }else{
            return 0;
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.furnished_text_view)
        TextView furnishedTextView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            // Only the text view takes clicks, not the whole row item.
            furnishedTextView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Needs setCustomClickOnAdapter to have been called before the first tap. The position
            // is read at click time, so it reflects the row's current place in the adapter.
            customClickOnAdapter.onClick(v,getAdapterPosition());
        }
    }
}
