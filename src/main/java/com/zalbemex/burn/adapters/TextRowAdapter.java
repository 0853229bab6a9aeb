/*
 * Binds each String[] in the list to one inflated row_text view, with element 0 as the title and
 * element 1 as the value. RowHolder looks up the two TextViews once per inflated row, so rebinding
 * only sets text.
 */
package com.zalbemex.burn.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalbemex.burn.R;

import java.util.List;

/**
 * Rows of a title and a value (a package and its price, a sender and a message, a rank and the
 * visits).
 */
public class TextRowAdapter extends RecyclerView.Adapter<TextRowAdapter.RowHolder> {

    private final List<String[]> mRows;

    public TextRowAdapter(List<String[]> rows) {
        mRows = rows;
    }

    @Override
    public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false leaves attaching the row to the RecyclerView.
        return new RowHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_text, parent, false));
    }

    @Override
    public void onBindViewHolder(RowHolder holder, int position) {
        // Each row array needs at least two elements; a shorter one throws
        // ArrayIndexOutOfBoundsException when it is bound.
        holder.tv_row_title.setText(mRows.get(position)[0]);
        holder.tv_row_value.setText(mRows.get(position)[1]);
    }

    @Override
    public int getItemCount() {
        return mRows.size();
    }

    static class RowHolder extends RecyclerView.ViewHolder {
        final TextView tv_row_title;
        final TextView tv_row_value;

        RowHolder(View itemView) {
            super(itemView);
            tv_row_title = itemView.findViewById(R.id.tv_row_title);
            tv_row_value = itemView.findViewById(R.id.tv_row_value);
        }
    }
}
