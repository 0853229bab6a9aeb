package com.zalbemex.burn.models

import android.arch.lifecycle.LiveData
import android.arch.paging.PagedList

/**
 * Data class that is necessary for a UI to show a listing and interact w/ the rest of the system
 */
data class PastClassesListing<T>(
    // the LiveData of paged lists for the UI to observe
    val pagedList: LiveData<PagedList<T>>,
    // represents the network request status to show to the user
    val isApiError: LiveData<Boolean>,
    // tells whether any past classes are available
    val isPastClassesAvailable: LiveData<Boolean>,
    // refreshes the whole data and fetches it from scratch.
    val refresh: () -> Unit)
