/*
 * Runs the home screen: a top bar for category, search, filter, sort and view mode, above a
 * container that holds either a Property list child or a MapFragment child. When the view is
 * built, it handles a notification passed in the arguments. It then fills the search label and
 * loads categories, first from the static Constants.typeList cache and otherwise from the API, and
 * shows the map or the list as the "isToMap" argument asks. The static Constants.isToMap and the
 * shared-preference keys "selectedCategoryId" and Constants.isToCard carry the chosen mode and
 * category across views. Children get their callbacks in onAttachFragment and call back into
 * doUpdate and replaceFragment.
 */
package com.ralrilor.motorlisting.Fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralrilor.motorlisting.DialogFragments.FilterDialogFragment;
import com.ralrilor.motorlisting.DialogFragments.PropertiesListTypeDialog;
import com.ralrilor.motorlisting.DialogFragments.SearchViewDialogFragment;
import com.ralrilor.motorlisting.DialogFragments.SortDialog;
import com.ralrilor.motorlisting.Helpers.Constants;
import com.ralrilor.motorlisting.Helpers.HelperClass;
import com.ralrilor.motorlisting.Helpers.ViewHelper;
import com.ralrilor.motorlisting.Interfaces.FragmentReplaceInterface;
import com.ralrilor.motorlisting.Interfaces.ServiceInterface;
import com.ralrilor.motorlisting.Interfaces.UpdateProperty;
import com.ralrilor.motorlisting.Models.CategoryModelResponse;
import com.ralrilor.motorlisting.Models.CategoryParentModelRequest;
import com.ralrilor.motorlisting.Models.HeaderRequest;
import com.ralrilor.motorlisting.Models.HeaderResponse;
import com.ralrilor.motorlisting.Models.PropertyModel.PropertyModelResponse;
import com.ralrilor.motorlisting.Models.PropertySliderModel.PropertySliderModelResponse;
import com.ralrilor.motorlisting.Models.SortModelResponse;
import com.ralrilor.motorlisting.Network.ApiClient;
import com.ralrilor.motorlisting.R;

import java.util.ArrayList;
import java.util.List;

import me.leolin.shortcutbadger.ShortcutBadger;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class Home extends Fragment implements UpdateProperty, FragmentReplaceInterface {

    /**
     * Set in onAttachFragment: true after a Property child attaches, false after a MapFragment.
     */
    private boolean isPropertyShown;
    private static final String TAG = "Home fragment";
    /**
     * Label of the mode the user can switch to: the map string once the list shows, the list
     * string once the map shows.
     */
    private String isListOrMap;

    @BindView(R.id.category_text_view)
    TextView categoryTypeTextView;
    @BindView(R.id.category_image_view)
    ImageView categoryImageView;

    @BindView(R.id.map_text_view)
    TextView mapTextView;
    @BindView(R.id.name_community_search)
    TextView nameCommunitySearch;
    @BindView(R.id.map_icon_home_screen)
    ImageView mapImageView;
    @BindView(R.id.list_image_view)
    ImageView listImageView;
    @BindView(R.id.card_image_view)
    ImageView cardImageView;
    @BindView(R.id.map_image_view)
    ImageView mapImageViewIcon;

    /**
     * Points at the same list object as Constants.typeList when getPropertyTypeFromDB finds the
     * cache filled.
     */
    private List<CategoryModelResponse> categoryModelResponseList = new ArrayList<>();
    private ArrayList<PropertyModelResponse> propertyList = new ArrayList<>();
    /**
     * Message of a "property" notification, held until showProperty hands it to the new Property
     * child.
     */
    private String notificationMessage;

    private ViewHelper viewHelper = new ViewHelper();
    /**
     * Set by a "property" notification and reset by the next showProperty, so only the first list
     * built after it gets the message.
     */
    private boolean hadNotificationForProperty = false;
    /**
     * The category request still running; onDestroy drops it.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();

    /**
     * Order matters: views are bound before anything touches them. The notification is read before
     * getPropertyTypeFromDB because, with cached categories, that call reaches showProperty right
     * away and reads hadNotificationForProperty.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.new_home_layout, container, false);
        ButterKnife.bind(this, view);
        if (hadNotification()) {
            setWhichNotification();
            // Handled once: a view made again (rotation) neither counts nor shows it again.
            getArguments().putBoolean("isFromNotification", false);
        }
        setSearchText();
        getPropertyTypeFromDB();
        setTint();
        return view;
    }

    /**
     * Restores the card-or-list highlight from the saved Constants.isToCard preference; the map
     * icon is left as it is.
     */
    private void setTint() {
        if (helperClass.getBooleanFromShared(getContext(), Constants.isToCard)) {
            new ViewHelper().tintImage(R.color.colorAccent, cardImageView, getContext());
            new ViewHelper().tintImage(R.color.darker_gray_color, listImageView, getContext());
        } else {
            new ViewHelper().tintImage(R.color.colorAccent, listImageView, getContext());
            new ViewHelper().tintImage(R.color.darker_gray_color, cardImageView, getContext());
        }
    }

    /**
     * "general" shows its message at once in a dialog, while "property" passes it on to the list
     * child. Any other value changes no counter but still refreshes the launcher badge. A null
     * value does nothing.
     */
    private void setWhichNotification() {
        String notificationView = getArguments().getString("notificationView");
        String message = getArguments().getString("notificationMessage");

        if (notificationView != null) {
            switch (notificationView) {
                case "general":
                    decreesGeneralFromBadge();
                    viewHelper.showMessageDialog(getChildFragmentManager(), message, "");
                    break;
                case "property":
                    decreesPropertyFromBadge();
                    hadNotificationForProperty = true;
                    notificationMessage = message;
                    break;
            }
            setShortCutBadger();
        }
    }

    /**
     * Lowers both the total and the general counter by one, floored at zero: 3 becomes 2, and 0
     * stays 0.
     */
    private void decreesGeneralFromBadge() {
        decreesNotificationBadgerFromShared();
        if (helperClass.getIntFromShared(getContext(), "generalNotificationBadge") > 0) {
            helperClass.setIntToShared(getContext(), "generalNotificationBadge",
                    helperClass.getIntFromShared(getContext(), "generalNotificationBadge") - 1);

        } else {
            helperClass.setIntToShared(getContext(), "generalNotificationBadge", 0);

        }
    }

    /**
     * The total counter is lowered for both kinds, so each handled notification takes one off the
     * launcher badge.
     */
    private void decreesNotificationBadgerFromShared() {
        if (helperClass.getIntFromShared(getContext(), "notificationCount") > 0) {
            helperClass.setIntToShared(getContext(), "notificationCount",
                    helperClass.getIntFromShared(getContext(), "notificationCount") - 1);
        } else {
            helperClass.setIntToShared(getContext(), "notificationCount", 0);
        }
    }

    /**
     * Same clamp for the promotion counter: 1 becomes 0, and 0 stays 0.
     */
    private void decreesPropertyFromBadge() {
        decreesNotificationBadgerFromShared();
        if (helperClass.getIntFromShared(getContext(), "promotionNotificationBadge") > 0) {
            helperClass.setIntToShared(getContext(), "promotionNotificationBadge",
                    helperClass.getIntFromShared(getContext(), "promotionNotificationBadge") - 1);
        } else {
            helperClass.setIntToShared(getContext(), "promotionNotificationBadge", 0);
        }
    }

    /**
     * Applies the total left after the decrement to the launcher icon badge.
     */
    private void setShortCutBadger() {
        ShortcutBadger.applyCount(getContext(), helperClass.getIntFromShared(getContext(), "notificationCount"));
    }

    /**
     * False with no arguments, or when the key is absent, since getBoolean then defaults to false.
     */
    private boolean hadNotification() {
        if (getArguments() != null) {
            return getArguments().getBoolean("isFromNotification");
        } else
            return false;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * Shows the saved search keyword, or the hint text when the saved keyword is empty.
     */
    private void setSearchText() {
        if (!helperClass.getStringFromShared(getContext(), "keyWordShared").equals("")) {
            nameCommunitySearch.setText(helperClass.getStringFromShared(getContext(), "keyWordShared"));
        } else {
            nameCommunitySearch.setText(getString(R.string.search_hint));
        }
    }

    private void updatePropertyTypeText() {
        if (!helperClass.getStringFromShared(getContext(), "PropertyTypeName").equals("")) {
            categoryTypeTextView.setText(helperClass.getStringFromShared(getContext(), "PropertyTypeName"));
        }
    }

    /**
     * With no arguments the container is left empty; otherwise the "isToMap" argument picks the
     * map or the list.
     */
    private void showFragmentForFirstTime() {
        if (getArguments() != null) {
            if (getArguments().getBoolean("isToMap")) {
                showMap();
            } else if (!getArguments().getBoolean("isToMap"))
                showProperty();
        }
    }

    /**
     * Initialised when the fragment is constructed, so it is ready before onCreateView uses it.
     */
    private HelperClass helperClass = new HelperClass();

    /**
     * Asks for the top-level categories (parent id 0) for the current user. The call runs on the
     * io scheduler, and the result comes back on the main thread. The subscription is kept so
     * onDestroy can drop it.
     */
    private void getPropertiesType() {
        HeaderRequest headerRequest = new HeaderRequest(helperClass.getUserId(getContext()),
                new CategoryParentModelRequest(0));
        subscriptions.add(ApiClient.getClient().create(ServiceInterface.class).getCategoryByParent(headerRequest).observeOn
                (AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(
                this::handleTypeList, this::handleError
        ));
    }

    /**
     * Failures are only logged; the category label and the container then stay empty.
     */
    private void handleError(Throwable e) {
        Log.d(TAG, "handleError: ", e);
    }

    /**
     * Only response code 1 is used; other codes leave everything as it is. The data is copied into
     * the local list and cached in Constants.typeList, so later views skip the request. When no
     * category is saved (id 0), the first entry becomes the selection, which needs the data to
     * have at least one entry.
     */
    private void handleTypeList(HeaderResponse<List<CategoryModelResponse>> propertyTypeModelResponseHeaderResponse) {
        if (propertyTypeModelResponseHeaderResponse.getResponseCode() == 1) {
            if (categoryModelResponseList.size() > 0) {
                categoryModelResponseList.clear();
            }
            Constants.typeList = propertyTypeModelResponseHeaderResponse.getData();
            categoryModelResponseList.addAll(propertyTypeModelResponseHeaderResponse.getData());
            if (helperClass.getIntFromShared(getContext(), "selectedCategoryId") == 0) {
                helperClass.setIntToShared(getContext(), "selectedCategoryId", propertyTypeModelResponseHeaderResponse.getData().get(0).getId());
            }
            setTextOfPropertyType();
            showFragmentForFirstTime();
        }
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
    }

    /**
     * A filled cache is reused at once. The default is picked and the child shown only while the
     * category label is still empty. With an empty cache, the request is sent and handleTypeList
     * does the same work later.
     */
    private void getPropertyTypeFromDB() {
        if (Constants.typeList.size() > 0) {
            categoryModelResponseList = Constants.typeList;
            if (categoryTypeTextView.getText().toString().isEmpty()) {
                if (helperClass.getIntFromShared(getContext(), "selectedCategoryId") == 0) {
                    helperClass.setIntToShared(getContext(), "selectedCategoryId", categoryModelResponseList.get(0).getId());
                }
                setTextOfPropertyType();
                showFragmentForFirstTime();
            }
        } else
            getPropertiesType();
    }

    /**
     * Dialogs open on the parent fragment manager; the null check skips the click when the
     * fragment is detached.
     */
    @OnClick(R.id.category_text_view)
    void clickOnPropertyTypeLayout() {
        PropertiesListTypeDialog propertiesListTypeDialog = new PropertiesListTypeDialog();
        if (getFragmentManager() != null) {
            propertiesListTypeDialog.show(getFragmentManager(), "");
        }
    }

    @OnClick(R.id.name_community_search)
    void clickOnSearchLinearLayout() {
        SearchViewDialogFragment searchViewDialogFragment = new SearchViewDialogFragment();
        if (getFragmentManager() != null) {
            searchViewDialogFragment.show(getFragmentManager(), "");
        }
    }

    @OnClick(R.id.filters_text_view)
    void clickOnFilterLayout() {
        FilterDialogFragment filterDialogFragment = new FilterDialogFragment();
        if (getFragmentManager() != null) {
            filterDialogFragment.show(getFragmentManager(), "");
        }
    }

    /**
     * Highlights the map icon and replaces the container with a new MapFragment on every click.
     */
    @OnClick(R.id.map_image_view)
    void clickOnMapOrListCardView() {
        new ViewHelper().tintImage(R.color.colorAccent, mapImageViewIcon, getContext());
        new ViewHelper().tintImage(R.color.darker_gray_color, listImageView, getContext());
        new ViewHelper().tintImage(R.color.darker_gray_color, cardImageView, getContext());
        Constants.isToMap = true;
        showMap();
    }

    @OnClick(R.id.sort_text_view)
    void setClickOnSortCardView() {
        SortDialog sortDialog = new SortDialog();
        if (getFragmentManager() != null) {
            sortDialog.show(getFragmentManager(), "");
        }
    }

    /**
     * When the map is showing, or the container holds no Property (no list was shown yet), the
     * list is built through showProperty. Otherwise the current Property switches its layout.
     */
    @OnClick({R.id.card_image_view, R.id.list_image_view})
    void clickOnCardImageView(View view) {
        switch (view.getId()) {
            case R.id.card_image_view:
                if (Constants.isToMap || !(getChildFragmentManager().findFragmentById(R.id.home_container_frame_layout) instanceof Property)) {
                    showProperty();
                } else
                    ((Property) getChildFragmentManager().findFragmentById(R.id.home_container_frame_layout)).setCardLayout(true);
                // The chosen icon gets the accent tint, and the other two turn gray.
                new ViewHelper().tintImage(R.color.colorAccent, cardImageView, getContext());
                new ViewHelper().tintImage(R.color.darker_gray_color, listImageView, getContext());
                new ViewHelper().tintImage(R.color.darker_gray_color, mapImageViewIcon, getContext());
                // Saved so setTint restores card mode on the next view creation.
                new HelperClass().setBooleanToShared(getContext(), Constants.isToCard, true);
                break;
            case R.id.list_image_view:
                if (Constants.isToMap || !(getChildFragmentManager().findFragmentById(R.id.home_container_frame_layout) instanceof Property)) {
                    showProperty();
                } else
                    ((Property) getChildFragmentManager().findFragmentById(R.id.home_container_frame_layout)).setCardLayout(false);

                new ViewHelper().tintImage(R.color.colorAccent, listImageView, getContext());
                new ViewHelper().tintImage(R.color.darker_gray_color, cardImageView, getContext());
                new ViewHelper().tintImage(R.color.darker_gray_color, mapImageViewIcon, getContext());
                // Saved so setTint restores list mode on the next view creation.
                new HelperClass().setBooleanToShared(getContext(), Constants.isToCard, false);
                break;
        }
    }

    /**
     * Builds a new Property child each time. "hasNotification" is always set, and the message goes
     * only with a pending property notification. The flag is cleared first, so later rebuilds
     * don't repeat the message.
     */
    private void showProperty() {
        Bundle bundle = new Bundle();
        if (hadNotificationForProperty) {
            hadNotificationForProperty = false;
            bundle.putString("notificationMessage", notificationMessage);
            bundle.putBoolean("hasNotification", true);
            viewHelper.replaceFragment(R.id.home_container_frame_layout, new Property(), getChildFragmentManager(), false, bundle);
        } else {
            bundle.putBoolean("hasNotification", false);
            viewHelper.replaceFragment(R.id.home_container_frame_layout, new Property(), getChildFragmentManager(), false, bundle);
        }
        isListOrMap = getString(R.string.map);
        mapImageViewIcon.setImageDrawable(getResources().getDrawable(R.drawable.map));
        // Cleared so that card and list clicks switch the layout of the current Property instead
        // of rebuilding it.
        Constants.isToMap = false;
    }

    /**
     * Unlike showProperty, no arguments bundle is passed to the map child.
     */
    private void showMap() {
        viewHelper.replaceFragment(R.id.home_container_frame_layout, new MapFragment(), getChildFragmentManager(), false);
        isListOrMap = getString(R.string.list);
        Constants.isToMap = true;
    }

    /**
     * Wires callbacks as children attach, so children recreated by the system are rewired too.
     * isPropertyShown tracks which kind of child is current.
     */
    @Override
    public void onAttachFragment(@NonNull Fragment childFragment) {
        super.onAttachFragment(childFragment);
        if (childFragment instanceof SortDialog) {
            SortDialog sortDialog = (SortDialog) childFragment;
            sortDialog.setUpdateProperty(this);
        }
        if (childFragment instanceof Property) {
            Property property = (Property) childFragment;
            property.setFragmentReplaceInterface(this);
            isPropertyShown = true;
        } else if (childFragment instanceof MapFragment) {
            MapFragment map = (MapFragment) childFragment;
            map.setUpdateProperty(this);
            map.setFragmentReplaceInterface(this);
            isPropertyShown = false;
        }
    }

    /**
     * With saved id 0, the first category fills the label and logo directly and is saved as the
     * selection. setPropertyTypeName then reads the saved id again and sets the label from the
     * matching entry.
     */
    private void setTextOfPropertyType() {
        int propertyTypeId = helperClass.getIntFromShared(getContext(), "selectedCategoryId");
        if (propertyTypeId != 0) {
            setPropertyTypeName();
        } else {
            categoryTypeTextView.setText(categoryModelResponseList.get(0).getName());
            helperClass.setIntToShared(getContext(), "selectedCategoryId", categoryModelResponseList.get(0).getId());
            new ViewHelper().setImageFromUrl(categoryModelResponseList.get(0).getLogo(), categoryImageView,
                    getContext());
        }
        setPropertyTypeName();
    }

    /**
     * Linear search by id; the first match wins. If the saved id is 7 and no entry has id 7, the
     * label and logo keep their earlier values.
     */
    private void setPropertyTypeName() {
        int selectedPropertyTypeId = helperClass.getIntFromShared(getContext(), "selectedCategoryId");
        for (int i = 0; i < categoryModelResponseList.size(); i++) {
            if (selectedPropertyTypeId == categoryModelResponseList.get(i).getId()) {
                categoryTypeTextView.setText(categoryModelResponseList.get(i).getName());
                new ViewHelper().setImageFromUrl(categoryModelResponseList.get(i).getLogo(), categoryImageView,
                        getContext());
                break;
            }
        }
    }

    /**
     * Callback from sort and map children. The child type is read from the container, not from the
     * global isToMap flag, which closing an ad's details clears while the map still shows.
     */
    @Override
    public void doUpdate() {
        // An empty container yields null, which takes this branch, and the null check then skips
        // it.
        if (!(getChildFragmentManager().findFragmentById(R.id.home_container_frame_layout) instanceof MapFragment)) {
            Property property = (Property) getChildFragmentManager().findFragmentById(R.id.home_container_frame_layout);
            if (property != null) {
                property.updatePropertyRequest();
                setTextOfPropertyType();
                setSearchText();
            }
        } else {
            // An activity statistic tagged "map" is recorded before the map refreshes.
            viewHelper.addActivityStatistics("map",0, getContext());
            MapFragment map =
                    (MapFragment) getChildFragmentManager().findFragmentById(R.id.home_container_frame_layout);
            if (map != null) {
                map.doUpDateOnMap();
                setTextOfPropertyType();
                setSearchText();
            }

        }
        // Runs on both paths, and also when the container is empty.
        setPropertyTypeName();
    }

    /**
     * The fragment argument is only checked for null and is never shown. Priority: a property id
     * other than -1, then the entity, then the slider model. The details dialog opens on the
     * parent fragment manager.
     */
    @Override
    public void replaceFragment(Fragment fragment, int propertyId, PropertyModelResponse
            propertyEntity, PropertySliderModelResponse propertyModelSliderResponse) {
        if (fragment != null)
            if (propertyId != -1)
                viewHelper.showPropertyDetailsDialogFragment(getFragmentManager(), String.valueOf(propertyId), "");
            else if (propertyEntity != null)
                viewHelper.showPropertyDetailsDialogFragment(getFragmentManager(), propertyEntity, "");
            else if (propertyModelSliderResponse != null)
                viewHelper.showPropertyDetailsDialogFragment(getFragmentManager(), propertyModelSliderResponse, "");
    }

    private void handleGetPropertyType(List<SortModelResponse> sortModelResponseList) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unsubscribes the pending category request, so handleTypeList does not run after the
        // fragment is destroyed.
        subscriptions.clear();
    }

}
