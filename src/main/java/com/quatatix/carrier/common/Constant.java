/*
 * App-wide constants: the platform's address (the default of the SPKey.baseUrl setting) and the
 * FileProvider authority declared in the manifest.
 */
package com.quatatix.carrier.common;

public class Constant {

    public static final String BASE_URL = "http://api.freight.example:8800/";

    public static final String FILEPROVIDER = "com.quatatix.carrier.fileprovider";
}
