/*
 * Holds the start and exit app walls and their layouts as static state, with small helpers for the
 * store link, rating and stored preferences. LightStart calls StartAppWall and ExitAppWall at
 * launch. Each one passes the store link to its wall and keeps the layout the wall returns in
 * start or exit, which Live_Exit later attaches to its own container. The preference helpers read
 * and write two private files, "weipref" and "MyPref", and return a default for any key never
 * written.
 */
package com.talbenix.screenborder.bindumadvis;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.widget.LinearLayout;

import com.mobmatrix.mobmatrixappwall.AppWall.MobMatrixAppWall;

public class Live_AdsManager {
    public static String folder_name = "ScreenBorderLight";

    //Start is used for Start Application Ads Section
    //Exit is used for Exit Button Ads Section
    public  static MobMatrixAppWall startMobMatrixAppWall = new MobMatrixAppWall();
    public  static MobMatrixAppWall exitMobMatrixAppWall = new MobMatrixAppWall();

    /**
     * Null until StartAppWall or ExitAppWall runs; these statics are shared by every screen, so a
     * layout attached to one screen must be detached before another can add it.
     */
    public static LinearLayout start = null;
    public static LinearLayout exit = null;

    //Functions to start the app walls
    public static void StartAppWall(Context context){
        // The wall is started before layout_recycle is read, and ExitAppWall keeps the same order
        // for its own wall.
        startMobMatrixAppWall.MobMatrixStartAppWall(context, MyStoreLink(context));
        start = startMobMatrixAppWall.layout_recycle(context);
    }

    public static void ExitAppWall(Context context){
        exitMobMatrixAppWall.MobMatrixExitAppWall(context, MyStoreLink(context));
        exit = exitMobMatrixAppWall.layout_recycle(context);
    }

    /**
     * Returns the store listing URL built from the package name.
     */
    static String MyStoreLink(Context context){
        return "https://play.google.com/store/apps/details?id="+context.getApplicationContext().getPackageName();
    }

    /**
     * Instance overload: called on an instance with an Activity argument, this one is picked as
     * more specific, while StartAppWall and ExitAppWall pass a plain Context and so use the static
     * version.
     */
    public String MyStoreLink(Activity activity){
        return "https://play.google.com/store/apps/details?id="+activity.getApplicationContext().getPackageName();
    }

    public void rateMe(Activity activity) {
        // startActivity throws ActivityNotFoundException if no installed app handles the view
        // intent for this link.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getApplicationContext().getPackageName())));
    }

    public void firstshare(Activity activity,String share,Boolean aBoolean)
    {
        // commit writes the flag to the "weipref" file synchronously, before this method returns.
        SharedPreferences preferences = activity.getSharedPreferences("weipref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(share,aBoolean);
        editor.commit();
    }

    public Boolean lastshare(Activity activity,String share) {
        SharedPreferences prefs = activity.getSharedPreferences("weipref", Context.MODE_PRIVATE);
        // The default of true means a key reads true until firstshare stores false for it;
        // Live_Exit relies on this for its first-open check.
        return prefs.getBoolean(share, true);
    }

//////Shared Preferences of Application
    public void sharedPreferenceAcepting(Activity context,String key,int value)
    {
        // "MyPref" is a separate file from "weipref", so the same key can hold different values in
        // each.
        SharedPreferences preferences = context.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(key,value);
        editor.commit();
    }
    public int sharedPreferenceReturning(Activity context,String key)
    {
        SharedPreferences prefs = context.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        // Returns 0 for a key that was never written.
        return prefs.getInt(key, 0);
    }
    public void sharedPrefepenceAceptingBoolean(Activity context,String key,Boolean value)
    {
        SharedPreferences preferences = context.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(key,value);
        editor.commit();
    }
    public Boolean sharedPrefepenceReturningBoolean(Activity context,String key)
    {
        SharedPreferences prefs = context.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        // Returns true for a key that was never written.
        return prefs.getBoolean(key, true);
    }

}
