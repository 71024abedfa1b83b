package session;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class SessionStatus
        extends GeneratedMessageLite<SessionStatus, SessionStatus.SessionStatusBuilder>
        implements MessageLiteOrBuilder {
    private SessionStatus() {
    }
    public static final int SESSION_INFO_FIELD_NUMBER = 1;
    private int sessionInfo_;
    /**
     * Returns the session info.
     *
     * @return the session information type
     */
    public SessionInfoType getSessionInfo() {
        SessionInfoType result = SessionInfoType.forNumber(sessionInfo_);
        return result == null ? SessionInfoType.UNRECOGNIZED : result;
    }

    public static final class SessionStatusBuilder
            extends GeneratedMessageLite.Builder<SessionStatus, SessionStatusBuilder>
            implements MessageLiteOrBuilder {
        private SessionStatusBuilder() {
            super(DEFAULT_INSTANCE);
        }
    }
    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg1, Object arg2) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new SessionStatus();
            }
            case NEW_BUILDER: {
                return new SessionStatusBuilder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects =
                        new Object[]{
                                "sessionInfo_",
                        };
                String info =
                        "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u000c";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<SessionStatus> parser = PARSER;
                if (parser == null) {
                    synchronized (SessionStatus.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<SessionStatus>(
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
            default: {
                throw new UnsupportedOperationException();
            }
        }
    }

    private static final SessionStatus DEFAULT_INSTANCE = new SessionStatus();

    static {
        GeneratedMessageLite.registerDefaultInstance(SessionStatus.class, DEFAULT_INSTANCE);
    }

    /**
     * Returns the default instance of the message.
     *
     * @return the default instance of the message
     */
    public static SessionStatus getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<SessionStatus> PARSER;
}
