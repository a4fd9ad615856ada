package com.ralvirix.mitelefe.viendo.list;

import android.content.Context;
import android.databinding.ObservableField;
import android.util.Log;
import android.view.View;

import com.ralvirix.mitelefe.Constants;
import com.ralvirix.mitelefe.R;
import com.ralvirix.mitelefe.sections.container.model.ContentInteractor;
import com.ralvirix.schedule.api.RxSubscriberSchedulerManager;
import com.ralvirix.useCases.section.IFindSectionUseCase;
import com.ralvirix.useCases.videos.model.Show;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * One show the user is watching: its image, name and the day it was last watched. Opening it looks
 * up the section whose telefeId is the show's id and hands that section's deep link on.
 */
public class ViendoListItemViewModel {

    public ObservableField<String> image;
    public ObservableField<String> titulo;
    public ObservableField<String> visto;
    public ObservableField<Boolean> showProgress;

    private final Context context;
    private final ContentInteractor interactor;
    private final IFindSectionUseCase useCase;
    private Show item;
    private Subscription subscription = null;

    public ViendoListItemViewModel(Show item, Context context, ContentInteractor interactor, IFindSectionUseCase useCase) {
        this.context = context;
        this.interactor = interactor;
        this.useCase = useCase;
        image = new ObservableField<>();
        titulo = new ObservableField<>();
        visto = new ObservableField<>();
        showProgress = new ObservableField<>(false);
        setItem(item);
    }

    /**
     * Updates the fields the binding already observes, so a recycled row shows the new show.
     */
    public void setItem(Show item) {
        this.item = item;
        image.set(item.getImage());
        titulo.set(item.getNombre());
        String fecha = item.getVisto("dd/MM/yyyy");
        visto.set(fecha.isEmpty() ? "" : context.getString(R.string.viendo_visto, fecha));
    }

    public Show getItem() {
        return item;
    }

    /**
     * Shows the progress while the section is looked up. A show with no section opens nothing.
     */
    public void openShow(View view) {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        showProgress.set(true);
        subscription = useCase.getSectionNameByTelefeId(item.getId())
                .subscribeOn(RxSubscriberSchedulerManager.getInstance().defaultSubscribeScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                        showProgress.set(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("viendo", "openShow", e);
                        showProgress.set(false);
                    }

                    @Override
                    public void onNext(String sectionId) {
                        if (!sectionId.isEmpty()) {
                            interactor.openDeeplink(Constants.SECTION + sectionId);
                        }
                    }
                });
    }
}
