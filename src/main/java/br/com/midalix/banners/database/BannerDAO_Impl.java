/*
 * Room-backed implementation of BannerDAO that runs SQL against the BannerModel table through the
 * supplied RoomDatabase. The constructor prepares three reusable statement holders: an
 * insert-or-replace adapter, a delete-by-id-and-empresa adapter and a shared delete-by-empresa
 * statement. The write methods run these inside explicit transactions. The two read methods run
 * SELECT queries and copy each cursor row, column by column, into a new BannerModel, releasing the
 * cursor and the query in finally blocks. Each DAO method calls assertNotSuspendingTransaction
 * first and runs synchronously on the caller's thread.
 */
package br.com.midalix.banners.database;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BannerDAO_Impl implements BannerDAO {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<BannerModel> __insertionAdapterOfBannerModel;

  private final EntityDeletionOrUpdateAdapter<BannerModel> __deletionAdapterOfBannerModel;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByEmpresa;

  public BannerDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBannerModel = new EntityInsertionAdapter<BannerModel>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE means that inserting a row whose key already exists overwrites the
        // stored row instead of failing. A refreshed list can therefore be written over the old
        // one.
        return "INSERT OR REPLACE INTO `BannerModel` (`id`,`empresa`,`imagem`,`data`,`ordem`,`tipo`,`createTimestamp`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BannerModel value) {
        // The seven values bind in the column order of the query above. The int and long fields
        // bind directly, and only the three String columns can become NULL.
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.empresa);
        if (value.imagem == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.imagem);
        }
        if (value.data == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.data);
        }
        stmt.bindLong(5, value.ordem);
        if (value.tipo == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.tipo);
        }
        stmt.bindLong(7, value.createTimestamp);
      }
    };
    this.__deletionAdapterOfBannerModel = new EntityDeletionOrUpdateAdapter<BannerModel>(__db) {
      @Override
      public String createQuery() {
        // Deletion matches both id and empresa, so the same banner id stored under another company
        // is left in place.
        return "DELETE FROM `BannerModel` WHERE `id` = ? AND `empresa` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BannerModel value) {
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.empresa);
      }
    };
    this.__preparedStmtOfDeleteByEmpresa = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // SQLite table names are case-insensitive, so bannermodel here is the same table as
        // `BannerModel` in the other statements.
        final String _query = "DELETE FROM bannermodel WHERE empresa = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final ArrayList<BannerModel> bannerList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written in one transaction. If any row throws, setTransactionSuccessful
      // is skipped and endTransaction rolls back every row already inserted.
      __insertionAdapterOfBannerModel.insert(bannerList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final BannerModel b) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes the row matching the model's id and empresa. If no row matches, nothing is deleted
      // and no error is raised.
      __deletionAdapterOfBannerModel.handle(b);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByEmpresa(final int empresa) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired and bound before the transaction and released in the
    // finally block, after endTransaction, so the next call can reuse it even when the delete
    // throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByEmpresa.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, empresa);
    __db.beginTransaction();
    try {
      // Removes every row of the company in one statement; a company with no rows changes nothing.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByEmpresa.release(_stmt);
    }
  }

  @Override
  public List<BannerModel> getAll() {
    final String _sql = "SELECT * FROM bannermodel";
    // The second argument is the number of bind parameters: 0 here and 1 in getByEmpresa.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once, before the loop. A missing column throws
      // IllegalArgumentException.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfEmpresa = CursorUtil.getColumnIndexOrThrow(_cursor, "empresa");
      final int _cursorIndexOfImagem = CursorUtil.getColumnIndexOrThrow(_cursor, "imagem");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final int _cursorIndexOfOrdem = CursorUtil.getColumnIndexOrThrow(_cursor, "ordem");
      final int _cursorIndexOfTipo = CursorUtil.getColumnIndexOrThrow(_cursor, "tipo");
      final int _cursorIndexOfCreateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "createTimestamp");
      // Sized from the cursor's row count. An empty table returns an empty list, never null.
      final List<BannerModel> _result = new ArrayList<BannerModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final BannerModel _item;
        _item = new BannerModel();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.empresa = _cursor.getInt(_cursorIndexOfEmpresa);
        // Only the three text columns are checked for NULL. The numeric columns map to primitive
        // fields and are read directly.
        if (_cursor.isNull(_cursorIndexOfImagem)) {
          _item.imagem = null;
        } else {
          _item.imagem = _cursor.getString(_cursorIndexOfImagem);
        }
        if (_cursor.isNull(_cursorIndexOfData)) {
          _item.data = null;
        } else {
          _item.data = _cursor.getString(_cursorIndexOfData);
        }
        _item.ordem = _cursor.getInt(_cursorIndexOfOrdem);
        if (_cursor.isNull(_cursorIndexOfTipo)) {
          _item.tipo = null;
        } else {
          _item.tipo = _cursor.getString(_cursorIndexOfTipo);
        }
        _item.createTimestamp = _cursor.getLong(_cursorIndexOfCreateTimestamp);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled RoomSQLiteQuery released even when a column lookup or
      // row read throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<BannerModel> getByEmpresa(final int empresa) {
    // ORDER BY ordem returns the company's banners in display order, the same ascending order
    // BannerWS applies to freshly fetched lists.
    final String _sql = "SELECT * FROM bannermodel WHERE empresa = ? ORDER BY ordem";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, empresa);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfEmpresa = CursorUtil.getColumnIndexOrThrow(_cursor, "empresa");
      final int _cursorIndexOfImagem = CursorUtil.getColumnIndexOrThrow(_cursor, "imagem");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final int _cursorIndexOfOrdem = CursorUtil.getColumnIndexOrThrow(_cursor, "ordem");
      final int _cursorIndexOfTipo = CursorUtil.getColumnIndexOrThrow(_cursor, "tipo");
      final int _cursorIndexOfCreateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "createTimestamp");
      final List<BannerModel> _result = new ArrayList<BannerModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final BannerModel _item;
        _item = new BannerModel();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.empresa = _cursor.getInt(_cursorIndexOfEmpresa);
        if (_cursor.isNull(_cursorIndexOfImagem)) {
          _item.imagem = null;
        } else {
          _item.imagem = _cursor.getString(_cursorIndexOfImagem);
        }
        if (_cursor.isNull(_cursorIndexOfData)) {
          _item.data = null;
        } else {
          _item.data = _cursor.getString(_cursorIndexOfData);
        }
        _item.ordem = _cursor.getInt(_cursorIndexOfOrdem);
        if (_cursor.isNull(_cursorIndexOfTipo)) {
          _item.tipo = null;
        } else {
          _item.tipo = _cursor.getString(_cursorIndexOfTipo);
        }
        _item.createTimestamp = _cursor.getLong(_cursorIndexOfCreateTimestamp);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // No type converters are needed, because every column maps to an int, long or String field.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
