/*
 * Exercises the song models without a device or a database. Backend SongVo objects made by
 * song(id) are passed through SongInfoConverter, DownloadSongInfo, SongStatusBuilder and
 * SongbookLoadResult. The tests check which fields survive each conversion and how a status or a
 * song book type is chosen. One test writes a real temporary file to show that the media URL
 * switches between the local path and the remote URL depending on whether that file is on disk.
 */
package com.yy.android.yymusic.core.mine.song.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.yy.android.yymusic.api.vo.base.ArtistVo;
import com.yy.android.yymusic.api.vo.base.SongVo;
import com.yy.android.yymusic.core.common.status.SongStatusBuilder;
import com.yy.android.yymusic.core.mine.song.model.SongStatus.FileDiskType;
import com.yy.android.yymusic.core.mine.songbook.model.SongBookInfo;
import com.yy.android.yymusic.core.mine.songbook.model.SongBookSongsInfo;
import com.yy.android.yymusic.core.play.convert.PlaySong;
import com.yy.android.yymusic.core.play.convert.SongInfoConverter;
import com.yy.android.yymusic.core.songbook.result.SongbookLoadResult;
import com.yy.ent.whistle.api.vo.base.AlbumVo;

import org.junit.Test;

import java.io.File;
import java.util.Arrays;
import java.util.List;

/** Songs from the backend as the player, the song lists and the download list take them. */
public class SongModelsTest {

    private static SongVo song(String id) {
        SongVo vo = new SongVo();
        vo.setSongId(id);
        vo.setSongName("Song " + id);
        AlbumVo album = new AlbumVo("a" + id, "Album " + id);
        album.setAlbumCover("http://img/" + id + ".jpg");
        vo.setAlbum(album);
        vo.setArtistList(Arrays.asList(new ArtistVo("r1", "Ann"), new ArtistVo("r2", "Bo")));
        vo.setMediaUrl("http://music/" + id + ".mp3");
        vo.setDuration(215);
        return vo;
    }

    @Test
    public void backendSongPlaysFromItsFileOnlyWhileTheFileExists() throws Exception {
        // The converter hands back PlaySong items; the cast shows that a backend song comes out as
        // a SongBaseInfo.
        List<PlaySong> songs = SongInfoConverter.toSongInfoList(Arrays.asList(song("7")));
        SongBaseInfo s = (SongBaseInfo) songs.get(0);

        assertEquals("7", s.getPlaySongId());
        assertEquals("Song 7", s.getName());
        assertEquals("Album 7", s.getAlbumName());
        assertEquals("http://img/7.jpg", s.getAlbumCover());
        assertEquals(Arrays.asList("Ann", "Bo"), s.getArtists());
        assertEquals(Arrays.asList("r1", "r2"), s.getArtistsId());
        assertEquals(215, s.getDuration());
        // No local URI is set yet, so existsFile is false and getMediaUrl falls back to the
        // backend URL.
        assertFalse(s.existsFile());
        assertEquals("http://music/7.mp3", s.getMediaUrl());

        // A real file is created so the existence check has something to find; deleteOnExit
        // removes it when the JVM ends.
        File file = File.createTempFile("song", ".mp3");
        file.deleteOnExit();
        s.setLocalUri(file.getAbsolutePath());
        assertTrue(s.existsFile());
        assertEquals(file.getAbsolutePath(), s.getMediaUrl());

        // The URI now names a file that is not on disk, so the remote URL is served again even
        // though a local URI is set.
        s.setLocalUri(file.getAbsolutePath() + ".gone");
        assertEquals("http://music/7.mp3", s.getMediaUrl());
    }

    @Test
    public void queuedDownloadGivesBackTheSongItWasMadeOf() {
        // The second argument is the download status read back by getDownloadStatus, and the third
        // is a float progress of zero.
        DownloadSongInfo download = new DownloadSongInfo(new SongBaseInfo(song("9")), 2, 0.0F);
        // toSongVo rebuilds a backend object from the queued song; the checks cover album id and
        // cover, the second artist's name and id, and the media URL.
        SongVo back = download.toSongVo();

        assertEquals(2, download.getDownloadStatus());
        assertEquals("9", back.getSongId());
        assertEquals("Song 9", back.getSongName());
        assertEquals("a9", back.getAlbum().getAlbumId());
        assertEquals("http://img/9.jpg", back.getAlbum().getAlbumCover());
        assertEquals("Bo", back.getArtistList().get(1).getArtistName());
        assertEquals("r2", back.getArtistList().get(1).getArtistId());
        assertEquals("http://music/9.mp3", back.getMediaUrl());
    }

    @Test
    public void localSongsAreThirdPartyOnlyWhenTheScanNamedThem() {
        // library carries full backend fields, scanned carries only an id, and remote carries full
        // backend fields but sits only in the first list below.
        SongBaseInfo library = new SongBaseInfo(song("1"));
        SongBaseInfo scanned = new SongBaseInfo();
        scanned.setSongId("third_0f3a");
        SongBaseInfo remote = new SongBaseInfo(song("2"));

        // The statuses follow the order of the third list. The two songs that are also in the
        // second list come out DOWNLOADED for library and THIRD for scanned. remote, the song in
        // the first list, reads as favored, while library does not.
        SongStatusBuilder builder = new SongStatusBuilder(Arrays.asList(remote),
                Arrays.asList(library, scanned), Arrays.asList(library, scanned, remote));
        List<SongStatus> statuses = builder.buildStatuses();

        assertEquals(FileDiskType.DOWNLOADED, statuses.get(0).getDiskType());
        assertEquals(FileDiskType.THIRD, statuses.get(1).getDiskType());
        assertEquals(FileDiskType.NO_EXIST, statuses.get(2).getDiskType());
        assertTrue(statuses.get(2).isFavored());
        assertFalse(statuses.get(0).isFavored());
        // assertSame shows the status holds the very object that was passed in, not a copy.
        assertSame(scanned, statuses.get(1).getSong());
    }

    @Test
    public void songBookTypeFollowsTheSectionItIsKeptIn() {
        // Three inputs with a null in the middle yield songs 3 and 4 at positions 0 and 1, each
        // tagged with song book id 55.
        List<SongBookSongsInfo> songs = SongInfoConverter.toSongBookSongs(
                Arrays.asList(song("3"), null, song("4")), "55");
        // The favored and local lists are null, and the raw List cast lets the SongBookSongsInfo
        // list pass as the builder's third argument.
        List<SongStatus> statuses = new SongStatusBuilder(null, null, (List) songs).buildStatuses();

        SongBookInfo created = new SongBookInfo();
        created.setSectionId("mySbk200");
        // Section mySbk200 gives type 1. The checks below show that mySbk100 gives 2, that a book
        // without a section gives 0, and that a null book gives 0 with null songs.
        SongbookLoadResult result = new SongbookLoadResult(created, statuses);
        assertEquals(1, result.getSongBookType());
        assertEquals(Arrays.asList("3", "4"), Arrays.asList(result.getSongs().get(0).getSongId(),
                result.getSongs().get(1).getSongId()));
        assertEquals("55", result.getSongs().get(1).getSongBookId());

        SongBookInfo kept = new SongBookInfo();
        kept.setSectionId("mySbk100");
        assertEquals(2, new SongbookLoadResult(kept, statuses).getSongBookType());
        assertEquals(0, new SongbookLoadResult(new SongBookInfo(), statuses).getSongBookType());
        assertEquals(0, new SongbookLoadResult(null, null).getSongBookType());
        assertNull(new SongbookLoadResult(null, null).getSongs());
    }
}
