package app.device;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/**
 * Represents whether something is enabled or disabled.
 *
 * <h3>Schema:</h3>
 * <pre>{@code
 * message EnabledState {
 *   bool enabled = 1; // Whether it is enabled (true) or disabled (false)
 * }
 * }</pre>
 */
public final class EnabledState
    extends GeneratedMessageLite<EnabledState, EnabledState.EnabledStateBuilder>
    implements MessageLiteOrBuilder {
  public static final int ENABLED_FIELD_NUMBER = 1;

  private boolean enabled_;

  private EnabledState() {
  }

  private static final EnabledState DEFAULT_INSTANCE;

  static {
    DEFAULT_INSTANCE = new EnabledState();
    registerDefaultInstance(EnabledState.class,
        DEFAULT_INSTANCE);
  }

  private static volatile Parser<EnabledState> PARSER;

  @Override
  protected final Object dynamicMethod(final
      MethodToInvoke method,
      final Object arg0,
      final Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new EnabledState();
      case NEW_BUILDER:
        return new EnabledState.EnabledStateBuilder();
      case BUILD_MESSAGE_INFO:
        final var objects = new Object[]{
            "enabled_",
        };
        return newMessageInfo(
            DEFAULT_INSTANCE,
            "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0007",
            objects);
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER:
        var parser = PARSER;
        if (parser == null) {
          synchronized (EnabledState.class) {
            parser = PARSER;
            if (parser == null) {
              PARSER = parser =
                  new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
            }
          }
        }
        return parser;
      case GET_MEMOIZED_IS_INITIALIZED:
        return (byte) 1;
      case SET_MEMOIZED_IS_INITIALIZED:
        return null;
    }
    throw new UnsupportedOperationException();
  }

  /**
   * Builder for constructing {@link EnabledState} instances.
   */
  public static final class EnabledStateBuilder
      extends GeneratedMessageLite.Builder<EnabledState, EnabledStateBuilder>
      implements MessageLiteOrBuilder {
    private EnabledStateBuilder() {
      super(EnabledState.DEFAULT_INSTANCE);
    }
  }
}
