/*
 * Lazily opens one Room database file, nota.db, per process and exposes its NotaDao. getInstance
 * is synchronized, so concurrent first calls still create a single helper.
 */
package data;

import android.content.Context;

import androidx.room.Room;

import com.gartavo.ChronoMaskController.dbnew.NotaDatabase;

public class NotaDatabaseHelper {
    private static NotaDatabaseHelper instance;

    public NotaDao notaDao;

    private NotaDatabaseHelper(Context context) {
        // NewMaskActivity inserts on the main thread.
        NotaDatabase database = Room.databaseBuilder(context.getApplicationContext(), NotaDatabase.class, "nota.db")
                .allowMainThreadQueries()
                .build();
        notaDao = database.getNotaDao();
    }

    public static synchronized NotaDatabaseHelper getInstance(Context context) {
        if (instance == null) {
            instance = new NotaDatabaseHelper(context);
        }
        return instance;
    }
}
