/*
 * Feeds a ViewPager with one fragment per tab model and picks the fragment class from the model's
 * runtime type. getItem remembers each fragment it creates in registeredFragments, keyed by
 * position. changeTabs uses that map to push replacement models into pages that already exist,
 * because the FragmentPagerAdapter base reuses fragments it has made. getPageTitle renders each
 * tab title upper-cased, in a condensed Roboto font span.
 */
package com.ralvirix.mitelefe.sections;

import android.app.Activity;
import android.graphics.Typeface;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.util.SparseArray;

import com.ralvirix.mitelefe.BaseFragment;
import com.ralvirix.mitelefe.IBaseFragment;
import com.ralvirix.mitelefe.R;
import com.ralvirix.mitelefe.home.PlaceholderFragment;
import com.ralvirix.mitelefe.sections.container.ContainerFragment;
import com.ralvirix.mitelefe.sections.container.model.TabContainerPresentationModel;
import com.ralvirix.mitelefe.sections.ddsolteros.conversations.ChatConversationsFragment;
import com.ralvirix.mitelefe.sections.ddsolteros.models.TabChatsPresentationModel;
import com.ralvirix.mitelefe.sections.ddsolteros.models.TabParticipantsPresentationModel;
import com.ralvirix.mitelefe.sections.ddsolteros.participants.ListPeoplesFragment;
import com.ralvirix.mitelefe.sections.iframe.ShowIframeFragment;
import com.ralvirix.mitelefe.sections.iframe.model.TabIframePresentationModel;
import com.ralvirix.mitelefe.sections.live.ShowLiveVideoLogicFragment;
import com.ralvirix.mitelefe.sections.live.model.TabLivePresentationModel;
import com.ralvirix.mitelefe.sections.model.TabPresentationModel;
import com.ralvirix.mitelefe.sections.model.TabPresentationModelNulo;
import com.ralvirix.mitelefe.sections.schedules.ScheduleFragment;
import com.ralvirix.mitelefe.sections.schedules.TabSchedulePresentationModel;
import com.ralvirix.mitelefe.sections.videolist.VideoListFragment;
import com.ralvirix.mitelefe.sections.videolist.model.TabVideoListPresentationModel;

import java.util.List;

import uk.co.chrisjenx.calligraphy.CalligraphyTypefaceSpan;
import uk.co.chrisjenx.calligraphy.TypefaceUtils;

/**
 * A {@link FragmentPagerAdapter} that returns a fragment corresponding to
 * one of the sections/tabs/pages.
 */
public class SectionsPagerAdapter extends FragmentPagerAdapter {

	/**
	 * Maps positions to fragments so that changeTabs can update them; placeholder pages are never
	 * added, so they get no updates.
	 */
	SparseArray<IBaseFragment> registeredFragments = new SparseArray<>();
	private List<TabPresentationModel> tabs;
	private final Activity activity;

	/**
	 * Falls back to a TabPresentationModelNulo when tabs is null or pos is at or past the end, for
	 * example pos 3 with three tabs.
	 */
	public TabPresentationModel getTab(int pos){

		TabPresentationModel tab = new TabPresentationModelNulo();
		if (tabs != null && tabs.size() > pos )
			tab = tabs.get(pos);
		return tab;
	}

	public SectionsPagerAdapter(Activity activity, FragmentManager fm, List<TabPresentationModel> tabs) {
		super(fm);
		this.tabs = tabs;
		this.activity = activity;
	}

	@Override
	public Fragment getItem(int position) {
		// getItem is called to instantiate the fragment for the given page.
		TabPresentationModel data = tabs.get(position);
		BaseFragment fragment = null;

		// The instanceof chain runs in order and the first matching model type wins. A model of
		// any other type leaves fragment null and falls through to the placeholder.
		if( data instanceof TabContainerPresentationModel ){

			fragment = ContainerFragment.newInstance( (TabContainerPresentationModel) tabs.get(position) );
		}
		else if( data instanceof TabIframePresentationModel ){

			fragment = ShowIframeFragment.newInstance( (TabIframePresentationModel) tabs.get(position) , null);

		}else if( data instanceof TabSchedulePresentationModel ){

			fragment = ScheduleFragment.newInstance( (TabSchedulePresentationModel) tabs.get(position) );

		}else if( data instanceof TabVideoListPresentationModel ){

			fragment = VideoListFragment.newInstance((TabVideoListPresentationModel) tabs.get(position), tabs.get(position).getSectionSlug(),tabs.get(position).getTitle() );

		}else if( data instanceof TabLivePresentationModel ){

			fragment = ShowLiveVideoLogicFragment.newInstance((TabLivePresentationModel) tabs.get(position) );

		}else if( data instanceof TabChatsPresentationModel ){

			fragment = ChatConversationsFragment.newInstance((TabChatsPresentationModel) tabs.get(position) );

		}else if( data instanceof TabParticipantsPresentationModel ){

			fragment = ListPeoplesFragment.newInstance((TabParticipantsPresentationModel) tabs.get(position) );

		} else if (data instanceof TabShowHistoryListPresentationModel){

			// Builds the share link by replacing every ${atcode} in the share_link template with
			// the tab's atcode: the template "a/${atcode}" with atcode "42" gives "a/42". A null
			// atcode makes replace throw NullPointerException.
			TabShowHistoryListPresentationModel tabModel = (TabShowHistoryListPresentationModel) tabs.get(position);
			String urlFormat = activity.getString(R.string.share_link);
			String url = urlFormat.replace( "${atcode}", tabModel.getAtcode() );
			Fragment historyFragment = ShowHistoryListFragment.newInstance(tabModel, url);
			// stored through the raw type, this fragment is not a BaseFragment
			((SparseArray) registeredFragments).put(position, historyFragment);
			return historyFragment;
		}

		Fragment result;
		if( fragment != null ) {

			registeredFragments.put( position , fragment );
			result = fragment;
		}else{

			// The placeholder shows the tab title and is not registered, so later changeTabs calls
			// cannot reach it.
			result = PlaceholderFragment.newInstance( tabs.get(position).getTitle() );
		}
		return result;
	}

	/**
	 * Replaces the whole list, then gives the new model through setSection to each index in the
	 * new list that already has a registered fragment. Registered positions past the new size keep
	 * their old fragments untouched, and notifyDataSetChanged then tells the pager that the data
	 * changed.
	 */
	public void changeTabs( List<TabPresentationModel> tabs ){
		this.tabs = tabs;
		for( int i = 0; i < tabs.size(); i++ ){

			IBaseFragment targetFragment;
			if( registeredFragments.indexOfKey(i) >= 0 ){

				TabPresentationModel video = tabs.get(i);
				// Null entries in the new list are skipped, which leaves the old model in place on
				// that page.
				if( video != null ) {

					targetFragment = registeredFragments.get(i);
					if( targetFragment != null ) {
						targetFragment.setSection(video);
					}
				}
			}
		}

		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// The count follows the current list, so calling changeTabs with a shorter list shrinks
		// the pager after notifyDataSetChanged.
		return tabs.size();
	}

	@Override
	public CharSequence getPageTitle(int position) {
		// Upper-cases with the default locale, so the result can differ with the device language.
		String title = tabs.get(position).getTitle().toUpperCase();

		// The font file is loaded from assets on every title request, and the span then covers the
		// full title, from 0 to its length.
		Typeface typeface = TypefaceUtils.load(activity.getAssets(), "fonts/RobotoCondensed-Regular.ttf");
		SpannableStringBuilder s = new SpannableStringBuilder();
		s.append(title);
		s.setSpan(new CalligraphyTypefaceSpan(typeface), 0, title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

		CharSequence spannableString = SpannableString.valueOf(s);
		return spannableString;
	}
}
