/*
 * Lets the user pick a country and a language before entering the app. On creation it binds the
 * views, sets up two drop-down lists and requests the country list; the reply fills the country
 * list and adds English and Arabic entries to the language list. Picks arrive through onClick,
 * keyed by adapter type, and are held in fields until the next button is tapped. Next checks both
 * picks, saves them to shared preferences and static Constants, then asks the server for that
 * country's default currency and measure unit, stores those and opens MainActivity.
 */
package com.ralrilor.motorlisting.Activites;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralrilor.motorlisting.Adapters.DropDownAdapter;
import com.ralrilor.motorlisting.Helpers.Constants;
import com.ralrilor.motorlisting.Helpers.HelperClass;
import com.ralrilor.motorlisting.Helpers.LocalManger;
import com.ralrilor.motorlisting.Helpers.Validation;
import com.ralrilor.motorlisting.Helpers.ViewHelper;
import com.ralrilor.motorlisting.Interfaces.DropDownInterface;
import com.ralrilor.motorlisting.Interfaces.ServiceInterface;
import com.ralrilor.motorlisting.Models.CountryModel.CountryResponseModel;
import com.ralrilor.motorlisting.Models.DefaultCountryModel.DefaultCountryModelRequest;
import com.ralrilor.motorlisting.Models.DefaultCountryModel.DefaultCountryResponse;
import com.ralrilor.motorlisting.Models.DropDownModel;
import com.ralrilor.motorlisting.Models.HeaderRequest;
import com.ralrilor.motorlisting.Models.HeaderResponse;
import com.ralrilor.motorlisting.Network.ApiClient;
import com.ralrilor.motorlisting.R;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class Language extends AppCompatActivity implements DropDownInterface {
    @BindView(R.id.country_recycler)
    RecyclerView countryRecycler;
    @BindView(R.id.language_recycler)
    RecyclerView languageRecycler;
    @BindView(R.id.country_arrow_down_language_screen)
    ImageView countryArrowImage;
    @BindView(R.id.language_arrow_down_language_screen)
    ImageView languageArrowImage;
    @BindView(R.id.language_text_view_language_screen)
    TextView languageTextView;
    @BindView(R.id.country_text_view_language_screen)
    TextView countryTextView;
    @BindView(R.id.snake_bar_language_screen)
    CoordinatorLayout snakeBar;
    private HelperClass helperClass = new HelperClass();
    /**
     * Backing lists for the two adapters; they are only ever appended to, so each successful
     * country-list reply adds to whatever is already there.
     */
    private List<DropDownModel> countryList = new ArrayList<>();
    private List<DropDownModel> languageList = new ArrayList<>();
    private static final String TAG = "Language screen: ";
    DropDownAdapter countryAdapter;
    DropDownAdapter languageAdapter;
    private ViewHelper viewHelper = new ViewHelper();
    /**
     * Current picks from onClick; they stay null until an item is picked, and the next-button
     * checks receive them as they are.
     */
    private String language;
    private String country;
    /**
     * Stays 0 until a country is picked.
     */
    private int countryId;
    private List<CountryResponseModel> countryResponseModelList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView so any change it makes to the configuration is in place when
        // the layout inflates.
        new LocalManger().adjustFontScale(getResources().getConfiguration(), this);
        setContentView(R.layout.activity_language);
        // Binding must come before initView, which uses the bound recyclers; until then those
        // fields are null.
        ButterKnife.bind(this);
        initView();
        getCountryDefaultSetting();

    }

    private void intentToMain() {
        startActivity(new Intent(Language.this, MainActivity.class));
    }

    private void getCountryList() {
        // The request carries only the user id; the call runs on the io scheduler and the result
        // or error is handled on the main thread, where views may be touched.
        HeaderRequest request = new HeaderRequest(helperClass.getUserId(this));
        ApiClient.getClient()
                .create(ServiceInterface.class)
                .getCountryList(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> handleCountryListResponse(response), e -> handleError(e));
    }

    /**
     * Shared failure path for both requests: it logs the throwable and shows one generic message,
     * so the user cannot tell which call failed.
     */
    private void handleError(Throwable e) {
        Log.d("Error", "handleError: ", e);
        viewHelper.showSnakeBar(snakeBar, getString(R.string.service_not_available));
    }


    private void handleCountryListResponse(HeaderResponse<List<CountryResponseModel>> response) {
        // Only response code 1 counts as success; any other code leaves both lists empty and shows
        // nothing.
        if (response.getResponseCode() == 1) {
            configCountryAndLanguageList(response.getData());
            countryResponseModelList.addAll(response.getData());
        }
    }

    /**
     * Each country becomes a name/id pair; the language entries use ids 0 and 1.
     */
    private void configCountryAndLanguageList(List<CountryResponseModel> list) {
        for (CountryResponseModel model : list) {
            countryList.add(new DropDownModel(model.getName(), model.getId()));
        }
        languageList.add(new DropDownModel(getString(R.string.english), 0));
        languageList.add(new DropDownModel(getString(R.string.arabic), 1));
        countryAdapter.setListItem(countryList);
        languageAdapter.setListItem(languageList);
    }

    private void initView() {
        // The second argument is the type the adapter reports back to onClick: 1 for country, 2
        // for language.
        countryAdapter = new DropDownAdapter(getApplicationContext(), 1);
        languageAdapter = new DropDownAdapter(getApplicationContext(), 2);
        countryRecycler.setLayoutManager(new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false));
        countryRecycler.setAdapter(countryAdapter);

        languageRecycler.setLayoutManager(new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false));
        languageRecycler.setAdapter(languageAdapter);


        countryAdapter.setDropDownInterface(this);
        languageAdapter.setDropDownInterface(this);

        // The request is sent only after both adapters exist, because the reply writes into them.
        getCountryList();
    }

    private void setLanguage(String languageName) {
        String languageCode;
        // The chosen name is compared with the localized Arabic label and every other name maps to
        // "en"; for example, picking the Arabic entry stores "ar".
        if (languageName.equals(getString(R.string.arabic))) {
            languageCode = "ar";
        } else {
            languageCode = "en";
        }
        // Saved both to shared preferences and to the static Constants.appLanguage, so code
        // reading either one sees the new value.
        helperClass.setStringToShared(this, Constants.appLanguageShared, languageCode);
        Constants.appLanguage = languageCode;
    }

    private void setCountry(String countryName, int countryId) {
        // These keys must match the ones getDefaultCountrySettings reads back.
        helperClass.setStringToShared(this, "countryNameShared", countryName);
        helperClass.setIntToShared(this, "countryIdShared", countryId);
    }

    /**
     * The itemName parameter carries the picked item's name for either list; for type 2 it is the
     * language name and itemId is ignored. Picking an item also toggles that list closed.
     */
    @Override
    public void onClick(String itemName, int type, int itemId) {
        // Types match the adapter constructors in initView; any other type does nothing.
        if (type == 1) {
            viewHelper.hideOrShowRecycler(countryRecycler, countryArrowImage, getApplicationContext());
            this.country = itemName;
            this.countryId = itemId;
            countryTextView.setText(itemName);
        } else if (type == 2) {
            viewHelper.hideOrShowRecycler(languageRecycler, languageArrowImage, getApplicationContext());
            this.language = itemName;
            languageTextView.setText(itemName);
        }


    }

    /**
     * Tapping the header toggles the language list together with its arrow image.
     */
    @OnClick(R.id.language_layout_language_screen)
    void setClickOnLanguageLayout() {
        viewHelper.hideOrShowRecycler(languageRecycler, languageArrowImage, getApplicationContext());
    }

    @OnClick(R.id.country_layout_language_screen)
    void setClickOnCountryLayout() {
        viewHelper.hideOrShowRecycler(countryRecycler, countryArrowImage, getApplicationContext());
    }

    @OnClick(R.id.next_btn_language_screen)
    void setClickOnNextBtn() {
        Validation validation = new Validation();
        // Country is checked before language, and the language check runs only if the country
        // check passes, so nothing is saved unless both pass.
        if (validation.validateDropDownItemWithSnakeBar(country, snakeBar, getString(R.string.please_select_country)))
            if (validation.validateDropDownItemWithSnakeBar(language, snakeBar, getString(R.string.please_select_langauge))) {
                // setCountry must run before getDefaultCountrySettings, which reads the country id
                // back from shared preferences rather than from the field.
                setCountry(country, countryId);
                setLanguage(language);
                // Also kept in the static Constants.countryId for code that reads Constants.
                Constants.countryId = countryId;
                getDefaultCountrySettings();
            }
    }

    private void getDefaultCountrySettings() {
        // The country id comes from the value just saved, while the measure unit and currency ids
        // are whatever shared preferences already hold, which on a first run may never have been
        // written.
        HeaderRequest headerRequest = new HeaderRequest(helperClass.getUserId(getApplicationContext()), new DefaultCountryModelRequest(
                helperClass.getIntFromShared(getApplicationContext(), "countryIdShared"),
                helperClass.getIntFromShared(getApplicationContext(), Constants.measureUnitIdShared),
                helperClass.getIntFromShared(getApplicationContext(), "currencyId")));
        ApiClient.getClient()
                .create(ServiceInterface.class)
                .getDefaultCountry(headerRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> handleResponse(response), e -> handleError(e));
    }

    /**
     * Stores currency and measure unit defaults for the chosen country, then opens MainActivity.
     * Any other response code shows the server's message and the user stays to try again.
     */
    private void handleResponse(HeaderResponse<DefaultCountryResponse> response) {
        if (response.getResponseCode() != 1) {
            viewHelper.showSnakeBar(snakeBar, response.getResponseMessage());
            return;
        }
        // Currency id goes to both shared preferences and Constants; its name goes only to
        // preferences.
        helperClass.setIntToShared(getApplicationContext(), "currencyId", response.getData().getDefaultCurrency().getId());
        Constants.currencyId = response.getData().getDefaultCurrency().getId();
        helperClass.setStringToShared(getApplicationContext(), "currencyName", response.getData().getDefaultCurrency().getName());
        // Constants.measureUnitId is set first and then copied into preferences, so both hold the
        // same id.
        Constants.measureUnitId = response.getData().getDefaultMeasureUnit().getId();
        helperClass.setIntToShared(getApplicationContext(), Constants.measureUnitIdShared, Constants.measureUnitId);
        helperClass.setStringToShared(getApplicationContext(), "measureUnitName", response.getData().getDefaultMeasureUnit().getName());
        // Navigation happens only after every value is stored, so MainActivity can read them.
        intentToMain();
    }

    private void getCountryDefaultSetting() {

    }


}
