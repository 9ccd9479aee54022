/*
 * Stores and reads heart-rate rows in the heartrate table through Room. The constructor builds one
 * insertion adapter that every insert reuses to bind an entity's nine columns. The three reads
 * each run a SELECT and map every cursor row back to a HeartrateEntity with the same
 * column-by-column code, so a column change must be made in bind and in all three loops. getRange
 * and observerRange share one overlap query; observerRange wraps it in LiveData that runs the
 * query again whenever the heartrate table changes.
 */
package com.android.xbhFit.data.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;

import com.android.xbhFit.data.entity.HeartrateEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Implements HeartrateDao on top of a RoomDatabase passed in by the caller; it holds no state
 * beyond the database and the insertion adapter.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class HeartrateDao_Impl implements HeartrateDao {
  // Database that every query and transaction in this class runs against.
  private final RoomDatabase __db;

  // Built once in the constructor and reused by every insert call, so the INSERT statement text is
  // prepared from one place.
  private final EntityInsertionAdapter<HeartrateEntity> __insertionAdapterOfHeartrateEntity;

  public HeartrateDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHeartrateEntity = new EntityInsertionAdapter<HeartrateEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that clashes on a unique key is overwritten rather than failing
        // the insert. nullif(?, 0) sends NULL in place of an id of 0, so an entity whose id is
        // still 0 is written with a NULL id rather than 0.
        return "INSERT OR REPLACE INTO `heartrate` (`type`,`data`,`uid`,`id`,`anchor`,`beginTime`,`endTime`,`source`,`upload`) VALUES (?,?,?,nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HeartrateEntity value) {
        // Placeholders are 1-based and follow the column order of the INSERT above: type, data,
        // uid, id, anchor, beginTime, endTime, source, upload.
        stmt.bindLong(1, value.getType());
        if (value.getData() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindBlob(2, value.getData());
        }
        if (value.getUid() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUid());
        }
        stmt.bindLong(4, value.getId());
        stmt.bindLong(5, value.getAnchor());
        stmt.bindLong(6, value.getBeginTime());
        stmt.bindLong(7, value.getEndTime());
        if (value.getSource() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindBlob(8, value.getSource());
        }
        final int _tmp;
        // SQLite has no boolean type, so upload is stored as 1 for true and 0 for false; the read
        // loops turn any nonzero value back into true.
        _tmp = value.isUpload() ? 1 : 0;
        stmt.bindLong(9, _tmp);
      }
    };
  }

  // Runs the single insert inside a transaction; if the adapter throws, setTransactionSuccessful
  // is skipped and endTransaction rolls the write back.
  @Override
  public void insert(final HeartrateEntity entity) {
    // Room's guard against running this blocking call from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfHeartrateEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns every heartrate row in no particular order; an empty table gives an empty list, never
  // null.
  @Override
  public List<HeartrateEntity> getAll() {
    final String _sql = "SELECT * FROM heartrate";
    // Acquires a pooled query object with zero bind arguments; it must be released in the finally
    // block, or the pool loses it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once per query; a missing column throws here
      // instead of reading the wrong field.
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAnchor = CursorUtil.getColumnIndexOrThrow(_cursor, "anchor");
      final int _cursorIndexOfBeginTime = CursorUtil.getColumnIndexOrThrow(_cursor, "beginTime");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "upload");
      // Sizes the list to the row count so it does not grow while the loop fills it.
      final List<HeartrateEntity> _result = new ArrayList<HeartrateEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final HeartrateEntity _item;
        _item = new HeartrateEntity();
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.setType(_tmpType);
        final byte[] _tmpData;
        // Nullable columns are checked before reading, so a NULL blob or string becomes a Java
        // null. The primitive columns are read directly, and a NULL there reads as 0.
        if (_cursor.isNull(_cursorIndexOfData)) {
          _tmpData = null;
        } else {
          _tmpData = _cursor.getBlob(_cursorIndexOfData);
        }
        _item.setData(_tmpData);
        final String _tmpUid;
        if (_cursor.isNull(_cursorIndexOfUid)) {
          _tmpUid = null;
        } else {
          _tmpUid = _cursor.getString(_cursorIndexOfUid);
        }
        _item.setUid(_tmpUid);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpAnchor;
        _tmpAnchor = _cursor.getInt(_cursorIndexOfAnchor);
        _item.setAnchor(_tmpAnchor);
        final long _tmpBeginTime;
        _tmpBeginTime = _cursor.getLong(_cursorIndexOfBeginTime);
        _item.setBeginTime(_tmpBeginTime);
        final long _tmpEndTime;
        _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
        _item.setEndTime(_tmpEndTime);
        final byte[] _tmpSource;
        if (_cursor.isNull(_cursorIndexOfSource)) {
          _tmpSource = null;
        } else {
          _tmpSource = _cursor.getBlob(_cursorIndexOfSource);
        }
        _item.setSource(_tmpSource);
        final boolean _tmpUpload;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfUpload);
        _tmpUpload = _tmp != 0;
        _item.setUpload(_tmpUpload);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and then releasing the statement runs on both success and exception.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the rows whose [beginTime, endTime] span touches or overlaps [begin, end], ends
  // included. For example, with begin 100 and end 200, a row spanning 150–250 matches (150 <= 200
  // and 250 >= 100), while a row spanning 50–99 does not (99 >= 100 fails).
  @Override
  public List<HeartrateEntity> getRange(final long begin, final long end) {
    final String _sql = "SELECT * FROM heartrate WHERE beginTime <= ? AND endTime >= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // The first placeholder compares against beginTime, so it takes end; the second compares
    // against endTime, so it takes begin. Swapping them would return only rows that contain the
    // whole range.
    _statement.bindLong(_argIndex, end);
    _argIndex = 2;
    _statement.bindLong(_argIndex, begin);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAnchor = CursorUtil.getColumnIndexOrThrow(_cursor, "anchor");
      final int _cursorIndexOfBeginTime = CursorUtil.getColumnIndexOrThrow(_cursor, "beginTime");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "upload");
      final List<HeartrateEntity> _result = new ArrayList<HeartrateEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final HeartrateEntity _item;
        _item = new HeartrateEntity();
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.setType(_tmpType);
        final byte[] _tmpData;
        if (_cursor.isNull(_cursorIndexOfData)) {
          _tmpData = null;
        } else {
          _tmpData = _cursor.getBlob(_cursorIndexOfData);
        }
        _item.setData(_tmpData);
        final String _tmpUid;
        if (_cursor.isNull(_cursorIndexOfUid)) {
          _tmpUid = null;
        } else {
          _tmpUid = _cursor.getString(_cursorIndexOfUid);
        }
        _item.setUid(_tmpUid);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpAnchor;
        _tmpAnchor = _cursor.getInt(_cursorIndexOfAnchor);
        _item.setAnchor(_tmpAnchor);
        final long _tmpBeginTime;
        _tmpBeginTime = _cursor.getLong(_cursorIndexOfBeginTime);
        _item.setBeginTime(_tmpBeginTime);
        final long _tmpEndTime;
        _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
        _item.setEndTime(_tmpEndTime);
        final byte[] _tmpSource;
        if (_cursor.isNull(_cursorIndexOfSource)) {
          _tmpSource = null;
        } else {
          _tmpSource = _cursor.getBlob(_cursorIndexOfSource);
        }
        _item.setSource(_tmpSource);
        final boolean _tmpUpload;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfUpload);
        _tmpUpload = _tmp != 0;
        _item.setUpload(_tmpUpload);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Same overlap query as getRange, but returned as LiveData. The query runs when the LiveData is
  // observed and again each time the invalidation tracker reports a write to heartrate.
  @Override
  public LiveData<List<HeartrateEntity>> observerRange(final long begin, final long end) {
    final String _sql = "SELECT * FROM heartrate WHERE beginTime <= ? AND endTime >= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, end);
    _argIndex = 2;
    _statement.bindLong(_argIndex, begin);
    // The false argument marks the query as not needing a transaction; the table array names which
    // table's changes trigger a new run.
    return __db.getInvalidationTracker().createLiveData(new String[]{"heartrate"}, false, new Callable<List<HeartrateEntity>>() {
      @Override
      public List<HeartrateEntity> call() throws Exception {
        // The bound statement is reused on every run, so only the cursor is closed after each one.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAnchor = CursorUtil.getColumnIndexOrThrow(_cursor, "anchor");
          final int _cursorIndexOfBeginTime = CursorUtil.getColumnIndexOrThrow(_cursor, "beginTime");
          final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
          final int _cursorIndexOfUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "upload");
          final List<HeartrateEntity> _result = new ArrayList<HeartrateEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final HeartrateEntity _item;
            _item = new HeartrateEntity();
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            _item.setType(_tmpType);
            final byte[] _tmpData;
            if (_cursor.isNull(_cursorIndexOfData)) {
              _tmpData = null;
            } else {
              _tmpData = _cursor.getBlob(_cursorIndexOfData);
            }
            _item.setData(_tmpData);
            final String _tmpUid;
            if (_cursor.isNull(_cursorIndexOfUid)) {
              _tmpUid = null;
            } else {
              _tmpUid = _cursor.getString(_cursorIndexOfUid);
            }
            _item.setUid(_tmpUid);
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.setId(_tmpId);
            final int _tmpAnchor;
            _tmpAnchor = _cursor.getInt(_cursorIndexOfAnchor);
            _item.setAnchor(_tmpAnchor);
            final long _tmpBeginTime;
            _tmpBeginTime = _cursor.getLong(_cursorIndexOfBeginTime);
            _item.setBeginTime(_tmpBeginTime);
            final long _tmpEndTime;
            _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
            _item.setEndTime(_tmpEndTime);
            final byte[] _tmpSource;
            if (_cursor.isNull(_cursorIndexOfSource)) {
              _tmpSource = null;
            } else {
              _tmpSource = _cursor.getBlob(_cursorIndexOfSource);
            }
            _item.setSource(_tmpSource);
            final boolean _tmpUpload;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfUpload);
            _tmpUpload = _tmp != 0;
            _item.setUpload(_tmpUpload);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement is released only when the callable is finalized, because every later refresh
      // of the LiveData still needs it.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // No type converters are needed: every column maps to a primitive, a String or a byte array.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
