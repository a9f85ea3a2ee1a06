/*
 * Fills a RecyclerView from one of two lists, using one row layout for both: drop-down items with
 * a name, id and optional logo, or check-box items that can be toggled. When both lists are set,
 * the drop-down list wins for counting and binding. A click goes to DropDownInterface if it is
 * set, otherwise to CheckBoxInterface. A check-box click flips the item's stored state, shows or
 * hides its tick, then reports the new state. The viewType given at construction goes back with
 * every callback, so a caller sharing one listener can tell which adapter fired.
 */
package com.ralrilor.motorlisting.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrilor.motorlisting.Helpers.ViewHelper;
import com.ralrilor.motorlisting.Interfaces.CheckBoxInterface;
import com.ralrilor.motorlisting.Interfaces.DropDownInterface;
import com.ralrilor.motorlisting.Models.CheckBoxModel;
import com.ralrilor.motorlisting.Models.DropDownModel;
import com.ralrilor.motorlisting.R;

import java.util.List;

public class DropDownAdapter extends RecyclerView.Adapter<DropDownAdapter.ViewHolder> {
    private ViewHelper viewHelper = new ViewHelper();
    private List<DropDownModel> listItem;
    boolean isForMuliSelect;
    private CheckBoxInterface checkBoxInterface;
    private List<CheckBoxModel> checkBoxModelList;
    private DropDownInterface dropDownInterface;
    private Context context;
    /**
     * This is a caller-chosen tag passed to the callbacks, not RecyclerView's view type, which
     * onCreateViewHolder ignores.
     */
    private int viewType;


    public DropDownAdapter(Context context, int viewType) {
        this.context = context;
        this.viewType = viewType;
    }
    public DropDownAdapter(Context context, int viewType ,boolean isForMuliSelect) {
        this.context = context;
        this.viewType = viewType;
        this.isForMuliSelect = isForMuliSelect;
    }
    public void setCheckBoxModelList(List<CheckBoxModel> checkBoxModelList) {
        this.checkBoxModelList = checkBoxModelList;
        notifyDataSetChanged();
    }

    public void setCheckBoxInterface(CheckBoxInterface checkBoxInterface) {
        this.checkBoxInterface = checkBoxInterface;
    }

    public void setListItem(List<DropDownModel> listItem) {
        this.listItem = listItem;
        notifyDataSetChanged();
    }
    /**
     * This empties the very list given to setListItem, since only its reference is kept.
     * setListItem must have been called first.
     */
    public void clearList() {
        this.listItem.clear();
        notifyDataSetChanged();
    }

    public void setDropDownInterface(DropDownInterface dropDownInterface) {
        this.dropDownInterface = dropDownInterface;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row inflates sort_items_rv, whatever the viewType parameter is.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.sort_items_rv, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Checks the same order as getItemCount, so positions always index the list that was
        // counted.
        if (listItem != null) {
            holder.bindListItem(listItem.get(position));
        } else if (checkBoxModelList != null) {
            holder.bindCheckBoxModel(checkBoxModelList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        if (listItem != null) {
            return listItem.size();
        } else if (checkBoxModelList != null) {
            return checkBoxModelList.size();
        } else {
            return 0;
        }

    }

    /**
     * A non-static inner class, so it can read the adapter's lists, listeners, viewType and
     * context.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.sort_type_text_view)
        TextView dropDownTextView;
        @BindView(R.id.line_sort_layout)
        RelativeLayout lineView;
        @BindView(R.id.logo_image_view_category)
        ImageView logoImageview;
        @BindView(R.id.check_image_view)
        ImageView checkImageView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The drop-down path reads listItem, so setting DropDownInterface assumes setListItem
            // was also called.
            if (dropDownInterface != null) {
                dropDownInterface.onClick(listItem.get(getAdapterPosition()).getItemName(), viewType, listItem.get(getAdapterPosition()).getItemId());
            } else if (checkBoxInterface != null) {
                // The model is changed in place, so the state survives rebinding. For example,
                // tapping a checked item sets it false, hides the tick, and reports (id, false,
                // position, viewType).
                if (checkBoxModelList.get(getAdapterPosition()).isChecked()) {
                    checkBoxModelList.get(getAdapterPosition()).setChecked(false);
                    checkImageView.setVisibility(View.INVISIBLE);
                } else {
                    checkBoxModelList.get(getAdapterPosition()).setChecked(true);
                    checkImageView.setVisibility(View.VISIBLE);
                }
                checkBoxInterface.clickOnItem(checkBoxModelList.get(getAdapterPosition()).getItemId(), checkBoxModelList.get(getAdapterPosition()).isChecked(), getAdapterPosition(), viewType);
            }
        }

        void bindListItem(DropDownModel dropDownModel) {
            // The divider is hidden only on the last row. With five items, position 4 gets GONE
            // and positions 0 to 3 get VISIBLE.
            if (getAdapterPosition() == listItem.size() - 1) {
                lineView.setVisibility(View.GONE);
            } else {
                lineView.setVisibility(View.VISIBLE);
            }
            // The item name must not be null, because trim() is called on it.
            dropDownTextView.setText(dropDownModel.getItemName().trim());
            // The logo shows only for a non-null, non-empty URL. Otherwise it is GONE, so the row
            // keeps no space for it.
            if(dropDownModel.getLogo() != null) {
                if (!dropDownModel.getLogo().isEmpty()) {
                    logoImageview.setVisibility(View.VISIBLE);
                    viewHelper.setImageFromUrl(dropDownModel.getLogo(), logoImageview, context);
                } else {
                    logoImageview.setVisibility(View.GONE);
                }
            }else {
                logoImageview.setVisibility(View.GONE);
            }
        }

        void bindCheckBoxModel(CheckBoxModel checkBoxModel) {
            if (getAdapterPosition() == checkBoxModelList.size() - 1) {
                lineView.setVisibility(View.GONE);
            } else {
                lineView.setVisibility(View.VISIBLE);
            }
            dropDownTextView.setText(checkBoxModel.getItemName().trim());
            if(checkBoxModel.getImageUrl() != null) {
                if (!checkBoxModel.getImageUrl().isEmpty()) {
                    logoImageview.setVisibility(View.VISIBLE);
                    viewHelper.setImageFromUrl(checkBoxModel.getImageUrl(), logoImageview, context);
                } else {
                    logoImageview.setVisibility(View.GONE);
                }
            }else{
                logoImageview.setVisibility(View.GONE);
            }

            // Set on every bind because a recycled holder still carries the previous row's tick
            // state.
            if (checkBoxModel.isChecked()) {
                checkImageView.setVisibility(View.VISIBLE);
            } else {
                checkImageView.setVisibility(View.GONE);
            }
        }
    }
}
