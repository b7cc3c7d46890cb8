/*
 * Shows the activity_tentang layout as a screen with no input and no state of its own.
 */
package book.congfandi.com.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import book.congfandi.com.R;

/**
 * About screen: the app's name and what it does.
 */
public class TentangActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tentang);
    }
}
