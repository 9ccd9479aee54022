/*
 * Stores and reads LocationEntity rows (uid, startTime, gpsData) through Room. The constructor
 * prepares two reusable statements: an insertion adapter used by insert and a shared DELETE used
 * by clean. getAll and findByStartTime each acquire a pooled query, map cursor rows to
 * LocationEntity, and release the query in a finally block.
 */
package com.android.xbhFit.data.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import com.android.xbhFit.data.entity.LocationEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Implements LocationDao on a caller-supplied RoomDatabase.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LocationDao_Impl implements LocationDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<LocationEntity> __insertionAdapterOfLocationEntity;

  // Pooled DELETE statement; clean must hand each acquired statement back with release.
  private final SharedSQLiteStatement __preparedStmtOfClean;

  public LocationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLocationEntity = new EntityInsertionAdapter<LocationEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE overwrites any existing row that clashes on a unique key, so saving the same
        // key twice keeps only the latest gpsData.
        return "INSERT OR REPLACE INTO `LocationEntity` (`uid`,`startTime`,`gpsData`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocationEntity value) {
        if (value.getUid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUid());
        }
        stmt.bindLong(2, value.getStartTime());
        if (value.getGpsData() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindBlob(3, value.getGpsData());
        }
      }
    };
    // The DELETE has no WHERE clause, so it removes every location row for every uid.
    this.__preparedStmtOfClean = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM LocationEntity ";
        return _query;
      }
    };
  }

  // Wraps the insert in a transaction; a failure skips setTransactionSuccessful and the write is
  // rolled back.
  @Override
  public void insert(final LocationEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLocationEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clean() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins and released after it ends, in the
    // finally block, so the pool gets it back even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClean.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClean.release(_stmt);
    }
  }

  // Returns all rows for one uid. Because SQL compares NULL as unknown, a null id binds NULL and
  // matches nothing, so the result is an empty list.
  @Override
  public List<LocationEntity> getAll(final String id) {
    final String _sql = "SELECT * FROM LocationEntity  WHERE uid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfGpsData = CursorUtil.getColumnIndexOrThrow(_cursor, "gpsData");
      // Sized to the row count up front; no rows gives an empty list, not null.
      final List<LocationEntity> _result = new ArrayList<LocationEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LocationEntity _item;
        _item = new LocationEntity();
        final String _tmpUid;
        if (_cursor.isNull(_cursorIndexOfUid)) {
          _tmpUid = null;
        } else {
          _tmpUid = _cursor.getString(_cursorIndexOfUid);
        }
        _item.setUid(_tmpUid);
        final long _tmpStartTime;
        _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
        _item.setStartTime(_tmpStartTime);
        final byte[] _tmpGpsData;
        if (_cursor.isNull(_cursorIndexOfGpsData)) {
          _tmpGpsData = null;
        } else {
          _tmpGpsData = _cursor.getBlob(_cursorIndexOfGpsData);
        }
        _item.setGpsData(_tmpGpsData);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up the row for one uid and exact startTime. A null uid, or no matching row, returns
  // null.
  @Override
  public LocationEntity findByStartTime(final String uid, final long startTime) {
    // LIMIT 1 stops at the first match, so if several rows share the pair, one of them is
    // returned.
    final String _sql = "SELECT * FROM LocationEntity WHERE uid = ? AND startTime = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, startTime);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfGpsData = CursorUtil.getColumnIndexOrThrow(_cursor, "gpsData");
      final LocationEntity _result;
      // moveToFirst is false when the query found nothing, which leads to the null result below.
      if(_cursor.moveToFirst()) {
        _result = new LocationEntity();
        final String _tmpUid;
        if (_cursor.isNull(_cursorIndexOfUid)) {
          _tmpUid = null;
        } else {
          _tmpUid = _cursor.getString(_cursorIndexOfUid);
        }
        _result.setUid(_tmpUid);
        final long _tmpStartTime;
        _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
        _result.setStartTime(_tmpStartTime);
        final byte[] _tmpGpsData;
        if (_cursor.isNull(_cursorIndexOfGpsData)) {
          _tmpGpsData = null;
        } else {
          _tmpGpsData = _cursor.getBlob(_cursorIndexOfGpsData);
        }
        _result.setGpsData(_tmpGpsData);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // No type converters are needed: the columns are a String, a long and a byte array.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
