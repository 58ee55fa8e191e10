/*
 * Shows an exit confirmation screen and, when online, puts the shared exit app wall into its ad
 * container; offline, the container is hidden. On the very first open it also launches Live_About
 * and records that in preferences. Yes finishes this activity, No brings Live_About forward, and
 * the back key is ignored.
 */
package com.talbenix.screenborder.bindumadvis;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

public class Live_Exit extends Activity {

    LinearLayout layout_ad;//Linear Layout To Show Ads

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_exit);
        layout_ad = findViewById(R.id.recyclerView_layout);
        //first Time Open A Activity
        if(new Live_AdsManager().lastshare(Live_Exit.this, "start")){
            startActivity(new Intent(getApplicationContext(),Live_About.class));
            new Live_AdsManager().firstshare(Live_Exit.this, "start", false);
        }

        if (Live_AppStatus.getInstance(this).isOnline()){
            try{
                // exit stays null if ExitAppWall has not run, in which case the container is left
                // empty.
                if (Live_AdsManager.exit != null) {
                    layout_ad.addView(Live_AdsManager.exit);
                }
            }catch (Exception ignored){}
        }else
            layout_ad.setVisibility(View.GONE);

        findViewById(R.id.yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(), Live_About.class).addFlags(
                        Intent.FLAG_ACTIVITY_REORDER_TO_FRONT).addFlags(
                        Intent.FLAG_ACTIVITY_CLEAR_TOP));
            }
        });
    }

    @Override
    public void onBackPressed() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try{
            if (Live_AdsManager.exit != null) {
                // Detaches the shared exit layout; a view that still has a parent throws when
                // added to another layout, so without this the next Live_Exit could not show it.
                layout_ad.removeAllViews();
            }
        }catch (Exception ignored){}

    }
}
