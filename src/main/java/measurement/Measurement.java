package measurement;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/**
 * An integer measured value with its unit.
 */
public  final class Measurement extends
    GeneratedMessageLite<
        Measurement, Measurement.Builder> implements
    MessageLiteOrBuilder {
  private Measurement() {
  }
  public static final int VALUE_FIELD_NUMBER = 1;
  private int value_;
  public int getValue() {
    return value_;
  }
  private void setValue(int value) {
    
    value_ = value;
  }
  private void clearValue() {
    
    value_ = 0;
  }

  public static final int UNIT_FIELD_NUMBER = 2;
  private int unit_;
  public int getUnitValue() {
    return unit_;
  }
  public MeasurementUnit getUnit() {
    MeasurementUnit result = MeasurementUnit.forNumber(unit_);
    return result == null ? MeasurementUnit.UNRECOGNIZED : result;
  }
  private void setUnitValue(int value) {
      unit_ = value;
  }
  private void setUnit(MeasurementUnit value) {
    unit_ = value.getNumber();
    
  }
  private void clearUnit() {
    
    unit_ = 0;
  }

  public static Measurement parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(Measurement prototype) {
    return DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<
        Measurement, Builder> implements
      MessageLiteOrBuilder {
    // Construct using Measurement.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

    public int getValue() {
      return instance.getValue();
    }
    public Builder setValue(int value) {
      copyOnWrite();
      instance.setValue(value);
      return this;
    }
    public Builder clearValue() {
      copyOnWrite();
      instance.clearValue();
      return this;
    }

    public int getUnitValue() {
      return instance.getUnitValue();
    }
    public Builder setUnitValue(int value) {
      copyOnWrite();
      instance.setUnitValue(value);
      return this;
    }
    public MeasurementUnit getUnit() {
      return instance.getUnit();
    }
    public Builder setUnit(MeasurementUnit value) {
      copyOnWrite();
      instance.setUnit(value);
      return this;
    }
    public Builder clearUnit() {
      copyOnWrite();
      instance.clearUnit();
      return this;
    }

  }
  @java.lang.Override
  @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
  protected final java.lang.Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      java.lang.Object arg0, java.lang.Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new Measurement();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          java.lang.Object[] objects = new java.lang.Object[] {
            "value_",
            "unit_",
          };
          java.lang.String info =
              "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0004\u0002\u000c";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<Measurement> parser = PARSER;
        if (parser == null) {
          synchronized (Measurement.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<Measurement>(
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


  private static final Measurement DEFAULT_INSTANCE;
  static {
    Measurement defaultInstance = new Measurement();
    // New instances are implicitly immutable so no need to make
    // immutable.
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      Measurement.class, defaultInstance);
  }

  public static Measurement getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<Measurement> PARSER;

  public static Parser<Measurement> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
