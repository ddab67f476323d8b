// Plain stand-in for the Unity engine's player activity: an Activity.
package com.unity3d.player;

import android.app.Activity;

/**
 * Empty, unlike Unity's, which creates and runs the UnityPlayer view.
 */
public class UnityPlayerActivity extends Activity {
}
