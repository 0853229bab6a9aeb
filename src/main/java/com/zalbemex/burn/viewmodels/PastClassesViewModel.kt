/*
 * Exposes the repository's paged past-classes listing to the UI, republishing its paged list and
 * status flags as LiveData.
 */
package com.zalbemex.burn.viewmodels

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.ViewModel
import android.arch.paging.PagedList
import com.zalbemex.burn.models.PastClassesListing
import com.zalbemex.burn.models.PastClassesModel
import com.zalbemex.burn.repository.PastClassesRepository

class PastClassesViewModel( repository: PastClassesRepository) : ViewModel() {
    /**
     * Fetched once per ViewModel, so every exposed LiveData and refresh() share this one listing.
     */
    private val listing: PastClassesListing<PastClassesModel> = repository.pastClasses()

    val pastClasses: LiveData<PagedList<PastClassesModel>> = listing.pagedList

    val isApiError: LiveData<Boolean> = listing.isApiError

    val isPastClassesAvailable: LiveData<Boolean> = listing.isPastClassesAvailable

    /**
     * The fields are vals, so observers keep the same LiveData across refreshes.
     */
    fun refresh(){
        listing.refresh()
    }

}
