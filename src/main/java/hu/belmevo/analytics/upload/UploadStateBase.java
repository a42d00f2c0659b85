package hu.belmevo.analytics.upload;

import com.statemachine.android.internal.util.State;

/**
 * Base class for batch upload state.
 * Keeps reference to its host so states can switch to each other.
 */
public class UploadStateBase extends State
{
    /**
     * Host that states call to switch the machine to another state.
     */
    protected final UploadHost host;

    public UploadStateBase(UploadHost host)
    {
        this.host = host;
    }
}
