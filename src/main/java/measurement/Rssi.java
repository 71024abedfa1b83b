package measurement;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/**
 * A measured value as whole units plus millionths (micros).
 */
public  final class Rssi extends
    GeneratedMessageLite<
        Rssi, Rssi.Builder> implements
    MessageLiteOrBuilder {
  private Rssi() {
  }
  public static final int WHOLE_FIELD_NUMBER = 1;
  private int whole_;
  public int getWhole() {
    return whole_;
  }
  private void setWhole(int value) {
    
    whole_ = value;
  }
  private void clearWhole() {
    
    whole_ = 0;
  }

  public static final int MICROS_FIELD_NUMBER = 2;
  private int micros_;
  public int getMicros() {
    return micros_;
  }
  private void setMicros(int value) {
    
    micros_ = value;
  }
  private void clearMicros() {
    
    micros_ = 0;
  }

  public static final int UNIT_FIELD_NUMBER = 3;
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

  public static Rssi parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(Rssi prototype) {
    return DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<
        Rssi, Builder> implements
      MessageLiteOrBuilder {
    // Construct using Rssi.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

    public int getWhole() {
      return instance.getWhole();
    }
    public Builder setWhole(int value) {
      copyOnWrite();
      instance.setWhole(value);
      return this;
    }
    public Builder clearWhole() {
      copyOnWrite();
      instance.clearWhole();
      return this;
    }

    public int getMicros() {
      return instance.getMicros();
    }
    public Builder setMicros(int value) {
      copyOnWrite();
      instance.setMicros(value);
      return this;
    }
    public Builder clearMicros() {
      copyOnWrite();
      instance.clearMicros();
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
        return new Rssi();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          java.lang.Object[] objects = new java.lang.Object[] {
            "whole_",
            "micros_",
            "unit_",
          };
          java.lang.String info =
              "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0004\u0002\u0004\u0003\u000c";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<Rssi> parser = PARSER;
        if (parser == null) {
          synchronized (Rssi.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<Rssi>(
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


  private static final Rssi DEFAULT_INSTANCE;
  static {
    Rssi defaultInstance = new Rssi();
    // New instances are implicitly immutable so no need to make
    // immutable.
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      Rssi.class, defaultInstance);
  }

  public static Rssi getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<Rssi> PARSER;

  public static Parser<Rssi> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
