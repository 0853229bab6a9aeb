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
    final ProfileFragment profileFragment;

    ProfileFragmentRefreshListener(ProfileFragment profileFragment) {
        this.profileFragment = profileFragment;
    }

    @Override
    public void onRefresh() {
        profileFragment.mPastClassesViewModel.refresh();
    }
}
