/*
 * Lists amenities as rows, each with a name and an image that Picasso loads from the item's URL.
 * The list starts empty. setAmenitiesResponses replaces it and redraws, and a null list shows no
 * rows.
 */
package com.ralrilor.motorlisting.Adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrilor.motorlisting.Models.PropertyDetailsModel.AmenitiesResponse;
import com.ralrilor.motorlisting.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class AmenitiesAdapter extends RecyclerView.Adapter<AmenitiesAdapter.ViewHolder> {
    /**
     * Starts empty, so the adapter shows zero rows until data arrives.
     */
    private List<AmenitiesResponse> amenitiesResponses = new ArrayList<>();

    public void setAmenitiesResponses(List<AmenitiesResponse> amenitiesResponses) {
        this.amenitiesResponses = amenitiesResponses;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.amenity_item_rv, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.amenitiesTextView.setText(amenitiesResponses.get(position).getName());
        // Each image is scaled to 120 by 120 pixels. Picasso loads it in the background and places
        // it into this holder's view, replacing any earlier request for that recycled view.
        Picasso.get().load(amenitiesResponses.get(position).getImageUrl()).resize(120, 120).into(holder.aminitiesImageView);
    }

    @Override
    public int getItemCount() {
        // The setter accepts null, so this check keeps the row count at zero instead of failing.
        if (amenitiesResponses != null) {
            return amenitiesResponses.size();
        } else {
            return 0;
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.amenity_image_view)
        ImageView aminitiesImageView;
        @BindView(R.id.year_text_view)
        TextView amenitiesTextView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
