/*
 * Lists CategoryModelResponse names, inflated from the type row layout, in a RecyclerView and
 * reports taps. setCategoryModelResponses replaces the list and redraws it. Each row's text comes
 * from its item's name, and a tap on that text goes to the CustomClickOnAdapter listener with the
 * row position. The structure mirrors PostPropertyCategoryAdapter, apart from the layout and view
 * ids.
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

public class PostPropertyTypeAdapter extends RecyclerView.Adapter<PostPropertyTypeAdapter.ViewHolder> {
    CustomClickOnAdapter customClickOnAdapter;
    /**
     * Begins empty, so zero rows show until data is set.
     */
    private List<CategoryModelResponse> categoryModelResponses = new ArrayList<>();

    public PostPropertyTypeAdapter() {
    }

    public void setCategoryModelResponses(List<CategoryModelResponse> categoryModelResponses) {
        // Swaps the reference rather than the contents. A null argument gives zero rows through
        // getItemCount.
        this.categoryModelResponses = categoryModelResponses;
        notifyDataSetChanged();
    }

    public void setCustomClickOnAdapter(CustomClickOnAdapter customClickOnAdapter) {
        this.customClickOnAdapter = customClickOnAdapter;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.post_property_type_items_rv, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The position stays inside the list, since getItemCount reads the same list.
        holder.postPropertyTypeTextView.setText(categoryModelResponses.get(position).getName());
    }

    @Override
    public int getItemCount() {
        if (categoryModelResponses != null) {
            return categoryModelResponses.size();
        }
        return 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.post_property_type_text_view)
        TextView postPropertyTypeTextView;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Only the text view is clickable, so taps on the row's padding or other views are not
            // reported.
            postPropertyTypeTextView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (customClickOnAdapter != null) {
                // Nothing happens without a listener. The position can be RecyclerView.NO_POSITION
                // (-1) while the adapter is updating.
                customClickOnAdapter.onClick(view, getAdapterPosition());
            }
        }

    }
}
