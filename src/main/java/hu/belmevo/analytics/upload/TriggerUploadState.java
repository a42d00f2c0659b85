package hu.belmevo.analytics.upload;

import android.os.Message;

/**
 * Initial state: waits for a flush request, then switches to uploading.
 */
public class TriggerUploadState extends UploadStateBase
{
    /**
     * Initial state; only message 1 moves it forward to the upload state.
     */
    public TriggerUploadState(UploadHost host)
    {
        super(host);
    }

    @Override
    public boolean processMessage(Message msg)
    {
        switch (msg.what) {
        case 1:
            host.uploadFiles();
            return true;
        default:
            return super.processMessage(msg);
        }
    }
}
