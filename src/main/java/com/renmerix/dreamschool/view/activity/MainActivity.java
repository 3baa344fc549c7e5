/*
 * Activity with no overrides; a tapped notification's intent opens it and it stays open.
 */
package com.renmerix.dreamschool.view.activity;

import android.app.Activity;

public class MainActivity extends Activity {
}
