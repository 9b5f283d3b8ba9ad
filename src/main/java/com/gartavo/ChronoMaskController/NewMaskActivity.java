/*
 * Screen for adding a new entry. It shows the mask images in a grid and keeps one of them marked
 * selected, reads a name and a number of hours, and turns the hours into milliseconds and an
 * HH:MM:SS string. It then inserts a Nota through NotaDatabaseHelper's DAO and goes back. The
 * shuffled masks list is shared by the adapter and both click listeners, so a grid position always
 * indexes the same item in that list.
 */
package com.gartavo.ChronoMaskController;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Collections;
import java.util.Locale;

import data.Nota;
import data.NotaDatabaseHelper;

import util.MaskAdapter;
import util.MaskItem;

public class NewMaskActivity extends AppCompatActivity {
    public GridView gridMasks;

    /**
     * Each activity instance builds its own list, so shuffling it here leaves other screens' lists
     * alone.
     */
    public MaskList masks = new MaskList();

    public MaskAdapter adapter;

    /**
     * Holds the photoId of the chosen mask; onCreate sets it before any tap, so saving without
     * touching the grid still stores an image.
     */
    public int selectedPhotoId;

    public NotaDatabaseHelper notaDatabaseHelper;

    public EditText nameInput, hoursInput;

    public String maskName, formattedTime;

    public double milliseconds;

    public Nota newNota;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_mask);
        // Binding before the shuffle is fine: notifyDataSetChanged() redraws the grid once the order
        // changes.
        gridMasks = (GridView)findViewById(R.id.gridMasks);
        adapter = new MaskAdapter(this, masks);
        gridMasks.setAdapter(adapter);
        Collections.shuffle(masks);

        // The first item after the shuffle becomes the default selection, so the stored photo is
        // random unless the user taps one.
        selectedPhotoId = masks.get(0).photoId;
        masks.get(0).selected = true;
        adapter.notifyDataSetChanged();

        gridMasks.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Every flag is cleared first so that only the tapped item stays marked; position
                // indexes masks directly because the adapter is bound to this same list.
                for (MaskItem maskItem : masks) {
                    maskItem.selected = false;
                }
                selectedPhotoId = masks.get(position).photoId;
                masks.get(position).selected = true;
                adapter.notifyDataSetChanged();
            }
        });

        nameInput = (EditText)findViewById(R.id.edNewName);
        hoursInput = (EditText)findViewById(R.id.edNewHoras);

        ((Button)findViewById(R.id.btnAdd)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only emptiness is checked here; text that is just spaces passes, then fails in
                // parseDouble and reaches the catch.
                if(!nameInput.getText().toString().isEmpty() && !hoursInput.getText().toString().isEmpty()) {
                    try {
                        maskName = nameInput.getText().toString();
                        // A comma is accepted as the decimal mark, so "1,5" and "1.5" both give
                        // 5,400,000 ms. A non-numeric value throws here; the catch then shows a
                        // message, leaves the screen open and inserts nothing.
                        milliseconds = (Double.parseDouble(hoursInput.getText().toString().replaceAll(",",".")) * (3600*1000));

                        // Worked example for 1.5 hours, 5,400,000 ms: seconds are 5400 % 60 = 0,
                        // minutes 90 % 60 = 30, and hours 1, giving "01:30:00". Hours are not
                        // wrapped, so 25 hours gives "25:00:00".
                        long seconds = (long) (milliseconds / 1000) % 60 ;
                        long minutes = (long) (milliseconds / (60*1000)) % 60;
                        // The cast binds to milliseconds before the division, so this is integer
                        // division. Seconds and minutes instead divide as doubles and then truncate.
                        long hours   = (long) milliseconds / (3600*1000);
                        // Locale.ENGLISH keeps the digits ASCII whatever the device locale is.
                        formattedTime =  String.format(Locale.ENGLISH,"%02d:%02d:%02d",hours,minutes,seconds);

                        notaDatabaseHelper = NotaDatabaseHelper.getInstance(NewMaskActivity.this);

                        newNota = new Nota();
                        newNota.photoId = selectedPhotoId;
                        newNota.name = maskName;
                        // Both duration fields start at the full value; the cast drops any
                        // fraction of a millisecond.
                        newNota.efectividadRestante = newNota.efectividad = (long)milliseconds;
                        newNota.efectividadRestanteFormatted = formattedTime;

                        // An exception thrown by the insert is caught below as well, so a failed
                        // insert keeps the screen open.
                        notaDatabaseHelper.notaDao.insert(newNota);
                        // Leaves the screen only after the insert call has returned.
                        onBackPressed();
                    }catch (Exception e) {
                        // The exception message only goes to standard output; the user sees just
                        // the short toast.
                        System.out.println(e.getMessage());
                        Toast.makeText(NewMaskActivity.this,"No se pudo guardar!", Toast.LENGTH_SHORT).show();
                    }
                }else{
                    Toast.makeText(NewMaskActivity.this,"Faltan datos!", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
