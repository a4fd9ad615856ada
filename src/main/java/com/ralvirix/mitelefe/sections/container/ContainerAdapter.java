/*
 * Feeds a vertical RecyclerView with mixed section rows. Each ContentModel's type string picks a
 * row kind in getItemViewType, onCreateViewHolder inflates the matching data-binding layout and
 * holder, and onBindViewHolder hands the model to that holder's bindRepository. Most holders keep
 * one view model per holder: they create it on the first bind and call setModel on later binds,
 * and several of them set up a horizontal inner list. All holders share the adapter's item list,
 * content interactor, hero slider interactor and Activity. Ad rows get a failure listener after
 * binding, and a failed ad removes its row from the list, which also changes the caller's list
 * because it is stored without copying.
 */
package com.ralvirix.mitelefe.sections.container;

import android.app.Activity;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.ralvirix.mitelefe.R;
import com.ralvirix.mitelefe.SimpleCacheController;
import com.ralvirix.mitelefe.databinding.CardDestacadoBinding;
import com.ralvirix.mitelefe.databinding.CarouselBinding;
import com.ralvirix.mitelefe.databinding.FavoritosBinding;
import com.ralvirix.mitelefe.databinding.GiroBinding;
import com.ralvirix.mitelefe.databinding.HeroSliderBinding;
import com.ralvirix.mitelefe.databinding.VideolistBinding;
import com.ralvirix.mitelefe.databinding.ViendoBinding;
import com.ralvirix.mitelefe.sections.container.ads.model.AdPresentationModel;
import com.ralvirix.mitelefe.sections.container.carousel.CarouselAdapter;
import com.ralvirix.mitelefe.sections.container.carousel.CarouselItemSmallAdapter;
import com.ralvirix.mitelefe.sections.container.carousel.CarouselViewModel;
import com.ralvirix.mitelefe.sections.container.carousel.model.CarouselItemPresentationModel;
import com.ralvirix.mitelefe.sections.container.carousel.model.CarouselPresentationModel;
import com.ralvirix.mitelefe.sections.container.destacado.CardDestacadoViewModel;
import com.ralvirix.mitelefe.sections.container.favoritos.FavoritosViewModel;
import com.ralvirix.mitelefe.sections.container.favoritos.model.FavoritosPresentationModel;
import com.ralvirix.mitelefe.sections.container.giro.GiroViewModel;
import com.ralvirix.mitelefe.sections.container.giro.model.GiroPresentationModel;
import com.ralvirix.mitelefe.sections.container.hero_sliders.HeroSliderInteractor;
import com.ralvirix.mitelefe.sections.container.hero_sliders.HeroSliderViewModel;
import com.ralvirix.mitelefe.sections.container.hero_sliders.model.HeroSliderPresentationalModel;
import com.ralvirix.mitelefe.sections.container.model.ContentInteractor;
import com.ralvirix.mitelefe.sections.container.videolist.VideoListViewModel;
import com.ralvirix.mitelefe.sections.container.videolist.model.VideoListPresentationModel;
import com.ralvirix.mitelefe.sections.container.viendo.ViendoViewModel;
import com.ralvirix.mitelefe.sections.container.viendo.model.ViendoPresentationModel;
import com.ralvirix.useCases.destacado.CardDestacado;
import com.ralvirix.useCases.section.ContentModel;

import java.util.List;

public class ContainerAdapter extends RecyclerView.Adapter<ContainerAdapter.ContainerViewHolder> {
    /**
     * View-type ids returned by getItemViewType and matched in onCreateViewHolder. The empty row
     * uses the literal 8 in both places, and -1 means no match, which onCreateViewHolder treats
     * like TYPE_CAROUSEL.
     */
    private static final int TYPE_CAROUSEL = 0;
    private static final int TYPE_VIDEOLIST = 1;
    private static final int TYPE_DESTACADO = 2;
    private static final int TYPE_FAVORITOS = 3;
    private static final int TYPE_AD = 4;
    private static final int TYPE_GIRO = 5;
    private static final int TYPE_VIENDO = 6;
    private static final int TYPE_HERO_SLIDER = 7;

    /**
     * Shared with the small carousel item adapter and with the destacado, viendo and giro view
     * models. The hero slider row uses heroSliderInteractor instead.
     */
    private final ContentInteractor interactor;
    /**
     * Rows in display order. The list object given to the constructor is kept, not copied, and
     * onAdsFailure removes rows from it.
     */
    private List<ContentModel> mItems;

    /**
     * Activity used to create ad views. It is also passed to the video list, favoritos, viendo,
     * giro and hero slider holders.
     */
    private Activity context;
    HeroSliderInteractor heroSliderInteractor;


    /**
     * Continue-watching row: a horizontal list driven by a ViendoViewModel. The view model
     * receives the inner RecyclerView and the outer interactor, which this holder can reach
     * because it is an inner class.
     */
    class ViendoViewHolder extends ContainerViewHolder {
        private final ViendoBinding binding;
        private Context context;

        public ViendoViewHolder(ViendoBinding binding, Context context) {
            super(binding.getRoot());
            this.binding = binding;
            this.context = context;
            // Set once per holder so the inner list scrolls sideways. Rebinding only swaps the
            // model.
            LinearLayoutManager linearLayoutManager =
                    new LinearLayoutManager(binding.getRoot().getContext(), LinearLayoutManager.HORIZONTAL, false);
            this.binding.videolistRecyclerview.setLayoutManager(linearLayoutManager);
        }

        @Override
        void bindRepository(ContentModel repository) {
            if (repository instanceof ViendoPresentationModel) {
                // The first bind builds the view model. A recycled holder keeps it and only calls
                // setModel, so the view model and the RecyclerView it was given are reused.
                if (binding.getCarousel() == null) {
                    this.binding.setCarousel(new ViendoViewModel(context, ((ViendoPresentationModel) repository), this.binding.videolistRecyclerview, interactor));
                } else {
                    this.binding.getCarousel().setModel(((ViendoPresentationModel) repository));
                }
            }
        }

    }


    /**
     * The list is held by reference, so the caller and the adapter see the same rows. None of the
     * arguments is checked for null.
     */
    public ContainerAdapter(List<ContentModel> items, ContentInteractor interactor, Activity context, HeroSliderInteractor heroSliderInteractor) {
        this.mItems = items;
        this.interactor=interactor;
        this.context=context;
        this.heroSliderInteractor=heroSliderInteractor;
    }

    @Override
    public int getItemViewType(int position) {
        // A null item skips the switch and yields -1. Matching is case-sensitive: the hero slider
        // type must be the lowercase "heroslider" while the others are uppercase, and an unknown
        // string such as "Carousel" also yields -1.
        ContentModel item = mItems.get(position);
        if(item!=null) {
            switch (item.getType()) {
                case "CAROUSEL":
                    return TYPE_CAROUSEL;
                case "VIDEOLIST":
                    return TYPE_VIDEOLIST;
                case "DESTACADO":
                    return TYPE_DESTACADO;
                case "FAVORITES":
                    return TYPE_FAVORITOS;
                case "CONTINUE_WATCHING":
                    return TYPE_VIENDO;
                case "ADS":
                    return TYPE_AD;
                case "GIRO":
                    return TYPE_GIRO;
                case "heroslider":
                    return TYPE_HERO_SLIDER;
                case "EMPTY_VIEW":
                    return 8;

            }
        }
        return -1;
    }

    @Override
    public ContainerAdapter.ContainerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ContainerViewHolder holder;
        View itemView;
        // Each branch inflates a layout and wraps it in the holder for that view type. Anything
        // not matched, including 0 and -1, gets a carousel holder.
        if ( viewType == TYPE_DESTACADO) {

            CardDestacadoBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.card_destacado, parent, false);

            holder = new ContainerAdapter.DestacadoViewHolder(binding);

        } else if ( viewType == TYPE_VIDEOLIST) {

                VideolistBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                        R.layout.videolist, parent, false);

                holder = new VideoListViewHolder(binding, context);

        } else if ( viewType == TYPE_FAVORITOS) {

            FavoritosBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                        R.layout.favoritos, parent, false);

            holder=new FavoritosViewHolder(binding, context);

        } else if ( viewType == TYPE_VIENDO) {
            ViendoBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.viendo, parent, false);
            holder=new ViendoViewHolder(binding, context);

        } else if ( viewType == TYPE_GIRO) {
            GiroBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.giro, parent, false);
            holder=new GiroViewHolder(binding, context);

        }else if ( viewType == TYPE_AD) {

            // Ad rows are inflated without data binding. AdViewHolder finds its container by id
            // and fills it in bindRepository.
            View v1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_content, parent, false);
            holder=new AdViewHolder(v1);

        } else if(viewType==TYPE_HERO_SLIDER){
            HeroSliderBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.hero_slider, parent, false);
            holder = new HeroSliderViewHolder(binding,context);
        } else if(viewType == 8){
            itemView= LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.empty_recyclerview_item,parent,false);
            holder = new EmptyViewHolder(itemView);

        }else {

            CarouselBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.carousel, parent, false);

            holder = new ContainerAdapter.CarouselSmallViewHolder(binding);

        }

        return holder;
    }



    @Override
    public void onBindViewHolder(ContainerAdapter.ContainerViewHolder holder, final int position) {
        // Binding goes by the model's runtime class, not by the view type. Each holder ignores a
        // model of another class, so a mismatched row stays blank or, when recycled, keeps showing
        // its previous model.
        holder.bindRepository(mItems.get(position));
        // The listener is set after bindRepository has started the ad load. The ad callback reads
        // mAdsListener only when a failure is reported, not when the load starts.
        if(holder instanceof AdViewHolder) {

            ((AdViewHolder) holder).setAdsListener(new ContainerViewHolder.adsListener() {
                @Override
                public void onAdsFailure() {
                    // An ad that fails to load is dropped from the list
                    try {
                        // position was captured when this row was bound, so the type is checked
                        // again before removing. If rows have shifted, a non-ad row now at that
                        // index is left alone.
                        if (mItems.get(position).getType().equalsIgnoreCase("ADS")) {
                            // Removal is by object, taking the first element equal to it. For five
                            // rows with the ad at 2, the list drops to four, row 2 is reported
                            // removed, and rows from 2 onward are reported changed so their
                            // positions refresh.
                            mItems.remove(mItems.get(position));
                            ContainerAdapter.this.notifyItemRemoved(position);
                            ContainerAdapter.this.notifyItemRangeChanged(position, mItems.size());
                        }
                    }catch (Exception ex){
                        // An index past the end, for example after earlier removals, lands here
                        // and is only logged.
                        Log.e("RemoveAds", "error", ex);
                    }
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    /**
     * Base for every row holder. bindRepository does nothing by default, and adsListener lives
     * here so the adapter and AdViewHolder share one callback type.
     */
    protected  static abstract class ContainerViewHolder extends RecyclerView.ViewHolder {
        public ContainerViewHolder(View itemView) {
            super(itemView);
        }

        void bindRepository(ContentModel repository){}

        public interface adsListener{
            public void onAdsFailure();
        }
    }


    /**
     * Static, so it cannot reach the adapter's interactor. Subclasses supply the inner item
     * adapter through getAdapter.
     */
    protected abstract static class CarouselViewHolder extends ContainerViewHolder {

        protected CarouselBinding binding;
        private CarouselAdapter horizontalAdapter;

        public CarouselViewHolder(CarouselBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            LinearLayoutManager linearLayoutManager =
                    new LinearLayoutManager(binding.getRoot().getContext(), LinearLayoutManager.HORIZONTAL, false);
            this.binding.carouselRecyclerview.setLayoutManager(linearLayoutManager);
        }

        @Override
        void bindRepository(ContentModel repository) {

            if (repository instanceof CarouselPresentationModel) {

                if (binding.getCarousel() == null) {
                    this.binding.setCarousel(new CarouselViewModel(((CarouselPresentationModel) repository)));
                } else {
                    this.binding.getCarousel().setCarousel(((CarouselPresentationModel) repository));
                }

                // A new inner adapter is built on every bind from the model's items and replaces
                // the previous one, unlike the view model, which is reused.
                horizontalAdapter = getAdapter(((CarouselPresentationModel) repository).getItems());

                this.binding.carouselRecyclerview.setAdapter(horizontalAdapter);
            }
        }

        protected abstract CarouselAdapter getAdapter(List<CarouselItemPresentationModel> models);
    }

    /**
     * Inner class so getAdapter can pass the adapter's interactor to each
     * CarouselItemSmallAdapter. It serves TYPE_CAROUSEL and every unmatched view type.
     */
    public class CarouselSmallViewHolder extends CarouselViewHolder {

        public CarouselSmallViewHolder(CarouselBinding binding) {
            super(binding);
        }

        protected CarouselAdapter getAdapter(List<CarouselItemPresentationModel> models) {
            return new CarouselItemSmallAdapter(models,interactor);
        }
    }


    /**
     * Highlighted card row bound directly from a CardDestacado use-case model rather than a
     * presentation model. Its view model gets the interactor.
     */
    private class DestacadoViewHolder extends ContainerViewHolder {

        private final CardDestacadoBinding binding;

        public DestacadoViewHolder(CardDestacadoBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        void bindRepository(ContentModel repository) {
            if (repository instanceof CardDestacado) {
                if (binding.getViewModel() == null) {
                    this.binding.setViewModel(new CardDestacadoViewModel(((CardDestacado) repository),interactor));
                } else {
                    this.binding.getViewModel().setModel((CardDestacado) repository);
                }
            }
        }
    }

    /**
     * Static and given the context explicitly. A SimpleCacheController is built with that context
     * only when the holder's first view model is made, and later binds keep it.
     */
    static class VideoListViewHolder extends ContainerViewHolder {

        private final VideolistBinding binding;
        private Context context;

        public VideoListViewHolder(VideolistBinding binding, Context context) {
            super(binding.getRoot());
            this.binding = binding;
            this.context=context;
            LinearLayoutManager linearLayoutManager =
                    new LinearLayoutManager(binding.getRoot().getContext(), LinearLayoutManager.HORIZONTAL, false);
            this.binding.videolistRecyclerview.setLayoutManager(linearLayoutManager);

        }



        @Override
        void bindRepository(ContentModel repository) {

            if (repository instanceof VideoListPresentationModel) {

                if (binding.getCarousel() == null) {
                    this.binding.setCarousel(new VideoListViewModel(context,((VideoListPresentationModel) repository),this.binding.videolistRecyclerview,
                                                                    new SimpleCacheController(context)));
                } else {
                    this.binding.getCarousel().setModel(((VideoListPresentationModel) repository));
                }
            }

        }
    }

    /**
     * Holds an Activity, which is passed with the inner RecyclerView to FavoritosViewModel on the
     * first bind. Later binds only call setModel.
     */
    static class FavoritosViewHolder extends ContainerViewHolder {

        private final FavoritosBinding binding;
        private Activity context;

        public FavoritosViewHolder(FavoritosBinding binding, Activity context) {
            super(binding.getRoot());
            this.binding = binding;
            this.context=context;
            LinearLayoutManager linearLayoutManager =
                    new LinearLayoutManager(binding.getRoot().getContext(), LinearLayoutManager.HORIZONTAL, false);
            this.binding.videolistRecyclerview.setLayoutManager(linearLayoutManager);
        }

        @Override
        void bindRepository(ContentModel repository) {

            if (repository instanceof FavoritosPresentationModel) {

                if (binding.getCarousel() == null) {
                    this.binding.setCarousel(new FavoritosViewModel(context,((FavoritosPresentationModel) repository),this.binding.videolistRecyclerview));
                } else {
                    this.binding.getCarousel().setModel(((FavoritosPresentationModel) repository));
                }

            }

        }
    }

    /**
     * Ad row whose ad view is rebuilt on every bind. mAdView2 is the view currently shown, and
     * mAdsListener is set by onBindViewHolder after binding.
     */
    private class AdViewHolder extends ContainerViewHolder {
        private final View view;
        private  PublisherAdView mAdView2;
        private adsListener mAdsListener;


        public AdViewHolder(View itemView) {
            super(itemView);
            view=itemView;
        }

        /**
         * Called by onBindViewHolder on each bind, replacing any listener left from an earlier
         * row.
         */
        public void setAdsListener(adsListener adsListener) {
            mAdsListener=adsListener;
        }

        @Override
        void bindRepository(ContentModel repository) {
            if (repository instanceof AdPresentationModel) {

                LinearLayout llo=(LinearLayout) view.findViewById(R.id.adViewContainer);
                // Destroying and dropping the old view before clearing the container means a
                // recycled holder never holds two ad views, and the old view's failure callback no
                // longer matches mAdView2.
                if (mAdView2 != null) {
                    mAdView2.destroy();
                    mAdView2 = null;
                }
                llo.removeAllViews();

                try {
                    String id = ((AdPresentationModel) repository).getUnitId();
                    // With no unit id the container stays empty and no request is made.
                    if (id != null) {
                        // Built with the adapter's Activity field, since this holder has no
                        // context of its own.
                        mAdView2 = new PublisherAdView(context);
                        // Captured so the failure callback can tell whether this view is still the
                        // current one after a later bind.
                        final PublisherAdView requestedView = mAdView2;
                        llo.addView(mAdView2);
                        mAdView2.setAdUnitId(id);

                        // SMALL gives a banner and SQUARE a medium rectangle. Any other value sets
                        // no size before loadAd.
                        if (repository.getAdSize() == AdPresentationModel.SMALL) {
                            mAdView2.setAdSizes(AdSize.BANNER);

                        } else if (repository.getAdSize() == AdPresentationModel.SQUARE) {
                            mAdView2.setAdSizes(AdSize.MEDIUM_RECTANGLE);
                        }

                        PublisherAdRequest adRequest = new PublisherAdRequest.Builder().build();
                        mAdView2.loadAd(adRequest);
                        mAdView2.setAdListener(new AdListener() {
                            @Override
                            public void onAdClosed() {

                                super.onAdClosed();
                            }

                            @Override
                            public void onAdFailedToLoad(int i) {
                                super.onAdFailedToLoad(i);
                                // A failure of the holder's current ad view only removes the
                                // row when the adapter has set a listener. Otherwise it is just
                                // logged.
                                if(mAdsListener!=null && requestedView == mAdView2){
                                    mAdsListener.onAdsFailure();
                                }
                                Log.e("Error code ", "Error code " + i);
                            }

                            @Override
                            public void onAdLoaded() {

                                super.onAdLoaded();
                            }
                        });

                    }
                }catch (Exception ex){
                    // Any exception while building or loading the ad is only logged, and the row
                    // is not removed.
                    Log.e("Error_ADS", ex.getMessage(), ex);
                }
            }
        }
    }

    /**
     * Giro row. Its view model gets the adapter's interactor, and later binds pass the new model
     * through setModel.
     */
    private class GiroViewHolder extends ContainerViewHolder {
        private final GiroBinding binding;

        public GiroViewHolder(GiroBinding binding, Context context) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        void bindRepository(ContentModel repository) {
            if (repository instanceof GiroPresentationModel) {
                if (binding.getViewModel() == null) {
                    this.binding.setViewModel(new GiroViewModel(((GiroPresentationModel) repository),interactor));
                } else {
                    this.binding.getViewModel().setModel((GiroPresentationModel) repository);
                }
            }
        }
    }

    /**
     * Hero slider row. Unlike the other rows, its view model receives the whole binding and the
     * adapter's heroSliderInteractor.
     */
    private class HeroSliderViewHolder extends ContainerViewHolder {
        private HeroSliderBinding binding;
        private Context context;

        public HeroSliderViewHolder(HeroSliderBinding binding, Context context) {
            super(binding.getRoot());
            this.binding = binding;
            this.context=context;
        }

        @Override
        void bindRepository(ContentModel repository) {
            if (repository instanceof HeroSliderPresentationalModel) {
                if (binding.getHeroViewModel() == null) {
                    this.binding.setHeroViewModel(new HeroSliderViewModel(context, ((HeroSliderPresentationalModel) repository), binding, heroSliderInteractor));
                } else {
                    this.binding.getHeroViewModel().setModel(((HeroSliderPresentationalModel) repository));
                }

            }
        }
    }

    /**
     * Row for the "EMPTY_VIEW" type (view type 8), inflated from empty_recyclerview_item. Binding
     * sets no data on it.
     */
    private class EmptyViewHolder extends ContainerViewHolder{
        private final View view;
        public EmptyViewHolder(View itemView) {
            super(itemView);
            view=itemView;
        }

        @Override
        void bindRepository(ContentModel repository) {
            LinearLayout container = (LinearLayout) view.findViewById(R.id.empty_view_container);


        }
    }
}
