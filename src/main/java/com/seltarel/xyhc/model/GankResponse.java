/*
 * Serializable envelope pairing an error flag with a results payload of generic type T.
 */
package com.seltarel.xyhc.model;

import java.io.Serializable;

public class GankResponse<T> implements Serializable {
    private static final long serialVersionUID = -686453405647539973L;
    public boolean error;
    public T results;
}
