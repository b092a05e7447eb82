/*
 * Persists AutoTicket records through Room and reads them back page by page. Inserts turn dates,
 * times and the weekday list into text through three converter fields and bind twelve ticket
 * fields into one INSERT OR REPLACE statement, writing each null as SQL NULL. insertAll and
 * deleteAll each wrap their write in a database transaction. get joins autoticket with
 * paginationindex for one key and hands the bound query to AutoTicketCursorMapper, which builds
 * the pages.
 */
package app.data.local.dao;

import androidx.paging.DataSource;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.beldavik.old.core.data.local.model.AutoTicket;

import app.activity.converter.DateConverter;
import app.activity.converter.IntegerListAdapter;
import app.activity.converter.LocalDateHelper;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class AutoTicketDaoImpl implements AutoTicketDao {
   public final RoomDatabase database;
   /**
    * Binds slots 1 to 12 in exactly the column order of its createQuery, so a column added or
    * moved must change both places together.
    */
   public final EntityInsertionAdapter<AutoTicket> __insertionAdapterOfAutoTicket;
   /**
    * One reusable DELETE statement; each deleteAll acquires it and must hand it back with release
    * afterwards.
    */
   public final SharedSQLiteStatement deleteAllStatement;
   /**
    * Formats startingAt and endingAt. wdaysConverter serializes the weekday list, and
    * dateConverter formats the createdAt, updatedAt and cachedAt timestamps.
    */
   public final LocalDateHelper localDateConverter = new LocalDateHelper();
   public final IntegerListAdapter wdaysConverter = new IntegerListAdapter();
   public final DateConverter dateConverter = new DateConverter();

   public AutoTicketDaoImpl(RoomDatabase database) {
      this.database = database;
      this.__insertionAdapterOfAutoTicket = new EntityInsertionAdapter<AutoTicket>(database) {
         @Override
         public void bind(SupportSQLiteStatement statement, AutoTicket ticket) {
            // Binding slots are 1-based; each nullable field goes to bindNull when null and to
            // bindString otherwise.
            if (ticket.getId() == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, ticket.getId());
            }

            if (ticket.getSuscriptionId() == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, ticket.getSuscriptionId());
            }

            // The converter's result decides NULL, not the raw getter: whenever formatDate returns
            // null, slot 3 is bound as NULL.
            String text = AutoTicketDaoImpl.this.localDateConverter.formatDate(ticket.getStartingAt());
            if (text == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, text);
            }

            if (ticket.getStartingTimeString() == null) {
               statement.bindNull(4);
            } else {
               statement.bindString(4, ticket.getStartingTimeString());
            }

            if (ticket.getEndingTimeString() == null) {
               statement.bindNull(5);
            } else {
               statement.bindString(5, ticket.getEndingTimeString());
            }

            if (ticket.getActivityId() == null) {
               statement.bindNull(6);
            } else {
               statement.bindString(6, ticket.getActivityId());
            }

            if (ticket.getProfessionalId() == null) {
               statement.bindNull(7);
            } else {
               statement.bindString(7, ticket.getProfessionalId());
            }

            text = AutoTicketDaoImpl.this.localDateConverter.formatDate(ticket.getEndingAt());
            if (text == null) {
               statement.bindNull(8);
            } else {
               statement.bindString(8, text);
            }

            text = AutoTicketDaoImpl.this.wdaysConverter.toJson2(ticket.getWdays());
            if (text == null) {
               statement.bindNull(9);
            } else {
               statement.bindString(9, text);
            }

            text = AutoTicketDaoImpl.this.dateConverter.formatDateTime(ticket.getCreatedAt());
            if (text == null) {
               statement.bindNull(10);
            } else {
               statement.bindString(10, text);
            }

            text = AutoTicketDaoImpl.this.dateConverter.formatDateTime(ticket.getUpdatedAt());
            if (text == null) {
               statement.bindNull(11);
            } else {
               statement.bindString(11, text);
            }

            text = AutoTicketDaoImpl.this.dateConverter.formatDateTime(ticket.getCachedAt());
            if (text == null) {
               statement.bindNull(12);
            } else {
               statement.bindString(12, text);
            }

         }

         @Override
         public String createQuery() {
            // OR REPLACE makes a row that clashes with an existing one on a unique or primary key
            // overwrite it instead of failing the insert.
            return "INSERT OR REPLACE INTO `AutoTicket` (`id`,`suscriptionId`,`startingAt`,`startingTimeString`,`endingTimeString`,`activityId`,`professionalId`,`endingAt`,`wdays`,`createdAt`,`updatedAt`,`cachedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
         }
      };
      new AtomicBoolean(false);
      new AtomicBoolean(false);
      this.deleteAllStatement = new SharedSQLiteStatement(database) {
         @Override
         public String createQuery() {
            return "DELETE FROM autoticket";
         }
      };
   }

   @Override
   public void insertAll(List<? extends AutoTicket> tickets) {
      this.database.assertNotSuspendingTransaction();
      // The whole list commits or none of it does: if any insert throws, endTransaction runs
      // without setTransactionSuccessful and the batch rolls back.
      this.database.beginTransaction();

      try {
         this.__insertionAdapterOfAutoTicket.insert(tickets);
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
      }

   }

   @Override
   public void deleteAll() {
      this.database.assertNotSuspendingTransaction();
      // The statement is acquired before the transaction opens and released only after it ends, on
      // both the success and failure paths.
      SupportSQLiteStatement statement = this.deleteAllStatement.acquire();
      this.database.beginTransaction();

      try {
         // Empties the autoticket table only; rows in paginationindex are not touched by this
         // statement.
         statement.executeUpdateDelete();
         this.database.setTransactionSuccessful();
      } catch (Throwable error) {
         // on failure endTransaction() runs before release(statement) and the error is rethrown unchanged
         this.database.endTransaction();
         this.deleteAllStatement.release(statement);
         throw error;
      }

      this.database.endTransaction();
      // frees the shared statement only when it is the cached one
      SharedSQLiteStatement shared = this.deleteAllStatement;
      shared.release(statement);
   }

   @Override
   public DataSource.Factory<Integer, AutoTicket> get(String paginationKey) {
      // DISTINCT drops duplicate joined rows, and results come back in ascending paginationIndex
      // order for the given key; the 1 is the bind-argument count.
      final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT DISTINCT * FROM autoticket INNER JOIN paginationindex ON paginationIndex.id = autoticket.id AND paginationIndex.paginationKey = ? ORDER BY paginationIndex.paginationIndex ASC", 1);
      query.bindString(1, paginationKey);
      // Each create() call builds a new data source over the same bound query object.
      return new DataSource.Factory<Integer, AutoTicket>() {
         @Override
         public DataSource<Integer, AutoTicket> create() {
            return new AutoTicketCursorMapper(AutoTicketDaoImpl.this, AutoTicketDaoImpl.this.database, query, false, true, "autoticket", "paginationindex");
         }
      };
   }
}
