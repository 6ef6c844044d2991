/*
 * Holds the wildcard list-of-strings type as a TypeToken subclass for Gson.
 */
package app.json;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class StringListType extends TypeToken<List<? extends String>> {
}
