/*
 * Gathers the Android view and background helpers the app's screens call. It swaps fragments,
 * shows snackbars, toasts, alert dialogs and dialog fragments, loads images with Glide, hides and
 * shows the soft keyboard, and fires intents for sharing, dialing, SMS, email, maps and custom
 * tabs. It also queues WorkManager jobs for posting an ad, updating images and logging statistics.
 * Dialog fragments receive their input as a Bundle under string keys, and each reader must use the
 * same strings. The instance holds a TextHelper for choosing the message language and a button
 * listener that showAlertDialog calls back, so setButtonListener must run before that dialog is
 * tapped.
 */
package com.ralrilor.motorlisting.Helpers;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PorterDuff;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.google.android.material.snackbar.Snackbar;
import com.ralrilor.motorlisting.DialogFragments.AdvancedOptionsDialogFragment;
import com.ralrilor.motorlisting.DialogFragments.CategoryDialogFragment;
import com.ralrilor.motorlisting.DialogFragments.CustomMarkerDialog;
import com.ralrilor.motorlisting.DialogFragments.CustomPositiveNegativeDialog;
import com.ralrilor.motorlisting.DialogFragments.ImageReviewFullScreenDialogFragment;
import com.ralrilor.motorlisting.DialogFragments.MessageDialog;
import com.ralrilor.motorlisting.DialogFragments.MessageDialogForgetPassword;
import com.ralrilor.motorlisting.DialogFragments.MyPropertyActionDialog;
import com.ralrilor.motorlisting.DialogFragments.NewAmenitiesDialogFragment;
import com.ralrilor.motorlisting.DialogFragments.PostPropertyImageDialog;
import com.ralrilor.motorlisting.DialogFragments.PropertyDetailsDialogFragment;
import com.ralrilor.motorlisting.DialogFragments.SearchDialogFragment;
import com.ralrilor.motorlisting.DialogFragments.UpdateMyPropertyDialog;
import com.ralrilor.motorlisting.DialogFragments.UpdatePropertyImageDialog;
import com.ralrilor.motorlisting.DialogFragments.YearPickerFilterDialogFragment;
import com.ralrilor.motorlisting.Fragments.WebViewFragment;
import com.ralrilor.motorlisting.Interfaces.CustomClickOnToolBarImage;
import com.ralrilor.motorlisting.Interfaces.DialogButtonInterface;
import com.ralrilor.motorlisting.Models.DropDownModel;
import com.ralrilor.motorlisting.Models.PropertyDetailsModel.AmenitiesResponse;
import com.ralrilor.motorlisting.Models.PropertyModel.PropertyImagesResponse;
import com.ralrilor.motorlisting.Models.PropertyModel.PropertyModelResponse;
import com.ralrilor.motorlisting.Models.PropertySliderModel.PropertySliderModelResponse;
import com.ralrilor.motorlisting.R;
import com.ralrilor.motorlisting.Service.PostPropertyWorkerManger;
import com.ralrilor.motorlisting.Service.UgpStatisticsWorkerManger;
import com.ralrilor.motorlisting.Service.UpdateProfileImageWorkerManger;
import com.ralrilor.motorlisting.Service.UpdatePropertyImageWorker;
import com.otaliastudios.zoom.ZoomImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;

public class ViewHelper {

    /**
     * Used by the two-language showSnakeBar to pick which of the two texts to show.
     */
    private TextHelper textHelper;
    /**
     * Stored only through setCustomClickOnToolBarImage.
     */
    private CustomClickOnToolBarImage customClickOnToolBarImage;
    /**
     * Read at tap time inside showAlertDialog's click handler, not when the dialog is built. It
     * stays null until setButtonListener is called.
     */
    private DialogButtonInterface buttonListener;
    private int zoomControler = 0;
    /**
     * Reloaded from resources on every hideOrShowRecycler call, so each toggle starts from a fresh
     * Animation object.
     */
    private Animation rotateClockWise, rotateAntiClockWise;

    /**
     * Creates the TextHelper once per ViewHelper, so every language lookup made through this
     * instance shares it.
     */
    public ViewHelper() {

        textHelper = new TextHelper();
    }


    /**
     * @param flip :
     *             flip: 1(vertical flip) and  2(horizontal flip)
     */
    public Bitmap flip(Bitmap src, int flip) {
        // Stays null for an unknown flip code, which is what the early return hands back.
        Bitmap bitmap = null;
        Matrix flipMatrix = new Matrix();
        // preScale(1, -1) mirrors the y axis, turning the picture upside down. preScale(-1, 1) in
        // the next branch mirrors the x axis, swapping left and right.
        if (flip == Constants.FLIP_VERTICAL) {
            flipMatrix.preScale(1.0f, -1.0f);
        } else if (flip == Constants.FLIP_HORIZONTAL) {
            flipMatrix.preScale(-1.0f, 1.0f);
        } else {
            // Any value other than the two flip constants returns null without creating a bitmap,
            // so callers must handle a null result.
            return bitmap;
        }

        // Copies the full source rectangle through the mirror matrix with filtering on. The result
        // has the same width and height as src, and src itself is left unchanged.
        bitmap = Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), flipMatrix, true);
        return bitmap;
    }


    public void shareLink(String txtLink, Context context) {

        Intent share = new Intent(Intent.ACTION_SEND);

        // The text/html type limits the chooser to apps that accept that kind of shared text. The
        // link travels as EXTRA_TEXT.
        share.setType("text/html");

        share.putExtra(Intent.EXTRA_TEXT, txtLink);

        // The chooser makes the user pick a target app on each share instead of reusing a default.
        context.startActivity(Intent.createChooser(share, "Share using"));
    }

    public void replaceFragment(int containerId, Fragment fragment, FragmentManager fragmentManager, boolean backStack) {

        // A null FragmentManager makes the call a no-op, so nothing is replaced and no error is
        // raised.
        if (fragmentManager != null) {
            // With backStack true, the transaction is recorded unnamed, so a back press restores
            // the previous fragment in containerId.
            if (backStack) {
                fragmentManager.beginTransaction()
                        .replace(containerId, fragment)
                        .addToBackStack(null)
                        .commit();
            } else {

                fragmentManager.beginTransaction()
                        .replace(containerId, fragment)
                        .commit();
            }
        }
    }

    public void replaceFragment(int containerId, Fragment fragment, FragmentManager fragmentManager, boolean backStack, String data, String key) {
        // Both the manager and the data must be non-null. A null string skips the whole replace,
        // and the fragment does not get arguments.
        if (fragmentManager != null && data != null) {
            Bundle bundle = new Bundle();
            // The string is stored under the caller's key. The new fragment must read it back with
            // that same key from getArguments().
            bundle.putString(key, data);
            fragment.setArguments(bundle);

            if (backStack) {
                fragmentManager.beginTransaction()
                        .replace(containerId, fragment)
                        .addToBackStack(null)
                        .commit();
            } else {
                fragmentManager.beginTransaction()
                        .replace(containerId, fragment)
                        .commit();
            }
        }
    }

    public void replaceFragment(int containerId, Fragment fragment, FragmentManager fragmentManager, boolean backStack, ArrayList<String> data, String key) {
        // A null list skips the replace entirely, just like a null FragmentManager does.
        if (fragmentManager != null && data != null) {
            Bundle bundle = new Bundle();
            // Stored with putStringArrayList, so the receiving fragment must use
            // getStringArrayList with the same key.
            bundle.putStringArrayList(key, data);
            fragment.setArguments(bundle);

            if (backStack) {
                fragmentManager.beginTransaction()
                        .replace(containerId, fragment)
                        .addToBackStack(null)
                        .commit();
            } else {
                fragmentManager.beginTransaction()
                        .replace(containerId, fragment)
                        .commit();
            }
        }
    }

    public void replaceFragment(int containerId, Fragment fragment, FragmentManager fragmentManager, boolean backStack, Bundle bundle) {
        // The caller's Bundle is attached as is. A null bundle leaves the container unchanged.
        if (fragmentManager != null && bundle != null) {
            fragment.setArguments(bundle);
            if (backStack) {

                fragmentManager.beginTransaction()
                        .replace(containerId, fragment)
                        .addToBackStack(null)
                        .commit();
            } else {

                fragmentManager.beginTransaction()
                        .replace(containerId, fragment)
                        .commit();
            }
        }
    }

    public void showSnakeBar(CoordinatorLayout layoutConstraint, String message) {

        // A null layout quietly skips the snackbar. Snackbar needs a view to find its parent, so
        // it cannot be made without one.
        if (layoutConstraint != null) {
            Snackbar snackbar = Snackbar.make(layoutConstraint, message, Snackbar.LENGTH_SHORT);
            snackbar.show();
        }
    }

    public void showSnakeBar(CoordinatorLayout layoutConstraint, String english, String arabic) {
        String messageToSend;
        if (layoutConstraint != null) {
            // The Arabic text is passed first and the English second. TextHelper.whichLanguage
            // decides which one is shown.
            messageToSend = textHelper.whichLanguage(arabic, english);
            Snackbar snackbar = Snackbar.make(layoutConstraint, messageToSend, Snackbar.LENGTH_SHORT);
            snackbar.show();
        }
    }

    public void showToast(Context context, String english, String arabic) {
        if (context != null) {
            // Only the codes "en" and "ar" produce a toast. Any other value of
            // Constants.appLanguage shows nothing.
            if (Constants.appLanguage.equals("en")) {
                showToast(context, english);
            } else if (Constants.appLanguage.equals("ar")) {
                showToast(context, arabic);
            }
        }

    }

    public void showToast(Context context, String message) {
        // Unlike the two-language overload, this one does not check context for null before
        // building the toast.
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public void showAlertDialog(Context context, String tittle, final String postiveMessage, final String negetiveMessage) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // The two labels become list items, and which is the index of the tapped item: 0 for the
        // positive label, 1 for the negative.
        final CharSequence finalOption[] = new CharSequence[]{postiveMessage, negetiveMessage};
        builder.setTitle(tittle);
        builder.setItems(finalOption, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The match is made by label text, not by index. If both labels are equal, tapping
                // either item goes to the positive branch.
                if (finalOption[which].equals(postiveMessage)) {
                    // buttonListener must already be set through setButtonListener, because it is
                    // dereferenced here on each tap.
                    buttonListener.clickOnPositiveBtn();
                    dialog.dismiss();
                } else if (finalOption[which].equals(negetiveMessage)) {
                    buttonListener.clickOnNegativeBan();
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }


    public void setStatusBarWithNavigation(Activity activity, int statusColor, int navigationColor, boolean transparentStatusBar, int transparentColor) {
        // Below Lollipop the window has no status or navigation bar color setters, so the call
        // does nothing there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // In transparent mode both bars become fully transparent. The statusColor and
            // navigationColor arguments are then ignored, and the window background shows through.
            if (transparentStatusBar) {
                Window window = activity.getWindow();
                // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set for setStatusBarColor and
                // setNavigationBarColor to have any visible effect.
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(activity.getResources().getColor(android.R.color.transparent));
                window.setNavigationBarColor(activity.getResources().getColor(android.R.color.transparent));
                // transparentColor is handed to getDrawable, so it must be a drawable resource id,
                // not a color value.
                window.setBackgroundDrawable(activity.getResources().getDrawable(transparentColor));
            } else {
                Window window = activity.getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                // statusColor and navigationColor are color resource ids, resolved through
                // getColor, not ARGB values.
                window.setStatusBarColor(activity.getResources().getColor(statusColor));
                window.setNavigationBarColor(activity.getResources().getColor(navigationColor));
            }
        }
    }

    public void setStatusBar(Activity activity, int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            // Only the status bar color changes here. The navigation bar keeps its current color.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(activity.getResources().getColor(color));
        }
    }

    public void showProgress(Activity activity, LinearLayout layout) {

        // Progress is shown purely by the layout's visibility, and the activity argument plays no
        // part.
        layout.setVisibility(View.VISIBLE);
    }

    public void hideProgress(Activity activity, LinearLayout layout) {
        // GONE rather than INVISIBLE, so the progress layout also gives up its space in the
        // parent.
        layout.setVisibility(View.GONE);
    }

    public void setImageFromUrl(String imageUrl, ImageView imageView, int placeHolderImage, Context context) {
        // A null URL leaves the ImageView untouched. It keeps whatever it showed before, and no
        // placeholder is set.
        if (imageUrl != null) {
            // A spinner is drawn as the placeholder: a 5 px stroke, a 30 px radius and the accent
            // color. It must be started, or it stays still.
            CircularProgressDrawable circularProgressDrawable = new CircularProgressDrawable(context);
            circularProgressDrawable.setStrokeWidth(5f);
            circularProgressDrawable.setCenterRadius(30f);
            circularProgressDrawable.setColorSchemeColors(context.getResources().getColor(R.color.colorAccent));
            circularProgressDrawable.start();

            // SIZE_ORIGINAL loads the image at full resolution. thumbnail(0.1f) first shows a
            // version at a tenth of that size, while the full one is still loading.
            Glide.with(context)
                    .load(imageUrl)
                    .placeholder(circularProgressDrawable)
                    .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                    .thumbnail(0.1f)
                    .into(imageView);
        }
    }

    public void setImageFromUrl(String imageUrl, ImageView imageView, Context context) {
        if (imageUrl != null) {
            CircularProgressDrawable circularProgressDrawable = new CircularProgressDrawable(context);
            circularProgressDrawable.setStrokeWidth(5f);
            circularProgressDrawable.setCenterRadius(30f);
            circularProgressDrawable.setColorSchemeColors(context.getResources().getColor(R.color.colorAccent));
            circularProgressDrawable.start();

            // Same pipeline as the overload above: a spinner placeholder, the original size and a
            // 10% thumbnail.
            Glide.with(context)
                    .load(imageUrl)
                    .placeholder(circularProgressDrawable)
                    .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                    .thumbnail(0.1f)
                    .into(imageView);
        }
    }


    public void setImageFromUrl(Context context, String imageUrl, ImageView imageView, int with, int height) {
        if (imageUrl != null) {
            CircularProgressDrawable circularProgressDrawable = new CircularProgressDrawable(context);
            circularProgressDrawable.setStrokeWidth(5f);
            circularProgressDrawable.setCenterRadius(30f);
            circularProgressDrawable.setColorSchemeColors(context.getResources().getColor(R.color.colorAccent));
            circularProgressDrawable.start();

            // Unlike the other spinner overloads, the decoded size is capped at with by height
            // pixels instead of the original size.
            Glide.with(context)
                    .load(imageUrl)
                    .placeholder(circularProgressDrawable)
                    .override(with, height)
                    .thumbnail(0.1f)
                    .into(imageView);
        }
    }

    /**
     * The parameters arrive as height, then width. Glide's override takes width first, so they are
     * swapped in the call below.
     */
    public void setImageFromUrl(Context context, String urlImage, ImageView imageView, int height, int width, int placeHolder) {
        if (urlImage != null) {
            // A drawable resource is used as the placeholder here instead of the progress spinner.
            Glide.with(context)
                    .load(urlImage)
                    .placeholder(placeHolder)
                    .override(width, height)
                    .thumbnail(0.1f)
                    .into(imageView);
        }
    }

    public void setImageFromUrl(Context context, String imageUrl, ZoomImageView zoomImageView) {
        if (imageUrl != null) {
            // No placeholder is used, and the full original size is kept, so the zoom view can
            // magnify the real resolution.
            Glide.with(context)
                    .load(imageUrl)
                    .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                    .thumbnail(0.1f)
                    .into(zoomImageView);
        }
    }

    public void setCustomClickOnToolBarImage(CustomClickOnToolBarImage customClickOnToolBarImage) {
        this.customClickOnToolBarImage = customClickOnToolBarImage;
    }

    public void setButtonListener(DialogButtonInterface listener) {
        buttonListener = listener;
    }

    public void setCustomTab(String message, Context context) {
        // Null or empty text opens nothing. Any other text is parsed as a URI and opened in a
        // Chrome Custom Tab.
        if (message != null && !message.isEmpty()) {
            CustomTabsIntent.Builder intentBuilder = new CustomTabsIntent.Builder();
            CustomTabsIntent customTabsIntent = intentBuilder.build();
            customTabsIntent.launchUrl(context, Uri.parse(message));
        }
    }

    public void setHiddenKeyboardOnTouch(final Context context, final View view) {
        try {
            // EditText and ScrollView get no listener, so touching them keeps the keyboard up. A
            // ScrollView's children are still visited below, because it is a ViewGroup.
            if (!(view instanceof EditText) && !(view instanceof ScrollView)) {
                // setOnTouchListener replaces any touch listener the view already had.
                view.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        InputMethodManager inputMethodManager;
                        inputMethodManager = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
                        inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        // Returning false leaves the touch unconsumed, so clicks and scrolling on
                        // the view still work after the keyboard hides.
                        return false;
                    }
                });
            }
            // Recurses depth first over every child, so one call on a root layout covers the whole
            // tree. Children added later get no listener.
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    View innerView = ((ViewGroup) view).getChildAt(i);
                    setHiddenKeyboardOnTouch(context, innerView);
                }
            }
        } catch (Exception e) {
            // Any exception stops the walk at the failing view. It is only logged, and views not
            // yet visited get no listener.
            Log.e("setHiddenKeyboardOn: ", e.getMessage());
        }
    }

    public void hideKeyBoard(Context context, View view) {

        InputMethodManager imm = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
        // HIDE_NOT_ALWAYS hides the keyboard unless it was forced open, which is what
        // showKeyBoard's SHOW_FORCED does.
        imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

    }

    public void showKeyBoard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
        // SHOW_FORCED keeps the keyboard open until it is hidden explicitly, even if the user
        // leaves the view.
        imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
    }

    public void directionToLocationUsingGoogleMap(String latitude, String longitude, Context context) {
        // For example, "25.2" and "55.3" give google.navigation:q=25.2,55.3, which starts
        // turn-by-turn navigation to that point.
        String navigationUri = "google.navigation:q=" + latitude + "," + longitude;
        Uri uri = Uri.parse(navigationUri);
        final Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // The intent is pinned to the Google Maps package. Without that app installed,
        // startActivity throws ActivityNotFoundException instead of offering other map apps.
        intent.setPackage("com.google.android.apps.maps");
        context.startActivity(intent);
    }


    public String returnImageInBase64(Bitmap bitmap) {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        // JPEG at quality 100 keeps the most detail and gives the largest byte array. Any alpha
        // channel is lost in JPEG.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
        byte[] byteArray = outputStream.toByteArray();
        // Base64.DEFAULT breaks the output into lines of 76 characters, so the string holds
        // newline characters.
        return Base64.encodeToString(byteArray, Base64.DEFAULT);
    }

    public void call(String number, Context context) {
        // number must not be null, since equals is called on it. An empty string opens nothing.
        if (!number.equals("")) {
            // ACTION_DIAL only fills in the dialer. The user still has to press call, so no call
            // permission is needed.
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel://" + number));
            context.startActivity(intent);
        }
    }

    public void email(String message, Context context) {
        if (message != null && !message.isEmpty()) {
            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + message));
            context.startActivity(intent);
        }
    }

    public void sendSMS(String number, Context context) {
        // Like call, a null number throws here, and an empty one is skipped.
        if (!number.equals("")) {
            // ACTION_SENDTO with an sms: URI opens a messaging app with the recipient filled in
            // and no body.
            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("sms:" + number));
            context.startActivity(intent);
        }
    }

    public void hideOrShowRecycler(RecyclerView recyclerView, ImageView imageViewTrendingCarsArrow, Context context) {
        rotateClockWise = AnimationUtils.loadAnimation(context, R.anim.rotate_clock_wise);
        rotateAntiClockWise = AnimationUtils.loadAnimation(context, R.anim.rotate_anti_clock_wise);

        // A visible list is collapsed and the arrow turned by the clockwise animation. A hidden
        // list is expanded with the anti-clockwise one.
        if (recyclerView.getVisibility() == View.VISIBLE) {
            imageViewTrendingCarsArrow.startAnimation(rotateClockWise);
            // The resting angle of the collapsed arrow depends on language. For example,
            // collapsing in "en" sets 180 degrees, and in "ar" it sets 0.
            if (Constants.appLanguage.equals("ar")) {
                imageViewTrendingCarsArrow.setRotation(0);
            } else {

                imageViewTrendingCarsArrow.setRotation(180);
            }

            // The list is hidden after the arrow starts turning, so the animation plays while the
            // list disappears.
            recyclerView.setVisibility(View.GONE);

        } else {
            imageViewTrendingCarsArrow.startAnimation(rotateAntiClockWise);
            if (Constants.appLanguage.equals("ar")) {

                imageViewTrendingCarsArrow.setRotation(270);
            } else {

                imageViewTrendingCarsArrow.setRotation(270);
            }
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    public void showCustomPositiveNegativeDialog(String message,
                                                 FragmentManager fragmentManager,
                                                 String tagName,
                                                 boolean adsOnDialog,
                                                 boolean profileImageDialog,
                                                 boolean postPropertyRequest,
                                                 boolean isForUpdateImage,
                                                 boolean isForDeleteProperty) {
        // The five flags tell the dialog which action its buttons belong to. Each key is written
        // exactly as it stands and must be read with the same string.
        CustomPositiveNegativeDialog customPositiveNegativeDialog = new CustomPositiveNegativeDialog();
        Bundle bundle = new Bundle();
        bundle.putString("Message", message);
        bundle.putBoolean("isFroAdsOn", adsOnDialog);
        bundle.putBoolean("isForProfile", profileImageDialog);
        bundle.putBoolean("isForPostProperty", postPropertyRequest);
        bundle.putBoolean("isForUpdateImage", isForUpdateImage);
        bundle.putBoolean("isForDelete", isForDeleteProperty);
        customPositiveNegativeDialog.setArguments(bundle);
        customPositiveNegativeDialog.show(fragmentManager, tagName);

    }

    public void showUpdateMyPropertyDialog(FragmentManager fragmentManager, PropertyModelResponse model, String tagName) {
        UpdateMyPropertyDialog updateMyPropertyDialog = new UpdateMyPropertyDialog();
        Bundle bundle = new Bundle();
        // The property is passed as a Parcelable, so the dialog receives a copy, not a reference
        // shared with the caller.
        bundle.putParcelable("myPropertyModel", model);
        updateMyPropertyDialog.setArguments(bundle);
        updateMyPropertyDialog.show(fragmentManager, tagName);
    }

    public void showSearchDialogFragment(FragmentManager fragmentManager, boolean isForMake, String tagName) {
        SearchDialogFragment searchDialogFragment = new SearchDialogFragment();
        Bundle bundle = new Bundle();
        // The isForMake flag travels to the dialog through its arguments, keyed as isForMake.
        bundle.putBoolean("isForMake", isForMake);
        searchDialogFragment.setArguments(bundle);
        searchDialogFragment.show(fragmentManager, tagName);
    }

    public void showCategoryDialog(FragmentManager fragmentManager, ArrayList<DropDownModel> categoryList) {
        CategoryDialogFragment categoryDialogFragment = new CategoryDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("categoryList", categoryList);
        categoryDialogFragment.setArguments(bundle);
        // The dialog is shown with an empty tag.
        categoryDialogFragment.show(fragmentManager, "");
    }

    public void sendDataToJobPostWorker(ArrayList<String> postPropertyList,
                                        ArrayList<String> fileNames,
                                        ArrayList<Integer> propertyAmenityList,
                                        ArrayList<Integer> propertyAddsOnId, Context mContext) {

        // The global posted flag is set before the work is even queued. It stays true whether or
        // not the upload later succeeds.
        Constants.isPostAdPosted = true;
        // postPropertyList, fileNames and propertyAmenityList must be non-null, because size() is
        // called on each. Only propertyAddsOnId may be null.
        String[] postPropertyListArray = new String[postPropertyList.size()];
        String[] fileNameListArray = new String[fileNames.size()];
        String[] amenityListArray = new String[propertyAmenityList.size()];
        String[] addsOnArray = null;
        String[] postPropertyString = convertStringArrayListToArray(postPropertyList, postPropertyListArray);
        String[] fileNameStrings = convertStringArrayListToArray(fileNames, fileNameListArray);
        String[] amenitiesString = convertFromIntegerArray(propertyAmenityList, amenityListArray);
        // A null add-on list becomes an empty array, so the propertyAddsOn key is always present
        // in the worker's input.
        if (propertyAddsOnId != null)
            addsOnArray = convertFromIntegerArray(propertyAddsOnId, new String[propertyAddsOnId.size()]);
        else
            addsOnArray = new String[0];

        // WorkManager Data holds only primitives, strings and their arrays, which is why the lists
        // are turned into String arrays first. Data.build() throws if the total exceeds
        // Data.MAX_DATA_BYTES.
        final Data.Builder imageFileList = new Data.Builder()
                .putStringArray("postPropertyList", postPropertyString);
        imageFileList.putStringArray("propertyImageFileName", fileNameStrings);
        imageFileList.putStringArray("propertyAmenityList", amenitiesString);
        imageFileList.putStringArray("propertyAddsOn", addsOnArray);

        // With NetworkType.CONNECTED, the job waits until a network is available and survives app
        // restarts until it runs.
        final Constraints.Builder constrants = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED);

        final OneTimeWorkRequest postPropertyById = new OneTimeWorkRequest.Builder(PostPropertyWorkerManger.class)
                .setInputData(imageFileList.build())
                .setConstraints(constrants.build())
                .addTag("postPropertyWorker")
                .build();

        WorkManager.getInstance(mContext).enqueue(postPropertyById);


    }

    private String[] convertStringArrayListToArray(ArrayList<String> data, String[] resultArray) {

        // The target array is pre-sized to data.size() by each caller, so toArray fills it and
        // returns that same array.
        return data.toArray(resultArray);

    }

    /**
     * Each Integer is unboxed and turned into its decimal text, keeping the list order. For
     * example, [3, 17] becomes {"3", "17"}. A null element would throw while unboxing.
     */
    private String[] convertFromIntegerArray(ArrayList<Integer> dataList, String[] resultArray) {
        ArrayList<String> stringArrayList = new ArrayList<>();
        for (int value : dataList) {
            stringArrayList.add(String.valueOf(value));
        }
        return stringArrayList.toArray(new String[stringArrayList.size()]);
    }


    public void showPostImageDialog(ArrayList<String> imageUrlList, FragmentManager fragmentManager, String tag) {
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("PostPropertyImageList", imageUrlList);
        PostPropertyImageDialog postPropertyImageDialog = new PostPropertyImageDialog();
        postPropertyImageDialog.setArguments(bundle);
        // The dialog is created and given its arguments either way, but it is shown only when a
        // FragmentManager is supplied.
        if (fragmentManager != null)
            postPropertyImageDialog.show(fragmentManager, tag);

    }

    public void showNotificationMessage(String title, String message, Context context, int icon, String channelID) {
        // The device's default notification sound is used, so it follows the user's system
        // setting.
        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationCompatBuilder =
                new NotificationCompat.Builder(context, channelID)
                        .setSmallIcon(icon)
                        .setContentTitle(title)
                        .setContentText(message)
                        .setAutoCancel(true)
                        .setDefaults(Notification.DEFAULT_ALL)
                        .setSound(soundUri)
                        .setChannelId(channelID)
                        .setContentText(message)
                        .setBadgeIconType(NotificationCompat.BADGE_ICON_LARGE);

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel that already exists does not change its importance, so calling
            // this each time is harmless. The importance fixed the first time stays.
            NotificationChannel channel = new NotificationChannel(channelID, "Channel human readable title", NotificationManager.IMPORTANCE_DEFAULT);
            channel.setShowBadge(true);
            notificationManager.createNotificationChannel(channel);
        }
        // The notification id is always 0. Each new message replaces the one still shown rather
        // than stacking, and only the latest is visible.
        notificationManager.notify(0, notificationCompatBuilder.build());
    }


    public void showMessageDialog(FragmentManager fragmentManager, String message, String tag) {

        MessageDialog messageDialog = new MessageDialog();
        Bundle bundle = new Bundle();
        bundle.putString("message", message);
        messageDialog.setArguments(bundle);
        // Not cancelable, so back presses and outside taps do nothing. The dialog can only be
        // closed from its own controls.
        messageDialog.setCancelable(false);
        messageDialog.show(fragmentManager, tag);
    }

    public void showMessageDialogForgetPassword(FragmentManager fragmentManager, String message, String tag){

        MessageDialogForgetPassword messageDialog = new MessageDialogForgetPassword();
        Bundle bundle = new Bundle();
        bundle.putString("message", message);
        messageDialog.setArguments(bundle);
        // Unlike showMessageDialog, this dialog keeps the default cancelable behavior.
        messageDialog.show(fragmentManager, tag);
    }
    public void showImageFullScreenDialog(FragmentManager fragmentManager, ArrayList<PropertyImagesResponse> imageResponses, String tagName, boolean fullScreen) {
        ImageReviewFullScreenDialogFragment imageReviewFullScreenDialogFragment = new ImageReviewFullScreenDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("propertyImageList", imageResponses);
        // The same flag both forces landscape and, after show, sets cancelability. For example,
        // true gives a landscape dialog that back can close, and false gives neither.
        bundle.putBoolean("isForForceLandScape", fullScreen);
        imageReviewFullScreenDialogFragment.setArguments(bundle);
        imageReviewFullScreenDialogFragment.show(fragmentManager, tagName);
        imageReviewFullScreenDialogFragment.setCancelable(fullScreen);
    }


    public void showCustomMarkerDialog(FragmentManager fragmentManager, PropertyModelResponse property, String tagName) {
        CustomMarkerDialog customMarkerDialog = new CustomMarkerDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelable("property", property);
        customMarkerDialog.setArguments(bundle);
        // A null FragmentManager leaves the marker dialog unshown, without error.
        if (fragmentManager != null)
            customMarkerDialog.show(fragmentManager, tagName);

    }

    public void showActionDialog(FragmentManager fragmentManager, PropertyModelResponse propertyModel, String tag) {
        MyPropertyActionDialog myPropertyActionDialog = new MyPropertyActionDialog();
        Bundle bundle = new Bundle();
        // Same key as showUpdateMyPropertyDialog. Both dialogs read the property from
        // myPropertyModel.
        bundle.putParcelable("myPropertyModel", propertyModel);
        myPropertyActionDialog.setArguments(bundle);
        myPropertyActionDialog.show(fragmentManager, tag);
    }

    public void showUpdateImageDialog(FragmentManager fragmentManager, ArrayList<PropertyImagesResponse> imagesResponses, int propertyId, String tagName) {
        UpdatePropertyImageDialog updatePropertyImageDialog = new UpdatePropertyImageDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("propertyImages", imagesResponses);
        // The id goes with the image list, so the dialog knows which property the images belong
        // to.
        bundle.putInt("propertyId", propertyId);
        updatePropertyImageDialog.setArguments(bundle);
        updatePropertyImageDialog.show(fragmentManager, tagName);
    }

    public void sendDatatoWorker(ArrayList<String> fileNames, int propertyId, Context mContext) {

        // fileNames must be non-null. An empty list still queues a job, with an empty
        // ImageFileName array.
        String[] fileNameStringArray = new String[fileNames.size()];

        fileNameStringArray = convertStringArrayListToArray(fileNames, fileNameStringArray);

        final Data.Builder propertyIdAndFileName = new Data.Builder()
                .putStringArray("ImageFileName", fileNameStringArray);
        propertyIdAndFileName.putInt("PropertyId", propertyId);

        final Constraints.Builder constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED);

        // The network constraint and the tag follow the same pattern as sendDataToJobPostWorker,
        // but here the worker is UpdatePropertyImageWorker.
        final OneTimeWorkRequest updatePropertyImage = new OneTimeWorkRequest.Builder(UpdatePropertyImageWorker.class)
                .setInputData(propertyIdAndFileName.build())
                .setConstraints(constraints.build())
                .addTag("updatePropertyImage")
                .build();

        WorkManager.getInstance(mContext).enqueue(updatePropertyImage);
    }

    public void showPropertyDetailsDialogFragment(FragmentManager fragmentManager, String propertyId, String tagName) {
        PropertyDetailsDialogFragment propertyDetailsDialogFragment = new PropertyDetailsDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("propertyId", propertyId);
        // Each overload fills exactly one of propertyId, propertyModel and sliderModel and puts
        // null for the other two. The dialog can then tell which source it was opened from.
        bundle.putParcelable("sliderModel", null);
        bundle.putParcelable("propertyModel", null);
        propertyDetailsDialogFragment.setArguments(bundle);
        propertyDetailsDialogFragment.show(fragmentManager, tagName);
    }

    public void showPropertyDetailsDialogFragment(FragmentManager fragmentManager, PropertyModelResponse propertyModel, String tagName) {
        PropertyDetailsDialogFragment propertyDetailsDialogFragment = new PropertyDetailsDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("propertyModel", propertyModel);
        // The full model is passed in, so the details dialog has the property data without needing
        // an id.
        bundle.putParcelable("sliderModel", null);
        bundle.putString("propertyId", null);
        propertyDetailsDialogFragment.setArguments(bundle);
        propertyDetailsDialogFragment.show(fragmentManager, tagName);
    }

    public void showPropertyDetailsDialogFragment(FragmentManager fragmentManager, PropertySliderModelResponse sliderModel, String tagName) {
        PropertyDetailsDialogFragment propertyDetailsDialogFragment = new PropertyDetailsDialogFragment();
        Bundle bundle = new Bundle();
        // The slider model is the only source set, and the id and property model stay null.
        bundle.putParcelable("sliderModel", sliderModel);
        bundle.putParcelable("propertyModel", null);
        bundle.putString("propertyId", null);
        propertyDetailsDialogFragment.setArguments(bundle);
        propertyDetailsDialogFragment.show(fragmentManager, tagName);
    }

    public void deleteMainImageIfExist(String uriString) {
        File file ;
        if (uriString != null) {
                    file = new File(uriString);
                    // deleteOnExit only records the path for removal when the virtual machine
                    // shuts down. The file stays on disk for now, and a null path is skipped.
                    file.deleteOnExit();
        }

    }

    public void addActivityStatistics(String screenKey, int propertyId, Context context) {

        Data.Builder stringValue = new Data.Builder();
        stringValue.putString("screenKey", screenKey);
        // Each call queues a separate job, keyed by screen and property id, that runs once a
        // network is available.
        stringValue.putInt("propertyId", propertyId);

        final Constraints.Builder constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED);
        OneTimeWorkRequest addUserActivity = new OneTimeWorkRequest.Builder(UgpStatisticsWorkerManger.class)
                .setInputData(stringValue.build())
                .setConstraints(constraints.build())
                .addTag("addActivityLog")
                .build();

        WorkManager.getInstance(context).enqueue(addUserActivity);


    }


    public void UpdateProfileImageThrowWorkerManger(String profileImagePath, Context context) {
        Data.Builder stringValue = new Data.Builder();
        // Only the local path is passed. The worker must read the file itself when it runs, so the
        // file has to exist until then.
        stringValue.putString("ProfileImagePath", profileImagePath);

        final Constraints.Builder constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED);
        OneTimeWorkRequest updateProfileImage = new OneTimeWorkRequest.Builder(UpdateProfileImageWorkerManger.class)
                .setInputData(stringValue.build())
                .setConstraints(constraints.build())
                .addTag("updateProfileImage")
                .build();

        WorkManager.getInstance(context).enqueue(updateProfileImage);
    }

    /**
     * Every flag is false, so the dialog runs its default positive/negative handling.
     */
    public void showCustomPositiveAndNegativeDialogForCancelPostAdd(FragmentManager fragmentManager, String tag, String message) {

        CustomPositiveNegativeDialog customPositiveNegativeDialog = new CustomPositiveNegativeDialog();
        Bundle bundle = new Bundle();
        bundle.putString("Message", message);
        bundle.putBoolean("isFroAdsOn", false);
        bundle.putBoolean("isForProfile", false);
        bundle.putBoolean("isForPostProperty", false);
        bundle.putBoolean("isForUpdateImage", false);
        bundle.putBoolean("isForDelete", false);
        customPositiveNegativeDialog.setArguments(bundle);
        // Not cancelable, so the user must pick one of the dialog's buttons to close it.
        customPositiveNegativeDialog.setCancelable(false);
        customPositiveNegativeDialog.show(fragmentManager, tag);
    }

    public void openWebView(String webViewText, String webViewTextHeader,FragmentManager fragmentManager,int containerId) {

        Bundle bundle = new Bundle();
        // The key is spelled wevViewText as it stands. WebViewFragment must read that exact key.
        bundle.putString("wevViewText", webViewText);
        bundle.putString("webViewTextHeader",webViewTextHeader);
        WebViewFragment webViewFragment = new WebViewFragment();
        webViewFragment.setArguments(bundle);
        // A null FragmentManager skips the transaction. Otherwise the web view is always added to
        // the back stack, so back returns to the previous screen.
        if (fragmentManager!=null)
        {
            fragmentManager.beginTransaction()
                    .replace(containerId,webViewFragment)
                    .addToBackStack(null)
                    .commit();
        }

    }

    public void showAdvanceOptionDialog(FragmentManager fragmentManager, String tag,
                                        int fuelTypeId, int transmissionId, int engineId,
                                        int numberOfDoorsId, int driverTypeId, int conditionId,
                                        ArrayList<Integer> extraFeatureList) {
        AdvancedOptionsDialogFragment advancedOptionsDialogFragment=new AdvancedOptionsDialogFragment();
        Bundle bundle=new Bundle();
        // Each currently chosen filter id is passed so the dialog can start with those choices
        // already selected.
        bundle.putInt("fuelTypeId",fuelTypeId);
        bundle.putInt("transmissionId",transmissionId);
        bundle.putInt("engineId",engineId);
        bundle.putInt("numberOfDoorsId",numberOfDoorsId);
        bundle.putInt("driverTypeId",driverTypeId);
        bundle.putInt("conditionId",conditionId);
        // A null extraFeatureList is stored as null, so the dialog must handle a missing list.
        bundle.putIntegerArrayList("extraFeatureList",extraFeatureList);
        advancedOptionsDialogFragment.setArguments(bundle);
        advancedOptionsDialogFragment.show(fragmentManager,tag);
    }

    /**
     * Only builds and returns the dialog with its year list. The caller has to call show on it, or
     * nothing appears.
     */
    public YearPickerFilterDialogFragment showYearDialogFragment(ArrayList<DropDownModel> yearDataList) {
        YearPickerFilterDialogFragment yearPickerFilterDialogFragment = new YearPickerFilterDialogFragment();
        Bundle bundle=new Bundle();
        bundle.putParcelableArrayList("yearList",yearDataList);
        yearPickerFilterDialogFragment.setArguments(bundle);
        return yearPickerFilterDialogFragment;
    }

    public void showAmenityDialogFragment(FragmentManager fragmentManager, ArrayList<AmenitiesResponse> data, String tag) {
        NewAmenitiesDialogFragment newAmenitiesDialogFragment =new NewAmenitiesDialogFragment();
        Bundle bundle=new Bundle();
        bundle.putParcelableArrayList("amenitiesList",data);
        newAmenitiesDialogFragment.setArguments(bundle);
        newAmenitiesDialogFragment.show(fragmentManager,tag);
    }

    public void tintImage(int imageResource, ImageView imageView, Context context) {
        // imageResource is resolved as a color resource. SRC_IN keeps the image's alpha shape and
        // fills it with that single color.
        imageView.setColorFilter(ContextCompat.getColor(context, imageResource), PorterDuff.Mode.SRC_IN);

    }
}
