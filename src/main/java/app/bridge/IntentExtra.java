package app.bridge;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class IntentExtra extends
    GeneratedMessageLite<IntentExtra, IntentExtra.IntentExtraBuilder> implements
    MessageLiteOrBuilder {
  private IntentExtra() {
    key_ = "";
    value_ = "";
  }

  /**
   * Type of the value an intent extra carries.
   */
  public enum ExtraKind implements Internal.EnumLite {
    /**
     * <pre>
     * This is the default value.
     * </pre>
     *
     * <code>INTENT_EXTRA_KIND_INVALID = 0;</code>
     */
    INTENT_EXTRA_KIND_INVALID(0),
    /**
     * <code>BOOLEAN = 1;</code>
     */
    BOOLEAN(1),
    /**
     * <code>INT = 2;</code>
     */
    INT(2),
    /**
     * <code>DOUBLE = 3;</code>
     */
    DOUBLE(3),
    /**
     * <code>STRING = 4;</code>
     */
    STRING(4),
    /**
     * <code>BYTE_ARRAY = 5;</code>
     */
    BYTE_ARRAY(5),
    UNRECOGNIZED(-1),
    ;

    @Override
    public final int getNumber() {
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     */
    public static ExtraKind forNumber(int value) {
      switch (value) {
        case 0: return INTENT_EXTRA_KIND_INVALID;
        case 1: return BOOLEAN;
        case 2: return INT;
        case 3: return DOUBLE;
        case 4: return STRING;
        case 5: return BYTE_ARRAY;
        default: return null;
      }
    }

    private static final Internal.EnumLiteMap<
        ExtraKind> internalValueMap =
            new Internal.EnumLiteMap<ExtraKind>() {
              @Override
              public ExtraKind findValueByNumber(int number) {
                return ExtraKind.forNumber(number);
              }
            };

    private final int value;

    private ExtraKind(int value) {
      this.value = value;
    }
  }

  public static final int KIND_FIELD_NUMBER = 1;
  private int kind_;
  /**
   * @return The kind.
   */
  public ExtraKind getKind() {
    ExtraKind result = ExtraKind.forNumber(kind_);
    return result == null ? ExtraKind.UNRECOGNIZED : result;
  }


  public static final int KEY_FIELD_NUMBER = 2;
  private String key_;
  /**
   * @return The key.
   */
  public String getKey() {
    return key_;
  }


  public static final int VALUE_FIELD_NUMBER = 3;
  private String value_;
  /**
   * @return The value.
   */
  public String getValue() {
    return value_;
  }


  @Override
  protected final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new IntentExtra();
      }
      case NEW_BUILDER: {
        return new IntentExtraBuilder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "kind_",
            "key_",
            "value_",
          };
          return newMessageInfo(
              DEFAULT_INSTANCE,
              "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u000c\u0002\u0208\u0003\u0208",
              objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<IntentExtra> parser = PARSER;
        if (parser == null) {
          synchronized (IntentExtra.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<IntentExtra>(DEFAULT_INSTANCE);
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

  private static final IntentExtra DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new IntentExtra();
    GeneratedMessageLite.registerDefaultInstance(
      IntentExtra.class, DEFAULT_INSTANCE);
  }

  private static volatile Parser<IntentExtra> PARSER;

  public static final class IntentExtraBuilder extends
      Builder<
        IntentExtra, IntentExtraBuilder>
      implements
      MessageLiteOrBuilder {
    private IntentExtraBuilder() {
      super(DEFAULT_INSTANCE);
    }
  }

}
