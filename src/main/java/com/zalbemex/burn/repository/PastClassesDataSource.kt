/*
 * Loads a profile's past appointments page by page for the paging library, using page numbers that
 * start at 1 as keys. Both loadInitial and loadAfter call getPastClassData, which hands the URL,
 * an IAsyncCaller and a PastClassesParser to ServerJSONAsyncTask; each caller's onComplete passes
 * the parsed list on to the paging callback. A failed or missing result is reported by posting
 * true to isApiError. Only the first page sets isPastClassesAvailable.
 */
package com.zalbemex.burn.repository

import android.arch.lifecycle.MutableLiveData
import android.arch.paging.PageKeyedDataSource
import android.content.Context
import com.zalbemex.burn.asynctask.IAsyncCaller
import com.zalbemex.burn.asynctask.ServerJSONAsyncTask
import com.zalbemex.burn.models.Model
import com.zalbemex.burn.models.PastClassesListModel
import com.zalbemex.burn.models.PastClassesModel
import com.zalbemex.burn.parser.PastClassesParser
import com.zalbemex.burn.utils.APIConstants
import com.zalbemex.burn.utils.APIUrls
import com.zalbemex.burn.utils.Constants
import com.zalbemex.burn.utils.Utility
import timber.log.Timber

/**
 * Both flags belong to the factory that creates this source and are written with postValue, which
 * may be called off the main thread.
 */
class PastClassesDataSource(private val context: Context,
                            private val isApiError: MutableLiveData<Boolean>,
                            private val isPastClassesAvailable: MutableLiveData<Boolean>) :
        PageKeyedDataSource<Int, PastClassesModel>() {

    companion object {
        private const val INITIAL_PAGE = 1
    }

    override fun loadBefore(params: PageKeyedDataSource.LoadParams<Int>, callback: PageKeyedDataSource.LoadCallback<Int, PastClassesModel>) {
        // Not needed
    }

    override fun loadInitial(params: PageKeyedDataSource.LoadInitialParams<Int>, callback: PageKeyedDataSource.LoadInitialCallback<Int, PastClassesModel>) {
        // The first request asks for page 1 with the initial load size requested by the paging
        // library.
        getPastClassData(INITIAL_PAGE, params.requestedLoadSize, object : IAsyncCaller {
            override fun onComplete(result: Model?) {
                if (result != null && result.isSuccess) {
                    val pastClassesResponse = result as PastClassesListModel?
                    val pastClassModels = pastClassesResponse?.pastClassModels?.toList() ?: emptyList()

                    // An empty first page flags that there are no past classes; a failed answer
                    // flags an API error instead.
                    if (pastClassModels.isEmpty()) {
                        isPastClassesAvailable.postValue(false)
                    } else {
                        isPastClassesAvailable.postValue(true)
                    }
                    // Reports 1 as the previous key and 2 as the next; loadBefore does nothing, so
                    // only the next key leads to further loads.
                    callback.onResult(pastClassModels, INITIAL_PAGE, INITIAL_PAGE + 1)
                } else {
                    Timber.e("No past classes received")
                    isApiError.postValue(true)
                }
            }
        })
    }

    override fun loadAfter(params: PageKeyedDataSource.LoadParams<Int>, callback: PageKeyedDataSource.LoadCallback<Int, PastClassesModel>) {
        getPastClassData(params.key, params.requestedLoadSize, object : IAsyncCaller {
            override fun onComplete(result: Model?) {
                if (result != null && result.isSuccess) {
                    val classesListModel = result as PastClassesListModel?
                    val pastClassModels = classesListModel?.pastClassModels?.toList() ?: emptyList()
                    // The next key is always the current key plus one, e.g. key 2 fetches page 2
                    // and hands on 3.
                    callback.onResult(pastClassModels, params.key+1)
                } else {
                    Timber.e("No past classes received")
                    isApiError.postValue(true)
                }
            }
        })
    }

    /**
     * This method is to get past classes from server (!! Makes  network call)
     */
    private fun getPastClassData(page: Int, pageSize: Int, delegate: IAsyncCaller) {

        // Builds HOME_URI/Constants.APP_ID/profile/{profile
        // id}/appointments/{pageSize}/{page}?includeNonPerformance=true; the size segment comes
        // before the page segment, so swapping those appendPath calls changes the request. The
        // profile id is read from shared preferences on every call.
        val uriBuilder = APIUrls.HOME_URI.buildUpon()
                .appendPath(Constants.APP_ID)
                .appendPath("profile")
                .appendPath(Utility.getSharedPrefStringData(context, "PROFILE_ID"))
                .appendPath("appointments")
                .appendPath(pageSize.toString())
                .appendPath(page.toString())
                .appendQueryParameter("includeNonPerformance", "true")

        //Get all class list
        val  requestUrl = uriBuilder.toString()
        Utility.execute(ServerJSONAsyncTask(context, requestUrl, null, APIConstants.REQUEST_TYPE.GET, delegate, PastClassesParser()))

    }
}
