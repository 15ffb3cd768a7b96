// Stands in for the WebANK analytics set-up error.
package com.webank.simple.wbanalytics;

public class WbStatException extends Exception {
    public WbStatException(String msg) { super(msg); }
}
