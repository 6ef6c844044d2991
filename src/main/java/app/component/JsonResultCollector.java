/*
 * Waits on each future in list order and puts every non-null result into a JSONArray. It returns
 * null when no future produced a result, and otherwise a JsonPayload holding the array's text. A
 * failed or interrupted future ends the call with its exception.
 */
package app.component;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import org.json.JSONArray;
import org.json.JSONObject;

public final class JsonResultCollector implements Callable {
  public final List futures;

  public JsonResultCollector(ArrayList futures) {
    this.futures = futures;
  }

  @Override
  public final Object call() throws InterruptedException, ExecutionException {
    List futures = this.futures;
    JSONArray array = new JSONArray();
    Iterator it = futures.iterator();
    while (it.hasNext()) {
      Future future = (Future) it.next();
      if ((JSONObject) future.get() != null) {
        array.put(future.get());
      }
    }
    if (array.length() == 0) {
      return null;
    }
    return new JsonPayload(array.toString(), 0);
  }
}
