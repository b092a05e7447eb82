package app.data.local.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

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
 * DAO over the LeaderboardRow table, whose 23 columns are 9 row columns followed by 14 user_*
 * columns that hold the embedded User; writes and both reads must agree on that split
 */
public final class LeaderboardRowDaoImpl implements LeaderboardRowDao {
   public final h0.z.m database;
   public final h0.z.h<LeaderboardRow> __insertionAdapterOfLeaderboardRow;
   public final StringMapAdapter mapConverter = new StringMapAdapter();
   public final DateConverter dateConverter = new DateConverter();
   public final AvatarAdapter avatarConverter = new AvatarAdapter();
   public final LocalDateHelper localDateConverter = new LocalDateHelper();

   public LeaderboardRowDaoImpl(h0.z.m database) {
      this.database = database;
      // slot numbers 1 to 23 follow the column order of the INSERT text in c(), so adding,
      // removing or moving a column means renumbering the slots here to match
      this.__insertionAdapterOfLeaderboardRow = new h0.z.h<LeaderboardRow>(database) {
         @Override
         public void e(h0.b0.a.f statement, LeaderboardRow row) {
            if (row.getId() == null) {
               statement.J(1);
            } else {
               statement.k(1, row.getId());
            }

            if (row.getLeaderboardId() == null) {
               statement.J(2);
            } else {
               statement.k(2, row.getLeaderboardId());
            }

            if (row.getSuscriptionId() == null) {
               statement.J(3);
            } else {
               statement.k(3, row.getSuscriptionId());
            }

            // the values map is stored as text; whenever mapConverter returns null, slot 4 goes
            // through J like any other null field
            String valuesJson = LeaderboardRowDaoImpl.this.mapConverter.fromMap(row.getValues());
            if (valuesJson == null) {
               statement.J(4);
            } else {
               statement.k(4, valuesJson);
            }

            // booleans are stored as 0/1
            Integer flag;
            // null stays null instead of becoming 0, so the read side can give back null rather
            // than false
            if (row.getRemoved() == null) {
               flag = null;
            } else if (row.getRemoved()) {
               flag = 1;
            } else {
               flag = 0;
            }

            if (flag == null) {
               statement.J(5);
            } else {
               statement.x(5, flag);
            }

            if (row.getPositionAtLeaderboard() == null) {
               statement.J(6);
            } else {
               statement.x(6, row.getPositionAtLeaderboard());
            }

            // text is reused for the three timestamps; each one is converted and bound before the
            // next overwrites it
            String text = LeaderboardRowDaoImpl.this.dateConverter.dateToString(row.getCreatedAt());
            if (text == null) {
               statement.J(7);
            } else {
               statement.k(7, text);
            }

            text = LeaderboardRowDaoImpl.this.dateConverter.dateToString(row.getUpdatedAt());
            if (text == null) {
               statement.J(8);
            } else {
               statement.k(8, text);
            }

            text = LeaderboardRowDaoImpl.this.dateConverter.dateToString(row.getCachedAt());
            if (text == null) {
               statement.J(9);
            } else {
               statement.k(9, text);
            }

            // the embedded user is stored in the user_* columns
            User user = row.getUser();
            // slots 10 to 23 follow the user_* column order in the INSERT text, from user_id to
            // user_cachedAt
            if (user != null) {
               if (user.getId() == null) {
                  statement.J(10);
               } else {
                  statement.k(10, user.getId());
               }

               if (user.getName() == null) {
                  statement.J(11);
               } else {
                  statement.k(11, user.getName());
               }

               if (user.getSurname() == null) {
                  statement.J(12);
               } else {
                  statement.k(12, user.getSurname());
               }

               if (user.getEmail() == null) {
                  statement.J(13);
               } else {
                  statement.k(13, user.getEmail());
               }

               if (user.getPhone() == null) {
                  statement.J(14);
               } else {
                  statement.k(14, user.getPhone());
               }

               // the avatar is stored as text; a null result from avatarConverter sends slot 15
               // through J
               text = LeaderboardRowDaoImpl.this.avatarConverter.fromAvatar(user.getAvatar());
               if (text == null) {
                  statement.J(15);
               } else {
                  statement.k(15, text);
               }

               Integer tosSignedFlag;
               if (user.getTosSigned() == null) {
                  tosSignedFlag = null;
               } else if (user.getTosSigned()) {
                  tosSignedFlag = 1;
               } else {
                  tosSignedFlag = 0;
               }

               if (tosSignedFlag == null) {
                  statement.J(16);
               } else {
                  statement.x(16, tosSignedFlag);
               }

               if (user.getTosSignedAt() == null) {
                  statement.J(17);
               } else {
                  statement.k(17, user.getTosSignedAt());
               }

               if (user.getGender() == null) {
                  statement.J(18);
               } else {
                  statement.k(18, user.getGender());
               }

               // the birthday is a LocalDate kept as text in user_birthday, separate from the
               // timestamp columns written through dateConverter
               text = LeaderboardRowDaoImpl.this.localDateConverter.fromLocalDate(user.getBirthday());
               if (text == null) {
                  statement.J(19);
               } else {
                  statement.k(19, text);
               }

               // flag is reused from the removed column, but every branch assigns it, so nothing
               // from slot 5 carries over to slot 20
               if (user.getEmailVerified() == null) {
                  flag = null;
               } else if (user.getEmailVerified()) {
                  flag = 1;
               } else {
                  flag = 0;
               }

               if (flag == null) {
                  statement.J(20);
               } else {
                  statement.x(20, flag);
               }

               text = LeaderboardRowDaoImpl.this.dateConverter.dateToString(user.getCreatedAt());
               if (text == null) {
                  statement.J(21);
               } else {
                  statement.k(21, text);
               }

               text = LeaderboardRowDaoImpl.this.dateConverter.dateToString(user.getUpdatedAt());
               if (text == null) {
                  statement.J(22);
               } else {
                  statement.k(22, text);
               }

               text = LeaderboardRowDaoImpl.this.dateConverter.dateToString(user.getCachedAt());
               if (text == null) {
                  statement.J(23);
               } else {
                  statement.k(23, text);
               }
            } else {
               // with no user, all 14 user slots still get a call, which gives the all-null
               // pattern the read side treats as no user
               statement.J(10);
               statement.J(11);
               statement.J(12);
               statement.J(13);
               statement.J(14);
               statement.J(15);
               statement.J(16);
               statement.J(17);
               statement.J(18);
               statement.J(19);
               statement.J(20);
               statement.J(21);
               statement.J(22);
               statement.J(23);
            }

         }

         @Override
         public String c() {
            // INSERT OR REPLACE makes a conflicting insert replace the whole stored row, user_*
            // columns included, rather than failing; the 23 placeholders match the 23 columns
            // listed
            return "INSERT OR REPLACE INTO `LeaderboardRow` (`id`,`leaderboardId`,`suscriptionId`,`values`,`removed`,`positionAtLeaderboard`,`createdAt`,`updatedAt`,`cachedAt`,`user_id`,`user_name`,`user_surname`,`user_email`,`user_phone`,`user_avatar`,`user_tosSigned`,`user_tosSignedAt`,`user_gender`,`user_birthday`,`user_emailVerified`,`user_createdAt`,`user_updatedAt`,`user_cachedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
         }
      };
      new AtomicBoolean(false);
      new AtomicBoolean(false);
   }

   @Override
   public void insertAll(List<? extends LeaderboardRow> rows) {
      // h() runs in finally even if f(rows) or k() throws, and k() is reached only after f(rows)
      // returns normally
      this.database.b();
      this.database.a();
      this.database.g();

      try {
         this.__insertionAdapterOfLeaderboardRow.f(rows);
         this.database.k();
      } finally {
         this.database.h();
      }

   }

   @Override
   public LiveData<List<LeaderboardRow>> observeRows(String leaderboardId) {
      // IS NOT 1 keeps rows whose removed is 0 or NULL; writing removed != 1 would also drop the
      // NULL rows, because that comparison with NULL is never true
      final h0.z.o query = h0.z.o.e("SELECT * FROM leaderboardrow WHERE leaderboardId = ? AND removed IS NOT 1", 1);
      if (leaderboardId == null) {
         query.J(1);
      } else {
         query.k(1, leaderboardId);
      }

      // the table name passed here is the same leaderboardrow table the query reads
      return this.database.e_4.b(new String[]{"leaderboardrow"}, false, new Callable<List<LeaderboardRow>>() {
         @Override
         public void finalize() {
            query.o();
         }

         @Override
         public List<LeaderboardRow> call() throws Exception {
            // the cursor is closed in finally, so a converter that throws partway through the loop
            // still leaves it closed
            Cursor cursor = h0.z.w.b.a(LeaderboardRowDaoImpl.this.database, query, false, null);
            ArrayList<LeaderboardRow> rows;
            try {
               // columns are found by name, so the order SELECT * returns them in does not need to
               // match the INSERT order
               int idIndex = h0.v.a0.b.C(cursor, "id");
               int leaderboardIdIndex = h0.v.a0.b.C(cursor, "leaderboardId");
               int suscriptionIdIndex = h0.v.a0.b.C(cursor, "suscriptionId");
               int valuesIndex = h0.v.a0.b.C(cursor, "values");
               int removedIndex = h0.v.a0.b.C(cursor, "removed");
               int positionIndex = h0.v.a0.b.C(cursor, "positionAtLeaderboard");
               int createdAtIndex = h0.v.a0.b.C(cursor, "createdAt");
               int updatedAtIndex = h0.v.a0.b.C(cursor, "updatedAt");
               int cachedAtIndex = h0.v.a0.b.C(cursor, "cachedAt");
               int userIdIndex = h0.v.a0.b.C(cursor, "user_id");
               int userNameIndex = h0.v.a0.b.C(cursor, "user_name");
               int userSurnameIndex = h0.v.a0.b.C(cursor, "user_surname");
               int userEmailIndex = h0.v.a0.b.C(cursor, "user_email");
               int userPhoneIndex = h0.v.a0.b.C(cursor, "user_phone");
               int userAvatarIndex = h0.v.a0.b.C(cursor, "user_avatar");
               int userTosSignedIndex = h0.v.a0.b.C(cursor, "user_tosSigned");
               int userTosSignedAtIndex = h0.v.a0.b.C(cursor, "user_tosSignedAt");
               int userGenderIndex = h0.v.a0.b.C(cursor, "user_gender");
               int userBirthdayIndex = h0.v.a0.b.C(cursor, "user_birthday");
               int userEmailVerifiedIndex = h0.v.a0.b.C(cursor, "user_emailVerified");
               int userCreatedAtIndex = h0.v.a0.b.C(cursor, "user_createdAt");
               int userUpdatedAtIndex = h0.v.a0.b.C(cursor, "user_updatedAt");
               int userCachedAtIndex = h0.v.a0.b.C(cursor, "user_cachedAt");
               // the list is sized from the cursor row count up front, since every row read
               // becomes one entry
               rows = new ArrayList<>(cursor.getCount());
               while (cursor.moveToNext()) {
                  String rowId = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                  String rowLeaderboardId = cursor.isNull(leaderboardIdIndex) ? null : cursor.getString(leaderboardIdIndex);
                  String suscriptionId = cursor.isNull(suscriptionIdIndex) ? null : cursor.getString(suscriptionIdIndex);
                  String valuesJson = cursor.isNull(valuesIndex) ? null : cursor.getString(valuesIndex);
                  Map<String, String> values = LeaderboardRowDaoImpl.this.mapConverter.toMap(valuesJson);
                  // any nonzero value reads back as true, e.g. 1 gives true, 2 gives true, 0 gives
                  // false and NULL gives null
                  Integer removedValue = cursor.isNull(removedIndex) ? null : Integer.valueOf(cursor.getInt(removedIndex));
                  Boolean removed = removedValue == null ? null : Boolean.valueOf(removedValue.intValue() != 0);
                  Integer position = cursor.isNull(positionIndex) ? null : Integer.valueOf(cursor.getInt(positionIndex));

                  // the embedded user is absent when all of its columns are null
                  User user;
                  // a User whose fields are all null is written with 14 nulls, so it reads back as
                  // null here rather than as an empty User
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
                     Avatar avatar = LeaderboardRowDaoImpl.this.avatarConverter.toAvatar(avatarJson);
                     Integer tosSignedValue = cursor.isNull(userTosSignedIndex) ? null : Integer.valueOf(cursor.getInt(userTosSignedIndex));
                     Boolean tosSigned = tosSignedValue == null ? null : Boolean.valueOf(tosSignedValue.intValue() != 0);
                     String tosSignedAt = cursor.isNull(userTosSignedAtIndex) ? null : cursor.getString(userTosSignedAtIndex);
                     String gender = cursor.isNull(userGenderIndex) ? null : cursor.getString(userGenderIndex);
                     String birthdayText = cursor.isNull(userBirthdayIndex) ? null : cursor.getString(userBirthdayIndex);
                     LocalDate birthday = LeaderboardRowDaoImpl.this.localDateConverter.toLocalDate(birthdayText);
                     Integer emailVerifiedValue = cursor.isNull(userEmailVerifiedIndex) ? null : Integer.valueOf(cursor.getInt(userEmailVerifiedIndex));
                     Boolean emailVerified = emailVerifiedValue == null ? null : Boolean.valueOf(emailVerifiedValue.intValue() != 0);
                     // the constructor takes 11 of the 14 user fields; the three timestamps are
                     // set afterwards through setters
                     user = new User(uid, name, surname, email, phone, avatar, tosSigned, tosSignedAt, gender, birthday, emailVerified);
                     String userCreatedAt = cursor.isNull(userCreatedAtIndex) ? null : cursor.getString(userCreatedAtIndex);
                     user.setCreatedAt(LeaderboardRowDaoImpl.this.dateConverter.stringToDate(userCreatedAt));
                     String userUpdatedAt = cursor.isNull(userUpdatedAtIndex) ? null : cursor.getString(userUpdatedAtIndex);
                     user.setUpdatedAt(LeaderboardRowDaoImpl.this.dateConverter.stringToDate(userUpdatedAt));
                     String userCachedAt = cursor.isNull(userCachedAtIndex) ? null : cursor.getString(userCachedAtIndex);
                     user.setCachedAt(LeaderboardRowDaoImpl.this.dateConverter.stringToDate(userCachedAt));
                  }

                  // the row's own timestamps are likewise set after construction, not passed to
                  // the constructor
                  LeaderboardRow row = new LeaderboardRow(rowId, rowLeaderboardId, suscriptionId, values, removed, position, user);
                  String createdAt = cursor.isNull(createdAtIndex) ? null : cursor.getString(createdAtIndex);
                  row.setCreatedAt(LeaderboardRowDaoImpl.this.dateConverter.stringToDate(createdAt));
                  String updatedAt = cursor.isNull(updatedAtIndex) ? null : cursor.getString(updatedAtIndex);
                  row.setUpdatedAt(LeaderboardRowDaoImpl.this.dateConverter.stringToDate(updatedAt));
                  String cachedAt = cursor.isNull(cachedAtIndex) ? null : cursor.getString(cachedAtIndex);
                  row.setCachedAt(LeaderboardRowDaoImpl.this.dateConverter.stringToDate(cachedAt));
                  rows.add(row);
               }
            } finally {
               cursor.close();
            }

            return rows;
         }
      });
   }

   @Override
   public void insert(LeaderboardRow row) {
      this.database.b();
      this.database.a();
      this.database.g();

      try {
         this.__insertionAdapterOfLeaderboardRow.g(row);
         this.database.k();
      } finally {
         this.database.h();
      }

   }

   @Override
   public LiveData<LeaderboardRow> observeRow(String userId, String leaderboardId) {
      // the query binds exactly 2 parameters, in this order: leaderboardId at 1, userId at 2
      final h0.z.o query = h0.z.o.e("SELECT * FROM leaderboardrow WHERE leaderboardId = ? AND user_id = ? AND removed IS NOT 1", 2);
      query.k(1, leaderboardId);
      query.k(2, userId);
      return this.database.e_4.b(new String[]{"leaderboardrow"}, false, new Callable<LeaderboardRow>() {
         @Override
         public void finalize() {
            query.o();
         }

         @Override
         public LeaderboardRow call() throws Exception {
            Cursor cursor = h0.z.w.b.a(LeaderboardRowDaoImpl.this.database, query, false, null);
            LeaderboardRow row;
            try {
               int idIndex = h0.v.a0.b.C(cursor, "id");
               int leaderboardIdIndex = h0.v.a0.b.C(cursor, "leaderboardId");
               int suscriptionIdIndex = h0.v.a0.b.C(cursor, "suscriptionId");
               int valuesIndex = h0.v.a0.b.C(cursor, "values");
               int removedIndex = h0.v.a0.b.C(cursor, "removed");
               int positionIndex = h0.v.a0.b.C(cursor, "positionAtLeaderboard");
               int createdAtIndex = h0.v.a0.b.C(cursor, "createdAt");
               int updatedAtIndex = h0.v.a0.b.C(cursor, "updatedAt");
               int cachedAtIndex = h0.v.a0.b.C(cursor, "cachedAt");
               int userIdIndex = h0.v.a0.b.C(cursor, "user_id");
               int userNameIndex = h0.v.a0.b.C(cursor, "user_name");
               int userSurnameIndex = h0.v.a0.b.C(cursor, "user_surname");
               int userEmailIndex = h0.v.a0.b.C(cursor, "user_email");
               int userPhoneIndex = h0.v.a0.b.C(cursor, "user_phone");
               int userAvatarIndex = h0.v.a0.b.C(cursor, "user_avatar");
               int userTosSignedIndex = h0.v.a0.b.C(cursor, "user_tosSigned");
               int userTosSignedAtIndex = h0.v.a0.b.C(cursor, "user_tosSignedAt");
               int userGenderIndex = h0.v.a0.b.C(cursor, "user_gender");
               int userBirthdayIndex = h0.v.a0.b.C(cursor, "user_birthday");
               int userEmailVerifiedIndex = h0.v.a0.b.C(cursor, "user_emailVerified");
               int userCreatedAtIndex = h0.v.a0.b.C(cursor, "user_createdAt");
               int userUpdatedAtIndex = h0.v.a0.b.C(cursor, "user_updatedAt");
               int userCachedAtIndex = h0.v.a0.b.C(cursor, "user_cachedAt");
               // only the first matching row is mapped; extra matches are ignored, and no match
               // gives null
               if (cursor.moveToFirst()) {
                  String rowId = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                  String rowLeaderboardId = cursor.isNull(leaderboardIdIndex) ? null : cursor.getString(leaderboardIdIndex);
                  String suscriptionId = cursor.isNull(suscriptionIdIndex) ? null : cursor.getString(suscriptionIdIndex);
                  String valuesJson = cursor.isNull(valuesIndex) ? null : cursor.getString(valuesIndex);
                  Map<String, String> values = LeaderboardRowDaoImpl.this.mapConverter.toMap(valuesJson);
                  Integer removedValue = cursor.isNull(removedIndex) ? null : Integer.valueOf(cursor.getInt(removedIndex));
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
                     user = null;
                  } else {
                     String uid = cursor.isNull(userIdIndex) ? null : cursor.getString(userIdIndex);
                     String name = cursor.isNull(userNameIndex) ? null : cursor.getString(userNameIndex);
                     String surname = cursor.isNull(userSurnameIndex) ? null : cursor.getString(userSurnameIndex);
                     String email = cursor.isNull(userEmailIndex) ? null : cursor.getString(userEmailIndex);
                     String phone = cursor.isNull(userPhoneIndex) ? null : cursor.getString(userPhoneIndex);
                     String avatarJson = cursor.isNull(userAvatarIndex) ? null : cursor.getString(userAvatarIndex);
                     Avatar avatar = LeaderboardRowDaoImpl.this.avatarConverter.toAvatar(avatarJson);
                     Integer tosSignedValue = cursor.isNull(userTosSignedIndex) ? null : Integer.valueOf(cursor.getInt(userTosSignedIndex));
                     Boolean tosSigned = tosSignedValue == null ? null : Boolean.valueOf(tosSignedValue.intValue() != 0);
                     String tosSignedAt = cursor.isNull(userTosSignedAtIndex) ? null : cursor.getString(userTosSignedAtIndex);
                     String gender = cursor.isNull(userGenderIndex) ? null : cursor.getString(userGenderIndex);
                     String birthdayText = cursor.isNull(userBirthdayIndex) ? null : cursor.getString(userBirthdayIndex);
                     LocalDate birthday = LeaderboardRowDaoImpl.this.localDateConverter.toLocalDate(birthdayText);
                     Integer emailVerifiedValue = cursor.isNull(userEmailVerifiedIndex) ? null : Integer.valueOf(cursor.getInt(userEmailVerifiedIndex));
                     Boolean emailVerified = emailVerifiedValue == null ? null : Boolean.valueOf(emailVerifiedValue.intValue() != 0);
                     user = new User(uid, name, surname, email, phone, avatar, tosSigned, tosSignedAt, gender, birthday, emailVerified);
                     String userCreatedAt = cursor.isNull(userCreatedAtIndex) ? null : cursor.getString(userCreatedAtIndex);
                     user.setCreatedAt(LeaderboardRowDaoImpl.this.dateConverter.stringToDate(userCreatedAt));
                     String userUpdatedAt = cursor.isNull(userUpdatedAtIndex) ? null : cursor.getString(userUpdatedAtIndex);
                     user.setUpdatedAt(LeaderboardRowDaoImpl.this.dateConverter.stringToDate(userUpdatedAt));
                     String userCachedAt = cursor.isNull(userCachedAtIndex) ? null : cursor.getString(userCachedAtIndex);
                     user.setCachedAt(LeaderboardRowDaoImpl.this.dateConverter.stringToDate(userCachedAt));
                  }

                  row = new LeaderboardRow(rowId, rowLeaderboardId, suscriptionId, values, removed, position, user);
                  String createdAt = cursor.isNull(createdAtIndex) ? null : cursor.getString(createdAtIndex);
                  row.setCreatedAt(LeaderboardRowDaoImpl.this.dateConverter.stringToDate(createdAt));
                  String updatedAt = cursor.isNull(updatedAtIndex) ? null : cursor.getString(updatedAtIndex);
                  row.setUpdatedAt(LeaderboardRowDaoImpl.this.dateConverter.stringToDate(updatedAt));
                  String cachedAt = cursor.isNull(cachedAtIndex) ? null : cursor.getString(cachedAtIndex);
                  row.setCachedAt(LeaderboardRowDaoImpl.this.dateConverter.stringToDate(cachedAt));
               } else {
                  row = null;
               }
            } finally {
               cursor.close();
            }

            return row;
         }
      });
   }
}
