/*
 * Converts one object to another, possibly failing with conversion, response or JSON errors.
 */
package app.component;

import org.json.JSONException;

public interface Function {
	Object convert(Object object) throws ConversionException, InvalidResponseException, JSONException;
}
