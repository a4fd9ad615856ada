/*
 * Hosts a tabbed schedule with one GrillaFragment page per day from today onward, each holding
 * that day's shows. The section model comes from Parceler-wrapped arguments; onCreateView builds a
 * ScheduleViewModel for it, and a load starts from onResume or setUserVisibleHint, whichever finds
 * the fragment both resumed and visible. showSchedule, the interactor callback, builds the pages
 * and custom tab labels, and onDestroyView hands teardown to the view model.
 */
package com.ralvirix.mitelefe.sections.schedules;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralvirix.mitelefe.BaseFragment;
import com.ralvirix.mitelefe.R;
import com.ralvirix.mitelefe.SimpleCacheController;
import com.ralvirix.mitelefe.ViewPagerAdapter;
import com.ralvirix.mitelefe.databinding.FragmentScheduleBinding;
import com.ralvirix.mitelefe.sections.model.TabPresentationModel;
import com.ralvirix.schedule.api.domain.model.Fecha;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcels;

public class ScheduleFragment extends BaseFragment implements ScheduleViewModelInteractor {

    public static final String ARG_SECTION = "ARG_SECTION";

    FragmentScheduleBinding binding;
    ScheduleViewModel viewModel;

    private TabSchedulePresentationModel section;

    public static ScheduleFragment newInstance(TabSchedulePresentationModel schedulePresentationModel){
        ScheduleFragment fragment = new ScheduleFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(ARG_SECTION, Parcels.wrap(schedulePresentationModel));
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            section = Parcels.unwrap(getArguments().getParcelable(ARG_SECTION));
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.binding = FragmentScheduleBinding.inflate(inflater, container, false);
        // Needs the section set in onCreate, since getSection is called on it directly.
        this.viewModel = new ScheduleViewModel(getActivity(),this.section.getSection(),
                this, new SimpleCacheController(getActivity()));
        this.binding.setViewModel(viewModel);
        return this.binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewModel.onDestroy();
    }

    /**
     * Loading here covers becoming resumed while already visible; setUserVisibleHint covers
     * becoming visible while already resumed.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (getArguments() != null) {
            section = Parcels.unwrap(getArguments().getParcelable(ARG_SECTION));
            if (section != null && getUserVisibleHint()) {
                sendToAnalytics(section);
                Log.e("COMSCORE","LOAD SCHEDULE BABY");
                viewModel.loadSchedule();
            }
        }
    }

    /**
     * Drops days before today. Example: five days with index 2 current leaves indices 2 to 4 and
     * tab 0 is "HOY". If several are current the last wins; if none, currentDate stays 0 and every
     * day is kept.
     */
    @Override
    public void showSchedule(List<Fecha> daysOut) {

        List<Fecha> days = new ArrayList<>();
        int currentDate = 0;

        for (int i=0;i<daysOut.size();i++){
            if (daysOut.get(i).isCurrent()){
                currentDate = i;
            }
        }
        for (int i=currentDate;i<daysOut.size();i++){
            days.add(daysOut.get(i));
        }

        ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager());
        int positionOfCurrentItem = 0;

        // positionOfCurrentItem ends at the current day's index in the trimmed list, which is 0
        // whenever a current day exists.
        for (int i = 0;i<days.size();i++){
            GrillaFragment tab = GrillaFragment.newInstance(days.get(i).getShows());
            adapter.addFrag(tab, days.get(i).isCurrent()?"HOY":days.get(i).getDate("E d"));
            if (days.get(i).isCurrent()){
                positionOfCurrentItem = i;
            }
        }
        binding.container.setAdapter(adapter);
        // Keeps up to 7 neighbouring pages alive, so each day's GrillaFragment is not rebuilt
        // while swiping.
        binding.container.setOffscreenPageLimit(7);
        binding.container.setOverScrollMode(View.OVER_SCROLL_NEVER);
        binding.container.setCurrentItem(positionOfCurrentItem);
        // setupWithViewPager creates the tabs from the adapter, so custom views can only be set
        // after this call.
        binding.tabs.setupWithViewPager(binding.container);

        for (int i=0;i<adapter.getCount();i++) {
            TabLayout.Tab tab = binding.tabs.getTabAt(i);
            if(tab != null) {
                tab.setCustomView(R.layout.schedule_tab_text);

                // Today shows "HOY" in the number slot with the weekday hidden; other days show
                // the full weekday name and a two-digit day, for example "5" becomes "05".
                if (days.get(i).isCurrent()){
                    tab.getCustomView().findViewById(R.id.schedule_weekday_text).setVisibility(View.GONE);
                    TextView dayNumber = (TextView)tab.getCustomView().findViewById(R.id.schedule_daynumer_text);
                    dayNumber.setText("HOY");
                } else {
                    TextView weekday = (TextView) tab.getCustomView().findViewById(R.id.schedule_weekday_text);
                    weekday.setText(days.get(i).getDate("EEEE"));
                    String dayFormated = String.format("%02d", Integer.parseInt(days.get(i).getDate("d")));
                    TextView dayNumber = (TextView)tab.getCustomView().findViewById(R.id.schedule_daynumer_text);
                    dayNumber.setText(dayFormated);
                }
                // Keeps the tab text equal to the page title, either "HOY" or the "E d" date form.
                tab.setText(adapter.getPageTitle(i));
            }
        }
    }


    @Override
    public void setSection(TabPresentationModel section) {}

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The isResumed check means onCreateView has already built viewModel before loadSchedule
        // is called.
        if (isVisibleToUser && isResumed() && this.section != null) {
            sendToAnalytics(this.section);
            Log.e("COMSCORE","LOAD SCHEDULE BABY");
            viewModel.loadSchedule();
        }
    }

}
