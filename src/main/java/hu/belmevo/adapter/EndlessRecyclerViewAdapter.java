/*
 * Shows a list of header items followed by wrapped items, and loads more data when the last
 * wrapped item is bound. setLoader supplies the two adapters, the Callable that fetches a page and
 * the callback that receives its outcome. A load runs in an AsyncTask: the task calls the loader
 * in the background, then on the main thread passes the result or the caught error to the callback
 * and refreshes the list. Callers end paging with setMoreAvailable(false), and a ResetEvent on the
 * activity bus cancels any load in progress.
 */
package hu.belmevo.adapter;

import android.app.Activity;
import android.os.AsyncTask;
import android.support.v7.widget.RecyclerView;

import com.dordalix.sdk.event.ResetEvent;
import com.dordalix.sdk.threading.ResultCallback;
import com.dordalix.sdk.view.CombinedAdapter;
import com.dordalix.sdk.view.ItemAdapter;
import com.dordalix.sdk.view.SectionListAdapter;

import de.greenrobot.event.EventBus;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;
import javax.inject.Named;

public class EndlessRecyclerViewAdapter extends SectionListAdapter {
    private ItemAdapter headerAdapter = ItemAdapter.EMPTY;
    private ItemAdapter wrappedAdapter = ItemAdapter.EMPTY;
    /**
     * Starts as true, and only setMoreAvailable changes it, so paging continues until a caller
     * turns it off.
     */
    private final AtomicBoolean moreAvailable = new AtomicBoolean(true);
    private Callable<?> loader;
    private ResultCallback callback;
    private LoadMoreTask loadTask = null;

    @Inject
    public EndlessRecyclerViewAdapter(
            Activity activity,
            @Named("ACTIVITY_EVENT_BUS") EventBus eventBus)
    {
        super(ItemAdapter.EMPTY);
        // Registering here is what makes onEventMainThread receive ResetEvents posted on the
        // activity bus.
        eventBus.register(this);
    }

    public void onEventMainThread(ResetEvent resetEvent) {
        if (loadTask != null) {
            // cancel(true) interrupts the background call, and a cancelled AsyncTask skips
            // onPostExecute, so the callback is not told about that load.
            loadTask.cancel(true);
        }
    }

    public void setLoader(ItemAdapter headerAdapter, ItemAdapter wrappedAdapter, Callable<?> loader, ResultCallback callback) {
        this.headerAdapter = headerAdapter;
        this.wrappedAdapter = wrappedAdapter;
        this.loader = loader;
        this.callback = callback;
        setItemAdapter(new CombinedAdapter(headerAdapter, wrappedAdapter));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Example: with 2 header items and 10 wrapped items, position 11 maps to wrapped index 9,
        // which is the last one and so triggers loadNextPage.
        int headerCount = headerAdapter.getItemCount();
        if (position < headerCount) {
            headerAdapter.onBindViewHolder(holder, position);
        }
        else {
            wrappedAdapter.onBindViewHolder(holder, position - headerCount);

            // binding the last wrapped item requests the next page while more is available
            if (isMoreAvailable() && position - headerCount == wrappedAdapter.getItemCount() - 1) {
                loadNextPage();
            }
        }
    }

    public void loadNextPage() {
        // The isLoading check keeps repeated binds of the last item from starting overlapping
        // tasks.
        if (!isLoading()) {
            loadTask = new LoadMoreTask();
            loadTask.execute();
        }
    }

    public boolean isLoading() {
        // A task counts as running until it either finishes or is cancelled, so a new load can
        // start as soon as a reset cancels the old one.
        return loadTask != null && loadTask.getStatus() != AsyncTask.Status.FINISHED && !loadTask.isCancelled();
    }

    public boolean isMoreAvailable() {
        return moreAvailable.get();
    }

    public void setMoreAvailable(boolean moreAvailable) {
        this.moreAvailable.set(moreAvailable);
    }

    class LoadMoreTask extends AsyncTask<Void, Void, Object> {
        private Throwable error;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Object doInBackground(Void... params) {
            return loadContent(params);
        }

        protected Object loadContent(Void... params) {
            try {
                // The loader runs on the background thread, and any Throwable it throws is kept in
                // error for onPostExecute.
                return loader.call();
            } catch (Throwable e) {
                error = e;
                return null;
            }
        }

        @Override
        protected void onPostExecute(Object result) {
            // The callback receives the loaded object, or else the caught Throwable. If the loader
            // returns null without throwing, the callback receives null.
            callback.onResult(result == null ? error : result);

            // The whole list is refreshed after every completed load, whatever the outcome.
            EndlessRecyclerViewAdapter.this.notifyDataSetChanged();
        }
    }
}
