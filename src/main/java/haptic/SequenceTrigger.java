package haptic;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class SequenceTrigger extends
    GeneratedMessageLite<
        SequenceTrigger, SequenceTrigger.Builder> implements
    MessageLiteOrBuilder {
    public static SequenceTrigger.Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }
  private SequenceTrigger() {}
  public static final int TRIGGER_FIELD_NUMBER = 1;
  private int trigger_;
  public static final int DEFAULT_SEQUENCE_MODE_FIELD_NUMBER = 2;
  private int defaultSequenceMode_;

  @Override
  protected final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new SequenceTrigger();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "trigger_",
            "defaultSequenceMode_",
          };
          String info =
              "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u000c\u0002\u000c";
          return newMessageInfo(
              DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<SequenceTrigger> parser = PARSER;
        if (parser == null) {
          synchronized (SequenceTrigger.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<SequenceTrigger>(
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


  private static final SequenceTrigger DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new SequenceTrigger();
    GeneratedMessageLite.registerDefaultInstance(
        SequenceTrigger.class, DEFAULT_INSTANCE);
  }

  public static SequenceTrigger getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<
        SequenceTrigger, Builder> implements
      MessageLiteOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }
    public Builder setDefaultSequenceMode(SequenceMode value) {
      copyOnWrite();
      ((SequenceTrigger) this.instance).setDefaultSequenceMode(value);
      return this;
    }

    public Builder setTrigger(Trigger value) {
      copyOnWrite();
      ((SequenceTrigger) this.instance).setTrigger(value);
      return this;
    }

  }

  private static volatile Parser<SequenceTrigger> PARSER;

  private void setDefaultSequenceMode(SequenceMode value) {
    this.defaultSequenceMode_ = value.getNumber();
  }

  private void setTrigger(Trigger value) {
    this.trigger_ = value.getNumber();
  }

}
