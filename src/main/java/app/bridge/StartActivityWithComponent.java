package app.bridge;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class StartActivityWithComponent extends
    GeneratedMessageLite<StartActivityWithComponent, StartActivityWithComponent.StartActivityWithComponentBuilder> implements
    MessageLiteOrBuilder {
  private StartActivityWithComponent() {
    package_ = "";
    activityPath_ = "";
  }

  public static final int PACKAGE_FIELD_NUMBER = 1;
  private String package_;
  /**
   * @return The package name.
   */
  public String getPackage() {
    return package_;
  }


  public static final int ACTIVITY_PATH_FIELD_NUMBER = 2;
  private String activityPath_;
  /**
   * @return The activityPath.
   */
  public String getActivityPath() {
    return activityPath_;
  }

  @Override
  protected final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new StartActivityWithComponent();
      }
      case NEW_BUILDER: {
        return new StartActivityWithComponentBuilder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "package_",
            "activityPath_",
          };
          return newMessageInfo(
              DEFAULT_INSTANCE,
              "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\u0208",
              objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<StartActivityWithComponent> parser = PARSER;
        if (parser == null) {
          synchronized (StartActivityWithComponent.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<StartActivityWithComponent>(DEFAULT_INSTANCE);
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

  private static final StartActivityWithComponent DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new StartActivityWithComponent();
    GeneratedMessageLite.registerDefaultInstance(
      StartActivityWithComponent.class, DEFAULT_INSTANCE);
  }

  public static StartActivityWithComponent getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<StartActivityWithComponent> PARSER;

  public static final class StartActivityWithComponentBuilder extends
      Builder<
        StartActivityWithComponent, StartActivityWithComponentBuilder>
      implements
      MessageLiteOrBuilder {
    private StartActivityWithComponentBuilder() {
      super(DEFAULT_INSTANCE);
    }
  }

}
