/*
 * Shows ImageItem entries in a grid and tracks one selected cell. The selected position is kept in
 * the adapter, and each click swaps cell backgrounds between the normal and selected drawables.
 */
package com.studio.bill.taptapcolor.UIs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListAdapter;

import com.studio.bill.taptapcolor.Adapters.GallaryViewAdapter;
import com.studio.bill.taptapcolor.Adapters.ImageItem;
import com.studio.bill.taptapcolor.R;

public class GalaryView extends GridView implements AdapterView.OnItemClickListener {
    private GallaryViewAdapter adapter;

    public GalaryView(Context pContext) {
        super(pContext);
        setOnItemClickListener(this);
    }

    public GalaryView(Context pContext, AttributeSet pAttributeSet) {
        super(pContext, pAttributeSet);
        setOnItemClickListener(this);
    }

    /**
     * Any adapter passed here must be a GallaryViewAdapter or the cast throws; the other methods
     * read the selection from it.
     */
    @Override
    public void setAdapter(ListAdapter pListAdapter) {
        adapter = (GallaryViewAdapter) pListAdapter;
        super.setAdapter(pListAdapter);
    }

    @Override
    public void onItemClick(AdapterView<?> pAdapterView, View pView, int position, long pLong) {
        // For example, selected position 10 with first visible position 8 resets child 2. If the
        // old cell has scrolled out of view, getChildAt returns null and the reset is skipped.
        if (adapter.getSelectedPosition() >= 0) {
            // child views are indexed from the first visible position
            View previous = getChildAt(adapter.getSelectedPosition() - getFirstVisiblePosition());
            if (previous != null) {
                previous.setBackgroundResource(R.drawable.grid_item_normal);
            }
        }
        pView.setBackgroundResource(R.drawable.grid_item_selected);
        adapter.setSelectedPosition(position);
    }

    @Override
    public ImageItem getSelectedItem() {
        if (adapter != null) {
            if (adapter.getSelectedPosition() >= 0) {
                return adapter.getItem(adapter.getSelectedPosition());
            } else {
                return adapter.getItem(0);
            }
        } else {
            return null;
        }
    }

    @Override
    public void setSelection(int position) {
        super.setSelection(position);
        adapter.setSelectedPosition(position);
    }
}
