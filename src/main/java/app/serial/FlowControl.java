package app.serial;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class FlowControl extends
		GeneratedMessageLite<app.serial.FlowControl, app.serial.FlowControl.FlowControlBuilder>
		implements MessageLiteOrBuilder {

	private FlowControl() {
	}

	public static final int RTS_CTS_FIELD_NUMBER = 1;
	private boolean rtsCts_;

	public static final int XON_XOFF_FIELD_NUMBER = 2;
	private boolean xonXoff_;

	@Override
	protected final Object dynamicMethod(
			GeneratedMessageLite.MethodToInvoke method, Object arg0,
			Object arg1) {
		switch (method) {
			case NEW_MUTABLE_INSTANCE: {
				return new app.serial.FlowControl();
			}
			case NEW_BUILDER: {
				return new app.serial.FlowControl.FlowControlBuilder();
			}
			case BUILD_MESSAGE_INFO: {
				Object[] objects = new Object[] {
						"rtsCts_",
						"xonXoff_",
				};
				String info =
						"\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0007\u0002\u0007";
				return GeneratedMessageLite.newMessageInfo(
						DEFAULT_INSTANCE, info, objects);
			}
			case GET_DEFAULT_INSTANCE: {
				return DEFAULT_INSTANCE;
			}
			case GET_PARSER: {
				Parser<app.serial.FlowControl> parser = PARSER;
				if (parser == null) {
					synchronized (app.serial.FlowControl.class) {
						parser = PARSER;
						if (parser == null) {
							parser =
									new GeneratedMessageLite.DefaultInstanceBasedParser<
											app.serial.FlowControl>(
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

	
	public static final class FlowControlBuilder extends
			GeneratedMessageLite.Builder<
					app.serial.FlowControl, FlowControlBuilder>
			implements MessageLiteOrBuilder {
		private FlowControlBuilder() {
			super(DEFAULT_INSTANCE);
		}

	}

	private static final app.serial.FlowControl DEFAULT_INSTANCE;
	
	private static volatile Parser<app.serial.FlowControl> PARSER;

	static {
		app.serial.FlowControl defaultInstance = new app.serial.FlowControl();
		DEFAULT_INSTANCE = defaultInstance;
		GeneratedMessageLite.registerDefaultInstance(
				app.serial.FlowControl.class, defaultInstance);
	}
}
