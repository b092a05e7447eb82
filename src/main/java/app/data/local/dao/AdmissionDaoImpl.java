/*
 * Stores and reads Admission rows through Room's RoomDatabase. Writes go through one
 * EntityInsertionAdapter whose bind step turns each Admission into twenty positional values. It
 * uses DateConverter for the timestamps and the two JSON adapters for the list and map fields.
 * Reads go the reverse way and rebuild an Admission from a cursor row with the same converter
 * instances. Every write method opens its own transaction and commits only after its statement
 * succeeds, so a failure leaves the table unchanged. The get query is wrapped in LiveData by the
 * invalidation tracker, so it re-runs and emits again whenever the admission table changes.
 */
package app.data.local.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import app.activity.converter.DateConverter;
import app.activity.converter.StringListAdapter;
import app.activity.converter.StringMapAdapter;

import com.beldavik.old.core.data.local.model.Admission;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import org.joda.time.DateTime;

/**
 * Implements AdmissionDao on top of the single RoomDatabase given at construction. Every method
 * runs its SQL through that database's transaction and query machinery.
 */
public final class AdmissionDaoImpl implements AdmissionDao {
   /**
    * Database that owns the connection; each method checks its transaction state through it before
    * touching the table.
    */
   public final RoomDatabase __db;
   /**
    * Built once in the constructor and reused by both insert and insertAll; it pairs the INSERT OR
    * REPLACE text with the per-field bind logic.
    */
   public final EntityInsertionAdapter<Admission> __insertionAdapterOfAdmission;
   /**
    * Turns DateTime values into strings for binding and strings back into DateTime on read. It
    * serves startingAt, endingAt, createdAt, updatedAt and cachedAt.
    */
   public final DateConverter __dateConverter = new DateConverter();
   /**
    * Serialises fullLinkedAdmissionsIdsCache with toJson4 on write and rebuilds it with fromJson3
    * on read.
    */
   public final StringListAdapter listConverter = new StringListAdapter();
   /**
    * Serialises centerRooms with toJson3 on write and rebuilds the map with fromJson on read.
    */
   public final StringMapAdapter mapConverter = new StringMapAdapter();
   /**
    * Shared statement that empties the admission table; it is acquired and released around each
    * deleteAll call so the same compiled SQL is reused.
    */
   public final SharedSQLiteStatement __deleteStatement;

   /**
    * Builds the insertion adapter and the delete statement against the given database; no SQL is
    * executed here.
    */
   public AdmissionDaoImpl(RoomDatabase __db) {
      this.__db = __db;
      this.__insertionAdapterOfAdmission = new EntityInsertionAdapter<Admission>(__db) {
         @Override
         public void bind(SupportSQLiteStatement statement, Admission value) {
            if(value.getId() == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, value.getId());
            }

            if(value.getIdForPhantom() == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, value.getIdForPhantom());
            }

            if(value.getActivityId() == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, value.getActivityId());
            }

            // Timestamps are stored in the converter's string form; when the converter returns
            // null, column 4 gets SQL NULL.
            String _tmp = AdmissionDaoImpl.this.__dateConverter.formatDateTime(value.getStartingAt());
            if(_tmp == null) {
               statement.bindNull(4);
            } else {
               statement.bindString(4, _tmp);
            }

            String _tmp_1 = AdmissionDaoImpl.this.__dateConverter.formatDateTime(value.getEndingAt());
            if(_tmp_1 == null) {
               statement.bindNull(5);
            } else {
               statement.bindString(5, _tmp_1);
            }

            if(value.getProfessionalId() == null) {
               statement.bindNull(6);
            } else {
               statement.bindString(6, value.getProfessionalId());
            }

            // The Boolean removed flag is stored as an integer: true binds 1, false binds 0 and
            // null stays NULL, so all three states survive the round trip through get.
            Integer _tmp_2;
            if(value.getRemoved() == null) {
               _tmp_2 = null;
            } else {
               _tmp_2 = Integer.valueOf(value.getRemoved().booleanValue()?1:0);
            }

            if(_tmp_2 == null) {
               statement.bindNull(7);
            } else {
               statement.bindLong(7, _tmp_2.intValue());
            }

            if(value.getLinkedAdmissionId() == null) {
               statement.bindNull(8);
            } else {
               statement.bindString(8, value.getLinkedAdmissionId());
            }

            // The three cache counters are bound as longs taken from their int values; a null
            // counter leaves its column NULL.
            if(value.getCapacityTotalCache() == null) {
               statement.bindNull(9);
            } else {
               statement.bindLong(9, value.getCapacityTotalCache().intValue());
            }

            if(value.getValidLinkedTicketsCache() == null) {
               statement.bindNull(10);
            } else {
               statement.bindLong(10, value.getValidLinkedTicketsCache().intValue());
            }

            if(value.getAtQueueTicketsCache() == null) {
               statement.bindNull(11);
            } else {
               statement.bindLong(11, value.getAtQueueTicketsCache().intValue());
            }

            if(value.getDetails() == null) {
               statement.bindNull(12);
            } else {
               statement.bindString(12, value.getDetails());
            }

            if(value.getEvteNorId() == null) {
               statement.bindNull(13);
            } else {
               statement.bindString(13, value.getEvteNorId());
            }

            if(value.getUserDetails() == null) {
               statement.bindNull(14);
            } else {
               statement.bindString(14, value.getUserDetails());
            }

            // The list and map fields each go into a single text column produced by the adapters;
            // get reads them back with the matching from-methods.
            String _tmp_3 = AdmissionDaoImpl.this.listConverter.toJson4(value.getFullLinkedAdmissionsIdsCache());
            if(_tmp_3 == null) {
               statement.bindNull(15);
            } else {
               statement.bindString(15, _tmp_3);
            }

            String _tmp_4 = AdmissionDaoImpl.this.mapConverter.toJson3(value.getCenterRooms());
            if(_tmp_4 == null) {
               statement.bindNull(16);
            } else {
               statement.bindString(16, _tmp_4);
            }

            if(value.getLiveUrl() == null) {
               statement.bindNull(17);
            } else {
               statement.bindString(17, value.getLiveUrl());
            }

            String _tmp_5 = AdmissionDaoImpl.this.__dateConverter.formatDateTime(value.getCreatedAt());
            if(_tmp_5 == null) {
               statement.bindNull(18);
            } else {
               statement.bindString(18, _tmp_5);
            }

            String _tmp_6 = AdmissionDaoImpl.this.__dateConverter.formatDateTime(value.getUpdatedAt());
            if(_tmp_6 == null) {
               statement.bindNull(19);
            } else {
               statement.bindString(19, _tmp_6);
            }

            String _tmp_7 = AdmissionDaoImpl.this.__dateConverter.formatDateTime(value.getCachedAt());
            if(_tmp_7 == null) {
               statement.bindNull(20);
            } else {
               statement.bindString(20, _tmp_7);
            }

         }

         @Override
         public String createQuery() {
            // With INSERT OR REPLACE, a row that clashes with an existing one on a uniqueness
            // constraint makes SQLite delete the old row and write the new one. Re-inserting an
            // Admission therefore overwrites it instead of failing. The twenty placeholders match
            // the twenty bind positions.
            return "INSERT OR REPLACE INTO `Admission` (`id`,`idForPhantom`,`activityId`,`startingAt`,`endingAt`,`professionalId`,`removed`,`linkedAdmissionId`,`capacityTotalCache`,`validLinkedTicketsCache`,`atQueueTicketsCache`,`details`,`evteNorId`,`userDetails`,`fullLinkedAdmissionsIdsCache`,`centerRooms`,`liveUrl`,`createdAt`,`updatedAt`,`cachedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
         }
      };
      final AtomicBoolean _fetchCompleted = new AtomicBoolean(false);
      final AtomicBoolean _fetchRegularChanged = new AtomicBoolean(false);
      // A single compiled DELETE with no WHERE clause, so each execution removes every row in the
      // table.
      this.__deleteStatement = new SharedSQLiteStatement(__db) {
         @Override
         public String createQuery() {
            return "DELETE FROM admission";
         }
      };
   }

   /**
    * Inserts all items in one transaction. If any row fails, endTransaction runs without
    * setTransactionSuccessful and none of the batch is kept. An empty list still opens and commits
    * a transaction, writing no rows.
    */
   @Override
   public void insertAll(List<? extends Admission> items) {
      // Room's guard against running this blocking write from inside a suspending transaction.
      this.__db.assertNotSuspendingTransaction();
      RoomDatabase db = this.__db;
      db.beginTransaction();

      try {
         this.__insertionAdapterOfAdmission.insert(items);
         // The success mark set before endTransaction is what commits the batch; an exception
         // skips it, and the finally block then rolls back.
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }

   }

   /**
    * Removes every admission row inside its own transaction. Any LiveData returned by get is
    * re-queried through the invalidation tracker after the change, so observers then receive null.
    */
   @Override
   public void deleteAll() {
      this.__db.assertNotSuspendingTransaction();
      // The statement is acquired before the transaction opens, and both the success path and the
      // failure path must release it so the next call can reuse the shared instance.
      SupportSQLiteStatement _stmt = this.__deleteStatement.acquire();
      RoomDatabase db = this.__db;
      db.beginTransaction();

      try {
         _stmt.executeUpdateDelete();
         this.__db.setTransactionSuccessful();
      } catch (Throwable e) {
         // On failure the transaction ends without the success mark, so the delete is rolled back.
         // The statement is then released and the original error rethrown.
         this.__db.endTransaction();
         this.__deleteStatement.release(_stmt);
         throw e;
      }

      // Control reaches here only when the try block finished normally, so this ends a transaction
      // already marked successful and commits it.
      this.__db.endTransaction();
      // free the shared statement for reuse
      this.__deleteStatement.release(_stmt);

   }

   /**
    * Single-row form of insertAll that uses the same adapter and the same replace-on-conflict
    * rule.
    */
   @Override
   public void insert(Admission admission) {
      this.__db.assertNotSuspendingTransaction();
      RoomDatabase db = this.__db;
      db.beginTransaction();

      try {
         this.__insertionAdapterOfAdmission.insert(admission);
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }

   }

   /**
    * Looks up an admission by either key. The same id is bound to both placeholders, so a row
    * matches when its idForPhantom or its id equals the argument. With a null id both placeholders
    * get NULL, and NULL never compares equal in SQL, so no row matches and the LiveData emits
    * null.
    */
   @Override
   public LiveData<Admission> get(String id) {
      // Two bind arguments, one for each placeholder in the WHERE clause.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM admission WHERE idForPhantom = ? OR id = ?", 2);
      if(id == null) {
         _statement.bindNull(1);
      } else {
         _statement.bindString(1, id);
      }

      if(id == null) {
         _statement.bindNull(2);
      } else {
         _statement.bindString(2, id);
      }

      // Ties the LiveData to the admission table. While the LiveData is observed, the callable
      // runs again after each change to that table and emits a fresh Admission or null.
      return this.__db.getInvalidationTracker().createLiveData(new String[]{"admission"}, false, new Callable<Admission>() {
         @Override
         public Admission call() throws Exception {
            Cursor _cursor = DBUtil.query(AdmissionDaoImpl.this.__db, _statement, false, null);

            Admission _result;
            try {
               // Column positions are looked up by name on every run; a missing column throws
               // before any row is read.
               int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
               int _cursorIndexOfIdForPhantom = CursorUtil.getColumnIndexOrThrow(_cursor, "idForPhantom");
               int _cursorIndexOfActivityId = CursorUtil.getColumnIndexOrThrow(_cursor, "activityId");
               int _cursorIndexOfStartingAt = CursorUtil.getColumnIndexOrThrow(_cursor, "startingAt");
               int _cursorIndexOfEndingAt = CursorUtil.getColumnIndexOrThrow(_cursor, "endingAt");
               int _cursorIndexOfProfessionalId = CursorUtil.getColumnIndexOrThrow(_cursor, "professionalId");
               int _cursorIndexOfRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "removed");
               int _cursorIndexOfLinkedAdmissionId = CursorUtil.getColumnIndexOrThrow(_cursor, "linkedAdmissionId");
               int _cursorIndexOfCapacityTotalCache = CursorUtil.getColumnIndexOrThrow(_cursor, "capacityTotalCache");
               int _cursorIndexOfValidLinkedTicketsCache = CursorUtil.getColumnIndexOrThrow(_cursor, "validLinkedTicketsCache");
               int _cursorIndexOfAtQueueTicketsCache = CursorUtil.getColumnIndexOrThrow(_cursor, "atQueueTicketsCache");
               int _cursorIndexOfDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "details");
               int _cursorIndexOfEvteNorId = CursorUtil.getColumnIndexOrThrow(_cursor, "evteNorId");
               int _cursorIndexOfUserDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "userDetails");
               int _cursorIndexOfFullLinkedAdmissionsIdsCache = CursorUtil.getColumnIndexOrThrow(_cursor, "fullLinkedAdmissionsIdsCache");
               int _cursorIndexOfCenterRooms = CursorUtil.getColumnIndexOrThrow(_cursor, "centerRooms");
               int _cursorIndexOfLiveUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "liveUrl");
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

                  String _tmpIdForPhantom;
                  if(_cursor.isNull(_cursorIndexOfIdForPhantom)) {
                     _tmpIdForPhantom = null;
                  } else {
                     _tmpIdForPhantom = _cursor.getString(_cursorIndexOfIdForPhantom);
                  }

                  String _tmpActivityId;
                  if(_cursor.isNull(_cursorIndexOfActivityId)) {
                     _tmpActivityId = null;
                  } else {
                     _tmpActivityId = _cursor.getString(_cursorIndexOfActivityId);
                  }

                  String _tmp;
                  if(_cursor.isNull(_cursorIndexOfStartingAt)) {
                     _tmp = null;
                  } else {
                     _tmp = _cursor.getString(_cursorIndexOfStartingAt);
                  }

                  // parseDateTime is handed null when the column is NULL, and its result is passed
                  // to the constructor as it is.
                  DateTime _tmpStartingAt = AdmissionDaoImpl.this.__dateConverter.parseDateTime(_tmp);
                  String _tmp_1;
                  if(_cursor.isNull(_cursorIndexOfEndingAt)) {
                     _tmp_1 = null;
                  } else {
                     _tmp_1 = _cursor.getString(_cursorIndexOfEndingAt);
                  }

                  DateTime _tmpEndingAt = AdmissionDaoImpl.this.__dateConverter.parseDateTime(_tmp_1);
                  String _tmpProfessionalId;
                  if(_cursor.isNull(_cursorIndexOfProfessionalId)) {
                     _tmpProfessionalId = null;
                  } else {
                     _tmpProfessionalId = _cursor.getString(_cursorIndexOfProfessionalId);
                  }

                  // Reverses the bind step: NULL stays null, 0 reads as false and any other
                  // integer reads as true, so both 1 and 2 give true.
                  Integer _tmp_2;
                  if(_cursor.isNull(_cursorIndexOfRemoved)) {
                     _tmp_2 = null;
                  } else {
                     _tmp_2 = Integer.valueOf(_cursor.getInt(_cursorIndexOfRemoved));
                  }

                  Boolean _tmpRemoved;
                  if(_tmp_2 == null) {
                     _tmpRemoved = null;
                  } else {
                     boolean _tmp_3;
                     if(_tmp_2.intValue() != 0) {
                        _tmp_3 = true;
                     } else {
                        _tmp_3 = false;
                     }

                     _tmpRemoved = Boolean.valueOf(_tmp_3);
                  }

                  String _tmpLinkedAdmissionId;
                  if(_cursor.isNull(_cursorIndexOfLinkedAdmissionId)) {
                     _tmpLinkedAdmissionId = null;
                  } else {
                     _tmpLinkedAdmissionId = _cursor.getString(_cursorIndexOfLinkedAdmissionId);
                  }

                  Integer _tmpCapacityTotalCache;
                  if(_cursor.isNull(_cursorIndexOfCapacityTotalCache)) {
                     _tmpCapacityTotalCache = null;
                  } else {
                     _tmpCapacityTotalCache = Integer.valueOf(_cursor.getInt(_cursorIndexOfCapacityTotalCache));
                  }

                  Integer _tmpValidLinkedTicketsCache;
                  if(_cursor.isNull(_cursorIndexOfValidLinkedTicketsCache)) {
                     _tmpValidLinkedTicketsCache = null;
                  } else {
                     _tmpValidLinkedTicketsCache = Integer.valueOf(_cursor.getInt(_cursorIndexOfValidLinkedTicketsCache));
                  }

                  Integer _tmpAtQueueTicketsCache;
                  if(_cursor.isNull(_cursorIndexOfAtQueueTicketsCache)) {
                     _tmpAtQueueTicketsCache = null;
                  } else {
                     _tmpAtQueueTicketsCache = Integer.valueOf(_cursor.getInt(_cursorIndexOfAtQueueTicketsCache));
                  }

                  String _tmpDetails;
                  if(_cursor.isNull(_cursorIndexOfDetails)) {
                     _tmpDetails = null;
                  } else {
                     _tmpDetails = _cursor.getString(_cursorIndexOfDetails);
                  }

                  String _tmpEvteNorId;
                  if(_cursor.isNull(_cursorIndexOfEvteNorId)) {
                     _tmpEvteNorId = null;
                  } else {
                     _tmpEvteNorId = _cursor.getString(_cursorIndexOfEvteNorId);
                  }

                  String _tmpUserDetails;
                  if(_cursor.isNull(_cursorIndexOfUserDetails)) {
                     _tmpUserDetails = null;
                  } else {
                     _tmpUserDetails = _cursor.getString(_cursorIndexOfUserDetails);
                  }

                  String _tmp_4;
                  if(_cursor.isNull(_cursorIndexOfFullLinkedAdmissionsIdsCache)) {
                     _tmp_4 = null;
                  } else {
                     _tmp_4 = _cursor.getString(_cursorIndexOfFullLinkedAdmissionsIdsCache);
                  }

                  // Both JSON columns are rebuilt by the adapters from their stored text,
                  // including when that text is null.
                  List<String> _tmpFullLinkedAdmissionsIdsCache = AdmissionDaoImpl.this.listConverter.fromJson3(_tmp_4);
                  String _tmp_5;
                  if(_cursor.isNull(_cursorIndexOfCenterRooms)) {
                     _tmp_5 = null;
                  } else {
                     _tmp_5 = _cursor.getString(_cursorIndexOfCenterRooms);
                  }

                  Map<String, String> _tmpCenterRooms = AdmissionDaoImpl.this.mapConverter.fromJson(_tmp_5);
                  String _tmpLiveUrl;
                  if(_cursor.isNull(_cursorIndexOfLiveUrl)) {
                     _tmpLiveUrl = null;
                  } else {
                     _tmpLiveUrl = _cursor.getString(_cursorIndexOfLiveUrl);
                  }

                  // The constructor takes seventeen values. The three timestamps are not
                  // constructor arguments, so they are read and set through setters afterwards.
                  _result = new Admission(_tmpId, _tmpIdForPhantom, _tmpActivityId, _tmpStartingAt, _tmpEndingAt, _tmpProfessionalId, _tmpRemoved, _tmpLinkedAdmissionId, _tmpCapacityTotalCache, _tmpValidLinkedTicketsCache, _tmpAtQueueTicketsCache, _tmpDetails, _tmpEvteNorId, _tmpUserDetails, _tmpFullLinkedAdmissionsIdsCache, _tmpCenterRooms, _tmpLiveUrl);
                  String _tmpCreatedAt;
                  if(_cursor.isNull(_cursorIndexOfCreatedAt)) {
                     _tmpCreatedAt = null;
                  } else {
                     _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
                  }

                  _result.setCreatedAt(AdmissionDaoImpl.this.__dateConverter.parseDateTime(_tmpCreatedAt));
                  String _tmpUpdatedAt;
                  if(_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                     _tmpUpdatedAt = null;
                  } else {
                     _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
                  }

                  _result.setUpdatedAt(AdmissionDaoImpl.this.__dateConverter.parseDateTime(_tmpUpdatedAt));
                  String _tmpCachedAt;
                  if(_cursor.isNull(_cursorIndexOfCachedAt)) {
                     _tmpCachedAt = null;
                  } else {
                     _tmpCachedAt = _cursor.getString(_cursorIndexOfCachedAt);
                  }

                  _result.setCachedAt(AdmissionDaoImpl.this.__dateConverter.parseDateTime(_tmpCachedAt));
               } else {
                  // No row matched either key.
                  _result = null;
               }
            } finally {
               // The cursor is closed in finally so it is freed even when a column lookup or a
               // conversion throws.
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
