/*
 * Stand-in for android.arch.paging.PagedList (android.arch.paging:runtime, not served).
 * Wraps an androidx.paging.PagedList (paging 2.1.2), which holds the loaded pages; Config wraps
 * androidx's PagedList.Config. Only the members the app calls: Config.Builder's setters and build.
 */
package android.arch.paging;

import java.util.AbstractList;

public class PagedList<T> extends AbstractList<T> {

    final androidx.paging.PagedList<T> mList;

    PagedList(androidx.paging.PagedList<T> list) {
        mList = list;
    }

    /** The item at index, or null for a placeholder not loaded yet. Does not trigger loading. */
    @Override
    public T get(int index) {
        return mList.get(index);
    }

    @Override
    public int size() {
        return mList.size();
    }

    public static class Config {
        final androidx.paging.PagedList.Config mConfig;

        Config(androidx.paging.PagedList.Config config) {
            mConfig = config;
        }

        public static final class Builder {
            private final androidx.paging.PagedList.Config.Builder mBuilder =
                    new androidx.paging.PagedList.Config.Builder();

            public Builder setPageSize(int pageSize) {
                mBuilder.setPageSize(pageSize);
                return this;
            }

            public Builder setPrefetchDistance(int prefetchDistance) {
                mBuilder.setPrefetchDistance(prefetchDistance);
                return this;
            }

            public Builder setEnablePlaceholders(boolean enablePlaceholders) {
                mBuilder.setEnablePlaceholders(enablePlaceholders);
                return this;
            }

            public Builder setInitialLoadSizeHint(int initialLoadSizeHint) {
                mBuilder.setInitialLoadSizeHint(initialLoadSizeHint);
                return this;
            }

            public Config build() {
                return new Config(mBuilder.build());
            }
        }
    }
}
