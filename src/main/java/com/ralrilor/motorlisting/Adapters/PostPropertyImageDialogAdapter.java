/*
 * Pages through a list of image strings in a ViewPager, inflating one slider_item_rv view per page
 * and parsing each string as a Uri for its image. The adapter itself is the ButterKnife target, so
 * each instantiateItem rebinds sliderImage to the page just inflated and sets its image before any
 * other page is created. Each page is keyed by its own View, which destroyItem detaches.
 */
package com.ralrilor.motorlisting.Adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrilor.motorlisting.Helpers.ViewHelper;
import com.ralrilor.motorlisting.R;

import java.util.List;

/***
 * this class use for setting the images in viewpager on the dialog
 */
public class PostPropertyImageDialogAdapter extends PagerAdapter {

    private Context context;
    private List<String> imageList;
    private ViewHelper viewHelper;

    public PostPropertyImageDialogAdapter(Context context, List<String> imageList) {
        viewHelper=new ViewHelper();
        this.context = context;
        this.imageList = imageList;
        notifyDataSetChanged();
    }

    /**
     * Refers only to the ImageView of the most recently inflated page. Earlier pages keep their
     * images but are no longer reachable through this field.
     */
    @BindView(R.id.slider_image_rv)
    ImageView sliderImage;


    @Override
    public int getCount() {
        if (imageList != null) {
            return imageList.size();
        }
        return 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {

        // Works because instantiateItem returns the page View itself as the key object.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, so the root's layout params from the XML are not applied; the
        // view is attached to the pager below.
        @SuppressLint("InflateParams") View view = inflater.inflate(R.layout.slider_item_rv, null);
        // Must follow the inflate and precede the setImageURI call, because it repoints
        // sliderImage at this page's ImageView.
        ButterKnife.bind(this, view);

        sliderImage.setImageURI(Uri.parse(imageList.get(position)));

        ViewPager viewPager = (ViewPager) container;
        // The cast means this adapter works only when its container is a ViewPager; the view
        // returned also serves as the page key.
        viewPager.addView(view, 0);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        ViewPager viewPager = (ViewPager) container;

        View view = (View) object;
        // Detaches the same View that instantiateItem returned for this position.
        viewPager.removeView(view);
    }

}
