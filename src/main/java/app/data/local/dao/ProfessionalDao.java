package app.data.local.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import com.beldavik.old.core.data.local.model.Avatar;
import com.beldavik.old.core.data.local.model.Professional;

import app.activity.converter.AvatarAdapter;
import app.activity.converter.DateConverter;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Maps Professional objects to the Professional table. The avatar is kept as text through
 * AvatarAdapter and the dates through DateConverter, and each converter must read back what it
 * wrote.
 */
public final class ProfessionalDao implements  ProfessionalDao2 {
    public final AvatarAdapter avatarConverter= new AvatarAdapter();
    public  final DateConverter dateConverter= new DateConverter();
    public final h0.z.m database;

    public final h0.z.h<Professional> insertionAdapter;


    public final h0.z.r deleteAdapter;
    public ProfessionalDao(h0.z.m database) {
        this.database = database;
        this.insertionAdapter = new h0.z.h<Professional>(database) {
            public String c() {
                // A clash on a primary or unique key replaces the stored row instead of failing.
                // Bind positions 1 to 7 follow this column order.
                return "INSERT OR REPLACE INTO `Professional` (`id`,`name`,`surname`,`avatar`,`createdAt`,`updatedAt`,`cachedAt`) VALUES (?,?,?,?,?,?,?)";
            }

            public void e(h0.b0.a.f statement, Professional professional) {
                if (professional.getId() == null) {
                    statement.J(1);
                } else {
                    statement.k(1, professional.getId());
                }
                if (professional.getName() == null) {
                    statement.J(2);
                } else {
                    statement.k(2, professional.getName());
                }
                if (professional.getSurname() == null) {
                    statement.J(3);
                } else {
                    statement.k(3, professional.getSurname());
                }

                // The avatar column holds the text from avatarToString. If that format changes,
                // rows stored earlier still reach stringToAvatar in the old form.
                String avatar = avatarConverter.avatarToString(professional.getAvatar());
                if (avatar == null) {
                    statement.J(4);
                } else {
                    statement.k(4, avatar);
                }
                String createdAt = dateConverter.dateToString(professional.getCreatedAt());

                if (createdAt == null) {
                    statement.J(5);
                } else {
                    statement.k(5, createdAt);
                }
                String updatedAt = dateConverter.dateToString(professional.getUpdatedAt());
                if (updatedAt == null) {
                    statement.J(6);
                } else {
                    statement.k(6, updatedAt);
                }

                String cachedAt = dateConverter.dateToString(professional.getCachedAt());
                if (cachedAt == null) {
                    statement.J(7);
                } else {
                    statement.k(7, cachedAt);
                }
            }
        };

        new AtomicBoolean(false);
        new AtomicBoolean(false);
        this.deleteAdapter = new h0.z.r(database) {
            public String c() {
                // SQLite table names are case-insensitive, so professional here and Professional
                // in the insert name the same table. There is no WHERE clause, so every row is
                // removed.
                return "DELETE FROM professional";
            }
        };
    }

    public void insertAll(List<? extends Professional> list) {
        this.database.b();
        this.database.a();
        this.database.g();
        try {
            this.insertionAdapter.f(list);
            this.database.k();
        } finally {
            this.database.h();
        }
    }


    /**
     * The statement is taken from deleteAdapter before the try and goes back through d() in
     * finally, after h(), whether or not l() throws.
     */
    public void deleteAll() {
        this.database.b();
        h0.b0.a.f statement = this.deleteAdapter.a();
        this.database.a();
        this.database.g();
        try {
            statement.l();
            this.database.k();
        } finally {
            this.database.h();
            this.deleteAdapter.d(statement);
        }
    }

    /**
     * Single-row counterpart of insertAll with the same order: k() runs only after the write
     * returns, and h() always runs.
     */
    public void insert(Professional professional) {
        this.database.b();
        this.database.a();
        this.database.g();
        try {
            this.insertionAdapter.g(professional);
            this.database.k();
        } finally {
            this.database.h();
        }
    }

    /**
     * Returns null when no row has this id. If several rows match, only the first one is read.
     */
    public LiveData<Professional> load(String id) {
        final h0.z.o statement = h0.z.o.e("SELECT * FROM professional WHERE id = ?", 1);

        if (id == null) {
            statement.J(1);
        } else {
            statement.k(1, id);
        }

        return this.database.e_4.b(new String[]{"professional"}, false, new Callable<Professional>(){
            // Releases the query once this callable is no longer referenced.
            public void finalize() {
                statement.o();
            }
            public Professional call() throws Exception {
                Professional professional = null;
                // Declared outside the row read so that it stays null when the cachedAt column is
                // NULL.
                String cachedAt = null;
                Cursor cursor = h0.z.w.b.a(database, statement, false, null);
                try {
                    int idIndex = h0.v.a0.b.C(cursor, "id");
                    int nameIndex = h0.v.a0.b.C(cursor, "name");
                    int surnameIndex = h0.v.a0.b.C(cursor, "surname");
                    int avatarIndex = h0.v.a0.b.C(cursor, "avatar");
                    int createdAtIndex = h0.v.a0.b.C(cursor, "createdAt");
                    int updatedAtIndex = h0.v.a0.b.C(cursor, "updatedAt");
                    int cachedAtIndex = h0.v.a0.b.C(cursor, "cachedAt");
                    if (cursor.moveToFirst()) {
                        String professionalId = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                        String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                        String surname = cursor.isNull(surnameIndex) ? null : cursor.getString(surnameIndex);
                        String avatarText = cursor.isNull(avatarIndex) ? null : cursor.getString(avatarIndex);

                        Avatar avatar = avatarConverter.stringToAvatar(avatarText);
                        professional = new Professional(professionalId, name, surname, avatar);
                        String createdAt = cursor.isNull(createdAtIndex) ? null : cursor.getString(createdAtIndex);

                        professional.setCreatedAt(dateConverter.stringToDate(createdAt));
                        String updatedAt = cursor.isNull(updatedAtIndex) ? null : cursor.getString(updatedAtIndex);

                        professional.setUpdatedAt(dateConverter.stringToDate(updatedAt));

                        if (!cursor.isNull(cachedAtIndex)) {
                            cachedAt = cursor.getString(cachedAtIndex);

                        }
                        professional.setCachedAt(dateConverter.stringToDate(cachedAt));
                    }
                    return professional;
                } finally {
                    cursor.close();
                }


            }
        });
    }
}
