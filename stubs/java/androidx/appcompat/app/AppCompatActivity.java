// Stand-in for androidx.appcompat's AppCompatActivity (served only by Google's repository, not reached
// here): utilcode's UtilsTransActivity extends it, and ToastUtils loads that class through PermissionUtils
// before every toast. It is the support library's AppCompatActivity under the androidx name.
package androidx.appcompat.app;

public class AppCompatActivity extends android.support.v7.app.AppCompatActivity {
}
