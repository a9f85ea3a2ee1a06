/*
 * Lists CategoryModelResponse names in a RecyclerView and reports which one was tapped.
 * setCategoryModelResponses replaces the whole list and redraws everything. Each row shows its
 * item's name, and a tap on that text reaches the CustomClickOnAdapter listener with the row
 * position.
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

public class PostPropertyCategoryAdapter extends RecyclerView.Adapter<PostPropertyCategoryAdapter.ViewHolder> {
    CustomClickOnAdapter customClickOnAdapter;
    /**
     * Starts empty so the adapter shows zero rows before any data arrives.
     */
    private List<CategoryModelResponse> categoryModelResponses = new ArrayList<>();

    public PostPropertyCategoryAdapter() {
    }

    public void setCategoryModelResponses(List<CategoryModelResponse> categoryModelResponses) {
        // Swaps the reference, not the contents. A null argument is accepted and gives zero rows
        // through getItemCount.
        this.categoryModelResponses = categoryModelResponses;
        notifyDataSetChanged();
    }

    public void setCustomClickOnAdapter(CustomClickOnAdapter customClickOnAdapter) {
        this.customClickOnAdapter = customClickOnAdapter;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.post_property_category_items_rv, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The position is always inside the current list because getItemCount reads that same
        // list.
        holder.postPropertyCategoryTextView.setText(categoryModelResponses.get(position).getName());
    }

    @Override
    public int getItemCount() {
        if (categoryModelResponses != null) {
            return categoryModelResponses.size();
        }
        return 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        @BindView(R.id.post_property_category_text_view)
        TextView postPropertyCategoryTextView;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Only the text view listens, so taps elsewhere in the row are not reported.
            postPropertyCategoryTextView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (customClickOnAdapter != null) {
                // With no listener set, taps do nothing. The position passed on can be
                // RecyclerView.NO_POSITION (-1) during an update.
                customClickOnAdapter.onClick(view, getAdapterPosition());
            }
        }
    }
}
