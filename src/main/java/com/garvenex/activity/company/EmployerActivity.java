/*
 * An activity that only inflates the employer layout; whatever it shows comes from that layout.
 */
package com.garvenex.activity.company;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.garvenex.R;

public class EmployerActivity extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_employer);

    }
}
