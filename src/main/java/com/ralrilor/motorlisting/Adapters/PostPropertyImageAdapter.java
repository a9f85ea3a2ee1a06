/*
 * Shows one image per Uri in a RecyclerView and reports taps with the row position. setUriList
 * swaps in a whole new list and redraws. Each bind loads its Uri straight into the row's
 * ImageView, and the CustomClickOnAdapter listener, when set, receives each tap on a row.
 */
package com.ralrilor.motorlisting.Adapters;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrilor.motorlisting.Interfaces.CustomClickOnAdapter;
import com.ralrilor.motorlisting.R;

import java.util.List;

public class PostPropertyImageAdapter extends RecyclerView.Adapter<PostPropertyImageAdapter.ViewHolder> {
    /**
     * Null until setUriList is called, and getItemCount returns 0 while it is null.
     */
    private List<Uri> uriList;
    private CustomClickOnAdapter customClickOnAdapter;
    private Context context;

    public PostPropertyImageAdapter(Context context) {
        this.context = context;
    }

    public void setCustomClickOnAdapter(CustomClickOnAdapter customClickOnAdapter) {
        this.customClickOnAdapter = customClickOnAdapter;
    }


    public void setUriList(List<Uri> uriList) {

        // Kept by reference, so later edits to the caller's list are not shown until another
        // notify call.
        this.uriList = uriList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.image_items_rv, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // FIT_XY stretches the image to fill the view exactly, ignoring its aspect ratio. It is
        // set on every bind, so recycled holders always share the same scaling.
        holder.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        holder.imageView.setImageURI(uriList.get(position));
    }

    @Override
    public int getItemCount() {
        if (uriList != null) {
            return uriList.size();
        }
        return 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.image_view_post_add_and_item_rv)
        ImageView imageView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The whole row is the click target, unlike the category and type adapters, which
            // listen only on their text view.
            itemView.setOnClickListener(this);

        }

        @Override
        public void onClick(View view) {
            if (customClickOnAdapter != null) {
                // Skipped when no listener is set. The position can be RecyclerView.NO_POSITION
                // (-1) mid-update.
                customClickOnAdapter.onClick(view, getAdapterPosition());
            }
        }
    }
}
