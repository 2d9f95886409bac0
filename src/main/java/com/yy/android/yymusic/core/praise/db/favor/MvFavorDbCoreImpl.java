/*
 * MV favor store on the private mine database, with two call styles. loadFavorMvs and addMvs queue
 * a task with sendCommand and return a random request id at once; their results arrive later
 * through client callbacks keyed by that id. The other methods run their task through
 * getExecResult and return its DbResult. saveMvs and removeMvs send an MvClient change notice
 * before their task runs.
 */
package com.yy.android.yymusic.core.praise.db.favor;

import com.yy.android.bass.core.EventBus;
import com.yy.android.bass.db.DbResult;
import com.yy.android.bass.util.UuidUtils;
import com.yy.android.yymusic.api.vo.base.MvVo;
import com.yy.android.yymusic.core.database.BaseMineDB;
import com.yy.android.yymusic.core.mine.songbook.model.MvClient;
import com.yy.android.yymusic.core.mv.model.MvInfo;

import java.util.List;

/**
 * 赞MV
 */
public class MvFavorDbCoreImpl extends BaseMineDB implements MvFavorDbCore {

    @Override
    public final String loadFavorMvs() {
        // A new UUID for each call keeps concurrent loads apart when their callbacks arrive.
        String key = UuidUtils.randomUuid();
        sendCommand(new LoadFavorMvListTask(this, key));
        return key;
    }

    @Override
    public final String addMvs(List<MvVo> favorMvList) {
        String resultKey = UuidUtils.randomUuid();
        sendCommand(new AddMvsTask(this, resultKey, favorMvList));
        return resultKey;
    }

    @Override
    public final DbResult countFavorMvs() {
        return getExecResult(new CountFavorMvsTask(this));
    }

    @Override
    public final DbResult replaceMvs(List<MvVo> mvVOs) {
        // Replaces the stored list as addMvs does, but through ReplaceMvsTask, returning a
        // DbResult instead of using a callback.
        return getExecResult(new ReplaceMvsTask(this, mvVOs));
    }

	@Override
	protected boolean isPrivateDB() {
		return true;
	}
	
    /**
     * 保存mv到数据库中
     * @param mvs 待保存的Mv列表
     * @return 执行结果
     */
    public final DbResult saveMvs(List<MvInfo> mvs) {
        SaveMvsTask task = new SaveMvsTask(this, mvs);
        EventBus.notifyClients(MvClient.class, "onChange", "", null);
        return this.getExecResult(task);
    }

    /**
     * 在指定的mv列表中查找存在的id
     */
    public final DbResult findExistingMvIds(List<MvInfo> mvs) {
        return this.getExecResult(new FindExistingMvIdsTask(this, mvs));
    }

    /**
     * 删除数据库中的mv
     */
    public final DbResult removeMvs(List<MvInfo> mvs) {
        RemoveMvsTask task = new RemoveMvsTask(this, mvs);
        EventBus.notifyClients(MvClient.class, "onChange", "", null);
        return this.getExecResult(task);
    }
}
