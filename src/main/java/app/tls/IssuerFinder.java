/*
 * Looks up the certificate that signed a given certificate.
 */
package app.tls;

import java.security.cert.X509Certificate;

public interface IssuerFinder {
  X509Certificate findIssuer(X509Certificate cert);

}
