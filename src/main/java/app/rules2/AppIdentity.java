package app.rules2;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class AppIdentity extends GeneratedMessageLite<AppIdentity, AppIdentity.Builder> implements MessageLiteOrBuilder {
  private String packageName_;
  private String className_;
  
  private AppIdentity() {
    this.packageName_ = "";
    this.className_ = "";
  }
  
  @Override
  protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new AppIdentity();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "packageName_",
            "className_",
          };
          String info = "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\u0208";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<AppIdentity> parser = PARSER;
        if (parser == null) {
          synchronized (AppIdentity.class) {
            parser = PARSER;
            if (parser == null) {
              PARSER = parser = 
                  new GeneratedMessageLite.DefaultInstanceBasedParser<AppIdentity>(DEFAULT_INSTANCE);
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
  
  public static final class Builder extends
          GeneratedMessageLite.Builder<AppIdentity, Builder> implements MessageLiteOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }
  }
  public static final int PACKAGE_NAME_FIELD_NUMBER = 1;
  public static final int CLASS_NAME_FIELD_NUMBER = 2;
  private static final AppIdentity DEFAULT_INSTANCE;
  static {
    AppIdentity defaultInstance = new AppIdentity();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      AppIdentity.class, defaultInstance);
  }
  
  private static volatile Parser<AppIdentity> PARSER;
  
}
