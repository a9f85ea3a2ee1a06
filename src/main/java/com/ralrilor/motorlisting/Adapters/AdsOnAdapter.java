/*
 * Shows ad add-ons as checkable rows with a name, price, description and day count, and remembers
 * which add-ons are checked by their id. setAdsOnModelAdapterList swaps in the data and redraws.
 * Each bound row reads its check mark from the shared id set. A tap on the row or on the box
 * updates that set and reports the id, new state, position and the viewId given at construction to
 * the listener set with setCheckBoxInterface. Because the state is keyed by id rather than by
 * position, recycled holders show the right marks.
 */
package com.ralrilor.motorlisting.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrilor.motorlisting.Interfaces.CheckBoxInterface;
import com.ralrilor.motorlisting.Models.AdsOnModelResponse;
import com.ralrilor.motorlisting.R;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class AdsOnAdapter extends RecyclerView.Adapter<AdsOnAdapter.ViewHolder> {
    private Context context;
    /**
     * Passed back unchanged with every callback, so one listener can tell several lists apart.
     */
    private int viewId;
    private List<AdsOnModelResponse> adsOnModelResponseList;
    private CheckBoxInterface checkBoxInterface;
    /**
     * Ids of the checked add-ons. The set is never cleared by setAdsOnModelAdapterList, so an id
     * that reappears in a new list comes back checked.
     */
    private Set<Integer> checkedIdSet = new HashSet<>();

    public void setAdsOnModelAdapterList(List<AdsOnModelResponse> adsOnModelResponseList) {
        this.adsOnModelResponseList = adsOnModelResponseList;
        notifyDataSetChanged();
    }

    public AdsOnAdapter(Context context,int viewId) {
        this.context = context;
        this.viewId = viewId;
    }

    public void setCheckBoxInterface(CheckBoxInterface checkBoxInterface) {
        this.checkBoxInterface = checkBoxInterface;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.ads_on_item_rv, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.adsOnCheckBox.setText(adsOnModelResponseList.get(position).getName());
        holder.adsOnPriceTextView.setText(String.valueOf(adsOnModelResponseList.get(position).getPrice()));
        holder.descriptionTextView.setText(adsOnModelResponseList.get(position).getDescription());
        // A recycled holder shows this row's own check mark; setting it is not reported as a tap.
        holder.adsOnCheckBox.setOnCheckedChangeListener(null);
        holder.adsOnCheckBox.setChecked(checkedIdSet.contains(adsOnModelResponseList.get(position).getId()));
        holder.adsOnCheckBox.setOnCheckedChangeListener(holder);
        // Only counts above one take the plural label: 2 shows "2" plus the days string, while 1
        // or 0 use the singular day string.
        if (adsOnModelResponseList.get(position).getDays() > 1) {
            holder.daysTextView.setText(adsOnModelResponseList.get(position).getDays() + " " + context.getString(R.string.days));
        } else {
            holder.daysTextView.setText(adsOnModelResponseList.get(position).getDays() + " " + context.getString(R.string.day));
        }
    }

    @Override
    public int getItemCount() {
        // Before any list is set, the adapter reports zero rows.
        if (adsOnModelResponseList != null) {
            return adsOnModelResponseList.size();
        } else {
            return 0;
        }
    }

    /**
     * Inner rather than static, so the holder can reach the adapter's list, id set and listener.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
        @BindView(R.id.ads_on_check_box)
        CheckBox adsOnCheckBox;
        @BindView(R.id.ads_on_price_text_view)
        TextView adsOnPriceTextView;
        @BindView(R.id.description_text_view_ads_on)
        TextView descriptionTextView;
        @BindView(R.id.days_text_view)
        TextView daysTextView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            adsOnCheckBox.setOnCheckedChangeListener(this);
            // Clicking anywhere on the row toggles the box.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // setChecked fires onCheckedChanged, so a tap on the row goes through the same path as
            // a tap on the box.
            if (adsOnCheckBox.isChecked()) {
                adsOnCheckBox.setChecked(false);
            } else {
                adsOnCheckBox.setChecked(true);
            }
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // The position is read fresh from getAdapterPosition on each change rather than stored
            // at bind time, so it follows the row's current index.
            if (isChecked)
                checkedIdSet.add(adsOnModelResponseList.get(getAdapterPosition()).getId());
            else
                checkedIdSet.remove(adsOnModelResponseList.get(getAdapterPosition()).getId());
            // The listener is optional. Without one, the id set still tracks the state.
            if (checkBoxInterface != null) {
                checkBoxInterface.clickOnItem(adsOnModelResponseList.get(getAdapterPosition()).getId(), adsOnCheckBox.isChecked(), getAdapterPosition(), viewId);
            }
        }
    }
}
