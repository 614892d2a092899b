// Stand-in for the game center SDK's screen; Matrix shows a dialog.
package com.qihoo.gamecenter.sdk.activity;

import android.app.Activity;

public class ContainerActivity extends Activity {
}
