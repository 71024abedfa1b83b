package connection2;

import com.google.protobuf.s0_2;
import com.google.protobuf.z0_2;
import com.google.protobuf.z_2;

public final class ReconnectionSettings extends
        z_2<ReconnectionSettings, ReconnectionSettings.Builder> implements
        s0_2 {
    public static final int RECONNECTION_PROTOCOL_FIELD_NUMBER = 1;
    private int reconnectionProtocol_;

    public static ReconnectionSettings defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder createBuilder() {
        return (Builder) DEFAULT_INSTANCE.u();
    }

    private void setReconnectionProtocol(ReconnectionProtocol reconnectionProtocol) {
        reconnectionProtocol_ = reconnectionProtocol.getNumber();
    }

    // Lifecycle dispatch used by the message runtime: instances, builders, schema info and parser.
    @Override
    protected final Object x(z_2.f_2 methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE: {
                return new ReconnectionSettings();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                    "reconnectionProtocol_"
                };
                String info =
                    ""
                        ;
                return I(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                z0_2<ReconnectionSettings> parser = PARSER;
                if (parser == null) {
                    synchronized (ReconnectionSettings.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                new z_2.b_2<ReconnectionSettings>(DEFAULT_INSTANCE);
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

    public static final class Builder extends
            a_2<ReconnectionSettings, Builder> implements
            s0_2 {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Builder setReconnectionProtocol(ReconnectionProtocol reconnectionProtocol) {
            u();
            ((ReconnectionSettings) p).setReconnectionProtocol(reconnectionProtocol);
            return this;
        }
    }

    private static volatile z0_2<ReconnectionSettings> PARSER;
    private static final ReconnectionSettings DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new ReconnectionSettings();
        z_2.O(
          ReconnectionSettings.class, DEFAULT_INSTANCE);
    }

    private ReconnectionSettings() {
    }
}
