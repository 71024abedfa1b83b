package app.device;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/**
 * Reference to a profile by its identifier.
 *
 * <p>This simple message wraps a single string field containing the profile
 * identifier.</p>
 *
 * <h3>Schema:</h3>
 * <pre>{@code
 * message ProfileRef {
 *   string profileId = 1;  // Identifier of the referenced profile
 * }
 * }</pre>
 */
public final class ProfileRef
    extends GeneratedMessageLite<ProfileRef, ProfileRef.ProfileRefBuilder>
    implements MessageLiteOrBuilder {
  public static final int PROFILEID_FIELD_NUMBER = 1;

  private String profileId_ = "";

  /**
   * Identifier of the referenced profile.
   *
   * @return the profileId.
   */
  public String getProfileId() {
    return profileId_;
  }

  @Override
  protected final Object dynamicMethod(final
      MethodToInvoke method,
      final Object arg0,
      final Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new ProfileRef();
      case NEW_BUILDER:
        return new ProfileRef.ProfileRefBuilder();
      case BUILD_MESSAGE_INFO:
        final var objects = new Object[]{
            "profileId_",
        };
        return newMessageInfo(
            DEFAULT_INSTANCE,
            "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208",
            objects);
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER:
        var parser = PARSER;
        if (parser == null) {
          synchronized (ProfileRef.class) {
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

  private ProfileRef() {
  }

  private static final ProfileRef DEFAULT_INSTANCE;

  public static ProfileRef getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  static {
    DEFAULT_INSTANCE = new ProfileRef();
    registerDefaultInstance(ProfileRef.class,
        DEFAULT_INSTANCE);
  }

  private static volatile Parser<ProfileRef> PARSER;

  /**
   * Builder for constructing {@link ProfileRef} instances.
   */
  public static final class ProfileRefBuilder
      extends GeneratedMessageLite.Builder<ProfileRef, ProfileRefBuilder>
      implements MessageLiteOrBuilder {
    private ProfileRefBuilder() {
      super(ProfileRef.DEFAULT_INSTANCE);
    }
  }
}
