/*
 * Shows labelled checkboxes whose checked state is stored in the CheckBoxModel items themselves,
 * with an image beside each label when viewId is 2. A tap on a box writes the new state into its
 * model and reports the item id, state, position and viewId to the listener set by setClickOnItem.
 * In single-select mode it then unchecks every other item and redraws, so at most one item stays
 * checked.
 */
package com.ralrilor.motorlisting.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrilor.motorlisting.Helpers.ViewHelper;
import com.ralrilor.motorlisting.Interfaces.CheckBoxInterface;
import com.ralrilor.motorlisting.Models.CheckBoxModel;
import com.ralrilor.motorlisting.R;

import java.util.List;

public class CheckBoxAdapter extends RecyclerView.Adapter<CheckBoxAdapter.ViewHolder> {
    private Context context;
    private List<CheckBoxModel> listItem;
    private CheckBoxInterface checkBoxInterface;
    /**
     * Stays 0 with the one-argument constructor. A value of 2 turns on the row image.
     */
    private int viewId;
    /**
     * False unless the three-argument constructor sets it.
     */
    private boolean isForSingleClick;

    public CheckBoxAdapter(Context context, int viewId) {
        this.context = context;
        this.viewId = viewId;
    }

    public CheckBoxAdapter(Context context, int viewId, boolean isForSingleClick) {
        this.context = context;
        this.viewId = viewId;
        this.isForSingleClick = isForSingleClick;
    }

    public CheckBoxAdapter(Context context) {
        this.context = context;
    }

    public void setListItem(List<CheckBoxModel> listItem) {
        this.listItem = listItem;
        notifyDataSetChanged();
    }

    public void setClickOnItem(CheckBoxInterface checkBoxInterface) {
        this.checkBoxInterface = checkBoxInterface;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.check_box_item_rv, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Only viewId 2 shows and loads the image. For other values, the image view keeps the
        // visibility the layout gives it.
        if (viewId == 2) {
            holder.checkBoxImageView.setVisibility(View.VISIBLE);
            new ViewHelper().setImageFromUrl(listItem.get(position).getImageUrl(), holder.checkBoxImageView, context);
        }
        holder.checkBox.setText(listItem.get(position).getItemName());
        // The state comes from the model on every bind, so a recycled box never keeps another
        // row's mark.
        if (listItem.get(position).isChecked()) {
            holder.checkBox.setChecked(true);
        } else {
            holder.checkBox.setChecked(false);
        }
    }

    @Override
    public int getItemCount() {
        if (listItem != null) {
            return listItem.size();
        } else {
            return 0;
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.check_box_image_view)
        ImageView checkBoxImageView;
        @BindView(R.id.use_my_current_profile_data_check_box)
        CheckBox checkBox;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Only clicks on the box are handled. setChecked during binding fires no click, so
            // binding never writes back into the model.
            checkBox.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // By the time onClick runs the box has already toggled, so isChecked gives the new
            // state.
            listItem.get(getAdapterPosition()).setChecked(checkBox.isChecked());
            if (checkBoxInterface != null) {
                checkBoxInterface.clickOnItem(listItem.get(getAdapterPosition()).getItemId(), checkBox.isChecked(), getAdapterPosition(), viewId);
            }
            // Items are matched by id, not by position. For example, tapping the item with id 7
            // among ids 3, 7 and 9 unchecks 3 and 9 and leaves 7 as tapped.
            if (isForSingleClick) {

                for (CheckBoxModel checkBoxModel : listItem) {
                    if (listItem.get(getAdapterPosition()).getItemId() != checkBoxModel.getItemId()) {
                        checkBoxModel.setChecked(false);
                    }
                }

                // A full redraw lets the other rows show their cleared state.
                notifyDataSetChanged();
            }
        }
    }
}
