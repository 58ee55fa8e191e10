/*
 * Shows the activity_light_about layout when created; the activity holds no state and handles no
 * input itself.
 */
package com.talbenix.screenborder.bindumadvis;

import android.app.Activity;
import android.os.Bundle;

public class Live_About extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_light_about);
    }
}
