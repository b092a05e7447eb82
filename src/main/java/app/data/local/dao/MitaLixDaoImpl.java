/*
 * Stores and reads MitaLix story rows in SQLite through Room. Writes go through one insertion
 * adapter whose bind step turns the four date fields into text with DateConverter and the image
 * into JSON with ImageAdapter, then runs a replacing insert inside a transaction. Reads take one
 * of two paths. get watches a single row by id through LiveData and decodes the columns back with
 * the same converter instances. getPagingSource hands out a factory whose MitaLixPagingSource
 * objects reach those converters through a back reference to this DAO. deleteAll uses one pooled
 * DELETE statement.
 */
package app.data.local.dao;

import static androidx.room.util.CursorUtil.getColumnIndexOrThrow;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import app.activity.converter.DateConverter;
import app.activity.converter.ImageAdapter;

import com.beldavik.old.core.data.local.model.MitaLix;
import com.beldavik.old.core.data.local.model.Image;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.paging.DataSource;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import org.joda.time.DateTime;

/**
 * DAO for the MitaLix table. It writes rows with a replacing insert, empties the table, and
 * reads either one story by id or a list ordered by pagination index.
 */
public final class MitaLixDaoImpl implements MitaLixDao {
    /**
     * Database that every statement, transaction and invalidation listener here runs against; it
     * is also passed on to each MitaLixPagingSource.
     */
    public final RoomDatabase __db;

    /**
     * Built once in the constructor and reused by insert and insertAll; its bind is called once
     * for each entity written.
     */
    public final EntityInsertionAdapter<MitaLix> __insertionAdapterOfMitaLix;

    /**
     * The same converter writes and reads publishAt, createdAt, updatedAt and cachedAt. Rows
     * already stored keep the text form it produced, so changing its format changes how older rows
     * read back. MitaLixPagingSource also reads through this field via its factory reference.
     */
    public final DateConverter __dateTimeConverter = new DateConverter();

    /**
     * Image is kept in one text column: toJson on write, fromJson on read. MitaLixPagingSource
     * reaches this instance through its factory reference, so it has to stay accessible from that
     * class.
     */
    public final ImageAdapter __imageConverter = new ImageAdapter();

    /**
     * Pooled DELETE statement: acquire() hands out the compiled statement and release() returns
     * it, so each deleteAll must pair the two.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    /**
     * Field initializers have already set both converters before this body runs, so the bind code
     * below can use them; both statement holders capture __db.
     */
    public MitaLixDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfMitaLix = new EntityInsertionAdapter<MitaLix>(__db) {
            @Override
            public String createQuery() {
                // With OR REPLACE, a new row that clashes with a stored one on a unique constraint
                // deletes and replaces it instead of raising a conflict error.
                return "INSERT OR REPLACE INTO `MitaLix` (`id`,`centerId`,`evteNorId`,`title`,`content`,`youtubeId`,`publishAt`,`shareUrl`,`image`,`createdAt`,`updatedAt`,`cachedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, MitaLix value) {
                // Positions follow the column list above: 1 id, 2 centerId, 3 evteNorId, 4
                // title, 5 content, 6 youtubeId, 7 publishAt, 8 shareUrl, 9 image, 10 createdAt,
                // 11 updatedAt, 12 cachedAt. Each field takes the first branch when it is null.
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
                if (value.getCenterId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getCenterId());
                }
                if (value.getEvteNorId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getEvteNorId());
                }
                if (value.getTitle() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getTitle());
                }
                if (value.getContent() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getContent());
                }
                if (value.getYoutubeId() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getYoutubeId());
                }
                // A null result from formatDateTime is written as SQL NULL rather than as text,
                // and on read that NULL goes back through parseDateTime.
                final String _tmp = __dateTimeConverter.formatDateTime(value.getPublishAt());
                if (_tmp == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, _tmp);
                }
                if (value.getShareUrl() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getShareUrl());
                }
                // Whatever toJson returns is stored verbatim in the image column; a null result
                // becomes SQL NULL and later reaches fromJson as null.
                final String _tmp_1 = __imageConverter.toJson(value.getImage());
                if (_tmp_1 == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, _tmp_1);
                }
                // createdAt, updatedAt and cachedAt go through the same formatDateTime as
                // publishAt, so all four date columns share one text format.
                final String _tmp_2 = __dateTimeConverter.formatDateTime(value.getCreatedAt());
                if (_tmp_2 == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, _tmp_2);
                }
                final String _tmp_3 = __dateTimeConverter.formatDateTime(value.getUpdatedAt());
                if (_tmp_3 == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, _tmp_3);
                }
                final String _tmp_4 = __dateTimeConverter.formatDateTime(value.getCachedAt());
                if (_tmp_4 == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, _tmp_4);
                }
            }
        };
        // Unused flags
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        // This DELETE has no WHERE clause, so it removes every story. The lowercase "mitalix"
        // names the same table as `MitaLix` above, because SQLite table names are
        // case-insensitive.
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM mitalix";
                return _query;
            }
        };
    }

    /**
     * Each call to a() builds a new MitaLixPagingSource. All of them share the one _statement
     * bound here with paginationKey.
     */
    @Override
    public DataSource.Factory<Integer, MitaLix> getPagingSource(final String paginationKey) {
        // The ? is the paginationKey. Each story is matched to index rows that share its id and
        // carry that key, and rows come out in ascending paginationIndex order. A story with no
        // index row for this key never appears. paginationIndex and paginationindex name the same
        // table because SQLite identifiers are case-insensitive.
        final String _sql = "SELECT DISTINCT * FROM mitalix INNER JOIN paginationindex ON paginationIndex.id = mitalix.id AND paginationIndex.paginationKey = ? ORDER BY paginationIndex.paginationIndex ASC";
        // The key is bound only once, when the factory is made, so reading a different
        // paginationKey needs a new getPagingSource call.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindString(_argIndex, paginationKey);
        return new DataSource.Factory<Integer, MitaLix>() {
            @Override
            public DataSource create() {
                // false for inTransaction means page queries run without a wrapping transaction;
                // true for computeCount makes the source count the total rows. A write to either
                // named table invalidates the current source, and the pager then asks this factory
                // for a new one.
                return new MitaLixPagingSource(MitaLixDaoImpl.this, MitaLixDaoImpl.this.__db, _statement, false, true, "mitalix", "paginationindex");
            }
        };
    }

    /**
     * Writes the whole list in one transaction, so either every row lands or, if any bind or
     * insert throws, none do. An empty list opens and commits an empty transaction.
     */
    @Override
    public void insertAll(final List<? extends MitaLix> list) {
        // setTransactionSuccessful() is only reached if every insert succeeded. If the adapter throws partway through the
        // list, only endTransaction() in the finally runs.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfMitaLix.insert(list);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Single-row form of insertAll, with the same replacing insert and the same commit rule.
     */
    @Override
    public void insert(final MitaLix mitaLix) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfMitaLix.insert(mitaLix);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Once the delete commits, Room's invalidation tracker sees mitalix change: live get() queries
     * re-run and open paging sources are invalidated.
     */
    @Override
    public void deleteAll() {
        __db.assertNotSuspendingTransaction();
        // The statement is obtained before the try and handed back with release() in the finally, so it
        // is returned even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    @Override
    public LiveData<MitaLix> get(final String id) {
        // A null id binds NULL, and id = NULL is never true in SQL, so the LiveData then always
        // yields null.
        final String _sql = "SELECT * FROM mitalix WHERE id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, id);
        }
        // The callable runs on a background executor when the LiveData becomes active and again
        // after each committed change to mitalix, reusing the one bound _statement each time;
        // false means no transaction wraps the read.
        return __db.getInvalidationTracker().createLiveData(new String[]{"mitalix"}, false, new Callable<MitaLix>() {
            @Override
            public MitaLix call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Columns are found by name, so their order in the table does not matter, but
                    // a renamed or missing column makes every read throw IllegalArgumentException.
                    final int _cursorIndexOfId = getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfCenterId = getColumnIndexOrThrow(_cursor, "centerId");
                    final int _cursorIndexOfEvteNorId = getColumnIndexOrThrow(_cursor, "evteNorId");
                    final int _cursorIndexOfTitle = getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfContent = getColumnIndexOrThrow(_cursor, "content");
                    final int _cursorIndexOfYoutubeId = getColumnIndexOrThrow(_cursor, "youtubeId");
                    final int _cursorIndexOfPublishAt = getColumnIndexOrThrow(_cursor, "publishAt");
                    final int _cursorIndexOfShareUrl = getColumnIndexOrThrow(_cursor, "shareUrl");
                    final int _cursorIndexOfImage = getColumnIndexOrThrow(_cursor, "image");
                    final int _cursorIndexOfCreatedAt = getColumnIndexOrThrow(_cursor, "createdAt");
                    final int _cursorIndexOfUpdatedAt = getColumnIndexOrThrow(_cursor, "updatedAt");
                    final int _cursorIndexOfCachedAt = getColumnIndexOrThrow(_cursor, "cachedAt");
                    final MitaLix _result;
                    // Only the first row is mapped. When no row matches, observers receive null,
                    // for example right after deleteAll.
                    if(_cursor.moveToFirst()) {
                        final String _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        }
                        final String _tmpCenterId;
                        if (_cursor.isNull(_cursorIndexOfCenterId)) {
                            _tmpCenterId = null;
                        } else {
                            _tmpCenterId = _cursor.getString(_cursorIndexOfCenterId);
                        }
                        final String _tmpEvteNorId;
                        if (_cursor.isNull(_cursorIndexOfEvteNorId)) {
                            _tmpEvteNorId = null;
                        } else {
                            _tmpEvteNorId = _cursor.getString(_cursorIndexOfEvteNorId);
                        }
                        final String _tmpTitle;
                        if (_cursor.isNull(_cursorIndexOfTitle)) {
                            _tmpTitle = null;
                        } else {
                            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        }
                        final String _tmpContent;
                        if (_cursor.isNull(_cursorIndexOfContent)) {
                            _tmpContent = null;
                        } else {
                            _tmpContent = _cursor.getString(_cursorIndexOfContent);
                        }
                        final String _tmpYoutubeId;
                        if (_cursor.isNull(_cursorIndexOfYoutubeId)) {
                            _tmpYoutubeId = null;
                        } else {
                            _tmpYoutubeId = _cursor.getString(_cursorIndexOfYoutubeId);
                        }
                        final String _tmpPublishAt;
                        if (_cursor.isNull(_cursorIndexOfPublishAt)) {
                            _tmpPublishAt = null;
                        } else {
                            _tmpPublishAt = _cursor.getString(_cursorIndexOfPublishAt);
                        }
                        // parseDateTime receives the raw text, or null for a NULL column; its
                        // return value becomes publishAt.
                        final DateTime _tmpPublishAt_1 = __dateTimeConverter.parseDateTime(_tmpPublishAt);
                        final String _tmpShareUrl;
                        if (_cursor.isNull(_cursorIndexOfShareUrl)) {
                            _tmpShareUrl = null;
                        } else {
                            _tmpShareUrl = _cursor.getString(_cursorIndexOfShareUrl);
                        }
                        final Image _tmpImage;
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfImage)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfImage);
                        }
                        _tmpImage = __imageConverter.fromJson(_tmp);
                        // The constructor takes only the nine content fields. The three timestamps
                        // are set afterwards through setters, so MitaLix must keep them
                        // settable.
                        _result = new MitaLix(_tmpId,_tmpCenterId,_tmpEvteNorId,_tmpTitle,_tmpContent,_tmpYoutubeId,_tmpPublishAt_1,_tmpShareUrl,_tmpImage);
                        final String _tmpCreatedAt;
                        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                            _tmpCreatedAt = null;
                        } else {
                            _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
                        }
                        _result.setCreatedAt(__dateTimeConverter.parseDateTime(_tmpCreatedAt));
                        final String _tmpUpdatedAt;
                        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                            _tmpUpdatedAt = null;
                        } else {
                            _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
                        }
                        _result.setUpdatedAt(__dateTimeConverter.parseDateTime(_tmpUpdatedAt));
                        final String _tmpCachedAt;
                        if (_cursor.isNull(_cursorIndexOfCachedAt)) {
                            _tmpCachedAt = null;
                        } else {
                            _tmpCachedAt = _cursor.getString(_cursorIndexOfCachedAt);
                        }
                        _result.setCachedAt(__dateTimeConverter.parseDateTime(_tmpCachedAt));
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // The finally closes the cursor even if a converter throws partway through a
                    // row; the statement stays bound for the next re-run.
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                // The pooled statement goes back only when this callable is garbage collected,
                // because call() may run again on every table change and still needs it.
                _statement.release();
            }
        });
    }
}
