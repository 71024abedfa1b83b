/*
 * Room-style data access for firmware update history rows, built on the shared database handle
 * passed to the constructor. Inserts go through an insertion adapter created once in the
 * constructor and run synchronously inside a transaction. The failed-attempt count binds its three
 * arguments immediately, but the SQL runs only when the returned Single is subscribed. The outcome
 * is emitted as an Integer or as an error.
 */
package de.valtalor.core.database;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;

import de.valtalor.core.model.history.FirmwareUpdateHistory;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Single;

public final class FirmwareUpdateHistoryDao_Impl extends FirmwareUpdateHistoryDao {
    private final RoomDatabase __db;
    /**
     * Built once in the constructor and reused for every insert; it owns the column binding for
     * FirmwareUpdateHistory.
     */
    private final EntityInsertionAdapter<FirmwareUpdateHistory> __insertionAdapterOfFirmwareUpdateHistory;

    public FirmwareUpdateHistoryDao_Impl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfFirmwareUpdateHistory = new EntityInsertionAdapter<FirmwareUpdateHistory>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE makes a row that conflicts on a unique key overwrite the stored row
                // instead of failing the insert.
                return "INSERT OR REPLACE INTO `FirmwareUpdateHistory` (`currentFirmware`,`targetFirmware`,`deviceSerialNumber`,`wasSuccessful`,`id`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, FirmwareUpdateHistory value) {
                // Bind indices 1 to 5 follow the column order in the INSERT text above, and a null
                // value is bound as SQL NULL.
                if (value.getCurrentFirmware() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getCurrentFirmware());
                }
                if (value.getTargetFirmware() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getTargetFirmware());
                }
                if (value.getDeviceSerialNumber() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getDeviceSerialNumber());
                }
                // Booleans are stored as integers, true as 1 and false as 0; the failed-attempt
                // query matches wasSuccessful = 0.
                statement.bindLong(4, value.getWasSuccessful() ? 1 : 0);
                if (value.getId() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, value.getId());
                }
            }
        };
    }

    @Override
    public void insertHistoryData(final FirmwareUpdateHistory firmwareUpdateHistory) {
        // The adapter insert sits between begin and end so it commits only if
        // setTransactionSuccessful is reached; an exception from insert skips that call, and
        // endTransaction then rolls back.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfFirmwareUpdateHistory.insert(firmwareUpdateHistory);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public Single<Integer> getFailedAttempts(final String currentFirmware, final String targetFirmware,
            final String deviceSerialNumber) {
        // The acquired statement's argument count of 3 matches the three placeholders, bound below
        // in the same order.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(
                "SELECT COUNT(id) FROM FirmwareUpdateHistory where FirmwareUpdateHistory.currentFirmware = ? and FirmwareUpdateHistory.targetFirmware = ? and FirmwareUpdateHistory.deviceSerialNumber = ? and FirmwareUpdateHistory.wasSuccessful = 0",
                3);
        // A null argument is bound as NULL, and in SQL "column = NULL" is never true, so that call
        // counts 0 rows.
        if (currentFirmware == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, currentFirmware);
        }
        if (targetFirmware == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, targetFirmware);
        }
        if (deviceSerialNumber == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, deviceSerialNumber);
        }
        // fromCallable defers the query, so each subscription runs call again against the same
        // already-bound statement.
        return Single.fromCallable(new Callable<Integer>() {
            @Override
            protected void finalize() {
                // The statement is released only when this callable is finalized, not after each
                // run.
                statement.release();
            }

            @Override
            public Integer call() {
                Integer _result;
                Cursor _cursor = androidx.room.util.DBUtil.query(__db, statement, false, null);
                try {
                    // COUNT without GROUP BY yields exactly one row. For example, two matching
                    // failed rows give 2, and no matches give 0 rather than an empty result.
                    if (_cursor.moveToFirst()) {
                        if (_cursor.isNull(0)) {
                            _result = null;
                        } else {
                            _result = _cursor.getInt(0);
                        }
                    } else {
                        _result = null;
                    }
                    if (_result == null) {
                        throw new EmptyResultSetException(
                                "Query returned empty result set: " + statement.getSql());
                    }
                    return _result;
                } finally {
                    // Closing in finally frees the cursor even when the empty-result exception is
                    // thrown.
                    _cursor.close();
                }
            }
        });
    }

    /**
     * The DAO requires no type converters.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
