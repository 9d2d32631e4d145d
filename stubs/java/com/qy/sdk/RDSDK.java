// Stand-in for the qy ad SDK's readiness flag (the real SDK can't be had): ready once RDCpplict is.
package com.qy.sdk;

public class RDSDK {
    public static boolean isReady() {
        return RDCpplict.isReady();
    }
}
