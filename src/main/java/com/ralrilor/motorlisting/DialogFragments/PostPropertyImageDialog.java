package com.ralrilor.motorlisting.DialogFragments;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralrilor.motorlisting.Adapters.PostPropertyImageDialogAdapter;
import com.ralrilor.motorlisting.Interfaces.PostPropertyImageInterface;
import com.ralrilor.motorlisting.R;

import java.util.ArrayList;

/**
 * Shows the photos picked for a new ad (argument "PostPropertyImageList") page by page and lets
 * the user remove the one on screen. Done writes the edited list back into the form's list and
 * hands it to PostPropertyImageInterface; closing drops the edits.
 */
public class PostPropertyImageDialog extends DialogFragment {

    @BindView(R.id.view_pager_post_property_image_dialog)
    ViewPager imageViewPager;

    /**
     * A copy, so the caller's list only changes on Done.
     */
    private ArrayList<String> imageList = new ArrayList<>();
    private PostPropertyImageInterface postPropertyImageInterface;

    public void setPostPropertyImageInterface(PostPropertyImageInterface postPropertyImageInterface) {
        this.postPropertyImageInterface = postPropertyImageInterface;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_post_property_image_dialog, container, false);
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        ButterKnife.bind(this, view);
        if (getArguments() != null && getArguments().getStringArrayList("PostPropertyImageList") != null)
            imageList = new ArrayList<>(getArguments().getStringArrayList("PostPropertyImageList"));
        imageViewPager.setAdapter(new PostPropertyImageDialogAdapter(getContext(), imageList));
        return view;
    }

    @OnClick(R.id.delete_image_view_post_property_image_dialog)
    void setClickOnDelete() {
        // On an empty list delete does nothing, because remove would throw.
        if (imageList.size() > 0) {
            int position = imageViewPager.getCurrentItem();
            imageList.remove(position);
            // The adapter keeps no per-page state, so a new one shows the shortened list.
            imageViewPager.setAdapter(new PostPropertyImageDialogAdapter(getContext(), imageList));
            // Staying on the same index brings the next photo into place, and removing the last
            // one steps back. For example, on page 2 of 3 photos, delete leaves 2 photos and shows
            // index 1. When the final photo goes the index is -1, which ViewPager ignores for an
            // empty adapter.
            imageViewPager.setCurrentItem(Math.min(position, imageList.size() - 1));
        }
    }

    /**
     * The list handed in is the form's own (NewPostProperty.setImageList shows it and expects it
     * already edited), so the edits are written back into it before the interface is told.
     */
    @OnClick(R.id.done_btn_post_property_image_dialog)
    void setClickOnDone() {
        // The write-back reaches the form's list only while the arguments hold the object that was
        // put in. A Bundle restored after recreation holds a copy, so then the interface call is
        // the only route.
        ArrayList<String> formList = getArguments() != null ? getArguments().getStringArrayList("PostPropertyImageList") : null;
        if (formList != null) {
            formList.clear();
            formList.addAll(imageList);
        }
        if (postPropertyImageInterface != null)
            postPropertyImageInterface.sendImage(imageList);
        dismiss();
    }

    @OnClick(R.id.close_image_view_post_property_image_dialog)
    void setClickOnClose() {
        dismiss();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Sized in onStart, once the dialog window exists, so it fills the screen.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }
}
