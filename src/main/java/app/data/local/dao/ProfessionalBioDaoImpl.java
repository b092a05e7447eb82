/*
 * Stores and observes ProfessionalBio rows in a Room database. The constructor builds an insertion
 * adapter whose SQL and bind method turn each entity into eleven positional arguments, with Uri
 * fields and DateTime timestamps converted to text by this instance's UriAdapter and
 * DateConverter. insert runs that adapter inside a transaction. load binds an id into a pooled
 * query and gives a Callable to the invalidation tracker, which runs it again after table changes
 * to rebuild the entity from the first matching row, using the same converters in reverse. The
 * field order in createQuery, bind and the cursor reads must stay aligned.
 */
package app.data.local.dao;

import android.database.Cursor;
import android.net.Uri;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.util.CursorUtil;

import app.activity.converter.DateConverter;
import app.activity.converter.UriAdapter;

import com.beldavik.old.core.data.local.model.ProfessionalBio;

import org.joda.time.DateTime;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * DAO for the ProfessionalBio table. Writes replace any conflicting row, and reads come back as
 * LiveData that re-queries when that table changes.
 */
public final class  ProfessionalBioDaoImpl implements ProfessionalBioDao {
    /**
     * The database passed to the constructor. Every method here goes through it for transactions,
     * queries and the invalidation tracker.
     */
    public final RoomDatabase __db;

    /**
     * Built once in the constructor and reused by every insert call, which hands it each entity to
     * bind.
     */
    public final EntityInsertionAdapter<ProfessionalBio> __insertionAdapterOfProfessionalBio;

    /**
     * Both converters are per-instance, so stored text is read back by the same converter objects
     * that wrote it.
     */
    public final UriAdapter __uriConverter = new UriAdapter();

    /**
     * Turns the createdAt, updatedAt and cachedAt values into stored text in bind, and parses that
     * text back in load.
     */
    public final DateConverter __dateConverter = new DateConverter();

    /**
     * Only stores the database and builds the adapter. No query runs here.
     */
    public  ProfessionalBioDaoImpl(final RoomDatabase database) {
        this.__db = database;
        // bind reads __uriConverter and __dateConverter. Their field initialisers run before this
        // constructor body, so both converters exist before any entity is bound.
        this.__insertionAdapterOfProfessionalBio = new EntityInsertionAdapter<ProfessionalBio>(database) {
            @Override
            public String createQuery() {
                // The column order here fixes the placeholder numbers used in bind, from 1 for
                // professionalId to 11 for cachedAt. With OR REPLACE, a row that clashes with an
                // existing key replaces it instead of being rejected.
                return "INSERT OR REPLACE INTO `ProfessionalBio` (`professionalId`,`bio`,`twitter`,`linkedin`,`instagram`,`facebook`,`youtube`,`position`,`createdAt`,`updatedAt`,`cachedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Fills the eleven placeholders of createQuery for one entity. Each field is bound as
            // SQL NULL when it is null and as text otherwise. For example, an entity with id "42"
            // and no bio binds "42" at 1 and NULL at 2.
            @Override
            public void bind(final SupportSQLiteStatement statement, final ProfessionalBio entity) {
                if (entity.getProfessionalId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getProfessionalId());
                }
                if (entity.getBio() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getBio());
                }
                // Uri columns hold the converter's string form, not the Uri object.
                final String _tmp = __uriConverter.toJson(entity.getTwitter());
                // The converter's result is tested, not the Uri itself, so what toJson returns for
                // a missing Uri decides between NULL and text.
                if (_tmp == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, _tmp);
                }
                final String _tmp_1 = __uriConverter.toJson(entity.getLinkedin());
                if (_tmp_1 == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, _tmp_1);
                }
                final String _tmp_2 = __uriConverter.toJson(entity.getInstagram());
                if (_tmp_2 == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, _tmp_2);
                }
                final String _tmp_3 = __uriConverter.toJson(entity.getFacebook());
                if (_tmp_3 == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, _tmp_3);
                }
                final String _tmp_4 = __uriConverter.toJson(entity.getYoutube());
                if (_tmp_4 == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, _tmp_4);
                }
                // position is plain text and is bound without a converter.
                if (entity.getPosition() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getPosition());
                }
                // Timestamps are likewise stored as text produced by DateConverter.
                final String _tmp_5 = __dateConverter.formatDateTime(entity.getCreatedAt());
                // Same rule as the Uri columns: whatever formatDateTime returns for the value
                // decides between NULL and text.
                if (_tmp_5 == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, _tmp_5);
                }
                final String _tmp_6 = __dateConverter.formatDateTime(entity.getUpdatedAt());
                if (_tmp_6 == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, _tmp_6);
                }
                // cachedAt is written like the other two dates. load restores it through
                // setCachedAt, not through the constructor.
                final String _tmp_7 = __dateConverter.formatDateTime(entity.getCachedAt());
                if (_tmp_7 == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, _tmp_7);
                }
            }
        };
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        new AtomicBoolean(false);
    }

    /**
     * Runs the single-row write inside its own transaction.
     */
    @Override
    public void insert(final ProfessionalBio professionalBio) {
        // Insert the entity inside a database transaction
        __db.assertNotSuspendingTransaction();
        // Opened only after the assertion above has passed.
        __db.beginTransaction();
        // The call in finally runs even when the insert throws. __db.setTransactionSuccessful() is reached only after the
        // insert returns normally.
        try {
            __insertionAdapterOfProfessionalBio.insert(professionalBio);
            // Without this mark, endTransaction rolls the write back. An exception from insert
            // skips it, so a failed bind or write is not committed.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Emits the mapped row, or null, and emits again whenever the ProfessionalBio table is
     * invalidated.
     */
    @Override
    public LiveData<ProfessionalBio> load(final String professionalId) {
        // The table name is lower-case here, but SQLite identifiers are case-insensitive, so this
        // matches the ProfessionalBio table written by insert.
        final String _sql = "SELECT * FROM professionalbio WHERE professionalId = ?";
        // Takes a one-argument query from Room's pool. It is not released after the first run,
        // because every later run of call reuses it. It is released in finalize.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // SQLite argument positions start at 1.
        int _argIndex = 1;
        // A null id binds NULL, and "= NULL" never matches in SQL, so the LiveData then yields
        // null.
        if (professionalId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, professionalId);
        }
        // The table list decides which table's changes re-run the Callable. The same bound
        // statement is reused on every re-run.
        return __db.getInvalidationTracker().createLiveData(new String[]{"professionalbio"}, false, new Callable<ProfessionalBio>() {
            // Maps the first row to a ProfessionalBio, or null when there is none
            @Override
            public ProfessionalBio call() throws Exception {
                // Runs the bound query afresh on each call, so each emission reflects the table at
                // that moment.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Columns are looked up by name, so SELECT * works whatever order the table's
                    // columns are in. A missing column throws before any row is read.
                    final int _cursorIndexOfProfessionalId = CursorUtil.getColumnIndexOrThrow(_cursor, "professionalId");
                    final int _cursorIndexOfBio = CursorUtil.getColumnIndexOrThrow(_cursor, "bio");
                    final int _cursorIndexOfTwitter = CursorUtil.getColumnIndexOrThrow(_cursor, "twitter");
                    final int _cursorIndexOfLinkedin = CursorUtil.getColumnIndexOrThrow(_cursor, "linkedin");
                    final int _cursorIndexOfInstagram = CursorUtil.getColumnIndexOrThrow(_cursor, "instagram");
                    final int _cursorIndexOfFacebook = CursorUtil.getColumnIndexOrThrow(_cursor, "facebook");
                    final int _cursorIndexOfYoutube = CursorUtil.getColumnIndexOrThrow(_cursor, "youtube");
                    final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
                    final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
                    final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
                    final int _cursorIndexOfCachedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "cachedAt");
                    // Assigned on exactly one of the two branches below, so every path through the
                    // if sets it before the return.
                    final ProfessionalBio _result;
                    // Only the first row is read, and any further rows are ignored.
                    if (_cursor.moveToFirst()) {
                        final String _tmpProfessionalId;
                        // Each column follows the same rule: a SQL NULL becomes a Java null,
                        // otherwise the text is read.
                        if (_cursor.isNull(_cursorIndexOfProfessionalId)) {
                            _tmpProfessionalId = null;
                        } else {
                            _tmpProfessionalId = _cursor.getString(_cursorIndexOfProfessionalId);
                        }
                        final String _tmpBio;
                        if (_cursor.isNull(_cursorIndexOfBio)) {
                            _tmpBio = null;
                        } else {
                            _tmpBio = _cursor.getString(_cursorIndexOfBio);
                        }
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfTwitter)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfTwitter);
                        }
                        // The stored text goes back through fromJson, the inverse of toJson in
                        // bind. A NULL column passes null to it.
                        final Uri _tmpTwitter = __uriConverter.fromJson(_tmp);
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfLinkedin)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfLinkedin);
                        }
                        final Uri _tmpLinkedin = __uriConverter.fromJson(_tmp_1);
                        final String _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfInstagram)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getString(_cursorIndexOfInstagram);
                        }
                        final Uri _tmpInstagram = __uriConverter.fromJson(_tmp_2);
                        final String _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfFacebook)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getString(_cursorIndexOfFacebook);
                        }
                        final Uri _tmpFacebook = __uriConverter.fromJson(_tmp_3);
                        final String _tmp_4;
                        if (_cursor.isNull(_cursorIndexOfYoutube)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getString(_cursorIndexOfYoutube);
                        }
                        final Uri _tmpYoutube = __uriConverter.fromJson(_tmp_4);
                        final String _tmpPosition;
                        if (_cursor.isNull(_cursorIndexOfPosition)) {
                            _tmpPosition = null;
                        } else {
                            _tmpPosition = _cursor.getString(_cursorIndexOfPosition);
                        }
                        // The constructor takes only the eight content fields. The three
                        // timestamps get their values solely from the setters that follow.
                        _result = new ProfessionalBio(_tmpProfessionalId,_tmpBio,_tmpTwitter,_tmpLinkedin,_tmpInstagram,_tmpFacebook,_tmpYoutube,_tmpPosition);
                        // The timestamps are read only after the object exists, because they are
                        // set through setters, not passed to the constructor.
                        final String _tmp_5;
                        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                            _tmp_5 = null;
                        } else {
                            _tmp_5 = _cursor.getString(_cursorIndexOfCreatedAt);
                        }
                        // parseDateTime receives null when the column is NULL, and its result is
                        // set as is.
                        final DateTime _tmpCreatedAt = __dateConverter.parseDateTime(_tmp_5);
                        _result.setCreatedAt(_tmpCreatedAt);
                        final String _tmp_6;
                        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                            _tmp_6 = null;
                        } else {
                            _tmp_6 = _cursor.getString(_cursorIndexOfUpdatedAt);
                        }
                        final DateTime _tmpUpdatedAt = __dateConverter.parseDateTime(_tmp_6);
                        // updatedAt is read and set the same way as createdAt.
                        _result.setUpdatedAt(_tmpUpdatedAt);
                        final String _tmp_7;
                        if (_cursor.isNull(_cursorIndexOfCachedAt)) {
                            _tmp_7 = null;
                        } else {
                            _tmp_7 = _cursor.getString(_cursorIndexOfCachedAt);
                        }
                        final DateTime _tmpCachedAt = __dateConverter.parseDateTime(_tmp_7);
                        // The last column read. After this the object matches the row that bind
                        // wrote.
                        _result.setCachedAt(_tmpCachedAt);
                    } else {
                        // No row has this id, which includes the case where a null id was bound.
                        // The LiveData then emits null.
                        _result = null;
                    }
                    // Returned before the finally block closes the cursor. The entity holds copied
                    // values, not cursor references.
                    return _result;
                } finally {
                    // The cursor is closed on the found path, the not-found path, and when mapping
                    // throws.
                    _cursor.close();
                }
            }

            // Runs when the garbage collector reclaims this Callable, which happens after the
            // LiveData holding it is gone. Only then does the shared query go back to the pool.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }
}
