/*
 * Fills a RecyclerView with one text row per icon. A row's label comes from the mine_menu string
 * array at the same position, and its icon is drawn to the left. Clicks go to the listener set
 * through setOnItemClickListener, together with the row's current adapter position.
 */
package com.lanrovik.kel.xy.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanrovik.kel.xy.R;

import java.util.ArrayList;

public class IconMenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public interface OnItemClickListener {
        void onItemClick(IconMenuAdapter adapter, View view, int position);
    }

    private final ArrayList<Integer> icons;
    private OnItemClickListener listener;

    public IconMenuAdapter(ArrayList<Integer> icons) {
        this.icons = icons;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // The count follows the icon list, so mine_menu needs at least as many entries as there
        // are icons.
        return icons.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // An anonymous holder is enough because binding reads the row straight from itemView,
        // which item_menu must make a TextView.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_menu, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TextView view = (TextView) holder.itemView;
        view.setText(view.getResources().getStringArray(R.array.mine_menu)[position]);
        view.setCompoundDrawablesWithIntrinsicBounds(icons.get(position), 0, 0, 0);
        // The position is read at click time through the holder, so it stays correct if rows move;
        // a listener must be set before any row is clicked.
        view.setOnClickListener(v -> listener.onItemClick(this, v, holder.getAdapterPosition()));
    }
}
