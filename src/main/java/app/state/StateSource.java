/*
 * Contract for a String value readable directly or as an i_2 stream, plus refresh.
 */
package app.state;

import da.i_2;

public interface StateSource {
    String getValue();

    i_2<String> getValueStream();

    void refresh();
}
