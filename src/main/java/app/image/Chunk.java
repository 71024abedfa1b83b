package app.image;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class Chunk extends
		GeneratedMessageLite<app.image.Chunk, app.image.Chunk.ChunkBuilder>
		implements MessageLiteOrBuilder {

	private Chunk() {
		chunkData_ = ByteString.EMPTY;
	}

	public static final int CHUNK_INDEX_FIELD_NUMBER = 1;
	private int chunkIndex_;
	
	public int getChunkIndex() {
		return chunkIndex_;
	}

	public static final int CHUNK_DATA_FIELD_NUMBER = 2;
	private ByteString chunkData_;
	/**
	 * <code>bytes chunk_data = 2;</code>
	 */
	
	public ByteString getChunkData() {
		return chunkData_;
	}

	@Override
	protected final Object dynamicMethod(
			GeneratedMessageLite.MethodToInvoke method, Object arg0,
			Object arg1) {
		switch (method) {
			case NEW_MUTABLE_INSTANCE: {
				return new app.image.Chunk();
			}
			case NEW_BUILDER: {
				return new app.image.Chunk.ChunkBuilder();
			}
			case BUILD_MESSAGE_INFO: {
				Object[] objects = new Object[] {
						"chunkIndex_",
						"chunkData_",
				};
				String info =
						"\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0004\u0002\n";
				return GeneratedMessageLite.newMessageInfo(
						DEFAULT_INSTANCE, info, objects);
			}
			case GET_DEFAULT_INSTANCE: {
				return DEFAULT_INSTANCE;
			}
			case GET_PARSER: {
				Parser<app.image.Chunk> parser = PARSER;
				if (parser == null) {
					synchronized (app.image.Chunk.class) {
						parser = PARSER;
						if (parser == null) {
							parser =
									new GeneratedMessageLite.DefaultInstanceBasedParser<
											app.image.Chunk>(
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

	
	public static final class ChunkBuilder extends
			GeneratedMessageLite.Builder<
					app.image.Chunk, ChunkBuilder>
			implements MessageLiteOrBuilder {
		private ChunkBuilder() {
			super(DEFAULT_INSTANCE);
		}

	}

	private static final app.image.Chunk DEFAULT_INSTANCE;
	
	private static volatile Parser<app.image.Chunk> PARSER;

	public static app.image.Chunk getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}

	static {
		app.image.Chunk defaultInstance = new app.image.Chunk();
		DEFAULT_INSTANCE = defaultInstance;
		GeneratedMessageLite.registerDefaultInstance(
				app.image.Chunk.class, defaultInstance);
	}
}
