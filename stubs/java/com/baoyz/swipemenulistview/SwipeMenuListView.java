/*
 * Stand-in for com.baoyz.swipemenulistview.SwipeMenuListView (com.baoyz.swipemenulistview:library,
 * not served). A ListView whose rows each carry a menu made by the SwipeMenuCreator. A horizontal
 * swipe on a row to the left opens its menu, to the right closes it; smoothOpenMenu(position)
 * shows that row's menu items at its right end (one row open at a time); a click on an item calls
 * the OnMenuItemClickListener, and the menu closes unless the listener returns true. A change of
 * the adapter's data closes the open menu.
 */
package com.baoyz.swipemenulistview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.WrapperListAdapter;

/**
 * Keeps every row's menu laid out beside its content and only switches its visibility, so nothing
 * slides or animates; in the library the row's content moves aside as the finger drags and then
 * settles with an animation.
 */
public class SwipeMenuListView extends ListView {

    private SwipeMenuCreator mMenuCreator;
    private OnMenuItemClickListener mOnMenuItemClickListener;
    private int mOpenPosition = -1;
    private float mDownX;
    private float mDownY;
    private int mSwipePosition = -1;
    private boolean mSwiping;

    public SwipeMenuListView(Context context) {
        super(context);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setMenuCreator(SwipeMenuCreator menuCreator) {
        mMenuCreator = menuCreator;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener onMenuItemClickListener) {
        mOnMenuItemClickListener = onMenuItemClickListener;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        mOpenPosition = -1;
        super.setAdapter(adapter == null ? null : new MenuAdapter(adapter));
    }

    /**
     * A move that goes further sideways than up or down, past the touch slop, is a swipe on the
     * row where the press began: the list's own handling of the press is cancelled.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // A press only records where it began, so a press on another row leaves an open menu open,
        // while the library closes it.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownX = ev.getX();
            mDownY = ev.getY();
            mSwipePosition = pointToPosition((int) mDownX, (int) mDownY) - getHeaderViewsCount();
            mSwiping = false;
        } else if (mSwiping) {
            return true;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && mSwipePosition >= 0) {
            float dx = ev.getX() - mDownX;
            // The whole open or close happens as soon as the move passes the slop; the library
            // instead follows the finger and opens the menu only if the swipe went far enough.
            if (Math.abs(dx) > ViewConfiguration.get(getContext()).getScaledTouchSlop() && Math.abs(dx) > Math.abs(ev.getY() - mDownY)) {
                mSwiping = true;
                if (dx < 0) {
                    smoothOpenMenu(mSwipePosition);
                } else {
                    smoothCloseMenu();
                }
                MotionEvent cancel = MotionEvent.obtain(ev);
                cancel.setAction(MotionEvent.ACTION_CANCEL);
                super.dispatchTouchEvent(cancel);
                cancel.recycle();
                return true;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /** Shows the menu of the row at position (an adapter position) and closes any other. */
    public void smoothOpenMenu(int position) {
        mOpenPosition = position;
        refreshMenus();
    }

    public void smoothCloseMenu() {
        mOpenPosition = -1;
        refreshMenus();
    }

    /** The adapter position whose menu is shown, or -1. */
    public int getOpenPosition() {
        return mOpenPosition;
    }

    private void refreshMenus() {
        int first = getFirstVisiblePosition() - getHeaderViewsCount();
        for (int i = 0; i < getChildCount(); i++) {
            Object tag = getChildAt(i).getTag();
            if (tag instanceof Row) {
                ((Row) tag).menuView.setVisibility(first + i == mOpenPosition ? View.VISIBLE : View.GONE);
            }
        }
    }

    public interface OnMenuItemClickListener {
        /** @return true to keep the menu open, false to close it */
        boolean onMenuItemClick(int position, SwipeMenu menu, int index);
    }

    /** A row as the list holds it: the adapter's view and the menu beside it, in one container. */
    private static final class Row {
        LinearLayout container;
        View contentView;
        LinearLayout menuView;
        SwipeMenu menu;
        int position;
    }

    private final class MenuAdapter implements WrapperListAdapter {
        private final ListAdapter mAdapter;
        private final SparseArray<SwipeMenu> mMenus = new SparseArray<>();

        MenuAdapter(ListAdapter adapter) {
            mAdapter = adapter;
            mAdapter.registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    mOpenPosition = -1;
                }

                @Override
                public void onInvalidated() {
                    mOpenPosition = -1;
                }
            });
        }

        private SwipeMenu getMenu(int viewType) {
            SwipeMenu menu = mMenus.get(viewType);
            if (menu == null) {
                menu = new SwipeMenu(getContext());
                menu.setViewType(viewType);
                if (mMenuCreator != null) {
                    mMenuCreator.create(menu);
                }
                mMenus.put(viewType, menu);
            }
            return menu;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Row row = convertView != null && convertView.getTag() instanceof Row ? (Row) convertView.getTag() : null;
            View content = mAdapter.getView(position, row == null ? null : row.contentView, parent);
            if (row == null || row.contentView != content) {
                row = new Row();
                row.container = new LinearLayout(getContext());
                row.container.setOrientation(LinearLayout.HORIZONTAL);
                row.container.setTag(row);
                row.contentView = content;
                ViewGroup.LayoutParams contentParams = content.getLayoutParams();
                // The content takes only the width the menu leaves, so an open menu narrows the
                // row's content, whereas in the library the content keeps its full width.
                row.container.addView(content, new LinearLayout.LayoutParams(0,
                        contentParams == null ? LayoutParams.WRAP_CONTENT : contentParams.height, 1f));
                row.menuView = new LinearLayout(getContext());
                row.menuView.setOrientation(LinearLayout.HORIZONTAL);
                row.container.addView(row.menuView, new LinearLayout.LayoutParams(
                        LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            }
            row.position = position;
            SwipeMenu menu = getMenu(mAdapter.getItemViewType(position));
            if (row.menu != menu) {
                row.menu = menu;
                fillMenuView(row);
            }
            row.menuView.setVisibility(position == mOpenPosition ? View.VISIBLE : View.GONE);
            return row.container;
        }

        private void fillMenuView(final Row row) {
            row.menuView.removeAllViews();
            for (int i = 0; i < row.menu.getMenuItems().size(); i++) {
                SwipeMenuItem item = row.menu.getMenuItem(i);
                LinearLayout itemView = new LinearLayout(getContext());
                itemView.setOrientation(LinearLayout.VERTICAL);
                itemView.setGravity(Gravity.CENTER);
                itemView.setBackground(item.getBackground());
                if (item.getIcon() != null) {
                    ImageView iconView = new ImageView(getContext());
                    iconView.setImageDrawable(item.getIcon());
                    itemView.addView(iconView);
                }
                if (item.getTitle() != null) {
                    TextView titleView = new TextView(getContext());
                    titleView.setText(item.getTitle());
                    titleView.setTextColor(item.getTitleColor());
                    titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.getTitleSize());
                    titleView.setGravity(Gravity.CENTER);
                    itemView.addView(titleView);
                }
                final int index = i;
                itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        boolean keepOpen = mOnMenuItemClickListener != null
                                && mOnMenuItemClickListener.onMenuItemClick(row.position, row.menu, index);
                        if (!keepOpen) {
                            smoothCloseMenu();
                        }
                    }
                });
                row.menuView.addView(itemView, new LinearLayout.LayoutParams(
                        item.getWidth() > 0 ? item.getWidth() : LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            }
        }

        @Override
        public ListAdapter getWrappedAdapter() {
            return mAdapter;
        }

        @Override
        public boolean areAllItemsEnabled() {
            return mAdapter.areAllItemsEnabled();
        }

        @Override
        public boolean isEnabled(int position) {
            return mAdapter.isEnabled(position);
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            mAdapter.registerDataSetObserver(observer);
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            mAdapter.unregisterDataSetObserver(observer);
        }

        @Override
        public int getCount() {
            return mAdapter.getCount();
        }

        @Override
        public Object getItem(int position) {
            return mAdapter.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return mAdapter.getItemId(position);
        }

        @Override
        public boolean hasStableIds() {
            return mAdapter.hasStableIds();
        }

        @Override
        public int getItemViewType(int position) {
            return mAdapter.getItemViewType(position);
        }

        @Override
        public int getViewTypeCount() {
            return mAdapter.getViewTypeCount();
        }

        @Override
        public boolean isEmpty() {
            return mAdapter.isEmpty();
        }
    }
}
