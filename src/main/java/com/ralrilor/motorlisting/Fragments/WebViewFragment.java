/*
 * Shows an HTML snippet passed in the fragment's arguments inside a WebView, under a header line
 * taken from the same arguments. onCreateView inflates the layout, binds the header through
 * ButterKnife, looks up the WebView and then reads the arguments. The snippet is wrapped in an
 * html/body document whose direction is right-to-left when Constants.appLanguage is "ar" and
 * left-to-right otherwise.
 */
package com.ralrilor.motorlisting.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrilor.motorlisting.Helpers.Constants;
import com.ralrilor.motorlisting.R;

public class WebViewFragment extends Fragment {
    String webString;
    WebView webView;
    @BindView(R.id.web_view_header_text_view)
    TextView webViewHeaderTextView;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_web_view, container, false);
        ButterKnife.bind(this, view);

        // This must run before reading the arguments, because createWebView loads into webView and
        // would fail if it were still unset.
        intiView(view);

        getArgumentsFromBundle();

        return view;

    }

    private void getArgumentsFromBundle() {
        if (getArguments() != null) {
            // The key must match the caller's key exactly as spelled here, or webString stays null
            // and nothing is loaded.
            webString = getArguments().getString("wevViewText");
            webViewHeaderTextView.setText(getArguments().getString("webViewTextHeader"));
            createWebView();
        }
    }

    private void intiView(View view) {
        webView = new WebView(getContext());
        webView = view.findViewById(R.id.web_view);
    }

    private void createWebView() {
        if (webString != null) {
            if (Constants.appLanguage.equals("ar")) {
                // With no base URL, the snippet is loaded as standalone UTF-8 HTML.
                webView.loadDataWithBaseURL(null, "<html dir=\"rtl\" lang=\"\"><body>" + webString + "</body></html>", "text/html", "UTF-8", null);
            } else {
                webView.loadDataWithBaseURL(null, "<html dir=\"ltr\" lang=\"\"><body>" + webString + "</body></html>", "text/html", "UTF-8", null);
            }
        }
    }
}
