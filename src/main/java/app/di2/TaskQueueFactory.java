/*
 * Supplies a MessagesParser by calling AppModule.provideMessagesParser with no inputs on every
 * get(). The class holds only the module, and a null return makes checkNotNullFromProvides throw.
 */
package app.di2;

import app.streams.MessagesParser;

public final class TaskQueueFactory implements dagger.internal.Factory<MessagesParser> {
  private final AppModule module;

  public TaskQueueFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public MessagesParser get() {
    return provideTaskQueue(module);
  }

  public static TaskQueueFactory create(AppModule module) {
    return new TaskQueueFactory(module);
  }

  public static MessagesParser provideTaskQueue(AppModule module) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideMessagesParser());
  }
}
