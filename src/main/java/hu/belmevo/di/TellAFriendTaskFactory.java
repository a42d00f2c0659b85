/*
 * Supplies a TellFriendTask each time get is called. It takes a TellAFriendTaskImpl from the
 * provider, passes it to the module's provide method and returns that result.
 */
package hu.belmevo.di;

import com.dordalix.sdk.mail.TellAFriendTaskImpl;
import com.dordalix.sdk.mail.TellFriendTask;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TellAFriendTaskFactory implements Factory<TellFriendTask> {
  private final ActivityModule module;
  private final Provider<TellAFriendTaskImpl> taskProvider;

  public TellAFriendTaskFactory(ActivityModule module, Provider<TellAFriendTaskImpl> taskProvider) {
    assert module != null;
    this.module = module;
    assert taskProvider != null;
    this.taskProvider = taskProvider;
  }

  @Override public TellFriendTask get() {
    return createTellAFriendTask();
  }

  public TellFriendTask createTellAFriendTask() {
    // A null from the module becomes a NullPointerException carrying this message rather than
    // being handed on to the caller.
    return Preconditions.checkNotNull(module.provideTellAFriendTask(taskProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TellFriendTask> create(ActivityModule module, Provider<TellAFriendTaskImpl> taskProvider) {  
    return new TellAFriendTaskFactory(module, taskProvider);
  }
}
