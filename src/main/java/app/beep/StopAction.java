/*
 * Defines a message type with no fields for the protobuf lite runtime. The runtime calls
 * dynamicMethod to get new instances, builders, the parser and the shared default instance, which
 * the static block creates and registers when the class loads. getInstance hands out that same
 * default instance.
 */
package app.beep;

import com.google.protobuf.GeneratedMessageLite;

public final class StopAction extends com.google.protobuf.GeneratedMessageLite<StopAction, StopAction.StopActionBuilder>
    implements com.google.protobuf.MessageLiteOrBuilder {
  private StopAction() {
  }

  public static final class StopActionBuilder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        StopAction, StopActionBuilder> implements
      com.google.protobuf.MessageLiteOrBuilder {
    private StopActionBuilder() {
      super(DEFAULT_INSTANCE);
    }
  }
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new StopAction();
      }
      case NEW_BUILDER: {
        return new StopAction.StopActionBuilder();
      }
      case BUILD_MESSAGE_INFO: {
          return newMessageInfo(
              DEFAULT_INSTANCE,
              "\0\0",
              null);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<StopAction> parser = PARSER;
        // Double-checked locking: the volatile PARSER is read once without the lock and again
        // under it, so concurrent first calls create only one parser.
        if (parser == null) {
          synchronized (StopAction.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<StopAction>(
                      DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
    }
    case GET_MEMOIZED_IS_INITIALIZED: {
      // The message always reports itself initialized, so there is nothing to memoize and the set
      // request below returns null.
      return (byte) 1;
    }
    case SET_MEMOIZED_IS_INITIALIZED: {
      return null;
    }
    }
    // Any runtime request not matched above is rejected.
    throw new UnsupportedOperationException();
  }

  public static app.beep.StopAction getInstance() {
    return DEFAULT_INSTANCE;
  }


  private static final app.beep.StopAction DEFAULT_INSTANCE;
  static {
    StopAction defaultInstance = new StopAction();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      StopAction.class, defaultInstance);
  }
  private static volatile com.google.protobuf.Parser<app.beep.StopAction> PARSER;
}
