/*
 * Indexes CA certificates by subject name so that a certificate's signer can be found. The
 * constructor groups certificates that share a subject into one insertion-ordered set. findIssuer
 * looks up the certificate's issuer name and returns the first candidate whose key verifies its
 * signature, or null.
 */
package app.tls;

import bg.k_2;

import java.security.cert.X509Certificate;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.security.auth.x500.X500Principal;

public final class IssuerIndex implements IssuerFinder {

  public final LinkedHashMap<X500Principal, Set<X509Certificate>> issuersByPrincipal;

  public IssuerIndex(X509Certificate... caCerts) {
    k_2.f(caCerts, "caCerts");

    LinkedHashMap<X500Principal, Set<X509Certificate>> issuersByPrincipal = new LinkedHashMap<>();
    for (X509Certificate caCert : caCerts) {
      X500Principal principal = caCert.getSubjectX500Principal();
      k_2.e(principal, "caCert.subjectX500Principal");

      // Certificates with the same subject share one set in the order given; a certificate equal
      // to one already in the set is not added again.
      Set set = issuersByPrincipal.get(principal);
      if (set == null) {
        set = new LinkedHashSet<>();
        issuersByPrincipal.put(principal, set);
      }

      set.add(caCert);
    }
    this.issuersByPrincipal = issuersByPrincipal;
  }

  @Override
  public final X509Certificate findIssuer(X509Certificate cert) {
    // Returns null both when no CA has this issuer name and when none of the matching CAs' keys
    // verifies the signature.
    Set<X509Certificate> set = issuersByPrincipal.get(cert.getIssuerX500Principal());

    if (set != null) {
      // The issuer is the first candidate whose public key verifies the certificate's signature.
      for (X509Certificate candidate : set) {
        boolean verified;
        try {
          cert.verify(candidate.getPublicKey());
          verified = true;
        } catch (Exception e) {
          verified = false;
        }
        if (verified) {
          return candidate;
        }
      }
      return null;
    }

    return null;
  }

  @Override
  public final boolean equals(Object other) {
    return other == this
        || (other instanceof IssuerIndex && k_2.a(((IssuerIndex) other).issuersByPrincipal, issuersByPrincipal));
  }

  @Override
  public final int hashCode() {
    return issuersByPrincipal.hashCode();
  }
}
