package devicesettings;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import proto.BleState;

public final class BatchingParameters extends GeneratedMessageLite<BatchingParameters, BatchingParameters.BatchingParametersBuilder> implements MessageLiteOrBuilder
{
    public static final int ENABLED_FIELD_NUMBER = 1;
    public static final int MAXIMUM_BATCHING_WINDOW_SECONDS_FIELD_NUMBER = 3;
    public static final int MAXIMUM_BATCH_SIZE_FIELD_NUMBER = 2;
    private static final BatchingParameters DEFAULT_INSTANCE;
    private static volatile Parser<BatchingParameters> PARSER = null;
    private int enabled_;
    private int maximumBatchSize_;
    private int maximumBatchingWindowSeconds_;
    
    static {
        GeneratedMessageLite.registerDefaultInstance((Class)BatchingParameters.class, DEFAULT_INSTANCE = new BatchingParameters());
    }
    
    private BatchingParameters() {
    }
    
    public static BatchingParameters getDefaultInstance() {
        return BatchingParameters.DEFAULT_INSTANCE;
    }
    
    public BleState getEnabled() {
        final BleState forNumber = BleState.forNumber(this.enabled_);
        BleState unrecognized;
        if (forNumber == null) {
            unrecognized = BleState.UNRECOGNIZED;
        }
        else {
            unrecognized = forNumber;
        }
        return unrecognized;
    }
    
    public int getMaximumBatchSize() {
        return this.maximumBatchSize_;
    }
    
    public int getMaximumBatchingWindowSeconds() {
        return this.maximumBatchingWindowSeconds_;
    }
    
    @Override
    protected final Object dynamicMethod(final MethodToInvoke methodToInvoke, Object o, final Object o2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE: {
                return new BatchingParameters();
            }
            case NEW_BUILDER: {
                return new BatchingParametersBuilder();
            }
            case BUILD_MESSAGE_INFO: {
                o = new Object[] { "enabled_", "maximumBatchSize_", "maximumBatchingWindowSeconds_" };
                return newMessageInfo(BatchingParameters.DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u000c\u0002\u0004\u0003\u0004", (Object[])o);
            }
            case GET_DEFAULT_INSTANCE: {
                return BatchingParameters.DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                o = BatchingParameters.PARSER;
                if (o == null) {
                    synchronized (BatchingParameters.class) {
                        o = BatchingParameters.PARSER;
                        if (o == null) {
                            o = new DefaultInstanceBasedParser(BatchingParameters.DEFAULT_INSTANCE);
                            BatchingParameters.PARSER = (Parser<BatchingParameters>)o;
                        }
                    }
                }
                return o;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte)1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
            default: {
                throw new UnsupportedOperationException();
            }
        }
    }
    
    public static final class BatchingParametersBuilder extends Builder<BatchingParameters, BatchingParametersBuilder> implements MessageLiteOrBuilder
    {
        private BatchingParametersBuilder() {
            super(BatchingParameters.getDefaultInstance());
        }
    }
}
