/*
 * Shows vehicle listings in a RecyclerView with one row kind and no loading row. addItem sets the
 * list on its first call and appends to it afterwards. onBindViewHolder hands each listing to
 * ViewHolder.bind, which fills the texts, the image pager, the favourite icon and the hot-deal
 * badge. One listener in the holder serves both the row and its favourite icon: icon taps flip the
 * listing's flag and report it to clickOnItem, and other taps go to itemClicked. Both listeners
 * are optional and are set after construction.
 */
package com.ralrilor.motorlisting.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public class PropertyAdapterNew extends RecyclerView.Adapter<PropertyAdapterNew.ViewHolder> {
    private List<PropertyModelResponse> propertyList;
    private TextHelper textHelper;
    private CustomClickOnAdapter itemClicked;
    private CustomClickOnItem clickOnItem;
    private Context context;

    public PropertyAdapterNew(Context context) {
        textHelper = new TextHelper();
        this.context = context;
    }

    public void setClickOnItem(CustomClickOnItem clickOnItem) {
        this.clickOnItem = clickOnItem;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.new_property_item_rv, parent, false);
        return new ViewHolder(view);
    }

    /**
     * The first call keeps the given list itself, and later calls copy their items onto the end of
     * that first list, which the caller also holds. For example, 10 items followed by a batch of 5
     * reports positions 10 to 14 as inserted. A null first batch leaves the adapter empty, so the
     * next call is treated as the first.
     */
    public void addItem(List<PropertyModelResponse> propertyList) {
        if (this.propertyList == null) {
            this.propertyList = propertyList;
            notifyDataSetChanged();
        } else {
            int previousItemCount = getItemCount();
            this.propertyList.addAll(propertyList);
            notifyItemRangeInserted(previousItemCount, propertyList.size());
        }
    }

    public void setItemClicked(CustomClickOnAdapter itemClicked) {
        this.itemClicked = itemClicked;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind(propertyList.get(position));
    }

    @Override
    public int getItemCount() {
        if (propertyList != null) {
            return propertyList.size();
        } else {
            return 0;
        }
    }

    /**
     * The position must be within the list. The rows after it move up one and are bound again, so
     * their images carry their new positions.
     */
    public void removeItem(int position) {
        propertyList.remove(position);
        notifyItemRemoved(position);
        // For example, removing position 3 from 10 items leaves 9 and marks positions 3 to 8 as
        // changed.
        notifyItemRangeChanged(position, propertyList.size() - position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.category_text_view)
        TextView makeTextView;
        @BindView(R.id.address_text_view)
        TextView addressTextView;
        @BindView(R.id.car_price_text_view)
        TextView priceTextView;
        @BindView(R.id.car_transmission_text_view)
        TextView transmissionTextView;
        @BindView(R.id.car_color_text_view)
        TextView carColorTextView;
        @BindView(R.id.car_mileage_text_view)
        TextView carMileageTextView;
        @BindView(R.id.favourite_image_view)
        ImageView favouriteImageView;
        @BindView(R.id.view_pager_slider_adapter)
        ViewPager viewPager;
        @BindView(R.id.slider_indicator)
        TabLayout indicator;
        @BindView(R.id.hot_deal_image_view)
        ImageView hotDealImageView;
        @BindView(R.id.car_model_year_text_view)
        TextView carModelAndYearTextView;

        private HelperClass helperClass = new HelperClass();

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
            // The same listener serves the row and the icon, and onClick tells them apart by view
            // id.
            favouriteImageView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // A tap before the rows are laid out again after the full refresh has no row yet.
            if (getAdapterPosition() == RecyclerView.NO_POSITION)
                return;
            if (v.getId() == R.id.favourite_image_view) {
                if (propertyList.get(getAdapterPosition()).isFavourie()) {
                    favouriteImageView.setImageResource(R.drawable.favourite);
                    propertyList.get(getAdapterPosition()).setFavourie(false);
                } else {
                    favouriteImageView.setImageResource(R.drawable.un_favourite_icon);
                    propertyList.get(getAdapterPosition()).setFavourie(true);
                }
                if (clickOnItem != null) {
                    clickOnItem.onItemClicked(propertyList.get(getAdapterPosition()).getId(), propertyList.get(getAdapterPosition()).isFavourie(), getAdapterPosition());
                }
                // Rebinds every row, so bind redraws this icon from the new flag and the image
                // pagers get fresh positions.
                notifyDataSetChanged();
            } else {
                if (itemClicked != null) {
                    // Any tap that is not on the favourite icon reaches here, with the row's
                    // current position.
                    itemClicked.onClick(v, getAdapterPosition());
                }
            }
        }

        /**
         * The image list must not be null. Each image is stamped with this row's adapter position
         * at bind time before the new SliderAdapter is built, and that adapter also gets the row
         * listener itemClicked.
         */
        void setViewPager(List<PropertyImagesResponse> propertyImagesResponseList) {
            for (int i = 0; i < propertyImagesResponseList.size(); i++) {
                propertyImagesResponseList.get(i).setParentPosition(getAdapterPosition());
            }
            viewPager.setAdapter(new SliderAdapter(context, propertyImagesResponseList, true, itemClicked, true));
            indicator.setupWithViewPager(viewPager, true);
        }

        public void bind(PropertyModelResponse propertyModelResponse) {
            makeTextView.setText(textHelper.checkStringIfNull(propertyModelResponse.getMake()));
            addressTextView.setText(textHelper.checkStringIfNull(propertyModelResponse.getAddress()));
            // The price is followed by a space and the currency name read through helperClass
            // under the key currencyName. With a price of 25000, the text is 25000, a space, then
            // that name.
            priceTextView.setText(textHelper.checkStringIfNull(propertyModelResponse.getPrice()) + " " + helperClass.getStringFromShared(context, "currencyName"));

            setViewPager(propertyModelResponse.getPropertyImages());

            // String.valueOf runs before the null check, so a null mileage or colour shows as the
            // text null. The transmission is passed as it is.
            carMileageTextView.setText(textHelper.checkStringIfNull(String.valueOf(propertyModelResponse.getMileage())));
            carColorTextView.setText(textHelper.checkStringIfNull(String.valueOf(propertyModelResponse.getExteriorColor())));
            transmissionTextView.setText(textHelper.checkStringIfNull(propertyModelResponse.getTransmission()));

            if (propertyModelResponse.isFavourie()) {
                favouriteImageView.setImageResource(R.drawable.favourite);
            } else {
                favouriteImageView.setImageResource(R.drawable.un_favourite_icon);
            }

            // GONE also frees the badge's space, so rows without a deal lay out without it.
            if (propertyModelResponse.isHotDeal()) {
                hotDealImageView.setVisibility(View.VISIBLE);
            } else {
                hotDealImageView.setVisibility(View.GONE);
            }
            // Model and year are joined with " - " and have no null check, so a missing part
            // appears as the text null.
            carModelAndYearTextView.setText(propertyModelResponse.getModel() + " - " + propertyModelResponse.getYear());
        }
    }
}
