package app.serial;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class SerialSettings extends
		GeneratedMessageLite<app.serial.SerialSettings, app.serial.SerialSettings.SerialSettingsBuilder>
		implements MessageLiteOrBuilder {

	private SerialSettings() {
	}

	public static final int WORD_LENGTH_FIELD_NUMBER = 1;
	private int wordLength_;

	public static final int PARITY_FIELD_NUMBER = 2;
	private int parity_;

	public static final int STOP_BIT_FIELD_NUMBER = 3;
	private int stopBit_;

	public static final int FLOW_CONTROL_FIELD_NUMBER = 4;
	private app.serial.FlowControl flowControl_;

	@Override
	protected final Object dynamicMethod(
			GeneratedMessageLite.MethodToInvoke method, Object arg0,
			Object arg1) {
		switch (method) {
			case NEW_MUTABLE_INSTANCE: {
				return new app.serial.SerialSettings();
			}
			case NEW_BUILDER: {
				return new app.serial.SerialSettings.SerialSettingsBuilder();
			}
			case BUILD_MESSAGE_INFO: {
				Object[] objects = new Object[] {
						"wordLength_",
						"parity_",
						"stopBit_",
						"flowControl_",
				};
				String info =
						"\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0004\u0002\u0004\u0003\u0004\u0004\u0009";
				return GeneratedMessageLite.newMessageInfo(
						DEFAULT_INSTANCE, info, objects);
			}
			case GET_DEFAULT_INSTANCE: {
				return DEFAULT_INSTANCE;
			}
			case GET_PARSER: {
				Parser<app.serial.SerialSettings> parser = PARSER;
				if (parser == null) {
					synchronized (app.serial.SerialSettings.class) {
						parser = PARSER;
						if (parser == null) {
							parser =
									new GeneratedMessageLite.DefaultInstanceBasedParser<
											app.serial.SerialSettings>(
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

	
	public static final class SerialSettingsBuilder extends
			GeneratedMessageLite.Builder<
					app.serial.SerialSettings, SerialSettingsBuilder>
			implements MessageLiteOrBuilder {
		private SerialSettingsBuilder() {
			super(DEFAULT_INSTANCE);
		}

	}

	private static final app.serial.SerialSettings DEFAULT_INSTANCE;
	
	private static volatile Parser<app.serial.SerialSettings> PARSER;

	static {
		app.serial.SerialSettings defaultInstance = new app.serial.SerialSettings();
		DEFAULT_INSTANCE = defaultInstance;
		GeneratedMessageLite.registerDefaultInstance(
				app.serial.SerialSettings.class, defaultInstance);
	}
}
