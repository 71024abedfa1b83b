package app.device;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/**
 * Status result message carrying only a result code.
 *
 * <h3>Schema (proto3)</h3>
 *
 * <pre>{@code
 * message StatusResult2 {
 *   ResultCode statusCode = 1;
 * }
 * }</pre>
 */
public final class StatusResult2
    extends GeneratedMessageLite<StatusResult2, StatusResult2.StatusResultBuilder>
    implements MessageLiteOrBuilder {

  public static final int STATUSCODE_FIELD_NUMBER = 1;

  private int statusCode_;

  @Override
  protected final Object dynamicMethod(
      final MethodToInvoke method, final Object arg0, final Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new StatusResult2();
      case NEW_BUILDER:
        return new StatusResult2.StatusResultBuilder();
      case BUILD_MESSAGE_INFO:
        final var objects =
            new Object[] {
              "statusCode_",
            };
        return newMessageInfo(
            DEFAULT_INSTANCE,
            "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u000c",
            objects);
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER:
        var parser = PARSER;
        if (parser == null) {
          synchronized (StatusResult2.class) {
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

  /**
   * Returns a {@link StatusResultBuilder} (equivalent to {@code (StatusResultBuilder)
   * DEFAULT_INSTANCE.createBuilder()}).
   *
   * @return a new builder
   */
  @SuppressWarnings("all")
  public static StatusResultBuilder newBuilder() {
    return (StatusResultBuilder) DEFAULT_INSTANCE.createBuilder();
  }

  private StatusResult2() {}

  private static final StatusResult2 DEFAULT_INSTANCE;

  static {
    DEFAULT_INSTANCE = new StatusResult2();
    registerDefaultInstance(StatusResult2.class, DEFAULT_INSTANCE);
  }

  private static volatile Parser<StatusResult2> PARSER;

  /** Builder for {@link StatusResult2} instances. */
  public static final class StatusResultBuilder
      extends GeneratedMessageLite.Builder<StatusResult2, StatusResultBuilder>
      implements MessageLiteOrBuilder {

    /**
     * Sets the status result code.
     *
     * @param value result code value
     */
    public StatusResultBuilder setStatusCode(final ResultCode value) {
      copyOnWrite();
      ((StatusResult2) instance).setStatusCode(value);
      return this;
    }

    private StatusResultBuilder() {
      super(StatusResult2.DEFAULT_INSTANCE);
    }
  }

  /**
   * Sets the status result code.
   *
   * @param value result code value
   */
  private void setStatusCode(final ResultCode value) {
    statusCode_ = value.getNumber();
  }
}
