/*
 * Stores and reads CenterItem rows through Room. A single insertion adapter turns each item into
 * an INSERT OR REPLACE with sixteen positional parameters: booleans become 0 or 1, the image goes
 * through AvatarAdapter to JSON, and the three timestamps go through DateConverter to strings.
 * insert and insertAll run that adapter inside a database transaction. get reads one row back as
 * LiveData and reverses the same conversions, and getPagingSource pages items for one pagination
 * key in their stored order. Both converters serve the write and the read paths, so any format
 * change must stay readable by the other side.
 */
package app.data.local.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.util.CursorUtil;

import app.activity.converter.AvatarAdapter;
import app.activity.converter.DateConverter;

import com.beldavik.old.core.data.local.model.Avatar;
import com.beldavik.old.core.data.local.model.CenterItem;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

public final class CenterItemRoomDao implements CenterItemDao {

    /**
     * Serializes the image to JSON in the insertion adapter's bind and parses it back with
     * fromJson in get, so both directions must agree on the format.
     */
    public final AvatarAdapter avatarConverter = new AvatarAdapter();

    /**
     * Formats createdAt, updatedAt and cachedAt to strings on write and parses them on read in
     * get; one instance is shared by both paths.
     */
    public final DateConverter dateConverter = new DateConverter();

    /**
     * Supplies the transactions for the inserts, the query execution in get and the invalidation
     * tracker that drives the LiveData.
     */
    public final RoomDatabase database;

    /**
     * Built once in the constructor and reused by both insert and insertAll, so both write paths
     * share the same SQL and binding rules.
     */
    public final EntityInsertionAdapter<CenterItem> insertionAdapter;

    public CenterItemRoomDao(RoomDatabase database) {
        this.database = database;
        // The adapter binds its fields by position, so the order of the bind calls below must
        // match the column list in createQuery exactly.
        insertionAdapter = new EntityInsertionAdapter<CenterItem>(database) {
            @Override
            public String createQuery() {
                // On a key conflict the existing row is replaced instead of the insert failing, so
                // inserting an item again overwrites it. The sixteen placeholders map one to one
                // to the numbered bind calls.
                return "INSERT OR REPLACE INTO `CenterItem` (`id`,`name`,`removed`,`highlighted`,`prepayPrice`,`vat`,`captionForCustomers`,`description`,`currencyCode`,`stock`,`evteNorId`,`centerCategoryId`,`image`,`createdAt`,`updatedAt`,`cachedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, CenterItem value) {
                // Parameter indexes are 1-based. Every nullable field follows the same pattern: a
                // null getter result is bound as SQL NULL, anything else is bound with the
                // matching typed setter.
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
                if (value.getName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getName());
                }

                // Booleans become integers: true binds 1, false binds 0, null binds NULL. get
                // reverses this with != 0, so any nonzero stored value reads back as true.
                final Integer _tmp = value.getRemoved() == null ? null : (value.getRemoved() ? 1 : 0);
                if (_tmp == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindLong(3, _tmp);
                }

                final Integer _tmp_1 = value.getHighlighted() == null ? null : (value.getHighlighted() ? 1 : 0);
                if (_tmp_1 == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindLong(4, _tmp_1);
                }
                // The price is bound as a double, but get reads the column back with getFloat into
                // a Float.
                if (value.getPrepayPrice() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindDouble(5, value.getPrepayPrice());
                }
                if (value.getVat() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getVat());
                }
                if (value.getCaptionForCustomers() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getCaptionForCustomers());
                }
                if (value.getDescription() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getDescription());
                }
                if (value.getCurrencyCode() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getCurrencyCode());
                }
                // Stock is written with bindLong and read back in get with getInt.
                if (value.getStock() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindLong(10, value.getStock());
                }
                if (value.getEvteNorId() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getEvteNorId());
                }
                if (value.getCenterCategoryId() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getCenterCategoryId());
                }
                // The image is stored as the converter's JSON text. If toJson returns null, the
                // column gets NULL.
                final String _tmp_2 = avatarConverter.toJson(value.getImage());
                if (_tmp_2 == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, _tmp_2);
                }

                // Each timestamp is stored as the converter's formatted string. A null result from
                // formatDateTime leaves the column NULL, and get hands that null straight to
                // parseDateTime.
                final String _tmp_3 = dateConverter.formatDateTime(value.getCreatedAt());
                if (_tmp_3 == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, _tmp_3);
                }

                final String _tmp_4 = dateConverter.formatDateTime(value.getUpdatedAt());
                if (_tmp_4 == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, _tmp_4);
                }

                final String _tmp_5 = dateConverter.formatDateTime(value.getCachedAt());
                if (_tmp_5 == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, _tmp_5);
                }
            }
        };
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        new AtomicBoolean(false);
    }

    @Override
    public void insertAll(List<? extends CenterItem> entities) {
        // Checks that the caller is not inside a suspending transaction before opening a blocking
        // one.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertionAdapter.insert(entities);
            // Marking success only after the whole list has been inserted means an exception from
            // any element skips this line. The finally block then ends the transaction unmarked,
            // which rolls back the entire batch, including rows already written.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public DataSource.Factory<Integer, CenterItem> getPagingSource(String paginationKey) {
        // Keeps only the items that have an index entry for the given key, and orders them by the
        // stored paginationIndex. For example, entries with indexes 0, 1 and 2 for key "k" yield
        // their items in that order, whatever their ids.
        String _sql = "SELECT DISTINCT * FROM centeritem INNER JOIN paginationindex ON paginationIndex.id = centeritem.id AND paginationIndex.paginationKey = ? ORDER BY paginationIndex.paginationIndex ASC";
        // The statement is acquired and bound once here, and is then shared by every data source
        // the returned factory creates.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindString(_argIndex, paginationKey);


        return new DataSource.Factory<Integer, CenterItem>() {
            @Override
            public DataSource create() {
                // Each data source gets this DAO, the database, the shared statement and both
                // table names centeritem and paginationindex.
                return new CenterItemDataSource(CenterItemRoomDao.this, database, _statement, false, true, "centeritem", "paginationindex");
            }
        };
    }

    @Override
    public void insert(CenterItem entity) {
        // Single-item version of insertAll, using the same transaction pattern: if the insert
        // throws, the transaction ends without being marked successful, so nothing is committed.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertionAdapter.insert(entity);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public LiveData<CenterItem> get(String id) {
        final String _sql = "SELECT * FROM centeritem WHERE id = ?";

        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null id is bound as NULL. Because "id = NULL" is never true in SQL, that query finds
        // no row and the LiveData emits null.
        if (id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, id);
        }

        // The tracker re-runs the callable whenever the centeritem table is invalidated, for
        // example after insert or insertAll. Observers therefore receive a fresh CenterItem, or
        // null, after each write.
        return database.getInvalidationTracker().createLiveData(new String[]{"centeritem"}, false, new Callable<CenterItem>() {
            @Override
            public CenterItem call() throws Exception {
                // The same acquired statement is run again on each re-query, and the cursor it
                // produces is closed in the finally block below.
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // Columns are located by name rather than position, so the projection's order
                    // does not matter. A missing column throws before any row is read.
                    final int idIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int nameIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int removedIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "removed");
                    final int highlightedIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "highlighted");
                    final int prepayPriceIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "prepayPrice");
                    final int vatIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "vat");
                    final int captionForCustomersIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "captionForCustomers");
                    final int descriptionIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                    final int currencyCodeIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "currencyCode");
                    final int stockIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "stock");
                    final int evteNorIdIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "evteNorId");
                    final int centerCategoryIdIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "centerCategoryId");
                    final int imageIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
                    final int createdAtIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
                    final int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
                    final int cachedAtIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "cachedAt");

                    final CenterItem _result;
                    // Only the first row is used. Since the lookup is by id, at most one match is
                    // expected, and an empty result makes _result null.
                    if (_cursor.moveToFirst()) {
                        final String _tmpId = _cursor.isNull(idIndex) ? null : _cursor.getString(idIndex);
                        final String _tmpName = _cursor.isNull(nameIndex) ? null : _cursor.getString(nameIndex);
                        final Boolean _tmpRemoved;
                        final Integer _tmp;
                        if (_cursor.isNull(removedIndex)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(removedIndex);
                        }
                        // Stored 1 becomes true, 0 becomes false, and NULL stays null. For
                        // example, a stored 2 also reads as true.
                        _tmpRemoved = _tmp == null ? null : _tmp != 0;
                        final Boolean _tmpHighlighted;
                        final Integer _tmp_1;
                        if (_cursor.isNull(highlightedIndex)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getInt(highlightedIndex);
                        }
                        _tmpHighlighted = _tmp_1 == null ? null : _tmp_1 != 0;
                        final Float _tmpPrepayPrice;
                        if (_cursor.isNull(prepayPriceIndex)) {
                            _tmpPrepayPrice = null;
                        } else {
                            _tmpPrepayPrice = _cursor.getFloat(prepayPriceIndex);
                        }
                        final String _tmpVat;
                        if (_cursor.isNull(vatIndex)) {
                            _tmpVat = null;
                        } else {
                            _tmpVat = _cursor.getString(vatIndex);
                        }
                        final String _tmpCaptionForCustomers;
                        if (_cursor.isNull(captionForCustomersIndex)) {
                            _tmpCaptionForCustomers = null;
                        } else {
                            _tmpCaptionForCustomers = _cursor.getString(captionForCustomersIndex);
                        }
                        final String _tmpDescription;
                        if (_cursor.isNull(descriptionIndex)) {
                            _tmpDescription = null;
                        } else {
                            _tmpDescription = _cursor.getString(descriptionIndex);
                        }
                        final String _tmpCurrencyCode;
                        if (_cursor.isNull(currencyCodeIndex)) {
                            _tmpCurrencyCode = null;
                        } else {
                            _tmpCurrencyCode = _cursor.getString(currencyCodeIndex);
                        }
                        final Integer _tmpStock;
                        if (_cursor.isNull(stockIndex)) {
                            _tmpStock = null;
                        } else {
                            _tmpStock = _cursor.getInt(stockIndex);
                        }
                        final String _tmpEvteNorId;
                        if (_cursor.isNull(evteNorIdIndex)) {
                            _tmpEvteNorId = null;
                        } else {
                            _tmpEvteNorId = _cursor.getString(evteNorIdIndex);
                        }
                        final String _tmpCenterCategoryId;
                        if (_cursor.isNull(centerCategoryIdIndex)) {
                            _tmpCenterCategoryId = null;
                        } else {
                            _tmpCenterCategoryId = _cursor.getString(centerCategoryIdIndex);
                        }
                        final Avatar _tmpImage;
                        final String _tmp_2;
                        if (_cursor.isNull(imageIndex)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getString(imageIndex);
                        }
                        // fromJson is called even when the column was NULL, so the converter
                        // itself decides what a null input produces.
                        _tmpImage = avatarConverter.fromJson(_tmp_2);
                        // The constructor takes the thirteen non-timestamp fields. The three
                        // timestamps are parsed and applied afterwards through setters.
                        _result = new CenterItem(_tmpId, _tmpName, _tmpRemoved, _tmpHighlighted, _tmpPrepayPrice, _tmpVat, _tmpCaptionForCustomers, _tmpDescription, _tmpCurrencyCode, _tmpStock, _tmpEvteNorId, _tmpCenterCategoryId, _tmpImage);
                        final String _tmpCreatedAt;
                        if (_cursor.isNull(createdAtIndex)) {
                            _tmpCreatedAt = null;
                        } else {
                            _tmpCreatedAt = _cursor.getString(createdAtIndex);
                        }
                        // parseDateTime receives the raw string, or null for a NULL column, and
                        // its result is stored unchanged.
                        _result.setCreatedAt(dateConverter.parseDateTime(_tmpCreatedAt));
                        final String _tmpUpdatedAt;
                        if (_cursor.isNull(updatedAtIndex)) {
                            _tmpUpdatedAt = null;
                        } else {
                            _tmpUpdatedAt = _cursor.getString(updatedAtIndex);
                        }
                        _result.setUpdatedAt(dateConverter.parseDateTime(_tmpUpdatedAt));
                        final String _tmpCachedAt;
                        if (_cursor.isNull(cachedAtIndex)) {
                            _tmpCachedAt = null;
                        } else {
                            _tmpCachedAt = _cursor.getString(cachedAtIndex);
                        }
                        _result.setCachedAt(dateConverter.parseDateTime(_tmpCachedAt));
                    } else {
                        // No row found, so the LiveData emits null rather than an empty item.
                        _result = null;
                    }
                    return _result;
                } finally {
                    // Closing in finally releases the cursor even when a column lookup or
                    // conversion throws.
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                // Returns the acquired statement to its pool only when this callable is finalized.
                // Until then, every re-query reuses it.
                _statement.release();
            }
        });
    }
}
