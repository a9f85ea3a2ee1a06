/*
 * Pages through a list of image URLs in a ViewPager, building each page in one of two layouts.
 * With isFitXY set, a page is a plain ImageView with a placeholder drawable and a click handler.
 * Otherwise it is a ZoomImageView with no click handling. The constructors differ only in which of
 * the dialog fragment, click flag, listener and fit flag they set; omitted ones stay null or
 * false. A tap goes to the listener when the adapter is clickable, and otherwise opens a
 * full-screen gallery through the dialog fragment.
 */
package com.ralrilor.motorlisting.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ralrilor.motorlisting.DialogFragments.PropertyDetailsDialogFragment;
import com.ralrilor.motorlisting.Helpers.ViewHelper;
import com.ralrilor.motorlisting.Interfaces.CustomClickOnAdapter;
import com.ralrilor.motorlisting.Models.PropertyModel.PropertyImagesResponse;
import com.ralrilor.motorlisting.R;
import com.otaliastudios.zoom.ZoomImageView;

import java.util.ArrayList;
import java.util.List;

public class SliderAdapter extends PagerAdapter {
    private List<PropertyImagesResponse> imagesResponseList;
    private Context context;
    private ViewHelper viewHelper = new ViewHelper();
    private PropertyDetailsDialogFragment propertyDetailsDialogFragment;
    private CustomClickOnAdapter customClickOnAdapter;
    /**
     * When false, pages use the zoomable details layout and ignore taps.
     */
    private boolean isFitXY;
    /**
     * Only the five-argument constructor sets this, so setCustomClickOnAdapter alone does not
     * route taps to the listener.
     */
    private boolean isClickable;
    public SliderAdapter(Context context,List<PropertyImagesResponse> imagesResponseList){
        this.context = context;
        this.imagesResponseList = imagesResponseList;
        notifyDataSetChanged();
    }
    public SliderAdapter(Context context, List<PropertyImagesResponse> imagesResponseList, PropertyDetailsDialogFragment propertyDetailsDialogFragment){
        this.context = context;
        this.imagesResponseList = imagesResponseList;
        this.propertyDetailsDialogFragment = propertyDetailsDialogFragment;
        notifyDataSetChanged();
    }

    public SliderAdapter(Context context, List<PropertyImagesResponse> imagesResponseList, PropertyDetailsDialogFragment propertyDetailsDialogFragment, boolean isFitXY){
        this.context = context;
        this.imagesResponseList = imagesResponseList;
        this.propertyDetailsDialogFragment = propertyDetailsDialogFragment;
        this.isFitXY = isFitXY;
        notifyDataSetChanged();
    }

    public SliderAdapter(Context context, List<PropertyImagesResponse> imagesResponseList, boolean isFitXY){
        this.context = context;
        this.imagesResponseList = imagesResponseList;
        this.isFitXY = isFitXY;
        notifyDataSetChanged();
    }

    public SliderAdapter(Context context, List<PropertyImagesResponse> imagesResponseList, boolean isClickable, CustomClickOnAdapter customClickOnAdapter, boolean isFitXY){
        this.context = context;
        this.imagesResponseList = imagesResponseList;
        this.isClickable = isClickable;
        this.customClickOnAdapter = customClickOnAdapter;
        this.isFitXY = isFitXY;
        notifyDataSetChanged();
    }

    public void setCustomClickOnAdapter(CustomClickOnAdapter customClickOnAdapter) {
        this.customClickOnAdapter = customClickOnAdapter;
    }

    @Override
    public int getCount() {
        if (imagesResponseList != null){
            return imagesResponseList.size();
        }
        return 0;
    }
    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // Each page's key object is its root view, as returned by instantiateItem, so identity is
        // the match.
        return (view == o);
    }
    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (isFitXY) {
            // Inflated with a null parent, so the layout root's own layout params are dropped; the
            // view is attached to the pager further down.
            view = inflater.inflate(R.layout.slider_item_rv, null);
            ImageView imageView = view.findViewById(R.id.slider_image_rv);
            // Inside the details dialog the image is cropped to fill the page; elsewhere it is
            // stretched to the page's exact size.
            if (propertyDetailsDialogFragment != null)
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            else
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            viewHelper.setImageFromUrl(
                    context,
                    imagesResponseList.get(position).getUrl(),
                    imageView,
                    Integer.MIN_VALUE,
                    Integer.MIN_VALUE,
                    R.drawable.app_icon_white_back_ground
            );
            // The lambda captures this page's position, so each tap reports the page it came from.
            imageView.setOnClickListener(view1 -> setClickOnSliderImageView(view1, position));
        } else {
            view = inflater.inflate(R.layout.details_layout_item, null);
            ZoomImageView zoomImageView = view.findViewById(R.id.zoom_image_view);
            viewHelper.setImageFromUrl(
                    context,
                    imagesResponseList.get(position).getUrl(),
                    zoomImageView
            );
        }
        ViewPager viewPager = (ViewPager) container;
        // The returned view is the key that isViewFromObject compares and destroyItem later
        // removes.
        viewPager.addView(view,0);
        return view;
    }

    /**
     * On a clickable adapter with a listener, the listener gets the image's getParentPosition
     * rather than the page index. Otherwise the tap opens a full-screen gallery, built from a
     * fresh ArrayList copy of the image list, through the dialog's fragment manager. Nothing
     * happens when that manager is null, for instance after the fragment is detached.
     */
    private void setClickOnSliderImageView(View view, int position) {
        if (isClickable && customClickOnAdapter != null)
            customClickOnAdapter.onClick(view,imagesResponseList.get(position).getParentPosition());
        else if (propertyDetailsDialogFragment != null) {
            if (propertyDetailsDialogFragment.getFragmentManager() != null)
                viewHelper.showImageFullScreenDialog(
                        propertyDetailsDialogFragment.getFragmentManager(),
                        new ArrayList<>(imagesResponseList),
                        "",
                        true
                );
        }
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Removes exactly the view instantiateItem added for this page.
        ViewPager viewPager = (ViewPager) container;
        View view = (View) object;
        viewPager.removeView(view);
    }
}
