package app.timing;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.util.List;

public final class BceOnTimeConfig extends
		GeneratedMessageLite<app.timing.BceOnTimeConfig, app.timing.BceOnTimeConfig.BceOnTimeConfigBuilder>
		implements MessageLiteOrBuilder {

	private BceOnTimeConfig() {
	}

	private int bceOnTimeMsMemoizedSerializedSize = -1;
	public static final int BCE_ON_TIME_MS_FIELD_NUMBER = 1;
	private Internal.IntList bceOnTimeMs_ =
			emptyIntList();
	
	public List<Integer>
			getBceOnTimeMsList() {
		return bceOnTimeMs_;
	}

	@Override
	protected final Object dynamicMethod(
			GeneratedMessageLite.MethodToInvoke method, Object arg0,
			Object arg1) {
		switch (method) {
			case NEW_MUTABLE_INSTANCE: {
				return new app.timing.BceOnTimeConfig();
			}
			case NEW_BUILDER: {
				return new app.timing.BceOnTimeConfig.BceOnTimeConfigBuilder();
			}
			case BUILD_MESSAGE_INFO: {
				Object[] objects = new Object[] {
						"bceOnTimeMs_",
				};
				String info =
						"\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u0027";
				return GeneratedMessageLite.newMessageInfo(
						DEFAULT_INSTANCE, info, objects);
			}
			case GET_DEFAULT_INSTANCE: {
				return DEFAULT_INSTANCE;
			}
			case GET_PARSER: {
				Parser<app.timing.BceOnTimeConfig> parser = PARSER;
				if (parser == null) {
					synchronized (app.timing.BceOnTimeConfig.class) {
						parser = PARSER;
						if (parser == null) {
							parser =
									new GeneratedMessageLite.DefaultInstanceBasedParser<
											app.timing.BceOnTimeConfig>(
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

	
	public static final class BceOnTimeConfigBuilder extends
			GeneratedMessageLite.Builder<
					app.timing.BceOnTimeConfig, BceOnTimeConfigBuilder>
			implements MessageLiteOrBuilder {
		private BceOnTimeConfigBuilder() {
			super(DEFAULT_INSTANCE);
		}

	}

	private static final app.timing.BceOnTimeConfig DEFAULT_INSTANCE;
	
	private static volatile Parser<app.timing.BceOnTimeConfig> PARSER;

	public static app.timing.BceOnTimeConfig getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}

	static {
		app.timing.BceOnTimeConfig defaultInstance = new app.timing.BceOnTimeConfig();
		DEFAULT_INSTANCE = defaultInstance;
		GeneratedMessageLite.registerDefaultInstance(
				app.timing.BceOnTimeConfig.class, defaultInstance);
	}
}
