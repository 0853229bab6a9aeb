package com.zalbemex.burn.repository

import android.arch.paging.LivePagedListBuilder
import android.arch.paging.PagedList
import android.content.Context

import com.zalbemex.burn.models.PastClassesListing
import com.zalbemex.burn.models.PastClassesModel

class PastClassesRepository(private val context: Context) {
    companion object {
        private const val PAGE_SIZE: Int = 20
    }

    fun pastClasses(): PastClassesListing<PastClassesModel> {
        // With a page size of 20, the first load asks for page 1 of 20 items (pages are numbered
        // in that size) and the next page is fetched when 80 or fewer remain unseen.
        val config = PagedList.Config.Builder()
                .setEnablePlaceholders(true)
                .setPageSize(PAGE_SIZE)
                .setInitialLoadSizeHint(PAGE_SIZE)
                .setPrefetchDistance(PAGE_SIZE * 4)
                .build()

        val factory = PastClassesDataSourceFactory(context)
        // Each call builds a new factory and LiveData, so callers holding an older listing keep
        // observing the old source; keep one listing per screen.
        val pagedList = LivePagedListBuilder(factory, config).build()

        return PastClassesListing(
                pagedList,
                factory.isApiError,
                factory.isPastClassesAvailable,
                // Refresh reloads the listing by invalidating the current data source
                { factory.sourceLiveData.value?.invalidate() }
        )
    }
}
