/*
 * Contract for storing groups: save or update one, delete by id, replace the whole set, and load
 * one by id.
 */
package com.yy.android.yymusic.core.musicgroup.group.db;

import com.yy.android.bass.core.CoreComponent;
import com.yy.android.bass.db.DbResult;
import com.yy.android.yymusic.core.CoreException;
import com.yy.android.yymusic.core.musicgroup.group.model.GroupEntity;

import java.util.List;

public interface GroupStore extends CoreComponent {

	boolean save(GroupEntity group) throws CoreException;

	/**
	 * In GroupDbStore a null id deletes every group.
	 */
	boolean deleteById(String groupId) throws CoreException;

	boolean replaceAll(List<GroupEntity> groups) throws CoreException;

	DbResult load(String groupId) throws CoreException;
}
