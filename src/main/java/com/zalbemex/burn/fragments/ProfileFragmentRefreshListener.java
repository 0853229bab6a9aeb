/*
 * Forwards a SwipeRefreshLayout pull to ProfileFragment's mPastClassesViewModel by calling
 * refresh; it holds the fragment and reads that field at each refresh.
 */
package com.zalbemex.burn.fragments;

import android.support.v4.widget.SwipeRefreshLayout;

/**
 * Refresh handler
 */
class ProfileFragmentRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final ProfileFragment outerFragment;

    ProfileFragmentRefreshListener(ProfileFragment outerFragment) {
        this.outerFragment = outerFragment;
    }

    @Override
    public void onRefresh() {
        outerFragment.mPastClassesViewModel.refresh();
    }
}
