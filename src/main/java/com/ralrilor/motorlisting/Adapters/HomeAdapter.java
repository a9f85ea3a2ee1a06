/*
 * Feeds a vertical list of car listings, optionally headed by a horizontal slider row, from two
 * lists: sliderList for row 0 and propertyList for the rest, where a null entry renders as a
 * loading row. getItemViewType picks each row's kind and also sets isOnlyForPropertyList, which
 * onBindViewHolder and itemPosition use to turn a row position into a propertyList index. setLists
 * fills the lists, addItem appends a page in place of the loading row, and removeLoaderIfExist
 * drops it. Favourite taps flip the model's flag and report to clickOnItem, and other listing taps
 * go to itemClicked.
 */
package com.ralrilor.motorlisting.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.crashlytics.android.Crashlytics;
import com.google.android.material.tabs.TabLayout;
import com.ralrilor.motorlisting.Helpers.HelperClass;
import com.ralrilor.motorlisting.Helpers.TextHelper;
import com.ralrilor.motorlisting.Interfaces.CustomClickOnAdapter;
import com.ralrilor.motorlisting.Interfaces.CustomClickOnItem;
import com.ralrilor.motorlisting.Interfaces.HomeSliderInterface;
import com.ralrilor.motorlisting.Models.PropertyModel.PropertyImagesResponse;
import com.ralrilor.motorlisting.Models.PropertyModel.PropertyModelResponse;
import com.ralrilor.motorlisting.Models.PropertySliderModel.PropertySliderModelResponse;
import com.ralrilor.motorlisting.R;

import java.util.List;

public class HomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private CustomClickOnItem clickOnItem;
    /**
     * Listings in display order, where a trailing null is the loading row. It is held by
     * reference, so setLists and addItem change lists the caller passed in.
     */
    private List<PropertyModelResponse> propertyList;
    /**
     * Non-null only when it had at least one entry. Its presence makes the slider row 0 and shifts
     * every listing down one row.
     */
    private List<PropertySliderModelResponse> sliderList;
    private TextHelper textHelper = new TextHelper();
    private HelperClass helperClass = new HelperClass();
    /**
     * Shared by all slider holders, and overwritten each time SliderViewHolder.bind builds a new
     * inner adapter.
     */
    private HomeSliderAdapter sliderAdapter;
    private boolean isCard;
    private HomeSliderInterface homeSliderInterface;
    private CustomClickOnAdapter itemClicked;
    /**
     * Index in propertyList of the most recently bound listing, written by onBindViewHolder.
     */
    private int currentPropertyListPosition;
    /**
     * Recomputed as sliderList == null on every getItemViewType call, so it reflects the lists as
     * they were when RecyclerView last asked for a row type.
     */
    private boolean isOnlyForPropertyList;

    public HomeAdapter(Context context) {
        this.context = context;
    }

    public void setCardLayout(boolean isCard) {
        this.isCard = isCard;
        notifyDataSetChanged();
    }

    public void setClickOnItem(CustomClickOnItem clickOnItem) {
        this.clickOnItem = clickOnItem;
    }

    public void setHomeSliderInterface(HomeSliderInterface homeSliderInterface) {
        this.homeSliderInterface = homeSliderInterface;
    }

    /**
     * Each list is only taken when the matching field is still null (or holds that same list,
     * refilled after a refresh or a filter change), so a second call cannot replace data already
     * shown. A non-empty list is stored by reference, not copied, and an
     * empty list leaves its field null so the row is never counted. A null argument throws, is
     * logged, and the row set is still refreshed.
     */
    public void setLists(List<PropertyModelResponse> propertyList, List<PropertySliderModelResponse> sliderList) {

        // Example: with nothing stored yet, three listings become four entries through the
        // trailing null. That gives five rows with a slider and four without.
        try {
            if (this.propertyList == null || this.propertyList == propertyList) {
                // A page of one or two listings gets no trailing null, so no loading row is shown
                // under it.
                if (propertyList.size() > 0) {
                    this.propertyList = propertyList;
                    // a trailing null entry shows the loading item, once
                    if (propertyList.size() > 2 && propertyList.get(propertyList.size() - 1) != null)
                        this.propertyList.add(null);
                } else
                    this.propertyList = null;
            }
            // Unlike propertyList, the slider list is kept once set. Only deleteAllItem clears it.
            if (this.sliderList == null) {
                if (sliderList.size() > 0) {
                    this.sliderList = sliderList;
                } else
                    this.sliderList = null;
            }
        } catch (Exception ex) {

            // A null list makes size() throw. Any field assigned before the throw keeps its new
            // value.
            Crashlytics.logException(ex);
        }

        notifyDataSetChanged();

    }

    /**
     * Keeps the slider, so afterwards the adapter shows only the slider row, or no rows if there
     * is no slider.
     */
    public void emptyList() {
        this.propertyList = null;

        notifyDataSetChanged();
    }

    /**
     * Clears both lists so getItemCount returns 0.
     */
    public void deleteAllItem() {
        if (propertyList != null) {
            this.propertyList = null;
        }
        if (sliderList != null) {
            this.sliderList = null;
        }
        notifyDataSetChanged();
    }

    /**
     * Appends a page after the current listings and moves the loading row to the end. It expects
     * propertyList to be set and to end with the loading null, because the last entry is removed
     * without a check. The passed list gets a null appended. A null or empty page changes nothing.
     */
    public void addItem(List<PropertyModelResponse> list) {
        if (list != null) {
            // Example: slider shown, 10 listings plus loader make 11 entries and 12 rows. A page
            // of 5 becomes 6 with its null. After remove and addAll there are 16 entries and 17
            // rows, so row 11 changes and 5 rows are inserted starting at 12.
            int previousSize = getItemCount();
            if (list.size() > 0) {

                list.add(null);
                this.propertyList.remove(propertyList.size() - 1);
                this.propertyList.addAll(list);
                // The old loading row (the last row) now shows the first new item; the rest of the
                // page and the new loading row are inserted after it.
                notifyItemChanged(previousSize - 1);
                notifyItemRangeInserted(previousSize, list.size() - 1);
            }

        }

    }

    public void setItemClicked(CustomClickOnAdapter itemClicked) {
        this.itemClicked = itemClicked;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any type other than 1, 2 or 3 gets the no-data layout, held by the same class as the
        // loading row.
        if (viewType == 1)
            return new SliderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.property_slider_recycler_item_tv, parent, false));
        else if (viewType == 2)
            return new PropertyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.new_property_item_rv, parent, false));
        else if (viewType == 3)
            return new ItemLoader(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_loading, parent, false));
        else
            return new ItemLoader(LayoutInflater.from(parent.getContext()).inflate(R.layout.no_data_found_layout, parent, false));
    }

    /**
     * Loader rows (type 3) bind nothing, with or without the slider row.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // Uses the flag set by getItemViewType. With the slider present, row p binds propertyList
        // entry p - 1, so row 1 shows entry 0.
        if (!isOnlyForPropertyList) {
            switch (viewHolder.getItemViewType()) {
                case 1:
                    ((SliderViewHolder) viewHolder).bind(sliderList);
                    break;
                case 2:
                    currentPropertyListPosition = position - 1;
                    ((PropertyViewHolder) viewHolder).bind(propertyList.get(currentPropertyListPosition));
                    break;
            }
        } else if (viewHolder.getItemViewType() == 2) {
            // Without the slider, rows and list indexes match one to one.
            currentPropertyListPosition = position;
            ((PropertyViewHolder) viewHolder).bind(propertyList.get(currentPropertyListPosition));

        }
    }

    // 1 = slider, 2 = property, 3 = loader
    @Override
    public int getItemViewType(int position) {
        // Side effect: isOnlyForPropertyList is kept in step with sliderList here, before
        // onBindViewHolder and the click handlers read it.
        isOnlyForPropertyList = sliderList == null;
        if (position == 0) {
            if (sliderList != null) {
                return 1;
            } else {
                // Only rows counted by getItemCount reach here, so propertyList is non-null
                // whenever row 0 is not the slider.
                if (propertyList.get(position) != null)
                    return 2;
                else
                    return 3;

            }
        } else {
            if (isOnlyForPropertyList) {
                if (propertyList.get(position) != null)
                    return 2;
                else
                    return 3;

            } else {
                // Example: slider set, propertyList [a, b, null]: row 0 is type 1, rows 1 and 2
                // are type 2, row 3 is type 3.
                if (propertyList.get(position - 1) != null)
                    return 2;
                else
                    return 3;
            }
        }
    }

    /**
     * Drops the loading entry when the list ends with one and refreshes all rows. A null or empty
     * propertyList throws inside the try and is only printed, leaving the adapter unchanged.
     */
    public void removeLoaderIfExist() {
        try {
            if (propertyList.get(propertyList.size() - 1) == null) {
                propertyList.remove(propertyList.size() - 1);
                notifyDataSetChanged();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        // The slider adds one row ahead of the listings, and the loader null counts as a row.
        // Example: slider plus [a, b, null] gives 4.
        if (propertyList != null && sliderList != null) {
            return propertyList.size() + 1;
        } else if (propertyList == null && sliderList != null)
            return 1;
        else if (propertyList != null && sliderList == null)
            return propertyList.size();
        else
            return 0;
    }

    /**
     * Holder for row 0: a horizontal RecyclerView that snaps so one slider item settles at a time.
     */
    class SliderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.home_slider_recycler)
        RecyclerView sliderRecycler;

        SliderViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


        /**
         * The inner adapter is built once per slider view; a later bind of the same view only
         * swaps its data.
         */
        public void bind(List<PropertySliderModelResponse> responseList) {
            if (sliderRecycler.getAdapter() == null) {
                sliderRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                SnapHelper snapHelper = new PagerSnapHelper();
                snapHelper.attachToRecyclerView(sliderRecycler);
                sliderAdapter = new HomeSliderAdapter(context, homeSliderInterface);
                sliderRecycler.setAdapter(sliderAdapter);

            }
            // The data goes to the adapter-wide sliderAdapter, which is the inner adapter created
            // most recently.
            sliderAdapter.setPropertyModelResponseList(responseList);
        }

    }

    /**
     * Listing row holder. Taps on the whole row and on the favourite icon both come to onClick,
     * which tells them apart by view id.
     */
    public class PropertyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.car_price_text_view)
        TextView priceTextView;
        @BindView(R.id.category_text_view)
        TextView makeTextView;
        @BindView(R.id.address_text_view)
        TextView addressTextView;
        @BindView(R.id.car_mileage_text_view)
        TextView carMileageTextView;
        @BindView(R.id.car_color_text_view)
        TextView carColorTextView;
        @BindView(R.id.car_transmission_text_view)
        TextView carTransmissionTextView;
        @BindView(R.id.favourite_image_view)
        ImageView favouriteImageView;
        @BindView(R.id.view_pager_slider_adapter)
        ViewPager viewPager;
        @BindView(R.id.slider_indicator)
        TabLayout indicator;
        @BindView(R.id.hot_deal_image_view)
        ImageView hotDealImageView;
        @BindView(R.id.property_card_view_item_rv)
        CardView propertyCardView;
        @BindView(R.id.car_model_year_text_view)
        TextView carModelAndYearTextView;


        PropertyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
            favouriteImageView.setOnClickListener(this);
        }


        /**
         * Stamps every image with this row's propertyList index. The pager then gets a fresh
         * SliderAdapter on every bind, and the indicator follows its pages.
         */
        void setViewPager(List<PropertyImagesResponse> imagesList) {
            for (int i = 0; i < imagesList.size(); i++)
                imagesList.get(i).setParentPosition(itemPosition(getAdapterPosition()));
            viewPager.setAdapter(new SliderAdapter(context, imagesList, true, itemClicked, true));
            indicator.setupWithViewPager(viewPager, true);
        }

        public void bind(PropertyModelResponse item) {
            makeTextView.setText(textHelper.checkStringIfNull(item.getMake()));
            addressTextView.setText(textHelper.checkStringIfNull(item.getAddress()));
            // The suffix is the value stored under the key currencyName, read again on every bind.
            // The mileage below does the same with measureUnitName.
            priceTextView.setText(textHelper.checkStringIfNull(item.getPrice()) + " " + helperClass.getStringFromShared(context, "currencyName"));
            setViewPager(item.getPropertyImages());

            carMileageTextView.setText(textHelper.checkStringIfNull(item.getMileage()) + " " + new HelperClass().getStringFromShared(context, "measureUnitName"));
            carColorTextView.setText(textHelper.checkStringIfNull(String.valueOf(item.getExteriorColor())));
            carTransmissionTextView.setText(textHelper.checkStringIfNull(item.getTransmission()));
            // The icon and the hot-deal badge are set in both branches, so a recycled view never
            // keeps the previous listing's state.
            if (item.isFavourie()) {
                favouriteImageView.setImageResource(R.drawable.favourite);
            } else
                favouriteImageView.setImageResource(R.drawable.un_favourite_icon);
            if (item.isHotDeal())
                hotDealImageView.setVisibility(View.VISIBLE);
            else
                hotDealImageView.setVisibility(View.GONE);
            // Model and year share one view, separated by two spaces.
            carModelAndYearTextView.setText(item.getModel() + "  " + item.getYear());

        }


        @Override
        public void onClick(View v) {
            // A tap before the rows are laid out again after a refresh has no row yet.
            if (getAdapterPosition() == RecyclerView.NO_POSITION)
                return;
            // A favourite tap flips the model's flag and reports the listing id, new flag and list
            // index to clickOnItem when one is set. It then rebinds all rows, so the icon is
            // redrawn from the model.
            if (v.getId() == R.id.favourite_image_view) {
                if (propertyList.get(itemPosition(getAdapterPosition())).isFavourie()) {
                    favouriteImageView.setImageResource(R.drawable.favourite);
                    (propertyList.get(itemPosition(getAdapterPosition()))).setFavourie(false);
                } else {
                    favouriteImageView.setImageResource(R.drawable.un_favourite_icon);
                    (propertyList.get(itemPosition(getAdapterPosition()))).setFavourie(true);
                }
                if (clickOnItem != null)
                    clickOnItem.onItemClicked(propertyList.get(itemPosition(getAdapterPosition())).getId(), propertyList.get(itemPosition(getAdapterPosition())).isFavourie(), itemPosition(getAdapterPosition()));
                notifyDataSetChanged();
            } else if (itemClicked != null)
                itemClicked.onClick(v, itemPosition(getAdapterPosition()));

        }
    }

    // maps an adapter position to an index in propertyList, skipping the slider row
    private int itemPosition(int position) {
        // Depends on isOnlyForPropertyList from the last getItemViewType call. With the slider
        // shown, row 3 maps to index 2.
        if (!isOnlyForPropertyList)
            return position - 1;
        else return position;

    }


    /**
     * Holder for both the loading row and the no-data layout. It binds only the progress bar.
     */
    class ItemLoader extends RecyclerView.ViewHolder {
        @BindView(R.id.item_loading_progress)
        ProgressBar progressBar;

        ItemLoader(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
