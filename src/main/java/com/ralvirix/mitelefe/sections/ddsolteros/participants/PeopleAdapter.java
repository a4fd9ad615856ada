/*
 * Binds participants to grid cells, setting each person's name at once and loading the photo
 * asynchronously. A photo takes two steps: the media record for the person's photo id is fetched
 * under the adapter's atcode, then the record's data.src URL is loaded into the cell with Glide.
 * On API 17 and up the Iamat Retrofit call is used, and the image load is skipped once the
 * activity is destroyed. Below API 17, MediaManager returns raw JSON that is parsed with org.json.
 * The click listener passed to the constructor is attached to every cell, so the caller decides
 * what a tap does.
 */
package com.ralvirix.mitelefe.sections.ddsolteros.participants;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.JsonObject;
import com.ralvirix.core.Iamat;
import com.ralvirix.core.media.MediaManager;
import com.ralvirix.core.models.Atcode;
import com.ralvirix.mitelefe.R;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class PeopleAdapter extends RecyclerView.Adapter<PeopleAdapter.ViewHolder> {

    public ViewHolder mHolder;
    public Context mContext;
    private ArrayList<Atcode.People> mPeople;
    public String mAtcode;
    private View.OnClickListener mClickListener;
    /**
     * Set in onBindViewHolder and read synchronously by loadDataItemView; the media callbacks
     * write into the final holder captured for that cell, not into this field.
     */
    public Atcode.People currentPeople;


    /**
     * The list is held by reference, so the caller's list decides what getItemCount reports.
     */
    public PeopleAdapter(Context activity, String atcode, ArrayList<Atcode.People> peoples, View.OnClickListener mClickListener) {
        mContext = activity;
        mPeople = peoples;
        mAtcode = atcode;
        this.mClickListener = mClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder viewHolder = onCreateView(parent, viewType);
        return viewHolder;
    }

    protected ViewHolder onCreateView(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_people_list, parent, false);
        // All cells share one listener, which works out which person was tapped from the clicked
        // view itself.
        v.setOnClickListener(mClickListener);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // currentPeople must be set before loadDataItemView, which reads the name and photo id
        // from it.
        currentPeople = mPeople.get(position);
        mHolder = holder;
        loadDataItemView(holder);
    }

    protected void loadDataItemView(final ViewHolder holder) {

        holder.nameTextView.setText(currentPeople.name);


        // Activity.isDestroyed exists only from API 17, which is why the destroyed check lives
        // only in this branch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            Iamat.getInstance(mContext).getMediaById(mAtcode, currentPeople.photo, new Callback<JsonObject>() {

                @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
                @Override
                public void success(JsonObject jsonObject, Response response) {
                    Log.d("GET MEDIA", jsonObject + " .");
                    // The cast needs the context to be an Activity; ListPeoplesFragment passes
                    // getActivity().
                    if (mContext != null && !((Activity) mContext).isDestroyed()) {
                        // A response without data or data.src leaves the photo unloaded.
                        JsonObject data = jsonObject.get("data") != null && jsonObject.get("data").isJsonObject()
                                ? jsonObject.getAsJsonObject("data") : null;
                        if (data == null || data.get("src") == null || data.get("src").isJsonNull()) {
                            return;
                        }
                        String url = data.get("src").getAsString();
                        Log.d("URL", url);

                        // DiskCacheStrategy.SOURCE caches the downloaded original, so rebinding a
                        // cell reuses the file rather than fetching it again.
                        Glide.with(mContext)
                                .load(url)
                                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                                .crossFade()
                                .into(holder.ivSpeaker);
                    }
                }

                @Override
                public void failure(RetrofitError error) {
                }
            });
        } else {
            // With no "data" object, getJSONObject throws and the exception is caught, leaving the
            // image empty; a missing src makes optString return an empty string.
            MediaManager.getMedia(mContext, mAtcode, currentPeople.photo, new MediaManager.MediaCallback() {
                @Override
                public void onFinishRequest(String mediaJson) {
                    try {
                        final JSONObject data = new JSONObject(mediaJson);
                        String url = data.getJSONObject("data").optString("src");
                        Log.d("URL", url);

                        Glide.with(mContext)
                                .load(url)
                                .into(holder.ivSpeaker);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // The count is the size of the list given to the constructor.
        return mPeople.size();
    }

    /**
     * Looks up the two child views once per inflated cell so binding does not search the layout
     * again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivSpeaker;
        TextView nameTextView;

        public ViewHolder(View v) {
            super(v);
            ivSpeaker = (ImageView) v.findViewById(R.id.ivSpeaker);
            nameTextView = (TextView) v.findViewById(R.id.nameTextView);
        }
    }
}
