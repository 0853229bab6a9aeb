/*
 * Stand-in for com.baoyz.swipemenulistview.SwipeMenuCreator (com.baoyz.swipemenulistview:library,
 * not served). Fills the menu of a row: SwipeMenuListView calls create once per view type.
 */
package com.baoyz.swipemenulistview;

public interface SwipeMenuCreator {
    void create(SwipeMenu menu);
}
