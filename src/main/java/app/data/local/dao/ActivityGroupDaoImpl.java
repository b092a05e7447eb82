/*
 * Stores and reads ActivityGroup rows in a Room table named activitygroup. Writes go through one
 * shared insert-or-replace adapter that binds eleven columns, and each write method runs inside
 * its own transaction; deleteAll clears the table through a reusable shared statement. Reads
 * return LiveData backed by Room's invalidation tracker, so each query re-runs whenever the
 * activitygroup table changes. Every read rebuilds entities the same way: eight fields go through
 * the constructor, then the three timestamps through setters. Avatar JSON and the timestamps pass
 * through the two converter fields, both when binding and when reading.
 */
package app.data.local.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.activity.converter.AvatarAdapter;
import app.activity.converter.DateConverter;

import com.beldavik.old.core.data.local.model.ActivityGroup;
import com.beldavik.old.core.data.local.model.Avatar;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import org.joda.time.DateTime;

/**
 * Implements ActivityGroupDao over a single RoomDatabase. The converter instances are created once
 * per DAO and shared by the insert adapter and every reader.
 */
public final class ActivityGroupDaoImpl implements ActivityGroupDao {
    /**
     * Used for transactions, for running cursors, and for the invalidation tracker that drives the
     * LiveData reads.
     */
    public final RoomDatabase database;

    /**
     * Binds an ActivityGroup to the eleven placeholders in column order; insert and insertAll both
     * write through this adapter.
     */
    public final EntityInsertionAdapter<ActivityGroup> insertionAdapter;

    /**
     * Turns an Avatar into the JSON text stored in the avatar column and back again; bind and all
     * three readers use this one instance.
     */
    public final AvatarAdapter avatarConverter = new AvatarAdapter();

    /**
     * Formats DateTime values to text for createdAt, updatedAt and cachedAt, and parses that text
     * back when rows are read.
     */
    public final DateConverter dateTimeConverter = new DateConverter();

    /**
     * Pooled DELETE statement. Each acquire must be paired with a release, which deleteAll does on
     * both its success and failure paths.
     */
    public final SharedSQLiteStatement deleteAllStatement;

    public ActivityGroupDaoImpl(RoomDatabase database) {
        this.database = database;
        // INSERT OR REPLACE means a row that conflicts on a unique or primary key is deleted and
        // the new one inserted. Saving the same group again therefore overwrites it rather than
        // failing.
        this.insertionAdapter = new EntityInsertionAdapter<ActivityGroup>(database) {
            @Override
            public String createQuery() {
                // The column order here fixes the placeholder indexes 1 to 11 used in bind. Adding
                // or reordering a column means changing both together.
                return "INSERT OR REPLACE INTO `ActivityGroup` (`id`,`name`,`evteNorId`,`removed`,`description`,`orderIndex`,`parentActivitiesGroupId`,`avatar`,`createdAt`,`updatedAt`,`cachedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, ActivityGroup value) {
                // Each nullable field is checked first and bound as SQL NULL when absent, so a
                // missing value is stored as NULL rather than passed to bindString.
                if (value.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getId());
                }
                if (value.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getName());
                }
                if (value.getEvteNorId() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getEvteNorId());
                }
                // The Boolean removed is stored as an integer: true becomes 1, false becomes 0,
                // and null stays NULL, so the column keeps all three states.
                final Integer _tmp;
                if (value.getRemoved() == null) {
                    _tmp = null;
                } else {
                    _tmp = value.getRemoved() ? 1 : 0;
                }
                if (_tmp == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, _tmp);
                }
                if (value.getDescription() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getDescription());
                }
                if (value.getOrderIndex() == null) {
                    statement.bindNull(6);
                } else {
                    // orderIndex widens from Integer to long for binding; the readers narrow it
                    // back with getInt.
                    statement.bindLong(6, value.getOrderIndex());
                }
                if (value.getParentActivitiesGroupId() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.getParentActivitiesGroupId());
                }
                // The avatar is serialized before binding. Whatever string the converter returns
                // is stored, and a null result is bound as NULL.
                final String _tmp_1 = avatarConverter.toJson(value.getAvatar());
                if (_tmp_1 == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, _tmp_1);
                }
                // Timestamps are stored as the text the converter produces, and a null result is
                // bound as NULL. The readers parse this text back with the same converter.
                final String _tmp_2 = dateTimeConverter.formatDateTime(value.getCreatedAt());
                if (_tmp_2 == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, _tmp_2);
                }
                final String _tmp_3 = dateTimeConverter.formatDateTime(value.getUpdatedAt());
                if (_tmp_3 == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, _tmp_3);
                }
                final String _tmp_4 = dateTimeConverter.formatDateTime(value.getCachedAt());
                if (_tmp_4 == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, _tmp_4);
                }
            }
        };
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        // The DELETE has no WHERE clause, so it removes every row, including rows whose removed
        // flag is set.
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // SQLite matches table names without regard to case, so this is the same table the
                // insert writes to as `ActivityGroup`.
                final String _query = "DELETE FROM activitygroup";
                return _query;
            }
        };
    }

    @Override
    public void insertAll(List<? extends ActivityGroup> activityGroups) {
        // Room's guard against calling this blocking write from inside a suspending transaction on
        // the same thread.
        this.database.assertNotSuspendingTransaction();
        // One transaction wraps the whole list. If any row fails, endTransaction runs without
        // setTransactionSuccessful and every row of the call is rolled back, so the list is
        // written entirely or not at all; an empty list commits nothing.
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(activityGroups);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        this.database.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction begins, so both exit paths below must
        // release it.
        final SupportSQLiteStatement _stmt = this.deleteAllStatement.acquire();
        this.database.beginTransaction();
        try {
            // The count of deleted rows that this returns is discarded.
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } catch (Throwable t) {
            this.database.endTransaction();
            this.deleteAllStatement.release(_stmt);
            throw t;
        }
        // This point is reached only after setTransactionSuccessful, so ending the transaction
        // here commits the delete.
        this.database.endTransaction();
        // release the shared statement for reuse
        this.deleteAllStatement.release(_stmt);
    }

    @Override
    public void insert(ActivityGroup entity) {
        this.database.assertNotSuspendingTransaction();
        // Same pattern as insertAll for a single row: if the insert throws, the transaction rolls
        // back and the table is unchanged.
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(entity);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public LiveData<ActivityGroup> get(String id) {
        // SQL NULL never equals anything, so get(null) matches no row and the LiveData emits null.
        final String _sql = "SELECT * FROM activitygroup WHERE id = ?";
        // A pooled query with one argument slot. It stays bound for the LiveData's lifetime,
        // because every re-run of call() reuses it, and goes back to the pool in finalize.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, id);
        }
        // The LiveData re-runs call() whenever the activitygroup table is invalidated, for example
        // after insert, insertAll or deleteAll. The false argument means the query is not run
        // inside a transaction.
        return database.getInvalidationTracker().createLiveData(new String[] {
                "activitygroup"}, false, new Callable<ActivityGroup>() {
            @Override
            public ActivityGroup call() throws Exception {
                // Each re-run opens a fresh cursor from the same bound statement, and the finally
                // block closes it even if mapping throws.
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // Columns are located by name, so the column order of SELECT * does not
                    // matter. A missing column throws instead of reading the wrong field.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfEvteNorId = CursorUtil.getColumnIndexOrThrow(_cursor, "evteNorId");
                    final int _cursorIndexOfRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "removed");
                    final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                    final int _cursorIndexOfOrderIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "orderIndex");
                    final int _cursorIndexOfParentActivitiesGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentActivitiesGroupId");
                    final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
                    final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
                    final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
                    final int _cursorIndexOfCachedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "cachedAt");
                    final ActivityGroup _result;
                    // Only the first matching row is mapped and any further rows are ignored. When
                    // no row matches, the result is null.
                    if (_cursor.moveToFirst()) {
                        final String _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        }
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        final String _tmpEvteNorId;
                        if (_cursor.isNull(_cursorIndexOfEvteNorId)) {
                            _tmpEvteNorId = null;
                        } else {
                            _tmpEvteNorId = _cursor.getString(_cursorIndexOfEvteNorId);
                        }
                        // Reverses the insert mapping: any non-zero integer reads as true, so 2
                        // gives true and 0 gives false, while NULL stays null.
                        final Boolean _tmpRemoved;
                        final Integer _tmp;
                        if (_cursor.isNull(_cursorIndexOfRemoved)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(_cursorIndexOfRemoved);
                        }
                        if (_tmp == null) {
                            _tmpRemoved = null;
                        } else {
                            _tmpRemoved = _tmp != 0;
                        }
                        final String _tmpDescription;
                        if (_cursor.isNull(_cursorIndexOfDescription)) {
                            _tmpDescription = null;
                        } else {
                            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                        }
                        final Integer _tmpOrderIndex;
                        if (_cursor.isNull(_cursorIndexOfOrderIndex)) {
                            _tmpOrderIndex = null;
                        } else {
                            _tmpOrderIndex = _cursor.getInt(_cursorIndexOfOrderIndex);
                        }
                        final String _tmpParentActivitiesGroupId;
                        if (_cursor.isNull(_cursorIndexOfParentActivitiesGroupId)) {
                            _tmpParentActivitiesGroupId = null;
                        } else {
                            _tmpParentActivitiesGroupId = _cursor.getString(_cursorIndexOfParentActivitiesGroupId);
                        }
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfAvatar)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfAvatar);
                        }
                        // The avatar text is handed to the converter even when the column is NULL,
                        // so what a null column yields is decided by the converter.
                        final Avatar _tmpAvatar = avatarConverter.fromJson(_tmp_1);
                        // The constructor takes only the first eight columns. The three timestamps
                        // are not constructor arguments, so they are filled in by the setters
                        // below.
                        _result = new ActivityGroup(_tmpId,_tmpName,_tmpEvteNorId,_tmpRemoved,_tmpDescription,_tmpOrderIndex,_tmpParentActivitiesGroupId,_tmpAvatar);
                        final String _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getString(_cursorIndexOfCreatedAt);
                        }
                        // Each timestamp's text is parsed back by the same converter that
                        // formatted it in bind.
                        final DateTime _tmpCreatedAt = dateTimeConverter.parseDateTime(_tmp_2);
                        _result.setCreatedAt(_tmpCreatedAt);
                        final String _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getString(_cursorIndexOfUpdatedAt);
                        }
                        final DateTime _tmpUpdatedAt = dateTimeConverter.parseDateTime(_tmp_3);
                        _result.setUpdatedAt(_tmpUpdatedAt);
                        final String _tmp_4;
                        if (_cursor.isNull(_cursorIndexOfCachedAt)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getString(_cursorIndexOfCachedAt);
                        }
                        final DateTime _tmpCachedAt = dateTimeConverter.parseDateTime(_tmp_4);
                        _result.setCachedAt(_tmpCachedAt);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // Runs when the callable is garbage-collected and returns the pooled query. It can't
            // be released inside call(), because every invalidation reuses it.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public LiveData<List<ActivityGroup>> observeByCenterId(String centerId) {
        // Only top-level groups are returned, meaning rows whose parentActivitiesGroupId is NULL,
        // and removed rows are not filtered out. SQLite sorts NULL orderIndex values before any
        // number, so indexes NULL, 3 and 0 come back as NULL, 0, 3.
        final String _sql = "SELECT * FROM activitygroup WHERE evteNorId = ? AND parentActivitiesGroupId IS null ORDER BY orderIndex ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null centerId binds NULL, and evteNorId = NULL is never true, so the list is then
        // always empty.
        if (centerId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, centerId);
        }
        // Any change to the activitygroup table reloads the whole list, even a change to a row
        // outside this center.
        return database.getInvalidationTracker().createLiveData(new String[] {
                "activitygroup"}, false, new Callable<List<ActivityGroup>>() {
            @Override
            public List<ActivityGroup> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfEvteNorId = CursorUtil.getColumnIndexOrThrow(_cursor, "evteNorId");
                    final int _cursorIndexOfRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "removed");
                    final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                    final int _cursorIndexOfOrderIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "orderIndex");
                    final int _cursorIndexOfParentActivitiesGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentActivitiesGroupId");
                    final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
                    final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
                    final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
                    final int _cursorIndexOfCachedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "cachedAt");
                    // Presized to the cursor's row count. When no row matches, the result is an
                    // empty list rather than null.
                    final List<ActivityGroup> _result = new ArrayList<ActivityGroup>(_cursor.getCount());
                    // Starting before the first row, moveToNext visits every row in query order
                    // and stops after the last.
                    while(_cursor.moveToNext()) {
                        final ActivityGroup _item;
                        final String _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        }
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        final String _tmpEvteNorId;
                        if (_cursor.isNull(_cursorIndexOfEvteNorId)) {
                            _tmpEvteNorId = null;
                        } else {
                            _tmpEvteNorId = _cursor.getString(_cursorIndexOfEvteNorId);
                        }
                        final Boolean _tmpRemoved;
                        // Same integer-to-Boolean rule as in get: non-zero is true, 0 is false,
                        // NULL is null.
                        final Integer _tmp;
                        if (_cursor.isNull(_cursorIndexOfRemoved)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(_cursorIndexOfRemoved);
                        }
                        if (_tmp == null) {
                            _tmpRemoved = null;
                        } else {
                            _tmpRemoved = _tmp != 0;
                        }
                        final String _tmpDescription;
                        if (_cursor.isNull(_cursorIndexOfDescription)) {
                            _tmpDescription = null;
                        } else {
                            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                        }
                        final Integer _tmpOrderIndex;
                        if (_cursor.isNull(_cursorIndexOfOrderIndex)) {
                            _tmpOrderIndex = null;
                        } else {
                            _tmpOrderIndex = _cursor.getInt(_cursorIndexOfOrderIndex);
                        }
                        final String _tmpParentActivitiesGroupId;
                        if (_cursor.isNull(_cursorIndexOfParentActivitiesGroupId)) {
                            _tmpParentActivitiesGroupId = null;
                        } else {
                            _tmpParentActivitiesGroupId = _cursor.getString(_cursorIndexOfParentActivitiesGroupId);
                        }
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfAvatar)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfAvatar);
                        }
                        // The avatar text is converted even when NULL, exactly as in get.
                        final Avatar _tmpAvatar = avatarConverter.fromJson(_tmp_1);
                        // Same construction as in get: eight fields through the constructor, then
                        // the timestamps through setters.
                        _item = new ActivityGroup(_tmpId,_tmpName,_tmpEvteNorId,_tmpRemoved,_tmpDescription,_tmpOrderIndex,_tmpParentActivitiesGroupId,_tmpAvatar);
                        final String _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getString(_cursorIndexOfCreatedAt);
                        }
                        final DateTime _tmpCreatedAt = dateTimeConverter.parseDateTime(_tmp_2);
                        _item.setCreatedAt(_tmpCreatedAt);
                        final String _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getString(_cursorIndexOfUpdatedAt);
                        }
                        final DateTime _tmpUpdatedAt = dateTimeConverter.parseDateTime(_tmp_3);
                        _item.setUpdatedAt(_tmpUpdatedAt);
                        final String _tmp_4;
                        if (_cursor.isNull(_cursorIndexOfCachedAt)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getString(_cursorIndexOfCachedAt);
                        }
                        final DateTime _tmpCachedAt = dateTimeConverter.parseDateTime(_tmp_4);
                        _item.setCachedAt(_tmpCachedAt);
                        // Items are appended in cursor order, so the orderIndex sort from the SQL
                        // is kept in the list.
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // Returns the pooled query once the callable is collected, as in get.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public LiveData<List<ActivityGroup>> observeByParentId(String activityGroupId) {
        // Returns direct children only, not deeper levels. Unlike observeByCenterId there is no
        // evteNorId condition, and removed rows are kept. Children without an orderIndex
        // come first.
        final String _sql = "SELECT * FROM activitygroup WHERE parentActivitiesGroupId = ? ORDER BY orderIndex ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null id matches no row, because parentActivitiesGroupId = NULL is never true;
        // top-level groups are read through observeByCenterId instead.
        if (activityGroupId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, activityGroupId);
        }
        // Only the activitygroup table is watched, so inserting, replacing or deleting any group,
        // parent or child, reloads the list.
        return database.getInvalidationTracker().createLiveData(new String[] {
                "activitygroup"}, false, new Callable<List<ActivityGroup>>() {
            @Override
            public List<ActivityGroup> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfEvteNorId = CursorUtil.getColumnIndexOrThrow(_cursor, "evteNorId");
                    final int _cursorIndexOfRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "removed");
                    final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                    final int _cursorIndexOfOrderIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "orderIndex");
                    final int _cursorIndexOfParentActivitiesGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentActivitiesGroupId");
                    final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
                    final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
                    final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
                    final int _cursorIndexOfCachedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "cachedAt");
                    // Presized to the cursor's row count; when a group has no children, the result
                    // is an empty list.
                    final List<ActivityGroup> _result = new ArrayList<ActivityGroup>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final ActivityGroup _item;
                        final String _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        }
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        final String _tmpEvteNorId;
                        if (_cursor.isNull(_cursorIndexOfEvteNorId)) {
                            _tmpEvteNorId = null;
                        } else {
                            _tmpEvteNorId = _cursor.getString(_cursorIndexOfEvteNorId);
                        }
                        final Boolean _tmpRemoved;
                        // Non-zero is true, 0 is false and NULL stays null, matching how bind
                        // wrote the flag.
                        final Integer _tmp;
                        if (_cursor.isNull(_cursorIndexOfRemoved)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(_cursorIndexOfRemoved);
                        }
                        if (_tmp == null) {
                            _tmpRemoved = null;
                        } else {
                            _tmpRemoved = _tmp != 0;
                        }
                        final String _tmpDescription;
                        if (_cursor.isNull(_cursorIndexOfDescription)) {
                            _tmpDescription = null;
                        } else {
                            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                        }
                        final Integer _tmpOrderIndex;
                        if (_cursor.isNull(_cursorIndexOfOrderIndex)) {
                            _tmpOrderIndex = null;
                        } else {
                            _tmpOrderIndex = _cursor.getInt(_cursorIndexOfOrderIndex);
                        }
                        final String _tmpParentActivitiesGroupId;
                        if (_cursor.isNull(_cursorIndexOfParentActivitiesGroupId)) {
                            _tmpParentActivitiesGroupId = null;
                        } else {
                            _tmpParentActivitiesGroupId = _cursor.getString(_cursorIndexOfParentActivitiesGroupId);
                        }
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfAvatar)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfAvatar);
                        }
                        final Avatar _tmpAvatar = avatarConverter.fromJson(_tmp_1);
                        // Built the same way as in get: the constructor takes eight fields, then
                        // setters add the timestamps.
                        _item = new ActivityGroup(_tmpId,_tmpName,_tmpEvteNorId,_tmpRemoved,_tmpDescription,_tmpOrderIndex,_tmpParentActivitiesGroupId,_tmpAvatar);
                        final String _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getString(_cursorIndexOfCreatedAt);
                        }
                        final DateTime _tmpCreatedAt = dateTimeConverter.parseDateTime(_tmp_2);
                        _item.setCreatedAt(_tmpCreatedAt);
                        final String _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getString(_cursorIndexOfUpdatedAt);
                        }
                        final DateTime _tmpUpdatedAt = dateTimeConverter.parseDateTime(_tmp_3);
                        _item.setUpdatedAt(_tmpUpdatedAt);
                        final String _tmp_4;
                        if (_cursor.isNull(_cursorIndexOfCachedAt)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getString(_cursorIndexOfCachedAt);
                        }
                        final DateTime _tmpCachedAt = dateTimeConverter.parseDateTime(_tmp_4);
                        _item.setCachedAt(_tmpCachedAt);
                        // Children are appended in cursor order, so the list follows the SQL ORDER
                        // BY.
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // Releases the pooled query when the callable is collected, as the other readers do.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }
}
