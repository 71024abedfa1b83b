package app.connection;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.Duration;

public final class ConnectionState extends
		GeneratedMessageLite<app.connection.ConnectionState, app.connection.ConnectionState.ConnectionStateBuilder>
		implements MessageLiteOrBuilder {

	private ConnectionState() {
	}

	public static final int STATE_FIELD_NUMBER = 1;
	private int state_;

	public static final int CLOSE_TIMEOUT_FIELD_NUMBER = 2;
	private Duration closeTimeout_;

	@Override
	protected final Object dynamicMethod(
			GeneratedMessageLite.MethodToInvoke method, Object arg0,
			Object arg1) {
		switch (method) {
			case NEW_MUTABLE_INSTANCE: {
				return new app.connection.ConnectionState();
			}
			case NEW_BUILDER: {
				return new app.connection.ConnectionState.ConnectionStateBuilder();
			}
			case BUILD_MESSAGE_INFO: {
				Object[] objects = new Object[] {
						"state_",
						"closeTimeout_",
				};
				String info =
						"\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0004\u0002\u0009";
				return GeneratedMessageLite.newMessageInfo(
						DEFAULT_INSTANCE, info, objects);
			}
			case GET_DEFAULT_INSTANCE: {
				return DEFAULT_INSTANCE;
			}
			case GET_PARSER: {
				Parser<app.connection.ConnectionState> parser = PARSER;
				if (parser == null) {
					synchronized (app.connection.ConnectionState.class) {
						parser = PARSER;
						if (parser == null) {
							parser =
									new GeneratedMessageLite.DefaultInstanceBasedParser<
											app.connection.ConnectionState>(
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

	
	public static final class ConnectionStateBuilder extends
			GeneratedMessageLite.Builder<
					app.connection.ConnectionState, ConnectionStateBuilder>
			implements MessageLiteOrBuilder {
		private ConnectionStateBuilder() {
			super(DEFAULT_INSTANCE);
		}

	}

	private static final app.connection.ConnectionState DEFAULT_INSTANCE;
	
	private static volatile Parser<app.connection.ConnectionState> PARSER;

	static {
		app.connection.ConnectionState defaultInstance = new app.connection.ConnectionState();
		DEFAULT_INSTANCE = defaultInstance;
		GeneratedMessageLite.registerDefaultInstance(
				app.connection.ConnectionState.class, defaultInstance);
	}
}
