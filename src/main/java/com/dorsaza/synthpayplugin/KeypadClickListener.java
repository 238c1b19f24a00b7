/*
 * Routes each keypad tap to CashierPanel and ignores taps while the overlay is visible. The back,
 * clear and confirm keys are matched by identity, and any other key's text is fed in as a digit.
 * After each handled tap it redraws the amount and enables confirm only when the typed amount is
 * above zero.
 */
package com.dorsaza.synthpayplugin;

import android.view.View;
import android.widget.TextView;

class KeypadClickListener implements View.OnClickListener {

    final CashierPanel owner;

    KeypadClickListener(CashierPanel cashierPanel) {
        this.owner = cashierPanel;
    }

    @Override
    public void onClick(View v) {
        if (owner.overlayLayout.getVisibility() == View.VISIBLE) {
            return;
        }
        if (v == owner.clearButton) {
            owner.clearAmount();
        } else if (v == owner.backButton) {
            owner.deleteDigit();
        } else if (v == owner.confirmButton) {
            owner.showOverlay();
        } else {
            TextView textView = (TextView) v;
            String digits = textView.getText().toString();
            owner.inputDigit(digits);
        }
        owner.refreshAmount();
        if (owner.currentAmount() > 0L) {
            owner.confirmButton.setEnabled(true);
        } else {
            owner.confirmButton.setEnabled(false);
        }
    }
}
