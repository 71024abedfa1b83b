package app.rules2;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class ElementCondition extends GeneratedMessageLite<ElementCondition, ElementCondition.Builder> implements MessageLiteOrBuilder {
  private boolean negateCondition_;
    private Object type_;
  private int typeCase_ = 0;
  private String elementId_;
  
  private ElementCondition() {
    this.elementId_ = "";
  }
  
  @Override
  protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new ElementCondition();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "type_",
            "typeCase_",
            "elementId_",
            "negateCondition_",
          };
          String info = "\u0000\u0008\u0001\u0000\u0001\u0008\u0008\u0000\u0000\u0000\u0001\u0208\u0002\u023b\u0000\u0003\u023b\u0000\u0004\u023b\u0000\u0005\u023b\u0000\u0006\u023b\u0000\u0007\u003a\u0000\u0008\u0007";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<ElementCondition> parser = PARSER;
        if (parser == null) {
          synchronized (ElementCondition.class) {
            parser = PARSER;
            if (parser == null) {
              PARSER = parser = 
                  new GeneratedMessageLite.DefaultInstanceBasedParser<ElementCondition>(DEFAULT_INSTANCE);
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
          GeneratedMessageLite.Builder<ElementCondition, Builder> implements MessageLiteOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }
  }
  public static final int ELEMENT_ID_FIELD_NUMBER = 1;
  public static final int CONTENT_EQUALS_FIELD_NUMBER = 2;
  public static final int CONTENT_CONTAINS_FIELD_NUMBER = 3;
  public static final int CONTENT_STARTS_WITH_FIELD_NUMBER = 4;
  public static final int CONTENT_ENDS_WITH_FIELD_NUMBER = 5;
  public static final int CONTENT_MATCHES_FIELD_NUMBER = 6;
  public static final int IS_FOCUSED_FIELD_NUMBER = 7;
  public static final int NEGATE_CONDITION_FIELD_NUMBER = 8;
  private static final ElementCondition DEFAULT_INSTANCE;
  static {
    ElementCondition defaultInstance = new ElementCondition();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      ElementCondition.class, defaultInstance);
  }
  
  private static volatile Parser<ElementCondition> PARSER;
  
}
