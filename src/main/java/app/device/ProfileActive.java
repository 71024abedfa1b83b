package app.device;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import java.util.Objects;

/**
 * Indicates whether a profile is active.
 *
 * <h3>Schema:</h3>
 * <pre>{@code
 * message ProfileActive {
 *   string id = 1;        // Identifier of the profile
 *   bool isActive = 2;    // Whether the profile is active
 * }
 * }</pre>
 */
public final class ProfileActive
    extends GeneratedMessageLite<ProfileActive, ProfileActive.ProfileActiveBuilder>
    implements MessageLiteOrBuilder {
  public static final int ID_FIELD_NUMBER = 1;

  private String id_ = "";

  private void setId(final String value) {
    Objects.requireNonNull(value);
    id_ = value;
  }

  public static final int ISACTIVE_FIELD_NUMBER = 2;

  private boolean isActive_;

  private void setIsActive(final boolean value) {
    isActive_ = value;
  }

  @Override
  protected final Object dynamicMethod(final
      MethodToInvoke method,
      final Object arg0,
      final Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new ProfileActive();
      case NEW_BUILDER:
        return new ProfileActive.ProfileActiveBuilder();
      case BUILD_MESSAGE_INFO:
        final var objects = new Object[]{
            "id_",
            "isActive_",
        };
        return newMessageInfo(
            DEFAULT_INSTANCE,
            "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\u0007",
            objects);
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER:
        var parser = PARSER;
        if (parser == null) {
          synchronized (ProfileActive.class) {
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
   * Returns a {@link ProfileActiveBuilder}
   * (equivalent to
   * {@code (ProfileActiveBuilder) DEFAULT_INSTANCE.createBuilder()}).
   *
   * @return a new builder
   */
  @SuppressWarnings("all")
  public static ProfileActiveBuilder newBuilder() {
    return (ProfileActiveBuilder) DEFAULT_INSTANCE.createBuilder();
  }

  private ProfileActive() {
  }

  private static final ProfileActive DEFAULT_INSTANCE;

  static {
    DEFAULT_INSTANCE = new ProfileActive();
    registerDefaultInstance(ProfileActive.class,
        DEFAULT_INSTANCE);
  }

  private static volatile Parser<ProfileActive> PARSER;

  /**
   * Builder for constructing {@link ProfileActive} instances.
   *
   * <p>Supports fluent chaining of calls to populate the fields
   * before calling {@code #build()}.</p>
   */
  public static final class ProfileActiveBuilder
      extends GeneratedMessageLite.Builder<ProfileActive, ProfileActiveBuilder>
      implements MessageLiteOrBuilder {
    /**
     * Sets the identifier of the profile.
     *
     * @param value profile ID
     * @return {@code this} for chaining
     */
    public ProfileActiveBuilder setId(final String value) {
      copyOnWrite();
      ((ProfileActive) instance).setId(value);
      return this;
    }

    /**
     * Sets whether the profile is active (true)
     * or not (false).
     *
     * @param value activation flag
     * @return {@code this} for chaining
     */
    public ProfileActiveBuilder setIsActive(final boolean value) {
      copyOnWrite();
      ((ProfileActive) instance).setIsActive(value);
      return this;
    }

    private ProfileActiveBuilder() {
      super(ProfileActive.DEFAULT_INSTANCE);
    }
  }
}
