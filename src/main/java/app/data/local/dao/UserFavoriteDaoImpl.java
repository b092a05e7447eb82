package app.data.local.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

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
  public final h0.z.m database;

  public final h0.z.h<ResourceEntity> __insertionAdapterOfResourceEntity;

  public final h0.z.g<ResourceEntity> __deletionAdapterOfResourceEntity;

  public final DateConverter dateTimeConverter = new DateConverter();

  public UserFavoriteDaoImpl(h0.z.m database) {
    this.database = database;
    this.__insertionAdapterOfResourceEntity = new h0.z.h<ResourceEntity>(database) {
      @Override
      public String c() {
        // Conflicting rows are replaced, so inserting the same favorite again overwrites it
        // instead of failing.
        return "INSERT OR REPLACE INTO `UserFavorite` (`resourceId`,`resourceType`,`evteNorId`,`createdAt`,`updatedAt`,`cachedAt`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void e(h0.b0.a.f statement, ResourceEntity value) {
        if (value.getResourceId() == null) {
          statement.J(1);
        } else {
          statement.k(1, value.getResourceId());
        }
        if (value.getResourceType() == null) {
          statement.J(2);
        } else {
          statement.k(2, value.getResourceType());
        }
        if (value.getEvteNorId() == null) {
          statement.J(3);
        } else {
          statement.k(3, value.getEvteNorId());
        }
        final String _tmp = dateTimeConverter.formatDateTime(value.getCreatedAt());
        if (_tmp == null) {
          statement.J(4);
        } else {
          statement.k(4, _tmp);
        }
        final String _tmp_1 = dateTimeConverter.formatDateTime(value.getUpdatedAt());
        if (_tmp_1 == null) {
          statement.J(5);
        } else {
          statement.k(5, _tmp_1);
        }
        final String _tmp_2 = dateTimeConverter.formatDateTime(value.getCachedAt());
        if (_tmp_2 == null) {
          statement.J(6);
        } else {
          statement.k(6, _tmp_2);
        }
      }
    };
    // Deletion matches only resourceId and resourceType. It removes matching rows whatever their
    // evteNorId.
    this.__deletionAdapterOfResourceEntity = new h0.z.g<ResourceEntity>(database) {
      @Override
      public String c() {
        return "DELETE FROM `UserFavorite` WHERE `resourceId` = ? AND `resourceType` = ?";
      }

      @Override
      public void e(h0.b0.a.f statement, ResourceEntity value) {
        if (value.getResourceId() == null) {
          statement.J(1);
        } else {
          statement.k(1, value.getResourceId());
        }
        if (value.getResourceType() == null) {
          statement.J(2);
        } else {
          statement.k(2, value.getResourceType());
        }
      }
    };
    new AtomicBoolean(false);
  }

  @Override
  public void insert(ResourceEntity item) {
    database.b();
    database.a();
    database.g();
    try {
      __insertionAdapterOfResourceEntity.g(item);
      database.k();
    } finally {
      database.h();
    }
  }

  @Override
  public void delete(ResourceEntity element) {
    // h() runs in finally even if the delete throws. k() is reached only after the delete returns.
    database.b();
    database.a();
    database.g();
    try {
      __deletionAdapterOfResourceEntity.f(element);
      database.k();
    } finally {
      database.h();
    }
  }

  @Override
  public LiveData<Boolean> observeIsEnabled(String resourceId, String resourceType) {
    // EXISTS yields exactly one row holding 0 or 1, so the result is false, not null, when nothing
    // matches. The null branches below would only apply to an empty cursor.
    final String _sql = "SELECT EXISTS(SELECT * FROM userfavorite WHERE resourceId = ? AND resourceType = ? LIMIT 1)";
    final h0.z.o _statement = h0.z.o.e(_sql, 2);
    int _argIndex = 1;
    _statement.k(_argIndex, resourceId);
    _argIndex = 2;
    _statement.k(_argIndex, resourceType);
    return database.e_4.b(new String[] {"userfavorite"}, false, new Callable<Boolean>() {
      @Override
      public Boolean call() throws Exception {
        final Cursor _cursor = h0.z.w.b.a(database, _statement, false, null);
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
        _statement.o();
      }
    });
  }

  @Override
  public LiveData<Boolean> observeIsAllowed(String resourceId, String resourceType,
      String evteNorId) {
    // This works like observeIsEnabled but also requires evteNorId to match.
    final String _sql = "SELECT EXISTS(SELECT * FROM userfavorite WHERE resourceId = ? AND resourceType = ? AND evteNorId = ? LIMIT 1)";
    final h0.z.o _statement = h0.z.o.e(_sql, 3);
    int _argIndex = 1;
    if (resourceId == null) {
      _statement.J(_argIndex);
    } else {
      _statement.k(_argIndex, resourceId);
    }
    _argIndex = 2;
    _statement.k(_argIndex, resourceType);
    _argIndex = 3;
    _statement.k(_argIndex, evteNorId);
    return database.e_4.b(new String[] {"userfavorite"}, false, new Callable<Boolean>() {
      @Override
      public Boolean call() throws Exception {
        final Cursor _cursor = h0.z.w.b.a(database, _statement, false, null);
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
        _statement.o();
      }
    });
  }

  @Override
  public LiveData<List<String>> observeValues(String resourceType, String evteNorId) {
    // ORDER BY compares the stored createdAt text, so the list is in time order only as far as the
    // converter's text sorts chronologically.
    final String _sql = "SELECT resourceId FROM userfavorite WHERE evteNorId = ? AND resourceType = ? ORDER BY createdAt";
    final h0.z.o _statement = h0.z.o.e(_sql, 2);
    int _argIndex = 1;
    // Binding follows the placeholder order in the SQL, which puts evteNorId first. That is
    // the reverse of the parameter order.
    _statement.k(_argIndex, evteNorId);
    _argIndex = 2;
    _statement.k(_argIndex, resourceType);
    return database.e_4.b(new String[] {"userfavorite"}, false, new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        final Cursor _cursor = h0.z.w.b.a(database, _statement, false, null);
        try {
          // When nothing matches, the result is an empty list. A null resourceId in a row is added
          // to the list as null.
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
        _statement.o();
      }
    });
  }
}
