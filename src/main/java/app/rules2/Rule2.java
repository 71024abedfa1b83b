package app.rules2;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class Rule2 extends GeneratedMessageLite<Rule2, Rule2.Builder> implements MessageLiteOrBuilder {
  private Internal.ProtobufList<Condition2> conditions_ = GeneratedMessageLite.emptyProtobufList();
  private Internal.ProtobufList<Action2> actions_ = GeneratedMessageLite.emptyProtobufList();
  
  private Rule2() {
  }
  
  @Override
  protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new Rule2();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "conditions_",
            Condition2.class,
            "actions_",
            Action2.class,
          };
          String info = "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0002\u0000\u0001\u001b\u0002\u001b";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<Rule2> parser = PARSER;
        if (parser == null) {
          synchronized (Rule2.class) {
            parser = PARSER;
            if (parser == null) {
              PARSER = parser = 
                  new GeneratedMessageLite.DefaultInstanceBasedParser<Rule2>(DEFAULT_INSTANCE);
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
          GeneratedMessageLite.Builder<Rule2, Builder> implements MessageLiteOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }
  }
  public static final int CONDITIONS_FIELD_NUMBER = 1;
  public static final int ACTIONS_FIELD_NUMBER = 2;
  private static final Rule2 DEFAULT_INSTANCE;
  static {
    Rule2 defaultInstance = new Rule2();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      Rule2.class, defaultInstance);
  }
  
  private static volatile Parser<Rule2> PARSER;
  
}
