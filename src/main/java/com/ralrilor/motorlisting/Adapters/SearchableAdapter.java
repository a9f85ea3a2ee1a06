/*
 * Lists searchable spinner entries as plain text rows and reports which row was tapped.
 * setSearchableList swaps in a new list and redraws all rows. Binding shows getSearchableName for
 * the row's position. Each ViewHolder passes clicks on its whole row to the optional listener,
 * together with its adapter position.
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

import com.ralrilor.motorlisting.Interfaces.CustomClickOnAdapter;
import com.ralrilor.motorlisting.Models.SearchableSpinnerModel;
import com.ralrilor.motorlisting.R;

import java.util.ArrayList;

public class SearchableAdapter extends RecyclerView.Adapter<SearchableAdapter.ViewHolder> {
    private Context context;
    /**
     * Empty by default, so no rows appear until a list is set; a null list also gives a count of
     * 0.
     */
    private ArrayList<SearchableSpinnerModel> searchableList = new ArrayList<>();
    private CustomClickOnAdapter customClickOnAdapter;


    public SearchableAdapter(Context context){
        this.context=context;
    }
    public void setSearchableList(ArrayList<SearchableSpinnerModel> searchableList) {
        // Kept by reference, not copied; edits the caller makes afterwards need another notify to
        // appear.
        this.searchableList = searchableList;
        notifyDataSetChanged();
    }

    public void setCustomClickOnAdapter(CustomClickOnAdapter customClickOnAdapter) {
        this.customClickOnAdapter = customClickOnAdapter;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.searchable_item_rv, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // RecyclerView only binds positions from 0 to getItemCount()-1, so no bounds check is
        // needed here.
        holder.SearchableTextView.setText(searchableList.get(position).getSearchableName());
    }

    @Override
    public int getItemCount() {
        if (searchableList != null){
            return searchableList.size();
        }
        return 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.searchable_text_view) TextView SearchableTextView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            itemView.setOnClickListener(this);
        }
            @Override
        public void onClick(View v) {
                // Taps that arrive before a listener is set are dropped.
                if (customClickOnAdapter != null)
                {
                    // May pass RecyclerView.NO_POSITION if the row was removed before layout.
                    customClickOnAdapter.onClick(v, getAdapterPosition());
                }
        }
    }
}
