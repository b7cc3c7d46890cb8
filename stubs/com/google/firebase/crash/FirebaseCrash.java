// Stand-in for Firebase Crash, which no registry here serves: only the member the app calls.
// It writes the message to the device log instead of a crash report.
package com.google.firebase.crash;

import android.util.Log;

public class FirebaseCrash {

    public static void log(String message) {
        Log.d("FirebaseCrash", message);
    }
}
