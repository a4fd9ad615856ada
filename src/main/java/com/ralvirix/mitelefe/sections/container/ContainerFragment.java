/*
 * Shows one section's content as a vertical RecyclerView list and routes taps on deeplinks and
 * hero-slider items to other screens. newInstance stores the section model in the fragment
 * arguments. onCreate unwraps it, and onCreateView builds the list through setSection. Analytics
 * go out from onResume or setUserVisibleHint, whichever runs once the fragment is both resumed and
 * visible. Before a hero-slider item navigates away, its list position is saved in
 * currentVisibleItem, and the next setSection call scrolls back to it. Every scroll posts a
 * direction message on the default EventBus.
 */
package com.ralvirix.mitelefe.sections.container;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.customtabs.CustomTabsIntent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.ralvirix.mitelefe.BaseFragment;
import com.ralvirix.mitelefe.MessageEvent;
import com.ralvirix.mitelefe.R;
import com.ralvirix.mitelefe.Util;
import com.ralvirix.mitelefe.databinding.FragmentContainerBinding;
import com.ralvirix.mitelefe.databinding.HeroSliderBinding;
import com.ralvirix.mitelefe.home.HomeActivity;
import com.ralvirix.mitelefe.interactivo.FullScreenInteractiveActivity;
import com.ralvirix.mitelefe.micrositio.MicroSitioActivity;
import com.ralvirix.mitelefe.sections.container.hero_sliders.HeroSliderInteractor;
import com.ralvirix.mitelefe.sections.container.hero_sliders.InteractiveActivity;
import com.ralvirix.mitelefe.sections.container.hero_sliders.SliderAdapter;
import com.ralvirix.mitelefe.sections.container.hero_sliders.model.HeroSliderChildModel;
import com.ralvirix.mitelefe.sections.container.hero_sliders.model.HeroSliderPresentationalModel;
import com.ralvirix.mitelefe.sections.container.model.ContentInteractor;
import com.ralvirix.mitelefe.sections.container.model.TabContainerPresentationModel;
import com.ralvirix.mitelefe.sections.model.TabPresentationModel;
import com.ralvirix.mitelefe.video.VideoPlayerActivity;
import com.ralvirix.useCases.section.ContentModel;
import com.ralvirix.useCases.videos.model.Video;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.EventBus;
import org.parceler.Parcels;

public class ContainerFragment extends BaseFragment implements ContentInteractor, HeroSliderInteractor {

    public static final String ARG_SECTION = "ARG_SECTION";
    private TabContainerPresentationModel section;
    private ContainerAdapter adapter;
    private FragmentContainerBinding binding;
    /**
     * Sentinel item with type "EMPTY_VIEW" that setSection appends as the last row of the list;
     * the same instance is reused, so contains() in setSection finds it when that list is shown
     * again.
     */
    private ContentModel dummy;
    private ImageView backbutton;
    private String nameForComscore;
    /**
     * Position to scroll back to on the next setSection; -1 means none is pending, and setSection
     * resets it to -1 after using it.
     */
    private int currentVisibleItem = -1;
    private AtomicBoolean isEmptyViewAdded = new AtomicBoolean(false);

    public ContainerFragment() {
        // Required empty public constructor
        dummy = new ContentModel();
        dummy.setType("EMPTY_VIEW");
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment ContainerFragment.
     */
    public static ContainerFragment newInstance(TabContainerPresentationModel containerSection) {
        // The section travels in the arguments Bundle, so onCreate and onResume read it back from
        // there rather than from a field set here.
        ContainerFragment fragment = new ContainerFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_SECTION, Parcels.wrap(containerSection));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            section = Parcels.unwrap(getArguments().getParcelable(ARG_SECTION));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getArguments() != null) {
            // Re-read on every resume; nameForComscore is only built when the fragment is visible
            // at this point, so until then it keeps its previous value, null at first.
            section = Parcels.unwrap(getArguments().getParcelable(ARG_SECTION));
            if (section != null && getUserVisibleHint()) {
                sendToAnalytics(section);
                // Builds the analytics name from "sectionSlug/slug"; openDeeplink later passes it
                // to the video player.
                nameForComscore = Util.configureStringForAnalitycs(section.getSectionSlug() + "/" + section.getSlug());
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentContainerBinding.inflate(inflater, container, false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        binding.mainRecyclerview.setLayoutManager(linearLayoutManager);
        // Must run after binding is inflated, because setSection writes the adapter and scroll
        // listener into binding.mainRecyclerview.
        setSection(section);
        return binding.getRoot();

    }

    @Override
    public void setSection(TabPresentationModel section) {
        // With a null section or a section of another type, the list ends up holding only the
        // empty-view sentinel.
        List<ContentModel> content = new ArrayList<>();
        if (section != null && section instanceof TabContainerPresentationModel) {
            // Uses the model's own list, not a copy, so the sentinel is added into the section's
            // content itself.
            content = ((TabContainerPresentationModel) section).content;
        }
        if (!content.contains(dummy)) {
            content.add(dummy);
        }
        adapter = new ContainerAdapter(content, this, getActivity(), this);
        binding.mainRecyclerview.setAdapter(adapter);
        binding.mainRecyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                MessageEvent message;
                // Small movements of 10 pixels or fewer in either direction post an empty message,
                // e.g. dy = 4 gives "", dy = 15 gives "down" and dy = -12 gives "up".
                if (dy > 10) {
                    message = new MessageEvent("down");
                } else if (dy < -10) {
                    message = new MessageEvent("up");
                } else {
                    message = new MessageEvent("");
                }
                EventBus.getDefault().post(message);
            }
        });

        // Restores the position saved by openHeroSliderItem. A row of view type 8 is scrolled to
        // as is, and the last real row moves one further onto the sentinel. For example, with 5
        // items plus the sentinel the count is 6, so a saved position of 4 scrolls to 5.
        if (currentVisibleItem != -1) {
            if (binding.mainRecyclerview.getAdapter().getItemViewType(currentVisibleItem) == 8) {
                binding.mainRecyclerview.scrollToPosition(currentVisibleItem);
            } else if (currentVisibleItem == binding.mainRecyclerview.getAdapter().getItemCount() - 2) {
                binding.mainRecyclerview.scrollToPosition(currentVisibleItem + 1);
            } else {
                binding.mainRecyclerview.scrollToPosition(currentVisibleItem);
            }
            currentVisibleItem = -1;
        }
    }


    @Override
    public void openDeeplink(String deeplink) {
        if (!deeplink.isEmpty()) {
            if (deeplink.contains("http://") || deeplink.contains("https://")) {
                // These are substring checks, not prefix checks. "video/" is tested before
                // "external/", so a URL containing both opens the player.
                if (deeplink.contains("video/")) {
                    String[] strings = deeplink.split("video/");
                    List<Video> mItems = new ArrayList<>();
                    Video video = new Video();
                    video.setPermaLink(strings[1]);
                    video.setHLS(strings[1]);
                    mItems.add(video);
                    // The player gets a one-item list that starts at index 0.
                    Intent intent = VideoPlayerActivity.getLaunchIntent(getContext(),
                            mItems, 0, "Deep Link", "Home", nameForComscore);
                    getActivity().startActivity(intent);
                } else if (deeplink.contains("external/")) {
                    String[] strings = deeplink.split("external/");
                    Intent intent = new Intent(
                            Intent.ACTION_VIEW, Uri.parse(strings[1]));
                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                    startActivity(intent);
                } else {
                    // Any other web link opens in a Custom Tab with the app toolbar colour and
                    // back icon, and any exception while building or launching it shows a short
                    // toast instead.
                    try {
                        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                        builder.setToolbarColor(getResources().getColor(R.color.black_telefe));
                        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.back);
                        builder.setCloseButtonIcon(bitmap);
                        CustomTabsIntent customTabsIntent = builder.build();
                        customTabsIntent.launchUrl(getContext(), Uri.parse(deeplink));
                    } catch (Exception e) {
                        Toast.makeText(getContext(), "Url no soportada", Toast.LENGTH_SHORT).show();
                    }
                }
            } else {
                String[] uriParts = deeplink.replace("mitelefe://", "").split("/");
                String sectionName = "";
                String currentTab = "";
                if (uriParts.length > 1) {
                    sectionName = uriParts[1];
                }
                if (uriParts.length > 3) {
                    currentTab = uriParts[3];
                }
                if (sectionName.equals("home")) {
                    // Home links only act inside HomeActivity; in any other host they do nothing.
                    if (getActivity() instanceof HomeActivity) {
                        HomeActivity homeActivity = (HomeActivity) getActivity();
                        homeActivity.goToTabById(currentTab);
                    }
                } else {//la seccion que se abre es un microsito
                    if (getActivity() instanceof MicroSitioActivity) {
                        MicroSitioActivity microSitioActivity = (MicroSitioActivity) getActivity();
                        // A link to the microsite already on screen just switches its tab, while
                        // any other microsite is launched anew.
                        if (microSitioActivity.getSectionName().equals(sectionName)) {
                            microSitioActivity.goToTabById(currentTab);
                        } else {
                            openActionVIew(deeplink);
                        }
                    } else {
                        openActionVIew(deeplink);
                    }
                }
            }
        }
    }

    /**
     * Links containing the interactive deeplink resource string open FullScreenInteractiveActivity
     * without the link as data. All others target MicroSitioActivity explicitly in this app's
     * package and carry the link as the intent data.
     */
    private void openActionVIew(String deeplink){
        Intent intent;
        if(deeplink.contains(getString(R.string.interactive_deeplink))){
            intent = new Intent(getActivity(), FullScreenInteractiveActivity.class);
        }else{
            intent = new Intent(
                    Intent.ACTION_VIEW, Uri.parse(deeplink));
            String pkg = getActivity().getApplicationContext().getPackageName();
            String cls = MicroSitioActivity.class.getName();
            intent.setComponent(new ComponentName(pkg,cls));
            intent.addCategory(Intent.CATEGORY_DEFAULT);
        }
        startActivity(intent);
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Sends analytics only when the fragment becomes visible after it has already resumed;
        // onResume covers the opposite order, when it is visible before resuming.
        if (isVisibleToUser && section != null && isResumed()) {
            sendToAnalytics(section);
        }
    }

    @Override
    public void setHeroSliderDataToUI(final HeroSliderBinding binding, HeroSliderPresentationalModel heroSliderModel, final HeroSliderChildModel heroSliderChildModel, Timer timer) {
        // The model gives seconds, e.g. 5 becomes 5000 ms, which is used for both the first delay
        // and the period. A value of 0 or less schedules nothing, so the slider does not
        // auto-advance; the Timer comes from the caller.
        int duration = heroSliderModel.getDuration() * 1000;
        binding.viewPager.setAdapter(new SliderAdapter(getContext(), heroSliderChildModel.getChildren(), this));
        binding.indicator.setupWithViewPager(binding.viewPager);
        if(duration > 0) {
            timer.scheduleAtFixedRate(new TimerTask() {
                @Override
                public void run() {
                    // The task runs on the Timer thread; while the fragment is detached,
                    // getActivity() is null and the tick is skipped.
                    Activity activity = getActivity();
                    if (activity != null) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Advances one page and wraps after the last, e.g. with 3 children
                                // the pages go 0, 1, 2, 0.
                                if (binding.viewPager.getCurrentItem() < heroSliderChildModel.getChildren().size() - 1) {
                                    binding.viewPager.setCurrentItem(binding.viewPager.getCurrentItem() + 1);
                                } else {
                                    binding.viewPager.setCurrentItem(0);
                                }
                            }
                        });
                    }
                }
            }, duration, duration);
        }
    }

    @Override
    public void openHeroSliderItem(HeroSliderChildModel.Children child) {
        // The list position is saved for any non-empty type, including ones the switch ignores, so
        // setSection can restore it on return; an empty type leaves it untouched.
        HeroSliderChildModel.Deeplink deeplink = child.getParameters().getDeeplink();
        String heroSliderType = deeplink.getType();
        if (!TextUtils.isEmpty(heroSliderType)) {
            currentVisibleItem = getCurrentVisibleItem();
            switch (heroSliderType) {
                case "history":
                    openInteractiveActivity(deeplink);
                    break;
                case "external":
                    openExternalActivity(deeplink);
                    break;
                case "link":
                    openLinkActivity(deeplink);
                    break;
                default:
                    break;
            }
        }
    }

    private void openLinkActivity(HeroSliderChildModel.Deeplink deeplink) {
        String section = deeplink.getSection();
        if (section != null) {
            String[] deepLink = section.split("/");
            if (section.contains("home")) {
                Activity activity = getActivity();
                if (activity != null) {
                    if (activity instanceof HomeActivity) {
                        HomeActivity homeActivity = (HomeActivity) activity;
                        // HomeActivity gets only the last path segment as a tab id, while
                        // MicroSitioActivity below receives the whole split array.
                        homeActivity.goToTabById(deepLink[deepLink.length - 1]);
                    } else if(activity instanceof MicroSitioActivity){
                        MicroSitioActivity microSitioActivity = (MicroSitioActivity) activity;
                        microSitioActivity.sendDeeplinkToActivity(deepLink);
                    }
                }
            } else {
                Intent intent = new Intent(
                        Intent.ACTION_VIEW, Uri.parse("mitelefe://section/" + (deepLink.length == 1 ? deepLink[0]:section)));
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                startActivity(intent);
            }
        }
    }

    private void openInteractiveActivity(HeroSliderChildModel.Deeplink deeplink) {
        String historyID = deeplink.getHistoryId();
        Intent intent = InteractiveActivity.getIntent(getActivity(), historyID);
        startActivity(intent);
    }

    private void openExternalActivity(HeroSliderChildModel.Deeplink deeplink) {
        String externalURL = deeplink.getUrl();
        Util.openActivityFromActionCategory(getActivity(), externalURL);
    }

    private int getCurrentVisibleItem() {
        int currentVisibleItem;
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) binding.mainRecyclerview.getLayoutManager();
        // This returns -1 when no row is fully on screen, such as a row taller than the list, so
        // the last partly visible row is used instead; an empty list still yields -1, which
        // setSection treats as no restore.
        currentVisibleItem = linearLayoutManager.findLastCompletelyVisibleItemPosition();
        if (currentVisibleItem == -1) {
            currentVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
        }
        return currentVisibleItem;
    }


}
