/*
 * Stand-in for android.arch.paging.LivePagedListBuilder (android.arch.paging:runtime, not served).
 * androidx's LivePagedListBuilder gives an androidx LiveData; the app observes an
 * android.arch.lifecycle.LiveData (lifecycle 1.1.1). So build() returns an android.arch LiveData
 * that, once first observed, builds an androidx.paging.PagedList (paging 2.1.2) on the IO executor
 * from a data source made by the factory, and builds a new one from a new data source whenever
 * the current source is invalidated.
 */
package android.arch.paging;

import android.arch.core.executor.ArchTaskExecutor;
import android.arch.lifecycle.LiveData;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public final class LivePagedListBuilder<Key, Value> {

    private final DataSource.Factory<Key, Value> mDataSourceFactory;
    private final PagedList.Config mConfig;

    public LivePagedListBuilder(DataSource.Factory<Key, Value> dataSourceFactory, PagedList.Config config) {
        mDataSourceFactory = dataSourceFactory;
        mConfig = config;
    }

    public LiveData<PagedList<Value>> build() {
        return new PagedListLiveData<>(mDataSourceFactory, mConfig.mConfig,
                ArchTaskExecutor.getMainThreadExecutor(), ArchTaskExecutor.getIOThreadExecutor());
    }

    private static final class PagedListLiveData<Key, Value> extends LiveData<PagedList<Value>> {
        private final DataSource.Factory<Key, Value> mFactory;
        private final androidx.paging.PagedList.Config mConfig;
        private final Executor mNotifyExecutor;
        private final Executor mFetchExecutor;
        private final AtomicBoolean mStarted = new AtomicBoolean(false);
        private final Object mLock = new Object();
        private androidx.paging.DataSource<Key, Value> mDataSource;

        private final androidx.paging.DataSource.InvalidatedCallback mInvalidatedCallback =
                new androidx.paging.DataSource.InvalidatedCallback() {
                    @Override
                    public void onInvalidated() {
                        mFetchExecutor.execute(mCompute);
                    }
                };

        private final Runnable mCompute = new Runnable() {
            @Override
            public void run() {
                androidx.paging.PagedList<Value> list;
                synchronized (mLock) {
                    do {
                        if (mDataSource != null) {
                            mDataSource.removeInvalidatedCallback(mInvalidatedCallback);
                        }
                        mDataSource = mFactory.create().getDelegate();
                        mDataSource.addInvalidatedCallback(mInvalidatedCallback);
                        list = new androidx.paging.PagedList.Builder<>(mDataSource, mConfig)
                                .setNotifyExecutor(mNotifyExecutor)
                                .setFetchExecutor(mFetchExecutor)
                                .build();
                        // a source invalidated while the list was built leaves it detached: retry
                    } while (list.isDetached());
                }
                postValue(new PagedList<>(list));
            }
        };

        PagedListLiveData(DataSource.Factory<Key, Value> factory, androidx.paging.PagedList.Config config,
                          Executor notifyExecutor, Executor fetchExecutor) {
            mFactory = factory;
            mConfig = config;
            mNotifyExecutor = notifyExecutor;
            mFetchExecutor = fetchExecutor;
        }

        @Override
        protected void onActive() {
            if (mStarted.compareAndSet(false, true)) {
                mFetchExecutor.execute(mCompute);
            }
        }
    }
}
