/*
 * Feeds a grid from a list of MaskItem that it holds by reference. Each cell is an ImageView
 * showing the item's photoId, with a dark background when selected. The owner flips the selected
 * flags, and the change shows once the grid redraws its cells.
 */
package util;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.List;

/**
 * Shows each mask's picture; the selected one stands on a dark frame.
 */
public class MaskAdapter extends BaseAdapter {
    public Context context;

    public List<MaskItem> masks;

    public MaskAdapter(Context context, List<MaskItem> masks) {
        this.context = context;
        this.masks = masks;
    }

    @Override
    public int getCount() {
        return masks.size();
    }

    @Override
    public Object getItem(int position) {
        return masks.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids stay stable only while the list order is
        // unchanged.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A cell is recycled only if it is already an ImageView. Padding, image and background are
        // all reset below, so a reused cell never keeps another mask's frame.
        ImageView imageView = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(context);
        int padding = (int) (6 * context.getResources().getDisplayMetrics().density);
        imageView.setPadding(padding, padding, padding, padding);
        imageView.setAdjustViewBounds(true);
        imageView.setImageResource(masks.get(position).photoId);
        imageView.setBackgroundColor(masks.get(position).selected ? Color.DKGRAY : Color.TRANSPARENT);
        return imageView;
    }
}
