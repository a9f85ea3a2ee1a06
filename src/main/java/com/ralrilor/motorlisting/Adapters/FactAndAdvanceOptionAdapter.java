/*
 * Shows a list of attribute/value pairs, one row per FactAndAdvanceOptionModel, with two text
 * views per row. Rows are not clickable. The adapter shows nothing until
 * setFactAndAdvanceOptionModel supplies a list.
 */
package com.ralrilor.motorlisting.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrilor.motorlisting.Models.FactAndAdvanceOptionModel;
import com.ralrilor.motorlisting.R;

import java.util.List;

public class FactAndAdvanceOptionAdapter extends RecyclerView.Adapter<FactAndAdvanceOptionAdapter.ViewHolder> {
    private Context context;
    private List<FactAndAdvanceOptionModel> list;

    public FactAndAdvanceOptionAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list reference and redraws all rows. Passing null makes the item count 0.
     */
    public void setFactAndAdvanceOptionModel(List<FactAndAdvanceOptionModel> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public FactAndAdvanceOptionAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fact_and_advance_option_item_rv, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FactAndAdvanceOptionAdapter.ViewHolder holder, int position) {
        // Only reached when getItemCount is above zero, so list is non-null here.
        holder.bind(list.get(position));
    }

    @Override
    public int getItemCount() {
        if (list != null) {
            return list.size();
        } else {
            return 0;
        }
    }

    /**
     * Holds the two text views looked up once per inflated row, so binding only sets text.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.attr_text_view_facts_adv_option_item_rv)
        TextView attrTextView;
        @BindView(R.id.value_text_view_facts_adv_option_item_rv)
        TextView valueTextView;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bind(FactAndAdvanceOptionModel model) {
            attrTextView.setText(model.getAttrName());
            valueTextView.setText(model.getValueName());
        }
    }
}
