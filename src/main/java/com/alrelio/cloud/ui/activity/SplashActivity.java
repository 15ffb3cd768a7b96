/*
 * Builds its layout in code: a single ImageView with a background and an image becomes the content
 * view. The hand-off is then posted on that view with a 1500 ms delay.
 */
package com.alrelio.cloud.ui.activity;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.alrelio.cloud.R;

import app.ui.listener.SplashToHomeRunnable;

/**
 * The launcher: shows the splash, then SplashToHomeRunnable opens the home screen.
 */
public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView splash = new ImageView(this);
        splash.setBackgroundResource(R.drawable.bg_splash_1);
        splash.setImageResource(R.drawable.splash_1);
        setContentView(splash);
        // The runnable runs on the main thread after 1.5 seconds.
        splash.postDelayed(new SplashToHomeRunnable(this), 1500);
    }
}
