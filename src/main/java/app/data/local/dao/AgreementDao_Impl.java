package app.data.local.dao;

import com.beldavik.old.core.data.local.model.Agreement;

import app.activity.converter.DateConverter;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Data access for the Agreement table. Booleans are stored as 1 or 0, and dates as strings through
 * DateConverter.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AgreementDao_Impl implements AgreementDao {
  public final h0.z.m __db;

  public final h0.z.h<Agreement> __insertionAdapterOfAgreement;

  public final DateConverter dateConverter = new DateConverter();

  public final h0.z.r __preparedStmtOfDeleteAllAgreements;

  public AgreementDao_Impl(h0.z.m __db) {
    this.__db = __db;
    this.__insertionAdapterOfAgreement = new h0.z.h<Agreement>(__db) {
      @Override
      public String c() {
        // The column order fixes placeholder positions 1 to 9 in e(). OR REPLACE overwrites a row
        // that conflicts on a unique key.
        return "INSERT OR REPLACE INTO `Agreement` (`id`,`suscriptionId`,`name`,`fulfilledAt`,`removed`,`viewUrl`,`createdAt`,`updatedAt`,`cachedAt`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void e(final h0.b0.a.f stmt, final Agreement value) {
        if (value.getId() == null) {
          stmt.J(1);
        } else {
          stmt.k(1, value.getId());
        }
        if (value.getSuscriptionId() == null) {
          stmt.J(2);
        } else {
          stmt.k(2, value.getSuscriptionId());
        }
        if (value.getName() == null) {
          stmt.J(3);
        } else {
          stmt.k(3, value.getName());
        }
        final String _tmp = dateConverter.fromDateTime(value.getFulfilledAt());
        if (_tmp == null) {
          stmt.J(4);
        } else {
          stmt.k(4, _tmp);
        }
        // true becomes 1 and false becomes 0. A null Boolean takes the J branch instead of
        // becoming 0.
        final Integer _tmp_1;
        if (value.getRemoved() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getRemoved() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.J(5);
        } else {
          stmt.x(5, _tmp_1);
        }
        if (value.getViewUrl() == null) {
          stmt.J(6);
        } else {
          stmt.k(6, value.getViewUrl());
        }
        final String _tmp_2 = dateConverter.fromDateTime(value.getCreatedAt());
        if (_tmp_2 == null) {
          stmt.J(7);
        } else {
          stmt.k(7, _tmp_2);
        }
        final String _tmp_3 = dateConverter.fromDateTime(value.getUpdatedAt());
        if (_tmp_3 == null) {
          stmt.J(8);
        } else {
          stmt.k(8, _tmp_3);
        }
        final String _tmp_4 = dateConverter.fromDateTime(value.getCachedAt());
        if (_tmp_4 == null) {
          stmt.J(9);
        } else {
          stmt.k(9, _tmp_4);
        }
      }
    };
    new AtomicBoolean(false);
    new AtomicBoolean(false);
    this.__preparedStmtOfDeleteAllAgreements = new h0.z.r(__db) {
      @Override
      public String c() {
        final String _query = "DELETE FROM agreement";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<? extends Agreement> entities) {
    __db.b();
    __db.a();
    // The whole list is written inside one try. h in finally always runs, and k is reached only if
    // every element was written.
    __db.g();
    try {
      __insertionAdapterOfAgreement.f(entities);
      __db.k();
    } finally {
      __db.h();
    }
  }

  @Override
  public void deleteAll() {
    __db.b();
    // The statement is handed back through d in finally, after h, whether l succeeds or throws.
    final h0.b0.a.f _stmt = __preparedStmtOfDeleteAllAgreements.a();
    __db.a();
    __db.g();
    try {
      _stmt.l();
      __db.k();
    } finally {
      __db.h();
      __preparedStmtOfDeleteAllAgreements.d(_stmt);
    }
  }

  @Override
  public h0.w.e_2.a<Integer, Agreement> getPagingSource(final String paginationKey) {
    // The CASE puts agreements with a NULL fulfilledAt first (0 sorts before 1). Fulfilled ones
    // then follow in descending order of the stored date text. For example, NULL, then "b", then
    // "a".
    final String _sql = "SELECT * FROM agreement INNER JOIN paginationindex ON paginationIndex.id = agreement.id AND paginationIndex.paginationKey = ?  ORDER BY (CASE WHEN fulfilledAt IS NULL THEN 0 ELSE 1 END) , fulfilledAt DESC";
    final h0.z.o _statement = h0.z.o.e(_sql, 1);
    int _argIndex = 1;
    _statement.k(_argIndex, paginationKey);
    return new h0.w.e_2.a<Integer, Agreement>() {
      @Override
      public h0.w.e_2 a() {
        // Both tables used by the join are listed for this source.
        return new AgreementPagingSource(this, __db, _statement, false, true, "agreement", "paginationindex");
      }
    };
  }
}
