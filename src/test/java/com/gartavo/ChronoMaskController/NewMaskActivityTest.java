/*
 * Drives NewMaskActivity's form in Robolectric: enter a name and hours, press btnAdd, then read
 * table nota back with raw SQL. The tests fix the behaviour of the 12-mask grid with the first
 * mask picked, the row written for a valid entry, and the toasts and empty table for missing or
 * unparsable input.
 */
package com.gartavo.ChronoMaskController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.widget.EditText;

import androidx.room.Room;

import com.gartavo.ChronoMaskController.dbnew.NotaDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import util.MaskItem;

@RunWith(RobolectricTestRunner.class)
public class NewMaskActivityTest {
    /**
     * Fills both fields and presses add. It returns the activity so callers can check isFinishing,
     * which is true after a save and false after a rejected entry in these tests.
     */
    private NewMaskActivity add(NewMaskActivity activity, String name, String hours) {
        ((EditText) activity.findViewById(R.id.edNewName)).setText(name);
        ((EditText) activity.findViewById(R.id.edNewHoras)).setText(hours);
        activity.findViewById(R.id.btnAdd).performClick();
        return activity;
    }

    /** Reads table nota through a new database instance, which checks the schema on open. */
    private Cursor rows() {
        // It uses the same file name as NotaDatabaseHelper, so it reads the file the activity
        // wrote.
        NotaDatabase database = Room.databaseBuilder(RuntimeEnvironment.getApplication(), NotaDatabase.class, "nota.db").allowMainThreadQueries().build();
        return database.query("SELECT NAME, PHOTOID, EFECTIVIDAD, EFECTIVIDAD_RESTANTE, EFECTIVIDAD_RESTANTE_FORMATTED, PAUSADO, LASTMS FROM nota", null);
    }

    private int color(NewMaskActivity activity, int position) {
        // Builds a fresh cell with a null convertView and reads its background colour, which is
        // the selection mark.
        return ((ColorDrawable) activity.adapter.getView(position, null, activity.gridMasks).getBackground()).getColor();
    }

    @Test
    public void tappedMaskIsSavedWithNameAndHours() {
        NewMaskActivity activity = Robolectric.setupActivity(NewMaskActivity.class);
        assertEquals(12, activity.gridMasks.getAdapter().getCount());
        assertTrue(activity.masks.get(0).selected);
        int mark = color(activity, 0);
        assertNotEquals(mark, color(activity, 1));

        // Taps cell 5. Exactly one flag must remain set, so a tap moves the selection instead of
        // adding to it.
        activity.gridMasks.performItemClick(null, 5, 5);
        int marked = 0;
        for (MaskItem mask : activity.masks) {
            marked += mask.selected ? 1 : 0;
        }
        assertEquals(1, marked);
        assertEquals(mark, color(activity, 5));
        assertNotEquals(mark, color(activity, 0));

        // The hours use a decimal comma, 1,5, which must be read as one and a half hours.
        assertTrue(add(activity, "Quirúrgica", "1,5").isFinishing());

        Cursor cursor = rows();
        assertEquals(1, cursor.getCount());
        cursor.moveToFirst();
        assertEquals("Quirúrgica", cursor.getString(0));
        assertEquals(activity.masks.get(5).photoId, cursor.getInt(1));
        // 1.5 hours × 3,600,000 ms = 5,400,000 ms. The remaining time starts equal to the full
        // time and is formatted as 01:30:00.
        assertEquals(5400000, cursor.getLong(2));
        assertEquals(5400000, cursor.getLong(3));
        assertEquals("01:30:00", cursor.getString(4));
        assertEquals(1, cursor.getInt(5));
        assertEquals(0, cursor.getLong(6));
    }

    @Test
    public void emptyFieldShowsMissingData() {
        assertFalse(add(Robolectric.setupActivity(NewMaskActivity.class), "", "1,5").isFinishing());
        assertEquals("Faltan datos!", ShadowToast.getTextOfLatestToast());
        // Cleared so the next assertion cannot pass on the previous toast.
        ShadowToast.reset();
        add(Robolectric.setupActivity(NewMaskActivity.class), "Quirúrgica", "");
        assertEquals("Faltan datos!", ShadowToast.getTextOfLatestToast());
        assertEquals(0, rows().getCount());
    }

    @Test
    public void badNumberSavesNothing() {
        // Unparsable hours keep the activity open and show a different toast from the one for an
        // empty field.
        assertFalse(add(Robolectric.setupActivity(NewMaskActivity.class), "Quirúrgica", "abc").isFinishing());
        assertEquals("No se pudo guardar!", ShadowToast.getTextOfLatestToast());
        assertEquals(0, rows().getCount());
    }
}
