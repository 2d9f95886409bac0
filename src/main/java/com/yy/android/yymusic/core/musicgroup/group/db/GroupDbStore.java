/*
 * Persists groups in a private database by wrapping each operation in a small task object and
 * running it through getExecResult. The write methods reduce the DbResult to a boolean that is
 * true only for a non-null, successful result. load instead returns the DbResult itself, so
 * callers read the found group from it.
 */
package com.yy.android.yymusic.core.musicgroup.group.db;

import com.yy.android.bass.db.DbResult;
import com.yy.android.yymusic.core.CoreException;
import com.yy.android.yymusic.core.database.BaseMineDB;
import com.yy.android.yymusic.core.musicgroup.group.model.GroupEntity;

import java.util.List;

/**
 * 乐群数据库操作DAO类
 *
 * @ClassName: GroupDbStore
 */
public class GroupDbStore extends BaseMineDB implements GroupStore {

    /**
     * Returning true makes this store use the private database rather than a shared one.
     */
    @Override
    protected boolean isPrivateDB() {
        return true;
    }

    @Override
    public final boolean save(GroupEntity group) throws CoreException {
        DbResult result = getExecResult(new SaveGroupTask(this, group));
        return result != null && result.isSuccess();
    }

    @Override
    public final boolean deleteById(String groupId) throws CoreException {
        DbResult result = getExecResult(new DeleteGroupTask(this, groupId));
        return result != null && result.isSuccess();
    }

    @Override
    public final boolean replaceAll(List<GroupEntity> groups) throws CoreException {
        DbResult result = getExecResult(new ReplaceGroupsTask(this, groups));
        return result != null && result.isSuccess();
    }

    /**
     * The DbResult's data holds the GroupEntity if one matched; it is left unset when no row has
     * that id.
     */
    @Override
    public final DbResult load(String groupId) throws CoreException {
        return getExecResult(new QueryGroupTask(this, groupId));
    }
}
