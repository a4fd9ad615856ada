/*
 * Hosts a tab's web page in a video-capable WebView and links the page to the rest of the app.
 * newInstance stores the model's url, the extra parameters as a JSON string, and the parceled
 * model in the arguments. onCreateView reads these and builds the WebView in findAndInitViews,
 * falling back to an error layout if any step throws. The chrome client shows the page at full
 * progress and switches the window between fullscreen landscape and normal portrait when a video
 * toggles fullscreen. The web client gives some requests empty bodies, passes app link schemes to
 * other apps, and sends the parameters' headers with the first load. onActivityCreated maps the
 * back key to page history and, from API 23, posts scroll direction on the EventBus.
 */
package com.ralvirix.mitelefe.sections.iframe;

import android.annotation.TargetApi;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.gson.JsonObject;
import com.ralvirix.mitelefe.BaseFragment;
import com.ralvirix.mitelefe.MessageEvent;
import com.ralvirix.mitelefe.R;
import com.ralvirix.mitelefe.sections.iframe.model.TabIframePresentationModel;
import com.ralvirix.mitelefe.sections.model.TabPresentationModel;

import java.io.ByteArrayInputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.parceler.Parcels;

public class ShowIframeFragment extends BaseFragment {

    public static final String ARG_SECTION = "ARG_SECTION";
    private Context mContext;
    private VideoEnabledWebView webView;
    private VideoEnabledWebChromeClient webChromeClient;
    private OnVideoFullscreenListener mOnVideoFullscreenListener;
    private View loadingView;
    private ProgressDialog dialog;
    private TabIframePresentationModel tabIFramePresentationModel;


    /**
     * Controls both showing the wait dialog when a page starts and dismissing it at full progress;
     * the shown code only ever sets it to true.
     */
    boolean showProgress = true;

    public ShowIframeFragment() {
        showProgress = true;
    }

    /**
     * Any exception, such as from a context that cannot show a dialog, is logged, and the page
     * goes on loading without the dialog.
     */
    public void showWaitDialog(String message) {
        try {
            dialog = ProgressDialog.show(mContext, "", message);
            dialog.setCancelable(true);
            android.util.Log.d("dialog", "show wait dialog");

        } catch (Exception ex) {
            android.util.Log.e("HomeFragment", "showWaitDialog", ex);
        }
    }

    /**
     * Does nothing when no dialog was created, so it can be called before any page has started.
     */
    public void dismissWaitDialog() {
        android.util.Log.d("dialog", "mProgressDialog " + (dialog != null));
        try {
            if (dialog != null) {
                android.util.Log.d("dialog", "dismiss wait dialog");
                dialog.dismiss();

            }
        } catch (Exception ex) {
            android.util.Log.e("HomeFragment", "dismissWaitDialog", ex);
        }
    }


    public String getFragmentTag() {
        return "fragmentIFrame";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v;
        // If inflating or setup throws anything, fragment_show_error replaces the layout so the
        // tab still shows a screen.
        try {
            v = inflater.inflate(R.layout.fragment_show_iframe, container, false);
            // mContext must be set before findAndInitViews, because showWaitDialog uses it once a
            // page starts loading.
            mContext = getActivity();
            // Inflated without a parent because the chrome client, not this layout, decides where
            // it goes.
            loadingView = inflater.inflate(R.layout.view_loading_video, null);

            if (getArguments() != null) {
                tabIFramePresentationModel = Parcels.unwrap(getArguments().getParcelable(ARG_SECTION));
            }

            findAndInitViews(v);
        } catch (Exception e) {
            v = inflater.inflate(R.layout.fragment_show_error, container, false);
            Log.e("CreateViewError", "ShowIframeFragment", e);
        }
        return v;

    }

    private void findAndInitViews(View v) {

        final String url = getArguments().getString("url");

        JSONObject parameters = null;
        // newInstance stores an empty string when it got no parameters, so parameters stays null;
        // malformed JSON also leaves it null after the stack trace.
        String params = getArguments().getString("parameters");
        if (params != null && ! params.isEmpty()) {
            try {
                parameters = new JSONObject(params);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // With no URL, nothing below runs and webView stays null, which onActivityCreated and its
        // listeners depend on.
        if (url != null && url != null) {
            Log.d("ShowIframeFragment", "url " + url);
            webView = (VideoEnabledWebView) v.findViewById(R.id.webView);

            //Debugging remote Iframe on emulator (Use WebViewDevTools on chrome)
            if (getContext().getResources().getBoolean(R.bool.debugger_iframe)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    VideoEnabledWebView.setWebContentsDebuggingEnabled(true);
                }
            }

            // The chrome client gets both containers so it can move a video between the normal
            // page area and the fullscreen layout.
            View nonVideoLayout = v.findViewById(R.id.nonVideoLayout);
            ViewGroup videoLayout = (ViewGroup) v.findViewById(R.id.videoLayout);
            webChromeClient = new VideoEnabledWebChromeClient(nonVideoLayout, videoLayout, loadingView, webView)
            {
                @Override
                public void onProgressChanged(WebView view, int progress) {
                    // The page is revealed only at 100; the dialog is dismissed only while the
                    // fragment is still attached to an activity.
                    if (progress == 100) {
                        webView.setVisibility(View.VISIBLE);
                        if (showProgress) {
                            try {
                                FragmentActivity mainActivity = getActivity();
                                if (mainActivity != null) {
                                    dismissWaitDialog();
                                }

                            } catch (Exception ex) {
                                Log.e("ShowIframeFragment", "onProgressChanged", ex);
                            }
                        }
                    }
                }
            };
            webChromeClient.setOnToggledFullscreen(new VideoEnabledWebChromeClient.ToggledFullscreenCallback() {
                @Override
                public void toggledFullscreen(boolean fullscreen) {
                    // The outside listener hears about the change before the window is altered.
                    if (mOnVideoFullscreenListener != null) {
                        mOnVideoFullscreenListener.OnVideoFullscreen(fullscreen);
                    }

                    if (fullscreen) {
                        WindowManager.LayoutParams attrs = getActivity().getWindow().getAttributes();
                        // Flags are set with bitwise OR and cleared with AND-NOT, so any other
                        // window flags stay as they were.
                        attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
                        attrs.flags |= WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
                        getActivity().getWindow().setAttributes(attrs);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                            //noinspection all
                            getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
                        }
                        // Fullscreen forces landscape, and leaving it forces portrait and shows
                        // the action bar again, which needs an AppCompatActivity host.
                        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    } else {
                        WindowManager.LayoutParams attrs = getActivity().getWindow().getAttributes();
                        attrs.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
                        attrs.flags &= ~WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
                        getActivity().getWindow().setAttributes(attrs);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                            //noinspection all
                            getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                        }
                        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                        ((AppCompatActivity) getActivity()).getSupportActionBar().show();

                    }
                }
            });
            webView.setWebChromeClient(webChromeClient);
            webView.setWebViewClient(new InsideWebViewClient());

            WebSettings webSettings = webView.getSettings();
            webSettings.setJavaScriptEnabled(true);
            webSettings.setDefaultTextEncodingName("utf-8");
            // This client replaces InsideWebViewClient set above, because a WebView holds one
            // WebViewClient, so its interception and link rules are the ones that apply.
            webView.getSettings().setJavaScriptEnabled(true);

            webView.setWebViewClient(new WebViewClient() {
                @TargetApi(Build.VERSION_CODES.LOLLIPOP)
                @Override
                public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                    // This overload reads WebResourceRequest.getUrl, which needs API 21, hence the
                    // version check.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        // A matching request is answered locally with an empty text/plain body, so
                        // it never goes to the network and the page gets an empty reply.
                        if (request.getUrl().toString().startsWith("http://b.scorecardresearch.com")) {
                            ByteArrayInputStream EMPTY = new ByteArrayInputStream("".getBytes());
                            return new WebResourceResponse("text/plain", "utf-8", EMPTY);
                        }
                    }
                    return super.shouldInterceptRequest(view, request);
                }
                @SuppressWarnings("deprecation")
                @Override
                public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                    WebResourceResponse response;
                    if (url.startsWith("http://b.scorecardresearch.com")) {
                        ByteArrayInputStream EMPTY = new ByteArrayInputStream("".getBytes());
                        response = new WebResourceResponse("text/plain", "utf-8", EMPTY);
                    } else {
                        response = super.shouldInterceptRequest(view, url);
                    }
                    return response;
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Returning true tells the WebView the app handled the link and it must not
                    // navigate; false lets the WebView load it.
                    boolean urlOverrided = true;
                    if (url.startsWith("meli://")) {
                        try {

                            Intent meliIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            startActivity(meliIntent);

                        } catch (ActivityNotFoundException ex) {
                            Log.e("ShowBrowserFragment", "urlOverrideerror", ex);
                            Intent meliIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.mercadolibre"));
                            startActivity(meliIntent);
                        } catch (Exception ex) {
                            Log.e("ShowBrowserFragment", "urlOverride.error", ex);
                            urlOverrided = false;
                        }
                    } else if (url.startsWith("mailto:")) {
                        Log.d("ShowBrowserFragment","url: " + url);
                        //mail to
                        int indexof = url.indexOf("mailto:");
                        Log.d("ShowBrowserFragment", "indexof " + indexof);
                        // The URL starts with "mailto:", so indexof is 0 and the 7 characters of
                        // that prefix are dropped; everything after it, including any query,
                        // becomes the single recipient.
                        String mailTo = url.substring(indexof + 7);
                        Log.d("ShowBrowserFragment", "mailto: " + mailTo);
                        // Clicked on a link with mailto:
                        Intent emailIntent = new Intent(Intent.ACTION_SEND);
                        emailIntent.setType("text/plain");
                        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[] {
                                mailTo });
                        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Registrarme");
                        startActivity(Intent.createChooser(emailIntent, "Enviar Email"));
                    } else if (url.startsWith("whatsapp://")) {
                        try {
                            view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                        } catch (Exception e) {
                            urlOverrided = false;
                        }
                    } else if (url.startsWith("sms:")) {
                        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(i);

                    } else {
                        // Any other scheme, including http and https, loads normally inside the
                        // WebView.
                        urlOverrided = false;
                    }
                    return urlOverrided;
                }
            });
            // The parameters' headers go with the page request. A WebView sends no header put
            // into an intercepted request, so they are given to loadUrl.
            Map<String, String> extraHeaders = new HashMap<>();
            if (parameters != null && parameters.has("headers")) {
                JSONObject header;
                // Each element of "headers" is an object whose keys and values become headers; a
                // later duplicate key wins, so [{"A":"1"},{"A":"2"}] sends A: 2.
                JSONArray headers = parameters.optJSONArray("headers");
                for (int i = 0; i < headers.length(); i++) {
                    header = headers.optJSONObject(i);
                    Iterator<?> keys = header.keys();
                    while(keys.hasNext() ) {
                        String key = (String)keys.next();
                        extraHeaders.put(key, header.optString(key));
                    }

                }
            }
            // The headers go only with this first request; pages reached later through links do
            // not carry them.
            webView.loadUrl(url, extraHeaders);

        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Focus is needed so the WebView receives key events for the back handling below. Nothing
        // is set up when webView was not created, which requires a URL argument.
        if (webView == null) {
            return;
        }
        webView.setFocusableInTouchMode(true);
        webView.requestFocus();
        // Only ACTION_DOWN of the back key is consumed: it steps back in history or, with no
        // history, hands back to the activity.
        webView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    Log.e("IFRAME", "BACK PRESSED");
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        if (webView.canGoBack()) {
                            webView.goBack();
                        } else {
                            // Let the system handle the back button
                            getActivity().onBackPressed();
                        }
                        return true;
                    }
                }
                return false;
            }
        });

        Log.e("scroll", String.valueOf(Build.VERSION.SDK_INT));


        // View.OnScrollChangeListener exists only from API 23, so older devices post no scroll
        // events.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            webView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    Log.e("scroll", String.valueOf((scrollY - oldScrollY)));
                    MessageEvent message;
                    // A jump of more than 10 pixels counts as a direction; scrollY 120 after 100
                    // gives 20, so "down", while 105 after 100 gives 5, so "".
                    if (scrollY - oldScrollY > 10) {
                        message = new MessageEvent("down");
                    } else {
                        if (scrollY - oldScrollY < -10) {
                            message = new MessageEvent("up");
                        } else {
                            message = new MessageEvent("");
                        }
                    }
                    // A message is posted on every scroll change, including the empty one for
                    // small moves.
                    EventBus.getDefault().post(message);
                }
            });
        }
    }

    /**
     * Loads every link in the same WebView, shows the wait dialog on page start, dismisses it on
     * finish, and swaps any failing page for the bundled error page.
     */
    private class InsideWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            if (showProgress) showWaitDialog(getString(R.string.loading));

        }

        @SuppressWarnings("StatementWithEmptyBody")
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            dismissWaitDialog();
        }

        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // Both error overloads load the same bundled asset in place of the failing page.
            webView.loadUrl("file:///android_asset/myerrorpage.html");
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            webView.loadUrl("file:///android_asset/myerrorpage.html");
        }
    }

    /**
     * Told whether video fullscreen has just been entered (true) or left (false).
     */
    public interface OnVideoFullscreenListener {
        void OnVideoFullscreen(boolean fullscreen);
    }

    public void setOnVideoFullscreenListener(OnVideoFullscreenListener listener) {
        this.mOnVideoFullscreenListener = listener;
    }

    @Override
    public void setSection(TabPresentationModel section) {

    }

    /**
     * Returns true when it stepped back in page history, and false when the caller should handle
     * back itself.
     */
    public boolean onBackPressed() {
        boolean back = false;
        if (webView.canGoBack()) {
            webView.goBack();
            back = true;
        }
        return back;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getArguments() != null) {
            // The model is unwrapped again on each resume, and analytics fire only while the
            // fragment is marked visible to the user.
            tabIFramePresentationModel = Parcels.unwrap(getArguments().getParcelable(ARG_SECTION));
            if (tabIFramePresentationModel != null && getUserVisibleHint()) {
                sendToAnalytics(tabIFramePresentationModel);
            }
        }
    }

    public static ShowIframeFragment newInstance(TabIframePresentationModel presentationModel, JsonObject parameters) {

        ShowIframeFragment f = new ShowIframeFragment();

        Bundle args = new Bundle();
        args.putString("url", presentationModel.url);
        // A null parameters object is stored as an empty string, which findAndInitViews treats as
        // no parameters.
        args.putString("parameters", parameters != null ? parameters.toString() : "");
        args.putParcelable(ARG_SECTION, Parcels.wrap(presentationModel));
        f.setArguments(args);

        return f;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Together with onResume, this covers both orders: a tab that becomes visible while
        // resumed, and one that resumes while already visible.
        if (isVisibleToUser && tabIFramePresentationModel != null && isResumed() ) {
            sendToAnalytics(tabIFramePresentationModel);
        }
    }

}
