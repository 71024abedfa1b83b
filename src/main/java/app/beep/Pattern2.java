package app.beep;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;

// Represents a sequence of steps.
public final class Pattern2 extends com.google.protobuf.GeneratedMessageLite<Pattern2, Pattern2.PatternBuilder>
    implements com.google.protobuf.MessageLiteOrBuilder {
  private Pattern2() {
    steps_ = emptyProtobufList();
  }

  public static final int STEPS_FIELD_NUMBER = 2;
  private Internal.ProtobufList<Step> steps_;

  public static final class PatternBuilder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        Pattern2, PatternBuilder> implements
      com.google.protobuf.MessageLiteOrBuilder {
      public PatternBuilder addAllSteps(Iterable<? extends Step> values)
      {
        copyOnWrite();
        ((Pattern2)instance).addAllSteps(values);
        return this;
      }
      public PatternBuilder addSteps(Step.StepBuilder builderForValue)
      {
        copyOnWrite();
        ((Pattern2)instance).addSteps(builderForValue.build());
        return this;
      }
    // Construct using Pattern2.newBuilder()
    private PatternBuilder() {
      super(DEFAULT_INSTANCE);
    }
  }
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new Pattern2();
      }
      case NEW_BUILDER: {
        return new Pattern2.PatternBuilder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "steps_",
            Step.class,
          };
          return newMessageInfo(
              DEFAULT_INSTANCE,
              "\u0000\u0001\u0000\u0000\u0002\u0002\u0001\u0000\u0001\u0000\u0002\u001b",
              objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<Pattern2> parser = PARSER;
        if (parser == null) {
          synchronized (Pattern2.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<Pattern2>(
                      DEFAULT_INSTANCE);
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


  private void ensureStepsIsMutable() {
    Internal.ProtobufList<Step> tmp = steps_;
    if (!tmp.isModifiable()) {
      steps_ =
          GeneratedMessageLite.mutableCopy(tmp);
    }
  }

  private void addAllSteps(
      Iterable<? extends Step> values) {
    ensureStepsIsMutable();
    com.google.protobuf.AbstractMessageLite.addAll(
        values, steps_);
  }

  private void addSteps(Step value) {
    value.getClass();
    ensureStepsIsMutable();
    steps_.add(value);
  }

  public static Pattern2.PatternBuilder newBuilder() {
    return (Pattern2.PatternBuilder) DEFAULT_INSTANCE.createBuilder();
  }

  private static final Pattern2 DEFAULT_INSTANCE;
  static {
    Pattern2 defaultInstance = new Pattern2();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      Pattern2.class, defaultInstance);
  }
  private static volatile com.google.protobuf.Parser<Pattern2> PARSER;
}
