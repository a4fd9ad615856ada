/*
 * Static helpers for Android views and app data. Two methods fix a GridView or ListView height
 * from measured items. Two add clickable links to a TextView through Linkify with a regex and a
 * transform filter. The rest turn timestamps and durations into short strings, check connectivity,
 * build version and user-agent strings (getVersions feeds generateUserAgent), and parse HTML per
 * API level.
 */
package com.ralvirix.common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.text.util.Linkify;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.ralvirix.core.IamatServerApi;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Utilidades
 */
public class Utilities {

    /**
     * Sets the grid height to one measured row height times the row count, plus spacing between
     * rows, then requests layout. An itemPerRow of 0 throws ArithmeticException at the width
     * division.
     */
    @SuppressLint("NewApi")
    public static void setGridViewHeightBasedOnChildren(GridView myGridView, int itemPerRow) {
        ListAdapter myListAdapter = myGridView.getAdapter();
        if (myListAdapter == null) {
            return;
        }
        // mide el primer item para calcular la altura total
        int totalHeight = 0;
        View mView = null;
        ViewGroup.LayoutParams params = null;
        int itemHeight = ViewGroup.LayoutParams.WRAP_CONTENT;

        int measureSpecW = View.MeasureSpec.makeMeasureSpec(
                myGridView.getWidth(),
                View.MeasureSpec.UNSPECIFIED);
        measureSpecW = measureSpecW / itemPerRow;

        // Only item 0 is measured, and every row is assumed to share its height. An empty adapter
        // gives a zero height.
        if (myListAdapter.getCount() == 0) {
            params = myGridView.getLayoutParams();
            params.height = 0;
            myGridView.setLayoutParams(params);
            myGridView.requestLayout();
            return;
        }
        mView = myListAdapter.getView(0, mView, myGridView);
        mView.setLayoutParams(new ViewGroup.LayoutParams(measureSpecW, itemHeight));

        mView.measure(measureSpecW,
                View.MeasureSpec.UNSPECIFIED);
        int mViewHeight = mView.getMeasuredHeight();
        // Rows round up: 7 items at 3 per row give ceil(2.33) = 3, so a first item measured at 100
        // gives 300 before spacing.
        int rows = (int) Math.ceil(((float) myListAdapter.getCount() / (float) itemPerRow));
        totalHeight = mViewHeight * rows;
        params = myGridView.getLayoutParams();
        Log.d("Utilities", "setGridViewHeightBasedOnChildren api " + Build.VERSION.SDK_INT);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // Spacing is added once per row after the first. With 7 items at 3 per row and
            // spacing 8 that adds 16.
            totalHeight += myGridView.getVerticalSpacing() * (rows - 1);
        } else {
            // Before Jelly Bean, a fixed 10 per gap is added in place of the grid's own vertical
            // spacing.
            totalHeight += 10 * (rows - 1);
        }
        Log.d("Utilities", "setGridViewHeightBasedOnChildren total " + totalHeight);
        params.height = totalHeight;
        myGridView.setLayoutParams(params);
        myGridView.requestLayout();
    }
    /**
     * Sets the list height to the sum of every item's measured height plus one divider between
     * each pair, then requests layout. Each pass gives the previous view back to getView for
     * reuse, and layout params are set only on the first returned view.
     */
    public static void setListViewHeightBasedOnChildren(ListView listView) {
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            // pre-condition
            return;
        }

        int totalHeight = 0;

        View mView = null;
        int width  = View.MeasureSpec.makeMeasureSpec(
                listView.getWidth(),
                View.MeasureSpec.UNSPECIFIED);

        for (int i = 0; i < listAdapter.getCount(); i++) {
            mView = listAdapter.getView(i, mView, listView);

            if (i == 0)
                mView.setLayoutParams(new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));

            mView.measure(width, View.MeasureSpec.UNSPECIFIED);

            totalHeight += mView.getMeasuredHeight();
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Three items of 50 with a divider of 2 give 150 + 2 * 2 = 154. With an empty adapter the
        // sum is 0 and the divider term is negative, giving minus one divider height.
        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        listView.setLayoutParams(params);
        listView.requestLayout();
    }

    // Se cambia los links para que apunten a twitter
    // se cambian hashtags por links https://twitter.com/search?q=%23hastag
    // los @usuario se cambian por links  http://twitter.com/usuario
    public static void linkyfyTweeter(TextView tv) {
        tv.setLinksClickable(true);
        tv.setLinkTextColor(Color.GRAY);
        // The filter rewrites each matched text into the URL the link opens. No match filter is
        // passed, so every regex match is kept.
        Linkify.TransformFilter mentionFilter = new Linkify.TransformFilter() {

            @Override
            public String transformUrl(final Matcher match, String url) {
                if (url.startsWith("@")) {
                    url = "http://twitter.com/" + url.substring(1);
                } else if (url.startsWith("#")) {
                    url = "https://twitter.com/search?q=%23" + url.substring(1);
                } else if(!url.contains("http")) {
                    // A match not starting with @ or # and not containing http yields an empty URL.
                    url = "";
                }

                return url;
            }
        };
        String basicURLRegex =  "\\b(https?|ftp|file)://[-a-zA-Z0-9+&@#/%?=~_|!:,.;]*[-a-zA-Z0-9+&@#/%=~_|]";
        Pattern pattern = Pattern.compile("(@([A-Za-z0-9_-]+))|(#([A-Za-z0-9_áéíóúÁÉÍÓÚ-]+))|" + basicURLRegex);
        Linkify.addLinks(tv, pattern, "", null, mentionFilter);
    }

    /**
     * Same link setup as linkyfyTweeter, but only scheme URLs are matched, so mentions and
     * hashtags stay plain text.
     */
    public static void linkyfyHtml(TextView tv) {
        tv.setLinksClickable(true);
        tv.setLinkTextColor(Color.GRAY);
        // descarta los links que no sean http
        Linkify.TransformFilter mentionFilter = new Linkify.TransformFilter() {

            @Override
            public String transformUrl(final Matcher match, String url) {
                if(!url.contains("http")) {
                    url = "";
                }
                return url;
            }
        };
        String basicURLRegex =  "\\b(https?|ftp|file)://[-a-zA-Z0-9+&@#/%?=~_|!:,.;]*[-a-zA-Z0-9+&@#/%=~_|]";
        Pattern pattern = Pattern.compile(basicURLRegex);
        Linkify.addLinks(tv, pattern, "", null, mentionFilter);
    }

    // muestra las fechas con un formato dependiendo del tiempo transcurrido
    public static String prettyDate(long timestamp) {
        long actualTime = System.currentTimeMillis();
        long dateTime  = timestamp;
        long diffTime = ( actualTime - dateTime ) / 1000;
        double dayDiff = Math.floor(diffTime / 86400);
        String strDate = null;
        if (diffTime < 60) {
            strDate = "ahora";
        } else if (diffTime < 120) {
            strDate = "1m";
        } else if (diffTime < 3600) {
            strDate = (int) Math.floor( diffTime / 60 ) + "m";
        } else if (diffTime < 7200) {
            strDate = "1h";
        } else if (diffTime < 86400) {
            strDate = (int) Math.floor( diffTime / 3600 ) + "h";
        } else if (dayDiff >= 1) {
            // %td %tb prints a two-digit day and the abbreviated month name in the default locale.
            strDate = String.format("%td %tb", timestamp, timestamp);
        }
        return strDate;
    }

    /**
     * Same buckets as prettyDate(long). Only the under-a-minute text comes from the date_now
     * resource, and context is used only in that branch.
     */
    public static String prettyDate(Context context, long timestamp) {
        long actualTime = System.currentTimeMillis();
        long dateTime  = timestamp;
        long diffTime = ( actualTime - dateTime ) / 1000;
        double dayDiff = Math.floor(diffTime / 86400);
        String strDate = null;
        if (diffTime < 60) {
            strDate = context.getString(R.string.date_now);
        } else if (diffTime < 120) {
            strDate = "1m";
        } else if (diffTime < 3600) {
            strDate = (int) Math.floor( diffTime / 60 ) + "m";
        } else if (diffTime < 7200) {
            strDate = "1h";
        } else if (diffTime < 86400) {
            strDate = (int) Math.floor( diffTime / 3600 ) + "h";
        } else if (dayDiff >= 1) {
            strDate = String.format("%td %tb", timestamp, timestamp);
        }
        return strDate;
    }

    // verifica si existe conexión de red
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return (activeNetwork != null && activeNetwork.isConnectedOrConnecting());
    }

    // formatea una duración en milisegundos como hh:mm:ss
    public static String milisToPrettyFormat(long millis) {
        int r= (int) (millis % 1000);
        r /= 100;
        millis /= 1000;
        int secsIn = (int)(millis);
        int hours = secsIn / 3600;
        int remainder = secsIn % 3600;
        int minutes = remainder / 60;
        int seconds = remainder % 60;

        return  ( (hours > 0 ? (hours < 10? "0" : "") + hours + ":" : "") +
                (minutes < 10 ? "0" : "") + minutes + ":" +
                (seconds< 10 ? "0" : "") + seconds );
    }

    // obtiene la version de la aplicación
    public static String getVersions(Context ctx) {
        String versions = " - IamAtApp - ";
        try {
            String packageName = ctx.getPackageName();
            PackageInfo pInfo = ctx.getPackageManager().getPackageInfo(packageName, 0);
            versions +=  pInfo.packageName+" Version " + pInfo.versionName + "(" + pInfo.versionCode + ")";
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versions;
    }

    // genera un user-agent
    public static String generateUserAgent(Context context){
        String httpAgent;
        String userAgent;
        String complu;
        httpAgent = System.getProperty("http.agent").toString();
        complu = Utilities.getVersions(context);
        userAgent = httpAgent + complu;
        return userAgent;
    }

    /**
     * From API 24 it parses with the legacy mode flag and, if that throws a RuntimeException,
     * retries with flag 1. Older versions use the one-argument call.
     */
    public static Spanned fromHtml(String source) {
        Spanned result;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try
            {
                result = Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY);
            } catch (RuntimeException e) {
                result = Html.fromHtml(source, 1);
            }
        } else {
            result = Html.fromHtml(source);
        }
        return result;
    }

    public static String getSelectedLanguage(Context context) {
        return IamatServerApi.getSelectedLanguage(context);
    }
}
