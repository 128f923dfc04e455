/*
 * Turns a list of ImageItem into grid cells. getView inflates the given row layout, or reuses a
 * recycled one, then fills its image and title views and chooses a background by comparing the
 * position with selectedPosition. setSelectedPosition only stores the index, so a new selection
 * shows the next time getView binds each cell.
 */
package com.studio.bill.taptapcolor.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.studio.bill.taptapcolor.R;

import java.util.ArrayList;

/**
 * Builds each grid cell from the given layout with its item's picture and title, and keeps the
 * selected position. A negative position means nothing is selected yet.
 */
public class GallaryViewAdapter extends ArrayAdapter<ImageItem> {
    private int layoutResourceId;
    private int selectedPosition = -1;

    public GallaryViewAdapter(Context context, int layoutResourceId, ArrayList<ImageItem> data) {
        super(context, layoutResourceId, data);
        this.layoutResourceId = layoutResourceId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        if (row == null) {
            // attachToRoot is false because the grid adds the row itself; passing parent still
            // applies the layout's params.
            row = LayoutInflater.from(getContext()).inflate(layoutResourceId, parent, false);
        }
        ImageItem item = getItem(position);
        ((ImageView) row.findViewById(R.id.grid_item_image)).setImageBitmap(item.getImage());
        ((TextView) row.findViewById(R.id.grid_item_text)).setText(item.getTitle());
        // Both backgrounds are set on every bind, because a recycled row can still carry the
        // selected background from another position.
        row.setBackgroundResource(position == selectedPosition ? R.drawable.grid_item_selected : R.drawable.grid_item_normal);
        return row;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}
