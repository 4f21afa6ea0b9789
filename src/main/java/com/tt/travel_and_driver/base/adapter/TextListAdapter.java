/*
 * RecyclerView adapter that shows one string per row in tv_item_text and can report row taps by
 * adapter position. setData swaps in the caller's list and redraws every row; a null list shows
 * zero rows.
 */
package com.tt.travel_and_driver.base.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tt.travel_and_driver.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表适配器：每项一行文字，可选的点击监听
 */
public class TextListAdapter extends RecyclerView.Adapter<TextListAdapter.ViewHolder> {

    private List<String> data = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setData(List<String> data) {
        // The caller's list is stored by reference, so later edits to it appear on the next bind.
        this.data = data;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_text, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.tvItemText.setText(data.get(position));
        // The tap listener is attached at bind time, so one registered after rows are bound
        // reaches them only once they are rebound.
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time so it stays correct after items move; it is
                    // NO_POSITION (-1) while the list is being recomputed.
                    onItemClickListener.onItemClick(holder.getAdapterPosition());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvItemText;

        ViewHolder(View itemView) {
            super(itemView);
            tvItemText = itemView.findViewById(R.id.tv_item_text);
        }
    }
}
