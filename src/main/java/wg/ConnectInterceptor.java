/*
 * Interceptor step, shared through one instance, that opens the exchange for a call: it checks the
 * call's flags under the call's lock, asks its finder for a codec, stores the new exchange on the
 * call in two fields, sets J and K, and passes a copy of the chain carrying the exchange to the
 * next step.
 */
package wg;

import java.io.IOException;

import sg.a0_2;
import sg.r_2;
import sg.u_2;

public final class ConnectInterceptor implements r_2 {
    public static final ConnectInterceptor instance = new ConnectInterceptor();

    @Override
    public final a0_2 a(xg.f_2 chain) {
        try {
            e_2 call = chain.b;
            synchronized (call) {
                if (!call.L) {
                    throw new IllegalStateException("released");
                }
                if (call.K) {
                    throw new IllegalStateException("Check failed.");
                }
                if (call.J) {
                    throw new IllegalStateException("Check failed.");
                }
            }
            d_2 exchangeFinder = call.F;
            // Extensive health checks are requested for every method string other than GET.
            boolean doExtensiveHealthChecks = !"GET".equals(chain.f.c);
            u_2 client = call.P;
            xg.d_2 codec;
            try {
                codec = exchangeFinder.a(chain.g, chain.h, chain.i, client.F, doExtensiveHealthChecks).j(client, chain);
            } catch (l_2 routeException) {
                exchangeFinder.c(routeException.A);
                throw routeException;
            } catch (IOException ioException) {
                exchangeFinder.c(ioException);
                throw new l_2(ioException);
            }
            c_2 exchange = new c_2(call, call.B, exchangeFinder, codec);
            call.I = exchange;
            call.N = exchange;
            synchronized (call) {
                call.J = true;
                call.K = true;
            }

            // M is checked only after the exchange is stored, so the call already holds it when
            // the Canceled IOException is thrown.
            if (call.M) {
                throw new IOException("Canceled");
            }
            return xg.f_2.b(chain, 0, exchange, null, 61).c(chain.f);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
