/*
 * Keyed set of context elements. An Element is a one-entry context and EmptyContext is the empty
 * one. plus merges the right side into the left by folding it through CombineOperation.
 */
package app.coroutine;

import functions.Function2;

import runtime.Preconditions;

public interface CoroutineContext {
    <R> R fold(R initial, Function2<? super R, ? super Element, ? extends R> operation);

    <E extends Element> E get(CoroutineContext.Key<E> key);

    CoroutineContext minusKey(CoroutineContext.Key<?> key);

    CoroutineContext plus(CoroutineContext context);

    public interface Element extends CoroutineContext {
        Key<?> getKey();
        final class ElementOps {


            /**
             * Returns this element, cast to E, when its key equals the requested one; otherwise it
             * returns null. The cast is unchecked and relies on the key's type parameter.
             */
            public static <E extends Element> E get2(CoroutineContext.Element element, CoroutineContext.Key<E> key) {
                Preconditions.checkNotNullParameter(key, "key");
                return Preconditions.areEqual(element.getKey(), key) ? (E)element : null;
            }

            /**
             * Removing the element's own key yields the empty context; any other key leaves the
             * element as it is.
             */
            public static CoroutineContext minusKey2(CoroutineContext.Element element, CoroutineContext.Key<?> key) {
                Preconditions.checkNotNullParameter(key, "key");
                return Preconditions.areEqual(element.getKey(), key) ? EmptyContext.INSTANCE : element;
            }
        }

        @Override
        <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key);
    }

    public interface Key<E extends Element> {

    }

    final class CoroutineContextOps {

        public static CoroutineContext plus2(CoroutineContext coroutineContext, CoroutineContext context) {
            Preconditions.checkNotNullParameter(context, "context");
            // Adding the empty context returns the left side unchanged. Otherwise the right side
            // is folded with the left side as the initial value, so on a duplicate key the right
            // side's element replaces the left's.
            return context == EmptyContext.INSTANCE ? coroutineContext : (CoroutineContext)context.fold(coroutineContext, (Function2)CombineOperation.INSTANCE);
        }
    }
}
