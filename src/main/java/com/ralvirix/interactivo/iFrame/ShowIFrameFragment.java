/*
 * Shows a web page inside a fragment, sized and addressed by JSON passed in its arguments.
 * newInstance puts a code and the JSON string in a Bundle; onCreateView inflates the browser
 * layout, then findAndInitViews parses the JSON with Gson, sets the root's height from the model's
 * ui height in dp, configures the WebView and loads the model's URL. Any exception during this
 * setup puts the error layout in place instead. Links followed inside the page never load in the
 * WebView; each one is handed to an external app through an ACTION_VIEW intent.
 */
package com.ralvirix.interactivo.iFrame;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.google.gson.Gson;
import com.ralvirix.interactivo.BaseFragment;
import com.ralvirix.interactivo.R;
import com.ralvirix.interactivo.Utilities;

public class ShowIFrameFragment extends BaseFragment{

    /**
     * Also returned as the page name by getFragmentPageName.
     */
    private static String TAG = "ShowIFrameFragment";

    /**
     * Argument keys that newInstance writes and fetchDataFromBundle reads; they must match.
     */
    private static String ATCODE = "ATCODE";
    private static String IFRAME_DATA = "IFRAME_DATA";

    private String atcodeValue;
    /**
     * Stays null when IFRAME_DATA is missing or empty; then no height is set and no URL is loaded.
     */
    private IFrameDataModel iFrameDataModel;

    private View myView;
    private WebView webView;
    private ProgressBar mProgressBar;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Anything thrown during setup, such as missing arguments, malformed JSON or a missing ui
        // section, falls back to the error layout.
        try {
            myView = inflater.inflate(R.layout.fragment_show_browser, container, false);

            findAndInitViews(myView);

        } catch (Exception e) {
            myView = inflater.inflate(R.layout.fragment_show_error, container, false);
        }
        return myView;
    }

    private void findAndInitViews(View view) {

        // Must run first, because the model read below comes from the arguments.
        fetchDataFromBundle();

        mProgressBar = (ProgressBar) view.findViewById(R.id.browserProgressBar);
        webView = (WebView) view.findViewById(R.id.webView);

        if (iFrameDataModel != null) {

            // The ui height is taken as dp and converted to pixels, giving the frame a fixed
            // height.
            int frameHeight = Utilities.dpToPixels(view, Integer.valueOf(iFrameDataModel.getUi().getHeight()));

            // Replaces the root's params outright: full parent width and the computed height.
            ViewGroup.LayoutParams prop = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, frameHeight);
            view.setLayoutParams(prop);
        }

        loadWebView();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void loadWebView() {

        // JavaScript runs, but pages may not open windows by themselves or use several windows;
        // zoom and both scrollbars are off, and the user agent becomes a fixed bare string.
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(false);
        webView.getSettings().setSupportMultipleWindows(false);
        webView.getSettings().setSupportZoom(false);
        webView.getSettings().setUserAgentString("Chrome");
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);

        webView.setWebViewClient(new WebViewClient() {

            // Newer platforms call this overload; the link opens in an external app, and returning
            // true keeps the WebView from loading it, even when no app can handle it.
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {

                Intent intent = new Intent(Intent.ACTION_VIEW, request.getUrl());
                try {
                    getView().getContext().startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // No installed app handles this link; ignore the navigation.
                }

                return true;
            }

            // Older platforms call this string overload instead, with the same handling as the
            // request-based one.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                try {
                    getView().getContext().startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // No installed app handles this link; ignore the navigation.
                }

                return true;
            }

        });

        // With no model or an empty URL nothing loads, and the WebView stays blank.
        if (iFrameDataModel != null && !TextUtils.isEmpty(iFrameDataModel.getUrl())) {
            webView.loadUrl(iFrameDataModel.getUrl());
        }
    }

    private void fetchDataFromBundle() {
        // A fragment created without arguments throws on the next line, and onCreateView then
        // shows the error layout.
        Bundle bundle = getArguments();
        atcodeValue = bundle.getString(ATCODE, "");

        // A missing key yields an empty string, so the parse is skipped and the model keeps its
        // earlier value.
        String iFrameJSON = bundle.getString(IFRAME_DATA, "");

        if (!TextUtils.isEmpty(iFrameJSON)) {
            Gson gson = new Gson();
            iFrameDataModel = gson.fromJson(iFrameJSON, IFrameDataModel.class);
        }
    }

    /**
     * Supplies the arguments that setup reads; iframeData is expected to be JSON in the shape of
     * IFrameDataModel.
     */
    public static ShowIFrameFragment newInstance(String atCode, String iframeData) {

        ShowIFrameFragment showIFrameFragment = new ShowIFrameFragment();

        Bundle bundle = new Bundle();
        bundle.putString(IFRAME_DATA, iframeData);
        bundle.putString(ATCODE, atCode);

        showIFrameFragment.setArguments(bundle);
        return showIFrameFragment;
    }

    @Override
    public String getFragmentPageName() {
        return TAG;
    }

    @Override
    public void refreshFragment() {
        // Reruns setup on the existing views. After onCreateView fell back to the error layout
        // there is no web view to set up, and the same arguments would fail again.
        if (myView.findViewById(R.id.webView) != null) {
            findAndInitViews(myView);
        }
        super.refreshFragment();
    }

}
