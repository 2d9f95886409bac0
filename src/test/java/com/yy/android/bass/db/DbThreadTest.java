/*
 * Tests the database-thread layer with a one-table ORMLite schema: DbManager.init opens a shared
 * and a per-user database through the given creators, and NoteStore, bound to the per-user thread,
 * saves a note synchronously, runs a failing task and queues a query. Queued results reach the
 * task's callbacks through the main looper, so the test polls the looper until one arrives.
 * DbManager's thread fields are static, so the test records the shared one first and afterwards
 * closes what it opened.
 */
package com.yy.android.bass.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTable;
import com.j256.ormlite.table.TableUtils;
import com.yy.android.bass.util.config.BasicConfig;
import com.yy.android.yymusic.core.database.BaseMineDB;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.sql.SQLException;
import java.util.List;

/**
 * Database cores run their tasks on the database thread: synchronously through getExecResult,
 * or queued with the outcome handed to the task's callbacks on the main thread.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DbThreadTest {

    @DatabaseTable(tableName = "note")
    public static class Note {
        /**
         * The id is the primary key, so createOrUpdate replaces a note with the same id instead of
         * adding a row.
         */
        @DatabaseField(id = true)
        String id;
        @DatabaseField
        String text;

        /**
         * ORMLite builds queried rows through a no-argument constructor.
         */
        Note() {
        }

        Note(String id, String text) {
            this.id = id;
            this.text = text;
        }
    }

    static final class NoteHelper extends BaseDbHelper {
        NoteHelper(Context context, String name) {
            // Schema version 1 for both databases; onCreate makes the note table.
            super(context, name, 1);
        }

        @Override
        protected void onCreate(ConnectionSource connectionSource) throws SQLException {
            TableUtils.createTable(connectionSource, Note.class);
        }

        @Override
        protected void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion,
                                 int newVersion) {
        }
    }

    static final class NoteStore extends BaseMineDB {
        DbResult save(final Note note) {
            return getExecResult(new SilentDbTask() {
                @Override
                public void run() throws Exception {
                    Dao<Note, String> dao = getDao(Note.class);
                    dao.createOrUpdate(note);
                    // countOf returns a long, so after saving one note the result holds 1L.
                    result.data = dao.countOf();
                }
            });
        }

        DbResult failing() {
            return getExecResult(new SilentDbTask() {
                @Override
                public void run() throws Exception {
                    // The exception's message is expected to come back as the result's error
                    // message instead of being thrown.
                    throw new SQLException("no such table: missing");
                }
            });
        }

        void loadAll(DbTask task) {
            // Queued on the database thread; this returns before the task runs.
            sendCommand(task);
        }
    }

    private DbOperator coreBefore;

    @Before
    public void keepCore() {
        // Null when no earlier test in this JVM opened the shared database; only then does cleanup
        // close it.
        coreBefore = DbManager.coreDbThread;
    }

    /**
     * The databases are static and live on in this JVM: the ones this test opened are closed, so
     * the next start opens the app's own.
     */
    @After
    public void closeDatabases() {
        if (coreBefore == null && DbManager.coreDbThread != null) {
            DbManager.coreDbThread.close();
            DbManager.coreDbThread = null;
        }
        // The per-user database is always opened by this test, so it is always closed.
        if (DbManager.userDbThread != null) {
            DbManager.userDbThread.close();
            DbManager.userDbThread = null;
        }
    }

    @Test
    public void tasksRunOnTheDatabaseThread() throws Exception {
        final Context context = RuntimeEnvironment.getApplication();
        BasicConfig.INSTANCE.setAppContext(context);
        final boolean[] opened = new boolean[1];
        DbManager.init("1001", new PublicDbCreator() {
            @Override
            public DbHelper createHelper() {
                return new NoteHelper(context, "core.db");
            }
        }, new PersonalDbCreator() {
            @Override
            public DbHelper createHelper() {
                // DbManager names the per-user file from the user id; the assertion below expects
                // "1001.db".
                return new NoteHelper(context, DbManager.getDbFileName("1001"));
            }
        }, new DbCallback() {
            @Override
            public void onFinished(boolean success) {
                opened[0] = success;
            }

            @Override
            public void onReady() {
            }
        });

        final NoteStore store = new NoteStore();
        // Binds the store to the per-user database thread that init created.
        store.setDbContext(DbManager.userDbThread);

        DbResult saved = store.save(new Note("1", "first"));
        assertTrue(saved.isSuccess());
        assertEquals(1L, saved.data);
        // The open callback's success flag is checked only after the first save.
        assertTrue(opened[0]);
        assertEquals("1001.db", DbManager.userDbThread.getCreator().getDatabaseName());

        DbResult failed = store.failing();
        assertFalse(failed.isSuccess());
        assertEquals("no such table: missing", failed.error.message);

        final Object[] delivered = new Object[1];
        store.loadAll(new DbTask() {
            @Override
            public void run() throws Exception {
                Dao<Note, String> dao = store.getDao(Note.class);
                result.data = dao.queryForAll();
            }

            @Override
            public void onError(DbError error) {
                delivered[0] = error;
            }

            @Override
            public void onSuccess(Object data) {
                delivered[0] = data;
            }
        });
        // Polls up to 500 times at 10 ms, about 5 seconds, idling the main looper until onSuccess
        // or onError fills delivered.
        for (int i = 0; i < 500 && delivered[0] == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // A cast failure here would mean onError delivered a DbError instead of a list.
        List<?> notes = (List<?>) delivered[0];
        assertEquals(1, notes.size());
        assertEquals("first", ((Note) notes.get(0)).text);
    }
}
