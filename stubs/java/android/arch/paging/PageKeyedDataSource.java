/*
 * Stand-in for android.arch.paging.PageKeyedDataSource (android.arch.paging:runtime, not served).
 * The app's subclass implements loadInitial / loadBefore / loadAfter against the nested types
 * below; an inner androidx.paging.PageKeyedDataSource (paging 2.1.2) does the paging and calls
 * them, passing results back through the androidx callbacks.
 */
package android.arch.paging;

import java.util.List;

/**
 * Turns each androidx load request into the matching call on the app's subclass and hands its
 * results straight back, with page keys unchanged.
 */
public abstract class PageKeyedDataSource<Key, Value> extends DataSource<Key, Value> {

    private final androidx.paging.PageKeyedDataSource<Key, Value> mDelegate =
            new androidx.paging.PageKeyedDataSource<Key, Value>() {
        @Override
        public void loadInitial(androidx.paging.PageKeyedDataSource.LoadInitialParams<Key> params,
                                final androidx.paging.PageKeyedDataSource.LoadInitialCallback<Key, Value> callback) {
            PageKeyedDataSource.this.loadInitial(
                    new android.arch.paging.PageKeyedDataSource.LoadInitialParams<Key>(params.requestedLoadSize),
                    new android.arch.paging.PageKeyedDataSource.LoadInitialCallback<Key, Value>() {
                        @Override
                        public void onResult(List<Value> data, Key previousPageKey, Key nextPageKey) {
                            callback.onResult(data, previousPageKey, nextPageKey);
                        }
                    });
        }

        @Override
        public void loadBefore(androidx.paging.PageKeyedDataSource.LoadParams<Key> params,
                               androidx.paging.PageKeyedDataSource.LoadCallback<Key, Value> callback) {
            PageKeyedDataSource.this.loadBefore(
                    new android.arch.paging.PageKeyedDataSource.LoadParams<Key>(params.key, params.requestedLoadSize),
                    wrap(callback));
        }

        @Override
        public void loadAfter(androidx.paging.PageKeyedDataSource.LoadParams<Key> params,
                              androidx.paging.PageKeyedDataSource.LoadCallback<Key, Value> callback) {
            PageKeyedDataSource.this.loadAfter(
                    new android.arch.paging.PageKeyedDataSource.LoadParams<Key>(params.key, params.requestedLoadSize),
                    wrap(callback));
        }
    };

    public PageKeyedDataSource() {
    }

    @Override
    androidx.paging.DataSource<Key, Value> getDelegate() {
        return mDelegate;
    }

    private static <Key, Value> LoadCallback<Key, Value> wrap(
            final androidx.paging.PageKeyedDataSource.LoadCallback<Key, Value> callback) {
        return new LoadCallback<Key, Value>() {
            @Override
            public void onResult(List<Value> data, Key adjacentPageKey) {
                callback.onResult(data, adjacentPageKey);
            }
        };
    }

    public abstract void loadInitial(LoadInitialParams<Key> params, LoadInitialCallback<Key, Value> callback);

    public abstract void loadBefore(LoadParams<Key> params, LoadCallback<Key, Value> callback);

    public abstract void loadAfter(LoadParams<Key> params, LoadCallback<Key, Value> callback);

    /**
     * Only requestedLoadSize is carried here; the real class also has a placeholdersEnabled field,
     * and this stub does not pass it on from the androidx params.
     */
    public static class LoadInitialParams<Key> {
        public final int requestedLoadSize;

        public LoadInitialParams(int requestedLoadSize) {
            this.requestedLoadSize = requestedLoadSize;
        }
    }

    public static class LoadParams<Key> {
        public final Key key;
        public final int requestedLoadSize;

        public LoadParams(Key key, int requestedLoadSize) {
            this.key = key;
            this.requestedLoadSize = requestedLoadSize;
        }
    }

    /**
     * Unlike the real class, there is no onResult taking position and totalCount, so an initial
     * load here cannot report placeholders.
     */
    public abstract static class LoadInitialCallback<Key, Value> {
        /** First page loaded; a null key means no page on that side. */
        public abstract void onResult(List<Value> data, Key previousPageKey, Key nextPageKey);
    }

    public abstract static class LoadCallback<Key, Value> {
        /** Page loaded; adjacentPageKey is the key of the page after it (or before, in loadBefore). */
        public abstract void onResult(List<Value> data, Key adjacentPageKey);
    }
}
