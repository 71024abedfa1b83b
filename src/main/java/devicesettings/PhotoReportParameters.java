package devicesettings;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import proto.BleState;

public final class PhotoReportParameters extends GeneratedMessageLite<PhotoReportParameters, PhotoReportParameters.PhotoReportParametersBuilder> implements MessageLiteOrBuilder
{
    public static final int ENABLED_FIELD_NUMBER = 1;
    private static final PhotoReportParameters DEFAULT_INSTANCE;
    private static volatile Parser<PhotoReportParameters> PARSER = null;
    private int enabled_;
    
    static {
        GeneratedMessageLite.registerDefaultInstance((Class)PhotoReportParameters.class, DEFAULT_INSTANCE = new PhotoReportParameters());
    }
    
    private PhotoReportParameters() {
    }
    
    public static PhotoReportParameters getDefaultInstance() {
        return PhotoReportParameters.DEFAULT_INSTANCE;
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
    
    @Override
    protected final Object dynamicMethod(final MethodToInvoke methodToInvoke, Object o, final Object o2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE: {
                return new PhotoReportParameters();
            }
            case NEW_BUILDER: {
                return new PhotoReportParametersBuilder();
            }
            case BUILD_MESSAGE_INFO: {
                o = new Object[] { "enabled_" };
                return newMessageInfo(PhotoReportParameters.DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u000c", (Object[])o);
            }
            case GET_DEFAULT_INSTANCE: {
                return PhotoReportParameters.DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                o = PhotoReportParameters.PARSER;
                if (o == null) {
                    synchronized (PhotoReportParameters.class) {
                        o = PhotoReportParameters.PARSER;
                        if (o == null) {
                            o = new DefaultInstanceBasedParser(PhotoReportParameters.DEFAULT_INSTANCE);
                            PhotoReportParameters.PARSER = (Parser<PhotoReportParameters>)o;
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
    
    public static final class PhotoReportParametersBuilder extends Builder<PhotoReportParameters, PhotoReportParametersBuilder> implements MessageLiteOrBuilder
    {
        private PhotoReportParametersBuilder() {
            super(PhotoReportParameters.getDefaultInstance());
        }
    }
}
