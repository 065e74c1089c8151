/*
 * Minimal AppCompatActivity that only inflates the activity_slidemenu layout.
 */
package com.garvenex.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.garvenex.R;

public class RightActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_slidemenu);

    }

}
