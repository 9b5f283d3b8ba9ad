/*
 * Inserts Nota rows into table nota through a RoomDatabase. A reusable insertion adapter binds
 * each field to one positional parameter, and insert wraps the write in a transaction. Booleans
 * are stored as 0 or 1, and null strings are stored as SQL NULL.
 */
package data;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class NotaDaoImpl implements NotaDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<Nota> __insertionAdapterOfNota;

    public NotaDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        // The adapter is built once per DAO and reuses the statement from createQuery, so every
        // index in bind must match that column order.
        this.__insertionAdapterOfNota = new EntityInsertionAdapter<Nota>(__db) {
            @Override
            public String createQuery() {
                // ID_MASK 0 binds as NULL, so AUTOINCREMENT picks the id.
                return "INSERT OR ABORT INTO `nota` (`ID_MASK`,`NAME`,`PHOTOID`,`EFECTIVIDAD`,`EFECTIVIDAD_RESTANTE`,`EFECTIVIDAD_RESTANTE_FORMATTED`,`TIEMPO_AGOTADO`,`PAUSADO`,`LASTMS`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Nota value) {
                stmt.bindLong(1, value.idMask);
                if (value.name == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.name);
                }
                stmt.bindLong(3, value.photoId);
                stmt.bindLong(4, value.efectividad);
                stmt.bindLong(5, value.efectividadRestante);
                if (value.efectividadRestanteFormatted == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.efectividadRestanteFormatted);
                }
                stmt.bindLong(7, value.tiempoAgotado ? 1 : 0);
                stmt.bindLong(8, value.pausado ? 1 : 0);
                stmt.bindLong(9, value.lastMs);
            }
        };
    }

    @Override
    public void insert(Nota nota) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfNota.insert(nota);
            // Without this mark, endTransaction rolls back. An exception from insert, such as an
            // OR ABORT constraint failure, skips the mark, and the row is discarded.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }
}
