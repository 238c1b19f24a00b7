/*
 * Hides the overlay on tap, but only while the panel is editable; an amount fixed by the order
 * keeps it shown.
 */
package com.dorsaza.synthpayplugin;

import android.view.View;

class PanelDismissListener implements View.OnClickListener{

    final CashierPanel owner;

    PanelDismissListener(CashierPanel cashierPanel) {
        this.owner = cashierPanel;
    }

    @Override
    public void onClick(View v) {
        if (owner.editable) {
            owner.overlayLayout.setVisibility(View.GONE);
        }
    }
}
