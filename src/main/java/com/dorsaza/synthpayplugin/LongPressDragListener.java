/*
 * Starts a drag on long press. It records the cell's position as the adapter's dragIndex, which
 * DragReorderListener reads, then drags a plain-text clip of the entry title with a shadow of the
 * pressed cell.
 */
package com.dorsaza.synthpayplugin;

import android.content.ClipData;
import android.content.ClipDescription;
import android.view.View;

import com.dorsaza.synthpayplugin.payentry.PayEntry;

class LongPressDragListener implements View.OnLongClickListener {
    final PayGridAdapter adapter;
    private final int position;
    private final PayEntry entry;

    LongPressDragListener(PayGridAdapter adapter, int position, PayEntry entry) {
        this.adapter = adapter;
        this.position = position;
        this.entry = entry;
    }

    @Override
    public boolean onLongClick(View view) {
        adapter.dragIndex = position;

        ClipData.Item item = new ClipData.Item(entry.getTitle());
        ClipData dragData = new ClipData(entry.getTitle(),
                         new String[] { ClipDescription.MIMETYPE_TEXT_PLAIN },
                         item);
        View.DragShadowBuilder myShadow = new View.DragShadowBuilder(view);

        // The result of startDrag is returned, so the long press counts as handled only when a
        // drag actually started.
        return view.startDrag(dragData,  // the data to be dragged
                myShadow,  // the drag shadow builder
                null,      // no need to use local data
                0          // no flags
        );
    }
}
