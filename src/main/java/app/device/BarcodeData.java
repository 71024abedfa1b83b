package app.device;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class BarcodeData extends
    GeneratedMessageLite<
        BarcodeData, BarcodeData.BarcodeDataBuilder> implements
    MessageLiteOrBuilder {

  public static final int VALUE_FIELD_NUMBER = 1;
  private String value_ = "";

  private void setValue(String value) {
    value.getClass();

    value_ = value;
  }
  public static final int SYMBOLOGY_FIELD_NUMBER = 2;
  private String symbology_ = "";

  private void setSymbology(String value) {
    value.getClass();

    symbology_ = value;
  }

  @Override
  protected final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new BarcodeData();
      }
      case NEW_BUILDER: {
        return new BarcodeDataBuilder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "value_",
            "symbology_",
          };
          String info =
              "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\u0208";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<BarcodeData> parser = PARSER;
        if (parser == null) {
          synchronized (BarcodeData.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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


  public static final class BarcodeDataBuilder extends
      GeneratedMessageLite.Builder<
        BarcodeData, BarcodeDataBuilder> implements
      MessageLiteOrBuilder {
    private BarcodeDataBuilder() {
      super(DEFAULT_INSTANCE);
    }

    public BarcodeDataBuilder setValue(String value) {
      copyOnWrite();
      ((BarcodeData)instance).setValue(value);
      return this;
    }

    public BarcodeDataBuilder setSymbology(String value) {
      copyOnWrite();
      ((BarcodeData)instance).setSymbology(value);
      return this;
    }
  }

  private static final BarcodeData DEFAULT_INSTANCE;
  static {
    BarcodeData defaultInstance = new BarcodeData();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.
        registerDefaultInstance(BarcodeData.class, defaultInstance);
  }

  private BarcodeData() {}

  private static volatile Parser<BarcodeData> PARSER;

  public static BarcodeDataBuilder newBuilder() {
    return (BarcodeDataBuilder) DEFAULT_INSTANCE.createBuilder();
  }
}
