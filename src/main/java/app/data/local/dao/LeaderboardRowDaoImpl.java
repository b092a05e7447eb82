/*
 * Stores LeaderboardRow records, each with an optional embedded User that is flattened into user_*
 * columns of the same table, and serves them back as LiveData. Writes bind 23 parameters in the
 * insert's column order, converting the values map, avatar, dates and Boolean flags to text or
 * 0/1, and run inside a transaction. Reads register a Callable with the invalidation tracker on
 * the leaderboardrow table, so the query reruns and a fresh result is built from the cursor
 * whenever that table changes. Both reads skip rows whose removed column equals 1, and the
 * embedded user is rebuilt only when at least one user_* column is non-null.
 */
package app.data.local.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.activity.converter.AvatarAdapter;
import app.activity.converter.DateConverter;
import app.activity.converter.LocalDateHelper;
import app.activity.converter.StringMapAdapter;

import com.beldavik.old.core.data.local.model.Avatar;
import com.beldavik.old.core.data.local.model.LeaderboardRow;
import com.beldavik.old.core.data.local.model.User;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import org.joda.time.LocalDate;

/**
 * The same four converter instances serve both the insert binding and the cursor mapping, so each
 * column is written and parsed by the same converter; changing one side alone breaks the round
 * trip.
 */
public final class LeaderboardRowDaoImpl implements LeaderboardRowDao {
   public final RoomDatabase database;
   /**
    * Binds slots 1 to 9 from the row and slots 10 to 23 from the embedded user, matching the
    * column list in its createQuery one for one.
    */
   public final EntityInsertionAdapter<LeaderboardRow> __insertionAdapterOfLeaderboardRow;
   /**
    * Turns the values map into text with toJson3 on write and back into a Map with fromJson on
    * read.
    */
   public final StringMapAdapter mapConverter = new StringMapAdapter();
   /**
    * Formats and parses the createdAt, updatedAt and cachedAt timestamps of both the row and its
    * embedded user.
    */
   public final DateConverter dateConverter = new DateConverter();
   /**
    * Serializes the user's avatar into the user_avatar text column and parses it back on read.
    */
   public final AvatarAdapter avatarConverter = new AvatarAdapter();
   /**
    * Formats and parses the user's birthday as a LocalDate in the user_birthday column.
    */
   public final LocalDateHelper localDateConverter = new LocalDateHelper();

   public LeaderboardRowDaoImpl(RoomDatabase database) {
      this.database = database;
      this.__insertionAdapterOfLeaderboardRow = new EntityInsertionAdapter<LeaderboardRow>(database) {
         @Override
         public void bind(SupportSQLiteStatement statement, LeaderboardRow row) {
            // Each nullable string goes to bindNull when null and to bindString otherwise; slots
            // are 1-based.
            if (row.getId() == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, row.getId());
            }

            if (row.getLeaderboardId() == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, row.getLeaderboardId());
            }

            if (row.getSuscriptionId() == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, row.getSuscriptionId());
            }

            // the values map is stored as text; whenever mapConverter returns null, slot 4 goes
            // through bindNull like any other null field
            String valuesJson = LeaderboardRowDaoImpl.this.mapConverter.toJson3(row.getValues());
            if (valuesJson == null) {
               statement.bindNull(4);
            } else {
               statement.bindString(4, valuesJson);
            }

            // booleans are stored as 0/1
            Integer flag;
            if (row.getRemoved() == null) {
               flag = null;
            } else if (row.getRemoved()) {
               flag = 1;
            } else {
               flag = 0;
            }

            // The three-way mapping keeps null distinct from false: for example, removed false
            // binds 0 and removed null binds NULL, and the read queries' "removed IS NOT 1" still
            // returns both.
            if (flag == null) {
               statement.bindNull(5);
            } else {
               statement.bindLong(5, flag);
            }

            // The Integer position is widened to long for bindLong; null binds NULL.
            if (row.getPositionAtLeaderboard() == null) {
               statement.bindNull(6);
            } else {
               statement.bindLong(6, row.getPositionAtLeaderboard());
            }

            // Row timestamps are written as the text that formatDateTime returns; a null result
            // becomes NULL.
            String text = LeaderboardRowDaoImpl.this.dateConverter.formatDateTime(row.getCreatedAt());
            if (text == null) {
               statement.bindNull(7);
            } else {
               statement.bindString(7, text);
            }

            text = LeaderboardRowDaoImpl.this.dateConverter.formatDateTime(row.getUpdatedAt());
            if (text == null) {
               statement.bindNull(8);
            } else {
               statement.bindString(8, text);
            }

            text = LeaderboardRowDaoImpl.this.dateConverter.formatDateTime(row.getCachedAt());
            if (text == null) {
               statement.bindNull(9);
            } else {
               statement.bindString(9, text);
            }

            // the embedded user is stored in the user_* columns
            User user = row.getUser();
            // A present user whose fields are all null writes the same fourteen NULLs as a missing
            // user, so reading that row back gives user null rather than an empty User.
            if (user != null) {
               if (user.getId() == null) {
                  statement.bindNull(10);
               } else {
                  statement.bindString(10, user.getId());
               }

               if (user.getName() == null) {
                  statement.bindNull(11);
               } else {
                  statement.bindString(11, user.getName());
               }

               if (user.getSurname() == null) {
                  statement.bindNull(12);
               } else {
                  statement.bindString(12, user.getSurname());
               }

               if (user.getEmail() == null) {
                  statement.bindNull(13);
               } else {
                  statement.bindString(13, user.getEmail());
               }

               if (user.getPhone() == null) {
                  statement.bindNull(14);
               } else {
                  statement.bindString(14, user.getPhone());
               }

               // The avatar is stored as text; the slot is NULL whenever toJson returns null.
               text = LeaderboardRowDaoImpl.this.avatarConverter.toJson(user.getAvatar());
               if (text == null) {
                  statement.bindNull(15);
               } else {
                  statement.bindString(15, text);
               }

               // tosSigned uses the same null, 1 or 0 mapping as removed.
               Integer tosSignedFlag;
               if (user.getTosSigned() == null) {
                  tosSignedFlag = null;
               } else if (user.getTosSigned()) {
                  tosSignedFlag = 1;
               } else {
                  tosSignedFlag = 0;
               }

               if (tosSignedFlag == null) {
                  statement.bindNull(16);
               } else {
                  statement.bindLong(16, tosSignedFlag);
               }

               // tosSignedAt is bound as the raw string without any converter, unlike the other
               // time fields.
               if (user.getTosSignedAt() == null) {
                  statement.bindNull(17);
               } else {
                  statement.bindString(17, user.getTosSignedAt());
               }

               if (user.getGender() == null) {
                  statement.bindNull(18);
               } else {
                  statement.bindString(18, user.getGender());
               }

               // Birthday goes through localDateConverter, not dateConverter, because it is a
               // LocalDate rather than a timestamp.
               text = LeaderboardRowDaoImpl.this.localDateConverter.formatDate(user.getBirthday());
               if (text == null) {
                  statement.bindNull(19);
               } else {
                  statement.bindString(19, text);
               }

               // Reuses the flag variable from removed; every branch assigns it, so the earlier
               // value cannot leak into slot 20.
               if (user.getEmailVerified() == null) {
                  flag = null;
               } else if (user.getEmailVerified()) {
                  flag = 1;
               } else {
                  flag = 0;
               }

               if (flag == null) {
                  statement.bindNull(20);
               } else {
                  statement.bindLong(20, flag);
               }

               text = LeaderboardRowDaoImpl.this.dateConverter.formatDateTime(user.getCreatedAt());
               if (text == null) {
                  statement.bindNull(21);
               } else {
                  statement.bindString(21, text);
               }

               text = LeaderboardRowDaoImpl.this.dateConverter.formatDateTime(user.getUpdatedAt());
               if (text == null) {
                  statement.bindNull(22);
               } else {
                  statement.bindString(22, text);
               }

               text = LeaderboardRowDaoImpl.this.dateConverter.formatDateTime(user.getCachedAt());
               if (text == null) {
                  statement.bindNull(23);
               } else {
                  statement.bindString(23, text);
               }
            } else {
               // Every user slot from 10 to 23 is bound explicitly. For a list the adapter binds
               // each row into one statement in turn, so an unbound slot could keep the previous
               // row's user values.
               statement.bindNull(10);
               statement.bindNull(11);
               statement.bindNull(12);
               statement.bindNull(13);
               statement.bindNull(14);
               statement.bindNull(15);
               statement.bindNull(16);
               statement.bindNull(17);
               statement.bindNull(18);
               statement.bindNull(19);
               statement.bindNull(20);
               statement.bindNull(21);
               statement.bindNull(22);
               statement.bindNull(23);
            }

         }

         @Override
         public String createQuery() {
            // 23 columns and 23 placeholders; OR REPLACE lets a row that clashes on a unique or
            // primary key overwrite the stored one instead of failing.
            return "INSERT OR REPLACE INTO `LeaderboardRow` (`id`,`leaderboardId`,`suscriptionId`,`values`,`removed`,`positionAtLeaderboard`,`createdAt`,`updatedAt`,`cachedAt`,`user_id`,`user_name`,`user_surname`,`user_email`,`user_phone`,`user_avatar`,`user_tosSigned`,`user_tosSignedAt`,`user_gender`,`user_birthday`,`user_emailVerified`,`user_createdAt`,`user_updatedAt`,`user_cachedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
         }
      };
      new AtomicBoolean(false);
      new AtomicBoolean(false);
   }

   @Override
   public void insertAll(List<? extends LeaderboardRow> rows) {
      this.database.assertNotSuspendingTransaction();
      // All rows commit together or not at all: if one insert throws, endTransaction runs without
      // setTransactionSuccessful and the whole batch rolls back.
      this.database.beginTransaction();

      try {
         this.__insertionAdapterOfLeaderboardRow.insert(rows);
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
      }

   }

   @Override
   public LiveData<List<LeaderboardRow>> observeRows(String leaderboardId) {
      // "IS NOT 1" keeps rows whose removed is NULL as well as 0, where "!= 1" would drop the NULL
      // ones because NULL compares as unknown.
      final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM leaderboardrow WHERE leaderboardId = ? AND removed IS NOT 1", 1);
      // A null id is bound as NULL, and "leaderboardId = NULL" never matches in SQL, so the
      // LiveData then always delivers an empty list.
      if (leaderboardId == null) {
         query.bindNull(1);
      } else {
         query.bindString(1, leaderboardId);
      }

      // Observes only the leaderboardrow table: any write to it reruns call() and emits a new
      // list; false means the Callable is not wrapped in a transaction.
      return this.database.getInvalidationTracker().createLiveData(new String[]{"leaderboardrow"}, false, new Callable<List<LeaderboardRow>>() {
         @Override
         public void finalize() {
            // The query object is reused across every rerun of call(), so it goes back to the pool
            // only when this Callable is finalized, not after each query.
            query.release();
         }

         @Override
         public List<LeaderboardRow> call() throws Exception {
            // The cursor is closed in the finally block even when a column lookup or a converter
            // throws.
            Cursor cursor = DBUtil.query(LeaderboardRowDaoImpl.this.database, query, false, null);
            ArrayList<LeaderboardRow> rows;
            try {
               // Column positions are looked up once by name before the loop;
               // getColumnIndexOrThrow throws if a column is missing from the result.
               int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
               int leaderboardIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "leaderboardId");
               int suscriptionIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "suscriptionId");
               int valuesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "values");
               int removedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "removed");
               int positionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "positionAtLeaderboard");
               int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
               int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
               int cachedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cachedAt");
               int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "user_id");
               int userNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "user_name");
               int userSurnameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "user_surname");
               int userEmailIndex = CursorUtil.getColumnIndexOrThrow(cursor, "user_email");
               int userPhoneIndex = CursorUtil.getColumnIndexOrThrow(cursor, "user_phone");
               int userAvatarIndex = CursorUtil.getColumnIndexOrThrow(cursor, "user_avatar");
               int userTosSignedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "user_tosSigned");
               int userTosSignedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "user_tosSignedAt");
               int userGenderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "user_gender");
               int userBirthdayIndex = CursorUtil.getColumnIndexOrThrow(cursor, "user_birthday");
               int userEmailVerifiedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "user_emailVerified");
               int userCreatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "user_createdAt");
               int userUpdatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "user_updatedAt");
               int userCachedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "user_cachedAt");
               // Sized to the cursor's row count; with no matching rows the loop never runs and an
               // empty list is returned.
               rows = new ArrayList<>(cursor.getCount());
               while (cursor.moveToNext()) {
                  // Every column is checked with isNull first so that SQL NULL becomes Java null
                  // instead of a default such as 0 or an empty value.
                  String rowId = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                  String rowLeaderboardId = cursor.isNull(leaderboardIdIndex) ? null : cursor.getString(leaderboardIdIndex);
                  String suscriptionId = cursor.isNull(suscriptionIdIndex) ? null : cursor.getString(suscriptionIdIndex);
                  String valuesJson = cursor.isNull(valuesIndex) ? null : cursor.getString(valuesIndex);
                  Map<String, String> values = LeaderboardRowDaoImpl.this.mapConverter.fromJson(valuesJson);
                  Integer removedValue = cursor.isNull(removedIndex) ? null : Integer.valueOf(cursor.getInt(removedIndex));
                  // Any non-zero value reads as true: a stored removed of 2 passes the "IS NOT 1"
                  // filter and still arrives as removed true.
                  Boolean removed = removedValue == null ? null : Boolean.valueOf(removedValue.intValue() != 0);
                  Integer position = cursor.isNull(positionIndex) ? null : Integer.valueOf(cursor.getInt(positionIndex));

                  // the embedded user is absent when all of its columns are null
                  User user;
                  if (cursor.isNull(userIdIndex) && cursor.isNull(userNameIndex) && cursor.isNull(userSurnameIndex)
                        && cursor.isNull(userEmailIndex) && cursor.isNull(userPhoneIndex) && cursor.isNull(userAvatarIndex)
                        && cursor.isNull(userTosSignedIndex) && cursor.isNull(userTosSignedAtIndex)
                        && cursor.isNull(userGenderIndex) && cursor.isNull(userBirthdayIndex)
                        && cursor.isNull(userEmailVerifiedIndex) && cursor.isNull(userCreatedAtIndex)
                        && cursor.isNull(userUpdatedAtIndex) && cursor.isNull(userCachedAtIndex)) {
                     // Only when all fourteen user columns are NULL is the user null; a single
                     // non-null column, for example user_email alone, yields a User whose other
                     // fields are null.
                     user = null;
                  } else {
                     String uid = cursor.isNull(userIdIndex) ? null : cursor.getString(userIdIndex);
                     String name = cursor.isNull(userNameIndex) ? null : cursor.getString(userNameIndex);
                     String surname = cursor.isNull(userSurnameIndex) ? null : cursor.getString(userSurnameIndex);
                     String email = cursor.isNull(userEmailIndex) ? null : cursor.getString(userEmailIndex);
                     String phone = cursor.isNull(userPhoneIndex) ? null : cursor.getString(userPhoneIndex);
                     String avatarJson = cursor.isNull(userAvatarIndex) ? null : cursor.getString(userAvatarIndex);
                     Avatar avatar = LeaderboardRowDaoImpl.this.avatarConverter.fromJson(avatarJson);
                     Integer tosSignedValue = cursor.isNull(userTosSignedIndex) ? null : Integer.valueOf(cursor.getInt(userTosSignedIndex));
                     Boolean tosSigned = tosSignedValue == null ? null : Boolean.valueOf(tosSignedValue.intValue() != 0);
                     String tosSignedAt = cursor.isNull(userTosSignedAtIndex) ? null : cursor.getString(userTosSignedAtIndex);
                     String gender = cursor.isNull(userGenderIndex) ? null : cursor.getString(userGenderIndex);
                     String birthdayText = cursor.isNull(userBirthdayIndex) ? null : cursor.getString(userBirthdayIndex);
                     // Birthday text goes back through the same localDateConverter that formatted
                     // it on insert.
                     LocalDate birthday = LeaderboardRowDaoImpl.this.localDateConverter.parseDate(birthdayText);
                     Integer emailVerifiedValue = cursor.isNull(userEmailVerifiedIndex) ? null : Integer.valueOf(cursor.getInt(userEmailVerifiedIndex));
                     Boolean emailVerified = emailVerifiedValue == null ? null : Boolean.valueOf(emailVerifiedValue.intValue() != 0);
                     // The constructor takes eleven user fields; the three timestamps are filled
                     // afterwards through setters.
                     user = new User(uid, name, surname, email, phone, avatar, tosSigned, tosSignedAt, gender, birthday, emailVerified);
                     String userCreatedAt = cursor.isNull(userCreatedAtIndex) ? null : cursor.getString(userCreatedAtIndex);
                     user.setCreatedAt(LeaderboardRowDaoImpl.this.dateConverter.parseDateTime(userCreatedAt));
                     String userUpdatedAt = cursor.isNull(userUpdatedAtIndex) ? null : cursor.getString(userUpdatedAtIndex);
                     user.setUpdatedAt(LeaderboardRowDaoImpl.this.dateConverter.parseDateTime(userUpdatedAt));
                     String userCachedAt = cursor.isNull(userCachedAtIndex) ? null : cursor.getString(userCachedAtIndex);
                     user.setCachedAt(LeaderboardRowDaoImpl.this.dateConverter.parseDateTime(userCachedAt));
                  }

                  // Row timestamps are likewise set after construction, each parsed from its text
                  // column by dateConverter.
                  LeaderboardRow row = new LeaderboardRow(rowId, rowLeaderboardId, suscriptionId, values, removed, position, user);
                  String createdAt = cursor.isNull(createdAtIndex) ? null : cursor.getString(createdAtIndex);
                  row.setCreatedAt(LeaderboardRowDaoImpl.this.dateConverter.parseDateTime(createdAt));
                  String updatedAt = cursor.isNull(updatedAtIndex) ? null : cursor.getString(updatedAtIndex);
                  row.setUpdatedAt(LeaderboardRowDaoImpl.this.dateConverter.parseDateTime(updatedAt));
                  String cachedAt = cursor.isNull(cachedAtIndex) ? null : cursor.getString(cachedAtIndex);
                  row.setCachedAt(LeaderboardRowDaoImpl.this.dateConverter.parseDateTime(cachedAt));
                  rows.add(row);
               }
            } finally {
               cursor.close();
            }

            // Returned to the LiveData as a fresh list on each run; it is never null.
            return rows;
         }
      });
   }

   @Override
   public void insert(LeaderboardRow row) {
      // Writes one row in its own transaction with the same insertion adapter as insertAll, so it
      // follows the same binding and replace rules.
      this.database.assertNotSuspendingTransaction();
      this.database.beginTransaction();

      try {
         this.__insertionAdapterOfLeaderboardRow.insert(row);
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
      }

   }

   @Override
   public LiveData<LeaderboardRow> observeRow(String leaderboardId, String userId) {
      // Two bind arguments: the leaderboard id and the embedded user's id; rows with removed equal
      // to 1 are excluded.
      final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM leaderboardrow WHERE leaderboardId = ? AND user_id = ? AND removed IS NOT 1", 2);
      query.bindString(1, leaderboardId);
      query.bindString(2, userId);
      // Like observeRows, this reruns on every change to leaderboardrow, including changes to rows
      // for other leaderboards or users.
      return this.database.getInvalidationTracker().createLiveData(new String[]{"leaderboardrow"}, false, new Callable<LeaderboardRow>() {
         @Override
         public void finalize() {
            query.release();
         }

         @Override
         public LeaderboardRow call() throws Exception {
            Cursor cursor = DBUtil.query(LeaderboardRowDaoImpl.this.database, query, false, null);
            LeaderboardRow row;
            try {
               int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
               int leaderboardIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "leaderboardId");
               int suscriptionIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "suscriptionId");
               int valuesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "values");
               int removedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "removed");
               int positionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "positionAtLeaderboard");
               int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
               int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
               int cachedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cachedAt");
               int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "user_id");
               int userNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "user_name");
               int userSurnameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "user_surname");
               int userEmailIndex = CursorUtil.getColumnIndexOrThrow(cursor, "user_email");
               int userPhoneIndex = CursorUtil.getColumnIndexOrThrow(cursor, "user_phone");
               int userAvatarIndex = CursorUtil.getColumnIndexOrThrow(cursor, "user_avatar");
               int userTosSignedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "user_tosSigned");
               int userTosSignedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "user_tosSignedAt");
               int userGenderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "user_gender");
               int userBirthdayIndex = CursorUtil.getColumnIndexOrThrow(cursor, "user_birthday");
               int userEmailVerifiedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "user_emailVerified");
               int userCreatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "user_createdAt");
               int userUpdatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "user_updatedAt");
               int userCachedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "user_cachedAt");
               // Only the first matching row is mapped; if several rows share the leaderboard and
               // user ids, the rest are ignored.
               if (cursor.moveToFirst()) {
                  String rowId = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                  String rowLeaderboardId = cursor.isNull(leaderboardIdIndex) ? null : cursor.getString(leaderboardIdIndex);
                  String suscriptionId = cursor.isNull(suscriptionIdIndex) ? null : cursor.getString(suscriptionIdIndex);
                  String valuesJson = cursor.isNull(valuesIndex) ? null : cursor.getString(valuesIndex);
                  Map<String, String> values = LeaderboardRowDaoImpl.this.mapConverter.fromJson(valuesJson);
                  Integer removedValue = cursor.isNull(removedIndex) ? null : Integer.valueOf(cursor.getInt(removedIndex));
                  Boolean removed = removedValue == null ? null : Boolean.valueOf(removedValue.intValue() != 0);
                  Integer position = cursor.isNull(positionIndex) ? null : Integer.valueOf(cursor.getInt(positionIndex));

                  // the embedded user is absent when all of its columns are null
                  User user;
                  // The same all-columns-null test as in observeRows decides whether the embedded
                  // user is rebuilt.
                  if (cursor.isNull(userIdIndex) && cursor.isNull(userNameIndex) && cursor.isNull(userSurnameIndex)
                        && cursor.isNull(userEmailIndex) && cursor.isNull(userPhoneIndex) && cursor.isNull(userAvatarIndex)
                        && cursor.isNull(userTosSignedIndex) && cursor.isNull(userTosSignedAtIndex)
                        && cursor.isNull(userGenderIndex) && cursor.isNull(userBirthdayIndex)
                        && cursor.isNull(userEmailVerifiedIndex) && cursor.isNull(userCreatedAtIndex)
                        && cursor.isNull(userUpdatedAtIndex) && cursor.isNull(userCachedAtIndex)) {
                     user = null;
                  } else {
                     String uid = cursor.isNull(userIdIndex) ? null : cursor.getString(userIdIndex);
                     String name = cursor.isNull(userNameIndex) ? null : cursor.getString(userNameIndex);
                     String surname = cursor.isNull(userSurnameIndex) ? null : cursor.getString(userSurnameIndex);
                     String email = cursor.isNull(userEmailIndex) ? null : cursor.getString(userEmailIndex);
                     String phone = cursor.isNull(userPhoneIndex) ? null : cursor.getString(userPhoneIndex);
                     String avatarJson = cursor.isNull(userAvatarIndex) ? null : cursor.getString(userAvatarIndex);
                     Avatar avatar = LeaderboardRowDaoImpl.this.avatarConverter.fromJson(avatarJson);
                     Integer tosSignedValue = cursor.isNull(userTosSignedIndex) ? null : Integer.valueOf(cursor.getInt(userTosSignedIndex));
                     Boolean tosSigned = tosSignedValue == null ? null : Boolean.valueOf(tosSignedValue.intValue() != 0);
                     String tosSignedAt = cursor.isNull(userTosSignedAtIndex) ? null : cursor.getString(userTosSignedAtIndex);
                     String gender = cursor.isNull(userGenderIndex) ? null : cursor.getString(userGenderIndex);
                     String birthdayText = cursor.isNull(userBirthdayIndex) ? null : cursor.getString(userBirthdayIndex);
                     LocalDate birthday = LeaderboardRowDaoImpl.this.localDateConverter.parseDate(birthdayText);
                     Integer emailVerifiedValue = cursor.isNull(userEmailVerifiedIndex) ? null : Integer.valueOf(cursor.getInt(userEmailVerifiedIndex));
                     Boolean emailVerified = emailVerifiedValue == null ? null : Boolean.valueOf(emailVerifiedValue.intValue() != 0);
                     user = new User(uid, name, surname, email, phone, avatar, tosSigned, tosSignedAt, gender, birthday, emailVerified);
                     String userCreatedAt = cursor.isNull(userCreatedAtIndex) ? null : cursor.getString(userCreatedAtIndex);
                     user.setCreatedAt(LeaderboardRowDaoImpl.this.dateConverter.parseDateTime(userCreatedAt));
                     String userUpdatedAt = cursor.isNull(userUpdatedAtIndex) ? null : cursor.getString(userUpdatedAtIndex);
                     user.setUpdatedAt(LeaderboardRowDaoImpl.this.dateConverter.parseDateTime(userUpdatedAt));
                     String userCachedAt = cursor.isNull(userCachedAtIndex) ? null : cursor.getString(userCachedAtIndex);
                     user.setCachedAt(LeaderboardRowDaoImpl.this.dateConverter.parseDateTime(userCachedAt));
                  }

                  row = new LeaderboardRow(rowId, rowLeaderboardId, suscriptionId, values, removed, position, user);
                  String createdAt = cursor.isNull(createdAtIndex) ? null : cursor.getString(createdAtIndex);
                  row.setCreatedAt(LeaderboardRowDaoImpl.this.dateConverter.parseDateTime(createdAt));
                  String updatedAt = cursor.isNull(updatedAtIndex) ? null : cursor.getString(updatedAtIndex);
                  row.setUpdatedAt(LeaderboardRowDaoImpl.this.dateConverter.parseDateTime(updatedAt));
                  String cachedAt = cursor.isNull(cachedAtIndex) ? null : cursor.getString(cachedAtIndex);
                  row.setCachedAt(LeaderboardRowDaoImpl.this.dateConverter.parseDateTime(cachedAt));
               } else {
                  // No match gives a null value, for example once the matching row has been stored
                  // with removed equal to 1.
                  row = null;
               }
            } finally {
               // Closed even if mapping the first row throws, so the cursor never outlives one run
               // of call().
               cursor.close();
            }

            return row;
         }
      });
   }
}
