/*
 * Shows sort options as text rows and reports taps by adapter position. setSortModelResponses
 * replaces the list, stores a context and redraws every row. Each row shows the option's name
 * after passing it through TextHelper.checkStringIfNull. Clicks call the listener directly, so
 * setCustomClickOnAdapter must run before any row can be tapped.
 */
package com.ralrilor.motorlisting.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrilor.motorlisting.Helpers.TextHelper;
import com.ralrilor.motorlisting.Interfaces.CustomClickOnAdapter;
import com.ralrilor.motorlisting.Models.SortModelResponse;
import com.ralrilor.motorlisting.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Sort options adapter.
 */
public class SortAdapter extends RecyclerView.Adapter<SortAdapter.ViewHolder> {
    /**
     * Empty at first, so no rows appear before the first set; a null list passed later also gives
     * 0.
     */
    private List<SortModelResponse> sortModelResponses = new ArrayList<>();
    private TextHelper textHelper = new TextHelper();
    private CustomClickOnAdapter customClickOnAdapter;
    private Context context;

    public void setCustomClickOnAdapter(CustomClickOnAdapter customClickOnAdapter) {
        this.customClickOnAdapter = customClickOnAdapter;
    }

    public void setSortModelResponses(List<SortModelResponse> sortModelResponses, Context context) {
        // Stored by reference; later changes by the caller need another notify to appear.
        this.sortModelResponses = sortModelResponses;
        this.context = context;
        notifyDataSetChanged();
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sort_items_rv, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.sortTypeTextView.setText(textHelper.checkStringIfNull(sortModelResponses.get(position).getName()));
    }

    @Override
    public int getItemCount() {
        if (sortModelResponses != null){
            return sortModelResponses.size();
        }
        return 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.sort_type_text_view) TextView sortTypeTextView;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            // The whole row is the click target.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Precondition: customClickOnAdapter must be set. The position is
            // RecyclerView.NO_POSITION if the row has left the data.
            customClickOnAdapter.onClick(v,getAdapterPosition());
        }
    }
}
