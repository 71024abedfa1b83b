package app.device;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import java.util.Objects;

/**
 * Message carrying a status code and an error message.
 *
 * <p>Carries:
 *
 * <ul>
 *   <li>A {@link ResultCode} enum value ⇒ {@code statusCode} (field 1),
 *   <li>A free-form {@code errorMessage} (field 2, default {@code ""}).
 * </ul>
 *
 * <h3>Schema</h3>
 *
 * <pre>{@code
 * message ErrorStatus {
 *   ResultCode statusCode   = 1;
 *   string     errorMessage = 2;
 * }
 * }</pre>
 */
public final class ErrorStatus
    extends GeneratedMessageLite<ErrorStatus, ErrorStatus.ErrorStatusBuilder>
    implements MessageLiteOrBuilder {

  /**
   * Field number for {@code statusCode} (field 1).
   */
  public static final int STATUSCODE_FIELD_NUMBER = 1;

  private int statusCode_;

  private void setStatusCode(final ResultCode value) {
    statusCode_ = value.getNumber();
  }

  /**
   * Field number for {@code errorMessage} (field 2).
   */
  public static final int ERRORMESSAGE_FIELD_NUMBER = 2;

  private String errorMessage_ = "";

  private void setErrorMessage(final String value) {
    Objects.requireNonNull(value);
    errorMessage_ = value;
  }

  @Override
  protected final Object dynamicMethod(final
      MethodToInvoke method,
      final Object arg0,
      final Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new ErrorStatus();
      case NEW_BUILDER:
        return new ErrorStatusBuilder();
      case BUILD_MESSAGE_INFO:
        final var objects = new Object[]{
            "statusCode_",
            "errorMessage_",
        };
        return newMessageInfo(
            DEFAULT_INSTANCE,
            "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u000c\u0002\u0208",
            objects);
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER:
        var parser = PARSER;
        if (parser == null) {
          synchronized (ErrorStatus.class) {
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
   * Returns a {@link ErrorStatusBuilder}
   * (equivalent to
   * {@code (ErrorStatusBuilder) DEFAULT_INSTANCE.createBuilder()}).
   *
   * @return a new builder
   */
  @SuppressWarnings("all")
  public static ErrorStatusBuilder newBuilder() {
    return (ErrorStatusBuilder) DEFAULT_INSTANCE.createBuilder();
  }

  private ErrorStatus() {
  }

  /**
   * Default (empty) instance of {@link ErrorStatus}.
   */
  private static final ErrorStatus DEFAULT_INSTANCE;

  static {
    DEFAULT_INSTANCE = new ErrorStatus();
    registerDefaultInstance(ErrorStatus.class,
        DEFAULT_INSTANCE);
  }

  private static volatile Parser<ErrorStatus> PARSER;

  /**
   * Mutable builder for immutable {@link ErrorStatus} instances.
   */
  public static final class ErrorStatusBuilder
      extends GeneratedMessageLite.Builder<ErrorStatus, ErrorStatusBuilder>
      implements MessageLiteOrBuilder {
    /**
     * Sets the result code indicating the error type.
     *
     * @param value typed enum
     * @return {@code this} for chaining
     */
    public ErrorStatusBuilder setStatusCode(final ResultCode value) {
      copyOnWrite();
      ((ErrorStatus) instance).setStatusCode(value);
      return this;
    }

    /**
     * Sets the error message.
     *
     * @param value free-form string (non-null)
     * @return {@code this} for chaining
     */
    public ErrorStatusBuilder setErrorMessage(final String value) {
      copyOnWrite();
      ((ErrorStatus) instance).setErrorMessage(value);
      return this;
    }

    private ErrorStatusBuilder() {
      super(ErrorStatus.DEFAULT_INSTANCE);
    }
  }
}
