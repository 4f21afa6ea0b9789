package com.tt.travel_and_driver.base.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tt.travel_and_driver.R;

import java.util.List;

/**
 * 列表适配器：每项一行文字
 */
public class TextListAdapter extends RecyclerView.Adapter<TextListAdapter.ViewHolder> {

    private List<String> data;

    public TextListAdapter(List<String> data) {
        this.data = data;
    }

    public void setData(List<String> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_text, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tvItemText.setText(data.get(position));
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvItemText;

        ViewHolder(View itemView) {
            super(itemView);
            tvItemText = (TextView) itemView.findViewById(R.id.tv_item_text);
        }
    }
}
