/*
 * Stand-in for android.arch.paging.PagedListAdapter (android.arch.paging:runtime, not served).
 * A support-v7 RecyclerView.Adapter, as the app's adapters and holders are support-v7 ones. The
 * paging and diffing are done by androidx's AsyncPagedListDiffer (paging 2.1.2), whose updates
 * are passed on to this adapter's notify* methods; the app's support-v7 DiffUtil.ItemCallback is
 * handed on as an androidx one.
 */
package android.arch.paging;

import android.support.annotation.Nullable;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.RecyclerView;

import androidx.paging.AsyncPagedListDiffer;
import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.ListUpdateCallback;

public abstract class PagedListAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    private final AsyncPagedListDiffer<T> mDiffer;

    protected PagedListAdapter(final DiffUtil.ItemCallback<T> diffCallback) {
        androidx.recyclerview.widget.DiffUtil.ItemCallback<T> itemCallback =
                new androidx.recyclerview.widget.DiffUtil.ItemCallback<T>() {
                    @Override
                    public boolean areItemsTheSame(T oldItem, T newItem) {
                        return diffCallback.areItemsTheSame(oldItem, newItem);
                    }

                    @Override
                    public boolean areContentsTheSame(T oldItem, T newItem) {
                        return diffCallback.areContentsTheSame(oldItem, newItem);
                    }

                    @Override
                    public Object getChangePayload(T oldItem, T newItem) {
                        return diffCallback.getChangePayload(oldItem, newItem);
                    }
                };
        ListUpdateCallback updateCallback = new ListUpdateCallback() {
            @Override
            public void onInserted(int position, int count) {
                notifyItemRangeInserted(position, count);
            }

            @Override
            public void onRemoved(int position, int count) {
                notifyItemRangeRemoved(position, count);
            }

            @Override
            public void onMoved(int fromPosition, int toPosition) {
                notifyItemMoved(fromPosition, toPosition);
            }

            @Override
            public void onChanged(int position, int count, Object payload) {
                notifyItemRangeChanged(position, count, payload);
            }
        };
        mDiffer = new AsyncPagedListDiffer<>(updateCallback,
                new AsyncDifferConfig.Builder<>(itemCallback).build());
    }

    /** Shows pagedList (null clears); a later list is diffed against the shown one off the main thread. */
    public void submitList(@Nullable PagedList<T> pagedList) {
        mDiffer.submitList(pagedList == null ? null : pagedList.mList);
    }

    /** The item at position, or null for a placeholder; asks the list to load around position. */
    @Nullable
    protected T getItem(int position) {
        return mDiffer.getItem(position);
    }

    @Override
    public int getItemCount() {
        return mDiffer.getItemCount();
    }
}
