/*
 * A bare Android activity whose onCreate only inflates the activity_unlock layout; it has no
 * fields or listeners.
 */
package com.eldetia.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.eldetia.R;

public class UnlockActivity extends Activity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unlock);
    }

}
