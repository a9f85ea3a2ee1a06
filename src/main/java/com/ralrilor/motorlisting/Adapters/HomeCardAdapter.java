/*
 * Feeds listing cards to a RecyclerView, where a null entry at the end of the backing list stands
 * for a loading row drawn as a progress bar. setList installs the first page and appends that
 * null, addItem swaps it for the next page plus a fresh null, and removeLoaderIfExist drops nulls
 * again. Each card binds an image pager through SliderAdapter, a title, color with mileage, price
 * and a favourite icon; icon taps flip the stored flag and reach CustomClickOnItem, other card
 * taps reach CustomClickOnAdapter.
 */
package com.ralrilor.motorlisting.Adapters;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.ralrilor.motorlisting.Interfaces.CustomClickOnAdapter;
import com.ralrilor.motorlisting.Interfaces.CustomClickOnItem;
import com.ralrilor.motorlisting.Models.PropertyModel.PropertyImagesResponse;
import com.ralrilor.motorlisting.Models.PropertyModel.PropertyModelResponse;
import com.ralrilor.motorlisting.R;

import java.util.List;

public class HomeCardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Held by reference, so the caller's list and this one change together; null until a non-empty
     * list is set, and its last entry is the null loader while one is shown.
     */
    private List<PropertyModelResponse> list;
    /**
     * Both listeners may stay null and are checked before each call; itemClicked is also handed to
     * every card's SliderAdapter.
     */
    private CustomClickOnAdapter itemClicked;
    private CustomClickOnItem clickOnItem;

    public HomeCardAdapter(Context context) {
        this.context = context;
    }

    public void setItemClicked(CustomClickOnAdapter itemClicked) {
        this.itemClicked = itemClicked;
    }

    public void setClickOnItem(CustomClickOnItem clickOnItem) {
        this.clickOnItem = clickOnItem;
    }

    /**
     * Only the first non-empty list is taken (or the held list again, refilled after a refresh or a
     * filter change); other calls while a list is held only refresh. The
     * given list itself gets the trailing null appended, so the caller's list is changed.
     */
    public void setList(List<PropertyModelResponse> list) {
        // A different list while one is held is ignored and only a redraw follows. Example: a
        // first page of 10 listings becomes 11 entries, with the loader at index 10.
        if (this.list == null || this.list == list) {
            if (list.size() > 0) {
                // a trailing null entry is shown as the loading row, once
                if (list.get(list.size() - 1) != null)
                    list.add(null);
                this.list = list;
            } else {
                // An empty list clears the held one, so no rows are shown.
                this.list = null;
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Needs a list installed by setList whose last entry is the loader; a null or empty page does
     * nothing, so the loader row stays on screen.
     */
    public void addItem(List<PropertyModelResponse> itemList) {
        if (itemList != null) {
            // Taken before the loader is removed, so it is one past the old loader slot: the first
            // new card fills that slot, and the rest, with the new loader, are inserted from here.
            int startIndex = this.list.size();
            if (itemList.size() > 0) {
                // The page's own list gets the new loader, so the caller's list is changed.
                itemList.add(null);
                this.list.remove(this.list.size() - 1);
                this.list.addAll(itemList);
                // Example: 10 cards plus loader give startIndex 11; a page of 5 becomes 6, the old
                // loader at 10 goes, so slot 10 changes and 5 rows are inserted at 11 to 15.
                notifyItemChanged(startIndex - 1);
                notifyItemRangeInserted(startIndex, itemList.size() - 1);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 1 is a listing card and type 2 the loader row, as getItemViewType returns them.
        if (viewType == 1) {
            return new HomeCardAdapter.PropertyViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.home_property_card_item, parent, false));
        } else if (viewType == 2) {
            return new HomeCardAdapter.ItemLoader(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_loading, parent, false));
        } else {
            return new HomeCardAdapter.ItemLoader(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.no_data_found_layout, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == 1) {
            ((HomeCardAdapter.PropertyViewHolder) holder).bind(list.get(position));
        }
    }

    class PropertyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.view_pager_card_layout)
        ViewPager viewPager;
        @BindView(R.id.card_layout_indicator)
        TabLayout indicator;
        @BindView(R.id.category_text_view)
        TextView nameAndModelTextView;
        @BindView(R.id.car_model_year_text_view)
        TextView colorWithMileageTextView;
        @BindView(R.id.car_price_text_view)
        TextView priceTextView;
        @BindView(R.id.favourite_card_image_view)
        ImageView favoriteImageView;

        private TextHelper textHelper = new TextHelper();
        private HelperClass helperClass = new HelperClass();

        PropertyViewHolder(View itemView) {
            super(itemView);
            // The views are null until this binding, so the click listeners are attached after it.
            ButterKnife.bind(this, itemView);
            favoriteImageView.setOnClickListener(this);
            itemView.setOnClickListener(this);
        }

        public void bind(PropertyModelResponse propertyModelResponse) {
            if (propertyModelResponse != null) {
                configViewPager(propertyModelResponse.getPropertyImages());
                // The Context-free setTextAppearance exists from API 23 (M); older versions need
                // the Context form, and both apply the same bold style.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    nameAndModelTextView.setTextAppearance(R.style.font_normal_text_size_bold);
                } else {
                    nameAndModelTextView.setTextAppearance(context, R.style.font_normal_text_size_bold);
                }
                nameAndModelTextView.setText(String.format("%s %s %s", textHelper.checkStringIfNull(propertyModelResponse.getMake()), textHelper.checkStringIfNull(propertyModelResponse.getModel()), textHelper.checkStringIfNull(propertyModelResponse.getYear())));
                // The mileage unit name is read via getStringFromShared under the key
                // measureUnitName on every bind.
                colorWithMileageTextView.setText(textHelper.checkStringIfNull(String.format("%s \\ %s %s",
                        String.valueOf(propertyModelResponse.getExteriorColor())
                        , textHelper.checkStringIfNull(String.valueOf(propertyModelResponse.getMileage())),
                        new HelperClass().getStringFromShared(context, "measureUnitName"))));
                priceTextView.setText(String.format("%s %s", helperClass.getStringFromShared(context, "currencyName"), textHelper.checkStringIfNull(propertyModelResponse.getPrice())));
                // The icon is set from the stored flag on every bind, so a reused holder never
                // keeps an old icon.
                if (propertyModelResponse.isFavourie())
                    favoriteImageView.setImageResource(R.drawable.favourite);
                else
                    favoriteImageView.setImageResource(R.drawable.un_favourite_icon);
            }
        }

        /**
         * Stamps each image with this card's current adapter position, then gives the pager a new
         * SliderAdapter on every bind; the image list must not be null.
         */
        void configViewPager(List<PropertyImagesResponse> propertyImagesResponseList) {
            for (int i = 0; i < propertyImagesResponseList.size(); i++) {
                propertyImagesResponseList.get(i).setParentPosition(getAdapterPosition());
            }
            viewPager.setAdapter(new SliderAdapter(context, propertyImagesResponseList, true, itemClicked, true));
            indicator.setupWithViewPager(viewPager, true);
        }

        @Override
        public void onClick(View v) {
            // A tap before the cards are laid out again after a refresh has no card yet.
            if (getAdapterPosition() == RecyclerView.NO_POSITION)
                return;
            // The stored flag is flipped and the listener gets the listing id, the new flag and
            // the position; notifyDataSetChanged then rebinds every row, so the icon is redrawn
            // from the flag.
            if (v.getId() == R.id.favourite_card_image_view) {
                if (list.get(getAdapterPosition()).isFavourie()) {
                    favoriteImageView.setImageResource(R.drawable.favourite);
                    list.get(getAdapterPosition()).setFavourie(false);
                } else {
                    favoriteImageView.setImageResource(R.drawable.un_favourite_icon);
                    list.get(getAdapterPosition()).setFavourie(true);
                }
                if (clickOnItem != null) {
                    clickOnItem.onItemClicked(list.get(getAdapterPosition()).getId(), list.get(getAdapterPosition()).isFavourie(), getAdapterPosition());
                }
                notifyDataSetChanged();
            } else {
                if (itemClicked != null)
                    itemClicked.onClick(v, getAdapterPosition());
            }
        }
    }

    class ItemLoader extends RecyclerView.ViewHolder {
        @BindView(R.id.item_loading_progress)
        ProgressBar progressBar;

        ItemLoader(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Reads the list directly, so it is only reached while a list is held, since getItemCount
        // is 0 otherwise.
        return list.get(position) != null ? 1 : 2;
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    /**
     * Removes null entries from the held list and redraws every row; any exception, such as from a
     * list that was never set, is printed and swallowed.
     */
    public void removeLoaderIfExist() {
        try {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i) == null)
                    list.remove(i);
            }
            notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
