/*
 * Merge step that plus folds over the right-hand context. For each element it receives the
 * accumulated context and that element. It drops any element with the same key from the
 * accumulator and adds the new element. A ContinuationInterceptor, if present, is kept as the
 * first argument of the outermost CombinedContext.
 */
package app.coroutine;

import functions.Function2;

import runtime.FunctionBase;
import runtime.Preconditions;

public final class CombineOperation extends FunctionBase implements Function2 {
    public static final CombineOperation INSTANCE;

    @Override
    public final Object invoke(Object accValue, Object elementValue) {
        CoroutineContext acc = (CoroutineContext)accValue;
        CoroutineContext.Element element = (CoroutineContext.Element)elementValue;
        CoroutineContext combined = element;
        Preconditions.checkNotNullParameter(acc, "acc");
        Preconditions.checkNotNullParameter(combined, "element");
        // Removing the element's own key first makes a later element with the same key replace the
        // earlier one instead of sitting beside it.
        CoroutineContext minusKey = acc.minusKey(element.getKey());
        // If nothing else remains, the element alone is the result.
        if (minusKey != EmptyContext.INSTANCE) {
            // 读取该字段会初始化 ContinuationInterceptor
            int defaultValue = ContinuationInterceptor.defaultValue;
            ContinuationInterceptor.Key interceptorKey = ContinuationInterceptor.Key.INSTANCE;
            ContinuationInterceptor continuationInterceptor = minusKey.get(interceptorKey);
            // With no interceptor present, the element is simply paired with the rest.
            if (continuationInterceptor == null) {
                combined = new CombinedContext(element, minusKey);
            } else {
                CoroutineContext newContext = minusKey.minusKey(interceptorKey);
                // If the interceptor was all that remained, it is paired directly with the
                // element. Otherwise the element and the rest are wrapped first, and the
                // interceptor goes outside that pair.
                if (newContext == EmptyContext.INSTANCE) {
                    combined = new CombinedContext(continuationInterceptor, combined);
                } else {
                    combined = new CombinedContext(continuationInterceptor, new CombinedContext(element, newContext));
                }
            }
        }

        return combined;
    }

    static {
        CombineOperation combineOperation = new CombineOperation();
        INSTANCE = combineOperation;
    }

    public CombineOperation() {
        super(2);
    }
}
