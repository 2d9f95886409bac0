package com.yy.ent.whistle.mobile.ui.webview;

/**
 * An event pushed to the page (ed.event.onEventNotify), sent as JSON: the event's type
 * ("onPlayerPlay", "onPlayerPause", "onUserLogin", "onUserLogout") and, for player events, the
 * song and position.
 */
public class JsEventDataResult {

    private final String type;

    protected JsEventDataResult(String type) {
        this.type = type;
    }

    /**
     * An event with no data.
     */
    public static final class JsEventEmptyDataResult extends JsEventDataResult {

        public JsEventEmptyDataResult(String type) {
            super(type);
        }
    }

    /**
     * A player event with the song it concerns.
     */
    public static final class JsEventSongResult extends JsEventDataResult {

        private final SongResult data;

        public JsEventSongResult(String type, SongResult data) {
            super(type);
            this.data = data;
        }
    }

    /**
     * The song playing and its position in milliseconds.
     */
    public static final class SongResult {

        private final String songId;

        private final long position;

        public SongResult(String songId, long position) {
            this.songId = songId;
            this.position = position;
        }
    }
}
