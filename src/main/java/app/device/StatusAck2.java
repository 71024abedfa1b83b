package app.device;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/**
 * Message carrying only a result code.
 *
 * <h3>Schema (proto3)</h3>
 *
 * <pre>{@code
 * message StatusAck2 {
 *   ResultCode statusCode = 1;
 * }
 * }</pre>
 */
public final class StatusAck2
    extends GeneratedMessageLite<StatusAck2, StatusAck2.StatusAckBuilder>
    implements MessageLiteOrBuilder {

  public static final int STATUSCODE_FIELD_NUMBER = 1;

  private int statusCode_;

  @Override
  protected final Object dynamicMethod(
      final MethodToInvoke method, final Object arg0, final Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new StatusAck2();
      case NEW_BUILDER:
        return new StatusAck2.StatusAckBuilder();
      case BUILD_MESSAGE_INFO:
        final var objects =
            new Object[] {
              "statusCode_",
            };
        return newMessageInfo(
            DEFAULT_INSTANCE,
            "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0004",
            objects);
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER:
        var parser = PARSER;
        if (parser == null) {
          synchronized (StatusAck2.class) {
            parser = PARSER;
            if (parser == null) {
              PARSER = parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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

  private StatusAck2() {}

  private static final StatusAck2 DEFAULT_INSTANCE;

  static {
    DEFAULT_INSTANCE = new StatusAck2();
    registerDefaultInstance(StatusAck2.class, DEFAULT_INSTANCE);
  }

  private static volatile Parser<StatusAck2> PARSER;

  /** Builder for {@link StatusAck2} instances. */
  public static final class StatusAckBuilder
      extends GeneratedMessageLite.Builder<StatusAck2, StatusAckBuilder>
      implements MessageLiteOrBuilder {
    private StatusAckBuilder() {
      super(StatusAck2.DEFAULT_INSTANCE);
    }
  }
}
