package app.rules2;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class Condition2 extends GeneratedMessageLite<Condition2, Condition2.Builder> implements MessageLiteOrBuilder {
  private int typeCase_ = 0;
    private Object type_;
  
  private Condition2() {
  }
  
  @Override
  protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new Condition2();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "type_",
            "typeCase_",
            AppIdentity.class,
            ElementCondition.class,
          };
          String info = "\u0000\u0002\u0001\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u003c\u0000\u0002\u003c\u0000";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<Condition2> parser = PARSER;
        if (parser == null) {
          synchronized (Condition2.class) {
            parser = PARSER;
            if (parser == null) {
              PARSER = parser = 
                  new GeneratedMessageLite.DefaultInstanceBasedParser<Condition2>(DEFAULT_INSTANCE);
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
          GeneratedMessageLite.Builder<Condition2, Builder> implements MessageLiteOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }
  }
  public static final int APPLICATION_INFO_FIELD_NUMBER = 1;
  public static final int SCRAPED_ELEMENT_CONDITION_FIELD_NUMBER = 2;
  
  private static final Condition2 DEFAULT_INSTANCE;
  static {
    Condition2 defaultInstance = new Condition2();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      Condition2.class, defaultInstance);
  }
  
  private static volatile Parser<Condition2> PARSER;
  
}
