/*
 * Stores distance rows in Room and reads them back through the supplied database. Inserts pass
 * through a single insertion adapter, which binds the entity's nine fields into an INSERT OR
 * REPLACE statement and runs it inside a transaction. Each query copies every cursor row into a
 * fresh DistanceEntity, using one column-to-setter mapping shared by all read paths. The window
 * read and its LiveData form select rows overlapping [start, end]. The LiveData form re-queries
 * whenever the distance table is invalidated. The blocking methods check Room's
 * suspending-transaction guard before they run.
 */
package com.android.xbhFit.data.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;

import com.android.xbhFit.data.entity.DistanceEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DistanceDao_Impl implements DistanceDao {
  // Database handle used by the adapter, all queries and the invalidation tracker behind
  // observerRange.
  private final RoomDatabase __db;

  // Created once and reused for every insert; it prepares the createQuery text and fills it
  // through bind for each entity.
  private final EntityInsertionAdapter<DistanceEntity> __insertionAdapterOfDistanceEntity;

  public DistanceDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    // Only the adapter is built here; the database is not queried until a method runs.
    this.__insertionAdapterOfDistanceEntity = new EntityInsertionAdapter<DistanceEntity>(__db) {
      @Override
      public String createQuery() {
        // On a key conflict, INSERT OR REPLACE deletes the old row and writes the new one.
        // nullif(?, 0) writes NULL instead of an id of 0, so a fresh entity with id 0 is not
        // stored under a literal 0. A nonzero id such as 12 is written as is and replaces any row
        // it conflicts with.
        return "INSERT OR REPLACE INTO `distance` (`value`,`data`,`uid`,`id`,`anchor`,`beginTime`,`endTime`,`source`,`upload`) VALUES (?,?,?,nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final DistanceEntity value) {
        // Bind positions 1 to 9 match the column list in createQuery; both must change together or
        // values land in the wrong columns.
        stmt.bindLong(1, value.getValue());
        // The data, uid and source fields are nullable and are bound as SQL NULL when missing,
        // since the typed bind calls need a value.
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
        // upload is stored as 1 or 0 because SQLite has no boolean column type; the readers treat
        // any nonzero value as true.
        _tmp = value.isUpload() ? 1 : 0;
        stmt.bindLong(9, _tmp);
      }
    };
  }

  @Override
  public void insert(final DistanceEntity distanceEntity) {
    // Throws if this blocking call is made from inside a Room suspending transaction.
    __db.assertNotSuspendingTransaction();
    // The transaction wraps the single insert. If the adapter throws, setTransactionSuccessful is
    // never reached and endTransaction in the finally block discards the write.
    __db.beginTransaction();
    try {
      __insertionAdapterOfDistanceEntity.insert(distanceEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<DistanceEntity> getAll(final long start, final long end) {
    // Overlap test: a row qualifies if it begins no later than end and finishes no earlier than
    // start. For start 1000 and end 2000, a row 1500..2500 qualifies and a row 2000..2100
    // qualifies, since the bounds are inclusive. A row 400..999 does not, because 999 < 1000.
    final String _sql = "SELECT * FROM distance WHERE beginTime <= ? AND endTime >= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // end fills the first placeholder, which is compared with beginTime, and start fills the
    // second. Reversing them would return only rows that span the entire window.
    _statement.bindLong(_argIndex, end);
    _argIndex = 2;
    _statement.bindLong(_argIndex, start);
    __db.assertNotSuspendingTransaction();
    // false keeps the cursor unbuffered, and the null cancellation signal means the query cannot
    // be cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are resolved once before the loop; a missing column throws here before any entity
      // is built.
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAnchor = CursorUtil.getColumnIndexOrThrow(_cursor, "anchor");
      final int _cursorIndexOfBeginTime = CursorUtil.getColumnIndexOrThrow(_cursor, "beginTime");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "upload");
      // Presized from the row count. When no rows match, the loop is skipped and an empty list is
      // returned, never null.
      final List<DistanceEntity> _result = new ArrayList<DistanceEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DistanceEntity _item;
        _item = new DistanceEntity();
        final int _tmpValue;
        _tmpValue = _cursor.getInt(_cursorIndexOfValue);
        _item.setValue(_tmpValue);
        final byte[] _tmpData;
        // Testing isNull first keeps a NULL column as a null field instead of an empty array or
        // string.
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
        // Nonzero means true, which mirrors the 1/0 stored by bind.
        _tmpUpload = _tmp != 0;
        _item.setUpload(_tmpUpload);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Because this is in finally, the cursor is closed and the statement returned to Room's pool
      // even when mapping throws; the statement is not valid after release.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<DistanceEntity> getAll() {
    // Reads the whole distance table with the same per-row mapping and no WHERE clause, building
    // one entity per row.
    final String _sql = "SELECT * FROM distance";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAnchor = CursorUtil.getColumnIndexOrThrow(_cursor, "anchor");
      final int _cursorIndexOfBeginTime = CursorUtil.getColumnIndexOrThrow(_cursor, "beginTime");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "upload");
      final List<DistanceEntity> _result = new ArrayList<DistanceEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DistanceEntity _item;
        _item = new DistanceEntity();
        final int _tmpValue;
        _tmpValue = _cursor.getInt(_cursorIndexOfValue);
        _item.setValue(_tmpValue);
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

  @Override
  public LiveData<List<DistanceEntity>> observerRange(final long start, final long end) {
    // Same overlap condition and same end-then-start binding as getAll(start, end).
    final String _sql = "SELECT * FROM distance WHERE beginTime <= ? AND endTime >= ?";
    // Bound once and held by the LiveData, so every refresh re-reads the same window; observing
    // another window requires another call.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, end);
    _argIndex = 2;
    _statement.bindLong(_argIndex, start);
    // The tracker runs the callable while the LiveData has active observers and again after each
    // change to the distance table. false means the query is not run inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"distance"}, false, new Callable<List<DistanceEntity>>() {
      @Override
      public List<DistanceEntity> call() throws Exception {
        // Called on every refresh. Each call closes its own cursor, but the bound statement is
        // kept for later runs.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
          final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAnchor = CursorUtil.getColumnIndexOrThrow(_cursor, "anchor");
          final int _cursorIndexOfBeginTime = CursorUtil.getColumnIndexOrThrow(_cursor, "beginTime");
          final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
          final int _cursorIndexOfUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "upload");
          final List<DistanceEntity> _result = new ArrayList<DistanceEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DistanceEntity _item;
            _item = new DistanceEntity();
            final int _tmpValue;
            _tmpValue = _cursor.getInt(_cursorIndexOfValue);
            _item.setValue(_tmpValue);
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

      @Override
      public void finalize() {
        // Refreshes share the statement, so it goes back to the pool only when this callable is
        // finalized.
        _statement.release();
      }
    });
  }

  // Empty because none of the distance columns needs a type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
