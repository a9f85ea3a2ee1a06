/*
 * Shows vehicle listings in a RecyclerView, where a null entry in the list stands for a loading
 * row. The caller first hands over its list with setPropertyModelResponseList. The adapter keeps
 * that reference and changes it in place through addNull, removeNull, addNewItems, removeItem and
 * the favourite toggle. getItemViewType picks the row kind from whether the entry is null,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills listing rows through
 * populateItemRows. Taps on a row go to itemClicked, and taps on the favourite icon flip the
 * listing's flag and report it to clickOnItem.
 */
package com.ralrilor.motorlisting.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.ralrilor.motorlisting.Helpers.HelperClass;
import com.ralrilor.motorlisting.Helpers.TextHelper;
import com.ralrilor.motorlisting.Helpers.ViewHelper;
import com.ralrilor.motorlisting.Interfaces.CustomClickOnAdapter;
import com.ralrilor.motorlisting.Interfaces.CustomClickOnItem;
import com.ralrilor.motorlisting.Models.PropertyModel.PropertyImagesResponse;
import com.ralrilor.motorlisting.Models.PropertyModel.PropertyModelResponse;
import com.ralrilor.motorlisting.R;

import java.util.List;

public class PropertyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private TextHelper textHelper;
    CustomClickOnAdapter itemClicked;
    CustomClickOnItem clickOnItem;
    /**
     * Row kinds returned by getItemViewType and tested in onCreateViewHolder. Any value other than
     * VIEW_TYPE_ITEM yields a loading row.
     */
    private final int VIEW_TYPE_ITEM = 0;
    private final int VIEW_TYPE_LOADING = 1;
    HelperClass helperClass = new HelperClass();
    private ViewHelper viewHelper = new ViewHelper();
    /**
     * Highest position already animated by setAnimation. Starting at -1 lets position 0 animate.
     */
    private int lastPosition = -1;
    private List<PropertyModelResponse> propertyModelResponseList;
    private Context context;

    /**
     * The row click listener is not taken here. Until setItemClicked is called,
     * ItemViewHolder.onClick drops row taps.
     */
    public PropertyAdapter(Context context, CustomClickOnItem clickOnItem) {
        textHelper = new TextHelper();
        this.context = context;
        this.clickOnItem = clickOnItem;
    }

    public void setItemClicked(CustomClickOnAdapter itemClicked) {
        this.itemClicked = itemClicked;
    }

    /**
     * The list is kept by reference, not copied, so later changes made through this adapter also
     * change the caller's list. A null list shows as no rows.
     */
    public void setPropertyModelResponseList(List<PropertyModelResponse> propertyModelResponseList) {
        this.propertyModelResponseList = propertyModelResponseList;
        notifyDataSetChanged();
    }

    /**
     * The added null becomes a loading row at the end. The list must already be set.
     */
    public void addNull() {
        propertyModelResponseList.add(null);
        notifyDataSetChanged();
    }

    public void removeNull() {
        // Removes only the first null found. A list with no null is left as it is, but all rows
        // are still refreshed.
        propertyModelResponseList.remove(null);
        notifyDataSetChanged();
    }

    /**
     * A listing gets an ItemViewHolder with the listing card; a null entry gets a
     * LoadingViewHolder with item_loading.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        if (viewType == VIEW_TYPE_ITEM)
            return new ItemViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.new_property_item_rv, viewGroup, false));
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_loading, viewGroup, false);

        return new LoadingViewHolder(v);

    }

    /**
     * The holder's class follows the view type chosen for this position, so the instanceof test
     * picks the matching fill method.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof ItemViewHolder) {
            populateItemRows((ItemViewHolder) viewHolder, position);
        } else if (viewHolder instanceof LoadingViewHolder) {
            showLoadingView((LoadingViewHolder) viewHolder, position);
        }

    }

    /**
     * Plays the entry animation only for positions beyond any seen before, so scrolling back up
     * does not replay it. For example, with lastPosition 4, binding position 3 does nothing, while
     * binding 5 animates and sets lastPosition to 5.
     */
    private void setAnimation(View viewToAnimate, int position) {
        if (position > lastPosition) {
            Animation animation = AnimationUtils.loadAnimation
                    (context, R.anim.pop_enter);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }

    /**
     * The position must be within the list, or the remove call throws IndexOutOfBoundsException.
     */
    public void removeItem(int position) {

        propertyModelResponseList.remove(position);
        notifyItemRemoved(position);


    }

    public void addNewItems(List<PropertyModelResponse> newItemList) {
        // A null batch is ignored. The list must already be set, since its size is read first.
        if (newItemList != null) {
            int previousItemCount = propertyModelResponseList.size();

            // The new items are appended after the rows already shown.
            if (propertyModelResponseList.size() > 0) {
                propertyModelResponseList.addAll(newItemList);
            } else {
                propertyModelResponseList.remove(null);

                propertyModelResponseList.addAll(newItemList);
            }


            // The range starts at the old size. For example, with 10 old items and 5 new ones,
            // positions 10 to 14 are reported as inserted.
            notifyItemRangeInserted(previousItemCount, newItemList.size());
        }
    }

    @Override
    public int getItemCount() {
        // Before a list is set, the adapter reports no rows.
        if (propertyModelResponseList != null) {
            return propertyModelResponseList.size();
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Only positions below getItemCount are asked for, so the list is set here. A null entry
        // is what marks the loading row.
        if (propertyModelResponseList.get(position) == null) {
            return VIEW_TYPE_LOADING;
        } else {
            return VIEW_TYPE_ITEM;
        }
    }

    /**
     * Each call sets a new click listener; it reads the row's position when tapped, as rows move
     * without being bound again after removeItem.
     */
    private void populateItemRows(final ItemViewHolder viewHolder, final int position) {
        viewHolder.categoryTitleTextView.setText(textHelper.checkStringIfNull(propertyModelResponseList.get(position).getCategory()));
        viewHolder.categoryTitleTextView.setText(textHelper.checkStringIfNull(propertyModelResponseList.get(position).getCategory()));
        viewHolder.addressTextView.setText(textHelper.checkStringIfNull(propertyModelResponseList.get(position).getAddress()));
        viewHolder.priceTextView.setText(textHelper.checkStringIfNull(propertyModelResponseList.get(position).getPrice()));
        // Each bind gives the pager a new SliderAdapter with this listing's images, replacing the
        // one from the row's previous listing.
        viewHolder.setViewPager(propertyModelResponseList.get(position).getPropertyImages());

        // String.valueOf turns a null into the text "null" before the null check sees it.
        viewHolder.carMileageTextView.setText(textHelper.checkStringIfNull(String.valueOf(propertyModelResponseList.get(position).getMileage())));
        viewHolder.carColorTextView.setText(textHelper.checkStringIfNull(String.valueOf(propertyModelResponseList.get(position).getExteriorColor())));
        viewHolder.carTransmissionTextView.setText(textHelper.checkStringIfNull(String.valueOf(propertyModelResponseList.get(position).getTransmission())));

        // The icon is drawn from the stored flag on every bind, since a recycled row may still
        // show another listing's icon.
        if (propertyModelResponseList.get(position).isFavourie()) {
            viewHolder.favouriteImageview.setImageResource(R.drawable.favourite_icon);
        } else {
            viewHolder.favouriteImageview.setImageResource(R.drawable.un_favourite_icon);
        }

        viewHolder.favouriteImageview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int position = viewHolder.getAdapterPosition();
                if (position == RecyclerView.NO_POSITION)
                    return;
                if (propertyModelResponseList.get(position).isFavourie()) {
                    viewHolder.favouriteImageview.setImageResource(R.drawable.favourite_icon);
                    propertyModelResponseList.get(position).setFavourie(false);
                } else {
                    viewHolder.favouriteImageview.setImageResource(R.drawable.un_favourite_icon);
                    propertyModelResponseList.get(position).setFavourie(true);
                }

                // Reports the listing's id, its flag after the flip, and the position read at tap
                // time. clickOnItem is used without a null check, so the constructor must be given
                // one.
                clickOnItem.onItemClicked(propertyModelResponseList.get(position).getId(), propertyModelResponseList.get(position).isFavourie(), position);
                // Rebinds every row, so populateItemRows redraws this row's icon from the updated
                // flag.
                notifyDataSetChanged();

            }
        });

    }

    /**
     * The annotated fields are filled when ButterKnife.bind runs in the constructor, and are null
     * before that.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.car_price_text_view)
        TextView priceTextView;
        @BindView(R.id.category_text_view)
        TextView categoryTitleTextView;
        @BindView(R.id.address_text_view)
        TextView addressTextView;
        @BindView(R.id.car_mileage_text_view)
        TextView carMileageTextView;
        @BindView(R.id.car_color_text_view)
        TextView carColorTextView;
        @BindView(R.id.car_transmission_text_view)
        TextView carTransmissionTextView;
        @BindView(R.id.favourite_image_view)
        ImageView favouriteImageview;
        @BindView(R.id.view_pager_slider_adapter)
        ViewPager viewPager;
        @BindView(R.id.slider_indicator)
        TabLayout indicator;

        ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // A tap anywhere on the row goes to onClick below. The favourite icon gets its own
            // listener in populateItemRows.
            itemView.setOnClickListener(this);
        }

        /**
         * A tap while the row has no position (being removed, or before the rows are laid out
         * again after a refresh) is ignored.
         */
        @Override
        public void onClick(View view) {
            if (itemClicked != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                itemClicked.onClick(view, getAdapterPosition());
            }
        }

        /**
         * Passing true lets the indicator rebuild its tabs when the pager adapter's data changes.
         * It is set up again after each new adapter.
         */
        void setViewPager(List<PropertyImagesResponse> propertyImagesResponseList) {
            viewPager.setAdapter(new SliderAdapter(context, propertyImagesResponseList));
            indicator.setupWithViewPager(viewPager, true);
        }
    }

    /**
     * The position is not used. The loading row shows the item_loading layout as inflated.
     */
    private void showLoadingView(LoadingViewHolder viewHolder, int position) {
        //ProgressBar would be displayed

    }

    private class LoadingViewHolder extends RecyclerView.ViewHolder {
        ProgressBar progressBar;

        public LoadingViewHolder(@NonNull View itemView) {
            super(itemView);
            // Returns null if item_loading has no view with this id.
            progressBar = itemView.findViewById(R.id.progress_bar);
        }
    }

}
