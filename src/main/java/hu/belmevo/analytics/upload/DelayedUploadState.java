/*
 * Retry-wait state of the batch uploader. On entry it posts message 2 with a 10 000 ms delay, and
 * that message returns the machine to the trigger state. Message 3 skips the wait and starts
 * uploading at once.
 */
package hu.belmevo.analytics.upload;

import android.os.Handler;
import android.os.Message;

/**
 * Waits 10 seconds using a delayed message in a handler, then triggers the upload again.
 */
public class DelayedUploadState extends UploadStateBase
{
    private final Handler handler;

    public DelayedUploadState(UploadHost host)
    {
        super(host);
        handler = host.getHandler();
    }

    @Override
    public void enter()
    {
        super.enter();
        handler.sendMessageDelayed(handler.obtainMessage(2), 10000L);
    }

    @Override
    public void exit()
    {
        // Removing the pending message stops a timer from this visit firing later, after the state
        // was already left through message 3.
        handler.removeMessages(2);
        super.exit();
    }

    @Override
    public boolean processMessage(Message msg)
    {
        switch (msg.what) {
        case 2:
            host.triggerUpload();
            return true;
        case 3:
            host.uploadFiles();
            return true;
        default:
            return super.processMessage(msg);
        }
    }
}
