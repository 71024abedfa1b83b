package app.device;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/**
 * Scanner usage statistics.
 *
 * <h3>Schema:</h3>
 * <pre>{@code
 * message ScanStats {
 *   uint32 totalSteps = 1;        // Total number of steps
 *   uint32 totalScans = 2;        // Total number of scans
 *   double averageScanTime = 3;   // Average time per scan
 * }
 * }</pre>
 */
public final class ScanStats
    extends GeneratedMessageLite<ScanStats, ScanStats.ScanStatsBuilder>
    implements MessageLiteOrBuilder {
  public static final int AVERAGESCANTIME_FIELD_NUMBER = 3;

  private double averageScanTime_;

  /**
   * Average time per scanning operation.
   *
   * @return the averageScanTime.
   */
  public double getAverageScanTime() {
    return averageScanTime_;
  }

  public static final int TOTALSCANS_FIELD_NUMBER = 2;

  private int totalScans_;

  /**
   * Total number of scanning operations.
   *
   * @return the totalScans.
   */
  public int getTotalScans() {
    return totalScans_;
  }

  public static final int TOTALSTEPS_FIELD_NUMBER = 1;

  private int totalSteps_;

  /**
   * Total number of steps.
   *
   * @return the totalSteps.
   */
  public int getTotalSteps() {
    return totalSteps_;
  }

  @Override
  protected final Object dynamicMethod(final
      MethodToInvoke method,
      final Object arg0,
      final Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new ScanStats();
      case NEW_BUILDER:
        return new ScanStats.ScanStatsBuilder();
      case BUILD_MESSAGE_INFO:
        final var objects = new Object[]{
            "totalSteps_",
            "totalScans_",
            "averageScanTime_",
        };
        return newMessageInfo(
            DEFAULT_INSTANCE,
            "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0004\u0002\u0004\u0003\u0000",
            objects);
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER:
        var parser = PARSER;
        if (parser == null) {
          synchronized (ScanStats.class) {
            parser = PARSER;
            if (parser == null) {
              PARSER = parser =
                  new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
            }
          }
        }
        return parser;
      case GET_MEMOIZED_IS_INITIALIZED:
        return (byte) 1;
      case SET_MEMOIZED_IS_INITIALIZED:
        return null;
    }
    throw new UnsupportedOperationException();
  }

  private ScanStats() {
  }

  private static final ScanStats DEFAULT_INSTANCE;

  /**
   * Returns the default value for this type.
   *
   * @return the default instance
   */
  public static ScanStats getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  static {
    DEFAULT_INSTANCE = new ScanStats();
    registerDefaultInstance(ScanStats.class,
        DEFAULT_INSTANCE);
  }

  private static volatile Parser<ScanStats> PARSER;

  /**
   * Builder for building instances of {@link ScanStats}.
   */
  public static final class ScanStatsBuilder
      extends GeneratedMessageLite.Builder<ScanStats, ScanStatsBuilder>
      implements MessageLiteOrBuilder {
    private ScanStatsBuilder() {
      super(ScanStats.DEFAULT_INSTANCE);
    }
  }
}
