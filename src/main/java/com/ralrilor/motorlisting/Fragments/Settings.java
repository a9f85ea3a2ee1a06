/*
 * Settings screen that loads server-side options and saves the user's choices to shared storage
 * and to static fields in Constants. onCreateView binds the views, shows the stored language and
 * notification state, and creates three drop-down lists: currency, measure unit and country. It
 * then sends four requests, each run on an IO thread with its reply handled on the main thread.
 * Replies fill the lists and the app-settings model behind the link buttons, and adapter picks
 * come back through onClick. A language change clears cached lists, asks the server for defaults,
 * stores them and starts MainActivity again.
 */
package com.ralrilor.motorlisting.Fragments;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.ralrilor.motorlisting.Activites.MainActivity;
import com.ralrilor.motorlisting.Adapters.DropDownAdapter;
import com.ralrilor.motorlisting.Helpers.Constants;
import com.ralrilor.motorlisting.Helpers.HelperClass;
import com.ralrilor.motorlisting.Helpers.ViewHelper;
import com.ralrilor.motorlisting.Interfaces.DropDownInterface;
import com.ralrilor.motorlisting.Interfaces.ServiceInterface;
import com.ralrilor.motorlisting.Models.CategoryModelResponse;
import com.ralrilor.motorlisting.Models.DefaultCountryModel.DefaultCountryModelRequest;
import com.ralrilor.motorlisting.Models.DefaultCountryModel.DefaultCountryResponse;
import com.ralrilor.motorlisting.Models.DropDownModel;
import com.ralrilor.motorlisting.Models.HeaderRequest;
import com.ralrilor.motorlisting.Models.HeaderResponse;
import com.ralrilor.motorlisting.Models.MeasureUnitModel.MeasureUnitResponse;
import com.ralrilor.motorlisting.Models.NotificationToggleRequest;
import com.ralrilor.motorlisting.Models.SettingModelResponse;
import com.ralrilor.motorlisting.Models.getCountryListModel.CountryListResponse;
import com.ralrilor.motorlisting.Network.ApiClient;
import com.ralrilor.motorlisting.R;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class Settings extends Fragment implements DropDownInterface {

    private static final String TAG = "Settings ";
    /**
     * Starts as an empty model so the share, web page, email and social buttons have an object to
     * read before getAppSettings replies; handleAppSetting swaps it out only on response code 1.
     */
    private SettingModelResponse settingModelResponse = new SettingModelResponse();
    @BindView(R.id.english_radio_btn)
    RadioButton englishBtn;

    @BindView(R.id.arabic_radio_btn)RadioButton arabicBtn;

    @BindView((R.id.notifications_switch))Switch notificationSwitch;

    @BindView(R.id.progress_bar_layout)
    LinearLayout progress;
    @BindView(R.id.my_snake_bar_setting)
    CoordinatorLayout snakeBar;
    @BindView(R.id.currency_text_view_settings)
    TextView currencyTextView;
    @BindView(R.id.arrow_down_currency_settings)
    ImageView currencyImageView;
    @BindView(R.id.currency_recycler_settings)
    RecyclerView currencyRecycler;

    @BindView(R.id.arrow_down_measure_unit_settings)
    ImageView measureUnitArrow;
    @BindView(R.id.measure_unit_recycler_settings)
    RecyclerView measureUnitRecycler;
    @BindView(R.id.measure_unit_text_view_settings)
    TextView measureUnitTextView;

    @BindView(R.id.arrow_down_country_settings)
    ImageView arrowDownCountry;
    @BindView(R.id.country_recycler_settings)
    RecyclerView countryRecyclerView;
    @BindView(R.id.country_text_view_settings)
    TextView countrytextViewSetting;

    private DropDownAdapter currencyAdapter;
    private ViewHelper viewHelper= new ViewHelper();
    private HelperClass helperClass = new HelperClass();
    private int currencyId;
    /**
     * These lists are fields, not locals, so onClick can check whether a list has arrived; each
     * handler clears its list before refilling it.
     */
    private List<DropDownModel> currencyList =new ArrayList<>();
    private List<DropDownModel> measureUnitList =new ArrayList<>();
    private List<DropDownModel> countryList =new ArrayList<>();
    private DropDownAdapter measureUnitAdapter;
    private DropDownAdapter countryAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_settings,container,false);
        // Binding must come first, because every call below reads a bound view.
        ButterKnife.bind(this,v);
        setLanguage();
        setNotification();
        // The adapters must exist before any reply arrives, since each handle method calls
        // setListItem on its adapter.
        setUpRecycler();
        // The four requests run at once and their replies reach the main thread in any order; only
        // currency turns the progress on.
        getCurrencyData();
        getAppSettings();
        getMeasureUnit();
        getCountry();
        return v;
    }

    private void getAppSettings() {
        ServiceInterface service = ApiClient.getClient().create(ServiceInterface.class);
        // The request carries only the stored user id; getDefaultCountrySettings and
        // updateNotification add a second payload to the same wrapper type.
        HeaderRequest request = new HeaderRequest(helperClass.getUserId(getContext()));
        service.getAppSetting(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response->handleAppSetting(response),e->handleError(e));
    }

    private void handleAppSetting(HeaderResponse<SettingModelResponse> response) {
        // Any other code leaves the previous model in place, so the link buttons keep using the
        // empty defaults.
        if(response.getResponseCode()==1){
            settingModelResponse = response.getData();
        }
    }

    private void getMeasureUnit() {
        ServiceInterface service = ApiClient.getClient().create(ServiceInterface.class);
        HeaderRequest request = new HeaderRequest(helperClass.getUserId(getContext()));
        service.getMeasureUnit(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response->handleMeasureUnit(response),e->handleError(e));
    }

    private void handleMeasureUnit(HeaderResponse<List<MeasureUnitResponse>> response) {
        // A failed code, null data or an empty list leaves the list and the header text as they
        // were.
        if(response.getResponseCode()==1 &&response.getData()!=null && response.getData().size()>0){
            // The list outlives the view, so a rebuilt view (back from Notifications) refills it
            // instead of appending to it.
            measureUnitList.clear();
            for(MeasureUnitResponse mr:response.getData()){
                measureUnitList.add(new DropDownModel(mr.getName(),mr.getId()));
                // Example: with stored id 2 and reply items with ids 1 and 2, both go into the
                // list and the header becomes the measure-unit label, " - ", then the name of item
                // 2; with no match the header keeps its layout text.
                if(helperClass.getIntFromShared(getContext(), Constants.measureUnitIdShared)==mr.getId()){
                    // Only this handler rewrites the stored name on load; the currency and country
                    // handlers change just the header text.
                    helperClass.setStringToShared(getContext(),"measureUnitName",mr.getName());
                    measureUnitTextView.setText(getString(R.string.measure_unit)+" - "+mr.getName());
                }
            }
            measureUnitAdapter.setListItem(measureUnitList);
        }
    }

    private void getCountry() {
        ServiceInterface service = ApiClient.getClient().create(ServiceInterface.class);
        HeaderRequest request = new HeaderRequest(helperClass.getUserId(getContext()));
        service.getCountry(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response->handleCountryList(response),e->handleError(e));
    }

    private void handleCountryList(HeaderResponse<List<CountryListResponse>> response) {
        if(response.getResponseCode()==1 &&response.getData() !=null && response.getData().size()>0){
            countryList.clear();
            for(CountryListResponse cr:response.getData()){
                countryList.add(new DropDownModel(cr.getName(),cr.getId()));
                // Country uses the literal key "countryIdShared", the same key onClick and
                // getDefaultCountrySettings use.
                if(cr.getId()==helperClass.getIntFromShared(getContext(),"countryIdShared")){
                    countrytextViewSetting.setText(getString(R.string.country)+" - "+cr.getName());
                }
            }
            countryAdapter.setListItem(countryList);
        }
    }

    private void getCurrencyData() {
        // Progress shows until the currency reply, or any request's error, arrives.
        viewHelper.showProgress(getActivity(),progress);
        ServiceInterface currencyService = ApiClient.getClient().create(ServiceInterface.class);
        HeaderRequest request = new HeaderRequest(helperClass.getUserId(getContext()));
        currencyService.getCurrency(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response->handleCurrency(response),e->handleError(e));
    }

    /**
     * Every request in this class funnels errors here; they are logged, and the progress shown by
     * the currency and notification requests is hidden.
     */
    private void handleError(Throwable e) {
        Log.e(TAG, "handleError: ",e );
        viewHelper.hideProgress(getActivity(), progress);
    }

    private void handleCurrency(HeaderResponse<List<CategoryModelResponse>> response) {
        // Progress is hidden before the code check, so a failed currency reply also removes it.
        viewHelper.hideProgress(getActivity(), progress);
        if(response.getResponseCode()==1 && response.getData() !=null && response.getData().size()>0){
           currencyList.clear();
           for(CategoryModelResponse cm:response.getData()){
               currencyList.add(new DropDownModel(cm.getName(),cm.getId()));
               // "currencyId" is the key written by onClick case 1 and by
               // handleDefaultCountryResponse, so the header shows the last saved choice.
               if(helperClass.getIntFromShared(getContext(),"currencyId")==cm.getId()){
                    currencyTextView.setText(getString(R.string.currency)+" - "+cm.getName());
               }
           }
           currencyAdapter.setListItem(currencyList);
        }
    }

    private void setUpRecycler() {
        currencyRecycler.setLayoutManager(new LinearLayoutManager(getContext(),RecyclerView.VERTICAL,false));
        // The second argument is the number onClick switches on for this list: 1 currency, 3
        // country, 2 measure unit.
        currencyAdapter =new DropDownAdapter(getContext(),1);
        currencyRecycler.setAdapter(currencyAdapter);

        countryRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        countryAdapter = new DropDownAdapter(getContext(),3);
        countryRecyclerView.setAdapter(countryAdapter);

        // Each adapter gets this fragment as its listener; a list without it would never reach
        // onClick.
        currencyAdapter.setDropDownInterface(this);

        measureUnitAdapter = new DropDownAdapter(getContext(),2);
        measureUnitRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        measureUnitRecycler.setAdapter(measureUnitAdapter);

        countryAdapter.setDropDownInterface(this);

        measureUnitAdapter.setDropDownInterface(this);
    }

    private void setNotification(){
        // The stored flag decides the switch position; the checked-change handler below sees this
        // setChecked too.
        notificationSwitch.setChecked(helperClass.getBooleanFromShared(getContext(),"notification"));

    }
    private void setLanguage(){
        // Only the stored value "ar" checks Arabic; any other stored value checks English.
        if(helperClass.getStringFromShared(getContext(), Constants.appLanguageShared).equals("ar")){
            arabicBtn.setChecked(true);
        }else {
            englishBtn.setChecked(true);
        }
    }

    @OnClick({R.id.arabic_radio_btn,R.id.english_radio_btn})
    void setClickOnLanguage(RadioButton btn){
        // The state is read after the tap, so the branch runs only for the button that is now
        // checked.
        boolean isChecked = btn.isChecked();
        switch (btn.getId()){
            case R.id.arabic_radio_btn:
                if(isChecked) {
                    // The language goes both to shared storage and to Constants.appLanguage, so
                    // code reading either one sees the new value.
                    helperClass.setStringToShared(getContext(), Constants.appLanguageShared, "ar");
                    Constants.appLanguage="ar";
                    englishBtn.setSelected(false);
                    // Restart happens later, in handleDefaultCountryResponse, and only if the
                    // server returns code 1.
                    deleteAllRecordInDB();
                }
                break;
            case R.id.english_radio_btn:
                if(isChecked){
                    helperClass.setStringToShared(getContext(),Constants.appLanguageShared,"en");
                    Constants.appLanguage="en";
                    arabicBtn.setSelected(false);
                    deleteAllRecordInDB();
                }
            break;

        }

    }

    private void deleteAllRecordInDB() {
        // Emptying these static caches makes the next screens load their content again in the new
        // language.
        Constants.typeList.clear();
        Constants.sliderList.clear();
        Constants.propertyList.clear();
        getDefaultCountrySettings();
    }

    private void handleDeleteAllData(){
        getDefaultCountrySettings();
    }

    private void getDefaultCountrySettings() {
            ServiceInterface service = ApiClient.getClient().create(ServiceInterface.class);
      // The payload carries the stored country, measure unit and currency ids, in that argument
      // order, with the user id.
      service.getDefaultCountry(new HeaderRequest(helperClass.getUserId(getContext()),new DefaultCountryModelRequest( helperClass.getIntFromShared(getContext(),"countryIdShared"),helperClass.getIntFromShared(getContext(),Constants.measureUnitIdShared),helperClass.getIntFromShared(getContext(),"currencyId"))))
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(response->handleDefaultCountryResponse(response),e->handleError(e));
    }

    private void handleDefaultCountryResponse(HeaderResponse<DefaultCountryResponse> response) {
        // Any other response code shows the server's message, and the app is not restarted.
        if(response.getResponseCode()!=1){
            viewHelper.showSnakeBar(snakeBar, response.getResponseMessage());
            return;
        }
        // The server defaults overwrite both the stored and the static currency and measure-unit
        // id and name; the country choice is not changed here.
        helperClass.setIntToShared(getContext(),"currencyId",response.getData().getDefaultCurrency().getId());
        Constants.currencyId = response.getData().getDefaultCurrency().getId();
        helperClass.setStringToShared(getContext(),"currencyName",response.getData().getDefaultCurrency().getName());
        Constants.measureUnitId = response.getData().getDefaultMeasureUnit().getId();
        helperClass.setIntToShared(getContext(),Constants.measureUnitIdShared,Constants.measureUnitId);
        helperClass.setStringToShared(getContext(),"measureUnitName",response.getData().getDefaultMeasureUnit().getName());

        // Starts MainActivity with FLAG_ACTIVITY_NEW_TASK; this fragment does not finish its own
        // activity.
        intentToMain();
    }

    private void updateNotification(boolean isChecked){
        viewHelper.showProgress(getActivity(),progress);
        ServiceInterface service = ApiClient.getClient().create(ServiceInterface.class);
        // The wrapper holds only the switch's new state.
        NotificationToggleRequest toggleRequest = new NotificationToggleRequest(isChecked);
        HeaderRequest notificationRequest = new HeaderRequest(helperClass.getUserId(getContext()),toggleRequest);
        service.updateNotification(notificationRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response->handleNotification(response),e->handleError(e));
    }

    /**
     * The reply type is raw, because only the code and message are read; a failed code just hides
     * progress with no message.
     */
    private void handleNotification(HeaderResponse response) {
        viewHelper.hideProgress(getActivity(), progress);
        if(response.getResponseCode()==1){
            viewHelper.showSnakeBar(snakeBar, response.getResponseMessage());
        }
    }

    private void intentToMain(){
        Intent intent = new Intent(getActivity(), MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @OnClick(R.id.share_app_text_view_setting)
    void setClickOnShareApp(){
        // Link and message are joined with no separator between them before being handed to the
        // share helper.
        viewHelper.shareLink(settingModelResponse.getShareLink()+""+settingModelResponse.getShareMessage(),getContext());
    }

    @OnClick(R.id.currency_setting_layout)
    void setClickOnCurrency(){
        // onClick makes the same call after a pick, so choosing an item also closes its list.
        viewHelper.hideOrShowRecycler(currencyRecycler,currencyImageView,getContext());
    }
    @OnClick(R.id.measure_unit_setting_layout)
    void setOnClickOnMesureUnit(){
        viewHelper.hideOrShowRecycler(measureUnitRecycler,measureUnitArrow,getContext());
    }
    @OnClick(R.id.country_setting_constraintLayout)
    void setOnClickOnCountry(){
        viewHelper.hideOrShowRecycler(countryRecyclerView,arrowDownCountry,getContext());
    }
    @OnClick(R.id.how_it_work_text_view_setting)
    void setClickOnHowItWork(){
        // The web page opens as a fragment in fragment_container_frame_layout, the same container
        // Notifications uses; before the settings reply the URL comes from the empty model.
        viewHelper.openWebView(settingModelResponse.getHowItWorks(),getString(R.string.how_it_work),getFragmentManager(),R.id.fragment_container_frame_layout);
    }
    @OnClick(R.id.about_us_text_view_settings)
    void setClickOnAboutUs(){
        viewHelper.openWebView(settingModelResponse.getAboutUs(),getString(R.string.about_us),getFragmentManager(),R.id.fragment_container_frame_layout);
    }
    @OnClick(R.id.contact_us_text_view_setting)
    void setClickOnContactUs(){
        // The address comes from the app-settings reply, like the other link buttons.
        viewHelper.email(settingModelResponse.getContactUsEmail(),getContext());
    }

    @OnClick(R.id.notifications_switch)
    void setClickOnNotificationSwitch(Switch s){
        // Android's CompoundButton flips its state and fires the checked-change listener before
        // the click listener, so setCheckChangeOnNotificationSwitch has already compared with the
        // old stored value and sent the update; this write stores the same value again.
        helperClass.setBooleanToShared(getContext(),"notification",s.isChecked());

    }

    @OnClick(R.id.terms_conditions_text_view_settings)
    void setClickOnTermsAndConditions(){
        viewHelper.openWebView(settingModelResponse.getTermCondition(),getString(R.string.terms_amp_condition),getFragmentManager(),R.id.fragment_container_frame_layout);

    }

    @OnClick(R.id.fb_fab_settings)
    void setClickOnFaceBook(){
        // Each social button opens its URL from the settings model through the same custom-tab
        // helper; only the getter differs.
        viewHelper.setCustomTab(settingModelResponse.getFacebook(),getContext());
    }
    @OnClick(R.id.insta_fab_setting)
    void setClickOnInstaFab(){
        viewHelper.setCustomTab(settingModelResponse.getInstgram(),getContext());
    }
    @OnClick(R.id.twitter_fab)
    void setClickOnTwitter(){
        viewHelper.setCustomTab(settingModelResponse.getTwitter(),getContext());
    }
    @OnClick(R.id.linked_in_fab)
    void setClickOnLinkedIn(){
        viewHelper.setCustomTab(settingModelResponse.getLinkedIn(),getContext());
    }
    @OnClick(R.id.pinterest_fab)
    void setClickOnPinterest(){
        viewHelper.setCustomTab(settingModelResponse.getPinterest(),getContext());
    }

    /**
     * This also fires on setChecked, including the one in setNotification during onCreateView;
     * a state equal to the stored one is no change, so opening the screen sends nothing.
     */
    @OnCheckedChanged(R.id.notifications_switch)
    void setCheckChangeOnNotificationSwitch(boolean isChecked){
        if (isChecked == helperClass.getBooleanFromShared(getContext(), "notification")) return;
        // The request goes out first, then the flag is stored right away, whatever the server
        // later answers.
        updateNotification(isChecked);
        helperClass.setBooleanToShared(getContext(),"notification",isChecked);
    }

    @Override
    public void onClick(String name, int type, int id) {
        // Example: tapping currency "X" with id 5 closes the currency list, sets the header to the
        // currency label, " - X", and stores 5 under "currencyId", in Constants.currencyId and the
        // name under "currencyName".
        switch (type){
            case 1:
                // A pick is ignored while its list is still empty, that is, before its reply has
                // filled it.
                if(currencyList !=null && currencyList.size()>0) {
                    viewHelper.hideOrShowRecycler(currencyRecycler, currencyImageView, getContext());
                    currencyTextView.setText(getString(R.string.currency) + " - " + name);
                    helperClass.setIntToShared(getContext(), "currencyId", id);
                    Constants.currencyId = id;
                    helperClass.setStringToShared(getContext(), "currencyName", name);
                }
                break;
            case 2:
                if(measureUnitList !=null && measureUnitList.size()>0) {
                    viewHelper.hideOrShowRecycler(measureUnitRecycler, measureUnitArrow, getContext());
                    measureUnitTextView.setText(getString(R.string.measure_unit) + " - " + name);
                    // Measure unit uses the key held in Constants.measureUnitIdShared, matching
                    // handleMeasureUnit and getDefaultCountrySettings.
                    helperClass.setIntToShared(getContext(), Constants.measureUnitIdShared, id);
                    helperClass.setStringToShared(getContext(), "measureUnitName", name);
                    Constants.measureUnitId = id;
                }
                break;
            case 3:
                if(countryList !=null && countryList.size()>0) {
                    viewHelper.hideOrShowRecycler(countryRecyclerView, arrowDownCountry, getContext());
                    countrytextViewSetting.setText(getString(R.string.country) + " - " + name);
                    // The country id is stored under "countryIdShared" and its name under
                    // "countryNameShared"; no other method here reads that name key.
                    helperClass.setIntToShared(getContext(), "countryIdShared", id);
                    Constants.countryId = id;
                    helperClass.setStringToShared(getContext(), "countryNameShared", name);
                }
                break;
        }
        // The cached Home lists hold the old prices, mileages and country; Home fetches them again.
        Constants.sliderList.clear();
        // These two lines run after every callback, even one ignored by its empty-list guard or
        // with an unmatched type.
        Constants.propertyList.clear();
    }
    @OnClick(R.id.notification_messages_setting_text_view)
    void onClickOnNotificationsMessages(){
        // Notifications replaces this screen in the shared container; the last argument goes to
        // the ViewHelper replace call unchanged.
        viewHelper.replaceFragment(R.id.fragment_container_frame_layout, new Notifications(), getFragmentManager(), true);
    }
}
