/*
 * Fetches the current user's points and the atcode's "total" ranking through two independent
 * callback requests. The header uses observable fields for avatar, name, points and position. The
 * list shows at most the first five ranking entries, which are handed to the DataListener.
 * loadData starts both requests, and their replies can arrive in either order.
 */
package com.ralvirix.mitelefe.ranking;

import android.content.Context;
import android.databinding.ObservableField;
import android.util.Log;

import com.google.gson.JsonObject;
import com.ralvirix.core.Iamat;
import com.ralvirix.core.IamatServerApi;
import com.ralvirix.core.models.PointsResponse;
import com.ralvirix.core.models.RankingResponse;
import com.ralvirix.core.models.UserData;
import com.ralvirix.mitelefe.ranking.model.Ranking;

import java.util.ArrayList;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class RankingViewModel {
    UserData userData;
    Context context;
    /**
     * May be null. In that case a ranking reply only updates showRanking.
     */
    DataListener dataListener;
    String atcode;

    public ObservableField<String> avatar;
    public ObservableField<String> userName;
    public ObservableField<String> points;
    public ObservableField<String> position;
    /**
     * Stays false until a ranking reply with at least one entry arrives.
     */
    public ObservableField<Boolean> showRanking;

    public RankingViewModel(Context context, DataListener dataListener, String atcode) {
        this.context = context;
        this.atcode = atcode;
        this.dataListener = dataListener;
        // The header starts with the local user's avatar and name. Points show "0" and position
        // "-" until the points reply arrives; if it fails, both show "-".
        userData = Iamat.getInstance(context).getUser(context);
        avatar = new ObservableField<>(userData.photo_url);
        userName = new ObservableField<>(userData.name);
        points = new ObservableField<>("0");
        position = new ObservableField<>("-");
        showRanking = new ObservableField<>(false);
    }

    public void loadData() {
        loadPointUser();
        IamatServerApi.getInstance().service.getRanking(atcode, "total", new Callback<RankingResponse>() {
            @Override
            public void success(RankingResponse rankingResponse, Response response) {


                // Show at most the top 5 entries
                int cantRanking = 5;
                // Example: 8 entries give 5 rows, 3 entries give 3 rows, and 0 entries give an
                // empty list with showRanking false.
                if (rankingResponse.ranking.size() <= 5) {
                    cantRanking = rankingResponse.ranking.size();
                }

                ArrayList<Ranking> lstRanking = new ArrayList<>();
                for (int i = 0; i < cantRanking; i++) {

                    RankingResponse.RankingItem rankingResponseAux = rankingResponse.ranking.get(i);
                    UserData user = rankingResponseAux.data;
                    // A custom "overwrite" object replaces the name and photo only for the keys it
                    // contains. It changes the user object from the response in place.
                    if (user.custom != null && user.custom.has("overwrite")) {
                        JsonObject jsonObject = user.custom.get("overwrite").getAsJsonObject();
                        if (jsonObject.has("name")) {
                            user.name = jsonObject.get("name").getAsString();
                        }
                        if (jsonObject.has("photo_url")) {
                            user.photo_url = jsonObject.get("photo_url").getAsString();
                        }
                    }

                    Ranking ranking = new Ranking(rankingResponseAux.points, rankingResponseAux.position, user);
                    lstRanking.add(ranking);
                }

                showRanking.set(!lstRanking.isEmpty());

                if (dataListener != null)
                    dataListener.onDataChange(lstRanking);
            }

            @Override
            public void failure(RetrofitError error) {
                // A ranking failure is only logged, so showRanking and the list keep their
                // previous state.
                Log.d("LoadRanking", error.getUrl());
            }
        });
    }

    /**
     * Writes the current user's total points and position straight into the header fields.
     */
    public void loadPointUser() {

        IamatServerApi.getInstance().service.getPoints(atcode, "total", new Callback<PointsResponse>() {
            @Override
            public void success(PointsResponse pointsResponse, Response response) {
                points.set(String.valueOf(pointsResponse.me.points));
                // A position of 0 or less means the user is not ranked and is shown as "-".
                // Example: 12 is shown as "12".
                if (pointsResponse.me.position > 0L) {
                    position.set(String.valueOf(pointsResponse.me.position));
                } else {
                    position.set("-");
                }

            }

            @Override
            public void failure(RetrofitError error) {
                Log.w("LoadPoints", "Points request failed", error);
                points.set("-");
                position.set("-");
            }
        });
    }


    /**
     * Implemented by the screen that shows the list; it receives at most five entries per reply.
     */
    public interface DataListener {
        void onDataChange(ArrayList<Ranking> lstRanking);
    }
}
