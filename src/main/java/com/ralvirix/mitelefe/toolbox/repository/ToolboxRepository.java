/*
 * Builds the ToolboxService proxy from the shared Retrofit, and each method forwards to one
 * endpoint. Each returns the Retrofit Observable unsubscribed, so no request is sent until the
 * caller subscribes, as both presenters do with their own schedulers. createUserDevice wraps the
 * id in a JSON body, and getCableOperadores adds the bearer prefix to the device token.
 */
package com.ralvirix.mitelefe.toolbox.repository;

import android.content.Context;

import com.google.gson.JsonObject;
import com.ralvirix.mitelefe.toolbox.model.Country;
import com.ralvirix.mitelefe.toolbox.model.UserDevice;
import com.ralvirix.mitelefe.toolbox.model.UserTokenCreate;

import java.util.List;

import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 * The toolbox REST calls: device check and creation, the cable operators of a client grouped by
 * country, and the customer behind a user token.
 */
public class ToolboxRepository {

    private final ToolboxService service;

    public ToolboxRepository(Context context) {
        // Each repository creates its own proxy, but all share one Retrofit and its converters.
        this.service = ToolboxService.Factory.create(ToolboxDataStore.getInstance().getRetrofit());
    }

    /**
     * {"customer":{"id":".."}} for a user token the login returned.
     */
    public Observable<JsonObject> getUserId(String toolboxUserToken) {
        return service.getCustomer(toolboxUserToken);
    }

    public Observable<UserDevice> checkUserDevice(String toolboxUserToken) {
        return service.checkDevice(toolboxUserToken);
    }

    public Observable<UserTokenCreate> createUserDevice(String uniqueId) {
        // Gson uses the field name as the JSON key, so uniqueId "abc" goes out as
        // {"deviceId":"abc"}. Renaming the field changes the request.
        DeviceRequest request = new DeviceRequest();
        request.deviceId = uniqueId;
        return service.createDevice(request);
    }

    public Observable<List<Country>> getCableOperadores(String client, String deviceToken) {
        // A device token "t1" becomes the header value "Bearer t1".
        return service.getCableOperadores(client, "Bearer " + deviceToken);
    }

    static class DeviceRequest {
        String deviceId;
    }

    interface ToolboxService {

        /**
         * Every endpoint sends the same fixed Accept and Content-Type headers.
         */
        @Headers({"Accept: application/json", "Content-Type: application/json"})
        @GET("customer")
        Observable<JsonObject> getCustomer(@Query("toolbox_user_token") String toolboxUserToken);

        @Headers({"Accept: application/json", "Content-Type: application/json"})
        @GET("device/check")
        Observable<UserDevice> checkDevice(@Query("toolbox_user_token") String toolboxUserToken);

        @Headers({"Accept: application/json", "Content-Type: application/json"})
        @POST("device")
        Observable<UserTokenCreate> createDevice(@Body DeviceRequest request);

        /**
         * client fills the {client} segment, so client "x" requests auth/x/cableoperators under
         * the base address.
         */
        @Headers({"Accept: application/json", "Content-Type: application/json"})
        @GET("auth/{client}/cableoperators")
        Observable<List<Country>> getCableOperadores(@Path("client") String client, @Header("authorization") String deviceToken);

        class Factory {
            static ToolboxService create(Retrofit retrofit) {
                // Retrofit builds a proxy whose methods turn the annotations into HTTP calls.
                return retrofit.create(ToolboxService.class);
            }
        }
    }
}
