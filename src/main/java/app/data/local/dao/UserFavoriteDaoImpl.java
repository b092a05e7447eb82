/*
 * Favourite markers are written and removed through two adapters, each run inside its own
 * transaction. Three observe methods bind their arguments into pooled queries, and the
 * invalidation tracker re-runs those queries on any write to the table. Two of them report whether
 * a matching row exists, and one lists the matching resource ids in createdAt order. Each query's
 * statement returns to the pool when its Callable is finalized.
 */
package app.data.local.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.activity.converter.DateConverter;
import app.cache.model.ResourceEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Stores UserFavorite rows and answers queries that match them by resourceId and resourceType, in
 * some queries also by evteNorId.
 */
public final class UserFavoriteDaoImpl implements StatusDao {
  public final RoomDatabase database;

  /**
   * Writes all six columns. The three timestamps go through dateTimeConverter, and a null result
   * binds NULL.
   */
  public final EntityInsertionAdapter<ResourceEntity> __insertionAdapterOfResourceEntity;

  public final EntityDeletionOrUpdateAdapter<ResourceEntity> __deletionAdapterOfResourceEntity;

  public final DateConverter dateTimeConverter = new DateConverter();

  public UserFavoriteDaoImpl(RoomDatabase database) {
    this.database = database;
    this.__insertionAdapterOfResourceEntity = new EntityInsertionAdapter<ResourceEntity>(database) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that conflicts on a key is overwritten rather than rejected, so
        // inserting the same favourite twice does not fail.
        return "INSERT OR REPLACE INTO `UserFavorite` (`resourceId`,`resourceType`,`evteNorId`,`createdAt`,`updatedAt`,`cachedAt`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ResourceEntity value) {
        if (value.getResourceId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getResourceId());
        }
        if (value.getResourceType() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getResourceType());
        }
        if (value.getEvteNorId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getEvteNorId());
        }
        final String _tmp = dateTimeConverter.formatDateTime(value.getCreatedAt());
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp);
        }
        final String _tmp_1 = dateTimeConverter.formatDateTime(value.getUpdatedAt());
        if (_tmp_1 == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp_1);
        }
        final String _tmp_2 = dateTimeConverter.formatDateTime(value.getCachedAt());
        if (_tmp_2 == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp_2);
        }
      }
    };
    // Deletion matches only resourceId and resourceType. It removes matching rows whatever their
    // evteNorId.
    this.__deletionAdapterOfResourceEntity = new EntityDeletionOrUpdateAdapter<ResourceEntity>(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM `UserFavorite` WHERE `resourceId` = ? AND `resourceType` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ResourceEntity value) {
        if (value.getResourceId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getResourceId());
        }
        if (value.getResourceType() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getResourceType());
        }
      }
    };
    new AtomicBoolean(false);
  }

  @Override
  public void insert(ResourceEntity item) {
    // Uses the same commit rule as delete(): the upsert commits only if it returns.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      __insertionAdapterOfResourceEntity.insert(item);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void delete(ResourceEntity element) {
    // endTransaction() runs in finally even if the delete throws. setTransactionSuccessful() is reached only after the delete returns.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // handle() binds only resourceId and resourceType from the element. The deleted-row count it
      // returns is dropped, so deleting an absent favourite does nothing and raises no error.
      __deletionAdapterOfResourceEntity.handle(element);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public LiveData<Boolean> observeIsEnabled(String resourceId, String resourceType) {
    // Ignores evteNorId, so a favourite stored under any evteNorId counts. EXISTS yields exactly
    // one row holding 0 or 1, so the mapping below gives false or true. LIMIT 1 lets the subquery
    // stop at the first match.
    final String _sql = "SELECT EXISTS(SELECT * FROM userfavorite WHERE resourceId = ? AND resourceType = ? LIMIT 1)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, resourceId);
    _argIndex = 2;
    _statement.bindString(_argIndex, resourceType);
    // Re-runs on every write to userfavorite, including writes to unrelated rows, and emits the
    // recomputed flag each time.
    return database.getInvalidationTracker().createLiveData(new String[] {"userfavorite"}, false, new Callable<Boolean>() {
      @Override
      public Boolean call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final Boolean _result;
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            // A non-zero value maps to true, so 1 becomes true and 0 becomes false.
            _result = _tmp == null ? null : _tmp != 0;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<Boolean> observeIsAllowed(String resourceId, String resourceType,
      String evteNorId) {
    // This works like observeIsEnabled but also requires evteNorId to match.
    final String _sql = "SELECT EXISTS(SELECT * FROM userfavorite WHERE resourceId = ? AND resourceType = ? AND evteNorId = ? LIMIT 1)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // A null resourceId binds NULL, and because = never matches NULL, the flag is then false.
    if (resourceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, resourceId);
    }
    _argIndex = 2;
    _statement.bindString(_argIndex, resourceType);
    _argIndex = 3;
    _statement.bindString(_argIndex, evteNorId);
    return database.getInvalidationTracker().createLiveData(new String[] {"userfavorite"}, false, new Callable<Boolean>() {
      @Override
      public Boolean call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final Boolean _result;
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp == null ? null : _tmp != 0;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<String>> observeValues(String resourceType, String evteNorId) {
    // createdAt holds the converter's string, so ORDER BY compares those strings as text.
    final String _sql = "SELECT resourceId FROM userfavorite WHERE evteNorId = ? AND resourceType = ? ORDER BY createdAt";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Binding follows the placeholder order in the SQL, which puts evteNorId first. That is
    // the reverse of the parameter order.
    _statement.bindString(_argIndex, evteNorId);
    _argIndex = 2;
    _statement.bindString(_argIndex, resourceType);
    return database.getInvalidationTracker().createLiveData(new String[] {"userfavorite"}, false, new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // When nothing matches, the result is an empty list. A NULL resourceId becomes a null
          // element in the list rather than being skipped.
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _item;
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getString(0);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Returns this query's pooled statement. Each observe method releases its own statement
        // the same way.
        _statement.release();
      }
    });
  }
}
