// Stand-in for androidx.appcompat's AppCompatActivity, which cannot join this support-library build: utilcode's
// UtilsTransActivity extends it, and the class must resolve when ToastUtils looks up PermissionUtils. It is the
// support library's AppCompatActivity under the androidx name.
package androidx.appcompat.app;

public class AppCompatActivity extends android.support.v7.app.AppCompatActivity {
}
