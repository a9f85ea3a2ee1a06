/*
 * Shows the signed-in user's profile picture and opens a personal info form whose edits go to the
 * user update service. onCreateView loads the user's info into personalInfo. The form reads it to
 * prefill its fields and to preselect gender and nationality, whose lists are fetched on first use
 * and cached in genderList and nationalityList. Save validates the fields and sends an
 * UpdateInfoModelRequest; on success it stores the new name, email and phone, closes the form and
 * reloads the info. Network calls run on the io scheduler and deliver results on the main thread,
 * and the other rows hand off to MainActivity's navigation, other fragments or dialogs.
 */
package com.ralrilor.motorlisting.Fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.android.material.textfield.TextInputLayout;
import com.ralrilor.motorlisting.Activites.MainActivity;
import com.ralrilor.motorlisting.DialogFragments.ChangeProfileImageDialogFragment;
import com.ralrilor.motorlisting.Helpers.Constants;
import com.ralrilor.motorlisting.Helpers.HelperClass;
import com.ralrilor.motorlisting.Helpers.TextHelper;
import com.ralrilor.motorlisting.Helpers.Validation;
import com.ralrilor.motorlisting.Helpers.ViewHelper;
import com.ralrilor.motorlisting.Interfaces.ServiceInterface;
import com.ralrilor.motorlisting.Models.HeaderRequest;
import com.ralrilor.motorlisting.Models.HeaderResponse;
import com.ralrilor.motorlisting.Models.PersonalInfoModelRequest;
import com.ralrilor.motorlisting.Models.SignInOrUpModel.NationalityAndGenderModelResponse;
import com.ralrilor.motorlisting.Models.UpdateInfoModelRequest;
import com.ralrilor.motorlisting.Network.ApiClient;
import com.ralrilor.motorlisting.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import de.hdodenhof.circleimageview.CircleImageView;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Account tab of a signed-in user: the profile picture (from the user info request) and the rows
 * for personal info, favourites, own ads, password, picture and logout.
 */
public class Profile extends Fragment {
    private static final String TAG = "Profile Fragment: ";

    @BindView(R.id.profile_image_view)
    ImageView profileImageView;
    @BindView(R.id.progress_bar_layout)
    LinearLayout progressBar;
    @BindView(R.id.profile_circle_image_view)
    CircleImageView profileCircleImageView;

    /**
     * Each fragment instance has its own helpers; textHelper is also handed a new date-picker
     * callback at every form opening.
     */
    private ViewHelper viewHelper = new ViewHelper();
    private HelperClass helperClass = new HelperClass();
    private Validation validation = new Validation();
    private TextHelper textHelper = new TextHelper();

    /**
     * Null until the first user info answer with code 1 arrives; until then the form opens
     * unfilled and the spinners stay on their prompt.
     */
    private PersonalInfoModelRequest personalInfo;
    /**
     * Cached for the life of this fragment instance. An empty list counts as not loaded, so an
     * empty server answer is asked for again at the next opening.
     */
    private List<NationalityAndGenderModelResponse> genderList = new ArrayList<>();
    private List<NationalityAndGenderModelResponse> nationalityList = new ArrayList<>();

    /**
     * The personal info form, while it is open.
     */
    private AlertDialog personalInfoDialog;
    /**
     * Root view of the latest opened form; setSpinner and the save handler look their widgets up
     * in it. It is replaced at each opening and never cleared.
     */
    private View personalInfoView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_profile, container, false);
        ButterKnife.bind(this, view);
        // MainActivity hands the picked picture on (captureFile) only while this is set.
        MainActivity.getInstance().setProfileVisible(true);
        // Runs on every view creation, so coming back to this tab reloads the picture.
        getUserInfo();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Turns off the flag set in onCreateView once this view is gone.
        MainActivity.getInstance().setProfileVisible(false);
    }

    private void getUserInfo() {
        // The progress layer is hidden again by handleUserInfo or handleError, whichever runs.
        viewHelper.showProgress(getActivity(), progressBar);
        ApiClient.getClient().create(ServiceInterface.class)
                .userInfo(new HeaderRequest(helperClass.getUserId(getContext())))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleUserInfo, this::handleError);
    }

    private void handleUserInfo(HeaderResponse<PersonalInfoModelRequest> response) {
        // Hidden before the code check, so an answer with a code other than 1 also clears the
        // progress layer but leaves the picture as it was.
        viewHelper.hideProgress(getActivity(), progressBar);
        if (response.getResponseCode() == 1 && response.getData() != null) {
            personalInfo = response.getData();
            // Both image views get the same URL; with a null or empty URL the layout's own images
            // stay.
            if (personalInfo.getProfileImage() != null && !personalInfo.getProfileImage().isEmpty()) {
                viewHelper.setImageFromUrl(personalInfo.getProfileImage(), profileImageView, getContext());
                viewHelper.setImageFromUrl(personalInfo.getProfileImage(), profileCircleImageView, getContext());
            }
        }
    }

    private void handleError(Throwable e) {
        // Shared by the user info, gender, nationality and update calls, so it also hides the
        // progress layer for calls that never showed it.
        Log.e(TAG, "handleError: ", e);
        viewHelper.hideProgress(getActivity(), progressBar);
    }

    /**
     * Called by MainActivity when the logout question is answered yes; it then selects home.
     */
    public void setClickOnPositiveBtn() {
        helperClass.logOut(getContext());
    }

    /**
     * Called by MainActivity with the picture chosen in ChangeProfileImageDialogFragment. The
     * picture shows at once; the upload runs in the background once a network is available.
     */
    public void setImageFromFile(File file) {
        // Glide.with(this) ties both loads to this fragment's lifecycle; the local file is shown
        // before any upload takes place.
        Glide.with(this).load(file).into(profileImageView);
        Glide.with(this).load(file).into(profileCircleImageView);
        viewHelper.UpdateProfileImageThrowWorkerManger(file.getAbsolutePath(), getContext());
    }

    @OnClick(R.id.personal_info_account)
    void setClickOnPersonalInfo() {
        // A fresh form view is inflated at each click, so the fields start from personalInfo and
        // not from earlier unsaved edits.
        personalInfoView = LayoutInflater.from(getContext()).inflate(R.layout.account_personal_info_dialog, null, false);
        setPersonalInfoData();

        TextInputLayout birthDate = personalInfoView.findViewById(R.id.birth_date_text_input_layout_personal_info);
        // The callback is registered again at each opening so the picked date lands in this form's
        // field. Example: 5 March 1990 arrives as month 2 and is written as "5-3-1990".
        textHelper.setDatePickerInterface((day, month, year) ->
                // The picker's month is zero based; the field keeps "day-month-year" as
                // Validation.validateBirthDate reads it.
                birthDate.getEditText().setText(day + "-" + (month + 1) + "-" + year));
        birthDate.getEditText().setOnClickListener(v -> textHelper.openDatePickerDialog(getContext()));
        personalInfoView.findViewById(R.id.save_btn_personal_info).setOnClickListener(v -> setClickOnSavePersonalInfo());

        // requireContext throws if the fragment is no longer attached, so no dialog is built then.
        personalInfoDialog = new AlertDialog.Builder(requireContext())
                .setTitle(R.string.account_personal_info)
                .setView(personalInfoView)
                .create();
        personalInfoDialog.show();

        // Called after personalInfoView is set, so setSpinner's null check passes and each spinner
        // fills as soon as its list is at hand.
        getGenderAndNationality();
    }

    private void setPersonalInfoData() {
        // Without loaded info the form opens empty and nothing here is filled.
        if (personalInfo == null) return;
        ((TextInputLayout) personalInfoView.findViewById(R.id.full_name_text_input_layout_personal_info)).getEditText()
                .setText(textHelper.checkStringIfNull(personalInfo.getFullName()));
        ((TextInputLayout) personalInfoView.findViewById(R.id.mobile_number_text_input_layout_personal_info)).getEditText()
                .setText(textHelper.checkStringIfNull(personalInfo.getMobile()));
        ((TextInputLayout) personalInfoView.findViewById(R.id.email_text_input_layout_personal_info)).getEditText()
                .setText(textHelper.checkStringIfNull(personalInfo.getEmail()));
        // The server keeps the birth date as "yyyy-MM-dd" (setClickOnSavePersonalInfo sends it so).
        if (personalInfo.getBirthDate() != null && !personalInfo.getBirthDate().isEmpty()) {
            ((TextInputLayout) personalInfoView.findViewById(R.id.birth_date_text_input_layout_personal_info)).getEditText()
                    .setText(textHelper.customDateOrTime(personalInfo.getBirthDate(), "d-M-yyyy", "yyyy-MM-dd"));
        }
    }

    /**
     * Both lists are asked for once; later openings of the form reuse them.
     */
    private void getGenderAndNationality() {
        // One service instance serves both lists. The two requests run independently and may
        // answer in either order.
        ServiceInterface service = ApiClient.getClient().create(ServiceInterface.class);
        // The list is requested only while it is empty; otherwise the cached list fills the
        // spinner at once, preselecting the user's stored id.
        if (genderList.isEmpty()) {
            service.getGenderList(new HeaderRequest(helperClass.getUserId(getContext())))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::handleGenderList, this::handleError);
        } else {
            setSpinner(R.id.gender_spinner_personal_info, genderList, getString(R.string.account_select_gender),
                    personalInfo != null ? personalInfo.getGenderId() : null);
        }
        if (nationalityList.isEmpty()) {
            service.getNationalityList(new HeaderRequest(helperClass.getUserId(getContext())))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::handleNationalityList, this::handleError);
        } else {
            setSpinner(R.id.nationality_spinner_personal_info, nationalityList, getString(R.string.account_select_nationality),
                    personalInfo != null ? personalInfo.getNationalityId() : null);
        }
    }

    private void handleGenderList(HeaderResponse<List<NationalityAndGenderModelResponse>> response) {
        if (response.getResponseCode() == 1 && response.getData() != null) {
            // Cleared first, so if two openings both requested the list before either answer came,
            // the second answer replaces the first instead of doubling it.
            genderList.clear();
            genderList.addAll(response.getData());
            // Fills whichever form is open when the answer arrives. An answer with another code
            // leaves this spinner without entries and the list unloaded.
            setSpinner(R.id.gender_spinner_personal_info, genderList, getString(R.string.account_select_gender),
                    personalInfo != null ? personalInfo.getGenderId() : null);
        }
    }

    private void handleNationalityList(HeaderResponse<List<NationalityAndGenderModelResponse>> response) {
        if (response.getResponseCode() == 1 && response.getData() != null) {
            nationalityList.clear();
            nationalityList.addAll(response.getData());
            setSpinner(R.id.nationality_spinner_personal_info, nationalityList, getString(R.string.account_select_nationality),
                    personalInfo != null ? personalInfo.getNationalityId() : null);
        }
    }

    /**
     * The first entry is the prompt and stands for no choice (id 0); the user's stored id is
     * selected when it is in the list.
     */
    private void setSpinner(int spinnerId, List<NationalityAndGenderModelResponse> list, String prompt, String selectedId) {
        // No form has been opened yet, so there is no spinner to fill.
        if (personalInfoView == null) return;
        List<String> names = new ArrayList<>();
        names.add(prompt);
        // Example: the list [id 3 "Male", id 4 "Female"] with selectedId "4" gives the entries
        // [prompt, Male, Female] and selection 2. A null or unmatched id keeps 0, the prompt, and
        // if two entries share the id the later one is selected.
        int selection = 0;
        for (int i = 0; i < list.size(); i++) {
            names.add(list.get(i).getName());
            // The id is compared as text because the stored gender and nationality ids reach this
            // method as strings.
            if (String.valueOf(list.get(i).getId()).equals(selectedId)) {
                selection = i + 1;
            }
        }
        Spinner spinner = personalInfoView.findViewById(spinnerId);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_spinner_item, names);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        spinner.setSelection(selection);
    }

    private int getSelectedId(int spinnerId, List<NationalityAndGenderModelResponse> list) {
        // Position 0 is the prompt and maps to 0; position p maps to list entry p - 1, so with [id
        // 3, id 4] position 2 gives 4.
        int position = ((Spinner) personalInfoView.findViewById(spinnerId)).getSelectedItemPosition();
        // The range check also yields 0 when the spinner shows more entries than the list now
        // holds.
        return position > 0 && position <= list.size() ? list.get(position - 1).getId() : 0;
    }

    private void setClickOnSavePersonalInfo() {
        TextInputLayout fullName = personalInfoView.findViewById(R.id.full_name_text_input_layout_personal_info);
        TextInputLayout mobile = personalInfoView.findViewById(R.id.mobile_number_text_input_layout_personal_info);
        TextInputLayout email = personalInfoView.findViewById(R.id.email_text_input_layout_personal_info);
        TextInputLayout birthDate = personalInfoView.findViewById(R.id.birth_date_text_input_layout_personal_info);

        // The birth date may stay empty; validateBirthDate cannot read an empty field.
        if (validation.validateRequiredFailEditText(fullName, getString(R.string.full_name_validation))
                && validation.validateEditTextWithCustomRegex(mobile, Constants.kuwaitMobileNumberRegex, getString(R.string.mobile_number_validation))
                && validation.validateEmail(email)
                && (birthDate.getEditText().getText().toString().isEmpty()
                || validation.validateBirthDate(birthDate, getString(R.string.account_birth_date_year_error),
                getString(R.string.account_birth_date_month_error), getString(R.string.account_birth_date_day_error)))) {

            // Reached only when every check passed. && stops at the first failing field, so only
            // that field shows its error.
            UpdateInfoModelRequest request = new UpdateInfoModelRequest();
            request.setFullName(fullName.getEditText().getText().toString());
            request.setMobile(mobile.getEditText().getText().toString());
            request.setEmail(email.getEditText().getText().toString());
            String birthDateText = birthDate.getEditText().getText().toString();
            // An empty birth date is sent as an empty string; otherwise "5-3-1990" from the field
            // goes out as "1990-03-05".
            request.setBirtDate(birthDateText.isEmpty() ? "" : textHelper.customDateOrTime(birthDateText, "yyyy-MM-dd", "d-M-yyyy"));
            // Gender and nationality are 0 when left on the prompt or when their list never
            // loaded.
            request.setGenderId(getSelectedId(R.id.gender_spinner_personal_info, genderList));
            request.setNationalityId(getSelectedId(R.id.nationality_spinner_personal_info, nationalityList));

            // The name, email and mobile handed to handleUpdateInfo are read from the fields when
            // the response arrives, not when save was pressed.
            ApiClient.getClient().create(ServiceInterface.class)
                    .userUpdate(new HeaderRequest(helperClass.getUserId(getContext()), request))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> handleUpdateInfo(response, fullName.getEditText().getText().toString(),
                            email.getEditText().getText().toString(), mobile.getEditText().getText().toString()),
                            this::handleError);
        }
    }

    /**
     * On success the stored name, email and phone (read by the post-ad form) follow the new
     * values, and the form closes.
     */
    private void handleUpdateInfo(HeaderResponse<UpdateInfoModelRequest> response, String fullName, String email, String mobile) {
        // The server message is shown for success and failure alike.
        viewHelper.showToast(getContext(), response.getResponseMessage());
        if (response.getResponseCode() == 1) {
            helperClass.setStringToShared(getContext(), Constants.nameShared, fullName);
            helperClass.setStringToShared(getContext(), Constants.emailShared, email);
            helperClass.setIntToShared(getContext(), Constants.phoneNumberShared, Integer.valueOf(mobile));
            if (personalInfoDialog != null) {
                personalInfoDialog.dismiss();
            }
            // The reload refreshes personalInfo, so the next form opening shows the saved values.
            getUserInfo();
        }
    }

    @OnClick(R.id.my_favourite_my_account)
    void onClickOnFavorite() {
        // Switches tabs by selecting the item on MainActivity's navigation view instead of
        // replacing a fragment here.
        MainActivity.getInstance().navigationView.setSelectedItemId(R.id.favourite_navigation);
    }

    /**
     * The binding calls this and then onClickOnMyProperty on the same click; the screen is opened
     * by onClickOnMyProperty.
     */
    @OnClick(R.id.Property_list_my_account)
    void setClickOnMyProperty() {
    }

    @OnClick(R.id.Property_list_my_account)
    void onClickOnMyProperty() {
        viewHelper.replaceFragment(R.id.fragment_container_frame_layout, new MyProperty(), getFragmentManager(), true);
    }

    @OnClick(R.id.change_password_relative_account)
    void setClickOnChangePassword() {
        viewHelper.replaceFragment(R.id.fragment_container_frame_layout, new ChangePassword(), getFragmentManager(), true);
    }

    /**
     * Shown on the activity's manager, so MainActivity hands itself in as the FileInterface.
     */
    @OnClick(R.id.change_profile_image_my_account)
    void setClickOnProfileImageView() {
        new ChangeProfileImageDialogFragment().show(getFragmentManager(), "");
    }

    @OnClick(R.id.log_out_my_account)
    void onClickOnLogout() {
        viewHelper.showCustomPositiveNegativeDialog(getString(R.string.account_logout_message), getFragmentManager(), "",
                false, true, false, false, false);
    }
}
