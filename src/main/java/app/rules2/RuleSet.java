package app.rules2;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class RuleSet extends GeneratedMessageLite<RuleSet, RuleSet.Builder> implements MessageLiteOrBuilder {
  private Internal.ProtobufList<Rule2> rules_ = GeneratedMessageLite.emptyProtobufList();
  
  private RuleSet() {
  }
  
  @Override
  protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new RuleSet();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "rules_",
            Rule2.class,
          };
          String info = "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<RuleSet> parser = PARSER;
        if (parser == null) {
          synchronized (RuleSet.class) {
            parser = PARSER;
            if (parser == null) {
              PARSER = parser = 
                  new GeneratedMessageLite.DefaultInstanceBasedParser<RuleSet>(DEFAULT_INSTANCE);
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
          GeneratedMessageLite.Builder<RuleSet, Builder> implements MessageLiteOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }
  }
  public static final int RULES_FIELD_NUMBER = 1;
  private static final RuleSet DEFAULT_INSTANCE;
  static {
    RuleSet defaultInstance = new RuleSet();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      RuleSet.class, defaultInstance);
  }
  
  private static volatile Parser<RuleSet> PARSER;
  
}
