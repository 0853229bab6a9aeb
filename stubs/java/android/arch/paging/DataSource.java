/*
 * Stand-in for android.arch.paging.DataSource (android.arch.paging:runtime, not served).
 * A thin wrapper: each instance hands on to an androidx.paging.DataSource (paging 2.1.2), which
 * androidx's PagedList loads from. Only the members the app calls: invalidate(), isInvalid() and
 * DataSource.Factory#create().
 */
package android.arch.paging;

public abstract class DataSource<Key, Value> {

    // Package-private, as in the library: only PageKeyedDataSource subclasses it here.
    DataSource() {
    }

    /** The androidx data source this one hands on to. */
    abstract androidx.paging.DataSource<Key, Value> getDelegate();

    /** Marks this source stale; the LiveData from LivePagedListBuilder then builds a new one. */
    public void invalidate() {
        getDelegate().invalidate();
    }

    public boolean isInvalid() {
        return getDelegate().isInvalid();
    }

    public abstract static class Factory<Key, Value> {
        public abstract DataSource<Key, Value> create();
    }
}
