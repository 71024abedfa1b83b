package app.sensor;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import measurement.Rssi;

public final class TemperatureMessage extends
		GeneratedMessageLite<TemperatureMessage, TemperatureMessage.Builder> implements
		MessageLiteOrBuilder {
	private static volatile Parser<TemperatureMessage> PARSER;
	public static final int TEMPERATURE_FIELD_NUMBER = 1;
	private static final TemperatureMessage DEFAULT_INSTANCE = new TemperatureMessage();
	private Rssi temperature_;

	public static TemperatureMessage getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}

	public Rssi getTemperature() {
		return temperature_ == null ? Rssi.getDefaultInstance()
				: temperature_;
	}

	@Override
	protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method,
			Object arg1, Object arg2) {
		switch (method) {
		case GET_MEMOIZED_IS_INITIALIZED: {
			return (byte) 1;
		}
		case SET_MEMOIZED_IS_INITIALIZED: {
			return null;
		}
		case BUILD_MESSAGE_INFO: {
			Object[] objects = new Object[] { "temperature_", };
			String info = "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0009";
			return GeneratedMessageLite
					.newMessageInfo(DEFAULT_INSTANCE,
							info, objects);
		}
		case NEW_MUTABLE_INSTANCE: {
			return new TemperatureMessage();
		}
		case NEW_BUILDER: {
			return new Builder();
		}
		case GET_DEFAULT_INSTANCE: {
			return DEFAULT_INSTANCE;
		}
		case GET_PARSER: {
			Parser<TemperatureMessage> parser = PARSER;
			if (parser == null) {
				synchronized (TemperatureMessage.class) {
					parser = PARSER;
					if (parser == null) {
						parser = new GeneratedMessageLite.DefaultInstanceBasedParser(
								DEFAULT_INSTANCE);
						PARSER = parser;
					}
				}
			}
			return parser;
		}
		default: {
			throw new UnsupportedOperationException();
		}
		}
	}

	public static final class Builder extends
			GeneratedMessageLite.Builder<TemperatureMessage, Builder>
			implements MessageLiteOrBuilder {
		private Builder() {
			super(DEFAULT_INSTANCE);
		}
	}

	static {
		GeneratedMessageLite.registerDefaultInstance(TemperatureMessage.class,
				DEFAULT_INSTANCE);
	}

	private TemperatureMessage() {

	}

}
