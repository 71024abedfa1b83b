package de.valtalor.core.database;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;

import de.valtalor.core.model.history.FirmwareUpdateHistory;

import f3.k_2;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import rf.v_2;

public final class FirmwareUpdateHistoryDao_Impl extends FirmwareUpdateHistoryDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<FirmwareUpdateHistory> __insertionAdapterOfFirmwareUpdateHistory;

    public FirmwareUpdateHistoryDao_Impl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfFirmwareUpdateHistory = new EntityInsertionAdapter<FirmwareUpdateHistory>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `FirmwareUpdateHistory` (`currentFirmware`,`targetFirmware`,`deviceSerialNumber`,`wasSuccessful`,`id`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(k_2 statement, FirmwareUpdateHistory value) {
                if (value.getCurrentFirmware() == null) {
                    statement.o0(1);
                } else {
                    statement.v(1, value.getCurrentFirmware());
                }
                if (value.getTargetFirmware() == null) {
                    statement.o0(2);
                } else {
                    statement.v(2, value.getTargetFirmware());
                }
                if (value.getDeviceSerialNumber() == null) {
                    statement.o0(3);
                } else {
                    statement.v(3, value.getDeviceSerialNumber());
                }
                statement.P(4, value.getWasSuccessful() ? 1 : 0);
                if (value.getId() == null) {
                    statement.o0(5);
                } else {
                    statement.P(5, value.getId());
                }
            }
        };
    }

    @Override
    public void insertHistoryData(final FirmwareUpdateHistory firmwareUpdateHistory) {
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
    public v_2<Integer> getFailedAttempts(final String currentFirmware, final String targetFirmware,
            final String deviceSerialNumber) {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(
                "SELECT COUNT(id) FROM FirmwareUpdateHistory where FirmwareUpdateHistory.currentFirmware = ? and FirmwareUpdateHistory.targetFirmware = ? and FirmwareUpdateHistory.deviceSerialNumber = ? and FirmwareUpdateHistory.wasSuccessful = 0",
                3);
        if (currentFirmware == null) {
            statement.o0(1);
        } else {
            statement.v(1, currentFirmware);
        }
        if (targetFirmware == null) {
            statement.o0(2);
        } else {
            statement.v(2, targetFirmware);
        }
        if (deviceSerialNumber == null) {
            statement.o0(3);
        } else {
            statement.v(3, deviceSerialNumber);
        }
        return RxRoom.createSingle(new Callable<Integer>() {
            @Override
            protected void finalize() {
                statement.release();
            }

            @Override
            public Integer call() {
                Integer _result;
                Cursor _cursor = d3.b_2.b(__db, statement, false, null);
                try {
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
                                "Query returned empty result set: " + statement.a());
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
        });
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
