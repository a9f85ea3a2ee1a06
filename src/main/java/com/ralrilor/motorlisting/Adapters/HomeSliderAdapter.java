/*
 * Shows slider listings, each item a title joined from make, model and year, price with currency
 * name, color, mileage, transmission and the first image. setPropertyModelResponseList swaps in a
 * whole new list, and a tap on an item stores its position in clickedPosition before
 * HomeSliderInterface is told, which the caller can then read via getClickedPosition or reset.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrilor.motorlisting.Helpers.HelperClass;
import com.ralrilor.motorlisting.Helpers.TextHelper;
import com.ralrilor.motorlisting.Helpers.ViewHelper;
import com.ralrilor.motorlisting.Interfaces.HomeSliderInterface;
import com.ralrilor.motorlisting.Models.PropertySliderModel.PropertySliderModelResponse;
import com.ralrilor.motorlisting.R;

import java.util.List;

public class HomeSliderAdapter extends RecyclerView.Adapter<HomeSliderAdapter.ViewHolder> {
    /**
     * Used for the currency lookup, image loading and the fallback drawable.
     */
    private Context context;
    private List<PropertySliderModelResponse> propertyModelResponseList;
    private HomeSliderInterface homeSliderInterface;
    /**
     * -1 until a tap; each tap with a listener present stores the tapped position, and
     * setClickedPosition can reset it.
     */
    private int clickedPosition = -1;

    public HomeSliderAdapter(Context context, HomeSliderInterface homeSliderInterface) {
        this.context = context;
        this.homeSliderInterface = homeSliderInterface;
    }

    /**
     * The list is held, not copied, and every row is redrawn; null gives zero items.
     */
    public void setPropertyModelResponseList(List<PropertySliderModelResponse> propertyModelResponseList) {
        this.propertyModelResponseList = propertyModelResponseList;
        notifyDataSetChanged();
    }

    public int getClickedPosition() {
        return clickedPosition;
    }

    public void setClickedPosition(int clickedPosition) {
        this.clickedPosition = clickedPosition;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_property_slider_home_item_rv, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Reached only while the list is set, since getItemCount reports 0 for a null list.
        holder.bind(propertyModelResponseList.get(position));
    }

    @Override
    public int getItemCount() {
        if (propertyModelResponseList != null)
            return propertyModelResponseList.size();
        return 0;
    }

    /**
     * Public and inner, so it reaches the adapter's context and listener; RecyclerView reuses each
     * one across bind calls.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.category_text_view)
        TextView makeTextView;
        @BindView(R.id.car_price_text_view)
        TextView carPriceTextView;
        @BindView(R.id.car_color_text_view)
        TextView carColorTextView;
        @BindView(R.id.car_mileage_text_view)
        TextView carMileageTextView;
        @BindView(R.id.car_transmission_text_view)
        TextView carTransmissionTextView;
        @BindView(R.id.property_image_slider)
        ImageView propertyImageView;
        @BindView(R.id.slider_address_text_view)
        TextView sliderAddressTextView;

        private TextHelper textHelper = new TextHelper();
        private ViewHelper viewHelper = new ViewHelper();
        private HelperClass helperClass = new HelperClass();

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fields are filled before the tap listener is set on the whole item.
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        public void bind(PropertySliderModelResponse response) {
            // Each part is checked on its own, so a missing part is left empty.
            makeTextView.setText(textHelper.checkStringIfNull(response.getMake()) + " - " + textHelper.checkStringIfNull(response.getModel()) + " - " + textHelper.checkStringIfNull(response.getYear()));
            // Unlike the card list, the currency name follows the price, after a space.
            carPriceTextView.setText(textHelper.checkStringIfNull(String.valueOf(response.getPrice())) + " " + helperClass.getStringFromShared(context, "currencyName"));
            carColorTextView.setText(textHelper.checkStringIfNull(String.valueOf(response.getExteriorColor())));
            carMileageTextView.setText(textHelper.checkStringIfNull(String.valueOf(response.getMileage())));
            carTransmissionTextView.setText(textHelper.checkStringIfNull(String.valueOf(response.getTransmission())));

            // Only the first image is shown, loaded from its URL through setImageFromUrl; an empty
            // or null image list sets the app icon drawable directly instead.
            if (response.getPropertyImagesResponseList() != null) {
                if (response.getPropertyImagesResponseList().size() > 0)
                    viewHelper.setImageFromUrl(context, response.getPropertyImagesResponseList().get(0).getUrl(), propertyImageView, 250, 250, R.drawable.app_icon_white_back_ground);
                else
                    propertyImageView.setImageDrawable(context.getResources().getDrawable(R.drawable.app_icon_white_back_ground));
            } else
                propertyImageView.setImageDrawable(context.getResources().getDrawable(R.drawable.app_icon_white_back_ground));
        }

        @Override
        public void onClick(View v) {
            // With no listener a tap does nothing, not even recording clickedPosition; otherwise
            // the position is stored before the listener runs, so the listener can read it via
            // getClickedPosition.
            if (homeSliderInterface != null) {
                clickedPosition = getAdapterPosition();
                homeSliderInterface.doClickOnHomeSlider(v, getAdapterPosition());
            }
        }
    }
}
