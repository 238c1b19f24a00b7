// Stand-in for androidx.core's NotificationManagerCompat (androidx.core is served only by Google's
// repository, which is not reached here): utilcode's ToastUtils asks it whether notifications are
// enabled before each toast. It hands on to the support library's class of the same name.
package androidx.core.app;

import android.content.Context;

public final class NotificationManagerCompat {
    private final android.support.v4.app.NotificationManagerCompat delegate;

    private NotificationManagerCompat(Context context) {
        delegate = android.support.v4.app.NotificationManagerCompat.from(context);
    }

    public static NotificationManagerCompat from(Context context) {
        return new NotificationManagerCompat(context);
    }

    public boolean areNotificationsEnabled() {
        return delegate.areNotificationsEnabled();
    }
}
