/*
 * Loads the latest playback or login event as a JsEventDataResult for the web page. Callers such
 * as the observer and the broadcast receiver write the event type, song and position into fields
 * and then mark the content changed. The background load then reads those fields back into a
 * payload. updateEvent skips a reload when the same event type repeats for the same song, using
 * the last reported pair.
 */
package com.yy.ent.whistle.mobile.ui.webview.global;

import android.content.Context;

import com.yy.android.bass.loader.LoaderObserver;
import com.yy.android.bass.loader.LoaderResult;
import com.yy.android.yymusic.core.CoreException;
import com.yy.android.yymusic.core.common.result.ResultHolder;
import com.yy.android.yymusic.core.loaders.UIResponseAsyncDataLoader;
import com.yy.android.yymusic.core.play.convert.PlaySong;
import com.yy.ent.whistle.mobile.ui.webview.JsEventDataResult;
import com.yy.ent.whistle.mobile.ui.webview.JsEventDataResult.JsEventEmptyDataResult;
import com.yy.ent.whistle.mobile.ui.webview.JsEventDataResult.JsEventSongResult;
import com.yy.ent.whistle.mobile.ui.webview.JsEventDataResult.SongResult;

public class OnEventNotifyLoader extends UIResponseAsyncDataLoader<JsEventDataResult> {

    /**
     * Fields written by the observer and receiver and read later by loadInBackgroundSafety;
     * setEventType changes only the type, so an earlier song and position stay in place.
     */
    private EventType eventType;

    private PlaySong playSong;

    private long position;

    /**
     * The last event type and song id that caused a reload, used to drop repeats in updateEvent.
     */
    private EventType lastEventType;

    private String lastSongId;

    public OnEventNotifyLoader(Context context) {
        super(context);
    }

    /**
     * This field initializer runs after the superclass constructor, and the new observer gets this
     * loader twice: once as its owner and once as its base loader.
     */
    private EventObserver eventObserver = new EventObserver(this, this);

    public final void setEventType(EventType eventType) {
        this.eventType = eventType;
        // Every login or logout reloads, with no duplicate check; because playSong is not cleared,
        // a login after playback is sent as a song result carrying the LOGIN type.
        super.onContentChanged();
    }

    public final void updateEvent(EventType eventType, PlaySong playSong, long position) {
        this.eventType = eventType;
        this.playSong = playSong;
        this.position = position;
        
        // Example: PLAYER_PLAY for song "a" and then PLAYER_PLAY for "a" again means the second
        // call is skipped; PLAYER_PAUSE for "a" then reloads because the type differs.
        boolean isSameEvent = eventType != null && playSong != null
                && eventType.equals(lastEventType) && playSong.getPlaySongId() != null
                && playSong.getPlaySongId().equals(lastSongId);
        
        if (!isSameEvent){
            super.onContentChanged();
            // A null song still reloads but does not update the last pair. So play "a", then null,
            // then play "a" again skips the third call, since it matches the stored pair.
            if (playSong != null) {
                lastEventType = eventType;
                lastSongId = playSong.getPlaySongId();
            }
        }
    }

    @Override
    protected LoaderResult<ResultHolder<JsEventDataResult>> loadInBackgroundSafety() throws CoreException {
        
        // Each field is read once into a local variable, so the payload is built from a single
        // read of the type, song and position.
        EventType type = this.eventType;
        PlaySong playSong = this.playSong;
        long position = this.position;
        
        // With no type the result is null data; with a type but no song it is an empty result
        // carrying only the type string; otherwise it is a song result with the song id and
        // position.
        JsEventDataResult data = type == null ? null : playSong == null ? new JsEventEmptyDataResult(type.type)
                : new JsEventSongResult(type.type, new SongResult(playSong.getPlaySongId(), position));
        ResultHolder<JsEventDataResult> holder = ResultHolder.ofData(data);
        return new LoaderResult<ResultHolder<JsEventDataResult>>(holder);
    }

    @Override
    protected void onCreateObserver() {
        super.onCreateObserver();
        // Adds the event observer on top of whatever observers the base class creates, so the
        // framework will register it later.
        addObserver(eventObserver);
    }

    @Override
    protected void registerObserver(LoaderObserver observer) {
        super.registerObserver(observer);
        // Compares by identity, so only this loader's own observer attaches the receiver and
        // EventBus; other observers get just the base behaviour.
        if (observer == eventObserver) {
            eventObserver.register();
        }
    }

    @Override
    protected void unregisterObserver(LoaderObserver observer) {
        super.unregisterObserver(observer);
        if (observer == eventObserver) {
            eventObserver.unRegister();
        }
    }

}
