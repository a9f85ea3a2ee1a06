/*
 * Shows a list of categories as rows, each with a name and a logo loaded from a URL, and reports
 * row taps to a listener. setCategoryModelResponses replaces the whole list and redraws every row.
 * onBindViewHolder reads the current list by position, and each ViewHolder forwards clicks on its
 * whole row with its adapter position. The listener may be set before or after the list, or not at
 * all.
 */
package com.ralrilor.motorlisting.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrilor.motorlisting.Helpers.ViewHelper;
import com.ralrilor.motorlisting.Interfaces.CustomClickOnAdapter;
import com.ralrilor.motorlisting.Models.CategoryModelResponse;
import com.ralrilor.motorlisting.R;

import java.util.ArrayList;
import java.util.List;

public class PropertyTypeListAdapter extends RecyclerView.Adapter<PropertyTypeListAdapter.ViewHolder> {
    private Context context;
    /**
     * Starts empty so getItemCount gives 0 before any list is supplied; a null list passed in
     * later also yields 0.
     */
    private List<CategoryModelResponse> categoryModelResponses = new ArrayList<>();
    CustomClickOnAdapter customClickOnAdapter;
    String name;
    private ViewHelper viewHelper = new ViewHelper();
    public PropertyTypeListAdapter(Context context){
        this.context=context;
    }
    public void setCustomClickOnAdapter(CustomClickOnAdapter customClickOnAdapter) {
        this.customClickOnAdapter = customClickOnAdapter;
    }

    public void setCategoryModelResponses(List<CategoryModelResponse> categoryModelResponses) {
        // The list is stored by reference, so later edits by the caller only show after another
        // notify.
        this.categoryModelResponses = categoryModelResponses;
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
        holder.propertyTypeListButton.setText(categoryModelResponses.get(position).getName());
        name = categoryModelResponses.get(position).getName();
        // Set visible on every bind, so a recycled holder always shows its logo.
        holder.logoImageView.setVisibility(View.VISIBLE);
        viewHelper.setImageFromUrl(categoryModelResponses.get(position).getLogo(),holder.logoImageView,context);
    }
    @Override
    public int getItemCount() {
        if (categoryModelResponses != null){
            return categoryModelResponses.size();
        }
        return 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.sort_type_text_view) TextView propertyTypeListButton;
        @BindView(R.id.logo_image_view_category) ImageView logoImageView;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            // The whole row, not only the text, is the click target.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (customClickOnAdapter != null)
            {
                // getAdapterPosition is RecyclerView.NO_POSITION (-1) if the row left the data
                // before layout; the listener gets that value unchanged.
                customClickOnAdapter.onClick(v, getAdapterPosition());
            }
        }
    }
}
