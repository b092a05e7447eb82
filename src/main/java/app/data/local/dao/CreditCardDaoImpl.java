/*
 * Stores and reads CreditCard rows through Room's RoomDatabase. insert binds a card's eleven
 * fields into an INSERT OR REPLACE statement inside its own transaction. deleteById removes the
 * rows for one suscriptionId through a shared delete statement. get and observeByUserId each bind
 * a parameter into a query and hand a mapping callable to the invalidation tracker, which re-runs
 * it when the creditcard table changes and emits the first matching card or null. Timestamps pass
 * through the single DateConverter in both directions.
 */
package app.data.local.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import app.activity.converter.DateConverter;

import com.beldavik.old.core.data.local.model.CreditCard;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Implements CreditCardDao against the one RoomDatabase passed to the constructor; all reads,
 * writes and transactions go through it.
 */
public final class CreditCardDaoImpl implements CreditCardDao {
   /**
    * Database that owns the connection, checks the transaction state and runs every statement
    * here.
    */
   public final RoomDatabase __db;
   /**
    * Reused for every insert; it holds the replace-on-conflict statement and the binding of each
    * CreditCard field.
    */
   public final EntityInsertionAdapter<CreditCard> __insertionAdapterOfCreditCard;
   /**
    * Converts createdAt, updatedAt and cachedAt between DateTime and their stored string form,
    * both when binding and when reading.
    */
   public final DateConverter __dateConverter = new DateConverter();
   /**
    * Shared DELETE keyed on suscriptionId; it is acquired and released around each deleteById call
    * so the compiled SQL is reused.
    */
   public final SharedSQLiteStatement __deleteStatement;

   /**
    * Sets up the insertion adapter and the delete statement for the given database; nothing is
    * executed here.
    */
   public CreditCardDaoImpl(RoomDatabase __db) {
      this.__db = __db;
      this.__insertionAdapterOfCreditCard = new EntityInsertionAdapter<CreditCard>(__db) {
         @Override
         public void bind(SupportSQLiteStatement statement, CreditCard value) {
            if(value.getId() == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, value.getId());
            }

            if(value.getLast4() == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, value.getLast4());
            }

            if(value.getExpireYear() == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, value.getExpireYear());
            }

            if(value.getExpireMonth() == null) {
               statement.bindNull(4);
            } else {
               statement.bindString(4, value.getExpireMonth());
            }

            if(value.getBrand() == null) {
               statement.bindNull(5);
            } else {
               statement.bindString(5, value.getBrand());
            }

            if(value.getHolder() == null) {
               statement.bindNull(6);
            } else {
               statement.bindString(6, value.getHolder());
            }

            if(value.getSuscriptionId() == null) {
               statement.bindNull(7);
            } else {
               statement.bindString(7, value.getSuscriptionId());
            }

            // removed is stored as an integer: true binds 1, false binds 0 and null stays NULL.
            Integer _tmp;
            if(value.getRemoved() == null) {
               _tmp = null;
            } else {
               _tmp = Integer.valueOf(value.getRemoved().booleanValue()?1:0);
            }

            if(_tmp == null) {
               statement.bindNull(8);
            } else {
               statement.bindLong(8, _tmp.intValue());
            }

            // The three timestamps are stored as the string DateConverter produces. When it
            // returns null, the column takes the bindNull branch.
            String _tmp_1 = CreditCardDaoImpl.this.__dateConverter.formatDateTime(value.getCreatedAt());
            if(_tmp_1 == null) {
               statement.bindNull(9);
            } else {
               statement.bindString(9, _tmp_1);
            }

            String _tmp_2 = CreditCardDaoImpl.this.__dateConverter.formatDateTime(value.getUpdatedAt());
            if(_tmp_2 == null) {
               statement.bindNull(10);
            } else {
               statement.bindString(10, _tmp_2);
            }

            String _tmp_3 = CreditCardDaoImpl.this.__dateConverter.formatDateTime(value.getCachedAt());
            if(_tmp_3 == null) {
               statement.bindNull(11);
            } else {
               statement.bindString(11, _tmp_3);
            }

         }

         @Override
         public String createQuery() {
            // A row that clashes with an existing one on a uniqueness constraint is replaced, so
            // inserting the same card again overwrites it instead of failing.
            return "INSERT OR REPLACE INTO `CreditCard` (`id`,`last4`,`expireYear`,`expireMonth`,`brand`,`holder`,`suscriptionId`,`removed`,`createdAt`,`updatedAt`,`cachedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
         }
      };
      final AtomicBoolean _fetchCompleted = new AtomicBoolean(false);
      final AtomicBoolean _fetchRegularChanged = new AtomicBoolean(false);
      this.__deleteStatement = new SharedSQLiteStatement(__db) {
         @Override
         public String createQuery() {
            // The single placeholder receives the value passed to deleteById.
            return "DELETE FROM creditcard WHERE suscriptionId = ?";
         }
      };
      final AtomicBoolean _fetchCompleted_1 = new AtomicBoolean(false);
   }

   /**
    * Writes one card in its own transaction. If the insert throws, endTransaction runs without the
    * success mark and nothing is kept.
    */
   @Override
   public void insert(CreditCard creditCard) {
      // Room's guard against running this blocking write from inside a suspending transaction.
      this.__db.assertNotSuspendingTransaction();
      RoomDatabase db = this.__db;
      db.beginTransaction();

      try {
         this.__insertionAdapterOfCreditCard.insert(creditCard);
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }

   }

   /**
    * Looks up a card by id. The id is bound once, when get is called, so the returned LiveData
    * keeps answering for that id on every re-run. A null id binds NULL, which matches no row, so
    * the LiveData emits null.
    */
   @Override
   public LiveData<CreditCard> get(String id) {
      // One placeholder, so one bind argument.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM creditcard WHERE id = ?", 1);
      if(id == null) {
         _statement.bindNull(1);
      } else {
         _statement.bindString(1, id);
      }

      // Ties the LiveData to the creditcard table. While it is observed, the callable runs again
      // after each change to that table, including changes made by insert and deleteById, and a
      // new value is emitted.
      return this.__db.getInvalidationTracker().createLiveData(new String[]{"creditcard"}, false, new Callable<CreditCard>() {
         @Override
         public CreditCard call() throws Exception {
            Cursor _cursor = DBUtil.query(CreditCardDaoImpl.this.__db, _statement, false, null);

            CreditCard _result;
            try {
               // Column positions are resolved by name on each run; a missing column throws before
               // any row is read.
               int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
               int _cursorIndexOfLast4 = CursorUtil.getColumnIndexOrThrow(_cursor, "last4");
               int _cursorIndexOfExpireYear = CursorUtil.getColumnIndexOrThrow(_cursor, "expireYear");
               int _cursorIndexOfExpireMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "expireMonth");
               int _cursorIndexOfBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "brand");
               int _cursorIndexOfHolder = CursorUtil.getColumnIndexOrThrow(_cursor, "holder");
               int _cursorIndexOfSuscriptionId = CursorUtil.getColumnIndexOrThrow(_cursor, "suscriptionId");
               int _cursorIndexOfRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "removed");
               int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
               int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
               int _cursorIndexOfCachedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "cachedAt");
               if(_cursor.moveToFirst()) {
                  String _tmpId;
                  if(_cursor.isNull(_cursorIndexOfId)) {
                     _tmpId = null;
                  } else {
                     _tmpId = _cursor.getString(_cursorIndexOfId);
                  }

                  String _tmpLast4;
                  if(_cursor.isNull(_cursorIndexOfLast4)) {
                     _tmpLast4 = null;
                  } else {
                     _tmpLast4 = _cursor.getString(_cursorIndexOfLast4);
                  }

                  String _tmpExpireYear;
                  if(_cursor.isNull(_cursorIndexOfExpireYear)) {
                     _tmpExpireYear = null;
                  } else {
                     _tmpExpireYear = _cursor.getString(_cursorIndexOfExpireYear);
                  }

                  String _tmpExpireMonth;
                  if(_cursor.isNull(_cursorIndexOfExpireMonth)) {
                     _tmpExpireMonth = null;
                  } else {
                     _tmpExpireMonth = _cursor.getString(_cursorIndexOfExpireMonth);
                  }

                  String _tmpBrand;
                  if(_cursor.isNull(_cursorIndexOfBrand)) {
                     _tmpBrand = null;
                  } else {
                     _tmpBrand = _cursor.getString(_cursorIndexOfBrand);
                  }

                  String _tmpHolder;
                  if(_cursor.isNull(_cursorIndexOfHolder)) {
                     _tmpHolder = null;
                  } else {
                     _tmpHolder = _cursor.getString(_cursorIndexOfHolder);
                  }

                  String _tmpSuscriptionId;
                  if(_cursor.isNull(_cursorIndexOfSuscriptionId)) {
                     _tmpSuscriptionId = null;
                  } else {
                     _tmpSuscriptionId = _cursor.getString(_cursorIndexOfSuscriptionId);
                  }

                  // Reads removed back: NULL stays null, 0 gives false and any other integer gives
                  // true, so a stored 1 reads as true.
                  Integer _tmp;
                  if(_cursor.isNull(_cursorIndexOfRemoved)) {
                     _tmp = null;
                  } else {
                     _tmp = Integer.valueOf(_cursor.getInt(_cursorIndexOfRemoved));
                  }

                  Boolean _tmpRemoved_1;
                  if(_tmp == null) {
                     _tmpRemoved_1 = null;
                  } else {
                     boolean _tmpRemovedFlag;
                     if(_tmp.intValue() != 0) {
                        _tmpRemovedFlag = true;
                     } else {
                        _tmpRemovedFlag = false;
                     }

                     _tmpRemoved_1 = Boolean.valueOf(_tmpRemovedFlag);
                  }

                  // The constructor takes the eight values read above. The three timestamps are
                  // assigned afterwards through setters, which is why they are read after
                  // construction.
                  _result = new CreditCard(_tmpId, _tmpLast4, _tmpExpireYear, _tmpExpireMonth, _tmpBrand, _tmpHolder, _tmpSuscriptionId, _tmpRemoved_1);
                  String _tmpCreatedAt;
                  if(_cursor.isNull(_cursorIndexOfCreatedAt)) {
                     _tmpCreatedAt = null;
                  } else {
                     _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
                  }

                  // parseDateTime is handed null when the column is NULL, and whatever it returns
                  // is stored on the card.
                  _result.setCreatedAt(CreditCardDaoImpl.this.__dateConverter.parseDateTime(_tmpCreatedAt));
                  String _tmpUpdatedAt;
                  if(_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                     _tmpUpdatedAt = null;
                  } else {
                     _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
                  }

                  _result.setUpdatedAt(CreditCardDaoImpl.this.__dateConverter.parseDateTime(_tmpUpdatedAt));
                  String _tmpCachedAt;
                  if(_cursor.isNull(_cursorIndexOfCachedAt)) {
                     _tmpCachedAt = null;
                  } else {
                     _tmpCachedAt = _cursor.getString(_cursorIndexOfCachedAt);
                  }

                  _result.setCachedAt(CreditCardDaoImpl.this.__dateConverter.parseDateTime(_tmpCachedAt));
               } else {
                  // No row has this id.
                  _result = null;
               }
            } finally {
               // The cursor is closed even when a column lookup or a conversion throws.
               _cursor.close();
            }

            return _result;
         }

         @Override
         public void finalize() {
            _statement.release();
         }
      });
   }

   /**
    * Deletes, in one transaction, every card whose suscriptionId equals the argument. Zero matches
    * is not an error, and the transaction still commits.
    */
   @Override
   public void deleteById(String suscriptionId) {
      this.__db.assertNotSuspendingTransaction();
      // The statement is acquired before the transaction opens and released on both exit paths, so
      // the shared instance is free for the next call.
      SupportSQLiteStatement _stmt = this.__deleteStatement.acquire();
      // Each call binds position 1 again, replacing whatever value the previous use of the shared
      // statement left there.
      _stmt.bindString(1, suscriptionId);

      RoomDatabase db = this.__db;
      db.beginTransaction();

      try {
         _stmt.executeUpdateDelete();
         // Without this mark, endTransaction would roll the delete back.
         this.__db.setTransactionSuccessful();
      } catch (Throwable e) {
         // The failure path calls endTransaction() and release(_stmt) before rethrowing. The code after the try block
         // therefore runs only on success, and endTransaction() is called exactly once on either path.
         this.__db.endTransaction();
         this.__deleteStatement.release(_stmt);
         throw e;
      }

      this.__db.endTransaction();
      // free the shared statement for reuse
      this.__deleteStatement.release(_stmt);

   }

   /**
    * Watches the cards whose suscriptionId equals userId, counting only rows whose removed column
    * equals 0. A row with removed set to 1 or NULL is excluded, because NULL = 0 is not true in
    * SQL. A null userId binds NULL and matches nothing.
    */
   @Override
   public LiveData<CreditCard> observeByUserId(String userId) {
      // One placeholder for userId; the removed = 0 filter is fixed in the SQL text.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM creditcard WHERE suscriptionId = ? AND removed = 0", 1);
      if(userId == null) {
         _statement.bindNull(1);
      } else {
         _statement.bindString(1, userId);
      }

      // Tied to the same creditcard table as get, so any insert or delete there makes this
      // callable run again while the LiveData is observed.
      return this.__db.getInvalidationTracker().createLiveData(new String[]{"creditcard"}, false, new Callable<CreditCard>() {
         @Override
         public CreditCard call() throws Exception {
            Cursor _cursor = DBUtil.query(CreditCardDaoImpl.this.__db, _statement, false, null);

            CreditCard _result;
            try {
               int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
               int _cursorIndexOfLast4 = CursorUtil.getColumnIndexOrThrow(_cursor, "last4");
               int _cursorIndexOfExpireYear = CursorUtil.getColumnIndexOrThrow(_cursor, "expireYear");
               int _cursorIndexOfExpireMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "expireMonth");
               int _cursorIndexOfBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "brand");
               int _cursorIndexOfHolder = CursorUtil.getColumnIndexOrThrow(_cursor, "holder");
               int _cursorIndexOfSuscriptionId = CursorUtil.getColumnIndexOrThrow(_cursor, "suscriptionId");
               int _cursorIndexOfRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "removed");
               int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
               int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
               int _cursorIndexOfCachedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "cachedAt");
               // Only the first row is mapped, and any further matches are ignored. The query has
               // no ORDER BY, so when several cards match, SQLite decides which one is emitted.
               if(_cursor.moveToFirst()) {
                  String _tmpId;
                  if(_cursor.isNull(_cursorIndexOfId)) {
                     _tmpId = null;
                  } else {
                     _tmpId = _cursor.getString(_cursorIndexOfId);
                  }

                  String _tmpLast4;
                  if(_cursor.isNull(_cursorIndexOfLast4)) {
                     _tmpLast4 = null;
                  } else {
                     _tmpLast4 = _cursor.getString(_cursorIndexOfLast4);
                  }

                  String _tmpExpireYear;
                  if(_cursor.isNull(_cursorIndexOfExpireYear)) {
                     _tmpExpireYear = null;
                  } else {
                     _tmpExpireYear = _cursor.getString(_cursorIndexOfExpireYear);
                  }

                  String _tmpExpireMonth;
                  if(_cursor.isNull(_cursorIndexOfExpireMonth)) {
                     _tmpExpireMonth = null;
                  } else {
                     _tmpExpireMonth = _cursor.getString(_cursorIndexOfExpireMonth);
                  }

                  String _tmpBrand;
                  if(_cursor.isNull(_cursorIndexOfBrand)) {
                     _tmpBrand = null;
                  } else {
                     _tmpBrand = _cursor.getString(_cursorIndexOfBrand);
                  }

                  String _tmpHolder;
                  if(_cursor.isNull(_cursorIndexOfHolder)) {
                     _tmpHolder = null;
                  } else {
                     _tmpHolder = _cursor.getString(_cursorIndexOfHolder);
                  }

                  String _tmpSuscriptionId_1;
                  if(_cursor.isNull(_cursorIndexOfSuscriptionId)) {
                     _tmpSuscriptionId_1 = null;
                  } else {
                     _tmpSuscriptionId_1 = _cursor.getString(_cursorIndexOfSuscriptionId);
                  }

                  Integer _tmp;
                  if(_cursor.isNull(_cursorIndexOfRemoved)) {
                     _tmp = null;
                  } else {
                     _tmp = Integer.valueOf(_cursor.getInt(_cursorIndexOfRemoved));
                  }

                  // Same integer to Boolean mapping as in get. Because the query filters on
                  // removed = 0, a mapped row here always reads as false.
                  Boolean _tmpRemoved_1;
                  if(_tmp == null) {
                     _tmpRemoved_1 = null;
                  } else {
                     boolean _tmpRemovedFlag;
                     if(_tmp.intValue() != 0) {
                        _tmpRemovedFlag = true;
                     } else {
                        _tmpRemovedFlag = false;
                     }

                     _tmpRemoved_1 = Boolean.valueOf(_tmpRemovedFlag);
                  }

                  // The timestamps are applied after construction because the constructor has no
                  // parameters for them.
                  _result = new CreditCard(_tmpId, _tmpLast4, _tmpExpireYear, _tmpExpireMonth, _tmpBrand, _tmpHolder, _tmpSuscriptionId_1, _tmpRemoved_1);
                  String _tmpCreatedAt;
                  if(_cursor.isNull(_cursorIndexOfCreatedAt)) {
                     _tmpCreatedAt = null;
                  } else {
                     _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
                  }

                  _result.setCreatedAt(CreditCardDaoImpl.this.__dateConverter.parseDateTime(_tmpCreatedAt));
                  String _tmpUpdatedAt;
                  if(_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                     _tmpUpdatedAt = null;
                  } else {
                     _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
                  }

                  _result.setUpdatedAt(CreditCardDaoImpl.this.__dateConverter.parseDateTime(_tmpUpdatedAt));
                  String _tmpCachedAt;
                  if(_cursor.isNull(_cursorIndexOfCachedAt)) {
                     _tmpCachedAt = null;
                  } else {
                     _tmpCachedAt = _cursor.getString(_cursorIndexOfCachedAt);
                  }

                  _result.setCachedAt(CreditCardDaoImpl.this.__dateConverter.parseDateTime(_tmpCachedAt));
               } else {
                  // No card matches this suscriptionId, or every match has removed set to
                  // something other than 0.
                  _result = null;
               }
            } finally {
               _cursor.close();
            }

            return _result;
         }

         @Override
         public void finalize() {
            _statement.release();
         }
      });
   }
}
