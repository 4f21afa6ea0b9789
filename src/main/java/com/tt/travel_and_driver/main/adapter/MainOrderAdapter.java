package com.tt.travel_and_driver.main.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tt.travel_and_driver.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页订单列表，每行一条订单的文字
 */
public class MainOrderAdapter extends RecyclerView.Adapter<MainOrderAdapter.ViewHolder> {

    private List<String> mOrders = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public void setOrders(List<String> orders) {
        mOrders = orders;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_main_order, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.tvItemMainOrder.setText(mOrders.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mOrders.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvItemMainOrder;

        ViewHolder(View itemView) {
            super(itemView);
            tvItemMainOrder = (TextView) itemView.findViewById(R.id.tv_item_main_order);
        }
    }
}
