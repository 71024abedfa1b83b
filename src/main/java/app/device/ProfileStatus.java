package app.device;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import java.util.Objects;

/**
 * Status information for a specific profile.
 *
 * <p>This message combines a profile identifier with a status code.</p>
 *
 * <h3>Schema:</h3>
 * <pre>{@code
 * message ProfileStatus {
 *   string profileId = 1; // Profile identifier
 *   ResultCode statusCode = 2; // Status code
 * }
 * }</pre>
 */
public final class ProfileStatus
    extends GeneratedMessageLite<ProfileStatus, ProfileStatus.ProfileStatusBuilder>
    implements MessageLiteOrBuilder {
  public static final int PROFILEID_FIELD_NUMBER = 1;

  private String profileId_ = "";

  private void setProfileId(final String value) {
    Objects.requireNonNull(value);
    profileId_ = value;
  }

  public static final int STATUSCODE_FIELD_NUMBER = 2;

  private int statusCode_;

  private void setStatusCode(final ResultCode value) {
    statusCode_ = value.getNumber();
  }

  @Override
  protected final Object dynamicMethod(final
      MethodToInvoke method,
      final Object arg0,
      final Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new ProfileStatus();
      case NEW_BUILDER:
        return new ProfileStatus.ProfileStatusBuilder();
      case BUILD_MESSAGE_INFO:
        final var objects = new Object[]{
            "profileId_",
            "statusCode_",
        };
        return newMessageInfo(
            DEFAULT_INSTANCE,
            "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\u000c",
            objects);
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER:
        var parser = PARSER;
        if (parser == null) {
          synchronized (ProfileStatus.class) {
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
   * Returns a {@link ProfileStatusBuilder}
   * (equivalent to
   * {@code (ProfileStatusBuilder) DEFAULT_INSTANCE.createBuilder()}).
   *
   * @return a new builder
   */
  @SuppressWarnings("all")
  public static ProfileStatusBuilder newBuilder() {
    return (ProfileStatusBuilder) DEFAULT_INSTANCE.createBuilder();
  }

  private ProfileStatus() {
  }

  private static final ProfileStatus DEFAULT_INSTANCE;

  static {
    DEFAULT_INSTANCE = new ProfileStatus();
    registerDefaultInstance(ProfileStatus.class,
        DEFAULT_INSTANCE);
  }

  private static volatile Parser<ProfileStatus> PARSER;

  /**
   * Builder for constructing {@link ProfileStatus} instances.
   *
   * <p>Supports fluent chaining of calls to populate the fields
   * before calling {@code #build()}.</p>
   */
  public static final class ProfileStatusBuilder
      extends GeneratedMessageLite.Builder<ProfileStatus, ProfileStatusBuilder>
      implements MessageLiteOrBuilder {
    /**
     * Sets the profile identifier this status refers to.
     *
     * @param value non-null string ID
     * @return {@code this} for chaining
     */
    public ProfileStatusBuilder setProfileId(final String value) {
      copyOnWrite();
      ((ProfileStatus) instance).setProfileId(value);
      return this;
    }

    /**
     * Sets the status or result code.
     *
     * @param value enum result code
     * @return {@code this} for chaining
     */
    public ProfileStatusBuilder setStatusCode(final ResultCode value) {
      copyOnWrite();
      ((ProfileStatus) instance).setStatusCode(value);
      return this;
    }

    private ProfileStatusBuilder() {
      super(ProfileStatus.DEFAULT_INSTANCE);
    }
  }
}
