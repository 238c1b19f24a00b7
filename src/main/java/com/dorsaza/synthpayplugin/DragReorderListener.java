/*
 * Reorders the grid live during a drag. Each cell gets one listener bound to its position; when a
 * drag enters that cell, the dragged entry moves there, the order is saved, and the displaced
 * cells animate.
 */
package com.dorsaza.synthpayplugin;

import android.view.DragEvent;
import android.view.View;

import com.dorsaza.synthpayplugin.payentry.PayEntry;

class DragReorderListener implements View.OnDragListener {

    final PayGridAdapter adapter;
    private final int position;

    DragReorderListener(PayGridAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public boolean onDrag(View v, DragEvent event) {
        switch (event.getAction()) {
        case DragEvent.ACTION_DRAG_ENTERED:
            if (adapter.dragIndex != position) {
                PayEntry entry = (PayEntry) adapter.entries.remove(adapter.dragIndex);
                adapter.entries.add(position, entry);
                adapter.saveOrder();
                adapter.notifyDataSetChanged();
                // Runs before dragIndex is updated because it needs the old index; dragging from 5
                // into 2 animates cells 5, 4 and 3.
                adapter.animateShift(adapter.dragIndex, position);

                // 更换index
                adapter.dragIndex = position;
            }
            break;
        default:
            break;
        }

        // Returning true for every event, the drag start included, keeps this view receiving the
        // later drag events.
        return true;
    }

}
