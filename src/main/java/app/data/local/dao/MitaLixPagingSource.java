/*
 * Maps each page of joined story and pagination index rows into MitaLix objects for a paged list.
 * LimitOffsetDataSource runs the DAO's bound query with a limit and offset for each page and
 * passes the resulting cursor to convertRows. The table names given to the constructor decide
 * which writes invalidate the source. Values are decoded with the converters held by the DAO
 * passed in as factory, so column text formats match between writes and paged reads.
 */
package app.data.local.dao;

import static androidx.room.util.CursorUtil.getColumnIndexOrThrow;

import android.database.Cursor;

import com.beldavik.old.core.data.local.model.MitaLix;
import com.beldavik.old.core.data.local.model.Image;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

/**
 * Turns the rows of the mitalix/paginationindex join into MitaLix objects. It borrows the
 * DAO's converters through factory, so a read uses the same date and image formats the insert
 * wrote.
 */
public class MitaLixPagingSource extends LimitOffsetDataSource<MitaLix> {
    /**
     * Back reference to the DAO, used only to reach its __dateTimeConverter and __imageConverter;
     * the DAO owns both converters.
     */
    public final MitaLixDaoImpl factory;

    public MitaLixPagingSource(MitaLixDaoImpl factory, RoomDatabase db, RoomSQLiteQuery statement,
                                   boolean inTransaction, boolean computeCount, String... tables) {
        // The statement arrives with its paginationKey already bound; tables lists the tables
        // whose changes invalidate this source.
        super(db, statement, inTransaction, computeCount, tables);
        this.factory = factory;
    }

    /**
     * Called once per loaded page, with the cursor positioned before its first row. moveToNext
     * visits each row in order and turns each into one MitaLix, so the list keeps the
     * paginationIndex order of the query; an empty page gives an empty list.
     */
    @Override
    public List<MitaLix> convertRows(Cursor cursor) {
        // The join result has two "id" columns, mitalix.id and paginationIndex.id. The join
        // condition requires them to be equal, so whichever one the name lookup finds, _tmpId is
        // the story id.
        final int _cursorIndexOfId = getColumnIndexOrThrow(cursor, "id");
        final int _cursorIndexOfCenterId = getColumnIndexOrThrow(cursor, "centerId");
        final int _cursorIndexOfEvteNorId = getColumnIndexOrThrow(cursor, "evteNorId");
        final int _cursorIndexOfTitle = getColumnIndexOrThrow(cursor, "title");
        final int _cursorIndexOfContent = getColumnIndexOrThrow(cursor, "content");
        final int _cursorIndexOfYoutubeId = getColumnIndexOrThrow(cursor, "youtubeId");
        final int _cursorIndexOfPublishAt = getColumnIndexOrThrow(cursor, "publishAt");
        final int _cursorIndexOfShareUrl = getColumnIndexOrThrow(cursor, "shareUrl");
        final int _cursorIndexOfImage = getColumnIndexOrThrow(cursor, "image");
        final int _cursorIndexOfCreatedAt = getColumnIndexOrThrow(cursor, "createdAt");
        final int _cursorIndexOfUpdatedAt = getColumnIndexOrThrow(cursor, "updatedAt");
        final int _cursorIndexOfCachedAt = getColumnIndexOrThrow(cursor, "cachedAt");
        // This is the same name lookup as _cursorIndexOfId, so it resolves to the same column
        // index.
        final int _cursorIndexOfId_1 = getColumnIndexOrThrow(cursor, "id");
        // getCount sizes the list to the page's row count, so a 20-row page gives capacity 20 and
        // the adds below never grow the list.
        final List<MitaLix> _result = new ArrayList<MitaLix>(cursor.getCount());
        while (cursor.moveToNext()) {
            final MitaLix _item;
            final String _tmpId;
            if (cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
            } else {
                _tmpId = cursor.getString(_cursorIndexOfId);
            }
            final String _tmpCenterId;
            if (cursor.isNull(_cursorIndexOfCenterId)) {
                _tmpCenterId = null;
            } else {
                _tmpCenterId = cursor.getString(_cursorIndexOfCenterId);
            }
            final String _tmpEvteNorId;
            if (cursor.isNull(_cursorIndexOfEvteNorId)) {
                _tmpEvteNorId = null;
            } else {
                _tmpEvteNorId = cursor.getString(_cursorIndexOfEvteNorId);
            }
            final String _tmpTitle;
            if (cursor.isNull(_cursorIndexOfTitle)) {
                _tmpTitle = null;
            } else {
                _tmpTitle = cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpContent;
            if (cursor.isNull(_cursorIndexOfContent)) {
                _tmpContent = null;
            } else {
                _tmpContent = cursor.getString(_cursorIndexOfContent);
            }
            final String _tmpYoutubeId;
            if (cursor.isNull(_cursorIndexOfYoutubeId)) {
                _tmpYoutubeId = null;
            } else {
                _tmpYoutubeId = cursor.getString(_cursorIndexOfYoutubeId);
            }
            final String _tmpPublishAt;
            if (cursor.isNull(_cursorIndexOfPublishAt)) {
                _tmpPublishAt = null;
            } else {
                _tmpPublishAt = cursor.getString(_cursorIndexOfPublishAt);
            }
            // The converter belongs to the DAO, so a format change there changes both what insert
            // writes and what this line parses.
            final DateTime _tmpPublishAt_1 = factory.__dateTimeConverter.parseDateTime(_tmpPublishAt);
            final String _tmpShareUrl;
            if (cursor.isNull(_cursorIndexOfShareUrl)) {
                _tmpShareUrl = null;
            } else {
                _tmpShareUrl = cursor.getString(_cursorIndexOfShareUrl);
            }
            final Image _tmpImage;
            final String _tmp;
            if (cursor.isNull(_cursorIndexOfImage)) {
                _tmp = null;
            } else {
                _tmp = cursor.getString(_cursorIndexOfImage);
            }
            // A NULL image column reaches fromJson as null, and whatever it returns for that case
            // becomes the item's image.
            _tmpImage = factory.__imageConverter.fromJson(_tmp);

            // The joined pagination index id is read but not used
            String _tmpTest;
            if(cursor.isNull(_cursorIndexOfId_1)) {
                _tmpTest = null;
            } else {
                _tmpTest = cursor.getString(_cursorIndexOfId_1);
            }

            // The nine content fields go through the constructor; the three timestamps follow
            // through setters, the same way as in the DAO's get.
            _item = new MitaLix(_tmpId,_tmpCenterId,_tmpEvteNorId,_tmpTitle,_tmpContent,_tmpYoutubeId,_tmpPublishAt_1,_tmpShareUrl,_tmpImage);
            final String _tmpCreatedAt;
            if (cursor.isNull(_cursorIndexOfCreatedAt)) {
                _tmpCreatedAt = null;
            } else {
                _tmpCreatedAt = cursor.getString(_cursorIndexOfCreatedAt);
            }
            _item.setCreatedAt(factory.__dateTimeConverter.parseDateTime(_tmpCreatedAt));
            final String _tmpUpdatedAt;
            if (cursor.isNull(_cursorIndexOfUpdatedAt)) {
                _tmpUpdatedAt = null;
            } else {
                _tmpUpdatedAt = cursor.getString(_cursorIndexOfUpdatedAt);
            }
            _item.setUpdatedAt(factory.__dateTimeConverter.parseDateTime(_tmpUpdatedAt));
            final String _tmpCachedAt;
            if (cursor.isNull(_cursorIndexOfCachedAt)) {
                _tmpCachedAt = null;
            } else {
                _tmpCachedAt = cursor.getString(_cursorIndexOfCachedAt);
            }
            // cachedAt is the last field set, so each item is fully populated before it joins the
            // list.
            _item.setCachedAt(factory.__dateTimeConverter.parseDateTime(_tmpCachedAt));
            _result.add(_item);
        }
        return _result;
    }

}
