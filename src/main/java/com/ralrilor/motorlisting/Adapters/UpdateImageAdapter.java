/*
 * Shows the images being edited, each row an image with a delete icon. An image comes either from
 * a remote URL or from a local Uri. setImageModelList replaces the list and redraws every row, and
 * binding picks the source row by row. Only the delete icon is clickable, and its taps go to the
 * optional listener with the row's adapter position.
 */
package com.ralrilor.motorlisting.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrilor.motorlisting.Helpers.ViewHelper;
import com.ralrilor.motorlisting.Interfaces.CustomClickOnAdapter;
import com.ralrilor.motorlisting.Models.UpdateImageModel;
import com.ralrilor.motorlisting.R;

import java.util.List;

public class UpdateImageAdapter extends RecyclerView.Adapter<UpdateImageAdapter.ViewHolder> {
    private Context context;
    /**
     * No default list: it stays null until setImageModelList runs, and getItemCount then returns
     * 0, so binding never reads a null list.
     */
    private List<UpdateImageModel> imageModelList;
    private ViewHelper viewHelper = new ViewHelper();
    private CustomClickOnAdapter customClickOnAdapter;

    public UpdateImageAdapter(Context context){
        this.context=context;
    }

    public void setCustomClickOnAdapter(CustomClickOnAdapter customClickOnAdapter) {
        this.customClickOnAdapter = customClickOnAdapter;
    }

    public void setImageModelList(List<UpdateImageModel> imageModelList) {
        this.imageModelList = imageModelList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.image_items_rv, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // Shown on every bind so a recycled holder always exposes its delete icon.
        holder.deleteImageView.setVisibility(View.VISIBLE);
        // A non-null URL wins. For example, an item with both a URL and a Uri loads the URL, while
        // one with only a Uri is shown through setImageURI.
        if (imageModelList.get(position).getImageFromUrl() != null)
            viewHelper.setImageFromUrl(
                    imageModelList.get(position).getImageFromUrl(),
                    holder.propertyImageView,
                    context
            );
        else
            holder.propertyImageView.setImageURI(
                    imageModelList.get(position).getImageFromUri()
            );
    }

    @Override
    public int getItemCount() {
        // A null list and an empty one both give a count of 0.
        if (imageModelList != null && imageModelList.size() > 0)
            return imageModelList.size();
        return 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.image_view_post_add_and_item_rv) ImageView propertyImageView;
        @BindView(R.id.delete_image_view_item_rv) ImageView deleteImageView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Only the delete icon listens; tapping the image itself does nothing here.
            deleteImageView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

            if (customClickOnAdapter != null){
                // The listener gets the tapped row's adapter position, which is
                // RecyclerView.NO_POSITION if the row is no longer bound to data.
                customClickOnAdapter.onClick(v, getAdapterPosition());
            }
        }
    }
}
