package app.data.local.dao;

import com.beldavik.old.core.data.local.model.AppConfig;

import app.activity.converter.DateConverter;
import app.activity.converter.UriAdapter;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Writes AppConfig rows to the `AppConfig` table, converting flags, the splash logo and timestamps
 * into column values.
 */
public final class AppConfigDaoImpl implements AppConfigDao {
  public final h0.z.m database;

  public final h0.z.h<AppConfig> __insertionAdapterOfAppConfig;

  public final UriAdapter imageConverter = new UriAdapter();

  public final DateConverter dateTimeConverter = new DateConverter();

  public AppConfigDaoImpl(h0.z.m database) {
    this.database = database;
    // The statement names seventeen columns, and the bind positions 1 to 17 in e() follow this
    // column order. Both must change together.
    this.__insertionAdapterOfAppConfig = new h0.z.h<AppConfig>(database) {
      @Override
      public String c() {
        // A row that conflicts on a unique key is replaced, so storing a config again overwrites
        // the earlier row.
        return "INSERT OR REPLACE INTO `AppConfig` (`id`,`name`,`appName`,`slug`,`removed`,`deprecated`,`appleBundle`,`appleId`,`androidBundle`,`customColor`,`customColorAccent`,`appLogoSplash`,`minVersionRequired`,`googleClientId`,`createdAt`,`updatedAt`,`cachedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void e(h0.b0.a.f statement, AppConfig value) {
        if (value.getId() == null) {
          statement.J(1);
        } else {
          statement.k(1, value.getId());
        }
        if (value.getName() == null) {
          statement.J(2);
        } else {
          statement.k(2, value.getName());
        }
        if (value.getAppName() == null) {
          statement.J(3);
        } else {
          statement.k(3, value.getAppName());
        }
        if (value.getSlug() == null) {
          statement.J(4);
        } else {
          statement.k(4, value.getSlug());
        }
        // removed and deprecated are stored as 1 or 0. A null flag stays null rather than becoming
        // 0.
        final Integer _tmp;
        if (value.getRemoved() == null) {
          _tmp = null;
        } else {
          _tmp = ((value.getRemoved()) ? 1 : 0);
        }
        if (_tmp == null) {
          statement.J(5);
        } else {
          statement.x(5, _tmp);
        }
        final Integer _tmp_1;
        if (value.getDeprecated() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = ((value.getDeprecated()) ? 1 : 0);
        }
        if (_tmp_1 == null) {
          statement.J(6);
        } else {
          statement.x(6, _tmp_1);
        }
        if (value.getAppleBundle() == null) {
          statement.J(7);
        } else {
          statement.k(7, value.getAppleBundle());
        }
        if (value.getAppleId() == null) {
          statement.J(8);
        } else {
          statement.k(8, value.getAppleId());
        }
        if (value.getAndroidBundle() == null) {
          statement.J(9);
        } else {
          statement.k(9, value.getAndroidBundle());
        }
        if (value.getCustomColor() == null) {
          statement.J(10);
        } else {
          statement.k(10, value.getCustomColor());
        }
        if (value.getCustomColorAccent() == null) {
          statement.J(11);
        } else {
          statement.k(11, value.getCustomColorAccent());
        }
        // The splash logo is stored as the text produced by the UriAdapter. A null result takes
        // the same branch as any other absent field in column 12.
        final String _tmp_2 = imageConverter.toJson(value.getAppLogoSplash());
        if (_tmp_2 == null) {
          statement.J(12);
        } else {
          statement.k(12, _tmp_2);
        }
        if (value.getMinVersionRequired() == null) {
          statement.J(13);
        } else {
          statement.k(13, value.getMinVersionRequired());
        }
        if (value.getGoogleClientId() == null) {
          statement.J(14);
        } else {
          statement.k(14, value.getGoogleClientId());
        }
        final String _tmp_3 = dateTimeConverter.formatDateTime(value.getCreatedAt());
        if (_tmp_3 == null) {
          statement.J(15);
        } else {
          statement.k(15, _tmp_3);
        }
        final String _tmp_4 = dateTimeConverter.formatDateTime(value.getUpdatedAt());
        if (_tmp_4 == null) {
          statement.J(16);
        } else {
          statement.k(16, _tmp_4);
        }
        final String _tmp_5 = dateTimeConverter.formatDateTime(value.getCachedAt());
        if (_tmp_5 == null) {
          statement.J(17);
        } else {
          statement.k(17, _tmp_5);
        }
      }
    };
    new AtomicBoolean(false);
    new AtomicBoolean(false);
  }

  @Override
  public void insert(AppConfig appConfig) {
    // h() runs in finally even if the insert throws. k() is reached only when the insert returns
    // normally.
    database.b();
    database.a();
    database.g();
    try {
      __insertionAdapterOfAppConfig.g(appConfig);
      database.k();
    } finally {
      database.h();
    }
  }
}
