/*
 * Shows the user's listings in a RecyclerView, one row per PropertyModelResponse, each with an
 * image slider and two buttons. Callers feed items through addItem, which adopts the first list
 * and appends to it afterwards, and clearAdapter returns to zero rows. Binding a row fills its
 * text views from the model, builds a new slider adapter from the model's images, and dims both
 * buttons when the item is sold. Button taps reach the CustomClickOnAdapter listener with the row
 * position, but only while both buttons are fully opaque.
 */
package com.ralrilor.motorlisting.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import com.ralrilor.motorlisting.Models.PropertyModel.PropertyImagesResponse;
import com.ralrilor.motorlisting.Models.PropertyModel.PropertyModelResponse;
import com.ralrilor.motorlisting.R;

import java.util.List;

public class MyPropertyAdapter extends RecyclerView.Adapter<MyPropertyAdapter.ViewHolder> {

    /**
     * Null until the first addItem and again after clearAdapter; getItemCount reports 0 in both
     * states.
     */
    private List<PropertyModelResponse> propertyModelResponseList;
    private TextHelper textHelper = new TextHelper();
    private HelperClass helperClass = new HelperClass();
    /**
     * Package-private listener shared by every row's buttons and handed to each slider adapter. It
     * may stay null, and then button taps are ignored.
     */
    CustomClickOnAdapter itemClicked;
    private Context context;


    public MyPropertyAdapter(Context context) {
        this.context = context;
    }

    public void setItemClicked(CustomClickOnAdapter itemClicked) {
        this.itemClicked = itemClicked;
    }

    /***
     * this method sets the list when it is empty, otherwise appends the items to it, and notifies the adapter
     * @param propertyModelResponseList is the list of items to add
     */
    public void addItem(List<PropertyModelResponse> propertyModelResponseList) {
        // The first list is stored by reference, not copied, so later calls append into the
        // caller's own list object.
        if (this.propertyModelResponseList == null) {
            this.propertyModelResponseList = propertyModelResponseList;
            notifyDataSetChanged();
        } else {
            // The old size is read before addAll because it is the index of the first new row.
            // With 10 rows and 5 new items, this notifies an insertion of 5 rows starting at
            // position 10.
            int positionStart = this.propertyModelResponseList.size();
            this.propertyModelResponseList.addAll(propertyModelResponseList);
            notifyItemRangeInserted(positionStart, propertyModelResponseList.size());
        }
    }

    public void clearAdapter() {
        // Drops the reference instead of emptying the list, so the caller's list keeps its items
        // and the next addItem adopts its argument afresh.
        propertyModelResponseList = null;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.updated_property_list_item_rv, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The list cannot be null here, because getItemCount reports 0 rows for a null list and
        // RecyclerView never binds beyond that count.
        holder.bindToView(propertyModelResponseList.get(position));
    }

    @Override
    public int getItemCount() {
        if (propertyModelResponseList != null) {
            return propertyModelResponseList.size();
        }
        return 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.category_text_view)
        TextView propertyTypeTextViewInclude;
        @BindView(R.id.car_price_text_view)
        TextView propertyPriceTextView;
        @BindView(R.id.address_text_view)
        TextView addressTextView;
        @BindView(R.id.car_color_text_view)
        TextView makeTextView;
        @BindView(R.id.car_mileage_text_view)
        TextView modelTextView;
        @BindView(R.id.car_transmission_text_view)
        TextView mileageTextView;
        @BindView(R.id.update_btn_my_property)
        Button updateBtn;
        @BindView(R.id.action_btn_my_property)
        Button actionBtn;
        @BindView(R.id.slider_indicator_tab_layout)
        TabLayout sliderIndicatorTabLayout;
        @BindView(R.id.view_pager_slider_adapter_updated)
        ViewPager viewPagerSliderAdapterUpdated;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Must run before the listeners below are attached, because it is what fills updateBtn
            // and actionBtn.
            ButterKnife.bind(this, itemView);
            updateBtn.setOnClickListener(this);
            actionBtn.setOnClickListener(this);
        }

        /***
         * this method use for setting the view pager slider and binding into the tab layout
         * @param propertyImages is the list of images that we show in view pager
         */
        void setViewPager(List<PropertyImagesResponse> propertyImages) {
            // A new SliderAdapter is built on every bind, so a recycled row shows only the current
            // item's images. Context and itemClicked come from the outer adapter.
            viewPagerSliderAdapterUpdated.setAdapter(new SliderAdapter(context, propertyImages, true, itemClicked,true));
            // Passing true keeps the indicator tabs in step with the pager adapter's data, so they
            // track the page count of each new image list.
            sliderIndicatorTabLayout.setupWithViewPager(viewPagerSliderAdapterUpdated, true);
        }

        @Override
        public void onClick(View view) {
            if (itemClicked != null) {
                // Alpha doubles as the enabled flag: bindToView sets both buttons to 1 for unsold
                // items and 0.5 for sold ones, so taps on a sold row are swallowed.
                // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while the adapter is
                // mid-update.
                if (updateBtn.getAlpha() == 1 && actionBtn.getAlpha() == 1) {
                    itemClicked.onClick(view, getAdapterPosition());
                }

            }

        }

        /***
         * this method use for binding the value into views
         * @param response is our model
         */
        void bindToView(PropertyModelResponse response) {
            propertyPriceTextView.setText(String.valueOf(response.getPrice()));
            addressTextView.setText(response.getAddress());
            makeTextView.setText(String.valueOf(response.getMake()));
            modelTextView.setText(String.valueOf(response.getModel()));
            mileageTextView.setText(String.valueOf(response.getMileage()));
            propertyTypeTextViewInclude.setText(response.getCategory());
            setViewPager(response.getPropertyImages());
            // The price text ends up as the raw price, a space, then the value HelperClass returns
            // for the key "currencyName". For example, 2500 with "EUR" reads "2500 EUR".
            propertyPriceTextView.setText(response.getPrice() + " " + helperClass.getStringFromShared(context,"currencyName"));
            mileageTextView.setText(String.valueOf(response.getMileage()));


            // Both branches set alpha, so a recycled holder never keeps the dimmed state of a sold
            // item it showed before.
            if (response.getSold()) {
                updateBtn.setAlpha(0.5f);
                actionBtn.setAlpha(0.5f);
            } else {
                updateBtn.setAlpha(1);
                actionBtn.setAlpha(1);
            }

        }
    }
}
