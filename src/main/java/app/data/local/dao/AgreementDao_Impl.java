/*
 * Persists Agreement rows in a Room database and reads them back as pages. The constructor builds
 * two helpers on the given database: an insertion adapter that maps each Agreement field to one
 * placeholder, and a reusable DELETE statement. The adapter turns dates into strings through the
 * shared DateConverter and booleans into 1 or 0. insertAll and deleteAll each run their writes
 * inside one transaction. getPagingSource binds a pagination key once and hands that query to
 * AgreementCursorMapper for every data source its factory creates.
 */
package app.data.local.dao;

import androidx.paging.DataSource;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.beldavik.old.core.data.local.model.Agreement;

import app.activity.converter.DateConverter;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AgreementDao_Impl implements AgreementDao {
  // Database on which every statement and transaction of this DAO runs; both helpers built in the
  // constructor are tied to it.
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<Agreement> __insertionAdapterOfAgreement;

  // One converter instance, used by bind() for all four timestamp columns.
  public final DateConverter dateConverter = new DateConverter();

  public final SharedSQLiteStatement __preparedStmtOfDeleteAllAgreements;

  public AgreementDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAgreement = new EntityInsertionAdapter<Agreement>(__db) {
      @Override
      public String createQuery() {
        // The column order fixes placeholder positions 1 to 9 in bind(). OR REPLACE overwrites a row
        // that conflicts on a unique key.
        return "INSERT OR REPLACE INTO `Agreement` (`id`,`suscriptionId`,`name`,`fulfilledAt`,`removed`,`viewUrl`,`createdAt`,`updatedAt`,`cachedAt`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final Agreement value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getSuscriptionId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSuscriptionId());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        // When formatDateTime returns null the column is stored as NULL, so a missing date is kept
        // as NULL rather than as text.
        final String _tmp = dateConverter.formatDateTime(value.getFulfilledAt());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        // A nullable Boolean keeps three states: null is stored as NULL, true as 1 and false as 0.
        final Integer _tmp_1;
        if (value.getRemoved() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getRemoved() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp_1);
        }
        if (value.getViewUrl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getViewUrl());
        }
        final String _tmp_2 = dateConverter.formatDateTime(value.getCreatedAt());
        if (_tmp_2 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_2);
        }
        final String _tmp_3 = dateConverter.formatDateTime(value.getUpdatedAt());
        if (_tmp_3 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_3);
        }
        final String _tmp_4 = dateConverter.formatDateTime(value.getCachedAt());
        if (_tmp_4 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_4);
        }
      }
    };
    new AtomicBoolean(false);
    new AtomicBoolean(false);
    // Compiled once and reused by deleteAll through acquire and release; with no WHERE clause it
    // removes every agreement row.
    this.__preparedStmtOfDeleteAllAgreements = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM agreement";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<? extends Agreement> entities) {
    __db.assertNotSuspendingTransaction();
    // The whole list is written inside one try. endTransaction in finally always runs, and setTransactionSuccessful is reached only if
    // every element was written.
    __db.beginTransaction();
    try {
      __insertionAdapterOfAgreement.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is handed back through release in finally, after endTransaction, whether executeUpdateDelete succeeds or throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllAgreements.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllAgreements.release(_stmt);
    }
  }

  @Override
  public DataSource.Factory<Integer, Agreement> getPagingSource(final String paginationKey) {
    // The CASE key puts rows whose fulfilledAt is NULL first (key 0) ahead of all others (key 1),
    // and the second group is sorted by the stored fulfilledAt text, descending. The inner join
    // keeps only agreements that have a paginationindex row for the given key.
    final String _sql = "SELECT * FROM agreement INNER JOIN paginationindex ON paginationIndex.id = agreement.id AND paginationIndex.paginationKey = ?  ORDER BY (CASE WHEN fulfilledAt IS NULL THEN 0 ELSE 1 END) , fulfilledAt DESC";
    // The query is acquired and bound once, then shared by every DataSource the factory creates,
    // so each one reruns the same SQL with the same key.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, paginationKey);
    return new DataSource.Factory<Integer, Agreement>() {
      @Override
      public DataSource create() {
        // Each new data source receives the shared query and the names of both joined tables.
        return new AgreementCursorMapper(AgreementDao_Impl.this, __db, _statement, false, true, "agreement", "paginationindex");
      }
    };
  }
}
