package app.data.local.dao;

import com.beldavik.old.core.data.local.model.AutoTicket;

import app.activity.converter.DateConverter;
import app.activity.converter.IntegerListAdapter;
import app.activity.converter.LocalDateHelper;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * DAO over the AutoTicket table with 12 columns, plus a delete of every row and a paged read keyed
 * through paginationindex
 */
public final class AutoTicketDaoImpl implements AutoTicketDao {
   public final h0.z.m database;
   public final h0.z.h<AutoTicket> __insertionAdapterOfAutoTicket;
   public final h0.z.r deleteAllStatement;
   public final LocalDateHelper localDateConverter = new LocalDateHelper();
   public final IntegerListAdapter wdaysConverter = new IntegerListAdapter();
   public final DateConverter dateConverter = new DateConverter();

   public AutoTicketDaoImpl(h0.z.m database) {
      this.database = database;
      // slot numbers 1 to 12 follow the column order of the INSERT text in c(), so a column change
      // needs both kept in step
      this.__insertionAdapterOfAutoTicket = new h0.z.h<AutoTicket>(database) {
         @Override
         public void e(h0.b0.a.f statement, AutoTicket ticket) {
            if (ticket.getId() == null) {
               statement.J(1);
            } else {
               statement.k(1, ticket.getId());
            }

            if (ticket.getSuscriptionId() == null) {
               statement.J(2);
            } else {
               statement.k(2, ticket.getSuscriptionId());
            }

            // startingAt and endingAt are LocalDates stored as text through localDateConverter,
            // while the three timestamps go through dateConverter
            String text = AutoTicketDaoImpl.this.localDateConverter.fromLocalDate(ticket.getStartingAt());
            if (text == null) {
               statement.J(3);
            } else {
               statement.k(3, text);
            }

            if (ticket.getStartingTimeString() == null) {
               statement.J(4);
            } else {
               statement.k(4, ticket.getStartingTimeString());
            }

            if (ticket.getEndingTimeString() == null) {
               statement.J(5);
            } else {
               statement.k(5, ticket.getEndingTimeString());
            }

            if (ticket.getActivityId() == null) {
               statement.J(6);
            } else {
               statement.k(6, ticket.getActivityId());
            }

            if (ticket.getProfessionalId() == null) {
               statement.J(7);
            } else {
               statement.k(7, ticket.getProfessionalId());
            }

            text = AutoTicketDaoImpl.this.localDateConverter.fromLocalDate(ticket.getEndingAt());
            if (text == null) {
               statement.J(8);
            } else {
               statement.k(8, text);
            }

            // the wdays list is stored as a single text column; a null result from wdaysConverter
            // sends slot 9 through J
            text = AutoTicketDaoImpl.this.wdaysConverter.fromList(ticket.getWdays());
            if (text == null) {
               statement.J(9);
            } else {
               statement.k(9, text);
            }

            text = AutoTicketDaoImpl.this.dateConverter.dateToString(ticket.getCreatedAt());
            if (text == null) {
               statement.J(10);
            } else {
               statement.k(10, text);
            }

            text = AutoTicketDaoImpl.this.dateConverter.dateToString(ticket.getUpdatedAt());
            if (text == null) {
               statement.J(11);
            } else {
               statement.k(11, text);
            }

            text = AutoTicketDaoImpl.this.dateConverter.dateToString(ticket.getCachedAt());
            if (text == null) {
               statement.J(12);
            } else {
               statement.k(12, text);
            }

         }

         @Override
         public String c() {
            // INSERT OR REPLACE makes a ticket that conflicts with a stored one replace that whole
            // row
            return "INSERT OR REPLACE INTO `AutoTicket` (`id`,`suscriptionId`,`startingAt`,`startingTimeString`,`endingTimeString`,`activityId`,`professionalId`,`endingAt`,`wdays`,`createdAt`,`updatedAt`,`cachedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
         }
      };
      new AtomicBoolean(false);
      new AtomicBoolean(false);
      this.deleteAllStatement = new h0.z.r(database) {
         @Override
         public String c() {
            return "DELETE FROM autoticket";
         }
      };
   }

   @Override
   public void insertAll(List<? extends AutoTicket> tickets) {
      this.database.b();
      this.database.a();
      this.database.g();

      try {
         this.__insertionAdapterOfAutoTicket.f(tickets);
         this.database.k();
      } finally {
         this.database.h();
      }

   }

   @Override
   public void deleteAll() {
      // the statement is obtained before the transaction calls, so both exit paths can hand it
      // back
      this.database.b();
      h0.b0.a.f statement = this.deleteAllStatement.a();
      this.database.a();
      this.database.g();

      try {
         statement.l();
         this.database.k();
      } catch (Throwable error) {
         // on failure h() runs before d(statement) and the error is rethrown unchanged
         this.database.h();
         this.deleteAllStatement.d(statement);
         throw error;
      }

      this.database.h();
      // frees the shared statement only when it is the cached one
      h0.z.r shared = this.deleteAllStatement;
      if (statement == shared.c) {
         shared.a.set(false);
      }
   }

   @Override
   public h0.w.e_2.a<Integer, AutoTicket> get(String paginationKey) {
      // the inner join keeps only tickets with an index entry for this key, DISTINCT drops
      // duplicate joined rows, and rows come in ascending paginationIndex order
      final h0.z.o query = h0.z.o.e("SELECT DISTINCT * FROM autoticket INNER JOIN paginationindex ON paginationIndex.id = autoticket.id AND paginationIndex.paginationKey = ? ORDER BY paginationIndex.paginationIndex ASC", 1);
      query.k(1, paginationKey);
      return new h0.w.e_2.a<Integer, AutoTicket>() {
         @Override
         public h0.w.e_2<Integer, AutoTicket> a() {
            // both joined table names are passed along with the query
            return new AutoTicketCursorMapper(this, AutoTicketDaoImpl.this.database, query, false, true, "autoticket", "paginationindex");
         }
      };
   }
}
