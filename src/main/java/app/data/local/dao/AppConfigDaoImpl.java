/*
 * Writes AppConfig objects into the AppConfig table with one upsert statement. The constructor
 * builds an insertion adapter whose SQL lists seventeen columns. Its bind() fills the numbered
 * placeholders from the getters, turning booleans into integers and the splash logo and three
 * timestamps into strings through the two converter fields. insert() is the only data method, and
 * it runs the adapter inside a transaction on the shared RoomDatabase.
 */
package app.data.local.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.beldavik.old.core.data.local.model.AppConfig;

import app.activity.converter.DateConverter;
import app.activity.converter.UriAdapter;

import java.util.concurrent.atomic.AtomicBoolean;

public final class AppConfigDaoImpl implements AppConfigDao {
  public final RoomDatabase database;

  public final EntityInsertionAdapter<AppConfig> __insertionAdapterOfAppConfig;

  /**
   * Turns the splash logo value into the string bound at position 12. It is used only inside
   * bind().
   */
  public final UriAdapter imageConverter = new UriAdapter();

  /**
   * Formats createdAt, updatedAt and cachedAt into the strings bound at positions 15 to 17.
   */
  public final DateConverter dateTimeConverter = new DateConverter();

  public AppConfigDaoImpl(RoomDatabase database) {
    this.database = database;
    this.__insertionAdapterOfAppConfig = new EntityInsertionAdapter<AppConfig>(database) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a write that conflicts on a key replace the stored row instead of
        // failing, so inserting the same config twice leaves one row. The column order here fixes
        // the index that each bind call below must use.
        return "INSERT OR REPLACE INTO `AppConfig` (`id`,`name`,`appName`,`slug`,`removed`,`deprecated`,`appleBundle`,`appleId`,`androidBundle`,`customColor`,`customColorAccent`,`appLogoSplash`,`minVersionRequired`,`googleClientId`,`createdAt`,`updatedAt`,`cachedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, AppConfig value) {
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getId());
        }
        if (value.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getName());
        }
        if (value.getAppName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getAppName());
        }
        if (value.getSlug() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getSlug());
        }
        // Boolean columns are stored as integers. True binds 1, false binds 0, and null stays
        // NULL, so all three states survive the write.
        final Integer _tmp;
        if (value.getRemoved() == null) {
          _tmp = null;
        } else {
          _tmp = ((value.getRemoved()) ? 1 : 0);
        }
        if (_tmp == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, _tmp);
        }
        final Integer _tmp_1;
        if (value.getDeprecated() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = ((value.getDeprecated()) ? 1 : 0);
        }
        if (_tmp_1 == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, _tmp_1);
        }
        if (value.getAppleBundle() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getAppleBundle());
        }
        if (value.getAppleId() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getAppleId());
        }
        if (value.getAndroidBundle() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getAndroidBundle());
        }
        if (value.getCustomColor() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.getCustomColor());
        }
        if (value.getCustomColorAccent() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, value.getCustomColorAccent());
        }
        // A null string from the converter binds NULL, whatever value went into it.
        final String _tmp_2 = imageConverter.toJson(value.getAppLogoSplash());
        if (_tmp_2 == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, _tmp_2);
        }
        if (value.getMinVersionRequired() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, value.getMinVersionRequired());
        }
        if (value.getGoogleClientId() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, value.getGoogleClientId());
        }
        final String _tmp_3 = dateTimeConverter.formatDateTime(value.getCreatedAt());
        if (_tmp_3 == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, _tmp_3);
        }
        final String _tmp_4 = dateTimeConverter.formatDateTime(value.getUpdatedAt());
        if (_tmp_4 == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, _tmp_4);
        }
        final String _tmp_5 = dateTimeConverter.formatDateTime(value.getCachedAt());
        if (_tmp_5 == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, _tmp_5);
        }
      }
    };
    new AtomicBoolean(false);
    new AtomicBoolean(false);
  }

  @Override
  public void insert(AppConfig appConfig) {
    // Room checks that this blocking write is not made inside a suspending transaction.
    // setTransactionSuccessful() runs only if the insert returns, so an exception makes
    // endTransaction() roll the write back.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      __insertionAdapterOfAppConfig.insert(appConfig);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }
}
