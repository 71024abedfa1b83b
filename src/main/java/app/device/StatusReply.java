package app.device;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/**
 * Status reply that only carries a result code.
 *
 * <h3>Schema (proto3)</h3>
 * <pre>{@code
 * message StatusReply {
 *   ResultCode statusCode = 1;
 * }
 * }</pre>
 */
public final class StatusReply
    extends GeneratedMessageLite<StatusReply, StatusReply.StatusReplyBuilder>
    implements MessageLiteOrBuilder {

  public static final int STATUSCODE_FIELD_NUMBER = 1;

  private int statusCode_;

  @Override
  protected final Object dynamicMethod(final
      MethodToInvoke method,
      final Object arg0,
      final Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new StatusReply();
      case NEW_BUILDER:
        return new StatusReply.StatusReplyBuilder();
      case BUILD_MESSAGE_INFO:
        final var objects = new Object[]{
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
          synchronized (StatusReply.class) {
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

  private StatusReply() {
  }

  private static final StatusReply DEFAULT_INSTANCE;

  static {
    DEFAULT_INSTANCE = new StatusReply();
    registerDefaultInstance(StatusReply.class,
        DEFAULT_INSTANCE);
  }

  private static volatile Parser<StatusReply> PARSER;

  /**
   * Mutable builder for immutable {@link StatusReply} instances.
   */
  public static final class StatusReplyBuilder
      extends GeneratedMessageLite.Builder<StatusReply, StatusReplyBuilder>
      implements MessageLiteOrBuilder {
    private StatusReplyBuilder() {
      super(StatusReply.DEFAULT_INSTANCE);
    }
  }
}
