/*
 * Converts each page of inbox message rows, fetched by the Room LIMIT/OFFSET paging source this
 * class extends, into InboxMessage objects. convertRows finds all column indexes once and then
 * maps every row in turn. Text columns are copied as they are and integer flags become Booleans.
 * readAt and the three trailing timestamps are parsed with the DAO's dateConverter, and the
 * attachments column is decoded from JSON with the DAO's attachmentsConverter. A JSON parse
 * failure leaves convertRows as an undeclared throw through sneakyThrow, because the overridden
 * method cannot declare IOException.
 */
package app.data.local.dao;

import android.database.Cursor;

import app.activity.converter.AttachmentListAdapter;

import com.beldavik.old.core.data.local.model.Attachment;
import com.beldavik.old.core.data.local.model.InboxMessage;

import androidx.room.util.CursorUtil;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

public class InboxMessageCursorMapper extends LimitOffsetDataSource<InboxMessage> {
    /**
     * DAO implementation that supplies both converters used per row: dateConverter for date text
     * and attachmentsConverter for the JSON attachment list.
     */
    public final InboxMessageDao_Impl converters;
    /**
     * Paging arguments go straight to LimitOffsetDataSource, which runs the paged query and
     * listens for changes to the given tables.
     */
    public InboxMessageCursorMapper(InboxMessageDao_Impl converters, RoomDatabase database, RoomSQLiteQuery query, boolean inTransaction, boolean selectDistinct, String... tables) {
        super(database, query, inTransaction, selectDistinct, tables);

        this.converters = converters;
    }

    @Override
    public List<InboxMessage> convertRows(Cursor cursor) {
        // Each name must appear in the cursor or getColumnIndexOrThrow throws
        // IllegalArgumentException before any row is read; the indexes are then reused for every
        // row of the page.
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        final int _cursorIndexOfFromResourceId = CursorUtil.getColumnIndexOrThrow(cursor, "fromResourceId");
        final int _cursorIndexOfFromResourceType = CursorUtil.getColumnIndexOrThrow(cursor, "fromResourceType");
        final int _cursorIndexOfToResourceId = CursorUtil.getColumnIndexOrThrow(cursor, "toResourceId");
        final int _cursorIndexOfToResourceType = CursorUtil.getColumnIndexOrThrow(cursor, "toResourceType");
        final int _cursorIndexOfCenterId = CursorUtil.getColumnIndexOrThrow(cursor, "centerId");
        final int _cursorIndexOfUntilDate = CursorUtil.getColumnIndexOrThrow(cursor, "untilDate");
        final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(cursor, "title");
        final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(cursor, "message");
        final int _cursorIndexOfRemoved = CursorUtil.getColumnIndexOrThrow(cursor, "removed");
        final int _cursorIndexOfReadAt = CursorUtil.getColumnIndexOrThrow(cursor, "readAt");
        final int _cursorIndexOfPinUp = CursorUtil.getColumnIndexOrThrow(cursor, "pinUp");
        final int _cursorIndexOfModifier = CursorUtil.getColumnIndexOrThrow(cursor, "modifier");
        final int _cursorIndexOfAttachments = CursorUtil.getColumnIndexOrThrow(cursor, "attachments");
        final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
        final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
        final int _cursorIndexOfCachedAt = CursorUtil.getColumnIndexOrThrow(cursor, "cachedAt");
        final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        // Capacity equals the page's row count; no rows give an empty list.
        final List<InboxMessage> _result = new ArrayList<InboxMessage>(cursor.getCount());
        while (cursor.moveToNext()) {
            final InboxMessage _item;
            final String _tmpId;
            if (cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
            } else {
                _tmpId = cursor.getString(_cursorIndexOfId);
            }
            final String _tmpFromResourceId;
            if (cursor.isNull(_cursorIndexOfFromResourceId)) {
                _tmpFromResourceId = null;
            } else {
                _tmpFromResourceId = cursor.getString(_cursorIndexOfFromResourceId);
            }
            final String _tmpFromResourceType;
            if (cursor.isNull(_cursorIndexOfFromResourceType)) {
                _tmpFromResourceType = null;
            } else {
                _tmpFromResourceType = cursor.getString(_cursorIndexOfFromResourceType);
            }
            final String _tmpToResourceId;
            if (cursor.isNull(_cursorIndexOfToResourceId)) {
                _tmpToResourceId = null;
            } else {
                _tmpToResourceId = cursor.getString(_cursorIndexOfToResourceId);
            }
            final String _tmpToResourceType;
            if (cursor.isNull(_cursorIndexOfToResourceType)) {
                _tmpToResourceType = null;
            } else {
                _tmpToResourceType = cursor.getString(_cursorIndexOfToResourceType);
            }
            final String _tmpCenterId;
            if (cursor.isNull(_cursorIndexOfCenterId)) {
                _tmpCenterId = null;
            } else {
                _tmpCenterId = cursor.getString(_cursorIndexOfCenterId);
            }
            // untilDate stays raw text here, unlike readAt, which is parsed into a DateTime below.
            final String _tmpUntilDate;
            if (cursor.isNull(_cursorIndexOfUntilDate)) {
                _tmpUntilDate = null;
            } else {
                _tmpUntilDate = cursor.getString(_cursorIndexOfUntilDate);
            }
            final String _tmpTitle;
            if (cursor.isNull(_cursorIndexOfTitle)) {
                _tmpTitle = null;
            } else {
                _tmpTitle = cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpMessage;
            if (cursor.isNull(_cursorIndexOfMessage)) {
                _tmpMessage = null;
            } else {
                _tmpMessage = cursor.getString(_cursorIndexOfMessage);
            }
            final Boolean _tmpRemoved;
            final Integer _tmp;
            if (cursor.isNull(_cursorIndexOfRemoved)) {
                _tmp = null;
            } else {
                _tmp = cursor.getInt(_cursorIndexOfRemoved);
            }
            // NULL maps to null, 0 to false and any other integer, such as 1 or -1, to true.
            _tmpRemoved = _tmp == null ? null : _tmp != 0;
            final DateTime _tmpReadAt;
            final String _tmp_1;
            if (cursor.isNull(_cursorIndexOfReadAt)) {
                _tmp_1 = null;
            } else {
                _tmp_1 = cursor.getString(_cursorIndexOfReadAt);
            }
            _tmpReadAt = this.converters.dateConverter.parseDateTime(_tmp_1);
            final Boolean _tmpPinUp;
            final Integer _tmp_2;
            if (cursor.isNull(_cursorIndexOfPinUp)) {
                _tmp_2 = null;
            } else {
                _tmp_2 = cursor.getInt(_cursorIndexOfPinUp);
            }
            // pinUp follows the same rule as removed: NULL gives null, 0 gives false, anything
            // else gives true.
            _tmpPinUp = _tmp_2 == null ? null : _tmp_2 != 0;
            // Checking isNull first keeps an absent modifier as a null Integer rather than a
            // number.
            final Integer _tmpModifier;
            if (cursor.isNull(_cursorIndexOfModifier)) {
                _tmpModifier = null;
            } else {
                _tmpModifier = cursor.getInt(_cursorIndexOfModifier);
            }
            final List<Attachment> _tmpAttachments;
            final String _tmp_3;
            if (cursor.isNull(_cursorIndexOfAttachments)) {
                _tmp_3 = null;
            } else {
                _tmp_3 = cursor.getString(_cursorIndexOfAttachments);
            }
            // The converter object is fetched from the DAO on every row; only the adapter it
            // returns, switched to lenient mode, does the parsing.
            final AttachmentListAdapter attachmentConverter = this.converters.attachmentsConverter;
            // A NULL column skips parsing and gives a null list, so only stored text reaches the
            // adapter; lenient mode accepts JSON that a strict parser would reject, such as
            // unquoted names.
            if (_tmp_3 != null) {
                try {
                    _tmpAttachments = attachmentConverter.getAdapter().lenient().fromJson(_tmp_3);
                } catch (IOException e) {
                    // Written as a throw so the compiler sees the branch end and treats the final
                    // _tmpAttachments as definitely assigned. sneakyThrow throws before returning,
                    // so its RuntimeException return value is never produced, and the IOException
                    // leaves convertRows unwrapped.
                    throw sneakyThrow(e);
                }
            } else {
                _tmpAttachments = null;
            }
            // The duplicated id column is read, but its value is not used.
            if (!cursor.isNull(_cursorIndexOfId_1)) {
                cursor.getString(_cursorIndexOfId_1);
            }
            // The constructor takes fourteen values; createdAt, updatedAt and cachedAt are applied
            // next through setters.
            _item = new InboxMessage(_tmpId,_tmpFromResourceId,_tmpFromResourceType,_tmpToResourceId,_tmpToResourceType,_tmpCenterId,_tmpUntilDate,_tmpTitle,_tmpMessage,_tmpRemoved,_tmpReadAt,_tmpPinUp,_tmpModifier,_tmpAttachments);
            final DateTime _tmpCreatedAt;
            final String _tmp_4;
            if (cursor.isNull(_cursorIndexOfCreatedAt)) {
                _tmp_4 = null;
            } else {
                _tmp_4 = cursor.getString(_cursorIndexOfCreatedAt);
            }
            // createdAt, updatedAt and cachedAt go through the same dateConverter as readAt, each
            // one receiving null when its column is NULL.
            _tmpCreatedAt = this.converters.dateConverter.parseDateTime(_tmp_4);
            _item.setCreatedAt(_tmpCreatedAt);
            final DateTime _tmpUpdatedAt;
            final String _tmp_5;
            if (cursor.isNull(_cursorIndexOfUpdatedAt)) {
                _tmp_5 = null;
            } else {
                _tmp_5 = cursor.getString(_cursorIndexOfUpdatedAt);
            }
            _tmpUpdatedAt = this.converters.dateConverter.parseDateTime(_tmp_5);
            _item.setUpdatedAt(_tmpUpdatedAt);
            final DateTime _tmpCachedAt;
            final String _tmp_6;
            if (cursor.isNull(_cursorIndexOfCachedAt)) {
                _tmp_6 = null;
            } else {
                _tmp_6 = cursor.getString(_cursorIndexOfCachedAt);
            }
            _tmpCachedAt = this.converters.dateConverter.parseDateTime(_tmp_6);
            _item.setCachedAt(_tmpCachedAt);
            _result.add(_item);
        }
        return _result;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked and erased at run time, so the original exception object is thrown
        // as it is; the call site infers T as an unchecked type and so needs no throws clause.
        throw (T) thrown;
    }

}
