/*
 * Wraps another Moshi JsonAdapter so that a JSON null fails with a JsonDataException naming the
 * current path. This applies both to a null read from the stream and to a null passed in for
 * writing, and in neither case is the wrapped adapter called. Every non-null value passes through
 * to the delegate unchanged.
 */
package app.json.adapters;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

import java.io.IOException;

import javax.annotation.Nullable;

public final class NonNullJsonAdapter<T> extends JsonAdapter<T> {
    private final JsonAdapter<T> delegate;

    public NonNullJsonAdapter(JsonAdapter<T> delegate) {
        this.delegate = delegate;
    }

    @Nullable
    @Override
    public T fromJson(JsonReader reader) throws IOException {
        // peek does not consume the token, so on a non-null value the delegate still finds the
        // reader at the same position.
        if (reader.peek() == JsonReader.Token.NULL) {
            throw new JsonDataException("Unexpected null at " + reader.getPath());
        }

        return delegate.fromJson(reader);
    }

    @Override
    public void toJson(JsonWriter writer, @Nullable T value) throws IOException {
        if (value == null) {
            throw new JsonDataException("Unexpected null at " + writer.getPath());
        }

        delegate.toJson(writer, value);
    }

    @Override
    public String toString() {
        return delegate + ".nonNull()";
    }
}
