/*
 * A content provider that a test fills with pay-style rows and registers under the terminal's
 * pay-style authority, so code querying that authority reads them back. serve first stores the
 * rows in a static field, then builds and creates the provider. query later turns each stored row
 * into one cursor row with the fixed icon in front. The rows are static state, so each serve
 * replaces the list the previous test served, and serve has to run before anything queries.
 */
package com.dorsaza;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import org.robolectric.Robolectric;

/**
 * The POS terminal's pay-style list (content://com.dorsaza.tss.mastercontrol.paystylelist), which
 * another program serves: a test registers it with the rows it needs.
 */
public class PayStyles extends ContentProvider {
    /** A 1x1 PNG. */
    public static final String ICON = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==";

    /**
     * Static because Robolectric creates the provider instance from the class, so the test cannot
     * hand rows to it; each inner array holds name, appName and transId in that order.
     */
    static String[][] rows;

    /** Serves the rows, each name, appName, transId. */
    public static void serve(String[]... nameAppTrans) {
        rows = nameAppTrans;
        Robolectric.buildContentProvider(PayStyles.class).create("com.dorsaza.tss.mastercontrol.paystylelist");
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
        MatrixCursor cursor = new MatrixCursor(new String[]{"image", "name", "appName", "transId"});
        for (String[] row : rows) {
            // Projection, selection and sort are ignored: every query returns all rows in serve
            // order, so serve(a, b) gives a then b.
            cursor.addRow(new Object[]{ICON, row[0], row[1], row[2]});
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
