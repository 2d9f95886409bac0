/*
 * Static entry points that turn a screen request into an Activity start, a fragment push inside
 * the calling BaseActivity, a service start or a hand-off of a URI to the REST router. The detail
 * openers for albums, song books, singers, topics and the sign-on list check whether the caller is
 * MainActivity: if it is, the fragment is pushed there; otherwise the fragment's class name is
 * marked in pendingPopFragments and a hosting Activity is started. popPendingFragments later pops
 * each marked fragment from the BaseActivity that calls it and clears the mark, so each mark is
 * acted on once. Data travels under string keys, and each receiving screen must read them with the
 * same names and types. Tab switches go out through EventBus, so they need no context.
 */
package com.yy.ent.whistle.mobile.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.yy.android.bass.core.EventBus;
import com.yy.android.bass.util.NetworkUtils;
import com.yy.android.bass.util.StringUtils2;
import com.yy.android.bass.util.StringUtils.TextChecker;
import com.yy.android.bass.util.log.Logger2;
import com.yy.android.yymusic.core.channel.model.RoomInfo;
import com.yy.android.yymusic.core.mine.song.model.DownloadSongInfo;
import com.yy.android.yymusic.core.mine.song.model.SongBaseInfo;
import com.yy.android.yymusic.core.mine.songbook.model.SongBookInfo;
import com.yy.android.yymusic.core.play.PlayListInfo;
import com.yy.android.yymusic.core.utils.SongDataConverter;
import com.yy.ent.whistle.mobile.exceptions.ExceptionDispatcher;
import com.yy.ent.whistle.mobile.exceptions.exceptions.NetworkException;
import com.yy.ent.whistle.mobile.service.LocalMediaService;
import com.yy.ent.whistle.mobile.service.SyncDataService;
import com.yy.ent.whistle.mobile.ui.BaseActivity;
import com.yy.ent.whistle.mobile.ui.BaseFragment;
import com.yy.ent.whistle.mobile.ui.MainActivity;
import com.yy.ent.whistle.mobile.ui.MainFragment;
import com.yy.ent.whistle.mobile.ui.MainTabChangeClient;
import com.yy.ent.whistle.mobile.ui.about.AboutUsActivity;
import com.yy.ent.whistle.mobile.ui.albums.AlbumSongGroupActivity;
import com.yy.ent.whistle.mobile.ui.common.group.AlbumsSongGroupFragment;
import com.yy.ent.whistle.mobile.ui.common.group.SignOnListActivity;
import com.yy.ent.whistle.mobile.ui.common.group.SignOnListFragment;
import com.yy.ent.whistle.mobile.ui.common.group.SongBookSongGroupFragment;
import com.yy.ent.whistle.mobile.ui.discovery.home.daily.MusicDailyFragment;
import com.yy.ent.whistle.mobile.ui.discovery.subject.SubjectCommentActivity;
import com.yy.ent.whistle.mobile.ui.feedback.FeedbackActivity;
import com.yy.ent.whistle.mobile.ui.laboratory.ChatRoomTestActivity;
import com.yy.ent.whistle.mobile.ui.laboratory.LaboratoryRoomActivity;
import com.yy.ent.whistle.mobile.ui.listen.channel.ChannelActivity;
import com.yy.ent.whistle.mobile.ui.listen.channel.ChannelPlayActivity;
import com.yy.ent.whistle.mobile.ui.listen.glory.GloryDetailsActivity;
import com.yy.ent.whistle.mobile.ui.login.FindPwdFragment;
import com.yy.ent.whistle.mobile.ui.login.LoginActivity;
import com.yy.ent.whistle.mobile.ui.login.RegisterFragment;
import com.yy.ent.whistle.mobile.ui.login.ResetPwdFragment;
import com.yy.ent.whistle.mobile.ui.login.SetNicknameFragment;
import com.yy.ent.whistle.mobile.ui.login.SetPasswordFragment;
import com.yy.ent.whistle.mobile.ui.mine.ChooseTagsFragment;
import com.yy.ent.whistle.mobile.ui.mine.FavorMusicFragment;
import com.yy.ent.whistle.mobile.ui.mine.LocalMusicFragment;
import com.yy.ent.whistle.mobile.ui.mine.MusicScannerFragment;
import com.yy.ent.whistle.mobile.ui.mine.MyMusicChooseActivity;
import com.yy.ent.whistle.mobile.ui.mine.MyNewsActivity;
import com.yy.ent.whistle.mobile.ui.mine.RecentlyMusicFragment;
import com.yy.ent.whistle.mobile.ui.mine.ReplyMsgFragment;
import com.yy.ent.whistle.mobile.ui.mine.SignOnListAddSongActivity;
import com.yy.ent.whistle.mobile.ui.mine.account.AccountActivity;
import com.yy.ent.whistle.mobile.ui.mine.account.AccountBindFragment;
import com.yy.ent.whistle.mobile.ui.mine.account.AccountNameEditFragment;
import com.yy.ent.whistle.mobile.ui.mine.account.AccountType;
import com.yy.ent.whistle.mobile.ui.mine.download.DownloadMusicFragment;
import com.yy.ent.whistle.mobile.ui.mine.songs.SongsManageActivity;
import com.yy.ent.whistle.mobile.ui.musicgroup.photoselector.MultiImageSelectorActivity;
import com.yy.ent.whistle.mobile.ui.musicgroup.photoselector.PhotoCheckActivity;
import com.yy.ent.whistle.mobile.ui.musicgroup.songbook.EditPrivateSbkFragment;
import com.yy.ent.whistle.mobile.ui.musicgroup.songbook.ViewPrivateSbkFragment;
import com.yy.ent.whistle.mobile.ui.musicgroup.songbook.RecommendInputFragment;
import com.yy.ent.whistle.mobile.ui.musicgroup.topic.CreateTopicActivity;
import com.yy.ent.whistle.mobile.ui.musicgroup.topic.CreateTopicFragment;
import com.yy.ent.whistle.mobile.ui.musicgroup.topic.TopicActivity;
import com.yy.ent.whistle.mobile.ui.musicgroup.topic.TopicFragment;
import com.yy.ent.whistle.mobile.ui.play.PlayActivity;
import com.yy.ent.whistle.mobile.ui.play.mv.MvActivity;
import com.yy.ent.whistle.mobile.ui.profile.takephoto.PictureTakerActivity;
import com.yy.ent.whistle.mobile.ui.search.SearchActivity;
import com.yy.ent.whistle.mobile.ui.search.SearchFragment;
import com.yy.ent.whistle.mobile.ui.settings.CrashreportTestActivity;
import com.yy.ent.whistle.mobile.ui.settings.EnvSettingActivity;
import com.yy.ent.whistle.mobile.ui.settings.SettingsActivity;
import com.yy.ent.whistle.mobile.ui.share.CustomShareActivity;
import com.yy.ent.whistle.mobile.ui.share.model.UMengShareModel;
import com.yy.ent.whistle.mobile.ui.singers.SingerSummaryActivity;
import com.yy.ent.whistle.mobile.ui.singers.SingerSummaryFragment;
import com.yy.ent.whistle.mobile.ui.songbook.PublicSongBookActivity;
import com.yy.ent.whistle.mobile.ui.songbook.PublicSongBookFragment;
import com.yy.ent.whistle.mobile.ui.songbook.SongBookGroupActivity;
import com.yy.ent.whistle.mobile.ui.songbook.SongBookNameFragment;
import com.yy.ent.whistle.mobile.ui.songbook.recommend.ChooseDownloadSongsFragment;
import com.yy.ent.whistle.mobile.ui.songbook.recommend.ChooseRecentlySongsFragment;
import com.yy.ent.whistle.mobile.ui.songbook.recommend.ChooseSbkSongsFragment;
import com.yy.ent.whistle.mobile.ui.songbook.recommend.ChooseToPSongsFragment;
import com.yy.ent.whistle.mobile.ui.songbook.recommend.RecommendDetailsActivity;
import com.yy.ent.whistle.mobile.ui.songbook.recommend.RecommendDetailsFragment;
import com.yy.ent.whistle.mobile.ui.songbook.recommend.RecommendMusicFragment;
import com.yy.ent.whistle.mobile.ui.songbook.recommend.RecommendsFragment;
import com.yy.ent.whistle.mobile.ui.webview.JsSupportWebAcitivity;
import com.yy.ent.whistle.mobile.utils.rest.RestAPINotSupportException;
import com.yy.ent.whistle.mobile.utils.rest.RestRouter;
import com.yy.ent.whistle.mobile.utils.rest.UriRouter;
import com.yy.ent.whistle.mobile.utils.rest.route.RouteContext;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Every method is static. The only state is pendingPopFragments, which all callers share for as
 * long as the class stays loaded.
 */
public final class AppNavigator {
    /**
     * Maps a fragment class name to whether it still has to be popped: true after
     * markFragmentForPop and false once popPendingFragments has popped it. Entries are never
     * removed, so the map holds at most one entry for each class name ever marked. The field is
     * public, so any caller can change it directly.
     */
    public static final Map<String, Boolean> pendingPopFragments;

    /**
     * No flags and no extras, so each call stacks a new EnvSettingActivity unless the manifest
     * gives it another launch mode.
     */
    public static void openEnvSettings(Activity context) {
        Intent intent = new Intent(context, EnvSettingActivity.class);
        context.startActivity(intent);
    }

    /**
     * CLEAR_TOP together with SINGLE_TOP: if a LoginActivity is already in the task, the
     * activities above it are finished, and that instance gets this intent through onNewIntent
     * instead of being recreated. FIRST_TAG is login_tag here and register_tag in
     * openRegisterLogin.
     */
    public static void openLogin(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("FIRST_TAG", "login_tag");
        context.startActivity(intent);
    }

    /**
     * Makes the same launch that openRegisterOrLogin makes from outside LoginActivity: FIRST_TAG
     * set to register_tag and ARGUMENTS_KEY_BIND set to false.
     */
    public static void openRegister(Context context) {
        openRegisterLogin(context);
    }

    /**
     * NEW_TASK lets this be called from a context that is not an Activity, such as a service or
     * the application. With CLEAR_TOP and SINGLE_TOP, an existing MainActivity is brought up and
     * receives the intent in onNewIntent. The action is set only when StringUtils2.isNotEmpty
     * accepts it; otherwise the intent carries no action.
     */
    public static void openMainWithAction(Context context, String action) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (StringUtils2.isNotEmpty(action)) {
            intent.setAction(action);
        }
        context.startActivity(intent);
    }

    /**
     * Same CLEAR_TOP and SINGLE_TOP pair as login, so a SearchActivity already in the task is
     * reused and the screens above it are closed.
     */
    public static void openSearch(Context context) {
        Intent intent = new Intent(context, SearchActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    /**
     * Reuses an AccountActivity already in the task, in the same way as openSearch.
     */
    public static void openAccount(Context context) {
        Intent intent = new Intent(context, AccountActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    /**
     * The user's news (replies and notices), where the unread-news badge leads.
     */
    public static void openBadgePage(Context context) {
        // Same CLEAR_TOP and SINGLE_TOP pair as the other top-level screens, so opening it again
        // reuses the MyNewsActivity already in the task.
        Intent intent = new Intent(context, MyNewsActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    /**
     * REORDER_TO_FRONT moves an existing GloryDetailsActivity to the front and leaves the
     * activities that were above it in place. A reused instance sees the new glory_id only through
     * onNewIntent, because its getIntent stays the first one. openGloryDetailsWithRoom sends a
     * RoomInfo under glory_pre_info instead of an id.
     */
    public static void openGloryDetailsById(Context context, String gloryId) {
        Intent intent = new Intent(context, GloryDetailsActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        intent.putExtra("glory_id", gloryId);
        context.startActivity(intent);
    }

    /**
     * An id that TextChecker treats as empty opens nothing. Example: called from MainActivity with
     * id "42", it pushes AlbumsSongGroupFragment with songGroupId "42". Called from any other
     * context, it marks that fragment for popping and starts AlbumSongGroupActivity with
     * songGroupId "42" and swipeable false.
     */
    public static void openAlbumSongGroup(Context context, String songGroupId) {
        if (!TextChecker.isEmpty(songGroupId)) {
            if (context instanceof MainActivity) {
                Bundle bundle = new Bundle();
                bundle.putString("songGroupId", songGroupId);
                ((BaseActivity) context).navigateTo(AlbumsSongGroupFragment.class.getName(), bundle);
            } else {
                // The mark is set before the start. A later popPendingFragments call on a
                // BaseActivity then pops an AlbumsSongGroupFragment by its class name; the mark
                // stays true until that call.
                markFragmentForPop(AlbumsSongGroupFragment.class.getName());
                Intent intent = new Intent(context, AlbumSongGroupActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                intent.putExtra("songGroupId", songGroupId);
                intent.putExtra("swipeable", false);
                context.startActivity(intent);
            }
        }
    }

    /**
     * Same branching as openAlbumSongGroup. showDialog goes under first_show_dialog in the
     * fragment bundle or in the intent, and unlike the album and singer openers, no swipeable
     * extra is sent.
     */
    public static void openSongBookGroup(Context context, String songGroupId, boolean showDialog) {
        if (!TextChecker.isEmpty(songGroupId)) {
            if (context instanceof MainActivity) {
                Bundle bundle = new Bundle();
                bundle.putString("songGroupId", songGroupId);
                bundle.putBoolean("first_show_dialog", showDialog);
                ((BaseActivity) context).navigateTo(SongBookSongGroupFragment.class.getName(), bundle);
            } else {
                markFragmentForPop(SongBookSongGroupFragment.class.getName());
                Intent intent = new Intent(context, SongBookGroupActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                intent.putExtra("songGroupId", songGroupId);
                intent.putExtra("first_show_dialog", showDialog);
                context.startActivity(intent);
            }
        }
    }

    /**
     * Same as openSongBookGroup with first_show_dialog false.
     */
    public static void openSongBookGroupNoDialog(Context context, String songGroupId) {
        openSongBookGroup(context, songGroupId, false);
    }

    /**
     * A public song book: inside MainActivity its fragment is pushed with the id under "targetId";
     * from any other context PublicSongBookActivity is started with the same key. An empty id
     * opens nothing.
     */
    public static void openPublicSongBook(Context context, String songBookId) {
        // Both branches use PublicSongBookFragment.SONG_BOOK_ID as the key, so the pushed fragment
        // and the started activity look the id up under one name.
        if (!TextChecker.isEmpty(songBookId)) {
            if (context instanceof MainActivity) {
                Bundle bundle = new Bundle();
                bundle.putString(PublicSongBookFragment.SONG_BOOK_ID, songBookId);
                ((BaseActivity) context).navigateTo(PublicSongBookFragment.class.getName(), bundle);
            } else {
                // Marked like the album and singer openers, so popPendingFragments can later pop a
                // PublicSongBookFragment still pushed in a BaseActivity.
                markFragmentForPop(PublicSongBookFragment.class.getName());
                Intent intent = new Intent(context, PublicSongBookActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                intent.putExtra(PublicSongBookFragment.SONG_BOOK_ID, songBookId);
                context.startActivity(intent);
            }
        }
    }

    /**
     * Same shape as openAlbumSongGroup: empty id means nothing opens, MainActivity gets
     * SingerSummaryFragment pushed, and any other context marks it and starts
     * SingerSummaryActivity with swipeable false.
     */
    public static void openSingerSummary(Context context, String singerId) {
        if (!TextChecker.isEmpty(singerId)) {
            if (context instanceof MainActivity) {
                Bundle bundle = new Bundle();
                bundle.putString("singerId", singerId);
                ((BaseActivity) context).navigateTo(SingerSummaryFragment.class.getName(), bundle);
            } else {
                markFragmentForPop(SingerSummaryFragment.class.getName());
                Intent intent = new Intent(context, SingerSummaryActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                intent.putExtra("singerId", singerId);
                intent.putExtra("swipeable", false);
                context.startActivity(intent);
            }
        }
    }

    /**
     * The playlist travels whole as an extra, so PlayListInfo must be a type that Intent.putExtra
     * accepts.
     */
    public static void openPlay(Context context, PlayListInfo playListInfo) {

        // A null playlist opens nothing and gives no feedback to the caller. REORDER_TO_FRONT
        // reuses a PlayActivity already in the task, which then gets the new playlist through
        // onNewIntent.
        final boolean songCheck = playListInfo == null;
        if (!songCheck) {
            Intent intent = new Intent(context, PlayActivity.class);
            intent.putExtra("INTENT_KEY_PLAYLISTINFO", playListInfo);
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            context.startActivity(intent);
        }
    }

    /**
     * Opens the MV screen for one MV; an empty id opens nothing.
     */
    public static void openMv(Context context, String mvId) {
        // No flags, so each valid id stacks a new MvActivity, with the id under
        // MvActivity.PARAMS_MV_ID.
        if (!TextChecker.isEmpty(mvId)) {
            Intent intent = new Intent(context, MvActivity.class);
            intent.putExtra(MvActivity.PARAMS_MV_ID, mvId);
            context.startActivity(intent);
        }
    }

    /**
     * The web pages' way to play an MV: the MV screen.
     */
    public static void playMv(Context context, String mvId) {
        openMv(context, mvId);
    }

    /**
     * The web pages' and links' way to open an album: the album screen.
     */
    public static void openAlbum(Context context, String albumId) {
        // The empty-id check and the MainActivity-or-activity choice of openAlbumSongGroup apply
        // unchanged.
        openAlbumSongGroup(context, albumId);
    }

    /**
     * The web pages' and links' way to open an artist: the singer screen.
     */
    public static void openArtist(Context context, String artistId) {
        // The empty-id check and the branching of openSingerSummary apply unchanged.
        openSingerSummary(context, artistId);
    }

    /**
     * The web pages' and links' way to open a topic: the topic page.
     */
    public static void openTopic(Context context, String topicId) {
        // Empty-id and MainActivity rules are those of openTopicPage.
        openTopicPage(context, topicId);
    }

    /**
     * The web pages' way to open a public song book: the public song book screen.
     */
    public static void openPsbook(Context context, String psbookId) {
        // Empty-id and MainActivity rules are those of openPublicSongBook.
        openPublicSongBook(context, psbookId);
    }

    /**
     * A music group's page (the group package's GroupDetailFragment, with the id under "groupId"),
     * pushed inside a BaseActivity. It is named by class name, so this compiles while that screen
     * is still to come. An empty id, or a context that is no BaseActivity, opens nothing.
     */
    public static void openGroup(Context context, String groupId) {
        // This opener does not start an activity as a fallback and does not mark anything for
        // popping.
        if (!TextChecker.isEmpty(groupId) && context instanceof BaseActivity) {
            Bundle bundle = new Bundle();
            bundle.putString("groupId", groupId);
            ((BaseActivity) context).navigateTo("com.yy.ent.whistle.mobile.ui.musicgroup.group.GroupDetailFragment", bundle);
        }
    }

    /**
     * A web page opened from another web page ("_blank"): the same screen as openWebPage.
     */
    public static void openWebView(Activity context, String webAddress, String title, int shareTitle) {
        // The share title int goes straight through to openWebPageWithShare.
        openWebPageWithShare(context, webAddress, title, shareTitle);
    }

    /**
     * Only the playlist is checked. roomInfo is put as it is, so a null room reaches
     * ChannelPlayActivity as a null ROOM_INFO extra.
     */
    public static void openChannelPlay(Context context, PlayListInfo playListInfo, RoomInfo roomInfo) {
        final boolean songCheck = playListInfo == null;
        if (!songCheck) {
            Intent intent = new Intent(context, ChannelPlayActivity.class);
            intent.putExtra("INTENT_KEY_PLAYLISTINFO", playListInfo);
            intent.putExtra("ROOM_INFO", roomInfo);
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            context.startActivity(intent);
        }
    }

    /**
     * The three ChannelActivity launches differ only in their extra: TAG_KEY set to TAG_SERVICE
     * here, a room id under ROOM_ID_KEY, or a RoomInfo under ROOM_KEY. None of them sets flags, so
     * each call stacks a new ChannelActivity.
     */
    public static void openServiceChannel(Activity context) {
        Intent intent = new Intent(context, ChannelActivity.class);
        intent.putExtra("TAG_KEY", "TAG_SERVICE");
        context.startActivity(intent);
    }

    /**
     * The id is not checked, so an empty or null id still starts the channel screen.
     */
    public static void openChannelById(Activity context, String channelId) {
        Intent intent = new Intent(context, ChannelActivity.class);
        intent.putExtra("ROOM_ID_KEY", channelId);
        context.startActivity(intent);
    }

    /**
     * RoomInfo goes as an extra object. The receiver must read ROOM_KEY with the same type.
     */
    public static void openChannelWithRoom(Activity context, RoomInfo roomInfo) {
        Intent intent = new Intent(context, ChannelActivity.class);
        intent.putExtra("ROOM_KEY", roomInfo);
        context.startActivity(intent);
    }

    /**
     * No room is passed, so SignOnListActivity starts without SIGN_ON_ROOM_INFO.
     */
    public static void openSignOnList(Context context) {
        Intent intent = new Intent(context, SignOnListActivity.class);
        context.startActivity(intent);
    }

    /*
    *  Shows the sign-on list for the given room, inside MainActivity when possible,
    *  otherwise in SignOnListActivity.
    * */
    public static void openSignOnListWithRoom(Context context, RoomInfo roomInfo) {
        // Unlike the id-based openers, there is no empty check: a null room still opens the list,
        // with a null SIGN_ON_ROOM_INFO. putSerializable needs RoomInfo to be Serializable.
        if (context instanceof MainActivity) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("SIGN_ON_ROOM_INFO", roomInfo);
            ((BaseActivity) context).navigateTo(SignOnListFragment.class.getName(), bundle);
        } else {
            markFragmentForPop(SignOnListFragment.class.getName());
            Intent intent = new Intent(context, SignOnListActivity.class);
            intent.putExtra("SIGN_ON_ROOM_INFO", roomInfo);
            context.startActivity(intent);
        }
    }

    /**
     * Reorders an existing GloryDetailsActivity to the front, handing it the room under
     * glory_pre_info instead of a glory_id.
     */
    public static void openGloryDetailsWithRoom(Context context, RoomInfo roomInfo) {
        Intent intent = new Intent(context, GloryDetailsActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        intent.putExtra("glory_pre_info", roomInfo);
        context.startActivity(intent);
    }

    /**
     * The "com.fenbenor.android.sync.data" extra tells SyncDataService which sync to run. Here it
     * asks for the full sync.
     */
    public static void startSyncData(Context context) {
        // startService delivers this to onStartCommand. If SyncDataService is already running,
        // this becomes one more start command rather than a new instance.
        Intent intent = new Intent(context, SyncDataService.class);
        intent.putExtra("com.fenbenor.android.sync.data", "com.fenbenor.android.all.sync");
        context.startService(intent);
    }

    /**
     * Reuses a SettingsActivity already in the task and closes the screens above it.
     */
    public static void openSettings(Context context) {
        Intent intent = new Intent(context, SettingsActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    /**
     * REORDER_TO_FRONT brings an existing AboutUsActivity forward instead of stacking another.
     */
    public static void openAboutUs(Context context) {
        Intent intent = new Intent(context, AboutUsActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        context.startActivity(intent);
    }

    /**
     * Same CLEAR_TOP and SINGLE_TOP reuse as the settings screen.
     */
    public static void openLaboratoryRoom(Context context) {
        Intent intent = new Intent(context, LaboratoryRoomActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    /**
     * Needs no context. The switch is sent through setMainTab's EventBus call, so it only has an
     * effect where a MainTabChangeClient is registered.
     */
    public static void openListenTab() {
        setMainTab(MainFragment.MainTab.LISTEN);
    }

    /**
     * Same EventBus path as openListenTab, with the song book tab.
     */
    public static void openSongBookTab() {
        setMainTab(MainFragment.MainTab.SONGBOOK);
    }

    public static void openRegisterOrLogin(BaseActivity context) {
        // Inside LoginActivity, RegisterFragment is pushed in place, without a new activity.
        // Anywhere else, openRegisterLogin starts LoginActivity on register_tag. Both paths send
        // ARGUMENTS_KEY_BIND false.
        if (context instanceof LoginActivity) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("ARGUMENTS_KEY_BIND", false);
            context.navigateTo(RegisterFragment.class.getName(), bundle);
        } else {
            openRegisterLogin(context);
        }
    }

    /*
    *   Rest Api router: hands the uri string to the router picked for the given token.
    *   Nothing is routed when the uri string is empty.
    * */
    public static void handleUriString(Activity context, String uriString, String jsonToken) {
        // The router is picked by jsonToken before the string is looked at, so it is fetched even
        // when the string is blank.
        UriRouter restRouter = RestRouter.getInstance(jsonToken);
        RouteContext routeContext = new RouteContext();
        routeContext.activity = context;
        routeContext.payload = null;
        // The context's uri is filled only for a non-blank string; payload is null for every call
        // made from here.
        if (!StringUtils2.isBlank(uriString)) {
            routeContext.uri = Uri.parse(uriString);
        }
        // Only RestAPINotSupportException is caught. When handleUri throws it, the call logs the
        // exception with the router as its tag object and returns without opening anything. Any
        // other exception reaches the caller.
        try {
            if (StringUtils2.isBlank(uriString)) {
                Logger2.i(restRouter, "handleUriString uriString is NULL");
            } else {
                // The string is parsed a second time here, so handleUri gets its own Uri built
                // from the same text as routeContext.uri.
                restRouter.handleUri(Uri.parse(uriString), routeContext);
            }
        } catch (RestAPINotSupportException e) {
            Logger2.i(restRouter, "RestAPINotSupportException occurs, e = " + e);
        }
    }

    /**
     * Passes 0 as the share title, the same as calling openWebPage with 0.
     */
    public static void openWebPageDefault(Activity context, String webAddress, String title) {
        openWebPageWithShare(context, webAddress, title, 0);
    }

    public static void openWebPage(Activity context, String webAddress, String title, int shareTitle) {
        openWebPageWithShare(context, webAddress, title, shareTitle);
    }

    /**
     * context must be a BaseActivity, or the cast throws ClassCastException. The name and user id
     * become the arguments of AccountNameEditFragment.
     */
    public static void openAccountNameEdit(Activity context, String name, String userId) {
        Bundle bundle = new Bundle();
        bundle.putString("name", name);
        bundle.putString("userId", userId);
        ((BaseActivity) context).navigateTo(AccountNameEditFragment.class.getName(), bundle);
    }

    /**
     * Pushed with a null argument bundle.
     */
    public static void openAccountBind(BaseActivity activity) {
        activity.navigateTo(AccountBindFragment.class.getName(), null);
    }

    /**
     * Started for a result with request code 1000, so the calling activity's onActivityResult
     * receives the outcome under that code. accountType must not be null, since its getValue() is
     * read before the start.
     */
    public static void openLoginForAccount(Activity context, AccountType accountType) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("FIRST_TAG", "login_tag");
        intent.putExtra("ACCOUNT_TYPE", accountType.getValue());
        context.startActivityForResult(intent, 1000);
    }

    /**
     * ACTION_VIEW lets the system pick any app that handles the URI. If none does, startActivity
     * throws ActivityNotFoundException, and this method does not catch it.
     */
    public static void openUri(Context context, Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        context.startActivity(intent);
    }

    /**
     * With a fragment, the result comes back to that fragment's onActivityResult under
     * requestCode; without one, it comes back to the activity. The take method goes under
     * take_photo_method_key.
     */
    public static void openPictureTaker(Activity context, BaseFragment fragment, int requestCode, int takeMethod) {
        Intent i = new Intent(context, PictureTakerActivity.class);
        i.putExtra("take_photo_method_key", takeMethod);
        i.putExtra("act_style_key", 3);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if (fragment != null) {
            fragment.startActivityForResult(i, requestCode);
        } else {
            context.startActivityForResult(i, requestCode);
        }
    }

    /**
     * Pushed in the given activity with a null argument bundle.
     */
    public static void openMusicDaily(BaseActivity context) {
        context.navigateTo(MusicDailyFragment.class.getName(), null);
    }

    public static void openShare(Context context,
                                 UMengShareModel model, String target, String targetKey) {
        // With no network, a NetworkException is handed to ExceptionDispatcher with this context,
        // and no share screen opens.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ExceptionDispatcher.dispatch(context, new NetworkException());
        } else {
            Intent intent = new Intent(context, CustomShareActivity.class);
            intent.putExtra("model", model);
            // putExtras copies target and targetId into the intent's own extras next to model, so
            // the share screen reads all three straight from the intent.
            Bundle bundle = new Bundle(2);
            bundle.putString("target", target);
            bundle.putString("targetId", targetKey);
            intent.putExtras(bundle);
            context.startActivity(intent);
        }
    }

    /**
     * This and the next three openers cast context to BaseActivity, so they must be called from
     * one. Each pushes its fragment with a null argument bundle.
     */
    public static void openFavorMusic(Context context) {
        ((BaseActivity) context).navigateTo(FavorMusicFragment.class.getName(), null);
    }

    public static void openDownloadMusic(Context context) {
        ((BaseActivity) context).navigateTo(DownloadMusicFragment.class.getName(), null);
    }

    public static void openLocalMusic(Context context) {
        ((BaseActivity) context).navigateTo(LocalMusicFragment.class.getName(), null);
    }

    public static void openRecentlyMusic(Context context) {
        ((BaseActivity) context).navigateTo(RecentlyMusicFragment.class.getName(), null);
    }

    /**
     * The ids go as a long array under selected_ids, and the book under songBook. A null array is
     * stored and read back as null. context must be a BaseActivity.
     */
    public static void openChooseTags(Activity context, String songBook, long[] selectId) {
        Bundle bundle = new Bundle();
        bundle.putString("songBook", songBook);
        bundle.putLongArray("selected_ids", selectId);
        ((BaseActivity) context).navigateTo(ChooseTagsFragment.class.getName(), bundle);
    }

    /**
     * Reuses a FeedbackActivity already in the task. A reused instance sees the new from and type
     * values only through onNewIntent.
     */
    public static void openFeedback(Context context, String from, String type) {
        Intent intent = new Intent(context, FeedbackActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("from", from);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /**
     * Same as openFeedback plus a content extra for text that is already filled in.
     */
    public static void openFeedbackWithContent(Context context, String from, String type, String content) {
        Intent intent = new Intent(context, FeedbackActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("from", from);
        intent.putExtra("type", type);
        intent.putExtra("content", content);
        context.startActivity(intent);
    }

    /**
     * Picks songs of the song book sourceId (the favourites are "-1") for the public song book
     * targetId; selectedIds are the songs it holds already.
     */
    public static void openPublicSongsManageForSongBook(BaseActivity activity, String sourceId, boolean isPublic,
            String targetId, String[] selectedIds) {
        // The bundle mixes keys from two fragments: the source book and public flag use
        // ChooseSbkSongsFragment's constants, and the target book and held songs use
        // ChooseToPSongsFragment's constants.
        Bundle bundle = new Bundle();
        bundle.putString(ChooseSbkSongsFragment.SONG_BOOK_ID, sourceId);
        bundle.putBoolean(ChooseSbkSongsFragment.IS_PUBLIC, isPublic);
        bundle.putString(ChooseToPSongsFragment.PUBLIC_SONG_BOOK_ID, targetId);
        bundle.putStringArray(ChooseToPSongsFragment.SONG_IDS, selectedIds);
        activity.navigateTo(ChooseSbkSongsFragment.class.getName(), bundle);
    }

    /**
     * Picks downloaded songs for the public song book targetId.
     */
    public static void openPublicSongsManageTarget(BaseActivity activity, String targetId, String[] selectedIds) {
        // Uses the same target keys as openPublicSongsManageForSongBook, but pushes
        // ChooseDownloadSongsFragment and sends no source book.
        Bundle bundle = new Bundle();
        bundle.putString(ChooseToPSongsFragment.PUBLIC_SONG_BOOK_ID, targetId);
        bundle.putStringArray(ChooseToPSongsFragment.SONG_IDS, selectedIds);
        activity.navigateTo(ChooseDownloadSongsFragment.class.getName(), bundle);
    }

    /**
     * Picks recently played songs for the public song book targetId.
     */
    public static void openPublicSongsManageTargetType3(BaseActivity activity, String targetId, String[] selectedIds) {
        // Same bundle as openPublicSongsManageTarget, pushed into ChooseRecentlySongsFragment.
        Bundle bundle = new Bundle();
        bundle.putString(ChooseToPSongsFragment.PUBLIC_SONG_BOOK_ID, targetId);
        bundle.putStringArray(ChooseToPSongsFragment.SONG_IDS, selectedIds);
        activity.navigateTo(ChooseRecentlySongsFragment.class.getName(), bundle);
    }

    /**
     * The SongsManageActivity launchers differ mainly in the int under fragment_type. This one
     * sends 1 with a source and target book. Types 0, 2 and 6 carry a song list and are started
     * for a result with request code 100, type 4 carries download infos, and type 3 carries only a
     * target book id.
     */
    public static void openSongsManageForSongBook(Context context, String songbookId, boolean isPublic, String targetId) {
        Intent intent = new Intent(context, SongsManageActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("target.song.book.id", targetId);
        intent.putExtra("song.book.id.key", songbookId);
        intent.putExtra("target.song.book.id", targetId);
        intent.putExtra("isPublic", isPublic);
        intent.putExtra("fragment_type", 1);
        context.startActivity(intent);
    }

    /**
     * ids goes as a string array extra under the key given below. A null array is allowed and
     * reads back as null.
     */
    public static void openMyMusicChoose(Context context, String target, String[] ids) {
        Intent intent = new Intent(context, MyMusicChooseActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("SONG.BOOK.ID", target);
        // The ids of the songs already in the list, under the key ChooseMyMusicFragment reads.
        intent.putExtra("songIdS", ids);
        context.startActivity(intent);
    }

    /**
     * from is fixed at 3 here. The selectedIds and songBookId keys match the names
     * openSearchFragment uses in its bundle.
     */
    public static void openSignOnAddSong(Context context, String songbookId, String[] ids) {
        Intent intent = new Intent(context, SignOnListAddSongActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("from", 3);
        intent.putExtra("selectedIds", ids);
        intent.putExtra("songBookId", songbookId);
        context.startActivity(intent);
    }

    /**
     * The service reads a command string and the list of paths to delete. startService runs this
     * as one more start command if LocalMediaService is already running.
     */
    public static void deleteLocalFiles(Context context, ArrayList<String> deletePaths) {
        Intent i = new Intent(context, LocalMediaService.class);
        i.putExtra("com.yy.music.media.service", "com.yy.music.delete.file");
        i.putStringArrayListExtra("com.yy.music.media.file", deletePaths);
        context.startService(i);
    }

    public static void openDownloadManage(Context context, List<DownloadSongInfo> list) {
        // A null context returns before any intent is built.
        if (context == null) return ;
        Intent intent = new Intent(context, SongsManageActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // The cast needs the list's runtime class to be Serializable, as ArrayList is; any other
        // List throws ClassCastException here, while null passes the cast.
        intent.putExtra("list", (Serializable) list);
        intent.putExtra("fragment_type", 4);
        context.startActivity(intent);
    }

    /**
     * There is no null check, so a null context fails when the intent is built. The result comes
     * back under request code 100 to the fragment if one is given, and otherwise to the activity.
     */
    public static void openSongsManageList(Activity context, BaseFragment fragment, List<SongBaseInfo> list) {
        Intent intent = new Intent(context, SongsManageActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("list", (Serializable) list);
        intent.putExtra("fragment_type", 0);
        if (fragment != null) {
            fragment.startActivityForResult(intent, 100);
        } else {
            context.startActivityForResult(intent, 100);
        }

    }

    public static void openSongsManageSelected(Activity context, BaseFragment fragment, List<SongBaseInfo> list) {
        // Opens nothing when context is null or TextChecker finds the list empty, so an empty
        // selection never reaches the type 6 screen.
        if (context != null && !TextChecker.isEmpty(list)) {
            Intent intent = new Intent(context, SongsManageActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("list", (Serializable) list);
            intent.putExtra("fragment_type", 6);
            if (fragment != null) {
                fragment.startActivityForResult(intent, 100);
            } else {
                context.startActivityForResult(intent, 100);
            }
        }
    }

    public static void openSongsManageType2(Activity context, BaseFragment fragment, List<SongBaseInfo> list) {
        // A null context returns before the intent is built. The list is cast to Serializable here
        // in the same way as in openDownloadManage.
        if (context == null) return ;
        Intent intent = new Intent(context, SongsManageActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("list", (Serializable) list);
        intent.putExtra("fragment_type", 2);
        if (fragment != null) {
            fragment.startActivityForResult(intent, 100);
        } else {
            context.startActivityForResult(intent, 100);
        }
    }

    /**
     * Only the target book id goes, under target.song.book.id, with fragment_type 3.
     */
    public static void openSongsManageTarget(Context context, String targetid) {
        Intent intent = new Intent(context, SongsManageActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("target.song.book.id", targetid);
        intent.putExtra("fragment_type", 3);
        context.startActivity(intent);
    }

    /**
     * fragment_type 3 with the target book id under target.song.book.id, without a result.
     */
    public static void openSongsManageTargetType3(Context context, String targetid) {
        Intent intent = new Intent(context, SongsManageActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("target.song.book.id", targetid);
        intent.putExtra("fragment_type", 3);
        context.startActivity(intent);
    }

    /**
     * Pushed in the given activity with a null argument bundle.
     */
    public static void openMusicScanner(BaseActivity context) {
        context.navigateTo(MusicScannerFragment.class.getName(), null);
    }

    /**
     * REORDER_TO_FRONT reuses a SubjectCommentActivity already in the task, which gets the new
     * subject and title through onNewIntent.
     */
    public static void openSubjectComment(Context context, String subject, String subjectTitle) {
        Intent intent = new Intent(context, SubjectCommentActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        intent.putExtra("subject", subject);
        intent.putExtra("subject_title", subjectTitle);
        context.startActivity(intent);
    }

    /**
     * No flags, so each call stacks a new chat room test screen.
     */
    public static void openChatRoomTest(Activity context) {
        Intent intent = new Intent(context, ChatRoomTestActivity.class);
        context.startActivity(intent);
    }

    /**
     * No flags, so each call stacks a new crash report test screen.
     */
    public static void openCrashReportTest(Context context) {
        Intent intent = new Intent(context, CrashreportTestActivity.class);
        context.startActivity(intent);
    }

    /**
     * Every web-page opener ends here. The address and title go under their web extras,
     * webviewFeature gets the fixed value 17, and the share title int is passed as given. No flags
     * are set, so each call stacks a new web activity.
     */
    private static void openWebPageWithShare(Activity context, String webAddress, String title, int shareTitle) {
        Intent intent = new Intent();
        intent.setClass(context, JsSupportWebAcitivity.class);
        intent.putExtra("yyweburl",
                webAddress);
        intent.putExtra("webviewFeature",
                17);
        intent.putExtra("yywebtitle",
                title);
        intent.putExtra("WEBVIEW_SHARE_TITLE", shareTitle);
        context.startActivity(intent);
    }

    /**
     * from, the ids to filter out and the book id become SearchFragment's arguments, pushed in the
     * given activity. Any of the arrays or strings may be null.
     */
    public static void openSearchFragment(BaseActivity activity, int from, String[] filterId, String songbookId) {
        Bundle b = new Bundle(2);
        b.putInt("from", from);
        b.putStringArray("selectedIds", filterId);
        b.putString("songBookId", songbookId);
        activity.navigateTo(SearchFragment.class.getName(), b);
    }

    /**
     * Same reuse flags as openFeedback. The type is fixed to KEY_TYPE_SONGBOOK_COMPLETE, and the
     * book's id goes under songbookId.
     */
    public static void openSongBookCompleteFeedback(Context context, String from, String songbookId) {
        Intent intent = new Intent(context, FeedbackActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("from", from);
        intent.putExtra("type", "KEY_TYPE_SONGBOOK_COMPLETE");
        intent.putExtra("songbookId", songbookId);
        context.startActivity(intent);
    }

    /**
     * Feedback with the feedback screen's own defaults for where it came from and what it is
     * about.
     */
    public static void openDefaultFeedback(Context context) {
        Intent intent = new Intent(context, FeedbackActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // An empty bundle adds no keys, so from, type and content are all absent from the intent.
        intent.putExtras(new Bundle());
        context.startActivity(intent);
    }

    /**
     * The recommend page for a song picked for a public song book: the song goes along under
     * "song" and the song book under "targetId".
     */
    public static void openRecommendMusic(BaseActivity activity, SongBaseInfo song, String songBookId) {
        // SongBaseInfo goes whole through putSerializable, so it must be Serializable. The
        // fragment must read it with getSerializable.
        Bundle bundle = new Bundle(2);
        bundle.putSerializable(RecommendMusicFragment.SONG_KEY, song);
        bundle.putString(RecommendMusicFragment.SONG_BOOK_ID, songBookId);
        activity.navigateTo(RecommendMusicFragment.class.getName(), bundle);
    }

    /**
     * A topic: inside MainActivity its fragment is pushed with the id under "topicId"; from any
     * other context TopicActivity is started with the same key. An empty id opens nothing.
     */
    public static void openTopicPage(Context context, String topicId) {
        if (!TextChecker.isEmpty(topicId)) {
            if (context instanceof MainActivity) {
                Bundle bundle = new Bundle();
                bundle.putString(TopicFragment.TOPIC_ID, topicId);
                ((BaseActivity) context).navigateTo(TopicFragment.class.getName(), bundle);
            } else {
                // Marked before the start, like the other id-based openers, so a TopicFragment
                // left in a BaseActivity can be popped by popPendingFragments.
                markFragmentForPop(TopicFragment.class.getName());
                Intent intent = new Intent(context, TopicActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                intent.putExtra(TopicFragment.TOPIC_ID, topicId);
                context.startActivity(intent);
            }
        }
    }

    /**
     * The caller's bundle, or null, becomes SongBookNameFragment's arguments unchanged.
     */
    public static void openSongBookName(BaseActivity activity, Bundle bundle) {
        activity.navigateTo(SongBookNameFragment.class.getName(), bundle);
    }

    /**
     * The key songBookId holds the whole SongBookInfo, not an id string, so the fragment must read
     * it with getSerializable rather than getString.
     */
    public static void openEditPrivateSongBook(BaseActivity activity, SongBookInfo songbookid) {
        Bundle bundle = new Bundle(2);
        bundle.putSerializable("songBookId", songbookid);
        activity.navigateTo(EditPrivateSbkFragment.class.getName(), bundle);
    }

    /**
     * Same songBookId key and object as openEditPrivateSongBook, pushed into the read-only
     * fragment.
     */
    public static void openViewPrivateSongBook(BaseActivity activity, SongBookInfo songbookid) {
        Bundle bundle = new Bundle(2);
        bundle.putSerializable("songBookId", songbookid);
        activity.navigateTo(ViewPrivateSbkFragment.class.getName(), bundle);
    }

    /**
     * The phone number goes under init_phone_num as FindPwdFragment's argument; null is stored as
     * null.
     */
    public static void openFindPassword(BaseActivity activity, String initPhoneNum) {
        Bundle bundle = new Bundle(1);
        bundle.putString("init_phone_num",
                initPhoneNum);
        activity.navigateTo(FindPwdFragment.class.getName(), bundle);
    }

    /**
     * Answers a comment from the news page: the reply page, pushed with the comment's target and
     * its type, the comment's id and its writer's nick.
     */
    public static void replyToComment(BaseActivity activity, String targetId, int targetType, String replyToId,
            String senderName) {
        Bundle bundle = new Bundle(4);
        bundle.putString(ReplyMsgFragment.TARGET_ID_KEY, targetId);
        bundle.putInt(ReplyMsgFragment.TARGET_TYPE_KEY, targetType);
        bundle.putString(ReplyMsgFragment.REPLY_TO_ID_KEY, replyToId);
        bundle.putString(ReplyMsgFragment.SENDER_NAME_KEY, senderName);
        activity.navigateTo(ReplyMsgFragment.class.getName(), bundle);
    }

    /**
     * The phone number goes under targetPhoneNum and the reset code under resetCode, both as
     * ResetPwdFragment's arguments.
     */
    public static void openResetPassword(BaseActivity activity, String targetPhoneNum, String code) {
        Bundle bundle = new Bundle(1);
        bundle.putString("targetPhoneNum",
                targetPhoneNum);
        bundle.putString("resetCode", code);
        activity.navigateTo(ResetPwdFragment.class.getName(), bundle);
    }

    /**
     * The registration steps after the code is checked: the password step, then the nickname step.
     */
    public static void openSetPassword(BaseActivity activity) {
        activity.navigateTo(SetPasswordFragment.class.getName(), null);
    }

    public static void openSetNickname(BaseActivity activity) {
        activity.navigateTo(SetNicknameFragment.class.getName(), null);
    }

    /**
     * The result comes back to this activity's onActivityResult under request code 150. At most 9
     * images can be chosen, with the camera shown.
     */
    public static void openImageSelector(BaseActivity activity, ArrayList<String> paths) {
        Intent intent = new Intent(activity, MultiImageSelectorActivity.class);
        // whether show camera
        intent.putExtra("show_camera", true);
        // max select num
        intent.putExtra("max_select_count", 9);
        // select count mode
        intent.putExtra("select_count_mode", 1);
        // add default select image paths
        if (paths != null && paths.size() > 0) {
            // default_list is put only for a non-empty list, so a null list and an empty list both
            // leave it absent.
            intent.putExtra("default_list", paths);
        }
        activity.startActivityForResult(intent, 150);
    }

    /**
     * The photo list and the starting position go as extras. The result returns under request code
     * 100, the same code the SongsManageActivity launchers use, so the caller has to tell the two
     * apart by its own means.
     */
    public static void openPhotoCheck(BaseActivity activity, ArrayList<String> paths, int index) {
        Bundle config = new Bundle();
        config.putStringArrayList("photos", paths);
        config.putInt("position", index);
        Intent intent = new Intent(activity, PhotoCheckActivity.class);
        intent.putExtras(config);
        activity.startActivityForResult(intent, 100);
    }

    private static void setMainTab(MainFragment.MainTab mainTab) {
        // EventBus is asked to call setCurrentTab, named as a string, with the tab on clients
        // registered for MainTabChangeClient. If that method's name changes, this call no longer
        // finds it at compile time.
        EventBus.notifyClients(MainTabChangeClient.class, "setCurrentTab", mainTab);
    }

    /**
     * LoginActivity on its register page, reused through CLEAR_TOP and SINGLE_TOP when it is
     * already in the task, with ARGUMENTS_KEY_BIND false.
     */
    private static void openRegisterLogin(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("FIRST_TAG", "register_tag");
        intent.putExtra("ARGUMENTS_KEY_BIND", false);
        context.startActivity(intent);
    }

    private static void markFragmentForPop(String fragmentTag) {
        // Writes true over any earlier value for the tag, so marking twice before a pop still
        // leads to a single pop.
        pendingPopFragments.put(fragmentTag, true);
    }

    /**
     * Pops every tag still marked true from the given activity and sets its mark to false in
     * place. Example: after a topic and a singer are marked, one call pops both and leaves both
     * false; a second call pops nothing.
     */
    public static void popPendingFragments(BaseActivity activity) {
        Set<Map.Entry<String, Boolean>> set = pendingPopFragments.entrySet();
        // The loop follows HashMap iteration order, not the order of marking. setValue does not
        // change the map's structure, so it does not trigger ConcurrentModificationException
        // during the loop.
        for (Map.Entry<String, Boolean> entry : set) {
            if (entry.getValue()) {
                activity.popFragment(entry.getKey());
                entry.setValue(false);
            }
        }
    }

    /**
     * Starting a topic in a music group: CreateTopicActivity, the group under "groupId".
     */
    public static void openCreateTopic(Context context, String groupId) {
        // No flags, so each call stacks a new CreateTopicActivity. The group id goes under the
        // fragment's GROUP_ID constant.
        Intent intent = new Intent(context, CreateTopicActivity.class);
        intent.putExtra(CreateTopicFragment.GROUP_ID, groupId);
        context.startActivity(intent);
    }

    /**
     * Starting a public song book in a music group: the public song book summary screen with no
     * song book yet, the group under "groupId". Named by class name, as that screen comes from the
     * song book summary package.
     */
    public static void openNewPublicSongBook(BaseActivity activity, String groupId) {
        Bundle bundle = new Bundle(1);
        bundle.putString("groupId", groupId);
        activity.navigateTo("com.yy.ent.whistle.mobile.ui.musicgroup.songbook.EditPublicSbkFragment", bundle);
    }

    /**
     * A public song book's own summary, editable (its maker's): the book under "songBookId", its
     * group under "groupId".
     */
    public static void navigateToOwnSongBookDetails(BaseActivity activity, String groupId, SongBookInfo songBook) {
        Bundle bundle = new Bundle(2);
        bundle.putString("groupId", groupId);
        bundle.putSerializable("songBookId", songBook);
        activity.navigateTo("com.yy.ent.whistle.mobile.ui.musicgroup.songbook.EditPublicSbkFragment", bundle);
    }

    /**
     * A public song book's summary, read only.
     */
    public static void navigateToSongBookDetails(BaseActivity activity, String groupId, SongBookInfo songBook) {
        Bundle bundle = new Bundle(2);
        bundle.putString("groupId", groupId);
        bundle.putSerializable("songBookId", songBook);
        activity.navigateTo("com.yy.ent.whistle.mobile.ui.musicgroup.songbook.ViewPublicSbkFragment", bundle);
    }

    /**
     * Adding songs of one's own to the public song book songBookId: the user's favourite songs to
     * pick from; songIds are the songs it holds already.
     */
    public static void navigateToAddFromMySongs(BaseActivity activity, String songBookId, String[] songIds) {
        // Source "-1" with public false, passed on to openPublicSongsManageForSongBook together
        // with the target book and its held songs.
        openPublicSongsManageForSongBook(activity, "-1", false, songBookId, songIds);
    }

    /**
     * The recommendations of a song in a public song book.
     */
    public static void navigateToRecommendList(BaseActivity activity, String songBookId, SongBaseInfo song) {
        // The book id and the whole song go under RecommendsFragment's constants. The song needs
        // getSerializable on the reading side.
        Bundle bundle = new Bundle(2);
        bundle.putString(RecommendsFragment.SONG_BOOK_ID, songBookId);
        bundle.putSerializable(RecommendsFragment.SONG_KEY, song);
        activity.navigateTo(RecommendsFragment.class.getName(), bundle);
    }

    /**
     * One recommendation of a song in a public song book, with its comments:
     * RecommendDetailsActivity.
     */
    public static void navigateToRecommendDetails(Context context, String songBookId, String songId) {
        // No flags, so each call stacks a new RecommendDetailsActivity. Both ids go under
        // RecommendDetailsFragment's constants.
        Intent intent = new Intent(context, RecommendDetailsActivity.class);
        intent.putExtra(RecommendDetailsFragment.SONG_BOOK_ID, songBookId);
        intent.putExtra(RecommendDetailsFragment.SONG_ID, songId);
        context.startActivity(intent);
    }

    /**
     * Writing (or rewriting) the recommendation of a song: the bundle holds "songBookId",
     * "songId" and, for an existing recommendation, "recommendId".
     */
    public static void openRecommendEdit(BaseActivity activity, Bundle bundle) {
        // The bundle is passed unchanged as RecommendInputFragment's arguments.
        activity.navigateTo(RecommendInputFragment.class.getName(), bundle);
    }

    static {
        // Class initialisation runs this block once, before any method can read or mark the map.
        pendingPopFragments = new HashMap<>();
    }
}
