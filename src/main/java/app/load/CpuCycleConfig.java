package app.load;

import com.google.protobuf.Duration;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class CpuCycleConfig extends
    GeneratedMessageLite<
        CpuCycleConfig, CpuCycleConfig.Builder>
    implements
    MessageLiteOrBuilder {
  private CpuCycleConfig() {
  }

  public static final int ACTIVE_CPUS_FIELD_NUMBER = 1;
  private IntRange activeCpus_;

  public static final int ACTIVE_PERIOD_FIELD_NUMBER = 2;
  private DurationRange activePeriod_;

  public static final int SLEEP_PERIOD_FIELD_NUMBER = 3;
  private DurationRange sleepPeriod_;

  public static final int DURATION_FIELD_NUMBER = 4;
  private Duration duration_;

  public static final class Builder extends
      GeneratedMessageLite.Builder<
          CpuCycleConfig, Builder> implements
      MessageLiteOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

  }

  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new CpuCycleConfig();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "activeCpus_",
            "activePeriod_",
            "sleepPeriod_",
            "duration_",
          };
          String info =
              "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0009\u0002\u0009\u0003\u0009\u0004\u0009";
          return GeneratedMessageLite.newMessageInfo(
              DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<CpuCycleConfig> parser = PARSER;
        if (parser == null) {
          synchronized (CpuCycleConfig.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<CpuCycleConfig>(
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

  public static final class IntRange extends
      GeneratedMessageLite<
          IntRange, IntRange.Builder>
      implements
      MessageLiteOrBuilder {
    private IntRange() {
    }

    public static final int MIN_FIELD_NUMBER = 1;
    private int min_;

    public static final int MAX_FIELD_NUMBER = 2;
    private int max_;

    public static final class Builder extends
        GeneratedMessageLite.Builder<
            IntRange, Builder> implements
        MessageLiteOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

    }

    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new IntRange();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "min_",
              "max_",
            };
            String info =
                "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0004\u0002\u0004";
            return GeneratedMessageLite.newMessageInfo(
                DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser<IntRange> parser = PARSER;
          if (parser == null) {
            synchronized (IntRange.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<IntRange>(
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

    private static final IntRange DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new IntRange();
      GeneratedMessageLite.registerDefaultInstance(
          IntRange.class, DEFAULT_INSTANCE);
    }

    private static volatile Parser<IntRange> PARSER;
  }

  public static final class DurationRange extends
      GeneratedMessageLite<
          DurationRange, DurationRange.Builder>
      implements
      MessageLiteOrBuilder {
    private DurationRange() {
    }

    public static final int MIN_FIELD_NUMBER = 1;
    private Duration min_;

    public static final int MAX_FIELD_NUMBER = 2;
    private Duration max_;

    public static final class Builder extends
        GeneratedMessageLite.Builder<
            DurationRange, Builder> implements
        MessageLiteOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

    }

    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new DurationRange();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "min_",
              "max_",
            };
            String info =
                "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0009\u0002\u0009";
            return GeneratedMessageLite.newMessageInfo(
                DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser<DurationRange> parser = PARSER;
          if (parser == null) {
            synchronized (DurationRange.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<DurationRange>(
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

    private static final DurationRange DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new DurationRange();
      GeneratedMessageLite.registerDefaultInstance(
          DurationRange.class, DEFAULT_INSTANCE);
    }

    private static volatile Parser<DurationRange> PARSER;
  }

  private static final CpuCycleConfig DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new CpuCycleConfig();
    GeneratedMessageLite.registerDefaultInstance(
        CpuCycleConfig.class, DEFAULT_INSTANCE);
  }

  private static volatile Parser<CpuCycleConfig> PARSER;
}
