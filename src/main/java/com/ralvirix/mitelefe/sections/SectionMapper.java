/*
 * Turns a section's JSON into a tab presentation model, picking a mapper for each type by a string
 * key. The constructor builds one mapper per supported key up front, and two of them take data
 * from the Android Context. transform only dispatches to these mappers, so the same instances
 * serve every call.
 */
package com.ralvirix.mitelefe.sections;

import android.content.Context;

import com.google.gson.JsonObject;
import com.ralvirix.mitelefe.R;
import com.ralvirix.mitelefe.sections.container.model.TabContainerMapper;
import com.ralvirix.mitelefe.sections.ddsolteros.models.TabChatsMapper;
import com.ralvirix.mitelefe.sections.ddsolteros.models.TabParticipantsMapper;
import com.ralvirix.mitelefe.sections.iframe.model.TabIframeMapper;
import com.ralvirix.mitelefe.sections.live.model.TabLiveMapper;
import com.ralvirix.mitelefe.sections.model.TabPresentationModel;
import com.ralvirix.mitelefe.sections.schedules.TabScheduleMapper;
import com.ralvirix.mitelefe.sections.videolist.model.TabVideoListMapper;

public class SectionMapper {

	private final TabContainerMapper tabContainerMapper;
	private final TabIframeMapper tabIframeMapper;
	private final TabScheduleMapper tabScheduleMapper;
	private final TabLiveMapper tabLiveMapper;
	private final TabVideoListMapper videoListMapper;
	private final TabParticipantsMapper participantsMapper;
	private final TabShowHistoryListMapper tabShowHistoryListMapper;
	private final TabChatsMapper tabChatsMapper;

	/**
	 * Needs a Context with resources: the container mapper takes it directly, and the interactive
	 * mapper gets the R.array.events strings, which are read here only once.
	 */
	public SectionMapper(Context context ) {
		this.tabContainerMapper = new TabContainerMapper( context );
		this.tabIframeMapper = new TabIframeMapper();
		this.tabScheduleMapper = new TabScheduleMapper();
		this.tabLiveMapper = new TabLiveMapper();
		this.videoListMapper = new TabVideoListMapper();
		this.participantsMapper = new TabParticipantsMapper();
		this.tabShowHistoryListMapper = new TabShowHistoryListMapper( context.getResources().getStringArray(R.array.events));
		this.tabChatsMapper = new TabChatsMapper();
	}

	/**
	 * Returns null for any key not listed, including a key that differs only in letter case, so
	 * callers must check the result. A null key throws NullPointerException, because switching on
	 * a null String does.
	 */
	public TabPresentationModel transform(String key, JsonObject jsonObject){
		TabPresentationModel mapper = null;
		switch (key){
			case "container":
				mapper  =  tabContainerMapper.transform( jsonObject);
				break;
			case "iframe":
				mapper = tabIframeMapper.transform( jsonObject );
				break;
			case "schedule":
				mapper = tabScheduleMapper.transform( jsonObject );
				break;
			case "livestream":
				mapper = tabLiveMapper.transform( jsonObject );
				break;
			case "videolist":
				mapper = videoListMapper.transform( jsonObject );
				break;
			case "chat-participants":
				mapper = participantsMapper.transform( jsonObject );
				break;
			// The "interactive" key selects the show-history list mapper.
			case "interactive":
				mapper = tabShowHistoryListMapper.transform( jsonObject );
				break;
			case "chats":
				mapper = tabChatsMapper.transform( jsonObject );
				break;
		}

		return mapper;
	}
}
