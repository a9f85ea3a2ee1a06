/*
 * Shows a full-screen, three-level category picker. The first level comes from the fragment
 * arguments. A pick at level 1 or 2 swaps in an adapter for the next level and fetches that
 * parent's children from the server through an Rx call. A pick at level 3 joins the chosen names
 * with " - ", passes the final id and that text to the CategoryInterface if one is set, and closes
 * the dialog. A search box filters the current level's list by case-insensitive substring, and a
 * snackbar that stays up until dismissed reports when nothing matches.
 */
package com.ralrilor.motorlisting.DialogFragments;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.widget.SearchView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.ralrilor.motorlisting.Adapters.DropDownAdapter;
import com.ralrilor.motorlisting.Helpers.HelperClass;
import com.ralrilor.motorlisting.Interfaces.CategoryInterface;
import com.ralrilor.motorlisting.Interfaces.DropDownInterface;
import com.ralrilor.motorlisting.Interfaces.ServiceInterface;
import com.ralrilor.motorlisting.Models.CategoryModelResponse;
import com.ralrilor.motorlisting.Models.CategoryParentModelRequest;
import com.ralrilor.motorlisting.Models.DropDownModel;
import com.ralrilor.motorlisting.Models.HeaderRequest;
import com.ralrilor.motorlisting.Models.HeaderResponse;
import com.ralrilor.motorlisting.Models.PropertyModel.PropertyModelResponse;
import com.ralrilor.motorlisting.Network.ApiClient;
import com.ralrilor.motorlisting.R;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CategoryDialogFragment extends DialogFragment implements DropDownInterface {
    @BindView(R.id.category_recycler_view_rv)
    RecyclerView categoryRecyclerViewRv;
    @BindView(R.id.category_snake_bar)
    CoordinatorLayout snakeBar;
    @BindView(R.id.search_view_category)
    SearchView searchView;
    private HelperClass helperClass=new HelperClass();
    /**
     * categoryList always holds the full list of the level on screen. tempList holds the matches
     * for the current search text and is rebuilt on every query change.
     */
    private List<DropDownModel> categoryList=new ArrayList<>();
    private List<DropDownModel> tempList=new ArrayList<>();
    private List<DropDownModel> searchList=new ArrayList<>();
    private Snackbar snackbar;
    private DropDownAdapter categoryAdapter;
    /**
     * Names picked so far, joined with " - "; after picking A and then B it is "A - B".
     */
    private String selectedText;
    /**
     * Decides whether rows built from a server response carry the logo. onClick sets it after
     * starting the request, which still takes effect because the response is delivered later on
     * the main thread.
     */
    private boolean hasImage = false;
    private CategoryInterface categoryInterface;

    /**
     * Optional. When none is set, a final pick still closes the dialog but reports nothing.
     */
    public void setCategoryInterface(CategoryInterface categoryInterface) {
        this.categoryInterface = categoryInterface;
    }

    /**
     * Fragments need a public no-argument constructor so the system can recreate them; inputs
     * arrive through the arguments bundle instead.
     */
    public CategoryDialogFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_category_dialog, container, false);
        // The dialog or its window can be absent, for example when the fragment is not shown as a
        // dialog. The title feature is requested here, before the fragment's view becomes the
        // window content.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }

        // Binding must come first, because the snackbar, the adapter setup and the search listener
        // all use the bound fields.
        ButterKnife.bind(this,view);
        // Created once and kept, so that showOrHideSnakeBar shows and dismisses the same instance
        // as the user types.
        snackbar= Snackbar.make(snakeBar,getString(R.string.no_search_results), BaseTransientBottomBar.LENGTH_INDEFINITE);
        // The adapter has to exist before getCategoryFromArgument hands it the first-level list.
        intiView();
        getCategoryFromArgument();
        searchView.setOnQueryTextListener(onQueryTextListener);

        return view;
    }


    /**
     * The old list is cleared before the request, so until the response arrives the adapter shows
     * nothing new, and on an error the list stays empty under a message.
     */
    private void getCategoryByParent(int parentId){
        categoryList.clear();
        // The request pairs the user id from HelperClass with the parent id.
        HeaderRequest headerRequest=new HeaderRequest(helperClass.getUserId(getContext()),new CategoryParentModelRequest(parentId));
        // The network call runs on the io scheduler, and both callbacks run on the main thread,
        // where updating the adapter is allowed.
        ApiClient.getClient().create(ServiceInterface.class).getCategoryByParent(headerRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(this::handleCategoryList,this::handleError);
    }

    /**
     * Rows are appended to the cleared categoryList and that same list goes to the adapter, so
     * later searches filter this level's results. A response with null data skips setListItem
     * entirely.
     */
    private void handleCategoryList(HeaderResponse<List<CategoryModelResponse>> response){
        if (response.getData()!=null){
            for (CategoryModelResponse categoryModelResponse:response.getData()){
                if (hasImage){
                    categoryList.add(new DropDownModel(categoryModelResponse.getName(),categoryModelResponse.getId(), categoryModelResponse.getLogo()));
                }else {
                    categoryList.add(new DropDownModel(categoryModelResponse.getName(),categoryModelResponse.getId(),null));
                }
            }
            categoryAdapter.setListItem(categoryList);
        }
    }

    /**
     * Builds the first-level adapter and registers this fragment to receive row clicks through
     * DropDownInterface.onClick.
     */
    private void intiView(){
        categoryAdapter = new DropDownAdapter(getContext(),1);
        categoryRecyclerViewRv.setLayoutManager(new LinearLayoutManager(getContext()));
        categoryRecyclerViewRv.setAdapter(categoryAdapter);
        categoryAdapter.setDropDownInterface(this);
    }

    /**
     * Only logs and shows a short message. categoryList was cleared before the request, so the
     * level stays empty.
     */
    private void handleError(Throwable throwable){
        Log.e(PropertyModelResponse.TAG, "handleError: ",throwable );
        Snackbar.make(snakeBar, R.string.service_not_available, Snackbar.LENGTH_LONG).show();
    }


    private SearchView.OnQueryTextListener onQueryTextListener =new SearchView.OnQueryTextListener() {
        @Override
        public boolean onQueryTextSubmit(String query) {
            // Returning false leaves submit to the SearchView's default handling; filtering
            // already happens on every text change.
            return false;
        }

        @Override
        public boolean onQueryTextChange(String query) {
            // Cleared on each change so that matches from the previous query never mix with the
            // new ones.
            if (tempList.size()>0){
                tempList.clear();
            }
            // An empty query restores the full list of the current level and hides the no-results
            // snackbar.
            if (query.isEmpty()){
                categoryAdapter.setListItem(categoryList);
                showOrHideSnakeBar(false);
            }else {
                for (DropDownModel dropDownModel:categoryList){
                    // Case-insensitive substring test; for example, the query "DAN" matches an
                    // item named "Sedan".
                    if (dropDownModel.getItemName().toLowerCase().contains(query.toLowerCase())){
                        tempList.add(dropDownModel);
                    }
                }
                if (tempList.size()>0){
                    categoryAdapter.setListItem(tempList);
                    showOrHideSnakeBar(false);
                }else {
                    categoryAdapter.setListItem(tempList);
                    showOrHideSnakeBar(true);
                }
            }

            // Returning true marks the text change as handled by this listener.
            return true;
        }
    };

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null){
            // Stretches the dialog window to fill the screen in both directions. This is done in
            // onStart, once the dialog's window exists.
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setLayout(width,height);
        }

    }

    private void getCategoryFromArgument(){
        // Without arguments there is no first level to show, so the dialog closes at once. With
        // arguments, a parcelable list under "categoryList" is expected.
        if (getArguments()!=null){
            categoryList.addAll(getArguments().getParcelableArrayList("categoryList"));
            categoryAdapter.setListItem(categoryList);
        }else {
            dismiss();
        }


    }

    @Override
    public void onClick(String selectedText,int level,int categoryId) {
        if (level==1){
                this.selectedText=selectedText;
                reInitView(2);
                getCategoryByParent(categoryId);
                hasImage=true;
                searchView.setQuery("",false);
            } else if (level==2){
                this.selectedText=this.selectedText+" - "+selectedText;
                reInitView(3);
                getCategoryByParent(categoryId);
                hasImage=true;
                searchView.setQuery("",false);
            }else if (level==3){
                this.selectedText=this.selectedText+" - "+selectedText;
                // Reset so that rows built later carry no logo.
                hasImage=false;
                if (categoryInterface!=null){
                    categoryInterface.onChosenCategory(categoryId,this.selectedText);
                }
                dismiss();
            }
    }

    /**
     * Shows or hides the single snackbar created in onCreateView, without making a new one.
     */
    private void showOrHideSnakeBar(boolean state){
        if (state){
            snackbar.show();
        }else {
            snackbar.dismiss();
        }
    }

    private void reInitView(int level){
        // Reassigning categoryAdapter makes the network callback and the search listener feed the
        // new level's adapter, which replaces the old one on the RecyclerView.
        categoryAdapter = new DropDownAdapter(getContext(),level);
        categoryRecyclerViewRv.setAdapter(categoryAdapter);
        categoryAdapter.setDropDownInterface(this);
    }

}
