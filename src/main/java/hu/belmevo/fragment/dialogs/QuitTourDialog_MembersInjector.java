/*
 * Dagger members injector for QuitTourDialog. A single MediaQueue provider is kept, and each
 * injectMembers call writes provider.get() into the dialog's mediaQueue field.
 */
package hu.belmevo.fragment.dialogs;

import com.dordalix.sdk.media.MediaQueue;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QuitTourDialog_MembersInjector implements MembersInjector<QuitTourDialog> {
  private final Provider<MediaQueue> mediaQueueProvider;

  public QuitTourDialog_MembersInjector(Provider<MediaQueue> mediaQueueProvider) {  
    // Active only when assertions are enabled.
    assert mediaQueueProvider != null;
    this.mediaQueueProvider = mediaQueueProvider;
  }

  public static MembersInjector<QuitTourDialog> create(Provider<MediaQueue> mediaQueueProvider) {
      return new QuitTourDialog_MembersInjector(mediaQueueProvider);
  }

  @Override
  public void injectMembers(QuitTourDialog instance) {
    // Rejects a null dialog before touching the provider.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mediaQueue = mediaQueueProvider.get();
  }

  /**
   * Static variant using a caller-supplied provider; it does no null check.
   */
  public static void injectMediaQueue(QuitTourDialog instance, Provider<MediaQueue> mediaQueueProvider) {
    instance.mediaQueue = mediaQueueProvider.get();
  }
}
