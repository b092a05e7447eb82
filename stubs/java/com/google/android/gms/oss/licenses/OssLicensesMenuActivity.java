/*
 * Stand-in for Google Play services' open-source licences screen,
 * com.google.android.gms.oss.licenses.OssLicensesMenuActivity (play-services-oss-licenses, not
 * served here). A plain activity showing the title set through setActivityTitle; it lists no
 * licences, since the plugin that gathers them at build time is not available either.
 */
package com.google.android.gms.oss.licenses;

import android.app.Activity;
import android.os.Bundle;

public class OssLicensesMenuActivity extends Activity {

    private static String activityTitle;

    /** The title the next opened licences screen shows. */
    public static void setActivityTitle(String title) {
        activityTitle = title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (activityTitle != null) {
            setTitle(activityTitle);
        }
    }
}
