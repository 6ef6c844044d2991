/*
 * Decodes a JSON array into a list of strings with the injected Gson instance. StringListType
 * supplies the list type.
 */
package app.json;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class StringListParser {

    public final Gson gson;

    public StringListParser(Gson gson) {
        Intrinsics.checkNotNullParameter(gson, "gson");
        this.gson = gson;
    }

    public final List<String> parseStrings(String json) {
        // Null or empty input returns null instead of an empty list.
        if (json == null || json.length() == 0) {
            return null;
        }

        Type type = new StringListType().getType();
        return (List<String>) gson.fromJson(json, type);
    }
}
