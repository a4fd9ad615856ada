/*
 * Sends two one-shot toolbox requests, the device check and the device creation. Each is
 * subscribed on the default scheduler and observed on the main thread. The view hears either the
 * answer or null after an error, and onCompleted adds nothing. The presenter keeps no state of its
 * own besides the view and the repository.
 */
package com.ralvirix.mitelefe.toolbox.presenter.login;

import android.content.Context;
import android.util.Log;

import com.ralvirix.mitelefe.BasePresenter;
import com.ralvirix.mitelefe.IPresenter;
import com.ralvirix.mitelefe.toolbox.IToolboxView;
import com.ralvirix.mitelefe.toolbox.model.UserDevice;
import com.ralvirix.mitelefe.toolbox.model.UserTokenCreate;
import com.ralvirix.mitelefe.toolbox.repository.ToolboxRepository;
import com.ralvirix.schedule.api.RxSubscriberSchedulerManager;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Device check and creation against the toolbox; the answers go back to the view on the main
 * thread. A failed request answers null.
 */
public class ToolboxPresenter extends BasePresenter implements IPresenter {

    private final IToolboxView view;
    private final ToolboxRepository repository;

    public ToolboxPresenter(Context context, String atcodeName, IToolboxView view) {
        super(context, atcodeName);
        this.view = view;
        this.repository = new ToolboxRepository(context);
    }

    /**
     * The token goes out as the toolbox_user_token query parameter, and the view decides what the
     * answer means.
     */
    public void checkUserDeveice(String toolboxUserToken) {
        repository.checkUserDevice(toolboxUserToken)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(RxSubscriberSchedulerManager.getInstance().defaultSubscribeScheduler())
                .subscribe(new Subscriber<UserDevice>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d("Toolbox", "device check failed: " + e);
                        // Passing null makes a failed request look to the view like a device with
                        // no token.
                        view.checkLogin(null);
                    }

                    @Override
                    public void onNext(UserDevice userDevice) {
                        view.checkLogin(userDevice);
                    }
                });
    }

    /**
     * uniqueId is sent as deviceId in the JSON body of the POST.
     */
    public void createUserDevice(String uniqueId) {
        repository.createUserDevice(uniqueId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(RxSubscriberSchedulerManager.getInstance().defaultSubscribeScheduler())
                .subscribe(new Subscriber<UserTokenCreate>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d("Toolbox", "device creation failed: " + e);
                        // The error is only logged at debug level, and the view receives null as
                        // the failure signal.
                        view.onDeviceTokenCreated(null);
                    }

                    @Override
                    public void onNext(UserTokenCreate userTokenCreate) {
                        view.onDeviceTokenCreated(userTokenCreate);
                    }
                });
    }
}
