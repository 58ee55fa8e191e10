package com.talbenix.screenborder.bindumadvis;

import android.app.Activity;
import android.os.Bundle;

/**
 * The launcher: shows the activity_light_start layout and sets the start and exit app walls going.
 */
public class LightStart extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_light_start);
        Live_AdsManager.StartAppWall(this);
        Live_AdsManager.ExitAppWall(this);
    }
}
