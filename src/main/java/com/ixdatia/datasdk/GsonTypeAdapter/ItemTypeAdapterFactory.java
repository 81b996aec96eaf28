package com.ixdatia.datasdk.GsonTypeAdapter;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Collection;

/**
 * Registered on JsonHelper's Gson. The backend writes an empty value as "" or [] where an object
 * or a number is expected; such a value is read as null (a number field keeps its default) instead
 * of failing the whole parse. Everything else is read and written as Gson would.
 */
public class ItemTypeAdapterFactory implements TypeAdapterFactory {
    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        final Class<? super T> raw = type.getRawType();
        if (raw == String.class || raw == JsonElement.class) {
            return null;
        }
        final boolean listLike = raw.isArray() || Collection.class.isAssignableFrom(raw);
        final TypeAdapter<T> delegate = gson.getDelegateAdapter(this, type);
        final TypeAdapter<JsonElement> elements = gson.getAdapter(JsonElement.class);
        return new TypeAdapter<T>() {
            @Override
            public void write(JsonWriter out, T value) throws IOException {
                delegate.write(out, value);
            }

            @Override
            public T read(JsonReader in) throws IOException {
                JsonElement element = elements.read(in);
                boolean emptyText = element.isJsonPrimitive() && element.getAsJsonPrimitive().isString()
                        && element.getAsString().isEmpty();
                boolean emptyList = element.isJsonArray() && element.getAsJsonArray().size() == 0 && !listLike;
                return emptyText || emptyList ? null : delegate.fromJsonTree(element);
            }
        };
    }
}
