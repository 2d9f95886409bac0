/*
 * Process-wide router that creates one of each route provider and registers them all with
 * UriRouter's matcher exactly once. Every getInstance call then stamps the same origin tag onto
 * every provider. Tasks read that tag when they run, so the tag in effect is the one from the most
 * recent getInstance call, and it is shared by all callers.
 */
package com.yy.ent.whistle.mobile.utils.rest;

import com.yy.ent.whistle.mobile.utils.rest.route.RouteProvider;

public final class RestRouter extends UriRouter {
    /**
     * Created lazily inside the synchronized getInstance, which serialises both creation and tag
     * updates.
     */
    private static RestRouter instance;
    private RouteProvider albumProvider;
    private RouteProvider songBookProvider;
    private RouteProvider artistProvider;
    private RouteProvider songProvider;
    private RouteProvider mvProvider;
    private RouteProvider topicProvider;
    private RouteProvider publicSongBookProvider;
    private RouteProvider webProvider;
    private RouteProvider groupProvider;
    private RouteProvider dailyProvider;
    private RouteProvider channelProvider;

    /**
     * Runs once. Each provider is kept in a field so getInstance can update its tag later.
     */
    private RestRouter() {

        this.albumProvider = new AlbumProvider();
        this.songBookProvider = new SongBookProvider();
        this.artistProvider = new ArtistProvider();
        this.songProvider = new SongProvider();
        this.mvProvider = new MvProvider();
        this.topicProvider = new TopicProvider();
        this.publicSongBookProvider = new PublicSongBookProvider();
        this.webProvider = new WebProvider();
        this.groupProvider = new GroupProvider();
        this.dailyProvider = new DailyProvider();
        this.channelProvider = new ChannelProvider();

        // These calls add each provider's route patterns to the matcher. A route's match id comes
        // from its code, not from its position in this list.
        registerProvider(albumProvider);
        registerProvider(songBookProvider);
        registerProvider(artistProvider);
        registerProvider(songProvider);
        registerProvider(mvProvider);
        registerProvider(topicProvider);
        registerProvider(publicSongBookProvider);
        registerProvider(webProvider);
        registerProvider(groupProvider);
        registerProvider(dailyProvider);
        registerProvider(channelProvider);
    }

    /**
     * The tag replaces the previous one on every provider, even when the instance already exists.
     * Passing null makes every banner check false, while page-view events are still sent, with a
     * null label.
     */
    public static synchronized RestRouter getInstance(String from) {
        if (instance == null) {
            instance = new RestRouter();
        }
        RestRouter router = instance;
        router.albumProvider.setFrom(from);
        router.songBookProvider.setFrom(from);
        router.songProvider.setFrom(from);
        router.artistProvider.setFrom(from);
        router.mvProvider.setFrom(from);
        router.topicProvider.setFrom(from);
        router.publicSongBookProvider.setFrom(from);
        router.webProvider.setFrom(from);
        router.groupProvider.setFrom(from);
        router.dailyProvider.setFrom(from);
        router.channelProvider.setFrom(from);

        return instance;
    }
}
