// Stand-in for androidx.appcompat AppCompatActivity (androidx appcompat can't join this support-library build):
// the base class of utilcode's UtilsTransActivity, which the JVM loads when ToastUtils asks PermissionUtils
// whether the app may draw overlays. UtilsTransActivity only calls the Activity methods it overrides.
package androidx.appcompat.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {
}
