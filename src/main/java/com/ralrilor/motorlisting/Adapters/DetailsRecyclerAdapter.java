/*
 * Builds a details screen as a list of up to three titled sections, each holding its own nested
 * RecyclerView: facts, then advance options, then extra features in a two-column grid. setList
 * stores four lists and redraws. itemList only sets how many sections appear, while the other
 * three lists feed the nested adapters. Each bind picks its section from the holder's position and
 * attaches a fresh inner adapter.
 */
package com.ralrilor.motorlisting.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrilor.motorlisting.Models.FactAndAdvanceOptionModel;
import com.ralrilor.motorlisting.Models.PropertyDetailsModel.AmenitiesResponse;
import com.ralrilor.motorlisting.R;

import java.util.List;

public class DetailsRecyclerAdapter extends RecyclerView.Adapter<DetailsRecyclerAdapter.ViewHolder> {
    private Context context;
    private List<FactAndAdvanceOptionModel> factList, advnaceOptionList;
    /**
     * Only its size is read. A list of three shows all three sections, and a shorter one drops the
     * later ones.
     */
    private List<Object> itemList;
    private List<AmenitiesResponse> extraFeatureList;

    public DetailsRecyclerAdapter(Context context) {
        this.context = context;
    }


    /**
     * Must be called before anything shows: until then itemList is null and the count is zero.
     */
    public void setList(List<Object> itemList,List<FactAndAdvanceOptionModel> factList, List<FactAndAdvanceOptionModel> advnaceOptionList,List<AmenitiesResponse> extraFeatureList) {
        this.advnaceOptionList = advnaceOptionList;
        this.itemList = itemList;
        this.factList = factList;
        this.extraFeatureList = extraFeatureList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.details_recycler_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The position parameter is unused; bind reads the holder's own adapter position instead.
        holder.bind();
    }

    @Override
    public int getItemCount() {
        return itemList != null ? itemList.size() : 0;
    }

    /**
     * Inner, so bind can read the context and the lists stored by setList.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.recycler_text_view)
        TextView detailsTextView;
        @BindView(R.id.details_recycler)
        RecyclerView detailRecycler;
        private FactAndAdvanceOptionAdapter factAdapter;
        private FactAndAdvanceOptionAdapter advanceOptionAdapter;
        private AmenitiesAdapter amenitiesAdapter;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bind() {
            // Position 0 gives facts, 1 advance options and 2 extra features. A position of 3 or
            // more changes nothing, so a recycled holder keeps its earlier title and inner list.
            if (getAdapterPosition() == 0) {
                detailsTextView.setText(context.getString(R.string.facts));
                // A new layout manager and inner adapter are made on every bind, so a rebind after
                // setList shows the new lists.
                detailRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
                factAdapter = new FactAndAdvanceOptionAdapter(context);
                detailRecycler.setAdapter(factAdapter);
                factAdapter.setFactAndAdvanceOptionModel(factList);
            } else if (getAdapterPosition() == 1) {
                detailsTextView.setText(context.getString(R.string.advance_option));
                detailRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
                advanceOptionAdapter = new FactAndAdvanceOptionAdapter(context);
                detailRecycler.setAdapter(advanceOptionAdapter);
                advanceOptionAdapter.setFactAndAdvanceOptionModel(advnaceOptionList);
            } else if (getAdapterPosition() == 2) {
                detailsTextView.setText(context.getString(R.string.extra_features));
                // Amenity tiles are laid out two per row.
                detailRecycler.setLayoutManager(new GridLayoutManager(context, 2));
                amenitiesAdapter = new AmenitiesAdapter();
                detailRecycler.setAdapter(amenitiesAdapter);
                amenitiesAdapter.setAmenitiesResponses(extraFeatureList);
            }
        }
    }
}
