/*
 * Stand-in for the app wall of an outside ad SDK, which no package registry serves. It fetches
 * nothing: it keeps the store link that it is given and shows it in a plain layout, so that a wall
 * is visibly there. Only the members that the app calls are here.
 */
package com.mobmatrix.mobmatrixappwall.AppWall;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

public class MobMatrixAppWall {
    private String link;

    public void MobMatrixStartAppWall(Context context, String link) {
        this.link = link;
    }

    public void MobMatrixExitAppWall(Context context, String link) {
        this.link = link;
    }

    public LinearLayout layout_recycle(Context context) {
        LinearLayout layout = new LinearLayout(context);
        TextView text = new TextView(context);
        text.setText(link);
        layout.addView(text);
        return layout;
    }
}
