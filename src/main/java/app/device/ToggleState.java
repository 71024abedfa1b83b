package app.device;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/**
 * Represents a toggle state (enabled/disabled) without any specific target identifier.
 *
 * <h3>Schema:</h3>
 * <pre>{@code
 * message ToggleState {
 *   bool enabled = 1;  // Whether the target is enabled
 * }
 * }</pre>
 */
public final class ToggleState
    extends GeneratedMessageLite<ToggleState, ToggleState.ToggleStateBuilder>
    implements MessageLiteOrBuilder {
  public static final int ENABLED_FIELD_NUMBER = 1;

  private boolean enabled_;

  private ToggleState() {
  }

  private static final ToggleState DEFAULT_INSTANCE;

  static {
    DEFAULT_INSTANCE = new ToggleState();
    registerDefaultInstance(ToggleState.class,
        DEFAULT_INSTANCE);
  }

  private static volatile Parser<ToggleState> PARSER;

  @Override
  protected final Object dynamicMethod(final
      MethodToInvoke method,
      final Object arg0,
      final Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new ToggleState();
      case NEW_BUILDER:
        return new ToggleState.ToggleStateBuilder();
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
          synchronized (ToggleState.class) {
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
   * Builder for constructing {@link ToggleState} instances.
   */
  public static final class ToggleStateBuilder
      extends GeneratedMessageLite.Builder<ToggleState, ToggleStateBuilder>
      implements MessageLiteOrBuilder {
    private ToggleStateBuilder() {
      super(ToggleState.DEFAULT_INSTANCE);
    }
  }
}
