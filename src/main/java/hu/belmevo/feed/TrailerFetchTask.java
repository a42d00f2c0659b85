/*
 * Fetches a trailer by id off the main thread and reports its id, or a failure, to a callback. The
 * callback is held weakly, so the running task does not keep a discarded callback alive.
 */
package hu.belmevo.feed;

import android.os.AsyncTask;

import hu.belmevo.model.Trailer;
import hu.belmevo.remote.RemoteService;

import java.lang.ref.WeakReference;

import org.springframework.http.HttpStatus;
import org.springframework.web.client.HttpClientErrorException;

public class TrailerFetchTask extends AsyncTask<String, Void, Object> {
    public interface TrailerFetchCallback {
        void onTrailerFound(String id);

        void onFailure();
    }

    private final RemoteService remoteClient;

    /**
     * If the callback has been collected by the time the task finishes, no result is delivered at
     * all.
     */
    private final WeakReference<TrailerFetchCallback> listenerRef;

    public TrailerFetchTask(RemoteService remoteClient, TrailerFetchCallback listener) {
        this.remoteClient = remoteClient;
        this.listenerRef = new WeakReference<>(listener);
    }

    @Override
    protected Object doInBackground(String... params) {
        return fetchTrailer(params);
    }

    /**
     * Uses only params[0], so execute must be given at least one id; any Exception from the remote
     * call is returned as the result instead of thrown.
     */
    protected Object fetchTrailer(String[] params) {
        String id = params[0];
        try {
            return remoteClient.getTrailer(id);
        } catch (Exception e) {
            return e;
        }
    }

    @Override
    protected void onPostExecute(Object result) {
        TrailerFetchCallback listener = listenerRef.get();

        if (null != listener) {
            notifyResult(result, listener);
        }
    }

    private void notifyResult(Object result, TrailerFetchCallback listener) {
        // Failure is reported for a null result, an HTTP 404 or any other exception.
        if (null == result || isNotFound(result)) {
            listener.onFailure();
        } else {
            if (result instanceof Trailer) {
                listener.onTrailerFound(((Trailer) result).id);
            } else {
                listener.onFailure();
            }
        }
    }

    /**
     * Only an HttpClientErrorException with status 404 counts; other client errors go on to the
     * Trailer check and also end in onFailure.
     */
    private boolean isNotFound(Object result) {
        if (result instanceof HttpClientErrorException) {
            return HttpStatus.NOT_FOUND == ((HttpClientErrorException) result).getStatusCode();
        } else {
            return false;
        }
    }
}
