/*
 * Loads the daily recommendation page in the background and turns it into a DailyPageModel wrapped
 * in a ResultHolder. loadInBackgroundSafety fetches the page through DailyPageProvider with the
 * timestamp given at construction. buildModel then fills the report, a recommended-book section
 * with up to two highlighted songs, the song list and the first topic. Each part is filled only
 * when its source data is present. An exception in the report or book part is logged and leaves
 * that part unfilled.
 */
package com.yy.android.yymusic.core.discovery.daily.loader;

import android.content.Context;

import com.yy.android.bass.core.EventBus;
import com.yy.android.bass.loader.LoaderResult;
import com.yy.android.bass.util.DateUtils;
import com.yy.android.bass.util.StringUtils.TextChecker;
import com.yy.android.bass.util.log.Logger2;
import com.yy.android.yymusic.api.vo.base.PSBookVo;
import com.yy.android.bass.commentsdk.api.vo.base.RemarkVo;
import com.yy.android.yymusic.api.vo.base.SongVo;
import com.yy.android.yymusic.api.vo.base.TopicVo;
import com.yy.android.yymusic.api.vo.musicgroup.DailyPageVo;
import com.yy.android.yymusic.core.CoreError;
import com.yy.android.yymusic.core.CoreException;
import com.yy.android.yymusic.core.common.result.ResultHolder;
import com.yy.android.yymusic.core.discovery.daily.DailyPageProvider;
import com.yy.android.yymusic.core.discovery.daily.model.DailyPageModel;
import com.yy.android.yymusic.core.discovery.daily.model.DailyReport;
import com.yy.android.yymusic.core.discovery.daily.model.DailyTopic;
import com.yy.android.yymusic.core.discovery.home.model.HomeEntry;
import com.yy.android.yymusic.core.discovery.home.model.HomeItem;
import com.yy.android.yymusic.core.loaders.UIResponseAsyncDataLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import com.yy.android.bass.core.CoreManager;

/**
 * 每日推荐数据加载器
 * 
 */
public class DailyLoader extends UIResponseAsyncDataLoader<DailyPageModel> {

    /**
     * Passed to fetchDailyPage as it is; zero or less asks for the latest page.
     */
    private long timestamp;

    public DailyLoader(Context context, long timestamp) {
        super(context);
        this.timestamp = timestamp;
    }

    private DailyPageModel buildModel(DailyPageVo dailyPageVo) {
        // 组装日报内容
        DailyPageModel model = new DailyPageModel();
        model.setMore(dailyPageVo.isMore());

        // 每日日报
        if (Long.valueOf(dailyPageVo.getBrowse()) != null && !TextChecker.isEmpty(dailyPageVo.getDate())) {
            try {
                String dateText = dailyPageVo.getDate();
                long pv = dailyPageVo.getBrowse();
                // The date text must be in yyyyMMdd form. If parsing fails, the catch below logs
                // the error and the model keeps no report.
                long timestamp = DateUtils.parseTime(dateText, "yyyyMMdd");
                DailyReport report = new DailyReport(timestamp, pv, "\u97f3\u4e50\u65e5\u62a5");
                model.setReport(report);
            } catch (Exception e) {
                Logger2.error(this, e);
            }
        }

        // 您的推荐
        if (!TextChecker.isEmpty(dailyPageVo.getPsbooks())) {
            try {
                // Only the first book is used. The section is set only if every book field read
                // before setSection succeeds, for example a book with a null group throws first.
                // Highlights are set only if the whole block completes, and any exception is
                // logged below.
                PSBookVo book = dailyPageVo.getPsbooks().get(0);
                HomeItem section = new HomeItem();
                section.clearTimestamp();
                section.setId(book.getId());
                section.setCoverUrl(book.getCover());
                section.setTitle(book.getName());
                section.setInfo(book.getGroup().getName());
                model.setSection(section);

                List<HomeEntry> entries = null;

                // 高亮推荐语
                Map<String, List<RemarkVo>> book2Remarks = book.getRemarks();
                // Without a remarks map, entries stays null and setHighlights stores null rather
                // than an empty list.
                if (book2Remarks != null) {
                    entries = new ArrayList<HomeEntry>();
                    // At most two songs become highlights: a book with 5 songs gives 2 entries,
                    // and a book with 1 song gives 1.
                    int highlightCount = Math.min(book.getSongs().size(), 2);
                    for (int i = 0; i < highlightCount; i++) {
                        SongVo song = book.getSongs().get(i);
                        Map<String, List<RemarkVo>> remarks = book.getRemarks();
                        HomeEntry entry = new HomeEntry();
                        entry.setName(song.getSongName());
                        if (!TextChecker.isEmpty(song.getArtistList())) {
                            // Stores the first artist's name through setIconUrl. Songs with no
                            // artists leave that field unset.
                            entry.setIconUrl(song.getArtistList().get(0).getArtistName());
                        }
                        // The first remark for the song's id supplies its content to setTargetUrl
                        // and its user's nick to setDesc. Songs with no remarks, or an empty
                        // remark list, leave both unset.
                        if (remarks != null && remarks.containsKey(song.getSongId())
                                && remarks.get(song.getSongId()).size() > 0) {
                            entry.setTargetUrl(remarks.get(song.getSongId()).get(0).getContent());
                            entry.setDesc(remarks.get(song.getSongId()).get(0).getUser().getNick());
                        }
                        entries.add(entry);
                    }
                }
                model.setHighlights(entries);
            } catch (Exception e) {
                Logger2.error(this, e);
            }
        }
        // Songs and topic are set only when their lists are non-empty, and otherwise stay null in
        // the model. The topic block has no try, so an exception there escapes
        // loadInBackgroundSafety.
        if (!TextChecker.isEmpty(dailyPageVo.getSongs())) {
            model.setSongs(dailyPageVo.getSongs());
        }
        if (!TextChecker.isEmpty(dailyPageVo.getTopics())) {
            TopicVo topic = dailyPageVo.getTopics().get(0);
            DailyTopic dailyTopic = new DailyTopic();
            dailyTopic.setTitle(topic.getTitle());
            dailyTopic.setBrief(topic.getBrief());
            dailyTopic.setId(topic.getId());
            dailyTopic.setCover(topic.getCover());
            // Group name and id are copied only when the topic has a group.
            if (topic.getGroup() != null) {
                dailyTopic.setGroupName(topic.getGroup().getName());
                dailyTopic.setGroupId(topic.getGroup().getId());
            }
            model.setTopic(dailyTopic);
        }
        return model;
    }

    @Override
    protected LoaderResult<ResultHolder<DailyPageModel>> loadInBackgroundSafety()
            throws CoreException {

        // The holder starts with no error, so it counts as successful until setError is called.
        ResultHolder<DailyPageModel> holder = new ResultHolder<DailyPageModel>();
        DailyPageProvider provider = CoreManager.getCore(DailyPageProvider.class);
        DailyPageVo dailyPageVo = provider.fetchDailyPage(timestamp);
        // A null page is reported through the holder as an unknown error. A CoreException from the
        // fetch is thrown out of this method instead.
        if (dailyPageVo != null) {
            DailyPageModel model = buildModel(dailyPageVo);
            holder.setData(model);
        } else {
            holder.setError(CoreError.unknownError());
        }
        return new LoaderResult<ResultHolder<DailyPageModel>>(holder);
    }

}
