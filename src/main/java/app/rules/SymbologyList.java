package app.rules;

import app.proto.BarcodeResult;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.util.List;

public final class SymbologyList extends
		GeneratedMessageLite<SymbologyList, SymbologyList.SymbologyListBuilder>
		implements MessageLiteOrBuilder {
	public static final class SymbologyListBuilder extends
			GeneratedMessageLite.Builder<SymbologyList, SymbologyListBuilder>
			implements MessageLiteOrBuilder {

		private SymbologyListBuilder() {
			super(DEFAULT_INSTANCE);
		}
	}

	private static final SymbologyList DEFAULT_INSTANCE;
	private static volatile Parser<SymbologyList> PARSER;
	public static final int SYMBOLOGY_FIELD_NUMBER = 1;
	private int symbologyMemoizedSerializedSize;
	private Internal.IntList symbology_ = emptyIntList();
	private static final Internal.ListAdapter.Converter<Integer, BarcodeResult.BarcodeFormat> symbology_converter_ = new Internal.ListAdapter.Converter<Integer, BarcodeResult.BarcodeFormat>() {
		@Override
		public BarcodeResult.BarcodeFormat convert(Integer num) {
			BarcodeResult.BarcodeFormat forNumber = BarcodeResult.BarcodeFormat
					.forNumber(num);
			return forNumber == null ? BarcodeResult.BarcodeFormat.UNRECOGNIZED
					: forNumber;
		}
	};

	static {
		DEFAULT_INSTANCE = new SymbologyList();
		GeneratedMessageLite.registerDefaultInstance(SymbologyList.class,
				DEFAULT_INSTANCE);
	}

	private SymbologyList() {
	}

	@Override
	protected final Object dynamicMethod(
			GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj,
			Object obj2) {
		switch (methodToInvoke) {
		case BUILD_MESSAGE_INFO:
			return newMessageInfo(
					DEFAULT_INSTANCE,
					"\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u002c",
					new Object[] { "symbology_" });
		case NEW_MUTABLE_INSTANCE:
			return new SymbologyList();
		case NEW_BUILDER:
			return new SymbologyListBuilder();

		case GET_DEFAULT_INSTANCE:
			return DEFAULT_INSTANCE;
		case GET_PARSER:
			Parser<SymbologyList> symbologyList = PARSER;
			if (symbologyList == null) {
				synchronized (SymbologyList.class) {
					symbologyList = PARSER;
					if (symbologyList == null) {
						symbologyList = new DefaultInstanceBasedParser<>(
								DEFAULT_INSTANCE);
						PARSER = symbologyList;
					}
				}
			}
			return symbologyList;
		case GET_MEMOIZED_IS_INITIALIZED:
			return Byte.valueOf((byte) 1);
		case SET_MEMOIZED_IS_INITIALIZED:
			return null;
		default:
			break;
		}
		throw new UnsupportedOperationException();
	}

	public static SymbologyList getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}

	public int getSymbologyCount() {
		return this.symbology_.size();
	}

	public List<Integer> getSymbologyList() {
		return this.symbology_;
	}


}
