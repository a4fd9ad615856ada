/*
 * Declares the backend's REST calls for Retrofit 1, which turns each method into an HTTP request
 * built from its annotations. Every method returns void and reports through its Callback: Retrofit
 * runs the request on IamatServerApi's thread pool and calls success or failure on the main
 * thread. @Path values fill the {name} placeholders by name, not by argument position, and @Query
 * and @QueryMap values become query parameters. A Callback<Response> gets the raw HTTP response
 * with its body unconverted; every other callback type is parsed from the response JSON.
 */
package com.ralvirix.core;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ralvirix.core.models.Atcode;
import com.ralvirix.core.models.ISocialCredentials;
import com.ralvirix.core.models.IamatUser;
import com.ralvirix.core.models.InfoIamatUser;
import com.ralvirix.core.models.MediaUpload;
import com.ralvirix.core.models.Metadata;
import com.ralvirix.core.models.PointsResponse;
import com.ralvirix.core.models.RankingResponse;
import com.ralvirix.core.models.SubscriptionsTokenRequest;
import com.ralvirix.core.models.UploadResponse;
import com.ralvirix.core.models.UserData;

import java.util.Map;

import retrofit.Callback;
import retrofit.client.Response;
import retrofit.http.Body;
import retrofit.http.DELETE;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Path;
import retrofit.http.Query;
import retrofit.http.QueryMap;

/**
 * Retrofit 1 description of the backend that IamatServerApi talks to. Paths are relative to the
 * base URL of IamatServerApi; stubs/server/API-iamat.md describes every call and its JSON.
 */
public interface IamatService {

    /**
     * Both metadata lookups share one path and differ only in the query parameter sent; the atcode
     * names travel as a single string.
     */
    @GET("/metadata")
    void getMetadataByAtcodes(@Query("atcodes") String atcodeNames, Callback<Metadata> callback);

    @GET("/metadata")
    void getMetadataByTag(@Query("tag") String tag, Callback<Metadata> callback);

    @GET("/atcodes/{atcode}")
    void getAtcode(@Path("atcode") String atcode, Callback<Atcode> callback);

    /**
     * ISocialCredentials is only an interface, so the fields sent come from the implementing
     * object passed in.
     */
    @POST("/users")
    void register(@Body ISocialCredentials credentials, Callback<IamatUser> callback);

    /**
     * The field name goes in the path and its new value, any JSON element, is the whole body; this
     * call and the delete below both answer with the user's data.
     */
    @POST("/user/fields/{key}")
    void postUserFields(@Path("key") String key, @Body JsonElement value, Callback<UserData> callback);

    @DELETE("/user/fields/{key}")
    void deleteUserFields(@Path("key") String key, Callback<UserData> callback);

    @POST("/atcodes/{atcode}/user/teams")
    void postUserTeams(@Path("atcode") String atcode, @Body JsonObject teams, Callback<Response> callback);

    /**
     * Arguments run userId then atcode, the reverse of the path; binding is by name, so swapping
     * them at a call site builds the wrong URL without any error.
     */
    @GET("/atcodes/{atcode}/users/{userId}")
    void getUserInfo(@Path("userId") String userId, @Path("atcode") String atcode, @Query("points") String pointsType, Callback<InfoIamatUser> callback);

    /**
     * Same argument order as getUserInfo: userId comes before atcode.
     */
    @GET("/atcodes/{atcode}/users/{userId}/status")
    void getUserStatus(@Path("userId") String userId, @Path("atcode") String atcode, @Query("rids") String rids, Callback<JsonElement> callback);

    /**
     * Counts for several parents in one call, their ids passed as the single pids string.
     */
    @GET("/atcodes/{atcode}/likes")
    void getLikes(@Path("atcode") String atcode, @Query("type") String type, @Query("pids") String parentIds, Callback<LikeResponse> callback);

    @GET("/atcodes/{atcode}/likes/{parentId}")
    void getAllLikes(@Path("atcode") String atcode, @Path("parentId") String parentId, Callback<LikeResponse> callback);

    /**
     * pid and rid are query parameters and the vote kind travels in the LikePost body; the answer
     * carries the new like and dislike totals.
     */
    @POST("/atcodes/{atcode}/likes")
    void postLike(@Path("atcode") String atcode, @Query("pid") String pid, @Query("rid") String rid, @Body LikePost body, Callback<LikePutResponse> callback);

    /**
     * Takes rid before the parent id, the reverse of postLike's pid then rid, so check the order
     * when moving arguments between the two.
     */
    @DELETE("/atcodes/{atcode}/likes")
    void deleteLike(@Path("atcode") String atcode, @Query("rid") String rid, @Query("pid") String parentId, Callback<LikeDeleteResponse> callback);

    @GET("/atcodes/{atcode}/comments")
    void getComments(@Path("atcode") String atcode, @Query("pid") String pid, @Query("rid") String rid, Callback<CommentResponse> callback);

    /**
     * Same path as getComments plus a page number; the CommentResponse reports the page returned
     * and a total.
     */
    @GET("/atcodes/{atcode}/comments")
    void getCommentsByPage(@Path("atcode") String atcode, @Query("pid") String pid, @Query("rid") String rid, @Query("page") int page, Callback<CommentResponse> callback);

    @GET("/atcodes/{atcode}/comments/count")
    void getCommentsCount(@Path("atcode") String atcode, @Query("pid") String parentId, @Query("rid") String rid, Callback<CommentCountResponse> callback);

    /**
     * Answers with the created comment alone, not a page.
     */
    @POST("/atcodes/{atcode}/comments")
    void postComment(@Path("atcode") String atcode, @Query("pid") String pid, @Query("rid") String rid, @Body CommentPost comment, Callback<CommentResponse.Comment> callback);

    /**
     * The comment being answered sits in the path while pid and rid stay query parameters; the
     * reply comes back as a single Comment.
     */
    @POST("/atcodes/{atcode}/comments/{commentId}/replies")
    void postReply(@Path("atcode") String atcode, @Query("pid") String pid, @Query("rid") String rid, @Path("commentId") String commentId, @Body CommentPost comment, Callback<CommentResponse.Comment> callback);

    @GET("/atcodes/{atcode}/uploads")
    void getUploads(@Path("atcode") String atcode, Callback<UploadResponse> callback);

    /**
     * The MediaUpload is sent as the JSON body; the answer is left as a raw JsonObject.
     */
    @POST("/atcodes/{atcode}/uploads")
    void uploadMedia(@Path("atcode") String atcode, @Body MediaUpload media, Callback<JsonObject> callback);

    @GET("/atcodes/{atcode}/playlists/{playlist}/medias")
    void getMedias(@Path("atcode") String atcode, @Path("playlist") String playlist, Callback<JsonArray> callback);

    /**
     * Same playlist as getMedias, read from its feed path; both answers stay raw JSON arrays.
     */
    @GET("/atcodes/{atcode}/playlists/{playlist}/feed")
    void getMediaFeed(@Path("atcode") String atcode, @Path("playlist") String playlist, Callback<JsonArray> callback);

    @GET("/atcodes/{atcode}/medias/{id}")
    void getMedia(@Path("atcode") String atcode, @Path("id") String id, Callback<JsonElement> callback);

    /**
     * Ids go in the single ids query string, unlike getMedia, which puts one id in the path.
     */
    @GET("/atcodes/{atcode}/medias")
    void getMediaById(@Path("atcode") String atcode, @Query("ids") String ids, Callback<JsonElement> callback);

    @GET("/atcodes/{atcode}/tags/{tag}/medias")
    void getMediaByTags(@Path("atcode") String atcode, @Path("tag") String tag, @Query("parameters") String parameters, Callback<JsonElement> callback);

    /**
     * Every map entry becomes its own query parameter, so the caller chooses the search fields.
     */
    @GET("/atcodes/{atcode}/search/medias")
    void searchMedias(@Path("atcode") String atcode, @QueryMap Map<String, String> parameters, Callback<JsonObject> callback);

    @GET("/atcodes/{atcode}/tags")
    void searchTags(@Path("atcode") String atcode, Callback<JsonObject> callback);

    @GET("/atcodes/{atcode}/meta-tags")
    void loadMetaTags(@Path("atcode") String atcode, Callback<JsonObject> callback);

    @GET("/atcodes/{atcode}/teams")
    void getTeamsInAtcode(@Path("atcode") String atcode, Callback<JsonObject> callback);

    @GET("/atcodes/{atcode}/context")
    void getContext(@Path("atcode") String atcode, Callback<JsonElement> callback);

    @GET("/atcodes/{atcode}/nodes")
    void getNodeTreeSections(@Path("atcode") String atcode, Callback<JsonObject> callback);

    @GET("/atcodes/{atcode}/nodes/{nodeId}")
    void getNode(@Path("atcode") String atcode, @Path("nodeId") String nodeId, Callback<JsonObject> callback);

    @GET("/atcodes/{atcode}/deeplink")
    void getDeepLink(@Path("atcode") String atcode, @QueryMap Map<String, String> parameters, Callback<JsonObject> callback);

    /**
     * The action type is a path segment; the body is sent as given.
     */
    @POST("/atcodes/{atcode}/points/{actionType}")
    void addPointSocialAction(@Path("atcode") String atcode, @Path("actionType") String actionType, @Body JsonObject body, Callback<JsonObject> callback);

    @GET("/atcodes/{atcode}/ranking/{tag}")
    void getRanking(@Path("atcode") String atcode, @Path("tag") String tag, Callback<RankingResponse> callback);

    /**
     * Reads the /me sub-path of the ranking that getRanking returns whole, parsed as
     * PointsResponse.
     */
    @GET("/atcodes/{atcode}/ranking/{tag}/me")
    void getPoints(@Path("atcode") String atcode, @Path("tag") String tag, Callback<PointsResponse> callback);

    @GET("/atcodes/{atcode}/subscriptions/{itemName}/token")
    void getSubscriptionToken(@Path("atcode") String atcode, @Path("itemName") String itemName, @Query("itemId") String itemId, Callback<JsonObject> callback);

    @POST("/atcodes/{atcode}/subscriptions/{itemName}/token")
    void postSubscriptionsToken(@Path("atcode") String atcode, @Path("itemName") String itemName, @Body SubscriptionsTokenRequest request, Callback<Response> callback);

    /**
     * Without a subscription id the delete targets the item's token path itself; the overload
     * below adds the id as one more path segment.
     */
    @DELETE("/atcodes/{atcode}/subscriptions/{itemName}/token")
    void deleteSubscriptionsToken(@Path("atcode") String atcode, @Path("itemName") String itemName, Callback<Response> callback);

    @DELETE("/atcodes/{atcode}/subscriptions/{itemName}/token/{subscriptionId}")
    void deleteSubscriptionsToken(@Path("atcode") String atcode, @Path("itemName") String itemName, @Path("subscriptionId") String subscriptionId, Callback<Response> callback);

    /**
     * before is "now" or epoch millis as a string and count caps the items; HistoryManager fills
     * the map with room, tag and event, joining lists with commas, and reads the "history" array
     * out of the answer.
     */
    @GET("/atcodes/{atcode}/history")
    void getHistory(@Path("atcode") String atcode, @Query("before") String before, @Query("count") int count, @QueryMap Map<String, String> filters, Callback<JsonObject> callback);

    /**
     * HistoryManager wraps this single object in a one-element array before delivering it.
     */
    @GET("/atcodes/{atcode}/history/{historyId}")
    void getHistoryById(@Path("atcode") String atcode, @Path("historyId") String historyId, Callback<JsonObject> callback);

    @POST("/atcodes/{atcode}/history")
    void postHistoryItem(@Path("atcode") String atcode, @Body JsonObject item, Callback<JsonObject> callback);

    @DELETE("/atcodes/{atcode}/history/{historyId}")
    void deleteHistoryItem(@Path("atcode") String atcode, @Path("historyId") String historyId, Callback<Response> callback);

    /**
     * Takes no before or count, only the filter map.
     */
    @GET("/atcodes/{atcode}/markers/{markerId}/history")
    void getMarkerHistory(@Path("atcode") String atcode, @Path("markerId") String markerId, @QueryMap Map<String, String> filters, Callback<JsonObject> callback);

    /**
     * Has count and filters but no before parameter to page back by time.
     */
    @GET("/atcodes/{atcode}/channels/{channelId}/history")
    void getChannelHistory(@Path("atcode") String atcode, @Path("channelId") String channelId, @Query("count") int count, @QueryMap Map<String, String> filters, Callback<JsonObject> callback);

    /**
     * Same parameters as getHistory on a separate personal-history path.
     */
    @GET("/atcodes/{atcode}/personal-history")
    void getHistoryPersonalExperience(@Path("atcode") String atcode, @Query("before") String before, @Query("count") int count, @QueryMap Map<String, String> filters, Callback<JsonObject> callback);
}
