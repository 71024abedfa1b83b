/*
 * Plugs Gson into Retrofit for both request and response bodies. Each factory method looks up a
 * Gson TypeAdapter for the requested type once and returns a lambda that reuses it on every call.
 * Responses are read from the body's character stream and the body is closed afterwards. Requests
 * are written as UTF-8 JSON into an okio Buffer and sent with the application/json media type. All
 * converters made by one factory share its single Gson instance.
 */
package converter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.OutputStreamWriter;
import java.io.Writer;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okio.Buffer;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Retrofit converter that reads and writes JSON bodies with Gson, so models map their fields by
 * {@code @SerializedName}.
 */
public final class ApiConverterFactory extends Converter.Factory {
    /**
     * Media type put on every request body; its charset matches the UTF-8 writer used below.
     */
    private static final MediaType JSON = MediaType.get("application/json; charset=UTF-8");

    private final Gson gson;

    private ApiConverterFactory(Gson gson) {
        this.gson = gson;
    }

    public static ApiConverterFactory create() {
        return create(new Gson());
    }

    public static ApiConverterFactory create(Gson gson) {
        // Rejects null at creation time, so the failure does not wait until the first conversion.
        if (gson == null) throw new NullPointerException("gson == null");
        return new ApiConverterFactory(gson);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // The adapter is resolved here, once per converter, not once per response.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return (Converter<ResponseBody, Object>) body -> {
            // try-with-resources closes the body even when the adapter throws while parsing.
            try (ResponseBody value = body) {
                JsonReader reader = gson.newJsonReader(value.charStream());
                return adapter.read(reader);
            }
        };
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        @SuppressWarnings("unchecked")
        TypeAdapter<Object> adapter = (TypeAdapter<Object>) gson.getAdapter(TypeToken.get(type));
        return (Converter<Object, RequestBody>) value -> {
            Buffer buffer = new Buffer();
            // An explicit UTF-8 writer makes the bytes agree with the charset declared in JSON.
            Writer writer = new OutputStreamWriter(buffer.outputStream(), StandardCharsets.UTF_8);
            JsonWriter jsonWriter = gson.newJsonWriter(writer);
            adapter.write(jsonWriter, value);
            // Closing the JsonWriter flushes the OutputStreamWriter into the buffer; without it,
            // characters still held in the writer would be missing from readByteString.
            jsonWriter.close();
            // readByteString drains the buffer into a ByteString, which becomes the content of the
            // request body.
            return RequestBody.create(buffer.readByteString(), JSON);
        };
    }
}
