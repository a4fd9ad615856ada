/*
 * Wraps the shared IamatServerApi service in one process-wide object that apps call for metadata,
 * atcodes, users, teams, likes, comments, media, history and subscriptions. Instance methods are
 * reached through getInstance, and its first call passes the static user agent and key to
 * IamatServerApi.initHttps. Most methods pass their arguments straight to the Retrofit service
 * along with the caller's callback. A few reshape the arguments or the replies first. Metadata,
 * registration, team and like calls also write the session user through UserDataRepository, and
 * metadata calls record per-atcode server versions in AtcodeRepository, which getAtcodeInfo later
 * compares against its cache.
 */
package com.ralvirix.core;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.ralvirix.core.models.Atcode;
import com.ralvirix.core.models.ISocialCredentials;
import com.ralvirix.core.models.IamatUser;
import com.ralvirix.core.models.InfoIamatUser;
import com.ralvirix.core.models.MediaUpload;
import com.ralvirix.core.models.Metadata;
import com.ralvirix.core.models.RankingResponse;
import com.ralvirix.core.models.SubscriptionsTokenRequest;
import com.ralvirix.core.models.UploadResponse;
import com.ralvirix.core.models.UserData;
import com.ralvirix.core.repository.AtcodeRepository;
import com.ralvirix.core.repository.UserDataRepository;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Class that manage the core of Iamat.
 */
public class Iamat {
    /**
     * Shared by every instance and by the static getters. initIamat sets it, and the constructor
     * replaces it with the system agent plus the app version text.
     */
    private static String mUserAgent = null;
    /**
     * Key passed to initHttps. The constructor keeps a value set by initIamat and assigns its own
     * only while this is still null.
     */
    private static String mApiKey = null;
    /**
     * Context from the call that created this instance; setLanguage hands it to the server API.
     */
    private Context context;

    /**
     * Error side shared by the callback interfaces below. The methods here call OnError with the
     * Retrofit failure only when the callback passed in is not null.
     */
    public interface CallbackError {
        void OnError(RetrofitError error);
    }

    /**
     * Receives the parsed Metadata after the session user and the per-atcode versions have already
     * been updated.
     */
    public interface MetadataCallback extends CallbackError {
        void OnGetMetadataSuccess(Metadata metadata);
    }

    /**
     * Called synchronously with a cached Atcode, or on a cache miss through
     * AtcodeRepository.update.
     */
    public interface AtcodeCallback extends CallbackError {
        void OnGetAtcodeSuccess(Atcode atcode);
    }

    /**
     * Receives the registered user after its data has been stored as the session user.
     */
    public interface RegisterUserCallback extends CallbackError {
        void OnRegisterUser(IamatUser iamatUser);
    }
    /**
     * Single instance returned by getInstance. setLanguage resets it to null, so the next
     * getInstance call runs the constructor again.
     */
    private static Iamat instance;

    /**
     * Return a singleton instance of the Iamat Class
     */
    public static Iamat getInstance(Context context) {
        // Only the first call, or the first after setLanguage, builds an instance. Later calls
        // ignore their context, and the instance keeps the one it was built with.
        if (instance == null) {
            instance = new Iamat(context);
        }
        return instance;
    }

    /**
     * Initializing the library.
     * @param userAgent Provide the userAgent for the web access.
     * @param apiKey Api Key.
     */
    public static void initIamat(String userAgent, String apiKey) {
        // These values only reach an instance that is built afterwards.
        mUserAgent = userAgent;
        mApiKey = apiKey;
    }

    public static void clearCookies() {
        // Static, so cookies can be cleared without an instance; logOut does the same after
        // removing the user.
        IamatServerApi.getInstance().clearCookies();
    }

    public static String getCookieString() {
        return IamatServerApi.getInstance().getCookieString();
    }

    public static String getUserAgent() {
        return mUserAgent;
    }

    /**
     * Returns the key currently held: the initIamat value, or the constructor's value if none was
     * set.
     */
    public static String getApiKeyt() {
        return mApiKey;
    }

    public static String getVersions(Context ctx) {
        // Builds the user agent suffix. For package com.example.app, version name 1.2 and code 12
        // it gives " - IamAtApp - com.example.app Version 1.2(12)". If the package lookup fails,
        // only the fixed prefix is returned.
        String versions = " - IamAtApp - ";
        try {
            String packageName = ctx.getPackageName();
            PackageInfo pInfo = ctx.getPackageManager().getPackageInfo(packageName, 0);
            versions = versions + pInfo.packageName + " Version " + pInfo.versionName + "(" + pInfo.versionCode + ")";
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versions;
    }

    private String generateUserAgent(Context context) {
        // Joins the platform's http.agent system property with the getVersions suffix.
        String userAgent = System.getProperty("http.agent").toString() + getVersions(context);
        return userAgent;
    }

    /**
     * The user agent and key must be assigned before initHttps, which receives them. A user agent
     * given earlier to initIamat is overwritten here, so getUserAgent returns this afterwards. A key
     * given earlier to initIamat is kept.
     */
    private Iamat(Context context) {
        // A default key is assigned only when initIamat gave none.
        if (mApiKey == null)
            mApiKey = "apiKey";
        mUserAgent = generateUserAgent(context);
        this.context = context;
        if (mUserAgent == null || mApiKey == null)
            throw new RuntimeException("Need to set ApiKey and UserAgent with Iamat.initIamat(userAgent, apiKey)");
        // Runs last, once the agent and key are final, so the HTTP layer gets the same values the
        // static getters report.
        IamatServerApi.getInstance().initHttps(context, mUserAgent, mApiKey);
    }

    /**
     * Retrieve the userdata logged in the app.
     * @return Return an Userdata instance.
     */
    public UserData getUser(Context context) {
        // Same as getUser(context, true).
        return UserDataRepository.getInstance().fromCache(context, true);
    }


    public UserData getUser(Context context, boolean populate) {
        return UserDataRepository.getInstance().fromCache(context, populate);
    }

    /**
     * Set a user to the current session, overriding any previous one session previosly setted.
     */
    public void setUser(Context context, UserData userData) {
        // Replaces the cached session user. The metadata, registration, team and like methods call
        // the same repository method with server data or locally edited data.
        UserDataRepository.getInstance().setUserData(context, userData);
    }

    public void logOut(Context context) {
        // The cached user is removed before the cookies are cleared; neither step makes a server
        // call.
        UserDataRepository.getInstance().removeUser(context);
        IamatServerApi.getInstance().clearCookies();
    }

    /**
     * Retrieve the metadata of the specified atcodes. Set UserData
     * @param atcodeName Should be an atcode name.
     * @param callback callback to listen for success and error
     */

    public void getMetadataByAtcode(final Context context, String atcodeName, final MetadataCallback callback) {
        // The request is handed to Retrofit and the method returns at once. Success or failure
        // arrives later through the anonymous callback.
        IamatServerApi.getInstance().service.getMetadataByAtcodes(atcodeName, new Callback<Metadata>() {
            @Override
            public void success(Metadata metadata, Response response) {
                // For each atcode in the response, records the version the server reports and
                // whether social login is required. getAtcodeInfo compares its cached copy against
                // this version, and getRequiredSocialLogin reads the flag.
                for(Metadata.Atcodes atcode: metadata.atcodes) {
                    AtcodeRepository.getInstance(atcode.atcode).setServerVersion(atcode.version);
                    Log.d("metadata", "set requiredSocialLogin");
                    AtcodeRepository.getInstance(atcode.atcode).setRequiredSocialLogin(atcode.requiredSocialLogin);
                }

                // The repositories are updated before the callback runs, so the listener already
                // sees the new session user and versions.
                UserDataRepository.getInstance().setUserData(context, metadata.user.data);
                if(callback!=null)
                    callback.OnGetMetadataSuccess(metadata);
            }

            @Override
            public void failure(RetrofitError error) {
                if(callback!=null)
                    callback.OnError(error);
            }
        });
    }

    public RequiredSocialLogin getRequiredSocialLogin(String atcode) {
        // Returns whatever the last metadata response stored for that atcode; the same atcode
        // selects the repository and is passed to it.
        return AtcodeRepository.getInstance(atcode).getRequiredSocialLogin(atcode);
    }

    /**
     * Retrieve the metadata of the specified tag. Set UserData
     * @param tag Should be a tag.
     * @param callback callback to listen for success and error
     */
    public void getMetadataByTag(final Context context, String tag, final MetadataCallback callback) {
        // Same steps as getMetadataByAtcode, but the server selects the atcodes by tag.
        IamatServerApi.getInstance().service.getMetadataByTag(tag, new Callback<Metadata>() {
            @Override
            public void success(Metadata metadata, Response response) {
                for(Metadata.Atcodes atcode: metadata.atcodes) {
                    AtcodeRepository.getInstance(atcode.atcode).setServerVersion(atcode.version);
                    Log.d("metadata", "set requiredSocialLogin");
                    AtcodeRepository.getInstance(atcode.atcode).setRequiredSocialLogin(atcode.requiredSocialLogin);
                }
                UserDataRepository.getInstance().setUserData(context, metadata.user.data);
                if(callback!=null)
                    callback.OnGetMetadataSuccess(metadata);
            }

            @Override
            public void failure(RetrofitError error) {
                if(callback!=null)
                    callback.OnError(error);
            }
        });
    }

    /**
     * Get the info of an atcode.
     * It calls the server unless the atcode is in cache with an up to date version.
     */
    public void getAtcodeInfo(final Context context, final String atcodeName, final AtcodeCallback callback) {
        Log.d("atcode", "getAtcodeInfo");

        // The cached copy is used when it exists and its version is at least the recorded server
        // version. For example, cached 3 against server 3 comes from the cache, while cached 2
        // against server 3 goes to the API.
        Atcode atcode = AtcodeRepository.getInstance(atcodeName).fromCache(context);
        if(atcode!=null && atcode.version>= AtcodeRepository.getInstance(atcodeName).getServerVersion()) {
            // Try to get from cache
            if (callback != null) {
                Log.d("atcode", "from cache");
                callback.OnGetAtcodeSuccess(atcode);
            }

        } else {
            Log.d("atcode", "from api");
            // The repository performs the request and reports the result to the callback.
            AtcodeRepository.getInstance(atcodeName).update(context, callback);
        }
    }

    public void registerUser(final Context context, ISocialCredentials socialCredentials, final RegisterUserCallback callback) {
        IamatServerApi.getInstance().service.register(socialCredentials, new Callback<IamatUser>() {
            @Override
            public void success(IamatUser iamatUser, Response response) {

                // The server's user data becomes the session user before the callback runs.
                UserDataRepository.getInstance().setUserData(context, iamatUser.data);
                if(callback != null)
                    callback.OnRegisterUser(iamatUser);
            }

            @Override
            public void failure(RetrofitError error) {
                if(callback != null)
                    callback.OnError(error);
            }
        });
    }

    public void teamSelected(Context context, Atcode atcode, String teamId, Callback<Response> callback) {
        // Adds the chosen team to the cached user and saves it before the request is posted. A
        // team already in the list is appended again.
        UserData userData = getUser(context);
        if (userData.teams == null)
            userData.teams = new ArrayList<>();
        userData.teams.add(teamId);
        UserDataRepository.getInstance().setUserData(context, userData);

        JsonObject teamRequest = new JsonObject();
        // Builds one boolean per team of the atcode, true only for teamId. For teams t1, t2, t3
        // and teamId t2 the body is {"t1":false,"t2":true,"t3":false}. A teamId that is not among
        // the atcode's teams leaves every entry false.
        for (Atcode.TeamItem atcodeTeam:atcode.teams) {
            boolean teamSelected = false;
            if (teamId.equals(atcodeTeam._id))
                teamSelected = true;
            teamRequest.addProperty(atcodeTeam._id, teamSelected);
        }
        IamatServerApi.getInstance().service.postUserTeams(atcode.name, teamRequest, callback);
    }

    public void teamsSelected(Context context, Atcode atcode, ArrayList<String> teamIds, Callback<Response> callback) {
        UserData userData = getUser(context);
        if (userData.teams == null)
            userData.teams = new ArrayList<>();
        // Every requested id is appended to the cached list, including ids that are already
        // present.
        userData.teams.addAll(teamIds);
        UserDataRepository.getInstance().setUserData(context, userData);

        JsonObject teamRequest = new JsonObject();
        // Every atcode team starts as false, then each requested id is set to true. Gson's
        // addProperty replaces an existing member, so for teams t1, t2 and ids [t2] the body is
        // {"t1":false,"t2":true}. An id outside atcode.teams is added as a new true member.
        for (Atcode.TeamItem atcodeTeam:atcode.teams) {
            teamRequest.addProperty(atcodeTeam._id, false);
        }
        for (String teamId : teamIds) {
            teamRequest.addProperty(teamId, true);
        }
        IamatServerApi.getInstance().service.postUserTeams(atcode.name, teamRequest, callback);
    }

    public void getLikes(String atcode, String type, List<String> parentIds, Callback<LikeResponse> callback) {
        // Parent ids travel as one comma-joined string, so ["a","b"] becomes "a,b".
        String pids = TextUtils.join(",", parentIds);
        IamatServerApi.getInstance().service.getLikes(atcode, type, pids, callback);
    }

    public void getAllLikes(String atcode, String parentId, Callback<LikeResponse> callback) {
        IamatServerApi.getInstance().service.getAllLikes(atcode, parentId, callback);
    }

    public void getComments(String atcode, String pid, String rid, Callback<CommentResponse> callback) {
        IamatServerApi.getInstance().service.getComments(atcode, pid, rid, callback);
    }

    /**
     * Page is forwarded unchanged with the same parent and resource ids as getComments.
     */
    public void getCommentsByPage(String atcode, String pid, String rid, int page, Callback<CommentResponse> callback) {
        IamatServerApi.getInstance().service.getCommentsByPage(atcode, pid, rid, page, callback);
    }

    public void getCommentsCount(String atcode, String parentId, String rid, Callback<CommentCountResponse> callback) {
        IamatServerApi.getInstance().service.getCommentsCount(atcode, parentId, rid, callback);
    }


    public void postComment(String atcode, String pid, String rid, CommentPost commentPost, Callback<CommentResponse.Comment> callback) {
        IamatServerApi.getInstance().service.postComment(atcode, pid, rid, commentPost, callback);
    }

    public void postReply(String atcode, String pid, String rid, String idComment, CommentPost commentPost, Callback<CommentResponse.Comment> callback) {
        IamatServerApi.getInstance().service.postReply(atcode, pid, rid, idComment, commentPost, callback);
    }

    @Deprecated
    public void putLike(String atcode, boolean like, String pid, String rid, Callback<LikePutResponse> callback) {
        // Maps the boolean onto like or dislike, which differ only in the string in the body.
        if (like)
            like(atcode, pid, rid, callback);
        else
            dislike(atcode, pid, rid, callback);
    }

    public void like(String atcode, String pid, String rid, Callback<LikePutResponse> callback) {
        // The body's value selects the action; dislike posts to the same endpoint with "dislike".
        LikePost body = new LikePost("like");
        IamatServerApi.getInstance().service.postLike(atcode, pid, rid, body, callback);
    }

    @Deprecated
    public void dislike (String atcode, String pid, String rid, Callback<LikePutResponse> callback) {
        LikePost body = new LikePost("dislike");
        IamatServerApi.getInstance().service.postLike(atcode, pid, rid, body, callback);
    }

    public void getUploads(String atcode, Callback<UploadResponse> callback) {
        IamatServerApi.getInstance().service.getUploads(atcode, callback);
    }

    /**
     * Sets one custom user field on the server. putUserLike and deleteUserLike use it to send the
     * whole user_likes array.
     */
    public void postUserFields(String key, JsonElement value, Callback<UserData> callback) {
        IamatServerApi.getInstance().service.postUserFields(key, value, callback);
    }

    public void deleteUserFields(String key, Callback<UserData> callback) {
        IamatServerApi.getInstance().service.deleteUserFields(key, callback);
    }


    public void putUserLike(final Context context, String rid) {
        // A null rid returns before any change is made.
        if (rid == null) {
            return;
        }
        UserData userData = getUser(context);
        // Starts from the cached user_likes array when there is one, otherwise from a new array,
        // creating the custom object if it is missing. The rid is appended even if it is already
        // listed, so ["r1"] plus r1 gives ["r1","r1"].
        JsonArray user_likes = new JsonArray();
        if (userData.custom != null) {
            if (userData.custom.has("user_likes")) {
                user_likes = userData.custom.getAsJsonArray("user_likes");
            }
        } else {
            userData.custom = new JsonObject();
        }
        user_likes.add(new JsonPrimitive(rid));
        userData.custom.add("user_likes", user_likes);
        // The local save comes first, so the like shows at once. A successful reply then replaces
        // the cached user with the server's copy; a failure is only logged and the local change
        // stays.
        UserDataRepository.getInstance().setUserData(context, userData);

        postUserFields("user_likes", user_likes, new Callback<UserData>() {
            @Override
            public void success(UserData userData, Response response) {
                UserDataRepository.getInstance().setUserData(context, userData);
            }

            @Override
            public void failure(RetrofitError error) {
                Log.e("RegistroActivity", error.getMessage(), error);
            }
        });
    }

    public void deleteUserLike(final Context context, String rid) {
        UserData userData = getUser(context);
        // Nothing is saved or posted when the user has no custom data or no user_likes entry.
        if (userData.custom == null || !userData.custom.has("user_likes")) {
            return;
        }
        JsonArray user_likes = userData.custom.getAsJsonArray("user_likes");
        // Removes only the first element equal to rid, then saves, posts once and returns. With
        // ["r1","r2","r1"] and rid r1 the result is ["r2","r1"]. When no element matches, nothing
        // is saved or sent. Elements are read with getAsString, so each is expected to be a JSON
        // primitive.
        for (int i = 0; i < user_likes.size(); i++) {
            if (user_likes.get(i).getAsString().equals(rid)) {
                user_likes.remove(i);
                // We have found the item
                userData.custom.add("user_likes", user_likes);
                UserDataRepository.getInstance().setUserData(context, userData);
                postUserFields("user_likes", user_likes, new Callback<UserData>() {
                    @Override
                    public void success(UserData userData, Response response) {
                        UserDataRepository.getInstance().setUserData(context, userData);
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        Log.e("RegistroActivity", error.getMessage(), error);
                    }
                });
                return;
            }
        }
        return;
    }

    public void getMedias(String atcode, String playlist, Callback<JsonArray> callback) {
        IamatServerApi.getInstance().service.getMedias(atcode, playlist, callback);
    }

    public void getMedia(String atcode, String id, final Callback<JsonArray> callback) {
        // Normalises the reply to an array. A non-object reply is parsed as a JsonArray and passed
        // on, and a single object is wrapped in a one-element array.
        IamatServerApi.getInstance().service.getMedia(atcode, id, new Callback<JsonElement>() {
            @Override
            public void success(JsonElement jsonElement, Response response) {
                if (callback != null) {
                    if (!jsonElement.isJsonObject()) {
                        JsonArray jsonArray = new Gson().fromJson(jsonElement, JsonArray.class);
                        callback.success(jsonArray, response);
                    } else {
                        JsonArray jsonArray = new JsonArray();
                        JsonObject jsonObj = new Gson().fromJson(jsonElement, JsonObject.class);
                        jsonArray.add(jsonObj);
                        callback.success(jsonArray, response);
                    }
                }
            }

            @Override
            public void failure(RetrofitError error) {
                if (callback != null) {
                    callback.failure(error);
                }
            }
        });
    }

    public void getMediaById(String atcode, String id, final Callback<JsonObject> callback) {
        // Reduces the reply to one object. An object is passed on as it is and a non-empty array
        // yields its first element. An empty array is reported through failure as an
        // IllegalStateException wrapped by RetrofitError.unexpectedError.
        IamatServerApi.getInstance().service.getMediaById(atcode, id, new Callback<JsonElement>() {
            @Override
            public void success(JsonElement jsonElement, Response response) {
                if (callback != null) {
                    if (!jsonElement.isJsonObject()) {
                        JsonArray jsonArray = new Gson().fromJson(jsonElement, JsonArray.class);
                        if (jsonArray.size() == 0) {
                            callback.failure(RetrofitError.unexpectedError(response.getUrl(), new IllegalStateException("Empty media response")));
                            return;
                        }
                        callback.success(jsonArray.get(0).getAsJsonObject(), response);
                    } else {
                        JsonArray jsonArray = new JsonArray();
                        JsonObject jsonObj = new Gson().fromJson(jsonElement, JsonObject.class);
                        jsonArray.add(jsonObj);
                        callback.success(jsonArray.get(0).getAsJsonObject(), response);
                    }
                }
            }

            @Override
            public void failure(RetrofitError error) {
                if (callback != null) {
                    callback.failure(error);
                }
            }
        });
    }

    public void getMediaByIds(String atcode, ArrayList<String> ids, final Callback<JsonArray> callback) {
        // Ids are comma-joined and sent through the same getMediaById endpoint, so ["m1","m2"]
        // becomes "m1,m2". The reply is normalised as in getMedia, so a single match still arrives
        // as a one-element array.
        String stIds = TextUtils.join(",", ids);
        IamatServerApi.getInstance().service.getMediaById(atcode, stIds, new Callback<JsonElement>() {
            @Override
            public void success(JsonElement jsonElement, Response response) {
                if (callback != null) {
                    if (!jsonElement.isJsonObject()) {
                        JsonArray jsonArray = new Gson().fromJson(jsonElement, JsonArray.class);
                        callback.success(jsonArray, response);
                    } else {
                        JsonArray jsonArray = new JsonArray();
                        JsonObject jsonObj = new Gson().fromJson(jsonElement, JsonObject.class);
                        jsonArray.add(jsonObj);
                        callback.success(jsonArray, response);
                    }
                }
            }

            @Override
            public void failure(RetrofitError error) {
                if (callback != null) {
                    callback.failure(error);
                }
            }
        });
    }

    /**
     * Posts the caller's JSON object as a history item for the atcode.
     */
    public void postHistoryItem(String atcode, JsonObject data, Callback<JsonObject> callback) {
        IamatServerApi.getInstance().service.postHistoryItem(atcode, data, callback);
    }

    public void deleteHistoryItem(String atcode, String id, Callback<Response> callback) {
        IamatServerApi.getInstance().service.deleteHistoryItem(atcode, id, callback);
    }

    /**
     * Forwards the user id, atcode and points type unchanged; the reply is parsed as
     * InfoIamatUser.
     */
    public void getUserInfo(String userId, String atcode, String pointsType, Callback<InfoIamatUser> callback) {
        IamatServerApi.getInstance().service.getUserInfo(userId, atcode, pointsType, callback);
    }

    public void getContext(String atcode, Callback<JsonElement> callback) {
        IamatServerApi.getInstance().service.getContext(atcode, callback);
    }

    public void getMediaByTag(String atcode, String tag, String paramenters, final Callback<JsonArray> callback) {
        // The caller's parameter string goes with the tag unchanged, and the reply is normalised
        // to an array as in getMedia.
        IamatServerApi.getInstance().service.getMediaByTags(atcode, tag, paramenters, new Callback<JsonElement>() {
            @Override
            public void success(JsonElement jsonElement, Response response) {
                if (callback != null) {
                    if (!jsonElement.isJsonObject()) {
                        JsonArray jsonArray = new Gson().fromJson(jsonElement, JsonArray.class);
                        callback.success(jsonArray, response);
                    } else {
                        JsonArray jsonArray = new JsonArray();
                        JsonObject jsonObj = new Gson().fromJson(jsonElement, JsonObject.class);
                        jsonArray.add(jsonObj);
                        callback.success(jsonArray, response);
                    }
                }
            }

            @Override
            public void failure(RetrofitError error) {
                if (callback != null) {
                    callback.failure(error);
                }
            }
        });
    }

    public void getUserStatus(String userId,String atcode, String rids, Callback<JsonElement> callback) {
        IamatServerApi.getInstance().service.getUserStatus(userId, atcode , rids, callback);
    }

    public void deleteLike(String atcode, String rid,String parentId, Callback<LikeDeleteResponse> callback) {
        IamatServerApi.getInstance().service.deleteLike(atcode, rid, parentId, callback);
    }

    /**
     * Reads the token for one named item and id. The post and delete methods below use the same
     * atcode and item name.
     */
    public void getSubscriptionsToken(String atcode, String itemName, String itemId, Callback<JsonObject> callback) {
        IamatServerApi.getInstance().service.getSubscriptionToken(atcode, itemName, itemId, callback);
    }

    public void postSubscriptionsToken(String atcode, String itemName, SubscriptionsTokenRequest request, Callback<Response> callback) {
        IamatServerApi.getInstance().service.postSubscriptionsToken(atcode, itemName, request, callback);
    }

    public void deleteSubscriptionsToken(String atcode, String itemName, Callback<Response> callback) {
        IamatServerApi.getInstance().service.deleteSubscriptionsToken(atcode, itemName, callback);
    }

    /**
     * Overload that names a subscription id; the two-argument form sends none.
     */
    public void deleteSubscriptionsToken(String atcode, String itemName, String subscriptionId, Callback<Response> callback) {
        IamatServerApi.getInstance().service.deleteSubscriptionsToken(atcode, itemName, subscriptionId, callback);
    }

    public void getNodeTreeSections(String atcode, Callback<JsonObject> callback) {
        IamatServerApi.getInstance().service.getNodeTreeSections(atcode, callback);
    }

    public void getNode(String atcode, String nodeId, Callback<JsonObject> callback) {
        IamatServerApi.getInstance().service.getNode(atcode, nodeId, callback);
    }

    public void addPointSocialAction(String atcode, String actionType, Callback<JsonObject> callback) {
        // The action is posted with an empty JSON object as its body.
        IamatServerApi.getInstance().service.addPointSocialAction(atcode, actionType, new JsonObject(), callback);
    }

    public void uploadMedia(String atcode, MediaUpload mediaUpload, Callback<JsonObject> callback) {
        IamatServerApi.getInstance().service.uploadMedia(atcode, mediaUpload, callback);
    }

    /**
     * The parameters map is forwarded as given, as in searchMedias.
     */
    public void getDeepLink(String atcode, Map<String, String> parameters, Callback<JsonObject> callback) {
        IamatServerApi.getInstance().service.getDeepLink(atcode, parameters, callback);
    }

    public void searchTags(String atcode, Callback<JsonObject> callback){
        IamatServerApi.getInstance().service.searchTags(atcode, callback);
    }

    public void getMediaFeed(String atcode, String playlist, Callback<JsonArray> callback) {
        IamatServerApi.getInstance().service.getMediaFeed(atcode, playlist, callback);
    }

    public void searchMedias(String atcode, Map<String, String> parameters, Callback<JsonObject> callback){
        IamatServerApi.getInstance().service.searchMedias(atcode, parameters, callback);
    }

    public void getTeamsInAtcode(String atcode, Callback<JsonObject> callback){
        IamatServerApi.getInstance().service.getTeamsInAtcode(atcode, callback);
    }

    public void setLanguage(String language) {
        // Applies the language using the context stored at construction, then drops the singleton.
        // This instance stays usable, but the next getInstance builds a new one and calls
        // initHttps again.
        IamatServerApi.getInstance().setLanguage(context, language);
        instance = null;
    }

    /**
     * Loads the atcode's meta tags as raw JSON; unlike the getMetadata methods it updates no
     * repository.
     */
    public void loadMetadata(String atcode, Callback<JsonObject> callback) {
        IamatServerApi.getInstance().service.loadMetaTags(atcode, callback);
    }

    public void getRanking(String atcode, String tag, Callback<RankingResponse> callback) {
        IamatServerApi.getInstance().service.getRanking(atcode, tag, callback);
    }

    public void getHistory(String atcode,  int count, String type, String tags, Callback<JsonObject> callback) {
        // A LinkedHashMap keeps the type filter ahead of tag in iteration order.
        Map<String, String> filters = new LinkedHashMap<>();
        filters.put("type", type);
        filters.put("tag", tags);

        // Sends the fixed marker "now" where the other overloads take a marker from the caller.
        IamatServerApi.getInstance().service.getHistory(atcode, "now", count, filters, callback);
    }

    public void getHistory(String atcode, long before, int count, String type, String tags, Callback<JsonObject> callback) {
        Map<String, String> filters = new LinkedHashMap<>();
        filters.put("type", type);
        filters.put("tag", tags);

        // The numeric marker is sent as its decimal text, so 12345 becomes "12345". Otherwise this
        // works like the first overload.
        IamatServerApi.getInstance().service.getHistory(atcode, String.valueOf(before), count, filters, callback);
    }

    public void getHistory(String atcode, String before, int count, Map<String, String> filter, Callback<JsonObject> callback) {
        // Passes the caller's marker and filter map unchanged; the other overloads build this map
        // from type and tags.
        IamatServerApi.getInstance().service.getHistory(atcode, before, count, filter, callback);
    }

    public void getMarkerHistory(String atcode, String markerId, Map<String, String> filter,  Callback<JsonObject> callback) {
        // Forwards the marker id and the filter map unchanged.
        IamatServerApi.getInstance().service.getMarkerHistory(atcode, markerId, filter, callback);
    }

    public void getChannelHistory(String atcode, String channeId, int amount, Map<String, String> filter,  Callback<JsonObject> callback) {
        // Forwards the channel id, amount and filter map unchanged.
        IamatServerApi.getInstance().service.getChannelHistory(atcode, channeId, amount, filter, callback);
    }

    public void getHistoryById(String atcode, String histId, Callback<JsonObject> callback) {
        IamatServerApi.getInstance().service.getHistoryById(atcode, histId, callback);
    }

    public void getHistoryPersonalExperience(String atcode, String timestamp,  int amount, Map<String, String> filter,  Callback<JsonObject> callback) {
        // The timestamp is forwarded as a string together with the caller's amount and filter map.
        IamatServerApi.getInstance().service.getHistoryPersonalExperience(atcode, timestamp, amount, filter, callback);
    }
}
