/*
 * Runs one of two timeout actions, chosen by kind. Kind 0 completes a response waiter's deferred
 * with BillingConstants.TIMEOUT.
 */
package y4;

public final class ReportRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public ReportRunnable(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((ResponseWaiter) this.target).deferred.W(BillingConstants.TIMEOUT);
                return;
            default:
                a9.m_2 connection = (a9.m_2) this.target;
                // The state check and the call with code 1 and "Timed out while binding" happen
                // under the connection's lock, and only while its field a equals 1.
                synchronized (connection) {
                    if (connection.a == 1) {
                        connection.a(1, "Timed out while binding");
                    }
                }
                return;
        }
    }
}
