/*
 * Creates a new PastClassesDataSource each time the paging library asks for one and posts it to
 * sourceLiveData. Every source gets the same isApiError and isPastClassesAvailable LiveData, so
 * observers of the factory keep receiving the flags after a source is replaced.
 */
package com.zalbemex.burn.repository

import android.arch.lifecycle.MutableLiveData
import android.arch.paging.DataSource
import android.content.Context
import com.zalbemex.burn.models.PastClassesModel

class PastClassesDataSourceFactory(private val context: Context) : DataSource.Factory<Int, PastClassesModel>() {

    val sourceLiveData = MutableLiveData<PastClassesDataSource>()
    val isApiError = MutableLiveData<Boolean>()
    val isPastClassesAvailable = MutableLiveData<Boolean>()

    override fun create(): DataSource<Int, PastClassesModel> {
        val recentClassesSource = PastClassesDataSource(context, isApiError, isPastClassesAvailable)
        sourceLiveData.postValue(recentClassesSource)
        return recentClassesSource
    }
}
