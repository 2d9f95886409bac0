/*
 * Loads one page of a group's content on a background thread and turns each server subject into a
 * flat GroupDetailItem for the list UI. loadInBackgroundSafety asks GroupManager for the page
 * matching the chosen GroupDataType, converts the subjects, and wraps them with the page number
 * and the has-more flag. onCreateObserver attaches a GroupDetailObserver for this group.
 * registerObserver and unregisterObserver also add it to and remove it from EventBus, so it can
 * hear events while the loader observes.
 */
package com.yy.android.yymusic.core.musicgroup.group.loader;

import android.content.Context;

import com.yy.android.bass.core.CoreClient;
import com.yy.android.bass.core.EventBus;
import com.yy.android.bass.core.CoreManager;
import com.yy.android.bass.loader.LoaderObserver;
import com.yy.android.bass.loader.LoaderResult;
import com.yy.android.bass.util.DateUtils;
import com.yy.android.bass.util.log.Logger2;
import com.yy.android.yymusic.core.CoreException;
import com.yy.android.yymusic.core.common.result.ResultHolder;
import com.yy.android.yymusic.core.loaders.UIResponseAsyncDataLoader;
import com.yy.android.yymusic.core.musicgroup.group.GroupManager;
import com.yy.android.yymusic.core.musicgroup.group.model.GroupContent;
import com.yy.android.yymusic.core.musicgroup.group.model.GroupDetailData;
import com.yy.android.yymusic.core.musicgroup.group.model.GroupDetailItem;
import com.yy.android.yymusic.core.musicgroup.group.model.GroupSubject;
import com.yy.android.yymusic.core.musicgroup.group.model.GroupSubjectType;
import com.yy.android.yymusic.core.musicgroup.topic.observer.GroupDetailObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads one page of a group's topics, songbooks or cream content
 */
public class GroupDetailLoader extends UIResponseAsyncDataLoader<GroupDetailData> {

	/**
	 * Id of the group whose content is loaded; it is also passed to the observer.
	 */
	private String groupId;
	/**
	 * Page number sent to the server and copied into the result; resetPage sets it back to 1.
	 */
	private int page;
	private GroupDetailObserver observer;
	/**
	 * Decides which kind of content is requested, through its string value.
	 */
	private GroupDataType dataType;

	/**
	 * Each constant carries the string that getGroupContent receives as the content type, e.g.
	 * SONGBOOK sends "sbook".
	 */
	public enum GroupDataType {
		TOPIC("topics"),
		SONGBOOK("sbook"), //songbooks
		CREAM("cream");

		private String value;

		private GroupDataType(String value) {
			this.value = value;
		}

		public final String getValue() {
			return value;
		}
	}

	public GroupDetailLoader(Context context, int page, String groupId, GroupDataType dataType) {
		super(context);
		this.page = page;
		this.groupId = groupId;
		this.dataType = dataType;
	}

	public final void resetPage() {
		this.page = 1;
	}

	@Override
	protected LoaderResult<ResultHolder<GroupDetailData>> loadInBackgroundSafety() throws CoreException {
		List<GroupDetailItem> data = new ArrayList<GroupDetailItem>();
		boolean more = false;
		// A null GroupContent is not an error: the result then holds an empty list and more =
		// false for this page.
		GroupContent group = CoreManager.getCore(GroupManager.class).getGroupContent(groupId, page, dataType.getValue());
		if (group != null) {
			data = convertSubjects(group.getSubjects());
			more = group.hasMore();
		}
		ResultHolder<GroupDetailData> resultHolder = ResultHolder.ofData(new GroupDetailData(page, data,
				more));
		return new LoaderResult<ResultHolder<GroupDetailData>>(resultHolder);
	}

	/**
	 * Builds one item per subject, keeping only songbook and topic subjects' fields. Each subject
	 * is handled in its own try block. If any getter chain throws, for example a missing user or
	 * publisher, that subject is logged and left out while the rest are still converted. A null or
	 * empty input gives an empty list.
	 */
	private List<GroupDetailItem> convertSubjects(List<GroupSubject> subjects) {
		List<GroupDetailItem> entities = new ArrayList<GroupDetailItem>();
		if (subjects != null && subjects.size() > 0) {
			for (GroupSubject groupSubjectVo : subjects) {
				GroupDetailItem item = new GroupDetailItem();
				try {
					if (groupSubjectVo.getType() == GroupSubjectType.PUBLICSONGBOOK) {
						item.setTop(groupSubjectVo.getSongBook().isTop());
						// Calling equals on the ESSENCE value means a null tag type yields false
						// instead of throwing.
						item.setCream(GroupSubject.CreamType.ESSENCE.getValue().equals(groupSubjectVo.getSongBook().getTagType()));
						item.setTitle(groupSubjectVo.getSongBook().getName());
						item.setCover(groupSubjectVo.getSongBook().getCover());
						item.setId(groupSubjectVo.getSongBook().getId());
						item.setType(GroupSubjectType.PUBLICSONGBOOK);
						item.setAuthorNick(groupSubjectVo.getSongBook().getUser().getNick());
						// The creation time becomes a relative string, such as how long ago,
						// computed with the loader's Context.
						item.setTime(DateUtils.getRelativeTimeString(getContext(), groupSubjectVo.getSongBook().getCreateTime()));
					} else if (groupSubjectVo.getType() == GroupSubjectType.TOPIC) {
						item.setTop(groupSubjectVo.getTopic().isTop());
						item.setCream(GroupSubject.CreamType.ESSENCE.getValue().equals(groupSubjectVo.getTopic().getTagType()));
						item.setTitle(groupSubjectVo.getTopic().getTitle());
						item.setId(groupSubjectVo.getTopic().getId());
						item.setThumbnails(groupSubjectVo.getTopic().getThumbnailsV2());
						item.setType(GroupSubjectType.TOPIC);
						item.setAuthorNick(groupSubjectVo.getTopic().getPublisher().getNick());
						item.setAvatar(groupSubjectVo.getTopic().getPublisher().getAvatar());
						item.setCommentCount(groupSubjectVo.getTopic().getCommentCount());
						item.setBrief(groupSubjectVo.getTopic().getBrief());
						item.setTime(DateUtils.getRelativeTimeString(getContext(), groupSubjectVo.getTopic()
								.getCreateTime()));
					}
					// This add is outside the type checks, so a subject of any other type is still
					// added as an item with no fields set.
					entities.add(item);
				} catch (Exception e) {
					Logger2.error(this, e);
				}
			}
		}
		return entities;
	}

	@Override
	protected void onCreateObserver() {
		super.onCreateObserver();
		// The observer is kept in a field as well as added, and it is bound to this group's id.
		observer = new GroupDetailObserver(this, groupId);
		addObserver(observer);
	}

	@Override
	protected void registerObserver(LoaderObserver observer) {
		super.registerObserver(observer);
		// The cast needs every observer passed here to implement CoreClient; otherwise
		// registration throws ClassCastException.
		EventBus.register((CoreClient) observer);
	}

	@Override
	protected void unregisterObserver(LoaderObserver observer) {
		super.unregisterObserver(observer);
		// Unregisters from EventBus as well, so the observer stops receiving events once the
		// loader stops observing.
		EventBus.unregister((CoreClient) observer);
	}
}
