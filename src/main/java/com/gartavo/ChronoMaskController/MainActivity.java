/*
 * Entry screen whose one wired action opens the new-mask form, as MainActivityTest checks.
 */
package com.gartavo.ChronoMaskController;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The explicit intent names the class, so no intent filter is needed, and this activity
        // stays beneath the form on the back stack.
        findViewById(R.id.btnNewMask).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, NewMaskActivity.class));
            }
        });
    }
}
