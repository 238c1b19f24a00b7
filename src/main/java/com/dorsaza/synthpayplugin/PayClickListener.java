/*
 * On tap, takes the JSON from owner.activity.pageUi.toJson() and passes it to the PayEntry this
 * listener was built with.
 */
package com.dorsaza.synthpayplugin;

import android.view.View;

import com.dorsaza.synthpayplugin.payentry.PayEntry;

class PayClickListener implements View.OnClickListener{
    final PayGridAdapter owner;
    private final PayEntry target;

    PayClickListener(PayGridAdapter owner, PayEntry payEntry) {
        this.owner = owner;
        this.target = payEntry;
    }

    @Override
    public void onClick(View v) {
        String json = owner.activity.pageUi.toJson();
        target.launch(json);
    }
}
