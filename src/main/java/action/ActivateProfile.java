package action;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class ActivateProfile extends
        GeneratedMessageLite<
                ActivateProfile, ActivateProfile.Builder> implements
        MessageLiteOrBuilder {
  private ActivateProfile() {
    profileId_ = "";
  }


  public static final class Builder extends
          GeneratedMessageLite.Builder<
                  ActivateProfile, Builder> implements
          MessageLiteOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }
  }
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new ActivateProfile();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          java.lang.Object[] objects = new java.lang.Object[] {
            "profileId_",
            "profileRevision_",
            "activateBy_",
          };
          java.lang.String info =
              "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0208\u0002\u0004\u0003\u0004";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<ActivateProfile> parser = PARSER;
        if (parser == null) {
          synchronized (ActivateProfile.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<ActivateProfile>(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
    }
    throw new UnsupportedOperationException();
  }


  private static final ActivateProfile DEFAULT_INSTANCE;

  static {
    // New instances are implicitly initialized to their default values, so we need to do nothing.
    ActivateProfile defaultInstance = new ActivateProfile();
    DEFAULT_INSTANCE = defaultInstance;
    registerDefaultInstance(ActivateProfile.class, defaultInstance);
  }

  private String profileId_;
  public static final int PROFILE_ID_FIELD_NUMBER = 1;

  private int profileRevision_;
  public static final int PROFILE_REVISION_FIELD_NUMBER = 2;

  private int activateBy_;
  public static final int ACTIVATE_BY_FIELD_NUMBER = 3;

  private static volatile Parser<ActivateProfile> PARSER;
}
