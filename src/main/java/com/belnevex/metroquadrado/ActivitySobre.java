/*
 * Shows the about screen: a toolbar titled from the sobre string with an up arrow, and the sobre
 * layout playing the animation resource once on creation.
 */
package com.belnevex.metroquadrado;

import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

public class ActivitySobre extends AppCompatActivity {

    LinearLayout sobre;

    @Override
    protected void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sobre);

        Toolbar toolbar = findViewById(R.id.toolbarPrincipal);
        toolbar.setTitle(getResources().getString(R.string.sobre));
        setSupportActionBar(toolbar);
        // Not null here because setSupportActionBar was just called with the toolbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        sobre = findViewById(R.id.sobre);

        Animation animation = AnimationUtils.loadAnimation(this, R.anim.animation);
        sobre.startAnimation(animation);

    }

}
