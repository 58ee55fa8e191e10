/*
 * Loads the privacy policy page into a WebView. Pressing back closes this screen and then returns
 * to Live_About.
 */
package com.talbenix.screenborder.bindumadvis;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

public class Live_Privacy extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_privacy);
        WebView webView = findViewById(R.id.webview);
        webView.loadUrl("https://sites.google.com/view/example-privacy");
    }

    @Override
    public void onBackPressed() {
        // The default back handling finishes this activity before Live_About is started, so this
        // screen does not stay on the back stack.
        super.onBackPressed();
        startActivity(new Intent(getApplicationContext(), Live_About.class).addFlags(
                Intent.FLAG_ACTIVITY_REORDER_TO_FRONT).addFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }
}
